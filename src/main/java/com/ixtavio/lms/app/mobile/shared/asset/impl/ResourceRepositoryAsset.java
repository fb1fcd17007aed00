package com.ixtavio.lms.app.mobile.shared.asset.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Unlike ResourceAsset, every getter and setter here shares one name, so the JSON keys written and
 * read are the same. NON_NULL omits any field that is still null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceRepositoryAsset {

    /**
     * The id of the record.
     */
    private Long pkRepId;

    /**
     * The download URL without encryption of the ressource.
     */
    private String repDownloadWithoutEncryptionUrl;

    /**
     * The name of the ressource.
     */
    private String repName;

    /**
     * The type of the ressource.
     */
    private String repType;

    /**
     * The download URL with encryption of the ressource.
     */
    private String repDownloadWithEncryptionUrl;

    /**
     * The upload URL of the ressource.
     */
    private String repUploadUrl;

    /**
     * the permission of reading.
     */
    private Boolean repReadPermission;

    /**
     * The permission of writting.
     */
    private Boolean repWritePermission;

    /**
     * Jackson's default binding creates the object through this no-argument constructor and then
     * fills it through the setters. Removing it breaks deserialisation.
     */
    public ResourceRepositoryAsset() {
        //Default constructor
    }

    /**
     * The constructor with every params.
     * @param pkRepId The id of the record.
     * @param repName The name of the ressource.
     * @param repType The type of the ressource.
     * @param repDownloadWithEncryptionUrl The download URL with encryption of the ressource.
     * @param repDownloadWithoutEncryptionUrl The download URL without encryption of the ressource.
     * @param repUploadUrl The upload URL of the ressource.
     * @param repReadPermission the permission of reading.
     * @param repWritePermission The permission of writting.
     */
    public ResourceRepositoryAsset(Long pkRepId, String repName, String repType, String repDownloadWithEncryptionUrl,
                                   String repDownloadWithoutEncryptionUrl, String repUploadUrl,
                                   Boolean repReadPermission, Boolean repWritePermission) {
        // The parameter order differs from the field declaration order: the encrypted download URL
        // comes before the unencrypted one. Both are Strings, so swapping them compiles and
        // silently exchanges the two URLs.
        this.pkRepId = pkRepId;
        this.repName = repName;
        this.repType = repType;
        this.repDownloadWithEncryptionUrl = repDownloadWithEncryptionUrl;
        this.repDownloadWithoutEncryptionUrl = repDownloadWithoutEncryptionUrl;
        this.repUploadUrl = repUploadUrl;
        // The permissions are Boolean, not boolean, so null (unknown) stays distinct from false
        // and is left out of the output.
        this.repReadPermission = repReadPermission;
        this.repWritePermission = repWritePermission;
    }

    /**
     * The constructor with the id and the download URL without encryption only.
     * @param pkRepId The id of the record.
     * @param repDownloadWithoutEncryptionUrl The download URL without encryption of the ressource.
     */
    public ResourceRepositoryAsset(Long pkRepId, String repDownloadWithoutEncryptionUrl) {
        // All other fields stay null. Serialising an object built here therefore yields only
        // pkRepId and repDownloadWithoutEncryptionUrl.
        this.pkRepId = pkRepId;
        this.repDownloadWithoutEncryptionUrl = repDownloadWithoutEncryptionUrl;
    }

    /**
     * Get the Primake Key in the DB.
     * @return the id in the Primary Key in the DB.
     */
    public Long getPkRepId() {
        return pkRepId;
    }

    /**
     * Set the Primake Key in the DB.
     * @param pkRepId the Primake Key in the DB.
     */
    public void setPkRepId(final Long pkRepId) {
        this.pkRepId = pkRepId;
    }

    /**
     * get the name of the ressource.
     * @return the name of the ressource.
     */
    public String getRepName() {
        return repName;
    }

    /**
     * set the name of the ressource.
     * @param repName the name of the ressource.
     */
    public void setRepName(final String repName) {
        this.repName = repName;
    }

    /**
     * get the type of the ressource.
     * @return the type of the ressource.
     */
    public String getRepType() {
        return repType;
    }

    /**
     * set the type of the ressource.
     * @param repType the type of the ressource.
     */
    public void setRepType(final String repType) {
        this.repType = repType;
    }

    /**
     * get the download URL with encryption of the ressource.
     * @return the download URL with encryption of the ressource.
     */
    public String getRepDownloadWithEncryptionUrl() {
        return repDownloadWithEncryptionUrl;
    }

    /**
     * set the download URL with encryption of the ressource.
     * @param repDownloadWithEncryptionUrl the download URL with encryption of the ressource.
     */
    public void setRepDownloadWithEncryptionUrl(final String repDownloadWithEncryptionUrl) {
        this.repDownloadWithEncryptionUrl = repDownloadWithEncryptionUrl;
    }

    /**
     * get the download URL without encryption of the ressource.
     * @return the download URL without encryption of the ressource.
     */
    public String getRepDownloadWithoutEncryptionUrl() {
        return repDownloadWithoutEncryptionUrl;
    }

    /**
     * set the download URL without encryption of the ressource.
     * @param repDownloadWithoutEncryptionUrl the download URL without encryption of the ressource.
     */
    public void setRepDownloadWithoutEncryptionUrl(final String repDownloadWithoutEncryptionUrl) {
        this.repDownloadWithoutEncryptionUrl = repDownloadWithoutEncryptionUrl;
    }

    /**
     * get the upload URL of the ressource.
     * @return the upload URL of the ressource.
     */
    public String getRepUploadUrl() {
        return repUploadUrl;
    }

    /**
     * set the upload URL of the ressource.
     * @param repUploadUrl the upload URL of the ressource.
     */
    public void setRepUploadUrl(final String repUploadUrl) {
        this.repUploadUrl = repUploadUrl;
    }

    /**
     * get the permission of reading.
     * @return  the permission of reading.
     */
    public Boolean getRepReadPermission() {
        return repReadPermission;
    }

    /**
     * set the permission of reading.
     * @param repReadPermission the permission of reading.
     */
    public void setRepReadPermission(final Boolean repReadPermission) {
        this.repReadPermission = repReadPermission;
    }

    /**
     * get the permission of writting.
     * @return the permission of writting.
     */
    public Boolean getRepWritePermission() {
        return repWritePermission;
    }

    /**
     * set the permission of writting.
     * @param repWritePermission  the permission of writting.
     */
    public void setRepWritePermission(final Boolean repWritePermission) {
        this.repWritePermission = repWritePermission;
    }
}
