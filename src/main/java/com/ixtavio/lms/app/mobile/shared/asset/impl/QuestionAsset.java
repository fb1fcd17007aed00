package com.ixtavio.lms.app.mobile.shared.asset.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Representation of a question for the mobile webservice.<br> 
 * We use a {@link JsonInclude} to prevent serialization of null fields by Jackson.
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuestionAsset {
	
    /** The hidden name to use in the SCO **/
    private String queHiddenName;
    
    /** The id of the asset referring to this question **/
    private Long pkAssId;
    
	/** Is the question case sensitive (aka. Are accents and lower cases a real problem?) **/
    private Integer queCaseSensitive;
    
    /** The layout of the question **/
    private Integer queLayout;
    
    /** The percentage of blank space taken by the statement among the total puzzle size **/
    private Integer queStatementProportion;
    
    /** Max number of "Good answers" (ie elements to click) in a CLICKING_GAME **/
    private Integer queMaxNbGoodAnswers;
    
    /** Min number of "Good answers" (ie elements to click) in a CLICKING_GAME **/
    private Integer queMinNbGoodAnswers;
    
    /** Number of answers (ie elements to complete) in a FILLING_BLANK question **/
    private Integer queNbAnswers;
    
    /** The type of the question **/
    private String queType;
    
    /** Value representing the way to display the answers (0 for horizontal, otherwise vertical) **/
    private Integer queUniqueChoice;
    
    /** The question keyboard ie the predefined keyboard to use when user enters data (numbers, alphabet...) **/
    private Integer queKeyboard;
    
    /** The overriding display time for the SCOLA application **/
    private Long assDisplayTime;
    
    /** The id of the course allowed to get the question **/
    private Long assCourseAllowed;
	
	/**
	 * Every field starts as null and stays out of the JSON until a setter gives it a value.
	 */
	public QuestionAsset() {
    }
	
	/**
	 * Arguments are positional and many are Integer, so a swapped pair such as queMaxNbGoodAnswers
	 * and queMinNbGoodAnswers still compiles. The questionType argument fills queType. No hidden
	 * name is taken: queHiddenName stays null, and its key absent from the JSON, until
	 * setQueHiddenName is called. Values are stored as passed with no range check.
	 */
	public QuestionAsset(final Long assId, final Integer queCaseSensitive, final Integer queLayout, final Integer queStatementProportion,
    		final Integer queMaxNbGoodAnswers, final Integer queMinNbGoodAnswers, final Integer queNbAnswers, final String questionType,
    		final Integer queUniqueChoice, final Integer queKeyboard, final Long assDisplayTime, final Long assCourseAllowed) {
    	this.pkAssId=assId;
    	this.queCaseSensitive=queCaseSensitive;
    	this.queLayout = queLayout;
    	this.queStatementProportion = queStatementProportion;
    	this.queMaxNbGoodAnswers=queMaxNbGoodAnswers;
    	this.queMinNbGoodAnswers=queMinNbGoodAnswers;
    	this.queNbAnswers=queNbAnswers;
    	this.queType=questionType;
    	this.queUniqueChoice=queUniqueChoice;
    	this.queKeyboard=queKeyboard;
    	this.assDisplayTime=assDisplayTime;
    	this.assCourseAllowed = assCourseAllowed;
    }
	
    /**
     * 
     * @return Is the question case sensitive (aka. Are accents and lower cases a real problem?)
     */
    public Integer getQueCaseSensitive() {
        // Keys follow the getter names: queCaseSensitive, layout, maxNbGoodAnswer,
        // minNbGoodAnswer, nbAnswer, uniqueChoice, questionType, id, queHiddenName, queKeyboard,
        // assDisplayTime, queStatementProportion and assCourseAllowed. Renaming a getter changes
        // the key the client reads.
        return queCaseSensitive;
    }
    
    /**
     * 
     * @param queCaseSensitive : Is the question case sensitive (aka. Are accents and lower cases a real problem?)
     */
    public void setQueCaseSensitive(final Integer queCaseSensitive) {
    	this.queCaseSensitive = queCaseSensitive;
    }
    
    /**
     * 
     * @return The layout of the question
     */
    public Integer getLayout() {
        return queLayout;
    }
    
    /**
     * 
     * @param queLayout : The layout of the question
     */
    public void setQueLayout(final Integer queLayout) {
        this.queLayout = queLayout;
    }
    
    /**
     * 
     * @return Max number of "Good answers" (ie elements to click) in a CLICKING_GAME
     */
    public Integer getMaxNbGoodAnswer() {
    	// The getter name is singular, so the key is maxNbGoodAnswer although the field is plural;
    	// the same holds for the minimum.
    	return queMaxNbGoodAnswers;
    }
    
    /**
     * 
     * @param queMaxNbGoodAnswers : Max number of "Good answers" (ie elements to click) in a CLICKING_GAME
     */
    public void setQueMaxNbGoodAnswers(final Integer queMaxNbGoodAnswers) {
    	this.queMaxNbGoodAnswers = queMaxNbGoodAnswers;
    }
    
    /**
     * 
     * @return Min number of "Good answers" (ie elements to click) in a CLICKING_GAME
     */
    public Integer getMinNbGoodAnswer() {
    	return queMinNbGoodAnswers;
    }
    
    /**
     * 
     * @param queMinNbGoodAnswers : Min number of "Good answers" (ie elements to click) in a CLICKING_GAME
     */
    public void setQueMinNbGoodAnswers(final Integer queMinNbGoodAnswers) {
    	this.queMinNbGoodAnswers = queMinNbGoodAnswers;
    }
    
    /**
     * 
     * @return The number of answers (ie elements to complete) in a FILLING_BLANK question
     */
    public Integer getNbAnswer() {
    	// The key is nbAnswer, taken from the getter, not the field.
    	return queNbAnswers;
    }
    
    /**
     * 
     * @param queNbAnswers : The number of answers (ie elements to complete) in a FILLING_BLANK question
     */
    public void setQueNbAnswers(final Integer queNbAnswers) {
    	this.queNbAnswers = queNbAnswers;
    }
    
    /**
     * 
     * @return Value representing the way to display the answers (0 for horizontal, otherwise vertical)
     */
    public Integer getUniqueChoice() {
    	return queUniqueChoice;
    }
    
    /**
     * 
     * @param queUniqueChoice : Value representing the way to display the answers (0 for horizontal, otherwise vertical)
     */
    public void setQueUniqueChoice(Integer queUniqueChoice) {
    	// Any value other than 0 gives the vertical layout per the field comment; null leaves the
    	// key out.
    	this.queUniqueChoice = queUniqueChoice;
    }
    
    /**
     * 
     * @return The kind of the question
     */
    public String getQuestionType() {
        // The key is questionType, while the field and setter use queType.
        return queType;
    }
    
    /**
     * 
     * @param queType : The kind of the question
     */
    public void setQueType(String queType) {
        this.queType = queType;
    }
    
    /**
     * 
     * @return The id of the asset referring to this question
     */
    public Long getId() {
        // The getter is getId against setPkAssId, so the key is id, not pkAssId.
        return pkAssId;
    }
    
    /**
     * 
     * @param pkAssId : The id of the asset referring to this question
     */
    public void setPkAssId(Long pkAssId) {
        this.pkAssId=pkAssId;
    }
    
    /**
     * 
     * @return the hidden name to use in the SCO.
     */
    public String getQueHiddenName() {
        return queHiddenName;
    }
    
    /**
     * 
     * @param queHiddenName : The hidden name to use in the SCO
     */
    public void setQueHiddenName(String queHiddenName) {
        this.queHiddenName=queHiddenName;
    }
    
    /**
     * 
     * @return The question keyboard ie the predefined keyboard to use when user enters data (numbers, alphabet...)
     */
    public Integer getQueKeyboard() {
        return queKeyboard;
    }
    
    /**
     * 
     * @param queKeyboard : The question keyboard ie the predefined keyboard to use when user enters data (numbers, alphabet...) 
     */
    public void setQueKeyboard(Integer queKeyboard) {
        this.queKeyboard=queKeyboard;
    }
    
    /**
     * 
     * @return the overriding display time for the SCOLA application 
     */
    public Long getAssDisplayTime() {
        return assDisplayTime;
    }
    
    /**
     * 
     * @param assDisplayTime : the overriding display time for the SCOLA application
     */
    public void setAssDisplayTime(Long assDisplayTime){
        this.assDisplayTime=assDisplayTime;
    }
    
    /**
     * 
     * @return The percentage of blank space taken by the statement among the total puzzle size
     */
    public Integer getQueStatementProportion() {
        return queStatementProportion;
    }
    
    /**
     * 
     * @param queStatementProportion : The percentage of blank space taken by the statement among the total puzzle size
     */
    public void setQueStatementProportion(Integer queStatementProportion) {
        // Stored as given; nothing here keeps the percentage within 0 to 100.
        this.queStatementProportion = queStatementProportion;
    }
    
    /**
     * 
     * @return The id of the course allowed to get the question
     */
    public Long getAssCourseAllowed() {
        return assCourseAllowed;
    }
    
    /**
     * 
     * @param assCourseAllowed : The id of the course allowed to get the question
     */
    public void setAssCourseAllowed(Long assCourseAllowed) {
        this.assCourseAllowed = assCourseAllowed;
    }

    @Override
    public String toString() {
        // queHiddenName is printed even though the constructor never sets it, so it reads 'null'
        // for assets built that way until the setter runs. String fields are wrapped in single
        // quotes.
        return "QuestionAsset{" +
                "pkAssId=" + pkAssId +
                ", queCaseSensitive=" + queCaseSensitive +
                ", queLayout=" + queLayout +
                ", queStatementProportion=" + queStatementProportion +
                ", queMaxNbGoodAnswers=" + queMaxNbGoodAnswers +
                ", queMinNbGoodAnswers=" + queMinNbGoodAnswers +
                ", queNbAnswers=" + queNbAnswers +
                ", queType='" + queType + '\'' +
                ", queHiddenName='" + queHiddenName + '\'' +
                ", queUniqueChoice=" + queUniqueChoice +
                ", queKeyboard=" + queKeyboard +
                ", assDisplayTime=" + assDisplayTime +
                ", assCourseAllowed=" + assCourseAllowed +
                '}';
    }
}
