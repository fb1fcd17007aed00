/*
 * Reads and writes tracking records for questions and puzzles. Both query methods follow the same
 * pattern: they load the rows whose End is after lastDate and that belong to the given course or
 * folder. The entity classes' converters then turn those rows into the shared TrackingQuestion or
 * TrackingPuzzle lists. The save methods insert or overwrite one record and log its start.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.PuzzleTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.PuzzleTrackingDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.QuestionTrackingDao;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class TrackingManager extends BaseDao {

    public List<TrackingQuestion> getQuestionTrackings(Long courseId, Long folderId, Long lastDate) {
        QueryBuilder<QuestionTracking> qB = getReadableSession().getQuestionTrackingDao().queryBuilder();
        return QuestionTracking.toTrackingQuestionList(
                qB.where(QuestionTrackingDao.Properties.End.gt(lastDate), courseOrFolder(qB, QuestionTrackingDao.Properties.CourseId, QuestionTrackingDao.Properties.FolderId, courseId, folderId)).list()
        );
    }

    public List<TrackingPuzzle> getPuzzleTrackings(Long courseId, Long folderId, Long lastDate) {
        QueryBuilder<PuzzleTracking> qB =  getReadableSession().getPuzzleTrackingDao().queryBuilder();
        return PuzzleTracking.toTrackingPuzzleList(
                qB.where(PuzzleTrackingDao.Properties.End.gt(lastDate), courseOrFolder(qB, PuzzleTrackingDao.Properties.CourseId, PuzzleTrackingDao.Properties.FolderId, courseId, folderId)).list()
        );
    }

    /**
     * COURSE_ID = courseId OR FOLDER_ID = folderId. A null id matches nothing, as in SQL, and is
     * left out, since greenDAO cannot bind a null value.
     */
    private static WhereCondition courseOrFolder(QueryBuilder<?> qB, Property course, Property folder, Long courseId, Long folderId) {
        if (courseId == null) {
            return folder.eq(folderId);
        }
        if (folderId == null) {
            return course.eq(courseId);
        }
        // qB is needed only here, because the query builder is what builds or().
        return qB.or(course.eq(courseId), folder.eq(folderId));
    }

    public void savePuzzleTracking(PuzzleTracking tracking) {
        getWritableSession().getPuzzleTrackingDao().insertOrReplace(tracking);
        Log.i("TrackingDAO", "Create start : " + tracking.getStart());
    }

    public void saveQuestionTracking(QuestionTracking tracking) {
        getWritableSession().getQuestionTrackingDao().insertOrReplace(tracking);
        Log.i("TrackingDAO", "Create start : " + tracking.getStart());
    }

}
