package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * A link between a folder and a course as the server sends it.
 */
public class FolderToCourseLink {
}
