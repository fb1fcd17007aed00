/*
 * Holds a list of answers. The one-argument constructor routes through setAnswers, so both paths
 * store the caller's list itself, without copying or null checks.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;

import java.util.List;

public class AnswerWrapper {

	private List<AnswerLite> answers;
	
	public AnswerWrapper() {}
	
	public AnswerWrapper(List<AnswerLite> answers) {
		setAnswers(answers);
	}

	public List<AnswerLite> getAnswers() {
		return answers;
	}

	public void setAnswers(List<AnswerLite> answers) {
		this.answers = answers;
	}
	
	
}
