/*
 * Stores one piece as a greenDAO entity, holding its abscissa, ordinate, size, angle, border,
 * colour, move and rotate flags and puzzle id. Its resources load lazily through the attached
 * DaoSession, and delete, update and refresh go through the cached PieceDao. The entity must
 * therefore be attached by __setDaoSession before any of those calls. toPieceLite and
 * toPieceLiteList copy pieces into the shared PieceLite model, and isAPieceBlank scans such copies
 * for a blank piece.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.android.children.data.model.Asset;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.DaoSession;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.PieceDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.ResourceDao;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

public class Piece extends Asset {

	/**
	 * Primary key; getResources queries by it, so it must be set for the resource lookup to match
	 * anything.
	 */
	private Long id;
	private Double width;
	private Integer type;
	private Double height;
	private String linkedPieces;
	private Boolean rotateAllowed;
	private Boolean moveAllowed;
	private Double angle;
	private Integer borderStyle;
	private Integer shape;
	private Integer weight;
	private Boolean randomPosition;
	private Long puzzleId;

	private Integer depthOrder;
	private Integer borderWeight;
	private String borderColor;
	private String color;
	private Double alpha;
	private String pointCloud;

	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient PieceDao myDao;

	/**
	 * Null until the first getResources call and again after resetResources; toPieceLite relies on
	 * this to tell loaded resources from unloaded ones.
	 */
	private List<Resource> resources;
	private Double abscissa;
	private Double ordinate;
	private String name;

	public Piece() {
	}

	public Piece(Long id) {
		this.id = id;
	}

	/**
	 * The argument order differs from the field declaration order, so positional calls must follow
	 * this signature, not the field list.
	 */
	public Piece(Long id, Double abscissa, Double ordinate, Double width, Integer type, Double height, String name, String linkedPieces, Boolean rotateAllowed, Boolean moveAllowed, Double angle, Integer borderStyle, Integer shape, Integer weight, Boolean randomPosition, Integer depthOrder, Integer borderWeight, String borderColor, String color, Double alpha, String pointCloud, Long puzzleId) {
		this.id = id;
		this.abscissa = abscissa;
		this.ordinate = ordinate;
		this.width = width;
		this.type = type;
		this.height = height;
		this.name = name;
		this.linkedPieces = linkedPieces;
		this.rotateAllowed = rotateAllowed;
		this.moveAllowed = moveAllowed;
		this.angle = angle;
		this.borderStyle = borderStyle;
		this.shape = shape;
		this.weight = weight;
		this.randomPosition = randomPosition;
		this.depthOrder = depthOrder;
		this.borderWeight = borderWeight;
		this.borderColor = borderColor;
		this.color = color;
		this.alpha = alpha;
		this.pointCloud = pointCloud;
		this.puzzleId = puzzleId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Passing null detaches the entity by clearing both the session and the cached DAO. After
		// that, delete, update, refresh and a getResources call with nothing loaded throw
		// DaoException.
		myDao = daoSession != null ? daoSession.getPieceDao() : null;
	}

	@Override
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Double getAlpha() {
		return alpha;
	}

	public void setAlpha(Double alpha) {
		this.alpha = alpha;
	}

	public String getPointCloud() {
		return pointCloud;
	}

	public void setPointCloud(String pointCloud) {
		this.pointCloud = pointCloud;
	}

	public Long getPuzzleId() {
		return puzzleId;
	}

	public void setPuzzleId(Long puzzleId) {
		this.puzzleId = puzzleId;
	}

	@Override
	public Property getProperty() {
		// Returns the ResourceDao PieceId property, the resource column that holds a piece id.
		return ResourceDao.Properties.PieceId;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 */
	public List<Resource> getResources() {
		if (resources == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock, so this piece's monitor is not held during database
			// work. A thread that loses the race discards its own result and returns the list
			// stored first.
			final List<Resource> resourcesNew = daoSession.getResourceDao()._queryPiece_Resources(id);
			// Shares this piece's monitor with resetResources, so a reset cannot interleave with
			// the check and store.
			synchronized (this) {
				if (resources == null) {
					resources = resourcesNew;
				}
			}
		}
		return resources;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetResources() {
		// Lists already handed out keep their contents; only the next getResources call queries
		// again.
		resources = null;
	}

	/** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
	public void delete() {
		// Throws DaoException when detached, rather than failing on a null DAO; update and refresh
		// below follow the same rule.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	/** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	public PieceLite toPieceLite() {
		// Copies each field of this piece into a new PieceLite; nothing is loaded from the
		// database here.
		final PieceLite pieceLite = new PieceLite.Builder().id(id).abscissa(getAbscissa()).ordinate(ordinate).width(width).type(type).height(height).name(name).linkedPieces(linkedPieces).rotateAllowed(rotateAllowed).moveAllowed(moveAllowed).angle(angle).borderStyle(borderStyle).shape(shape).weight(weight).randomPosition(randomPosition).puzzleId(puzzleId).depthOrder(depthOrder).color(color).alpha(alpha).borderStyle(borderStyle).borderColor(borderColor).borderWeight(borderWeight).pointCloud(pointCloud).build();

		// Reads the field rather than calling getResources. A piece whose resources were never
		// loaded therefore converts without a query or a DaoException, and its PieceLite carries
		// no resources.
		if (resources != null) {
			pieceLite.setResources(Resource.toResourceLiteList(resources));
		}

		return pieceLite;
	}

	/**
	 * Keeps the input order and converts each piece separately, so only pieces with loaded
	 * resources carry them.
	 */
	public static List<PieceLite> toPieceLiteList(final List<Piece> pieces) {
		final List<PieceLite> pieceLites = new ArrayList<PieceLite>();
		for (final Piece piece : pieces) {
			pieceLites.add(piece.toPieceLite());
		}

		return pieceLites;
	}

	@Override
	public String toString() {
		// Prints resources only as already loaded, so calling it never triggers a query.
		return "Piece [id=" + id + ", width=" + width + ", type=" + type + ", height=" + height + ", linkedPieces=" + linkedPieces + ", rotateAllowed=" + rotateAllowed + ", moveAllowed=" + moveAllowed + ", angle=" + angle + ", borderStyle=" + borderStyle + ", shape=" + shape + ", weight=" + weight + ", randomPosition=" + randomPosition + ", puzzleId=" + puzzleId + ", resources=" + resources + "]";
	}

	/**
	 * Returns true at the first piece of type 2 and stops scanning there; an empty list gives
	 * false.
	 */
	public static boolean isAPieceBlank(final List<PieceLite> pieces) {
		boolean isAPieceBlank = false;

		for (final PieceLite piece : pieces) {
			// type 2 is a blank piece
			if (piece.getType().intValue() == 2) {
				isAPieceBlank = true;
				break;
			}

		}

		return isAPieceBlank;
	}
}
