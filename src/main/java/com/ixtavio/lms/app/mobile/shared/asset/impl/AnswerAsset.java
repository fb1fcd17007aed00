package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * An answer as the server sends it.
 */
public class AnswerAsset {
}
