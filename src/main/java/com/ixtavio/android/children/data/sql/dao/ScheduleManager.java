/*
 * Keeps an ordered queue of schedule rows, one per asset, numbered by AssetOrder. createSchedules
 * appends assets after the current highest order and takes each display time from the matching
 * puzzle or question. The getters read the lowest AssetOrder first, and the delete methods remove
 * one row or all of them.
 */
package com.ixtavio.android.children.data.sql.dao;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.PuzzleDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.QuestionDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.ScheduleDao;

import java.util.List;

public class ScheduleManager extends BaseDao {

    public Schedule getScheduleForAsset(Long assetId) {
        // Returns the asset's row with the lowest AssetOrder, or null when the asset has none.
        return getReadableSession().getScheduleDao().queryBuilder().where(ScheduleDao.Properties.AssetId.eq(assetId)).orderAsc(ScheduleDao.Properties.AssetOrder).limit(1).unique();
    }

    public Schedule getFirstSchedule() {
        return getReadableSession().getScheduleDao().queryBuilder().orderAsc(ScheduleDao.Properties.AssetOrder).limit(1).unique();
    }

    public List<Schedule> getAllSchedules() {
        return getReadableSession().getScheduleDao().loadAll();
    }

    public void createSchedules(List<Long> assetIds, Long statementDuration, String userLogin, Long defaultDisplayTime, boolean game, Long courseId, String scheduledFrom) {
        // Numbering continues after the highest existing AssetOrder, with negatives clamped to 0.
        // Example: highest is 4, three assets get 5, 6 and 7.
        Schedule last = getReadableSession().getScheduleDao().queryBuilder().orderDesc(ScheduleDao.Properties.AssetOrder).limit(1).unique();
        // A null default counts as 0.
        Long displayTime = defaultDisplayTime == null ? 0 : defaultDisplayTime;
        long count = last != null ? Math.max(last.getAssetOrder() + 1, 0) : 0;
        for (Long assetId : assetIds) {
            Puzzle puzzle = getReadableSession().getPuzzleDao().queryBuilder().where(PuzzleDao.Properties.Id.eq(assetId)).unique();
            if (puzzle != null) {
                // A puzzle's display time wins, and a question's is used only if no puzzle has
                // this id. When neither exists, displayTime keeps the value the previous asset
                // set, or the default for the first asset.
                displayTime = puzzle.getAssDisplayTime();
                } else {
                    Question question = getReadableSession().getQuestionDao().queryBuilder().where(QuestionDao.Properties.Id.eq(assetId)).unique();
                        if (question != null) {
                                displayTime = question.getAssDisplayTime();
                            }
                }
            // Each row is written on its own, outside a transaction. count++ gives this asset the
            // current number and moves on for the next one.
            getWritableSession().getScheduleDao().insertOrReplace(new Schedule(
                    assetId,
                    0L,
                    count++,
                    "TEST", statementDuration,
                    null,
                    userLogin,
                    displayTime,
                    game,
                    courseId,
                    scheduledFrom
            ));
        }
    }

    public void deleteSchedule(Schedule toDelete) {
        getWritableSession().getScheduleDao().delete(toDelete);
    }

    public void clearSchedules() {
        // Deletes in bulk with SQL, and entities already loaded in the session stay cached.
        getWritableSession().getScheduleDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public String getScheduledFromForAsset(Long assetId) {
        // Expects at least one schedule for the asset: otherwise unique() yields null and
        // getScheduledFrom() throws NullPointerException.
        return getReadableSession().getScheduleDao().queryBuilder().where(ScheduleDao.Properties.AssetId.eq(assetId)).orderAsc(ScheduleDao.Properties.AssetOrder).limit(1).unique().getScheduledFrom();
    }

}
