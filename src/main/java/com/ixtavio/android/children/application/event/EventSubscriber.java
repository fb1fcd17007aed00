/*
 * Called on the posting thread, and data may be null.
 */
package com.ixtavio.android.children.application.event;

/**
 * Receives the events posted on the {@link EventBus} it is registered on.
 */
public interface EventSubscriber {

	void onEvent(EventBus.Event event, Object data);
}
