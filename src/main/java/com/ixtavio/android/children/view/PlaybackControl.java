/*
 * Declares start and stop operations plus a query for whether the implementer is active.
 */
package com.ixtavio.android.children.view;

public interface PlaybackControl {
	boolean isActive();
	void stop();
	void start();
}
