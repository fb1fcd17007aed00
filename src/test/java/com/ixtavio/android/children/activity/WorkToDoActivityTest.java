/*
 * Plays schedules built by PackageFixture in the real schedule player and checks what each step
 * leaves behind: the statement on screen, the schedule rows left, the question trackings stored
 * and the activity started on leaving. Background work runs in place, so idle only has to drain
 * the main looper. setUp rebuilds the package for each test, and tearDown gives back the app's
 * executor and crash handler.
 */
package com.ixtavio.android.children.activity;

import static com.ixtavio.android.children.application.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.SharedScheduleManager;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.view.question.component.AnswerComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/** The schedule player: tasks one after another with their timer, the menu, and home at the end. */
@RunWith(RobolectricTestRunner.class)
public class WorkToDoActivityTest {

	private Context context;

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
	 * Fails with ClassCastException if the statement view isn't a TextView.
	 */
	private static String statement(WorkToDoActivity activity) {
		return ((TextView) activity.findViewById(R.id.statement_text)).getText().toString();
	}

	/** Chooses the good answer of the question on screen and validates it. */
	private static void answerRight(WorkToDoActivity activity) {
		// Ticks every card whose answer is correct, which with the fixture is only "red", and then
		// validates. The idle after each step lets the click's work finish before the next step.
		ViewGroup answers = activity.findViewById(R.id.answers_container);
		for (int i = 0; i < answers.getChildCount(); i++) {
			AnswerComponent card = (AnswerComponent) answers.getChildAt(i);
			if (card.getAnswer().isCorrect()) {
				card.findViewById(R.id.answer_check).performClick();
			}
		}
		idle();
		activity.findViewById(R.id.validate_button).performClick();
		idle();
	}

	@Test
	public void playsTheScheduledQuestionsOneAfterAnotherThenGoesHome() {
		// Questions 10 and 11 use layouts 0 and 2, both with unique 1 and display time 0.
		PackageFixture.question(10L, "QCM", 0, 1, 0L);
		PackageFixture.question(11L, "QCM", 2, 1, 0L);
		PackageFixture.schedule();

		WorkToDoActivity activity = Robolectric.buildActivity(WorkToDoActivity_.class).setup().get();
		idle();
		assertEquals("Question 10", statement(activity));

		answerRight(activity);
		// The finished question's schedule row is gone; "next" shows the next one.
		assertEquals(1, SharedScheduleManager.getInstance(context).getAllSchedules().size());
		activity.findViewById(R.id.validate_button).performClick();
		idle();
		assertEquals("Question 11", statement(activity));

		answerRight(activity);
		// After the last question the button leaves the player: the host is started and the player
		// finishes.
		activity.findViewById(R.id.validate_button).performClick();
		idle();
		assertEquals(HostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theTimerRunningOutFinishesTheQuestionOnce() {
		// Here the display time is 3.
		PackageFixture.question(10L, "QCM", 0, 1, 3L);
		PackageFixture.schedule();
		WorkToDoActivity activity = Robolectric.buildActivity(WorkToDoActivity_.class).setup().get();
		idle();

		// Two seconds in, the question is not yet tracked; two seconds more, four in all, and it
		// is, so the time ran out between 2 and 4 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, SharedTrackingManager.getInstance(context).getQuestionTrackings(PackageFixture.COURSE, null, 0L).size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, SharedTrackingManager.getInstance(context).getQuestionTrackings(PackageFixture.COURSE, null, 0L).size());

		// The course's one question fills the reward's two tasks: one row is left.
		assertEquals(1, SharedScheduleManager.getInstance(context).getAllSchedules().size());

		// A later time-over finds the question finished; the button leads on.
		EventBus.getInstance(context).post(EventBus.Event.TIME_OVER, "test");
		activity.findViewById(R.id.validate_button).performClick();
		idle();
		// Still one tracking and one row, so the second time-over and the click added nothing.
		assertEquals(1, SharedTrackingManager.getInstance(context).getQuestionTrackings(PackageFixture.COURSE, null, 0L).size());
		assertEquals(1, SharedScheduleManager.getInstance(context).getAllSchedules().size());
	}

	/**
	 * The landscape size and native graphics make the screenshots below real pixel images.
	 */
	@Test
	@Config(qualifiers = "w960dp-h600dp-land")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theMenuOpensTheVolumeAndGoesHome() {
		PackageFixture.question(10L, "QCM", 0, 1, 0L);
		PackageFixture.schedule();
		WorkToDoActivity activity = Robolectric.buildActivity(WorkToDoActivity_.class).setup().get();
		idle();
		View home = activity.findViewById(R.id.home_button);
		// The home button stays hidden until the menu opens.
		assertEquals(View.GONE, home.getVisibility());

		// The drag ends at the bar's right edge, which gives 15 of 15 on the music stream.
		assertEquals("15/15", AppFixture.dragVolumeToItsEnd(activity));
		assertEquals(View.VISIBLE, home.getVisibility());
		// The panel is drawn over the question's statement: the screen shows it as it draws itself.
		View panel = activity.findViewById(R.id.sound_settings);
		Bitmap shown = AppFixture.screenshot(activity.getWindow().getDecorView());
		int[] at = new int[2];
		panel.getLocationInWindow(at);
		// The panel's own drawing must equal the part of the whole screen at its window position,
		// so nothing else is drawn over it. A panel reaching past the screen would make
		// createBitmap throw.
		assertTrue(AppFixture.screenshot(panel).sameAs(Bitmap.createBitmap(shown, at[0], at[1], panel.getWidth(), panel.getHeight())));

		home.performClick();
		assertEquals(HostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
