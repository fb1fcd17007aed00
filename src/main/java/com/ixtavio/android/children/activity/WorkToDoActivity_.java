/*
 * Fills in WorkToDoActivity's services and its time progress view, and triggers setupViews once
 * the layout is set. onCreate installs a private notifier with this activity registered as its
 * listener, and puts the previous notifier back after super.onCreate. setContentView then notifies
 * the private notifier, which calls onViewChanged to bind the view and start the schedule.
 */
package com.ixtavio.android.children.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.view.TimeProgressView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Wires WorkToDoActivity to its services and layout; the schedule starts once the views are bound.
 */
public final class WorkToDoActivity_ extends WorkToDoActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Services are set before super.onCreate; the previous notifier is put back after creation.
		OnViewChangedNotifier previousLifecycle = OnViewChangedNotifier.replaceNotifier(lifecycle);
		initActivity();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousLifecycle);
		// This comes after the previous notifier is restored, yet it still reaches onViewChanged,
		// because setContentView notifies the lifecycle field directly.
		setContentView(R.layout.work_to_do_activity);
	}

	private void initActivity() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		scheduleService = ScheduleService_.getInstance(this);
		assetDao = AssetDaoInstance.getInstance(this);
		eventBus = EventBus.getInstance(this);
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		lifecycle.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Bound before setupViews, because showNextTask starts this view's timer.
		timeProgress = (TimeProgressView) hasViews.findViewById(R.id.time_progress);
		setupViews();
	}
}
