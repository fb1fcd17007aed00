package com.ixtavio.lms.app.mobile.shared.asset.impl;

/**
 * One scheduled task linking a student, a course and an asset, with a position and two display
 * times. All values are stored as given, with no unit conversion or range check, and every field
 * may be null.
 */
public class ScheduleAsset {

    /**
     * The id of the schedule.
     */
    private Long pkTskId;

    /**
     * The ID of the Asset linked to the scheduling.
     */
    private Long fkAssId;

    /**
     * The order in the schedule of a task.
     */
    private Long tskOrder;

    /**
     * The time needed to display the title.
     */
    private Long tskLabelDisplayTime;

    /**
     * The ID of the student made the scheduling.
     */
    private Long fkStuId;

    /**
     * The ID of the course linked to the scheduling.
     */
    private Long fkCouId;

    /**
     * The time needed to display the asset.
     */
    private Long assDisplayTime;

    /**
     * The annotation only silences the unused warning. Jackson's default binding needs this
     * no-argument constructor and the setters below, so removing them breaks deserialisation even
     * if no direct call exists.
     */
    @SuppressWarnings("unused")
    public ScheduleAsset() {
        //Default Constructor
    }

    /**
     * The constructor with all fields of the ScheduleAsset class.
     * @param pkTskId the pkTskId field
     * @param fkAssId the fkAssId field
     * @param tskOrder the tskOrder field
     * @param tskLabelDisplayTime the tskLabelDisplayTime field
     * @param fkStuId the fkStuId field
     * @param fkCouId the fkCouId field
     * @param assDisplayTime the assDisplayTime field
     */
    public ScheduleAsset(final Long pkTskId, final Long fkAssId, final Long tskOrder,
                         final Long tskLabelDisplayTime, final Long fkStuId, final Long fkCouId,
                         final Long assDisplayTime) {
        // Seven Long parameters in a row, so a misordered call compiles and silently stores values
        // in the wrong fields.
        this.pkTskId = pkTskId;
        this.fkAssId = fkAssId;
        this.tskOrder = tskOrder;
        this.tskLabelDisplayTime = tskLabelDisplayTime;
        this.fkStuId = fkStuId;
        this.fkCouId = fkCouId;
        this.assDisplayTime = assDisplayTime;
    }

    public Long getAssDisplayTime() {
        return assDisplayTime;
    }

    @SuppressWarnings("unused")
    public void setAssDisplayTime(final Long assDisplayTime) {
        this.assDisplayTime = assDisplayTime;
    }

    public Long getPkTskId() {
        return pkTskId;
    }

    @SuppressWarnings("unused")
    public void setPkTskId(final Long pkTskId) {
        this.pkTskId = pkTskId;
    }

    public Long getFkAssId() {
        return fkAssId;
    }

    @SuppressWarnings("unused")
    public void setFkAssId(final Long fkAssId) {
        this.fkAssId = fkAssId;
    }

    public Long getTskOrder() {
        return tskOrder;
    }

    @SuppressWarnings("unused")
    public void setTskOrder(final Long tskOrder) {
        this.tskOrder = tskOrder;
    }

    public Long getTskLabelDisplayTime() {
        return tskLabelDisplayTime;
    }

    @SuppressWarnings("unused")
    public void setTskLabelDisplayTime(final Long tskLabelDisplayTime) {
        this.tskLabelDisplayTime = tskLabelDisplayTime;
    }

    public Long getFkStuId() {
        return fkStuId;
    }

    @SuppressWarnings("unused")
    public void setFkStuId(final Long fkStuId) {
        this.fkStuId = fkStuId;
    }

    public Long getFkCouId() {
        return fkCouId;
    }

    @SuppressWarnings("unused")
    public void setFkCouId(final Long fkCouId) {
        this.fkCouId = fkCouId;
    }
}
