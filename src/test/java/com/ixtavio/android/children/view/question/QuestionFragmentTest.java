/*
 * Drives multiple-choice questions through the real schedule screen under Robolectric, checking
 * how answers are chosen, validated, tracked and rewarded, and how statement sounds, answer cards
 * and the five layouts behave. Each test first registers its questions with PackageFixture, then
 * play() schedules them, builds the activity and returns the fragment shown in the task container.
 * The helpers choose(), validate() and shown() act on that fragment. Each action idles the looper,
 * so assertions see the settled view. Tracking and reward results are read back from the shared
 * managers for the fixture course.
 */
package com.ixtavio.android.children.view.question;

import static com.ixtavio.android.children.application.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtavio.android.children.activity.PackageFixture;
import com.ixtavio.android.children.activity.WorkToDoActivity;
import com.ixtavio.android.children.activity.WorkToDoActivity_;
import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.application.ObbProvider;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.view.SharedSoundPlayer;
import com.ixtavio.android.children.view.question.component.AnswerComponent;
import com.ixtavio.android.children.view.question.component.CentralLayoutComponent_;
import com.ixtavio.android.children.view.question.component.ColumnLayoutComponent_;
import com.ixtavio.android.children.view.question.component.DefaultLayoutComponent_;
import com.ixtavio.android.children.view.question.component.HorizontalLayoutComponent_;
import com.ixtavio.android.children.view.question.component.QCMComponent;
import com.ixtavio.android.children.view.question.component.VerticalLayoutComponent_;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/** A multiple-choice question played from the schedule: choosing, validating, tracking, rewards, sound, layouts. */
@RunWith(RobolectricTestRunner.class)
public class QuestionFragmentTest {

	/**
	 * Kept so helpers can read the tracking and reward managers. It is set in setUp, before any
	 * test body runs.
	 */
	private Context context;
	private WorkToDoActivity activity;

	@Before
	public void setUp() throws Exception {
		PackageFixture.reset();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		AppFixture.stop();
	}

	/**
	 * Tests must add their questions before calling this, because the schedule is built here and
	 * the activity reads it when it starts.
	 */
	private QuestionFragment play() {
		PackageFixture.schedule();
		activity = Robolectric.buildActivity(WorkToDoActivity_.class).setup().get();
		idle();
		return shown();
	}

	/**
	 * The fragment in the container is replaced when the next task is shown. Tests therefore call
	 * this again after moving on instead of keeping the old reference.
	 */
	private QuestionFragment shown() {
		return (QuestionFragment) activity.getFragmentManager().findFragmentById(R.id.task_container);
	}

	/**
	 * Matches the card whose displayed response equals the text exactly. If no card matches, the
	 * AssertionError carries the text, so a missing answer fails with its name.
	 */
	private static AnswerComponent card(QuestionFragment question, String text) {
		for (AnswerComponent card : ((QCMComponent) question.layoutComponent.getAbstractAnswerComponent()).getAnswerComponentList()) {
			if (text.equals(card.getAnswer().getDisplayedResponses())) {
				return card;
			}
		}
		throw new AssertionError(text);
	}

	/**
	 * Clicks the check view inside the card, not the card itself, which is how a pupil selects an
	 * answer.
	 */
	private static void choose(QuestionFragment question, String text) {
		card(question, text).findViewById(R.id.answer_check).performClick();
		idle();
	}

	/**
	 * The first call validates and turns the button into the next-task button; a second call moves
	 * on to the next question, as the tests below rely on.
	 */
	private void validate() {
		activity.findViewById(R.id.validate_button).performClick();
		idle();
	}

	/**
	 * Reads every question tracking saved for the fixture course, so its size counts the validated
	 * questions.
	 */
	private List<TrackingQuestion> trackings() {
		return SharedTrackingManager.getInstance(context).getQuestionTrackings(PackageFixture.COURSE, null, 0L);
	}

	@Test
	public void singleChoiceKeepsTheLastAnswerMultipleChoiceKeepsEach() {
		// In this test question 10 keeps only the last checked card and question 11 keeps each
		// one, as the assertions below show.
		PackageFixture.question(10L, "QCM", 0, 1, 0L);
		PackageFixture.question(11L, "QCM", 0, 0, 0L);
		QuestionFragment question = play();

		choose(question, "red");
		choose(question, "blue");
		assertFalse(card(question, "red").isChecked());
		assertTrue(card(question, "blue").isChecked());

		// Validate, then go on to question 11.
		validate();
		validate();
		question = shown();
		choose(question, "red");
		choose(question, "blue");
		assertTrue(card(question, "red").isChecked());
		assertTrue(card(question, "blue").isChecked());
		// A second click on a checked card unchecks it in multiple choice.
		choose(question, "red");
		assertFalse(card(question, "red").isChecked());

		// Two fingers, the first lifted first: each selects the answer it went down on.
		AnswerComponent red = card(question, "red");
		AnswerComponent blue = card(question, "blue");
		// Touches are fed straight to the listener on the cards' parent, which has to tell the
		// fingers apart by pointer id and position.
		View.OnTouchListener answers = shadowOf((View) red.getParent()).getOnTouchListener();
		// The first finger (id 0) goes down on red.
		answers.onTouch(null, fingers(MotionEvent.ACTION_DOWN, new int[] { 0 }, red));
		// Pointer index 1 (id 1) goes down on blue; the shifted index marks which pointer the
		// action belongs to.
		answers.onTouch(null, fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, new int[] { 0, 1 }, red, blue));
		// No index bits are set, so pointer index 0, the finger on red, is lifted while blue's
		// finger stays down.
		answers.onTouch(null, fingers(MotionEvent.ACTION_POINTER_UP, new int[] { 0, 1 }, red, blue));
		// Only id 1 is left, and it is lifted over blue.
		answers.onTouch(null, fingers(MotionEvent.ACTION_UP, new int[] { 1 }, blue));
		idle();
		// Red was unchecked and blue checked before the touches, so each lift toggled the card its
		// finger went down on.
		assertTrue(red.isChecked());
		assertFalse(blue.isChecked());
	}

	/**
	 * An event of fingers with the given ids, each on the centre of its card.
	 */
	private static MotionEvent fingers(int action, int[] ids, AnswerComponent... cards) {
		// Properties and coordinates are index-aligned: entry i is the pointer with ids[i] on
		// cards[i].
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[cards.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[cards.length];
		for (int i = 0; i < cards.length; i++) {
			Rect rect = new Rect();
			cards[i].getGlobalVisibleRect(rect);
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			// Uses the centre of the card's global visible rect, so the point falls inside the
			// card wherever the layout puts it.
			coords[i].x = rect.centerX();
			coords[i].y = rect.centerY();
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; the pointer count is the number of cards, with
		// zero meta and button state and a precision of 1.
		return MotionEvent.obtain(now, now, action, cards.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void validatingNothingAsksFirstAndYesFinishesWithoutFeedback() {
		PackageFixture.question(10L, "QCM", 0, 1, 0L);
		play();

		// No card is checked, so validating asks for confirmation instead of judging.
		validate();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Declining closes the dialog and saves no tracking.
		dialog.findViewById(R.id.confirm_dialog_btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, trackings().size());

		validate();
		dialog = ShadowDialog.getLatestDialog();
		// Confirming records the empty answer as one incorrect tracking. It shows no feedback
		// toast and still turns the button into next-task.
		dialog.findViewById(R.id.confirm_dialog_btn_yes).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, trackings().size());
		assertFalse(trackings().get(0).isCorrect());
		assertNull(ShadowToast.getLatestToast());
		assertEquals(R.drawable.next_task, shadowOf(activity.findViewById(R.id.validate_button).getBackground()).getCreatedFromResId());
	}

	@Test
	public void validatingShowsRightAndWrongTracksTheAnswerAndLeadsOn() {
		PackageFixture.question(10L, "QCM", 0, 0, 0L);
		QuestionFragment question = play();

		// In this question red is the right answer, as the colours below show.
		choose(question, "blue");
		validate();

		// After validating, the right card turns to the good colour and the chosen wrong card to
		// the wrong colour.
		assertEquals(context.getColor(R.color.answer_good), ((ColorDrawable) card(question, "red").getBackground()).getColor());
		assertEquals(context.getColor(R.color.answer_wrong), ((ColorDrawable) card(question, "blue").getBackground()).getColor());
		TrackingQuestion tracking = trackings().get(0);
		assertEquals("blue", tracking.getAnswered());
		// The displayed answers are tracked comma-joined; the test accepts either order, so it
		// does not fix the order of the cards.
		assertTrue(tracking.getDisplayed().equals("red,blue") || tracking.getDisplayed().equals("blue,red"));
		assertFalse(tracking.isCorrect());
		assertEquals(Long.valueOf(10L), tracking.getAssetId());
		assertEquals(context.getString(R.string.msg_feedback_wrong), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.next_task, shadowOf(activity.findViewById(R.id.validate_button).getBackground()).getCreatedFromResId());
	}

	@Test
	public void enoughRightAnswersUnlockTheCourseReward() {
		PackageFixture.question(10L, "QCM", 0, 1, 0L);
		PackageFixture.question(11L, "QCM", 0, 1, 0L);
		QuestionFragment question = play();

		// A right answer to the first question alone links no reward yet.
		choose(question, "red");
		validate();
		assertEquals(0, SharedRewardManager.getInstance(context).getAllUserRewardLinks().size());
		// Moves to question 11; answering it right as well creates the single link to reward 1.
		validate();
		choose(shown(), "red");
		validate();

		assertEquals(1, SharedRewardManager.getInstance(context).getAllUserRewardLinks().size());
		assertEquals(Long.valueOf(1L), SharedRewardManager.getInstance(context).getAllUserRewardLinks().get(0).getRewardId());
	}

	/** The sample expansion file in place, and its sound known to the player. */
	private void expansionFile() throws Exception {
		AppFixture.expansionFile();
		// The sound is addressed through the expansion-file provider, and ShadowMediaPlayer only
		// plays data sources registered with it.
		Uri sound = ObbProvider.buildUri("media/tone.wav");
		// Registers a 5000 ms sound with no preparation delay, so playback starts as soon as it is
		// asked for.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	@Test
	public void theStatementSoundPlaysAndStops() throws Exception {
		expansionFile();
		// The statement gets an audio resource, which makes the play button visible.
		PackageFixture.question(10L, "QCM", 0, 1, 0L, PackageFixture.resource(1L, "sounds/tone.wav", "AUDIO", null));
		play();
		View playButton = activity.findViewById(R.id.answer_player_play);
		View stopButton = activity.findViewById(R.id.answer_player_pause);
		assertEquals(View.VISIBLE, playButton.getVisibility());

		// Play and stop swap visibility, so only one of the two buttons shows at a time.
		playButton.performClick();
		idle();
		assertTrue(SharedSoundPlayer.getInstance(context).isPlaying());
		assertEquals(View.GONE, playButton.getVisibility());
		assertEquals(View.VISIBLE, stopButton.getVisibility());

		stopButton.performClick();
		idle();
		assertFalse(SharedSoundPlayer.getInstance(context).isPlaying());
		assertEquals(View.VISIBLE, playButton.getVisibility());
		assertEquals(View.GONE, stopButton.getVisibility());
	}

	@Test
	public void aCardShowsItsPictureFlipsToItsTextSaysItsSoundAndZooms() throws Exception {
		expansionFile();
		PackageFixture.question(10L, "QCM", 0, 1, 0L);
		Resource picture = PackageFixture.resource(5L, "images/circle_red.png", "IMAGE", null);
		// Both resources belong to answer 100, which the assertions show is the red card. A card
		// with a picture starts on its image, with the label hidden.
		picture.setAnswerId(100L);
		Resource sound = PackageFixture.resource(6L, "sounds/tone.wav", "AUDIO", null);
		sound.setAnswerId(100L);
		AssetDaoInstance.getInstance(context).saveResources(Arrays.asList(picture, sound));
		QuestionFragment question = play();
		AnswerComponent red = card(question, "red");
		View image = red.findViewById(R.id.answer_image);
		View text = red.findViewById(R.id.answer_label);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(View.GONE, text.getVisibility());

		// The flip swaps the image for the label.
		red.findViewById(R.id.answer_flip).performClick();
		idle();
		assertEquals(View.GONE, image.getVisibility());
		assertEquals(View.VISIBLE, text.getVisibility());

		choose(question, "red");
		assertTrue(SharedSoundPlayer.getInstance(context).isPlaying());
		assertTrue(red.findViewById(R.id.answer_audio).isActivated());

		// The detail view makes the card full width and hides the other cards as INVISIBLE. The
		// reset view undoes both.
		red.findViewById(R.id.answer_detail).performClick();
		idle();
		assertTrue(red.isFullWidth());
		assertEquals(View.INVISIBLE, card(question, "blue").getVisibility());
		red.findViewById(R.id.answer_reset).performClick();
		idle();
		assertFalse(red.isFullWidth());
		assertEquals(View.VISIBLE, card(question, "blue").getVisibility());
	}

	@Test
	public void eachLayoutPlacesTheStatementAndTheAnswers() {
		// Layout numbers 0 to 4, and whether the two answers stand side by side.
		Class<?>[] layouts = { DefaultLayoutComponent_.class, HorizontalLayoutComponent_.class, VerticalLayoutComponent_.class,
				ColumnLayoutComponent_.class, CentralLayoutComponent_.class };
		// Side by side means the same top and different lefts; the other layouts stack the cards,
		// with the same left and different tops.
		boolean[] sideBySide = { true, true, false, false, true };
		for (int layout = 0; layout < layouts.length; layout++) {
			PackageFixture.question(10L + layout, "QCM", layout, 1, 0L);
		}
		// A course reward is saved before playing; one of its values is the number of layouts.
		SharedRewardManager.getInstance(context).saveRewards(Arrays.asList(new Reward(1L, 1, 50, 1, 100, 0, layouts.length, 1, PackageFixture.COURSE, null)));
		QuestionFragment question = play();
		for (int layout = 0; layout < layouts.length; layout++) {
			assertEquals(layouts[layout], question.layoutComponent.getClass());
			assertEquals("Question " + (10 + layout),
					((android.widget.TextView) question.layoutComponent.findViewById(R.id.statement_text)).getText().toString());
			AnswerComponent red = card(question, "red");
			AnswerComponent blue = card(question, "blue");
			assertTrue(red.getWidth() > 0 && red.getHeight() > 0);
			// The layout's simple name is the failure message, so a failing assertion names the
			// layout it broke on.
			assertEquals(layouts[layout].getSimpleName(), sideBySide[layout], red.getTop() == blue.getTop() && red.getLeft() != blue.getLeft());
			assertEquals(layouts[layout].getSimpleName(), !sideBySide[layout], red.getLeft() == blue.getLeft() && red.getTop() != blue.getTop());

			// Answers, validates and moves on, so the next pass checks the next layout's fragment.
			choose(question, "red");
			validate();
			validate();
			question = shown();
		}
	}
}
