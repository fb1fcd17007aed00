package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

/**
 * One interaction of a sequence.
 */
public class InteractionLite {
}
