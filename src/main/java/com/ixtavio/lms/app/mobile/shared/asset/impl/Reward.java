package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * This class has no NON_NULL, so Jackson writes unset fields as explicit nulls. Every field is
 * boxed, and unboxing a null getter result into int or long throws NullPointerException.
 */
public class Reward {

    private Long pkRewId;
    private Integer rewType;
    private Integer rewNumber;
    private Integer rewPercent;
    private Long fkFolId;
    private Long fkCouId;

    /**
     * Jackson's default binding needs this no-argument constructor to create the object before
     * calling the setters.
     */
    public Reward() {
        // Default constructor
    }

    /**
     * constructor with all parameters.
     * @param pkRewId the id of the Reward Line
     * @param rewType the type of reward
     * @param rewNumber the number of reward
     * @param rewPercent the percent of reward
     * @param fkFolId the foreign key to a folder
     * @param fkCouId the foreign key to a course
     */
    public Reward(final Long pkRewId, final Integer rewType, final Integer rewNumber, final Integer rewPercent,
                  final Long fkFolId, final Long fkCouId) {
        this.pkRewId = pkRewId;
        this.rewType = rewType;
        this.rewNumber = rewNumber;
        this.rewPercent = rewPercent;
        this.fkFolId = fkFolId;
        this.fkCouId = fkCouId;
    }

    public Long getPkRewId() {
        return pkRewId;
    }

    public void setPkRewId(final Long pkRewId) {
        this.pkRewId = pkRewId;
    }

    public Integer getRewType() {
        return rewType;
    }

    public void setRewType(final Integer rewType) {
        this.rewType = rewType;
    }

    public Integer getRewNumber() {
        return rewNumber;
    }

    public void setRewNumber(final Integer rewNumber) {
        this.rewNumber = rewNumber;
    }

    public Integer getRewPercent() {
        return rewPercent;
    }

    public void setRewPercent(final Integer rewPercent) {
        this.rewPercent = rewPercent;
    }

    public Long getFkFolId() {
        return fkFolId;
    }

    public void setFkFolId(final Long fkFolId) {
        this.fkFolId = fkFolId;
    }

    public Long getFkCouId() {
        return fkCouId;
    }

    public void setFkCouId(final Long fkCouId) {
        this.fkCouId = fkCouId;
    }
}
