package com.ixtavio.lms.app.mobile.shared.asset.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.sql.Timestamp;

/**
 * Flat transfer object for one resource. Every field is boxed, so "not set" is null, and NON_NULL
 * drops such fields from Jackson output instead of writing null. Jackson takes output keys from
 * getters and input keys from setters, and several pairs below differ, so the JSON this class
 * writes and the JSON it accepts use different keys for those fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceAsset {

    /**
     * The id of the resource.
     */
    private Long id;

    /**
     * The name of the resource.
     */
    private String name;

    /**
     * The resource is published.
     */
    private Boolean resPublished;

    /**
     * The html text of the resource.
     */
    private String resText;

    /**
     * The format of the resource.
     */
    private String format;

    /**
     * The UID of the resource.
     */
    private String uid;

    /**
     * The ID of the answer linked to the resource.
     */
    private Long fkAnsId;

    /**
     * The ID of the correct feedback linked to the resource.
     */
    private Long fkCorrectFeedbackId;

    /**
     * The ID of the course linked to the resource.
     */
    private Long fkCouId;

    /**
     * The ID of the exercise linked to the resource.
     */
    private Long fkExeId;

    /**
     * The ID of the puzzle linked to the resource.
     */
    private Long fkPuzId;

    /**
     * The ID of the piece linked to the resource.
     */
    private Long fkPieId;

    /**
     * The ID of the incorrect feedback linked to the resource.
     */
    private Long fkIncorrectFeedbackId;

    /**
     * The ID of the statement (or question) linked to the resource.
     */
    private Long fkStatementId;

    /**
     * The order of the resource.
     */
    private Long resOrder;

    /**
     * The size of the resource.
     */
    private Long resSize;

    /**
     * The uploader of the resource.
     */
    private String resUploader;

    /**
     * The preference of the vertical align within the resource.
     */
    private String resVerticalalign;

    /**
     * The language of the resource.
     */
    private String resLanguage;

    /**
     * The version of the resource.
     */
    private Long resVersion;

    /**
     * The ID of the repository linked to the resource.
     */
    private Long fkRepId;

    /**
     * The author of the resource.
     */
    private String resAuthor;

    /**
     * The license of the resource.
     */
    private String resLicense;

    /**
     * The source URL of the resource.
     */
    private String resSourceUrl;

    /**
     * The creation date of the resource.
     */
    private Timestamp resCreateDate;

    /**
     * Unlike every other field this one is protected, so subclasses and classes in this package
     * can write it directly without the setter. A Byte holds only -128 to 127, so any wider value
     * must be narrowed before it reaches this field.
     */
    protected Byte resMaster;

    /**
     * The stretch preference of the resource.
     */
    private String resStretch;


    /**
     * the default constructor of the Resource class.
     */
    public ResourceAsset() {
    }

    /**
     * the constructor with all fields.
     *
     * @param id the Id of the resource.
     * @param name the name of the resource.
     * @param resPublished the resource is published.
     * @param resText the html text of the resource.
     * @param format the format of the resource.
     * @param uid the UID of the resource.
     * @param fkAnsId the ID of the answer linked to the resource.
     * @param fkCorrectFeedbackId the ID of the correct feedback linked to the resource.
     * @param fkCouId the ID of the course linked to the resource.
     * @param fkExeId the ID of the exercise linked to the resource.
     * @param fkPuzId the ID of the puzzle linked to the resource.
     * @param fkPieId the ID of the piece linked to the resource.
     * @param fkIncorrectFeedbackId the ID of the incorrect feedback linked to the resource.
     * @param fkStatementId the ID of the question linked to the resource.
     * @param resOrder the order of the resource.
     * @param resSize the size of the resource.
     * @param resUploader the uploader of the resource.
     * @param resVerticalalign the preference of the vertical align within the resource.
     * @param resLanguage the language of the resource.
     * @param resVersion the version of the resource.
     * @param fkRepId the ID of the repository linked to the resource.
     * @param resAuthor the author of the resource.
     * @param resLicense the license of the resource.
     * @param resSourceUrl the source URL of the resource.
     * @param resCreateDate the creation date of the resource.
     * @param resMaster the resource master of the resource.
     * @param resStretch the stretch preference of the resource.
     */
    public ResourceAsset(Long id, String name, Boolean resPublished, String resText, String format,
                         String uid, Long fkAnsId, Long fkCorrectFeedbackId, Long fkCouId, Long fkExeId,
                         Long fkPuzId, Long fkPieId, Long fkIncorrectFeedbackId, Long fkStatementId, Long resOrder,
                         Long resSize, String resUploader, String resVerticalalign, String resLanguage, Long resVersion,
                         Long fkRepId, String resAuthor, String resLicense, String resSourceUrl,
                         Timestamp resCreateDate, Byte resMaster, String resStretch) {
        // Arguments are stored as given, with no checks; a null is kept and simply left out of the
        // JSON. Parameters fkAnsId through resSize are ten consecutive Longs, so swapping two of
        // them still compiles and silently misassigns both fields.
        this.id = id;
        this.name = name;
        this.resPublished = resPublished;
        this.resText = resText;
        this.format = format;
        this.uid = uid;
        this.fkAnsId = fkAnsId;
        this.fkCorrectFeedbackId = fkCorrectFeedbackId;
        this.fkCouId = fkCouId;
        this.fkExeId = fkExeId;
        this.fkPuzId = fkPuzId;
        this.fkPieId = fkPieId;
        this.fkIncorrectFeedbackId = fkIncorrectFeedbackId;
        this.fkStatementId = fkStatementId;
        this.resOrder = resOrder;
        this.resSize = resSize;
        this.resUploader = resUploader;
        this.resVerticalalign = resVerticalalign;
        this.resLanguage = resLanguage;
        this.resVersion = resVersion;
        this.fkRepId = fkRepId;
        this.resAuthor = resAuthor;
        this.resLicense = resLicense;
        this.resSourceUrl = resSourceUrl;
        // The Timestamp is stored, not copied. Later changes to the caller's object therefore show
        // through here and through getResCreateDate.
        this.resCreateDate = resCreateDate;
        this.resMaster = resMaster;
        this.resStretch = resStretch;
    }

    /**
     * get the id.
     *
     * @return the id.
     */
    public Long getId() {
        // Written as "id", but the matching setter is setPkResId, so input must use "pkResId".
        // Jackson fails on an unrecognised key by default, so output from this class cannot be
        // read back into it unchanged unless the mapper ignores unknown properties.
        return id;
    }

    /**
     * set the Primary key.
     *
     * @param id the Primary key.
     */
    public void setPkResId(final Long id) {
        this.id = id;
    }

    /**
     * get the name of the resource.
     *
     * @return the name of the resource.
     */
    public String getName() {
        // Written as "name", read from "resName".
        return name;
    }

    /**
     * set the name of the ressource.
     *
     * @param name the name of the ressource.
     */
    public void setResName(final String name) {
        this.name = name;
    }

    /**
     * get the status of the resource.
     *
     * @return the status of the resource.
     */
    public Boolean getResPublished() {
        // Three-valued: null means unknown and is omitted from the output, which is distinct from
        // false.
        return resPublished;
    }

    /**
     * set the status of the ressource.
     *
     * @param resPublished the status of the ressource.
     */
    public void setResPublished(final Boolean resPublished) {
        this.resPublished = resPublished;
    }

    /**
     * get the html text of the ressource.
     *
     * @return the html text of the ressource.
     */
    public String getText() {
        // Written as "text", read from "resText".
        return resText;
    }

    /**
     * set the html text of the ressource.
     *
     * @param resText the html text of the ressource.
     */
    public void setResText(final String resText) {
        this.resText = resText;
    }

    /**
     * get the format of the ressource.
     *
     * @return the format of the ressource.
     */
    public String getFormat() {
        // Written as "format", read from "resType".
        return format;
    }

    /**
     * set the format of the ressource.
     *
     * @param format the format of the ressource.
     */
    public void setResType(final String format) {
        this.format = format;
    }

    /**
     * get the UID of the ressource.
     *
     * @return the UID of the ressource.
     */
    public String getUid() {
        // Written as "uid", read from "resCmskey".
        return uid;
    }

    /**
     * set the UID of the ressource.
     *
     * @param uid the UID of the ressource.
     */
    public void setResCmskey(final String uid) {
        this.uid = uid;
    }

    /**
     * get the ID of the answer linked to the ressource.
     *
     * @return the ID of the answer linked to the ressource.
     */
    public Long getAnswerId() {
        // Written as "answerId", read from "fkAnsId".
        return fkAnsId;
    }

    /**
     * set the ID of the answer linked to the ressource.
     *
     * @param fkAnsId the ID of the answer linked to the ressource.
     */
    public void setFkAnsId(final Long fkAnsId) {
        this.fkAnsId = fkAnsId;
    }

    /**
     * get the ID of the correct feedback linked to the ressource.
     *
     * @return the ID of the correct feedback linked to the ressource.
     */
    public Long getFkCorrectFeedbackId() {
        return fkCorrectFeedbackId;
    }

    /**
     * set the ID of the correct feedback linked to the ressource.
     *
     * @param fkCorrectFeedbackId the ID of the correct feedback linked to the ressource.
     */
    public void setFkCorrectFeedbackId(final Long fkCorrectFeedbackId) {
        this.fkCorrectFeedbackId = fkCorrectFeedbackId;
    }

    /**
     * get the ID of the course linked to the resource.
     *
     * @return the ID of the course linked to the resource.
     */
    public Long getFkCouId() {
        return fkCouId;
    }

    /**
     * set the ID of the course linked to the ressource.
     *
     * @param fkCouId the ID of the course linked to the ressource.
     */
    public void setFkCouId(final Long fkCouId) {
        this.fkCouId = fkCouId;
    }

    /**
     * get the ID of the exercise linked to the resource.
     *
     * @return the ID of the exercise linked to the resource.
     */
    public Long getFkExeId() {
        return fkExeId;
    }

    /**
     * set the ID of the exercise linked to the ressource.
     *
     * @param fkExeId the ID of the exercise linked to the ressource.
     */
    public void setFkExeId(final Long fkExeId) {
        this.fkExeId = fkExeId;
    }

    /**
     * get the ID of the puzzle linked to the resource.
     *
     * @return the ID of the puzzle linked to the resource.
     */
    public Long getPuzzleId() {
        // Written as "puzzleId", read from "fkPuzId".
        return fkPuzId;
    }

    /**
     * set the ID of the puzzle linked to the ressource.
     *
     * @param fkPuzId the ID of the puzzle linked to the ressource.
     */
    public void setFkPuzId(final Long fkPuzId) {
        this.fkPuzId = fkPuzId;
    }

    /**
     * get the ID of the piece linked to the resource.
     *
     * @return the ID of the piece linked to the resource.
     */
    public Long getPieceId() {
        // Written as "pieceId", read from "fkPieId".
        return fkPieId;
    }

    /**
     * set the ID of the piece linked to the ressource.
     *
     * @param fkPieId the ID of the piece linked to the ressource.
     */
    public void setFkPieId(final Long fkPieId) {
        this.fkPieId = fkPieId;
    }

    /**
     * get the ID of the incorrect feedback linked to the resource.
     *
     * @return the ID of the incorrect feedback linked to the resource.
     */
    public Long getFkIncorrectFeedbackId() {
        return fkIncorrectFeedbackId;
    }

    /**
     * set the ID of the incorrect feedback linked to the resource.
     *
     * @param fkIncorrectFeedbackId the ID of the incorrect feedback linked to the resource.
     */
    public void setFkIncorrectFeedbackId(final Long fkIncorrectFeedbackId) {
        this.fkIncorrectFeedbackId = fkIncorrectFeedbackId;
    }

    /**
     * get the ID of the question linked to the resource.
     *
     * @return the ID of the question linked to the resource.
     */
    public Long getQuestionId() {
        // Written as "questionId", read from "fkStatementId".
        return fkStatementId;
    }

    /**
     * set the ID of the question linked to the ressource.
     *
     * @param fkStatementId the ID of the question linked to the ressource.
     */
    public void setFkStatementId(final Long fkStatementId) {
        this.fkStatementId = fkStatementId;
    }

    /**
     * get the order of the ressource.
     *
     * @return the order of the ressource.
     */
    public Long getResOrder() {
        return resOrder;
    }

    /**
     * set the order of the ressource.
     *
     * @param resOrder the order of the ressource.
     */
    public void setResOrder(final Long resOrder) {
        this.resOrder = resOrder;
    }

    /**
     * get the size of the ressource.
     *
     * @return the size of the ressource.
     */
    public Long getResSize() {
        return resSize;
    }

    /**
     * set the size of the ressource.
     *
     * @param resSize the size of the ressource.
     */
    public void setResSize(final Long resSize) {
        this.resSize = resSize;
    }

    /**
     * get the uploader of the ressource.
     *
     * @return the uploader of the ressource.
     */
    public String getResUploader() {
        return resUploader;
    }

    /**
     * set the uploader of the ressource.
     *
     * @param resUploader the uploader of the ressource.
     */
    public void setResUploader(final String resUploader) {
        this.resUploader = resUploader;
    }

    /**
     * get the preference of the vertical align within the ressource.
     *
     * @return the preference of the vertical align within the ressource.
     */
    public String getValign() {
        // Written as "valign", read from "resVerticalalign".
        return resVerticalalign;
    }

    /**
     * set the preference of the vertical align within the ressource.
     *
     * @param resVerticalalign the preference of the vertical align within the ressource.
     */
    public void setResVerticalalign(final String resVerticalalign) {
        this.resVerticalalign = resVerticalalign;
    }

    /**
     * get the langauge.
     *
     * @return the language.
     */
    public String getResLanguage() {
        return resLanguage;
    }

    /**
     * set the langauge.
     *
     * @param resLanguage the language.
     */
    public void setResLanguage(final String resLanguage) {
        this.resLanguage = resLanguage;
    }

    /**
     * get the version.
     *
     * @return the version.
     */
    public Long getResVersion() {
        return resVersion;
    }

    /**
     * set the version.
     *
     * @param resVersion the version.
     */
    public void setResVersion(final Long resVersion) {
        this.resVersion = resVersion;
    }

    /**
     * get the ID of the repository linked to the ressource.
     *
     * @return the ID of the repository linked to the ressource.
     */
    public Long getRepositorieID() {
        // Jackson lowercases only the leading capital of the getter name, so the key written is
        // "repositorieID" with the trailing capitals kept. Input uses "fkRepId".
        return fkRepId;
    }

    /**
     * set the ID of the repository linked to the ressource.
     *
     * @param fkRepId the ID of the repository linked to the ressource.
     */
    public void setFkRepId(final Long fkRepId) {
        this.fkRepId = fkRepId;
    }

    /**
     * get the author of the ressource.
     *
     * @return the author of the ressource.
     */
    public String getResAuthor() {
        return resAuthor;
    }

    /**
     * set the author of the ressource.
     *
     * @param resAuthor the author of the ressource.
     */
    public void setResAuthor(final String resAuthor) {
        this.resAuthor = resAuthor;
    }

    /**
     * get the license of the ressource.
     *
     * @return the license of the ressource.
     */
    public String getResLicense() {
        return resLicense;
    }

    /**
     * set the license of the ressource.
     *
     * @param resLicense the license of the ressource.
     */
    public void setResLicense(final String resLicense) {
        this.resLicense = resLicense;
    }

    /**
     * get the source URL of the ressource.
     *
     * @return the source URL of the ressource.
     */
    public String getUrl() {
        // Written as "url", read from "resSourceUrl".
        return resSourceUrl;
    }

    /**
     * set the source URL of the ressource.
     *
     * @param resSourceUrl the source URL of the ressource.
     */
    public void setResSourceUrl(final String resSourceUrl) {
        this.resSourceUrl = resSourceUrl;
    }

    /**
     * get the creation date of the ressource.
     *
     * @return the creation date of the ressource.
     */
    public Timestamp getResCreateDate() {
        // With Jackson's default date settings a Timestamp is written as epoch milliseconds. For
        // example, a Timestamp one second after the epoch becomes the number 1000.
        return resCreateDate;
    }

    /**
     * set the creation date of the ressource.
     *
     * @param resCreateDate the creation date of the ressource.
     */
    public void setResCreateDate(final Timestamp resCreateDate) {
        this.resCreateDate = resCreateDate;
    }

    /**
     * get the resource master of the ressource.
     *
     * @return the resource master of the ressource.
     */
    public Byte getResMaster() {
        return resMaster;
    }

    /**
     * set the resource master of the ressource.
     *
     * @param resMaster the resource master of the ressource.
     */
    public void setResMaster(final Byte resMaster) {
        // Setting null removes "resMaster" from the JSON output rather than writing a zero.
        this.resMaster = resMaster;
    }

    /**
     * get the stretch preference of the ressource.
     *
     * @return the stretch preference of the ressource.
     */
    public String getResStretch() {
        return resStretch;
    }

    /**
     * set the stretch preference of the ressource.
     *
     * @param resStretch the stretch preference of the ressource.
     */
    public void setResStretch(final String resStretch) {
        this.resStretch = resStretch;
    }

    @Override
    public String toString() {
        // Debug text only; Jackson does not use it. Every field is printed, including the full
        // HTML in resText and the URL. String fields are wrapped in single quotes even when null,
        // so an empty instance prints name='null', while Long fields print bare, as id=null.
        return "ResourceAsset{" + "id=" + id + ", name='" + name + '\'' + ", resPublished=" + resPublished + ", resText=" +
                "'" + resText + '\'' + ", format='" + format + '\'' + ", uid='" + uid + '\'' + ", fkAnsId=" + fkAnsId
                + ", fkCorrectFeedbackId=" + fkCorrectFeedbackId + ", fkCouId=" + fkCouId + ", fkExeId=" + fkExeId +
                ", fkPuzId=" + fkPuzId + ", fkPieId=" + fkPieId + ", fkIncorrectFeedbackId=" + fkIncorrectFeedbackId +
                ", fkStatementId=" + fkStatementId + ", resOrder=" + resOrder + ", resSize=" + resSize + ", resUploader"
                + "=" + '\'' + resUploader + '\'' + ", resVerticalalign='" + resVerticalalign + '\'' + ", resLanguage"
                + "=" + '\'' + resLanguage + '\'' + ", resVersion=" + resVersion + ", fkRepId=" + fkRepId + ", " +
                "resAuthor" + "=" + '\'' + resAuthor + '\'' + ", resLicense='" + resLicense + '\'' + ", resSourceUrl=" +
                "'" + resSourceUrl + '\'' + ", resCreateDate=" + resCreateDate + ", resMaster=" + resMaster + ", " +
                "resStretch='" + resStretch + '\'' + '}';
    }
}
