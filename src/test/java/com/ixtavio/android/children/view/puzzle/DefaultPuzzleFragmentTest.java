/*
 * Drives the jigsaw puzzle screen end to end. Each test opens a schedule of course 5 puzzles in
 * the work activity through AppFixture, moves pieces with synthetic touches on the board, fills
 * the blank and presses validate. It then checks hole colours, toasts and saved puzzle trackings.
 * The helpers look up pieces in the fragment's pieceComponents and holes in pieceViews, so they
 * only work after play. setUp runs AsyncTasks inline and registers a one-second media entry for
 * the statement's tone before any screen opens, and tearDown stops the fixture so the next test
 * starts clean.
 */
package com.ixtavio.android.children.view.puzzle;

import static com.ixtavio.android.children.application.AppFixture.idle;
import static com.ixtavio.android.children.application.AppFixture.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavio.android.children.activity.WorkToDoActivity;
import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.ui.PuzzleUtils;
import com.ixtavio.android.children.view.SharedSoundPlayer;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The jigsaw puzzles of the content package (201: two shapes for two holes and a blank; 205:
 * words to mark) played from a schedule in the schedule player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land")
public class DefaultPuzzleFragmentTest {

	/**
	 * Hole fills after a check, both at half alpha: green for a right hole, red for a wrong one.
	 * They are compared with the GradientDrawable's default colour.
	 */
	private static final int GREEN = 0x7F00FF00;
	private static final int RED = 0x7FFF0000;

	private Context context;
	private WorkToDoActivity activity;
	private DefaultPuzzleFragment screen;

	@Before
	public void setUp() throws Exception {
		// AsyncTask work runs on the calling thread, so it has finished inside the call that
		// queued it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		context = RuntimeEnvironment.getApplication();
		AppFixture.start();
		// The player's stand-in plays the 1 s tone of the jigsaw's statement.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, CachedResourceService.getInstance(context).getResourceUri("tone.wav")),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void tearDown() {
		AppFixture.stop();
	}

	/** Plays a schedule of the given puzzles of the jigsaw course, as the course's schedule holds them. */
	private void play(Long... puzzleIds) {
		// The puzzle screen is read from the task container once the activity is up. Validating
		// past a finished puzzle replaces it, so tests read it again after moving on.
		activity = AppFixture.play(5L, puzzleIds);
		screen = (DefaultPuzzleFragment) activity.getFragmentManager().findFragmentById(R.id.task_container);
	}

	/**
	 * Finds a draggable piece by its package id. It fails the test with that id rather than
	 * returning null.
	 */
	private PieceComponent piece(long id) {
		for (PieceComponent component : screen.pieceComponents) {
			if (component.getPiece().getId() == id) {
				return component;
			}
		}
		throw new AssertionError("no piece " + id);
	}

	private static float centerX(View view) {
		// Uses getX, which includes translation, so the centre follows a piece that has been
		// dragged.
		return view.getX() + view.getWidth() / 2f;
	}

	private static float centerY(View view) {
		return view.getY() + view.getHeight() / 2f;
	}

	/** A finger put down at (x, y) on the board, moved to (toX, toY) and lifted. */
	private void drag(float x, float y, float toX, float toY) {
		// All three events go to the board, in board coordinates, which is why centres are taken
		// from getX and getY.
		touch(screen.board, MotionEvent.ACTION_DOWN, x, y);
		touch(screen.board, MotionEvent.ACTION_MOVE, toX, toY);
		touch(screen.board, MotionEvent.ACTION_UP, toX, toY);
	}

	private void dragOnto(PieceComponent piece, long holeId) {
		// The finger starts at the piece's centre and is lifted at the hole's centre.
		View hole = screen.pieceViews.get(holeId);
		drag(centerX(piece), centerY(piece), centerX(hole), centerY(hole));
	}

	/** Turns the square, held away from its centre, by -45 degrees, back to the holes' angle. */
	private void turnSquareUpright() {
		PieceComponent square = piece(305);
		// The grip point sits 0.45 of the square's height to the right of its centre and is
		// dragged to 45 degrees above that line at the same radius (0.7071 is about cos and sin of
		// 45 degrees). For a height of 100, the finger goes from (x+45, y) to about (x+31.8,
		// y-31.8). With y pointing down, that is a turn of -45 degrees, which the test expects to
		// leave the square at rotation 0.
		float arm = square.getHeight() * 0.45f;
		float x = centerX(square);
		float y = centerY(square);
		drag(x + arm, y, x + arm * 0.7071f, y - arm * 0.7071f);
	}

	private EditText blank() {
		// The blank, hole 303, is a container whose first child is the text field.
		return (EditText) ((ViewGroup) screen.pieceViews.get(303L)).getChildAt(0);
	}

	private int holeColor(long id) {
		// Reads a hole's current fill, which validate changes. The cast requires the background to
		// be a GradientDrawable.
		return ((GradientDrawable) screen.pieceViews.get(id).getBackground()).getColor().getDefaultColor();
	}

	private void validate() {
		// The same button acts as Next after a final check. idle lets posted work run before the
		// assertions.
		activity.findViewById(R.id.validate_button).performClick();
		idle();
	}

	private List<TrackingPuzzle> trackings() {
		// Puzzle trackings saved for course 5. The list stays empty until a check is final.
		return SharedTrackingManager.getInstance(context).getPuzzleTrackings(5L, null, 0L);
	}

	@Test
	public void piecesDroppedOnTheirHolesWithTheBlankFilledMakeTheJigsawRight() {
		// Two puzzles are scheduled so that, once the first is done, Next can open the second.
		play(201L, 205L);
		assertEquals("Put each shape in its hole and fill the blank.",
				((TextView) activity.findViewById(R.id.statement_text)).getText().toString().trim());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.statement_text).getVisibility());
		// The holes and the blank, then the two shapes, on the board at the package's places.
		assertEquals(5, screen.board.getChildCount());
		// The board's five children are holes 301 and 302, blank 303, and shapes 304 and 305.
		View squareHole = screen.pieceViews.get(302L);
		// The square hole sits at 55% of the board's width and is 20% of it wide, truncated to an
		// int. On a 900 px board that gives x 495 and width 180.
		assertEquals(0.55f * screen.board.getWidth(), squareHole.getX(), 1f);
		assertEquals((int) (0.20f * screen.board.getWidth()), squareHole.getLayoutParams().width);

		// A shape dropped away from every hole goes back where it was.
		PieceComponent circle = piece(304);
		float homeX = circle.getX();
		float homeY = circle.getY();
		// The circle is lifted at 5% of the board's height, away from every hole.
		drag(centerX(circle), centerY(circle), centerX(circle), screen.board.getHeight() * 0.05f);
		assertEquals(homeX, circle.getX(), 0.5f);
		assertEquals(homeY, circle.getY(), 0.5f);

		// Dropped on a hole, it snaps to the hole's centre.
		dragOnto(circle, 301L);
		View roundHole = screen.pieceViews.get(301L);
		// Snapping is checked centre to centre, with a 4 px tolerance.
		assertEquals(centerX(roundHole), centerX(circle), 4f);
		assertEquals(centerY(roundHole), centerY(circle), 4f);

		// The square, at 45 degrees, is within 45 degrees of a hole at 45: a bound of 0 is no exception.
		PieceLite tilted = new PieceLite();
		tilted.setAngle(45d);
		// The square has not been turned yet. It is compared with a bare piece set at 45 degrees,
		// under a precision of 45 from the builder.
		assertTrue(PuzzleUtils.isRotationWithinTolerance(piece(305), tilted, new PuzzleLite.Builder().anglePrecision(45d).build()));

		// The square is turned before it is dropped on its hole, so the check sees both the right
		// place and the right angle.
		turnSquareUpright();
		assertEquals(0f, piece(305).getRotation(), 1f);
		dragOnto(piece(305), 302L);
		blank().setText("four");
		// idle lets the new text reach the layout, so getLayout and getHeight below reflect it.
		idle();
		// The blank holds its text whole.
		assertTrue(blank().getLayout().getHeight() + blank().getCompoundPaddingTop() + blank().getCompoundPaddingBottom()
				<= blank().getHeight());

		// With all three holes right, each turns green, one correct tracking for puzzle 201 is
		// saved at once, and the validate button is given the next-task drawable.
		validate();
		assertEquals(GREEN, holeColor(301));
		assertEquals(GREEN, holeColor(302));
		assertEquals(GREEN, holeColor(303));
		List<TrackingPuzzle> trackings = trackings();
		assertEquals(1, trackings.size());
		assertEquals(Long.valueOf(201), trackings.get(0).getAssetId());
		assertTrue(trackings.get(0).isCorrect());
		assertEquals(R.drawable.next_task, shadowOf(activity.findViewById(R.id.validate_button).getBackground()).getCreatedFromResId());

		// "Next" leads to the schedule's next puzzle.
		validate();
		screen = (DefaultPuzzleFragment) activity.getFragmentManager().findFragmentById(R.id.task_container);
		assertEquals(Long.valueOf(205), screen.puzzle.getId());
	}

	@Test
	public void validatingWithNothingDoneAsksFirst() {
		play(201L);
		// With nothing moved and the blank empty, validate asks for confirmation instead of
		// checking.
		validate();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(context.getString(R.string.msg_question_not_answered), shadowOf(dialog).getMessage().toString());

		// "No": nothing is checked and the pieces move again.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// idle lets the dismissal finish before interactivity is checked.
		idle();
		assertTrue(screen.isInteractive());
		assertEquals(0, trackings().size());

		// "Yes": the puzzle is checked as it stands, a wrong answer with one more try.
		validate();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The toast text is compared literally, in French.
		assertEquals(RED, holeColor(301));
		assertEquals("Il vous reste un essai pour cet exercice.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongPlacementGetsItsRetryThenTheLastTryIsTracked() {
		play(201L);
		// Each shape in the other's hole: the holes get their weight, but not their shape.
		dragOnto(piece(304), 302L);
		dragOnto(piece(305), 301L);
		blank().setText("four");

		// The blank is right, so 303 is green, while both swapped shapes leave their holes red.
		// With a try left, the screen stays interactive and nothing is tracked yet.
		validate();
		assertEquals(RED, holeColor(301));
		assertEquals(RED, holeColor(302));
		assertEquals(GREEN, holeColor(303));
		assertEquals("Il vous reste un essai pour cet exercice.", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isInteractive());
		assertEquals(0, trackings().size());

		// On the second try the circle goes to its own hole, but the square is only turned and
		// still lies on the round hole. The answer is wrong, and as the last try it is tracked as
		// not correct.
		dragOnto(piece(304), 301L);
		turnSquareUpright();
		validate();
		assertEquals(1, trackings().size());
		assertFalse(trackings().get(0).isCorrect());
	}

	@Test
	public void withNoTryNumberAWrongPlacementIsNeverTheLast() {
		Puzzle puzzle = AssetDaoInstance.getInstance(context).getPuzzle(201L);
		// Clearing the try count in the stored puzzle before play means no wrong validate ends the
		// puzzle.
		puzzle.setTryNumber(null);
		puzzle.update();
		play(201L);
		dragOnto(piece(304), 302L);
		// Three wrong validates in a row: none counts as the last, so the screen stays interactive
		// and no tracking is ever saved.
		for (int i = 0; i < 3; i++) {
			validate();
			assertTrue(screen.isInteractive());
		}
		assertEquals(0, trackings().size());
	}

	@Test
	public void markedWordsAreCheckedWordByWord() {
		play(205L);
		assertEquals("Tap the word that names an animal.",
				((TextView) activity.findViewById(R.id.statement_text)).getText().toString().trim());
		// Piece 306 keeps its sentence in its second child.
		TextView sentence = (TextView) piece(306).getChildAt(1);
		assertEquals("The cat sleeps on the mat.", sentence.getText().toString());
		// Both cat and mat are marked, but only cat names an animal.
		tapWord(sentence, "cat");
		tapWord(sentence, "mat");

		validate();
		Spanned marked = (Spanned) sentence.getText();
		// Index 6 is the t of cat, which is green. Index 23 is the a of mat, which is red. One
		// wrong mark makes the whole answer wrong, and this single validate already saves it as a
		// tracking.
		assertEquals(0xFF00FF00, background(marked, "The cat".length() - 1));
		assertEquals(0xFFFF0000, background(marked, "The cat sleeps on the m".length()));
		assertEquals(1, trackings().size());
		assertFalse(trackings().get(0).isCorrect());
	}

	@Test
	public void aMarkerWithNoPartnerIsDroppedAloneAndBlankLinesAreCollapsed() {
		AssetDaoInstance.getInstance(context).saveResources(Arrays.asList(
				new Resource(44L, null, "TEXT", "<BR><BR>The __cat<BR><BR>sleeps.", "center", null, null, null, null, null, null, null, 306L, null)));
		play(205L);
		// The leading breaks are dropped, the pair between cat and sleeps becomes one newline, and
		// the unpaired __ before cat is removed.
		assertEquals("The cat\nsleeps.", ((TextView) piece(306).getChildAt(1)).getText().toString());
	}

	private static void tapWord(TextView view, String word) {
		Layout layout = view.getLayout();
		// The touch lands on the word's second character, one pixel right of its left edge, at the
		// vertical middle of its line, all in the TextView's own coordinates.
		int offset = view.getText().toString().indexOf(word) + 1;
		int line = layout.getLineForOffset(offset);
		float x = layout.getPrimaryHorizontal(offset) + 1;
		float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	private static int background(Spanned text, int index) {
		// Takes the colour of the last span covering the single character at index. It throws if
		// no span covers it.
		BackgroundColorSpan[] spans = text.getSpans(index, index + 1, BackgroundColorSpan.class);
		return spans[spans.length - 1].getBackgroundColor();
	}

	@Test
	public void theStatementSoundPlaysStopsAndPlaysAgain() {
		play(201L);
		// The sound starts by itself: stop shows, play hides.
		View play = activity.findViewById(R.id.answer_player_play);
		View stop = activity.findViewById(R.id.answer_player_pause);
		// Shared player state is checked through the same singleton the screen uses.
		assertTrue(SharedSoundPlayer.getInstance(context).isPlaying());
		assertEquals(View.VISIBLE, stop.getVisibility());
		assertEquals(View.GONE, play.getVisibility());

		stop.performClick();
		assertFalse(SharedSoundPlayer.getInstance(context).isPlaying());
		assertEquals(View.VISIBLE, play.getVisibility());
		// After stop, idle lets the play button lay out again, so its label can be checked to fit
		// on one line.
		idle();
		assertEquals(1, ((TextView) play).getLayout().getLineCount());

		// Play starts the sound again on the same player.
		play.performClick();
		assertTrue(SharedSoundPlayer.getInstance(context).isPlaying());
	}

	@Test
	public void timeOverChecksThePuzzle() {
		play(201L);
		// Posting TIME_OVER on the event bus checks the puzzle as it stands. Nothing is placed and
		// the blank is empty, so the round hole and the blank come out red.
		EventBus.getInstance(context).post(EventBus.Event.TIME_OVER, "test");
		idle();
		assertEquals(RED, holeColor(301));
		assertEquals(RED, holeColor(303));
		// Every hole shows once the pieces' shake is over, not only the first: the board itself is
		// clear.
		Bitmap shown = AppFixture.screenshot(screen.board);
		for (View hole : screen.pieceViews.values()) {
			// A pixel of 0 is fully transparent, so a non-zero value shows something was drawn at
			// each hole's centre.
			assertNotEquals(0, shown.getPixel((int) centerX(hole), (int) centerY(hole)));
		}
	}
}
