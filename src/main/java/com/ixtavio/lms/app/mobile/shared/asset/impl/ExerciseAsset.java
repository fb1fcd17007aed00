package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * An exercise as the server sends it.
 */
public class ExerciseAsset {
}
