/*
 * It has a single constant, the one that CapicoMobileApplication always reports.
 */
package com.ixtavio.android.children.application;

/**
 * How the application gets its content. FOLDER: the content is a package of folders shipped with
 * the application.
 */
public enum ApplicationMode {
	FOLDER
}
