/*
 * Holds one puzzle piece's geometry, appearance, movement permissions and attached resources as a
 * serializable data object, filled either through setters or through the nested Builder. Under
 * Jackson's NON_NULL rule only the boxed fields that were set reach the JSON, while the primitive
 * puzzleId always appears, as 0 if it was never set. Identity rests on id, puzzleId and type
 * alone, because equals and hashCode read just those three, so pieces that differ only in position
 * or look compare equal. The Builder fills a single instance, and build() hands back that same
 * object.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PieceLite implements Serializable {

	/**
	 * Fixed so that Java serialization checks compatibility against this value instead of one
	 * computed from the class's members.
	 */
	private static final long serialVersionUID = -3731675988935074485L;

	private Long id;

	private Double abscissa;

	private Double ordinate;

	private Double width;

	private Integer type;

	private Double height;

	private String name;

	/**
	 * Primitive, so it defaults to 0 and is never dropped by the NON_NULL rule, unlike every other
	 * field here.
	 */
	private long puzzleId;

	private Double angle;

	private Integer borderStyle;

	private Integer shape;

	private String color;

	private Double alpha;

	private Integer weight;

	private Boolean randomPosition;

	private String pointCloud;

	private String borderColor;

	private Integer borderWeight;

	private Integer depthOrder;

	private String linkedPieces;

	private Boolean rotateAllowed;

	private Boolean moveAllowed;

	/**
	 * Starts as an empty list in the constructor, so a new piece serializes resources as [] rather
	 * than omitting it. setResources can replace it with null, which then drops it from the JSON.
	 */
	private List<ResourceLite> resources;

	public PieceLite() {

		this.resources = new ArrayList<ResourceLite>();

	}

	public Double getAlpha() {
		return alpha;
	}

	public void setAlpha(Double alpha) {
		this.alpha = alpha;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getAbscissa() {
		return abscissa;
	}

	public void setAbscissa(Double abscissa) {
		this.abscissa = abscissa;
	}

	public Double getOrdinate() {
		return ordinate;
	}

	public void setOrdinate(Double ordinate) {
		this.ordinate = ordinate;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getPuzzleId() {
		return puzzleId;
	}

	public void setPuzzleId(long puzzleId) {
		this.puzzleId = puzzleId;
	}

	public String getLinkedPieces() {
		return linkedPieces;
	}

	public void setLinkedPieces(String linkedPieces) {
		this.linkedPieces = linkedPieces;
	}

	public Boolean getRotateAllowed() {
		return rotateAllowed;
	}

	public void setRotateAllowed(Boolean rotateAllowed) {
		this.rotateAllowed = rotateAllowed;
	}

	public Boolean getMoveAllowed() {
		return moveAllowed;
	}

	public void setMoveAllowed(Boolean moveAllowed) {
		this.moveAllowed = moveAllowed;
	}

	public Double getAngle() {
		return angle;
	}

	public void setAngle(Double angle) {
		this.angle = angle;
	}

	public Integer getBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(Integer borderStyle) {
		this.borderStyle = borderStyle;
	}

	public Integer getShape() {
		return shape;
	}

	public void setShape(Integer shape) {
		this.shape = shape;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Boolean getRandomPosition() {
		return randomPosition;
	}

	public void setRandomPosition(Boolean randomPosition) {
		this.randomPosition = randomPosition;
	}

	public List<ResourceLite> getResources() {
		return resources;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * up in this piece.
	 */
	public void setResources(List<ResourceLite> resources) {
		this.resources = resources;
	}

	public Integer getDepthOrder() {
		return depthOrder;
	}

	public void setDepthOrder(Integer depthOrder) {
		this.depthOrder = depthOrder;
	}

	public Integer getBorderWeight() {
		return borderWeight;
	}

	public void setBorderWeight(Integer borderWeight) {
		this.borderWeight = borderWeight;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public String getPointCloud() {
		return pointCloud;
	}

	public void setPointCloud(String pointCloud) {
		this.pointCloud = pointCloud;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Combines only id, puzzleId and type, matching equals. For id 5, puzzleId 2 and type 1:
	 * 31*1+5=36, then 31*36+2=1118, then 31*1118+1=34659.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((id == null) ? 0 : id.hashCode());
		// Folds the high 32 bits of puzzleId into the low 32 before narrowing to int, the same mix
		// that Long.hashCode uses.
		result = prime * result + (int) (puzzleId ^ (puzzleId >>> 32));
		result = prime * result + ((type == null) ? 0 : type.hashCode());

		return result;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a PieceLite. It
	 * then compares id (where null equals null), puzzleId and type in that order and returns false
	 * at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		// For the same reference, result stays true and no fields are compared.
		if (this == obj) {

		} else if (obj == null) {
			result = false;
		} else if (getClass() != obj.getClass()) {
			result = false;
		} else {
			final PieceLite other = (PieceLite) obj;
			if (id == null) {
				if (other.id != null) {
					return false;
				}
			} else if (!id.equals(other.id)) {
				return false;
			}
			if (puzzleId != other.puzzleId) {
				result = false;
			} else if (type == null) {
				if (other.type != null) {
					result = false;
				}
			} else if (!type.equals(other.type)) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Lists every field except color, alpha, borderColor and borderWeight, and null values print
	 * as null.
	 */
	@Override
	public String toString() {
		return "PieceLite [id=" + id + ", abscissa=" + abscissa + ", ordinate=" + ordinate
				+ ", width=" + width + ", type=" + type + ", height=" + height + ", name=" + name
				+ ", puzzleId=" + puzzleId + ", linkedPieces=" + linkedPieces + ", rotateAllowed="
				+ rotateAllowed + ", moveAllowed=" + moveAllowed + ", angle=" + angle
				+ ", borderStyle=" + borderStyle + ", shape=" + shape + ", weight=" + weight
				+ ", randomPosition=" + randomPosition + ", resources=" + resources + ", depthOrder="
				+ depthOrder + ", pointCloud=" + pointCloud + "]";
	}

	/**
	 * Each method forwards to one setter on the held instance and returns the builder for
	 * chaining, so the last call for a property wins.
	 */
	public static class Builder {
		private PieceLite pieceLite;

		public Builder() {
			pieceLite = new PieceLite();
		}

		public Builder id(Long id) {
			pieceLite.setId(id);
			return this;
		}

		public Builder abscissa(Double abscissa) {
			pieceLite.setAbscissa(abscissa);
			return this;
		}

		public Builder depthOrder(Integer depthOrder) {
			pieceLite.setDepthOrder(depthOrder);
			return this;
		}

		public Builder ordinate(Double ordinate) {
			pieceLite.setOrdinate(ordinate);
			return this;
		}

		public Builder width(Double width) {
			pieceLite.setWidth(width);
			return this;
		}

		public Builder type(Integer type) {
			pieceLite.setType(type);
			return this;
		}

		public Builder height(Double height) {
			pieceLite.setHeight(height);
			return this;
		}

		public Builder name(String name) {
			pieceLite.setName(name);
			return this;
		}

		public Builder angle(Double angle) {
			pieceLite.setAngle(angle);
			return this;
		}

		/**
		 * Takes a boxed Long while setPuzzleId takes a long, so passing null throws
		 * NullPointerException on unboxing.
		 */
		public Builder puzzleId(Long puzzleId) {
			pieceLite.setPuzzleId(puzzleId);
			return this;
		}

		public Builder linkedPieces(String linkedPieces) {
			pieceLite.setLinkedPieces(linkedPieces);
			return this;
		}

		public Builder rotateAllowed(Boolean rotateAllowed) {
			pieceLite.setRotateAllowed(rotateAllowed);
			return this;
		}

		public Builder moveAllowed(Boolean moveAllowed) {
			pieceLite.setMoveAllowed(moveAllowed);
			return this;
		}

		public Builder borderStyle(Integer borderStyle) {
			pieceLite.setBorderStyle(borderStyle);
			return this;
		}

		public Builder shape(Integer shape) {
			pieceLite.setShape(shape);
			return this;
		}

		public Builder color(String value) {
			pieceLite.setColor(value);
			return this;
		}

		public Builder alpha(Double value) {
			pieceLite.setAlpha(value);
			return this;
		}

		public Builder weight(Integer weight) {
			pieceLite.setWeight(weight);
			return this;
		}

		public Builder randomPosition(Boolean randomPosition) {
			pieceLite.setRandomPosition(randomPosition);
			return this;
		}

		public Builder borderColor(String borderColor) {
			pieceLite.setBorderColor(borderColor);
			return this;
		}

		public Builder borderWeight(Integer borderWeight) {
			pieceLite.setBorderWeight(borderWeight);
			return this;
		}

		/**
		 * Replaces the empty list made by the constructor. Passing null removes the resources from
		 * the JSON output.
		 */
		public Builder resources(List<ResourceLite> resources) {
			pieceLite.setResources(resources);
			return this;
		}

		public Builder pointCloud(String pointCloud) {
			pieceLite.setPointCloud(pointCloud);
			return this;
		}

		/**
		 * Returns the held instance, not a copy, so calling build() twice yields the same object
		 * and builder calls made afterward still change it.
		 */
		public PieceLite build() {
			return pieceLite;
		}
	}

}
