package com.ixtavio.lms.app.mobile.shared.asset.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

/**
 * Representation of a puzzle for the mobile webservice.<br> 
 * We use a {@link JsonInclude} to prevent serialization of null fields by Jackson.
 *  
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PuzzleAsset {
	
	/** The id of the asset referring to this puzzle **/ 
    private Long pkAssId;
    
    /** The alpha value **/
    private BigDecimal puzAlpha;
    
    /** The precision of the result **/
    private BigDecimal puzPrecision;
    
    /** The maximal width possible for the puzzle on an interface fixed by the authoring software **/
    private BigDecimal puzWidth;
    
    /** The maximal height possible for the puzzle on an interface fixed by the authoring software **/
    private BigDecimal puzHeight;
    
    /** The number of tries the user has to solve the puzzle **/
    private Integer puzTryNumber;
    
    /** The precision of the angle **/
    private BigDecimal puzAnglePrecision;
    
    /** The free placement value ie wether or not the user must manually put the pieces in a slot fixed by the authoring software **/
    private Boolean puzFreePlacement;
    
    /** The associated list of pieces **/
    private List<PieceAsset> pieces;
    
    /** The puzzle keyboard ie the predefined keyboard to use when user enters data (numbers, alphabet...) **/
    private Integer puzKeyboard;
    
    /** The overriding display time for the SCOLA application **/
    private Long assDisplayTime;
    
    /** The id of the course allowed to get the puzzle **/
    private Long assCourseAllowed;
    
    /** The puzzle type (1 means breakout, 0 means jigsaw) **/
    private Integer puzType;
    
    /**
     * puzType stays null with this constructor until setPuzType is called; only that setter turns
     * null into 0.
     */
    public PuzzleAsset() {
    }
    
    /**
     * Values are stored as passed with no check. puzType is assigned directly, so a null here
     * stays null and its key is omitted from the JSON, unlike a null passed to setPuzType.
     */
    public PuzzleAsset(final Long assId, final BigDecimal puzAlpha, final BigDecimal puzPrecision, final BigDecimal puzWidth, final BigDecimal puzHeight,
    		final Integer puzTryNumber, final BigDecimal puzAnglePrecision, final Boolean puzFreePlacement, final List<PieceAsset> pieces,
    		final Integer puzKeyboard, final Long assDisplayTime, final Long assCourseAllowed, final Integer puzType) {
    	this.pkAssId=assId;
    	this.puzAlpha=puzAlpha;
    	this.puzPrecision=puzPrecision;
    	this.puzWidth=puzWidth;
    	this.puzHeight=puzHeight;
    	this.puzTryNumber=puzTryNumber;
    	this.puzAnglePrecision=puzAnglePrecision;
    	this.puzFreePlacement=puzFreePlacement;
    	// The list is kept by reference, not copied, so later changes by the caller show up in
    	// this asset and in what it serializes. A null list leaves the pieces key out entirely; an
    	// empty list is still written as [].
    	this.pieces=pieces;
    	this.puzKeyboard=puzKeyboard;
    	this.assDisplayTime=assDisplayTime;
    	this.assCourseAllowed = assCourseAllowed;
    	this.puzType = puzType;
    }
    
    /**
	 * 
	 * @return The id of the asset referring to this puzzle
	 */
    public Long getId() {
        // Keys follow the getter names: id, alpha, precision, tryNumber, anglePrecision,
        // freePlacement and pieces drop the prefix, while puzWidth, puzHeight, puzKeyboard,
        // assDisplayTime, assCourseAllowed and puzType keep it. Renaming a getter changes the key
        // the client reads.
        return pkAssId;
    }
    
    /**
     * 
     * @param pkAssId : The id of the asset referring to this puzzle
     */
    public void setPkAssId(final Long pkAssId) {
    	this.pkAssId = pkAssId;
    }
    
    /**
     * 
     * @return The alpha value
     */
    public BigDecimal getAlpha() {
        return puzAlpha;
    }
    
    /**
     * 
     * @param puzAlpha : The alpha value
     */
    public void setPuzAlpha(final BigDecimal puzAlpha) {
    	this.puzAlpha = puzAlpha;
    }
    
    /**
     * 
     * @return The precision of the result
     */
    public BigDecimal getPrecision() {
        return puzPrecision;
    }
    
    /**
     * 
     * @param puzPrecision : The precision of the result
     */
    public void setPuzPrecision(final BigDecimal puzPrecision) {
    	this.puzPrecision = puzPrecision;
    }
    
    /**
     * 
     * @return The maximal width possible for the puzzle on an interface fixed by the authoring software
     */
    public BigDecimal getPuzWidth() {
        return puzWidth;
    }
    
    /**
     * 
     * @param puzWidth : The maximal width possible for the puzzle on an interface fixed by the authoring software
     */
    public void setPuzWidth(final BigDecimal puzWidth) {
    	this.puzWidth = puzWidth;
    }

    /**
     * 
     * @return The maximal height possible for the puzzle on an interface fixed by the authoring software
     */
    public BigDecimal getPuzHeight() {
        return puzHeight;
    }
    
    /**
     * 
     * @param puzHeight : The maximal height possible for the puzzle on an interface fixed by the authoring software
     */
    public void setPuzHeight(final BigDecimal puzHeight) {
    	this.puzHeight = puzHeight;
    }

    /**
     * 
     * @return The number of tries the user has to solve the puzzle
     */
    public Integer getTryNumber() {
        return puzTryNumber;
    }
    
    /**
     * 
     * @param puzTryNumber : The number of tries the user has to solve the puzzle
     */
    public void setPuzTrynumber(final Integer puzTryNumber) {
        // Stored as passed; a null count leaves tryNumber out of the JSON.
        this.puzTryNumber = puzTryNumber;
    }
    
    /**
     * 
     * @return The precision of the angle
     */
    public BigDecimal getAnglePrecision() {
        return puzAnglePrecision;
    }
    
    /**
     * 
     * @param puzAnglePrecision : The precision of the angle
     */
    public void setPuzAnglePrecision(final BigDecimal puzAnglePrecision) {
        this.puzAnglePrecision = puzAnglePrecision;
    }

    /**
     * 
     * @return The free placement value ie wether or not the user must manually put the pieces in a slot fixed by the authoring software
     */
    public Boolean getFreePlacement() {
        return puzFreePlacement;
    }
    
    /**
     * 
     * @param puzFreePlacement : The free placement value ie wether or not the user must manually put the pieces in a slot fixed by the authoring software
     */
    public void setPuzFreePlacement(final Boolean puzFreePlacement) {
        this.puzFreePlacement = puzFreePlacement;
    }
    
    /**
     * 
     * @return The associated list of pieces of the puzzle
     */
    public List<PieceAsset> getPieces() {
        // Returns the stored list itself, so editing it changes this asset.
        return pieces;
    }
    
    /**
     * 
     * @param pieces : The associated list of pieces of the puzzle
     */
    public void setPieces(final List<PieceAsset> pieces) {
    	this.pieces = pieces;
    }
    
    /**
     * 
     * @return The puzzle keyboard ie the predefined keyboard to use when user enters data (numbers, alphabet...)
     */
    public Integer getPuzKeyboard() {
        return puzKeyboard;
    }
    
    /**
     * 
     * @param puzKeyboard : The puzzle keyboard ie the predefined keyboard to use when user enters data (numbers, alphabet...)
     */
    public void setPuzKeyboard(Integer puzKeyboard) {
        this.puzKeyboard = puzKeyboard;
    }
    
    /**
     * 
     * @return  The overriding display time for the SCOLA application
     */
    public Long getAssDisplayTime() {
        return assDisplayTime;
    }
    
    /**
     * 
     * @param assDisplayTime : The overriding display time for the SCOLA application
     */
    public void setAssDisplayTime(Long assDisplayTime) {
        this.assDisplayTime = assDisplayTime;
    }
    
    /**
     * 
     * @return The id of the course allowed to get the puzzle
     */
    public Long getAssCourseAllowed() {
        return assCourseAllowed;
    }
    
    /**
     * 
     * @param assCourseAllowed : The id of the course allowed to get the puzzle
     */
    public void setAssCourseAllowed(Long assCourseAllowed) {
        this.assCourseAllowed = assCourseAllowed;
    }
    
    /**
     * 
     * @return the puzzle type (1 means breakout, 0 means jigsaw)
     */
    public Integer getPuzType() {
        return this.puzType;
    }
    
    /**
     * This method set the puzzle type to 0 if the argument of the call is null.
     * @param puzType : the puzzle type (1 means breakout, 0 means jigsaw)
     */
    public void setPuzType(Integer puzType) {
    	// After this call puzType is never null, so a puzzle typed through this setter always
    	// carries the key in its JSON.
    	if(puzType != null) {
    		this.puzType = puzType;
    	} else {
    		// 0 is the jigsaw type per the field comment.
    		this.puzType=0;
    	}
    }
    
    @Override
    public String toString() {
        // PieceAsset defines no toString, so each entry in pieces prints as its class name and
        // hash code, not its fields.
        return "PuzzleAsset{" +
                "pkAssId=" + pkAssId +
                ", puzAlpha=" + puzAlpha +
                ", puzPrecision=" + puzPrecision +
                ", puzWidth=" + puzWidth +
                ", puzHeight=" + puzHeight +
                ", puzTryNumber=" + puzTryNumber +
                ", puzAnglePrecision=" + puzAnglePrecision +
                ", puzFreePlacement=" + puzFreePlacement +
                ", pieces=" + pieces +
                ", puzKeyboard=" + puzKeyboard +
                ", assDisplayTime=" + assDisplayTime +
                ", assCourseAllowed=" + assCourseAllowed +
                ", puzType=" + puzType +
                '}';
    }
}
