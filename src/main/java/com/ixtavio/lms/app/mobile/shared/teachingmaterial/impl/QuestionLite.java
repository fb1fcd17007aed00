/*
 * Carries one question for the mobile side: its statement resources, its AnswerLite answers, and
 * settings such as layout, answer-count bounds, timing and keyboard. It extends
 * TeachingMaterialLite, and the Builder also reaches inherited setters for position, training id,
 * duration, tree path and more. A Builder either creates a fresh question or wraps an existing one
 * to change it in place. Jackson's NON_NULL rule drops unset fields from the JSON, and toString
 * prints only the fields declared in this class.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/* La classe Question. */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuestionLite extends TeachingMaterialLite implements Serializable {

	private static final long serialVersionUID = -1764258040921886857L;

	/**
	 * This list and answers start null after the no-argument constructor, so NON_NULL omits them
	 * from the JSON rather than writing empty arrays.
	 */
	private List<ResourceLite> statement;

	private List<AnswerLite> answers;

	private String questionType;

	private String layout;

	private Integer statementProportion;

	/**
	 * Stored as given. Nothing here checks that minNbGoodAnswer is at most maxNbGoodAnswer, or
	 * that either one fits within nbAnswer.
	 */
	private Integer maxNbGoodAnswer;

	private Integer minNbGoodAnswer;

	private Integer nbAnswer;

	private String displayed;

	private Long labelDisplayTime;

	private Integer unique;

	/**
	 * Stored as queKeyboard but exposed through getKeyboard and setKeyboard, so Jackson, which
	 * names the property after those accessors, reads and writes it as keyboard.
	 */
	private Integer queKeyboard;

	private Long assDisplayTime;

	private Integer assCourseAllowed;

	public Long getAssDisplayTime() {
		return assDisplayTime;
	}

	public void setAssDisplayTime(Long assDisplayTime) {
		this.assDisplayTime = assDisplayTime;
	}

	public Integer getKeyboard() {
		return queKeyboard;
	}

	public void setKeyboard(Integer keyboard) {
		this.queKeyboard = keyboard;
	}

	/* Le constructeur paramétré. */
	public QuestionLite(Long id, String name, List<ResourceLite> statement) {
		// Passes id and name up to the superclass and keeps the statement list by reference, while
		// answers stay null until set.
		super(id, name);

		this.statement = statement;
	}

	/* Le constructeur paramétré. */
	public QuestionLite(Long id, String name, List<ResourceLite> statement, List<AnswerLite> answers) {

		// Delegates to the three-argument constructor so that superclass setup and the statement
		// assignment happen first, then adds the answers list by reference.
		this(id, name, statement);

		this.answers = answers;
	}

	public Integer getUnique() {
		return unique;
	}

	public void setUnique(Integer unique) {
		this.unique = unique;
	}

	/**
	 * Leaves every field declared here null, which the Builder uses as its blank starting point.
	 */
	public QuestionLite() {

	}

	public Long getLabelDisplayTime() {
		return labelDisplayTime;
	}

	public void setLabelDisplayTime(Long labelDisplayTime) {
		this.labelDisplayTime = labelDisplayTime;
	}

	/* Le getter de la propriété statement. */
	public List<ResourceLite> getStatement() {
		return statement;
	}

	/* Le setter de la propriété statement. */
	public void setStatement(List<ResourceLite> statement) {
		this.statement = statement;
	}

	/* Le getter de la propriété answers. */
	public List<AnswerLite> getAnswers() {
		return answers;
	}

	/* Le setter de la propriété answers. */
	public void setAnswers(List<AnswerLite> answers) {
		this.answers = answers;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getDisplayed() {
		return displayed;
	}

	public void setDisplayed(String displayed) {
		this.displayed = displayed;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public Integer getMaxNbGoodAnswer() {
		return maxNbGoodAnswer;
	}

	public void setMaxNbGoodAnswer(Integer maxNbGoodAnswer) {
		this.maxNbGoodAnswer = maxNbGoodAnswer;
	}

	public Integer getMinNbGoodAnswer() {
		return minNbGoodAnswer;
	}

	public void setMinNbGoodAnswer(Integer minNbGoodAnswer) {
		this.minNbGoodAnswer = minNbGoodAnswer;
	}

	public Integer getNbAnswer() {
		return nbAnswer;
	}

	public void setNbAnswer(Integer nbAnswer) {
		this.nbAnswer = nbAnswer;
	}

	public Integer getAssCourseAllowed() {
		return assCourseAllowed;
	}

	public void setAssCourseAllowed(Integer assCourseAllowed) {
		this.assCourseAllowed = assCourseAllowed;
	}

	public Integer getStatementProportion() {
		return statementProportion;
	}

	public void setStatementProportion(Integer statementProportion) {
		this.statementProportion = statementProportion;
	}

	/**
	 * Each method forwards to one setter and returns the builder for chaining, so calls may come
	 * in any order and the last value for a property wins.
	 */
	public static class Builder {
		private QuestionLite questionLite;

		public Builder() {
			questionLite = new QuestionLite();
		}

		/**
		 * Wraps the given question without copying it. Every builder call changes question itself,
		 * and build() returns question.
		 */
		public Builder(QuestionLite question) {
			questionLite = question;
		}

		public Builder statement(List<ResourceLite> statement) {
			questionLite.setStatement(statement);
			return this;
		}
		
		/**
		 * Stores the given list reference. nbAnswer, minNbGoodAnswer and maxNbGoodAnswer are not
		 * derived from it and must be set separately.
		 */
		public Builder answers(List<AnswerLite> answers) {
			questionLite.setAnswers(answers);
			return this;
		}

		/**
		 * position, trainingId and duration go to setters that are not declared in this class and
		 * come from the superclass chain.
		 */
		public Builder position(Integer position) {
			questionLite.setPosition(position);
			return this;
		}

		public Builder layout(String layout) {
			questionLite.setLayout(layout);
			return this;
		}

		public Builder labelDisplayTime(Long labelDisplayTime) {
			questionLite.setLabelDisplayTime(labelDisplayTime);
			return this;
		}

		public Builder id(Long id) {
			questionLite.setId(id);
			return this;
		}

		public Builder trainingId(Long trainingId) {
			questionLite.setTrainingId(trainingId);
			return this;
		}

		public Builder name(String name) {
			questionLite.setName(name);
			return this;
		}

		public Builder modificationDate(Date modificationDate) {
			questionLite.setModificationDate(modificationDate);
			return this;
		}

		public Builder questionType(String questionType) {
			questionLite.setQuestionType(questionType);
			return this;
		}

		public Builder dispayed(String displayed) {
			questionLite.setDisplayed(displayed);
			return this;
		}

		public Builder maxNbGoodAnswer(Integer maxNbGoodAnswer) {
			questionLite.setMaxNbGoodAnswer(maxNbGoodAnswer);
			return this;
		}

		public Builder minNbGoodAnswer(Integer minNbGoodAnswer) {
			questionLite.setMinNbGoodAnswer(minNbGoodAnswer);
			return this;
		}

		public Builder nbAnswer(Integer nbAnswer) {
			questionLite.setNbAnswer(nbAnswer);
			return this;
		}

		public Builder type(String type) {
			questionLite.setType(type);
			return this;
		}

		public Builder treePath(TreePathLite treePath) {
			questionLite.setTreePath(treePath);
			return this;
		}

		public Builder duration(Integer duration) {
			questionLite.setDuration(duration);
			return this;
		}

		public Builder unique(Integer unique) {
			questionLite.setUnique(unique);
			return this;
		}

		/**
		 * Routes to setKeyboard, which fills the queKeyboard field.
		 */
		public Builder keyboard(Integer keyboard) {
			questionLite.setKeyboard(keyboard);
			return this;
		}

		public Builder assDisplayTime(Long assDisplayTime) {
			questionLite.setAssDisplayTime(assDisplayTime);
			return this;
		}

		public Builder assCourseAllowed(Integer assCourseAllowed) {
			questionLite.setAssCourseAllowed(assCourseAllowed);
			return this;
		}

		public Builder statementProportion(Integer statementProportion) {
			questionLite.setStatementProportion(statementProportion);
			return this;
		}

		/**
		 * Returns the held instance without copying, so a second build() or any later builder call
		 * still refers to and changes the same object.
		 */
		public QuestionLite build() {
			return questionLite;
		}
	}

	/**
	 * Wraps string fields in single quotes, so an unset layout prints as layout='null'. Inherited
	 * fields such as id and name are not shown, because super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "QuestionLite{statement=" + statement + ", answers=" + answers + ", questionType='" + questionType
				+ "', layout='" + layout + "', statementProportion=" + statementProportion + ", maxNbGoodAnswer="
				+ maxNbGoodAnswer + ", minNbGoodAnswer=" + minNbGoodAnswer + ", nbAnswer=" + nbAnswer + ", displayed='"
				+ displayed + "', labelDisplayTime=" + labelDisplayTime + ", unique=" + unique
				+ ", queKeyboard=" + queKeyboard + ", assDisplayTime=" + assDisplayTime + ", assCourseAllowed="
				+ assCourseAllowed + "}";
	}

}
