/*
 * Extends the exercise summary with two nullable flags, isCorrected and isValidated, and adds a
 * Builder that fills one instance through inherited and local setters. The constructors that take
 * a validation value also force isCorrected to true, while the other constructors leave both flags
 * null. The Builder holds a single instance from the moment it is created, so build() returns that
 * same object each time and later builder calls keep changing it.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.util.Date;
import java.util.List;

public class MarkExerciseLite extends ExerciseLite {

	/**
	 * Boxed, so an unset flag is null rather than false, and unboxing it in a condition throws
	 * NullPointerException.
	 */
	protected Boolean isCorrected;

	protected Boolean isValidated;

	public MarkExerciseLite() {

	}

	/**
	 * Passing a validation value implies the exercise was corrected, so isCorrected becomes true
	 * whatever isvalidate holds, including null.
	 */
	public MarkExerciseLite(Long id, String name, Boolean isvalidate) {
		super(id, name);

		this.isCorrected = true;
		this.isValidated = isvalidate;
	}

	/**
	 * Leaves both isCorrected and isValidated null.
	 */
	public MarkExerciseLite(Long id, String name) {
		super(id, name);

	}

	public MarkExerciseLite(Long id, String name, ResourceLite display, ResourceLite sono,
			Boolean isAnswerable, List<String> listAnswerType) {
		super(id, name, display, sono, isAnswerable, listAnswerType);

	}

	public MarkExerciseLite(Long id, String name, ResourceLite display, ResourceLite sono,
			Boolean isAnswerable, List<String> listAnswerType, Boolean isvalidate) {
		super(id, name, display, sono, isAnswerable, listAnswerType);

		this.isCorrected = true;
		this.isValidated = isvalidate;
	}

	public Boolean isValidated() {
		return isValidated;
	}

	public void setValidated(Boolean isvalidated) {
		this.isValidated = isvalidated;
	}

	public Boolean isCorrected() {
		return isCorrected;
	}

	public void setCorrected(Boolean iscorrected) {
		this.isCorrected = iscorrected;
	}

	/**
	 * Methods may be called in any order. Each one forwards to a single setter, so the last call
	 * for a property wins.
	 */
	public static class Builder {
		private MarkExerciseLite exerciseLite;

		public Builder() {
			exerciseLite = new MarkExerciseLite();
		}

		public Builder display(ResourceLite ressource) {
			exerciseLite.setDisplay(ressource);
			return this;
		}

		public Builder sono(ResourceLite ressource) {
			exerciseLite.setSono(ressource);
			return this;
		}

		public Builder attachment(ResourceLite ressource) {
			exerciseLite.setAttachment(ressource);
			return this;
		}

		public Builder id(Long id) {
			exerciseLite.setId(id);
			return this;
		}

		public Builder name(String name) {
			exerciseLite.setName(name);
			return this;
		}

		public Builder modificationDate(Date modificationDate) {
			exerciseLite.setModificationDate(modificationDate);
			return this;
		}

		public Builder treePath(TreePathLite treePath) {
			exerciseLite.setTreePath(treePath);
			return this;
		}

		public Builder isAnswerable(Boolean isAnswerable) {
			exerciseLite.setIsAnswerable(isAnswerable);
			return this;
		}

		public Builder setListAnswerType(List<String> listAnswerType) {
			exerciseLite.setListAnswerType(listAnswerType);
			return this;
		}

		public Builder isCorrected(Boolean isCorrected) {
			exerciseLite.setCorrected(isCorrected);
			return this;
		}

		public Builder isValidated(Boolean isValidated) {
			exerciseLite.setValidated(isValidated);
			return this;
		}

		public MarkExerciseLite build() {
			return exerciseLite;
		}
	}
}
