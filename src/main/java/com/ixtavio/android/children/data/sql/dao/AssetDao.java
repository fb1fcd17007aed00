/*
 * Reads and writes assets in the local greenDAO database: questions, answers, puzzles, pieces,
 * piece links and resources, plus the course-asset and folder-course links that place an asset in
 * the tree. Reads use getReadableSession and writes use getWritableSession. The lite builders work
 * in three steps. They load the asset, collect the ids of all courses linked to it, and take the
 * folder of the first folder-course link among those courses. From these they build a TreePathLite
 * with task id -1. Puzzles then get each piece's resources and linked piece ids. createIndexes
 * adds indexes on the lookup columns these queries filter by.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.database.SQLException;
import android.util.Log;

import com.ixtavio.android.children.model.AssetCourseRef;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Answer;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Piece;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PieceLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.CourseAssetLinkDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.FolderCourseLinkDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.PieceLinkDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.PuzzleDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.QuestionDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.ResourceDao;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.QuestionLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TreePathLite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AssetDao extends BaseDao {

	/**
	 * Random order
	 */
	public List<AssetCourseRef> getRandomAssetLinks(Integer numberOfLinks) {
		// Loads every course-asset link, shuffles the list in place, then keeps at most
		// numberOfLinks from the front. For example, 10 links and numberOfLinks 3 give 3 random
		// pairs, while 2 links give both. numberOfLinks is unboxed by Math.min, so it must not be
		// null, and subList needs it to be zero or more.
		List<CourseAssetLink> links = getReadableSession().getCourseAssetLinkDao().loadAll();
		Collections.shuffle(links);
		List<CourseAssetLink> firstLinks = links.subList(0, Math.min(numberOfLinks, links.size()));
		List<AssetCourseRef> assetRefs = new ArrayList<>();
		for (CourseAssetLink courseAssetLink : firstLinks) {
			assetRefs.add(new AssetCourseRef(courseAssetLink.getAssetId(), courseAssetLink.getCourseId()));
		}
		return assetRefs;
	}

	/**
	 * Random order
	 */
	public List<AssetCourseRef> getRandomAssetLinksForCourse(Long courseId, Integer numberOfLinks) {
		// This works like getRandomAssetLinks, but only over links whose course id equals
		// courseId. If fewer links match than requested, all of them come back in shuffled order.
		List<CourseAssetLink> links = getReadableSession().getCourseAssetLinkDao().queryBuilder().where(CourseAssetLinkDao.Properties.CourseId.eq(courseId)).list();
		Collections.shuffle(links);
		List<CourseAssetLink> firstLinks = links.subList(0, Math.min(numberOfLinks, links.size()));
		List<AssetCourseRef> assetRefs = new ArrayList<>();
		for (CourseAssetLink courseAssetLink : firstLinks) {
			assetRefs.add(new AssetCourseRef(courseAssetLink.getAssetId(), courseAssetLink.getCourseId()));
		}
		return assetRefs;
	}

	public QuestionLite getQuestionLite(Long questionId) {
		QuestionLite result = null;
		// If no question has this id, the method returns null. Otherwise courses receives every
		// course id linked to the question, in query order.
		Question question = getReadableSession().getQuestionDao().queryBuilder().where(QuestionDao.Properties.Id.eq(questionId)).unique();

		if (question != null) {
			List<Long> courses = new ArrayList<>();
			// An in() condition with a single value matches the links whose asset id equals
			// questionId.
			for (CourseAssetLink courseAssetLink : getReadableSession().getCourseAssetLinkDao().queryBuilder().where(CourseAssetLinkDao.Properties.AssetId.in(questionId)).list()) {
				courses.add(courseAssetLink.getCourseId());
			}
			result = question.toQuestionLite();

			FolderCourseLinkDao folderCourseLinkDao = getReadableSession().getFolderCourseLinkDao();
			// The folder comes from the first folder link found for any course the question
			// belongs to. The course id comes from the first course link; both are null without one.
			FolderCourseLink link = folderCourseLinkDao
					.queryBuilder()
					.where(FolderCourseLinkDao.Properties.CourseId.in(courses))
					.limit(1)
					.unique();
			Long folder = link != null ? link.getFolderId() : null;

			// parentsCourses receives the whole course list, while courseId is only its first
			// entry.
			result.setTreePath(
				new TreePathLite.Builder()
						.assetId(question.getId())
						.folderId(folder)
						.taskId(-1L)
						.parentsCourses(courses)
						.courseId(!courses.isEmpty() ? courses.get(0) : null)
						.build()
			);
		}
		return result;
	}

	public PuzzleLite getPuzzleLite(Long puzzleId) {
		PuzzleLite puzzleLite = null;
		// getPuzzle returns null for an unknown id, and then this method returns null without
		// querying links or pieces.
		Puzzle puzzle = getPuzzle(puzzleId);
		if (puzzle != null) {
			List<Long> courses = new ArrayList<>();
			List<CourseAssetLink> courseAssetLinks = getReadableSession().getCourseAssetLinkDao().queryBuilder().where(CourseAssetLinkDao.Properties.AssetId.in(puzzle.getId())).list();

			if (courseAssetLinks != null) {
				for (CourseAssetLink courseAssetLink : courseAssetLinks) {
					courses.add(courseAssetLink.getCourseId());
				}
			}

			FolderCourseLinkDao folderCourseLinkDao = getReadableSession().getFolderCourseLinkDao();
			// limit(1) keeps unique() to at most one row, so it does not throw when several of the
			// puzzle's courses sit in folders. The first row found supplies the folder.
			FolderCourseLink link = folderCourseLinkDao
					.queryBuilder()
					.where(FolderCourseLinkDao.Properties.CourseId.in(courses))
					.limit(1)
					.unique();

			Long folder = link != null ? link.getFolderId() : null;

			puzzleLite = puzzle.toPuzzleLite();
			// The asset id here comes from the lite object, not from the database row.
			puzzleLite.setTreePath(new TreePathLite.Builder()
					.assetId(puzzleLite.getId())
					.folderId(folder)
					.taskId(-1L)
					.parentsCourses(courses)
					.courseId(!courses.isEmpty() ? courses.get(0) : null)
					.build());
			// Both helpers set each piece's resources from the same query. The second call runs
			// last, so its assignment is the one that stays, together with the linked piece ids.
			attachPieceResources(puzzleLite);
			attachPieceLinksAndResources(puzzleLite);
		}

		return puzzleLite;
	}

	public Puzzle getPuzzle(Long puzzleId) {
		// limit(1) with unique() returns the single matching puzzle, or null when the id is
		// absent.
		Puzzle puzzle = getReadableSession().getPuzzleDao().queryBuilder().where(PuzzleDao.Properties.Id.eq(puzzleId)).limit(1).unique();
		if (puzzle != null) {
			List<Long> courses = new ArrayList<>();
			List<CourseAssetLink> courseAssetLinks = getReadableSession().getCourseAssetLinkDao().queryBuilder().where(CourseAssetLinkDao.Properties.AssetId.in(puzzle.getId())).list();

			if (courseAssetLinks != null) {
				for (CourseAssetLink courseAssetLink : courseAssetLinks) {
					courses.add(courseAssetLink.getCourseId());
				}
			}

			FolderCourseLinkDao folderCourseLinkDao = getReadableSession().getFolderCourseLinkDao();
			FolderCourseLink link = folderCourseLinkDao
					.queryBuilder()
					.where(FolderCourseLinkDao.Properties.CourseId.in(courses))
					.limit(1)
					.unique();

			Long folder = link != null ? link.getFolderId() : null;

			TreePathLite treePath = new TreePathLite();
			treePath.setAssetId(puzzle.getId());
			treePath.setFolderId(folder);
			treePath.setTaskId(-1L);
			if (!courses.isEmpty()) {
				treePath.setCourseId(courses.get(0));
			} else {
				treePath.setCourseId(null);
			}
		}
		return puzzle;
	}

	public void saveQuestions(List<Question> questions) {
		Log.d("AssetDAO", "Saving " + questions.size() + " questions");
		// insertOrReplaceInTx writes the whole list in one transaction, and a row with an existing
		// primary key is replaced instead of duplicated. The other save methods below behave the
		// same way for their own tables.
		getWritableSession().getQuestionDao().insertOrReplaceInTx(questions);

	}

	public void saveAnswers(List<Answer> answers) {
		Log.d("AssetDAO", "Saving " + answers.size() + " answers");
		getWritableSession().getAnswerDao().insertOrReplaceInTx(answers);
	}

	public void savePuzzles(Collection<Puzzle> puzzles) {
		getWritableSession().getPuzzleDao().insertOrReplaceInTx(puzzles);
	}

	public void savePieces(List<Piece> pieces) {
		getWritableSession().getPieceDao().insertOrReplaceInTx(pieces);
	}

	public void saveResources(List<Resource> resources) {
		Log.d("AssetDAO", "Saving " + resources.size() + " resources");
		getWritableSession().getResourceDao().insertOrReplaceInTx(resources);
	}

	private void attachPieceResources(PuzzleLite puzzle) {
		// If the pieces list is null, nothing happens. Otherwise each piece's resources are
		// replaced by the RESOURCE rows whose piece id matches.
		if (puzzle.getPieces() != null) for (PieceLite piece : puzzle.getPieces()) {
			List<Resource> resources = getReadableSession().getResourceDao().queryBuilder().where(ResourceDao.Properties.PieceId.eq(piece.getId())).list();
			piece.setResources(Resource.toResourceLiteList(resources));
		}
	}

	public void savePieceLinks(List<PieceLink> links) {
		getWritableSession().getPieceLinkDao().insertOrReplaceInTx(links);
	}

	private void attachPieceLinksAndResources(PuzzleLite puzzle) {
		if (puzzle.getPieces() != null) for (PieceLite piece : puzzle.getPieces()) {
			String linkedPieceUids = "";
			// Collects the piece2 id of every link whose piece1 id is this piece. For example,
			// links to pieces 7 and 9 give "7-9".
			List<PieceLink> links = getReadableSession().getPieceLinkDao().queryBuilder().where(PieceLinkDao.Properties.Piece1Id.eq(piece.getId())).list();
			for (PieceLink link : links) {
				// The dash is added before every id except the first, so the string never starts
				// or ends with one.
				if (linkedPieceUids.length() > 0) linkedPieceUids += "-";
				linkedPieceUids += link.getPiece2Id();
			}

			// A piece with no outgoing links keeps whatever linkedPieces value it already had.
			if (linkedPieceUids.length() > 0) piece.setLinkedPieces(linkedPieceUids);

			List<Resource> resources = getReadableSession().getResourceDao().queryBuilder().where(ResourceDao.Properties.PieceId.eq(piece.getId())).list();
			piece.setResources(Resource.toResourceLiteList(resources));
		}
	}

	public List<Long> getAssetIdsForCourse(Long courseId) {
		List<Long> uids = new ArrayList<>();
		// The ids come back sorted ascending by the link's Order column, which gives the course's
		// asset sequence.
		List<CourseAssetLink> pairs = getReadableSession().getCourseAssetLinkDao().queryBuilder().where(CourseAssetLinkDao.Properties.CourseId.eq(courseId)).orderAsc(CourseAssetLinkDao.Properties.Order).list();
		for (CourseAssetLink pair : pairs) {
			uids.add(pair.getAssetId());
		}
		return uids;
	}

	public void createIndexes() {
		Log.e("AssetDAO", "start creating indexes");
		// These statements have no IF NOT EXISTS, so SQLite raises an error when an index already
		// exists. The first failure jumps to a catch, the remaining indexes are skipped, and the
		// error is only logged.
		try {
			writableDb.execSQL("CREATE INDEX IDX_REWARD_COURSE_ID ON REWARD (COURSE_ID)");
			writableDb.execSQL("CREATE INDEX IDX_REWARD_FOLDER_ID ON REWARD (FOLDER_ID)");

			writableDb.execSQL("CREATE INDEX IDX_FOLDER_COURSE_LINK_COURSE_ID ON FOLDER_COURSE_LINK (COURSE_ID)");
			writableDb.execSQL("CREATE INDEX IDX_FOLDER_COURSE_LINK_FOLDER_ID ON FOLDER_COURSE_LINK (FOLDER_ID)");

			writableDb.execSQL("CREATE INDEX IDX_USER_REWARD_LINK_REWARD_ID ON USER_REWARD_LINK (REWARD_ID)");

			writableDb.execSQL("CREATE INDEX IDX_RESOURCE_UID ON RESOURCE (UID);");
			writableDb.execSQL("CREATE INDEX IDX_RESOURCE_QUESTION_ID ON RESOURCE (QUESTION_ID);");
			writableDb.execSQL("CREATE INDEX IDX_RESOURCE_ANSWER_ID ON RESOURCE (ANSWER_ID);");
			writableDb.execSQL("CREATE INDEX IDX_RESOURCE_COURSE_ID ON RESOURCE (COURSE_ID);");
			writableDb.execSQL("CREATE INDEX IDX_RESOURCE_PIECE_ID ON RESOURCE (PIECE_ID);");
			writableDb.execSQL("CREATE INDEX IDX_RESOURCE_PUZZLE_ID ON RESOURCE (PUZZLE_ID);");

			writableDb.execSQL("CREATE INDEX IDX_PIECE_PUZZLE_ID ON PIECE (PUZZLE_ID);");

			writableDb.execSQL("CREATE INDEX IDX_PIECE_LINK_PIECE1_ID ON PIECE_LINK (PIECE1_ID);");
			writableDb.execSQL("CREATE INDEX IDX_PIECE_LINK_PIECE2_ID ON PIECE_LINK (PIECE2_ID);");
			Log.e("AssetDAO", "done creating indexes");
		} catch (SQLException e) {
			Log.e("AssetDAO", "something went wrong creating indexes" + e.getMessage());
		} catch (Exception e) {
			Log.e("AssetDAO", "something went really wrong creating indexes" + e.getMessage());
		}
	}

}
