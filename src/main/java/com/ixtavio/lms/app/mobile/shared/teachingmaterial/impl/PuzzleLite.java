/*
 * Describes a puzzle teaching material for the mobile side: puzzle-wide settings such as timing,
 * try count, angle precision and placement mode, plus its statement resources and its list of
 * PieceLite pieces. It extends TeachingMaterialLite, and the Builder reaches that parent's side
 * through inherited setters for id, name, type, tree path and modification date. Every field
 * declared here is boxed, so under Jackson's NON_NULL rule any setting that was never assigned is
 * left out of the JSON.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PuzzleLite extends TeachingMaterialLite {

	private static final long serialVersionUID = 999072716022572837L;

	/**
	 * A Float here, while each PieceLite keeps its own alpha as a Double.
	 */
	private Float alpha;

	private Integer tryNumber;

	private Long labelDisplayTime;

	private Double anglePrecision;

	private Boolean freePlacement;

	private List<ResourceLite> statement;

	private Integer keyboard;

	private Long assDisplayTime;

	private Integer assCourseAllowed;

	/**
	 * Null after the no-argument constructor and never given a default, so callers iterating it
	 * must check for null. PieceLite, by contrast, starts its resources as an empty list.
	 */
	private List<PieceLite> pieces;

	private Integer puzType;

	public Integer getPuzType() {
		return puzType;
	}

	public void setPuzType(Integer puzType) {
		this.puzType = puzType;
	}

	public Long getAssDisplayTime() {
		return assDisplayTime;
	}

	public void setAssDisplayTime(Long assDisplayTime) {
		this.assDisplayTime = assDisplayTime;
	}

	public Float getAlpha() {
		return alpha;
	}

	public void setAlpha(Float alpha) {
		this.alpha = alpha;
	}

	public Integer getTryNumber() {
		return tryNumber;
	}

	public void setTryNumber(Integer tryNumber) {
		this.tryNumber = tryNumber;
	}

	public Long getLabelDisplayTime() {
		return labelDisplayTime;
	}

	public void setLabelDisplayTime(Long labelDisplayTime) {
		this.labelDisplayTime = labelDisplayTime;
	}

	public Double getAnglePrecision() {
		return anglePrecision;
	}

	public void setAnglePrecision(Double anglePrecision) {
		this.anglePrecision = anglePrecision;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public PuzzleLite() {

	}

	public Boolean getFreePlacement() {
		return freePlacement;
	}

	public void setFreePlacement(Boolean freePlacement) {
		this.freePlacement = freePlacement;
	}

	/**
	 * Hands id and name to the superclass and keeps the given statement list by reference, without
	 * copying, while pieces stay null.
	 */
	public PuzzleLite(Long id, String name, List<ResourceLite> statement) {
		super(id, name);

		this.statement = statement;
	}

	public List<ResourceLite> getStatement() {
		return statement;
	}

	public void setStatement(List<ResourceLite> statement) {
		this.statement = statement;
	}

	public List<PieceLite> getPieces() {
		return pieces;
	}

	public void setPieces(List<PieceLite> pieces) {
		this.pieces = pieces;
	}

	public Integer getKeyboard() {
		return keyboard;
	}

	public void setKeyboard(Integer keyboard) {
		this.keyboard = keyboard;
	}

	public Integer getAssCourseAllowed() {
		return assCourseAllowed;
	}

	public void setAssCourseAllowed(Integer assCourseAllowed) {
		this.assCourseAllowed = assCourseAllowed;
	}

	/**
	 * Holds one PuzzleLite from construction onward. Every method forwards to a single setter and
	 * returns the builder, so calls may come in any order and the last one for a property wins.
	 */
	public static class Builder {
		private PuzzleLite puzzleLite;

		public Builder() {
			puzzleLite = new PuzzleLite();
		}

		public Builder statement(List<ResourceLite> statement) {
			puzzleLite.setStatement(statement);
			return this;
		}

		public Builder id(Long id) {
			puzzleLite.setId(id);
			return this;
		}

		public Builder labelDisplayTime(Long labelDisplayTime) {
			puzzleLite.setLabelDisplayTime(labelDisplayTime);
			return this;
		}

		public Builder alpha(Float alpha) {
			puzzleLite.setAlpha(alpha);
			return this;
		}

		public Builder freePlacement(Boolean freePlacement) {
			puzzleLite.setFreePlacement(freePlacement);
			return this;
		}

		public Builder name(String name) {
			puzzleLite.setName(name);
			return this;
		}

		public Builder tryNumber(Integer tryNumber) {
			puzzleLite.setTryNumber(tryNumber);
			return this;
		}

		/**
		 * Sets the inherited String type, which is separate from the Integer puzType set by
		 * puzType().
		 */
		public Builder type(String type) {
			puzzleLite.setType(type);
			return this;
		}

		public Builder treePath(TreePathLite treePath) {
			puzzleLite.setTreePath(treePath);
			return this;
		}

		/**
		 * Stores the given list reference. The pieces' own puzzleId values are neither set nor
		 * checked here.
		 */
		public Builder pieces(List<PieceLite> pieces) {
			puzzleLite.setPieces(pieces);
			return this;
		}

		public Builder modificationDate(Date modificationDate) {
			puzzleLite.setModificationDate(modificationDate);
			return this;
		}

		public Builder anglePrecision(Double anglePrecision) {
			puzzleLite.setAnglePrecision(anglePrecision);
			return this;
		}

		public Builder keyboard(Integer keyboard) {
			puzzleLite.setKeyboard(keyboard);
			return this;
		}

		public Builder assDisplayTime(Long assDisplayTime) {
			puzzleLite.setAssDisplayTime(assDisplayTime);
			return this;
		}

		public Builder assCourseAllowed(Integer assCourseAllowed) {
			puzzleLite.setAssCourseAllowed(assCourseAllowed);
			return this;
		}

		public Builder puzType(Integer puzType) {
			puzzleLite.setPuzType(puzType);
			return this;
		}

		/**
		 * Returns the held instance itself, so a second build() gives the same object.
		 */
		public PuzzleLite build() {
			return puzzleLite;
		}
	}
}
