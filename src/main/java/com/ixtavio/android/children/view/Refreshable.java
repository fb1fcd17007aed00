/*
 * Declares a single no-argument refresh() operation with no result.
 */
package com.ixtavio.android.children.view;

public interface Refreshable {
	public void refresh();
}
