/*
 * Tests, under Robolectric, that AssetDao reads stored rows back as the lite objects the task
 * screens use: a question with its statement, answers and answer resources; a generated QCM whose
 * answers are drawn at random; and a puzzle with its pieces, piece resources and piece links. The
 * setUp links assets 10, 11 and 20 to course 1 and course 1 to folder 2, so every tree path read
 * in a test resolves through those links. Each test saves its questions or puzzles, then their
 * answers or pieces, then the resources that point at them, and only then reads the result back.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Answer;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Piece;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PieceLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.QuestionLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Questions and puzzles stored through AssetDao come back as the task screens read them. */
@RunWith(RobolectricTestRunner.class)
public class AssetDaoTest {

	/**
	 * Set in setUp from the shared instance and used by every test to save rows and read lite
	 * objects.
	 */
	private AssetDao assetDao;

	@Before
	public void setUp() throws Exception {
		// Runs before any instance is taken, so each test starts from the links saved below plus
		// its own rows.
		AppFixture.reset();
		Context ctx = RuntimeEnvironment.getApplication();
		assetDao = AssetDaoInstance.getInstance(ctx);
		// The question and the puzzles sit in course 1, which sits in folder 2.
		CourseAccess courseAccess = CourseAccessInstance.getInstance(ctx);
		// Course 1 lists question 10, generated question 11 and puzzle 20 at orders 0, 1 and 2;
		// the first argument is left null.
		courseAccess.saveCourseAssetLinks(Arrays.asList(new CourseAssetLink(null, 1L, 10L, 0L), new CourseAssetLink(null, 1L, 11L, 1L),
				new CourseAssetLink(null, 1L, 20L, 2L)));
		// Folder 2 holds course 1 at order 0, which is where every tree path's folder id of 2
		// comes from.
		courseAccess.saveFolderCourseLinks(Arrays.asList(new FolderCourseLink(null, 2L, 1L, 0L)));
	}

	/**
	 * A centred TEXT resource with no owner; callers attach it afterwards with setQuestionId,
	 * setAnswerId or setPuzzleId.
	 */
	private static Resource text(Long id, String text) {
		return new Resource(id, null, "TEXT", text, "CENTER", null, null, null, null, null, null, null, null, null);
	}

	@Test
	public void questionComesBackWithAnswersTheirResourcesAndStatements() {
		// The layout is stored as "2" and read back as "VERTICAL_LAYOUT", as the first assertion
		// below checks.
		assetDao.saveQuestions(Arrays.asList(new Question(10L, "QCM", "2", 50, null, null, null, 1, 0, 30L, 1)));
		// Answer 100 is correct with displayed response "a", answer 101 is wrong with "b"; both
		// belong to question 10 through the last argument.
		assetDao.saveAnswers(Arrays.asList(new Answer(100L, true, "a", null, 10L), new Answer(101L, false, "b", null, 10L)));
		Resource statement = text(1000L, "Which one?");
		// A resource owned by the question becomes its statement rather than an answer resource.
		statement.setQuestionId(10L);
		Resource good = text(1001L, "yes");
		// Resources owned by an answer come back in that answer's resource list.
		good.setAnswerId(100L);
		Resource bad = text(1002L, "no");
		bad.setAnswerId(101L);
		assetDao.saveResources(Arrays.asList(statement, good, bad));

		QuestionLite question = assetDao.getQuestionLite(10L);

		assertEquals("VERTICAL_LAYOUT", question.getLayout());
		assertEquals("Which one?", question.getStatement().get(0).getText());
		assertEquals(2, question.getAnswers().size());
		// Answers come back in id order here, so index 0 is answer 100, the correct one.
		AnswerLite first = question.getAnswers().get(0);
		assertTrue(first.isCorrect());
		assertEquals("a", first.getDisplayedResponses());
		assertEquals("yes", first.getResources().get(0).getText());
		assertEquals("no", question.getAnswers().get(1).getResources().get(0).getText());
		// Traced through the setUp links: asset 10 is in course 1, and course 1 is in folder 2.
		assertEquals(Long.valueOf(2L), question.getTreePath().getFolderId());
		assertEquals(Long.valueOf(1L), question.getTreePath().getCourseId());

		// A question in no course has no folder and no course.
		assetDao.saveQuestions(Arrays.asList(new Question(12L, "QCM", "2", 50, null, null, null, 1, 0, 30L, 1)));
		// Question 12 has no course link, so the tree path is still returned but both of its ids
		// are null.
		assertNull(assetDao.getQuestionLite(12L).getTreePath().getFolderId());
		assertNull(assetDao.getQuestionLite(12L).getTreePath().getCourseId());
	}

	@Test
	public void generatedQcmDrawsBetweenMinAndMaxGoodAnswers() {
		// With 2, 1 and 3 in the draw fields, every draw below must show 3 answers, of which 1 or
		// 2 are correct.
		assetDao.saveQuestions(Arrays.asList(new Question(11L, "GENERATED_QCM", "0", 50, 2, 1, 3, 0, 0, 30L, 1)));
		List<Answer> answers = new ArrayList<>();
		List<Resource> resources = new ArrayList<>();
		for (long i = 0; i < 6; i++) {
			// Six answers, 110 to 115, where only the first three (i < 3) are correct, so a draw
			// of 3 without limits could come out all good or all bad.
			answers.add(new Answer(110L + i, i < 3, null, null, 11L));
			Resource r = text(1100L + i, "answer " + i);
			r.setAnswerId(110L + i);
			resources.add(r);
		}
		assetDao.saveAnswers(answers);
		assetDao.saveResources(resources);

		// The draw is random, so one pass could meet the range by chance; thirty passes make a
		// draw outside it likely to show.
		for (int draw = 0; draw < 30; draw++) {
			List<AnswerLite> drawn = assetDao.getQuestionLite(11L).getAnswers();
			int good = 0;
			for (AnswerLite answer : drawn) {
				good += answer.isCorrect() ? 1 : 0;
			}
			assertEquals(3, drawn.size());
			assertTrue("good answers: " + good, good >= 1 && good <= 2);
		}
	}

	@Test
	public void puzzleComesBackWithPiecesTheirResourcesAndLinks() {
		// A set of puzzles keeps both: two puzzles with different ids are different.
		assetDao.savePuzzles(new HashSet<>(Arrays.asList(new Puzzle(20L, 1f, 3, false, 10d, 1, 60L, 1, 0), new Puzzle(21L, 1f, 3, false, 10d, 0, 60L, 1, 1))));
		// Pieces 200 and 201 belong to puzzle 20 and piece 210 belongs to puzzle 21, so puzzle 20
		// must come back with exactly two pieces.
		assetDao.savePieces(Arrays.asList(piece(200L, 20L, 1), piece(201L, 20L, 2), piece(210L, 21L, 1)));
		// An IMAGE resource owned by piece 200 through the thirteenth argument; its url is the
		// value checked on the first piece.
		Resource image = new Resource(2000L, "img", "IMAGE", null, null, null, null, null, null, null, null, "pieces/a.png", 200L, null);
		Resource statement = text(2001L, "Build it");
		statement.setPuzzleId(20L);
		assetDao.saveResources(Arrays.asList(image, statement));
		// Links piece 200 to 201, so the first piece's linked pieces read as the string "201".
		assetDao.savePieceLinks(Arrays.asList(new PieceLink(null, 200L, 201L)));

		PuzzleLite puzzle = assetDao.getPuzzleLite(20L);

		assertEquals("Build it", puzzle.getStatement().get(0).getText());
		assertEquals(Integer.valueOf(1), puzzle.getKeyboard());
		assertEquals(2, puzzle.getPieces().size());
		PieceLite first = puzzle.getPieces().get(0);
		assertEquals("pieces/a.png", first.getResources().get(0).getUrl());
		assertEquals("201", first.getLinkedPieces());
		// Piece 201 has no resource and gets an empty list rather than null.
		assertTrue(puzzle.getPieces().get(1).getResources().isEmpty());
		assertEquals(Long.valueOf(2L), puzzle.getTreePath().getFolderId());
		// Puzzle 21 was saved in the same set and has no course link, yet it can still be read by
		// id.
		assertNotNull(assetDao.getPuzzle(21L));
	}

	/**
	 * Builds a piece where only the id, the type, the name "p" + id and the owning puzzle vary.
	 */
	private static Piece piece(Long id, Long puzzleId, int type) {
		return new Piece(id, 0d, 0d, 100d, type, 100d, "p" + id, null, true, true, 0d, 0, 0, 1, false, 0, 1, "#000000", "#ffffff", 1d, null, puzzleId);
	}
}
