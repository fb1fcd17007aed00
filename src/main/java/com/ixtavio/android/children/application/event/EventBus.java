/*
 * Keeps subscribers in a copy-on-write list, so a subscriber may register or unregister while an
 * event is being delivered; the loop keeps working on the list as it was when delivery began. The
 * shorter post forms pass null data, and the first also passes a null source, which only appears
 * in the log.
 */
package com.ixtavio.android.children.application.event;

import android.content.Context;
import android.util.Log;

import com.ixtavio.android.children.application.CapicoMobileApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application's event bus: each posted event is handed, on the posting thread, to every
 * registered subscriber.
 */
public class EventBus {

	public enum Event {
		ASSET_READY_TO_DOWNLOAD, ASSET_DOWNLOADED, ASSET_DOWNLOAD_FAILED, EXPANSION_FILE_BAD_CHECKSUM,
		STOP_TIMER, TASK_FINISHED, TIME_OVER
	}

	private final List<EventSubscriber> subscribers = new CopyOnWriteArrayList<EventSubscriber>();

	/**
	 * The bus of the running application.
	 */
	public static EventBus getInstance(Context context) {
		return ((CapicoMobileApplication) context.getApplicationContext()).getEventBus();
	}

	public void register(EventSubscriber subscriber) {
		// Duplicates are not checked: a subscriber registered twice is called twice per event, and
		// one unregister removes only one entry.
		subscribers.add(subscriber);
	}

	public void unregister(EventSubscriber subscriber) {
		subscribers.remove(subscriber);
	}

	public void post(Event event) {
		post(event, null, null);
	}

	public void post(Event event, String source) {
		post(event, null, source);
	}

	public void post(Event event, Object data, String source) {
		Log.d("EventBus", "[EVENT] " + event + " from " + source);
		for (EventSubscriber subscriber : subscribers) {
			// An exception thrown by a subscriber leaves this loop, so the subscribers after it
			// miss that event.
			subscriber.onEvent(event, data);
		}
	}
}
