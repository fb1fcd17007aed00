/*
 * Plain record linking two pieces by their ids under its own id, with constructors and accessors
 * only; nothing here checks or orders the pair, so either piece may sit in either slot.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

public class PieceLink {

	private Long id;
	private Long piece1Id;
	private Long piece2Id;

	public PieceLink() {
	}

	public PieceLink(Long id) {
		this.id = id;
	}

	public PieceLink(Long id, Long piece1Id, Long piece2Id) {
		this.id = id;
		this.piece1Id = piece1Id;
		this.piece2Id = piece2Id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPiece1Id() {
		return piece1Id;
	}

	public void setPiece1Id(Long piece1Id) {
		this.piece1Id = piece1Id;
	}

	public Long getPiece2Id() {
		return piece2Id;
	}

	public void setPiece2Id(Long piece2Id) {
		this.piece2Id = piece2Id;
	}

}
