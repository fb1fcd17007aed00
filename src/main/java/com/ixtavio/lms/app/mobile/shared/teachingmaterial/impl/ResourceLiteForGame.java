package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

/**
 * A resource as a game reads it.
 */
public class ResourceLiteForGame {
}
