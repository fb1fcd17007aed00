/*
 * Declares a single no-argument callback, complete(), with no result.
 */
package com.ixtavio.android.children.view;

public interface Completable {
	public void complete();
}
