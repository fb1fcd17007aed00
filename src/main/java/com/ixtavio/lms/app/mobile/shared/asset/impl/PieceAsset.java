/*
 * Holds the display and behaviour settings of one puzzle piece as a mutable bean that Jackson
 * turns into JSON. Each field has exactly one getter and one setter, and no method checks or
 * converts a value. The getter names differ from the field names. With Jackson's default naming,
 * the keys it writes come from the getters (for example "id", "abscissa", "puzzleId") while the
 * keys it reads come from the setters (for example "pkPieId", "pieX", "fkPuzId"). Renaming either
 * side changes the JSON contract.
 */
package com.ixtavio.lms.app.mobile.shared.asset.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;

/**
 * Any field left null is left out of the serialized object rather than written as null. For
 * example, a piece built with the no-argument constructor writes only the fields whose setters
 * have run.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PieceAsset {
	private Long pkPieId;
	
	private String pieName;
	
	private Long fkPuzId;
	
	private BigDecimal pieX;
	
	private BigDecimal pieY;
	
	private BigDecimal pieWidth;
	
	private BigDecimal pieHeight;
	
	/**
	 * Kept as one String; nothing in this class parses or checks its content.
	 */
	private String pieLinkedPieces;
	
	private BigDecimal pieAngle;
	
	private Boolean pieRotateAllowed;
	
	private Boolean pieMoveAllowed;
	
	private Integer pieShape;
	
	private Integer pieBorderStyle;
	
	private Integer pieType;
	
	private Integer pieWeight;
	
	private Boolean pieRandomPosition;
	
	private Integer pieDepthOrder;
	
	private String pieColor;
	
	private BigDecimal pieAlpha;
	
	private String pieBorderColor;
	
	private Integer pieBorderWeight;
	
	private String piePointCloud;

    /**
     * Lets Jackson create an empty instance before filling it through the setters.
     */
    public PieceAsset() {
    }

    /**
     * The parameter order differs from the field order: piePointCloud comes right after pieShape,
     * and pieBorderWeight comes before pieBorderColor. Positional callers must follow this
     * signature, not the field list, or values of the same type land in the wrong field without
     * any error.
     */
    public PieceAsset(Long pkPieId, String pieName, Long fkPuzId, BigDecimal pieX, BigDecimal pieY, BigDecimal pieWidth, BigDecimal pieHeight, String pieLinkedPieces, BigDecimal pieAngle, Boolean pieRotateAllowed, Boolean pieMoveAllowed, Integer pieShape, String piePointCloud, Integer pieBorderStyle, Integer pieType, Integer pieWeight, Boolean pieRandomPosition, Integer pieDepthOrder, String pieColor, BigDecimal pieAlpha, Integer pieBorderWeight, String pieBorderColor) {
    	this.pkPieId=pkPieId;
    	this.pieName=pieName;
    	this.fkPuzId=fkPuzId;
    	this.pieX=pieX;
    	this.pieY=pieY;
    	this.pieWidth=pieWidth;
    	this.pieHeight=pieHeight;
    	this.pieLinkedPieces=pieLinkedPieces;
    	this.pieAngle=pieAngle;
    	this.pieRotateAllowed=pieRotateAllowed;
    	this.pieMoveAllowed=pieMoveAllowed;
    	this.pieShape=pieShape;
    	this.pieBorderStyle=pieBorderStyle;
    	this.pieType=pieType;
    	this.pieWeight=pieWeight;
    	this.pieRandomPosition=pieRandomPosition;
    	this.pieDepthOrder=pieDepthOrder;
    	this.pieColor=pieColor;
    	this.pieAlpha=pieAlpha;
    	this.pieBorderColor=pieBorderColor;
    	this.pieBorderWeight=pieBorderWeight;
    	this.piePointCloud=piePointCloud;
    }

    /**
     * Written to JSON as "id" because the key is taken from this getter name, not from the field.
     */
    public Long getId() {
        return pkPieId;
    }

    public void setPkPieId(Long pkPieId) {
        this.pkPieId = pkPieId;
    }

    public String getName() {
        return pieName;
    }
    
    public void setPieName(String pieName){
    	this.pieName = pieName;
    }

    /**
     * The lowercase letter right after "get" still yields the key "puzzleId", which does not match
     * the "fkPuzId" name the setter reads.
     */
    public Long getpuzzleId() {
        return fkPuzId;
    }
    
    public void setFkPuzId(Long fkPuzId) {
        this.fkPuzId=fkPuzId;
    }

    /**
     * Exposes pieX under the key "abscissa"; getordinate does the same for pieY as "ordinate".
     */
    public BigDecimal getabscissa() {
        return pieX;
    }

    public void setPieX(BigDecimal pieX){
    	this.pieX = pieX;
    }
    
    public BigDecimal getordinate() {
        return pieY;
    }
    
    public void setPieY(BigDecimal pieY){
    	this.pieY = pieY;
    }

    public BigDecimal getWidth() {
        return pieWidth;
    }
    
    public void setPieWidth(BigDecimal pieWidth){
    	this.pieWidth = pieWidth;
    }

    public BigDecimal getHeight() {
        return pieHeight;
    }

    public void setPieHeight(BigDecimal pieHeight) {
    	this.pieHeight = pieHeight;
    }
    
    public String getLinkedPieces() {
        return pieLinkedPieces;
    }
    
    public void setPieLinkedPieces(String pieLinkedPieces) {
        this.pieLinkedPieces=pieLinkedPieces;
    }

    public BigDecimal getAngle() {
        return pieAngle;
    }

    public void setPieAngle(BigDecimal pieAngle) {
    	this.pieAngle = pieAngle;
    }

    public Boolean getRotateAllowed() {
        return pieRotateAllowed;
    }

    public void setPieRotateAllowed(Boolean pieRotateAllowed){
    	this.pieRotateAllowed = pieRotateAllowed;
    }

    public Boolean getMoveAllowed(){
        return pieMoveAllowed;
    }

    public void setPieMoveAllowed(Boolean pieMoveAllowed){
    	this.pieMoveAllowed = pieMoveAllowed;
    }

    public Integer getShape() {
        return pieShape;
    }

    public void setPieShape(Integer pieShape) {
    	this.pieShape = pieShape;
    }

    public Integer getBorderStyle() {
        return pieBorderStyle;
    }
    
    public void setPieBorderStyle(Integer pieBorderStyle) {
    	this.pieBorderStyle = pieBorderStyle;
    }

    public Integer getType() {
        return pieType;
    }
    
    public void setPieType(Integer pieType) {
    	this.pieType = pieType;
    }
    
    public Integer getWeight() {
        return pieWeight;
    }
    
    public void setPieWeight(Integer pieWeight) {
    	this.pieWeight = pieWeight;
    }

    public Boolean getRandomPosition() {
        return pieRandomPosition;
    }
    
    public void setPieRandomPosition(Boolean pieRandomPosition) {
    	this.pieRandomPosition = pieRandomPosition;
    }

    public Integer getDepthOrder() {
        return pieDepthOrder;
    }

    public void setPieDepthOrder(Integer pieDepthOrder) {
        this.pieDepthOrder = pieDepthOrder;
    }

    public BigDecimal getAlpha() { 
        return pieAlpha;
    }

    public void setPieAlpha(BigDecimal pieAlpha) {
    	this.pieAlpha = pieAlpha;
    }

    public String getColor() {
        return pieColor;
    }
    
    public void setPieColor(String pieColor) {
    	this.pieColor = pieColor;
    }

    public Integer getBorderWeight() {
        return pieBorderWeight;
    }

    public void setPieBorderWeight(Integer pieBorderWeight) {
        this.pieBorderWeight = pieBorderWeight;
    }

    public String getBorderColor() {
        return pieBorderColor;
    }

    public void setPieBorderColor(String pieBorderColor) {
    	this.pieBorderColor = pieBorderColor;
    }

    /**
     * Written as "pointCloud", while input reaches the field through setPiePointCloud as
     * "piePointCloud".
     */
    public String getPointCloud() {
        return piePointCloud;
    }
    
    public void setPiePointCloud(String piePointCloud) {
        this.piePointCloud=piePointCloud;
    }
}
