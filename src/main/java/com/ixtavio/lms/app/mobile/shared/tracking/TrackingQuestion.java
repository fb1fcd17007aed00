/*
 * Adds two strings to the shared tracking fields, the answers displayed and the answer given,
 * stored as they are set with no parsing or checks.
 */
package com.ixtavio.lms.app.mobile.shared.tracking;

/**
 * Tracking of a question: the answers shown and the answer given.
 */
public class TrackingQuestion extends TrackingParent {

	private String displayed;
	private String answered;

	public String getDisplayed() {
		return displayed;
	}

	public void setDisplayed(String displayed) {
		this.displayed = displayed;
	}

	public String getAnswered() {
		return answered;
	}

	public void setAnswered(String answered) {
		this.answered = answered;
	}
}
