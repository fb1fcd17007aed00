/*
 * Builds one ScheduleService on the first request and hands back the same instance afterwards. The
 * instance keeps the application context, never the context of the caller. initialize fills every
 * inherited collaborator from that context: the DAOs for folders, schedules, courses, rewards and
 * assets, the tracking and reward services, the course service, the asset picker and the bus.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;
import com.ixtavio.android.children.data.sql.dao.SharedScheduleManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Application-wide single ScheduleService tied to the application context; the puzzle screens
 * know it as their asset service.
 */
public final class ScheduleService_ extends ScheduleService {

	private static ScheduleService_ instance;

	private Context appContext;

	private ScheduleService_(Context context) {
		appContext = context;
	}

	public static ScheduleService_ getInstance(Context context) {
		// Created lazily; later calls ignore their context argument and return the first instance.
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new ScheduleService_(context.getApplicationContext());
			instance.initialize();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void initialize() {
		// Every collaborator is looked up with the application context, never with the context
		// that first asked for the service.
		context = appContext;
		folderDao = SharedFolderManager.getInstance(appContext);
		scheduleRepository = SharedScheduleManager.getInstance(appContext);
		courseDao = CourseAccessInstance.getInstance(appContext);
		rewardDao = SharedRewardManager.getInstance(appContext);
		assetDao = AssetDaoInstance.getInstance(appContext);
		trackingRepository = CachedTrackingRepository.getInstance(appContext);
		rewardService = CachedRewardService.getInstance(appContext);
		courseService = CourseServiceProvider.getInstance(appContext);
		assetPicker = AssetPicker.getInstance(appContext);
		eventBus = EventBus.getInstance(appContext);
	}
}
