/*
 * Serializable holder for a list of answer statuses, filled through either the one-argument
 * constructor or the setter; the list is stored as given, not copied.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerStatusLite;

import java.io.Serializable;
import java.util.List;

public class AnswerStatusWrapper implements Serializable {
	
	private List<AnswerStatusLite> results;
	
	public AnswerStatusWrapper() {}
	
	public AnswerStatusWrapper(List<AnswerStatusLite> results) {
		this.results = results;
	}
	
	public List<AnswerStatusLite> getResults() {
		return results;
	}
	public void setResults(List<AnswerStatusLite> results) {
		this.results = results;
	}
}
