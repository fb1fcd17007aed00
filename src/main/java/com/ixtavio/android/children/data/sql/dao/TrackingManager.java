package com.ixtavio.android.children.data.sql.dao;

import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.PuzzleTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.PuzzleTrackingDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.QuestionTrackingDao;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class TrackingManager extends AbstractDao2 {

    /**
     * Returns trackings that end strictly after lastDate and match either the course or the
     * folder. Matching one id is enough.
     */
    public List<TrackingQuestion> getQuestionTrackings(Long courseId, Long folderId, Long lastDate) {
        QueryBuilder<QuestionTracking> qB = getReadableSession().getQuestionTrackingDao().queryBuilder();
        return QuestionTracking.toTrackingQuestionList(
                qB.where(QuestionTrackingDao.Properties.End.gt(lastDate), qB.or(QuestionTrackingDao.Properties.CourseId.eq(courseId), QuestionTrackingDao.Properties.FolderId.eq(folderId))).list()
        );
    }

    /**
     * Same filter as for questions: End after lastDate, and course or folder matches.
     */
    public List<TrackingPuzzle> getPuzzleTrackings(Long courseId, Long folderId, Long lastDate) {
        QueryBuilder<PuzzleTracking> qB =  getReadableSession().getPuzzleTrackingDao().queryBuilder();
        return PuzzleTracking.toTrackingPuzzleList(
                qB.where(PuzzleTrackingDao.Properties.End.gt(lastDate), qB.or(PuzzleTrackingDao.Properties.CourseId.eq(courseId), PuzzleTrackingDao.Properties.FolderId.eq(folderId))).list()
        );
    }

    /**
     * An existing row with the same key is overwritten, not duplicated.
     */
    public void savePuzzleTracking(PuzzleTracking t) {
        getWritableSession().getPuzzleTrackingDao().insertOrReplace(t);
        Log.i("TrackingDAO", "Create start : " + t.getStart());
    }

    public void saveQuestionTracking(QuestionTracking t) {
        getWritableSession().getQuestionTrackingDao().insertOrReplace(t);
        Log.i("TrackingDAO", "Create start : " + t.getStart());
    }

}
