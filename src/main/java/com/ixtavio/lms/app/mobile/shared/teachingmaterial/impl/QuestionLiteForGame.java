package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

/**
 * A question as a game reads it.
 */
public class QuestionLiteForGame {
}
