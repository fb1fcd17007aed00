package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

/**
 * The status of one answer.
 */
public class AnswerStatusLite {
}
