package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * Light version of the entity {@link PieceLink} for the mobile webservices.
 * 
 */
public class PieceLinkMobileDTO {
	/** The id of the link between the pieces **/
	private Long pkLinkId;
	
	/** The id of the first piece **/
	private Long fkPie_1Id;
	
	/** The id of the second piece **/
	private Long fkPie_2Id;
	
	/**
	 * This class has no NON_NULL rule, so a null id is written to the JSON as null rather than
	 * left out.
	 */
	public PieceLinkMobileDTO() {
    }

    public PieceLinkMobileDTO(Long pkLinkId, Long fkPie_1Id, Long fkPie_2Id) {
    	this.pkLinkId = pkLinkId;
    	this.fkPie_1Id = fkPie_1Id;
    	this.fkPie_2Id = fkPie_2Id;
    }
    
    /**
     * Keys follow the getters: id, piece1Id and piece2Id.
     */
    public Long getId() {
        return pkLinkId;
    }
    
    public void setPkLinkId(final Long pkLinkId) {
    	this.pkLinkId = pkLinkId;
    }
    
    public Long getPiece1Id() {
        return fkPie_1Id;
    }
    
    public void setFkPie_1Id(final Long fkPie_1Id) {
    	this.fkPie_1Id = fkPie_1Id;
    }
    
    public Long getPiece2Id() {
        return fkPie_2Id;
    }
    
    public void setFkPie_2Id(final Long fkPie_2Id) {
    	this.fkPie_2Id = fkPie_2Id;
    }
}
