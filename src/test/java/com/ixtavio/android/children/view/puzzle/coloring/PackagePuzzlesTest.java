/*
 * Plays course 6's drawing puzzles through the work activity: join-the-dots (202) on a
 * DrawingView, colouring (203) on a picture whose bitmap is filled in place, and the zone check
 * (204) made of clickable views. Each test seeds data through AppFixture and may edit stored
 * puzzles or pieces before play. It then touches or clicks, validates, and reads colours from
 * bitmaps, screenshots or drawable backgrounds, along with the saved trackings. A second validate
 * after a final check opens the schedule's next puzzle, which tests recognise by the fragment type
 * in the task container.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import static com.ixtavio.android.children.application.AppFixture.idle;
import static com.ixtavio.android.children.application.AppFixture.screenshot;
import static com.ixtavio.android.children.application.AppFixture.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.android.children.activity.WorkToDoActivity;
import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Piece;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.view.point.geometry.PixelPoint;
import com.ixtavio.android.children.view.point.tool.DrawingView;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.PieceComponent;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The content package's join-the-dots (202), colouring (203) and zone-check (204) puzzles, played
 * from a schedule.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land")
public class PackagePuzzlesTest {

	/**
	 * Both play and the tracking query use this course.
	 */
	private static final long COURSE = 6L;

	// Places in the sample picture, as fractions of its size: the shapes numbered 1 (circles, top
	// left and bottom right) and 2 (squares, top right and bottom left), and the palette along the
	// bottom.
	private static final float LEFT_X = 0.25f, RIGHT_X = 0.75f, TOP_Y = 0.22f, BOTTOM_Y = 0.68f, PALETTE_Y = 0.95f,
			RED_X = 0.12f, BLUE_X = 0.37f;

	// A zone check's targets, found and missed.
	private static final int FOUND = Color.argb(127, 0, 127, 0), MISSED = Color.argb(127, 127, 0, 0);

	private Context context;
	private WorkToDoActivity activity;

	@Before
	public void setUp() throws Exception {
		// AsyncTask work runs on the calling thread, so loads finish before the next statement.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		context = RuntimeEnvironment.getApplication();
		AppFixture.start();
	}

	@After
	public void tearDown() {
		AppFixture.stop();
	}

	/**
	 * Plays a schedule of the course's puzzles, in the given order.
	 */
	private void play(Long... puzzleIds) {
		activity = AppFixture.play(COURSE, puzzleIds);
	}

	private AbstractPuzzleFragment shown() {
		// The current puzzle fragment. The container gets a new fragment after Next, so this is
		// read again each time.
		return (AbstractPuzzleFragment) activity.getFragmentManager().findFragmentById(R.id.task_container);
	}

	private void click(int id) {
		// Clicks and then idles, so posted work such as redrawing the marks has run before the
		// next assertion.
		activity.findViewById(id).performClick();
		idle();
	}

	private List<TrackingPuzzle> trackings() {
		return SharedTrackingManager.getInstance(context).getPuzzleTrackings(COURSE, null, 0L);
	}

	private void giveTwoTries(long puzzleId) {
		// Sets two tries in the stored puzzle before play, so a first wrong validate leaves a
		// retry and tracks nothing.
		Puzzle puzzle = AssetDaoInstance.getInstance(context).getPuzzle(puzzleId);
		puzzle.setTryNumber(2);
		puzzle.update();
	}

	/**
	 * A finger down on the first point, over the others, and up on the last.
	 */
	private static void stroke(View view, PixelPoint... points) {
		// Events go to the given view, in its coordinates. At least one point is needed, or
		// points[0] throws.
		touch(view, MotionEvent.ACTION_DOWN, points[0].x, points[0].y);
		for (int i = 1; i < points.length; i++) {
			touch(view, MotionEvent.ACTION_MOVE, points[i].x, points[i].y);
		}
		touch(view, MotionEvent.ACTION_UP, points[points.length - 1].x, points[points.length - 1].y);
	}

	/**
	 * The dot built from the piece.
	 */
	private static PixelPoint dot(DrawingView view, long pieceId) {
		// Matches the dots the drawing built by piece id, and fails with that id if none matches.
		for (PixelPoint p : view.getPointCloud().getPoints()) {
			if (p.getPiece().getId() == pieceId) {
				return p;
			}
		}
		throw new AssertionError(pieceId);
	}

	/**
	 * The colours along the line from a to b, the ends' dots left out.
	 */
	private static boolean lineHas(Bitmap bitmap, PixelPoint a, PixelPoint b, int color) {
		// Samples about 60 points between 20% and 80% of the way from a to b, so the dots at each
		// end are skipped. An exact colour match is needed, so only pixels of the pure colour
		// count.
		for (float t = 0.2f; t <= 0.8f; t += 0.01f) {
			if (bitmap.getPixel((int) (a.x + (b.x - a.x) * t), (int) (a.y + (b.y - a.y) * t)) == color) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void joiningTheDotsIsCheckedSegmentBySegmentAndTracked() {
		play(202L, 203L);
		TextView statement = activity.findViewById(R.id.statement_text);
		assertEquals(View.VISIBLE, statement.getVisibility());
		assertEquals("Join the dots.", statement.getText().toString().trim());
		View layout = activity.findViewById(R.id.layoutDrawingView);
		assertEquals(View.VISIBLE, layout.getVisibility());
		DrawingView drawing = activity.findViewById(R.id.drawerView);
		PixelPoint top = dot(drawing, 311L);
		PixelPoint left = dot(drawing, 312L);
		PixelPoint right = dot(drawing, 313L);
		PixelPoint middle = dot(drawing, 314L);

		// A stroke through a dot of weight 0 draws a wrong segment; undo clears the whole drawing.
		stroke(drawing, left, top, middle);
		// Left, top, middle make two segments, and one undo removes both.
		assertEquals(2, drawing.getPointCloud().getDrawnSegments().size());
		click(R.id.undo);
		assertTrue(drawing.getPointCloud().getDrawnSegments().isEmpty());

		// Left, top, right are the expected segments. Both show green, no red lies along top to
		// right, and this first check is final and right.
		stroke(drawing, left, top, right);
		click(R.id.validate_button);
		Bitmap shown = screenshot(drawing);
		assertTrue(lineHas(shown, left, top, Color.GREEN));
		assertTrue(lineHas(shown, top, right, Color.GREEN));
		assertFalse(lineHas(shown, top, right, Color.RED));
		assertTrue(trackings().get(0).isCorrect());

		// The second validate acts as Next and opens the colouring puzzle scheduled after it.
		click(R.id.validate_button);
		assertTrue(shown() instanceof PuzzleColoringFragment);
	}

	@Test
	public void theVolumeBarTakesADragOverTheDrawing() {
		play(202L);
		// The fixture drags the volume bar to its end over the drawing and returns its label.
		// "15/15" shows the bar, not the drawing under it, took the drag.
		assertEquals("15/15", AppFixture.dragVolumeToItsEnd(activity));
	}

	@Test
	public void wrongAndMissingSegmentsAreRed() {
		giveTwoTries(202L);
		// With two tries set before play, a wrong first answer is shown but not tracked.
		play(202L);
		DrawingView drawing = activity.findViewById(R.id.drawerView);
		PixelPoint top = dot(drawing, 311L);
		PixelPoint left = dot(drawing, 312L);
		PixelPoint right = dot(drawing, 313L);
		PixelPoint middle = dot(drawing, 314L);

		stroke(drawing, left, top, middle);
		click(R.id.validate_button);
		Bitmap shown = screenshot(drawing);
		// Left to top was drawn and is right, so it is green. Top to middle was drawn but is
		// wrong, and top to right was expected but not drawn, so both are red.
		assertTrue(lineHas(shown, left, top, Color.GREEN));
		assertTrue(lineHas(shown, top, middle, Color.RED));
		assertTrue(lineHas(shown, top, right, Color.RED));
		assertTrue(trackings().isEmpty());

		// Undo before the second try clears the marks too.
		click(R.id.undo);
		shown = screenshot(drawing);
		assertFalse(lineHas(shown, top, middle, Color.RED));
		assertFalse(lineHas(shown, top, right, Color.RED));
		// Drawn wrong again on the last try, the answer is tracked as not correct.
		stroke(drawing, left, top, middle);
		click(R.id.validate_button);
		assertFalse(trackings().get(0).isCorrect());
	}

	/**
	 * The colouring picture, once its image is loaded.
	 */
	private PieceComponent picture() {
		ViewGroup board = activity.findViewById(R.id.container);
		for (int i = 0; i < board.getChildCount(); i++) {
			View child = board.getChildAt(i);
			// The picture is the piece of type 0. Its background must already be a loaded
			// BitmapDrawable.
			if (child instanceof PieceComponent && ((PieceComponent) child).getPiece().getType() == 0) {
				assertTrue(child.getBackground() instanceof BitmapDrawable);
				return (PieceComponent) child;
			}
		}
		throw new AssertionError("no picture");
	}

	/**
	 * A finger down at a place of the picture given as fractions of its size.
	 */
	private static void tap(View picture, float x, float y) {
		// Only a down event is sent. The fractions are scaled by the view's size, so a tap lands
		// on the same spot at any layout.
		touch(picture, MotionEvent.ACTION_DOWN, x * picture.getWidth(), y * picture.getHeight());
	}

	private static int pixel(View picture, float x, float y) {
		// Coordinates are scaled by the bitmap's size, not the view's. The /2*2 rounds down to an
		// even column: RED_X on a 410 px bitmap gives 49, which becomes 48.
		Bitmap bitmap = ((BitmapDrawable) picture.getBackground()).getBitmap();
		// An even column: the stripes of the result paint every other column.
		return bitmap.getPixel((int) (x * bitmap.getWidth()) / 2 * 2, (int) (y * bitmap.getHeight()));
	}

	@Test
	public void colouringFillsTheTouchedZoneWithThePickedColourAndUndoClears() {
		// The colouring is scheduled twice, so a second run follows the first after Next.
		play(203L, 203L);
		PieceComponent picture = picture();
		View swatch = activity.findViewById(R.id.color);
		// The palette colours are read from the picture itself before any tap, so the test does
		// not depend on their exact values.
		int red = pixel(picture, RED_X, PALETTE_Y);
		int blue = pixel(picture, BLUE_X, PALETTE_Y);

		// A tap on the palette picks its colour into the swatch instead of filling.
		tap(picture, RED_X, PALETTE_Y);
		assertEquals(red, ((ColorDrawable) swatch.getBackground()).getColor());
		tap(picture, LEFT_X, TOP_Y);
		assertEquals(red, pixel(picture, LEFT_X, TOP_Y));
		assertEquals(Color.WHITE, pixel(picture, RIGHT_X, TOP_Y));
		// The large white ground around the shapes fills whole.
		tap(picture, 0.05f, 0.05f);
		assertEquals(red, pixel(picture, 0.05f, 0.05f));
		// The picture's centre is part of the same ground, so it turns red too.
		assertEquals(red, pixel(picture, 0.5f, 0.5f));

		// Undo returns the filled zone checked here and the swatch to white.
		click(R.id.undo);
		assertEquals(Color.WHITE, pixel(picture, LEFT_X, TOP_Y));
		assertEquals(Color.WHITE, ((ColorDrawable) swatch.getBackground()).getColor());

		// Both 2s blue and both 1s red: right.
		tap(picture, BLUE_X, PALETTE_Y);
		tap(picture, RIGHT_X, TOP_Y);
		tap(picture, LEFT_X, BOTTOM_Y);
		tap(picture, RED_X, PALETTE_Y);
		tap(picture, LEFT_X, TOP_Y);
		tap(picture, RIGHT_X, BOTTOM_Y);
		// The bottom-left square stays blue after red is picked, so a pick only affects later
		// taps.
		assertEquals(blue, pixel(picture, LEFT_X, BOTTOM_Y));
		click(R.id.validate_button);
		assertTrue(trackings().get(0).isCorrect());

		// The two 1s in different colours: wrong, and the second 1 is striped red.
		click(R.id.validate_button);
		// Next starts the second run with a new picture, so the view is found again.
		picture = picture();
		tap(picture, BLUE_X, PALETTE_Y);
		tap(picture, RIGHT_X, TOP_Y);
		tap(picture, LEFT_X, BOTTOM_Y);
		tap(picture, RIGHT_X, BOTTOM_Y);
		tap(picture, RED_X, PALETTE_Y);
		tap(picture, LEFT_X, TOP_Y);
		click(R.id.validate_button);
		// The first 1 keeps its red, and the correct blue 2 stays blue. The other 1 was painted
		// blue, so after this wrong final check the even column read there is pure red from the
		// stripes.
		assertEquals(red, pixel(picture, LEFT_X, TOP_Y));
		assertEquals(Color.RED, pixel(picture, RIGHT_X, BOTTOM_Y));
		assertEquals(blue, pixel(picture, LEFT_X, BOTTOM_Y));
		assertFalse(trackings().get(1).isCorrect());
	}

	@Test
	public void inEditModeWhiteZonesTurnGreyAndValidateMarksTheWrongOnes() {
		// With the same weight on every point, the picture is coloured in grey, with no numbers.
		for (Piece piece : AssetDaoInstance.getInstance(context).getPuzzle(203L).getPieces()) {
			// Only type 5 pieces get the shared weight of 1; the others are left as stored.
			if (piece.getType() == 5) {
				piece.setWeight(1);
				piece.update();
			}
		}
		giveTwoTries(203L);
		play(203L);
		PieceComponent picture = picture();

		// Only white zones are filled: the palette stays as it is.
		int red = pixel(picture, RED_X, PALETTE_Y);
		// The palette is not white, so tapping it changes nothing in this mode.
		tap(picture, RED_X, PALETTE_Y);
		assertEquals(red, pixel(picture, RED_X, PALETTE_Y));
		tap(picture, LEFT_X, TOP_Y);
		tap(picture, 0.05f, 0.05f);
		assertEquals(Color.GRAY, pixel(picture, LEFT_X, TOP_Y));
		assertEquals(Color.GRAY, pixel(picture, 0.05f, 0.05f));
		// A grey zone touched again gets its colour back.
		tap(picture, 0.05f, 0.05f);
		assertEquals(Color.WHITE, pixel(picture, 0.05f, 0.05f));
		// A third tap greys the ground again before validate, so it is judged as marked.
		tap(picture, 0.05f, 0.05f);

		click(R.id.validate_button);
		// The circle marked at top left is green. The square left unmarked at top right and the
		// marked ground are red. With a try left, nothing is tracked.
		assertEquals(Color.GREEN, pixel(picture, LEFT_X, TOP_Y));
		assertEquals(Color.RED, pixel(picture, RIGHT_X, TOP_Y));
		assertEquals(Color.RED, pixel(picture, 0.05f, 0.05f));
		assertTrue(trackings().isEmpty());

		// Undone, the zone found before is no longer shown as found.
		click(R.id.undo);
		// With nothing marked on the last try, the circle is red and a wrong answer is tracked.
		click(R.id.validate_button);
		assertEquals(Color.RED, pixel(picture, LEFT_X, TOP_Y));
		assertFalse(trackings().get(0).isCorrect());
	}

	@Test
	public void theVolumeBarTakesADragOverTheColouring() {
		play(203L);
		assertEquals("15/15", AppFixture.dragVolumeToItsEnd(activity));
	}

	@Test
	public void theColouringStatementPictureShows() {
		// Resource 60 adds an image file to puzzle 203, and the statement must then show it as a
		// loaded bitmap.
		AssetDaoInstance.getInstance(context).saveResources(Arrays.asList(
				new Resource(60L, "board.png", "IMAGE", null, null, null, null, null, null, null, null, null, null, 203L)));
		play(203L);
		ImageView statement = activity.findViewById(R.id.statement_image);
		assertEquals(View.VISIBLE, statement.getVisibility());
		assertTrue(statement.getDrawable() instanceof BitmapDrawable);
	}

	/**
	 * The zones' tappable views, in the order of their pieces.
	 */
	private List<View> zones() {
		ViewGroup board = activity.findViewById(R.id.container);
		List<View> zones = new ArrayList<View>();
		for (int i = 0; i < board.getChildCount(); i++) {
			// Only children with click listeners count as zones, in the container's child order.
			if (board.getChildAt(i).hasOnClickListeners()) {
				zones.add(board.getChildAt(i));
			}
		}
		return zones;
	}

	private static int centre(Bitmap board, View zone) {
		// Reads a screenshot pixel at the zone's centre, in the container's coordinates.
		return board.getPixel((int) (zone.getX() + zone.getWidth() / 2), (int) (zone.getY() + zone.getHeight() / 2));
	}

	private static int color(View zone) {
		return ((GradientDrawable) zone.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void theZoneCheckTogglesZonesAndColoursTheTargets() {
		// The two circles swap places at random: each zone goes where its picture is dealt.
		for (Piece piece : AssetDaoInstance.getInstance(context).getPuzzle(204L).getPieces()) {
			// Only pieces of weight 1 are marked for random placement; the others keep fixed
			// places.
			piece.setRandomPosition(piece.getWeight() == 1);
			piece.update();
		}
		play(204L, 202L);
		List<View> zones = zones();
		assertEquals(4, zones.size());
		ViewGroup board = activity.findViewById(R.id.container);
		for (int i = 0; i < board.getChildCount(); i++) {
			// Piece 333 and the third zone must share an x, so the zone follows where that piece
			// was dealt.
			if (board.getChildAt(i) instanceof PieceComponent && ((PieceComponent) board.getChildAt(i)).getPiece().getId() == 333L) {
				assertEquals(board.getChildAt(i).getX(), zones.get(2).getX(), 0f);
			}
		}
		int plain = color(zones.get(1));

		// A first click greys the zone to rgb 127 on every channel, and a second click restores
		// the colour read before.
		zones.get(1).performClick();
		assertEquals(Color.rgb(127, 127, 127), color(zones.get(1)));
		zones.get(1).performClick();
		assertEquals(plain, color(zones.get(1)));
		// The targets are the two circles, the first and third zones.
		zones.get(0).performClick();
		zones.get(2).performClick();

		// With both targets chosen, each shows FOUND and the first check is right.
		click(R.id.validate_button);
		assertEquals(FOUND, color(zones.get(0)));
		assertEquals(FOUND, color(zones.get(2)));
		assertTrue(trackings().get(0).isCorrect());
		// Both found circles show their colour, not only the first zone.
		Bitmap shown = screenshot(activity.findViewById(R.id.container));
		// Equal centre pixels in the screenshot show that both found zones are drawn alike, not
		// only the first.
		assertEquals(centre(shown, zones.get(0)), centre(shown, zones.get(2)));

		// Next then opens puzzle 202, the join-the-dots screen.
		click(R.id.validate_button);
		assertTrue(shown() instanceof DrawingPuzzleScreen_);
	}

	@Test
	public void theVolumeBarTakesADragOverTheZones() {
		play(204L);
		assertEquals("15/15", AppFixture.dragVolumeToItsEnd(activity));
	}

	@Test
	public void aMissedTargetIsRedAndUsesATry() {
		play(204L);
		List<View> zones = zones();
		// Only the first circle is chosen, leaving the other target missed.
		zones.get(0).performClick();

		// The chosen target shows FOUND and the missed one MISSED. A retry toast appears and
		// nothing is tracked.
		click(R.id.validate_button);
		assertEquals(FOUND, color(zones.get(0)));
		assertEquals(MISSED, color(zones.get(2)));
		assertTrue(ShadowToast.showedToast("Il vous reste un essai pour cet exercice."));
		assertTrue(trackings().isEmpty());

		// The second try: the zones toggle again, and the missed target found makes it right.
		zones.get(2).performClick();
		// Both targets are now chosen, so the last check is right and tracked.
		click(R.id.validate_button);
		assertEquals(FOUND, color(zones.get(2)));
		assertTrue(trackings().get(0).isCorrect());
	}
}
