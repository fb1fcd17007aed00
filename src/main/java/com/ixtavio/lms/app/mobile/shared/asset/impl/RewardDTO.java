package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * Reward record where the single rewPercent of Reward becomes a draw mode plus a lower and an
 * upper percent bound, each paired with an Integer operator code. Nothing here validates the codes
 * or checks that the lower bound is below the upper, so callers decide what the values mean. There
 * is no NON_NULL, so nulls are serialised.
 */
public class RewardDTO {

    private Long pkRewId;
    private Integer rewType;
    private Integer rewNumber;
    private Integer rewDrawMode;
    private Long fkFolId;
    private Long fkCouId;
    private Integer rewInfPercent;
    private Integer rewInfPercentOp;
    private Integer rewSupPercent;
    private Integer rewSupPercentOp;

    public RewardDTO() {
        // Default constructor
    }

    /**
     * Reward with all parameters.
     * @param pkRewId the id of the reward instance in DB
     * @param rewType The type of the reward
     * @param rewNumber the number of reward
     * @param rewDrawMode the draw mode of reward
     * @param fkFolId the foreign key to a folder
     * @param fkCouId the foreign keo to a certain course
     * @param rewInfPercent the lower limit of the drawing
     * @param rewInfPercentOp the lower limit operator of the drawing
     * @param rewSupPercent the upper limit of the drawing
     * @param rewSupPercentOp the upper limit operator of the drawing
     */
    public RewardDTO(final Long pkRewId, final Integer rewType, final Integer rewNumber, final Integer rewDrawMode,
                     final Long fkFolId, final Long fkCouId, final Integer rewInfPercent,
                     final Integer rewInfPercentOp, final Integer rewSupPercent, final Integer rewSupPercentOp) {
        // The last four parameters are consecutive Integers that alternate bound and operator.
        // Swapping a bound with its operator compiles and stores the wrong value in each field.
        this.pkRewId = pkRewId;
        this.rewType = rewType;
        this.rewNumber = rewNumber;
        this.rewDrawMode = rewDrawMode;
        this.fkFolId = fkFolId;
        this.fkCouId = fkCouId;
        this.rewInfPercent = rewInfPercent;
        this.rewInfPercentOp = rewInfPercentOp;
        this.rewSupPercent = rewSupPercent;
        this.rewSupPercentOp = rewSupPercentOp;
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

    public Integer getRewDrawMode() {
        return rewDrawMode;
    }

    public void setRewDrawMode(final Integer rewDrawMode) {
        this.rewDrawMode = rewDrawMode;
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

    public Integer getRewInfPercent() {
        return rewInfPercent;
    }

    public void setRewInfPercent(final Integer rewInfPercent) {
        this.rewInfPercent = rewInfPercent;
    }

    public Integer getRewInfPercentOp() {
        return rewInfPercentOp;
    }

    public void setRewInfPercentOp(final Integer rewInfPercentOp) {
        this.rewInfPercentOp = rewInfPercentOp;
    }

    public Integer getRewSupPercent() {
        return rewSupPercent;
    }

    public void setRewSupPercent(final Integer rewSupPercent) {
        this.rewSupPercent = rewSupPercent;
    }

    public Integer getRewSupPercentOp() {
        return rewSupPercentOp;
    }

    public void setRewSupPercentOp(final Integer rewSupPercentOp) {
        this.rewSupPercentOp = rewSupPercentOp;
    }
}
