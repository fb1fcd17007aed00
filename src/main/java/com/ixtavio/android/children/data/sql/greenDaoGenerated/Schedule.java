/*
 * Holds one scheduled item tying an asset to a task, along with the user, training, course, asset
 * order, asset type, timing values and synchronizedWithServer value that go with it. Several
 * constructors fill different subsets of fields, and any field a constructor does not take stays
 * null, or false for game. compareTo treats every pair as equal, so a stable sort leaves schedules
 * in their existing order.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

/**
 * A pair of task and asset, couple (taskId, assetId)
 */
public class Schedule implements Comparable<Schedule>  {

    private Long id;
    private Long assetId;
    private Long synchronizedWithServer;
    private Long assetOrder;
    private String userLogin;
    private Long taskId;
    private Long trainingId; // Training
    private String assetType;
    private Long statementDuration;
    private Long displayTime;
    /**
     * A primitive, unlike the other fields, so it reads false rather than null when a constructor
     * does not set it.
     */
    private boolean game;
    private Long courseId;
    /**
     * Set only by the full constructor and the eleven-argument one, and left out of toString.
     */
    private String scheduledFrom;

    public Schedule() {
    }

    public Schedule(Long id) {
        this.id = id;
    }

    /**
     * Full positional constructor in field order. Several Long arguments sit side by side, so
     * swapped values compile and land in the wrong fields.
     */
    public Schedule(Long id, Long assetId, Long synchronizedWithServer, Long assetOrder, String userLogin, Long taskId, Long trainingId, String assetType, Long statementDuration, Long displayTime, boolean game, Long courseId, String scheduledFrom) {
        this.id = id;
        this.assetId = assetId;
        this.synchronizedWithServer = synchronizedWithServer;
        this.assetOrder = assetOrder;
        this.userLogin = userLogin;
        this.taskId = taskId;
        this.trainingId = trainingId;
        this.assetType = assetType;
        this.statementDuration = statementDuration;
        this.displayTime = displayTime;
        this.game = game;
        this.courseId = courseId;
        this.scheduledFrom = scheduledFrom;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAssetId() {
        return assetId;
    }

    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    public Long getSynchronizedWithServer() {
        return synchronizedWithServer;
    }

    public void setSynchronizedWithServer(Long synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

    public Long getAssetOrder() {
        return assetOrder;
    }

    public void setAssetOrder(Long assetOrder) {
        this.assetOrder = assetOrder;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(Long trainingId) {
        this.trainingId = trainingId;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public Long getStatementDuration() {
        return statementDuration;
    }

    public void setStatementDuration(Long statementDuration) {
        this.statementDuration = statementDuration;
    }

    public Long getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(Long displayTime) {
        this.displayTime = displayTime;
    }

    public boolean getGame() {
        return game;
    }

    public void setGame(boolean game) {
        this.game = game;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getScheduledFrom() {
        return scheduledFrom;
    }

    public void setScheduledFrom(String scheduledFrom) {
        this.scheduledFrom = scheduledFrom;
    }

    /**
     * Sets no id and no taskId. Its parameter order differs from the field order, with assetType
     * and statementDuration coming before trainingId and userLogin.
     */
    public Schedule(Long assetId, Long synchronizedWithServer, Long assetOrder, String assetType, Long statementDuration, Long trainingId, String userLogin, Long displayTime, boolean game, Long courseId, String scheduledFrom) {
        this.assetId = assetId;
        this.synchronizedWithServer = synchronizedWithServer;
        this.assetOrder = assetOrder;
        this.assetType = assetType;
        this.statementDuration = statementDuration;
        this.trainingId = trainingId;
        this.userLogin = userLogin;
        this.displayTime = displayTime;
        // Goes through setGame, which only assigns the field, so the effect equals a direct
        // assignment.
        this.setGame(game);
        this.courseId = courseId;
        this.scheduledFrom = scheduledFrom;
    }

    /**
     * Sets the task and asset with ordering and timing values, but no id, training, course or
     * scheduledFrom; game stays false.
     */
    public Schedule(Long assetId, Long taskId, Long synchronizedWithServer, Long assetOrder, String assetType, Long statementDuration, String userLogin, Long displayTime) {
        this.assetId = assetId;
        this.taskId = taskId;
        this.synchronizedWithServer = synchronizedWithServer;
        this.assetOrder = assetOrder;
        this.assetType = assetType;
        this.statementDuration = statementDuration;
        this.userLogin = userLogin;
        this.displayTime = displayTime;
    }

    /**
     * Same as the eight-argument form plus a trailing courseId. The two overloads differ only by
     * that last argument, so leaving it out silently picks the other one and leaves courseId null.
     */
    public Schedule(Long assetId, Long taskId, Long synchronizedWithServer, Long assetOrder, String assetType, Long statementDuration, String userLogin, Long displayTime, Long courseId) {
        this.assetId = assetId;
        this.taskId = taskId;
        this.synchronizedWithServer = synchronizedWithServer;
        this.assetOrder = assetOrder;
        this.assetType = assetType;
        this.statementDuration = statementDuration;
        this.userLogin = userLogin;
        this.displayTime = displayTime;
        this.setCourseId(courseId);
    }

    /**
     * Prints every field except scheduledFrom, with strings in single quotes.
     */
    @Override
    public String toString() {
        return "Schedule{" +
                "id=" + id +
                ", assetId=" + assetId +
                ", synchronizedWithServer=" + synchronizedWithServer +
                ", assetOrder=" + assetOrder +
                ", userLogin='" + userLogin + '\'' +
                ", taskId=" + taskId +
                ", trainingId=" + trainingId +
                ", assetType='" + assetType + '\'' +
                ", statementDuration=" + statementDuration +
                ", displayTime=" + displayTime +
                ", game=" + game +
                ", courseId=" + courseId +
                '}';
    }

    /**
     * Returns 0 for any argument, so all schedules compare equal. A stable sort such as
     * Collections.sort keeps the input order, and a TreeSet or TreeMap keyed on Schedule would
     * keep only one of them.
     */
    @Override
    public int compareTo(Schedule another) {
        return 0;
    }
}
