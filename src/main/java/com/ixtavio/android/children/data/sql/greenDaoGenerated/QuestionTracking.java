/*
 * Holds one question-tracking record as a mutable bean and maps it to and from the shared
 * TrackingQuestion type. Incoming data passes through the TrackingQuestion constructor, which
 * copies the shared fields and sets uploading to false. Outgoing data goes through
 * toTrackingQuestion or the static list helper, which copy the same shared fields back. The id,
 * uploading and trackable fields cross neither conversion, so they exist only on this side, and
 * userLogin travels as the shared type's userId.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import java.util.ArrayList;
import java.util.List;

public class QuestionTracking {

    private Long id;
    private Long taskId;
    private Long start;
    private Long end;
    private Long assetId;
    private String type;
    private String displayed;
    private String answered;
    private Long courseId;
    private String userLogin;
    private Long trainingId;
    private Long folderId;
    private Boolean correct;
    /**
     * Set to false by the TrackingQuestion constructor; the other constructors leave it as passed,
     * or null.
     */
    private Boolean uploading;
    /**
     * Left null by the TrackingQuestion constructor and not copied by toTrackingQuestion.
     */
    private Boolean trackable;


    public QuestionTracking() {
    }

    public QuestionTracking(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and many share a type, such as start and end, or courseId,
     * trainingId and folderId, so swapping two of them compiles and silently stores the values in
     * the wrong fields.
     */
    public QuestionTracking(Long id, Long taskId, Long start, Long end, Long assetId, String type, String displayed, String answered, Long courseId, String userLogin, Long trainingId, Long folderId, Boolean correct, Boolean uploading, Boolean trackable) {
        this.id = id;
        this.taskId = taskId;
        this.start = start;
        this.end = end;
        this.assetId = assetId;
        this.type = type;
        this.displayed = displayed;
        this.answered = answered;
        this.courseId = courseId;
        this.userLogin = userLogin;
        this.trainingId = trainingId;
        this.folderId = folderId;
        this.correct = correct;
        this.uploading = uploading;
        this.trackable = trackable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Long getAssetId() {
        return assetId;
    }

    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayed() {
        return displayed;
    }

    public void setDisplayed(String displayed) {
        this.displayed = displayed;
    }

    public String getAnswered() {
        return answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public Long getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(Long trainingId) {
        this.trainingId = trainingId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Boolean getCorrect() {
        return correct;
    }

    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    public Boolean getUploading() {
        return uploading;
    }

    public void setUploading(Boolean uploading) {
        this.uploading = uploading;
    }

    public Boolean getTrackable () {
        return trackable;
    }

    public void setTrackable (Boolean trackable) {
        this.trackable = trackable;
    }

    /**
     * Builds an unsaved record from a shared TrackingQuestion, leaving id and trackable null; the
     * argument must be non-null because its getters are called directly.
     */
    public QuestionTracking(TrackingQuestion trackingQuestion) {
        this.taskId = trackingQuestion.getTaskId();
        this.start = trackingQuestion.getStart();
        this.end = trackingQuestion.getEnd();
        this.assetId = trackingQuestion.getAssetId();
        this.type = trackingQuestion.getType();
        this.courseId = trackingQuestion.getCourseId();
        this.displayed = trackingQuestion.getDisplayed();
        // The shared type's userId is stored as userLogin, and toTrackingQuestion maps it back the
        // same way.
        this.userLogin = trackingQuestion.getUserId();
        this.trainingId = trackingQuestion.getTrainingId();
        this.folderId = trackingQuestion.getFolderId();
        this.correct = trackingQuestion.isCorrect();
        this.answered = trackingQuestion.getAnswered();
        // A freshly converted record starts with uploading false rather than null.
        this.uploading = false;
    }

    /**
     * Creates a new TrackingQuestion on each call and copies the twelve shared fields into it; id,
     * uploading and trackable are left out.
     */
    public TrackingQuestion toTrackingQuestion() {
        TrackingQuestion trackingQuestion = new TrackingQuestion();
        trackingQuestion.setTaskId(taskId);
        trackingQuestion.setStart(start);
        trackingQuestion.setEnd(end);
        trackingQuestion.setAssetId(assetId);
        trackingQuestion.setType(type);
        trackingQuestion.setCourseId(courseId);
        trackingQuestion.setDisplayed(displayed);
        trackingQuestion.setUserId(userLogin);
        trackingQuestion.setTrainingId(trainingId);
        trackingQuestion.setFolderId(folderId);
        trackingQuestion.setAnswered(answered);
        trackingQuestion.setCorrect(correct);
        return trackingQuestion;
    }

    /**
     * Returns null, not an empty list, when given null; otherwise it returns a new list in the
     * same order with one converted entry per element, and an empty list for empty input. A null
     * element throws NullPointerException when toTrackingQuestion is called on it.
     */
    public static List<TrackingQuestion> toTrackingQuestionList(List<QuestionTracking> questionTrackingList) {
        List<TrackingQuestion> trackingQuestionList = null;

        if (questionTrackingList != null) {
            trackingQuestionList = new ArrayList<TrackingQuestion>();
            for (QuestionTracking questionTracking : questionTrackingList) {
                trackingQuestionList.add(questionTracking.toTrackingQuestion());
            }
        }

        return trackingQuestionList;
    }

}
