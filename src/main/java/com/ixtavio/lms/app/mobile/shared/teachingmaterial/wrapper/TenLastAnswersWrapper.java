/*
 * A serializable holder for a map from String keys to lists of Boolean values. The map is stored
 * by reference and may be null when the empty constructor is used.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The map's contents must also be serializable for an instance to serialize.
 */
public class TenLastAnswersWrapper implements Serializable{

	private static final long serialVersionUID = 6528112500938145803L;
	private Map<String, List<Boolean>> tenLastAnswers;

	public TenLastAnswersWrapper() {
	}

	public TenLastAnswersWrapper(Map<String, List<Boolean>> tenLastAnswers) {
		setTenLastAnswers(tenLastAnswers);
	}
	
	public Map<String, List<Boolean>> getTenLastAnswers() {
		return tenLastAnswers;
	}

	public void setTenLastAnswers(Map<String, List<Boolean>> tenLastAnswers) {
		this.tenLastAnswers = tenLastAnswers;
	}
}
