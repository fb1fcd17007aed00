/*
 * Robolectric tests that drive an UnderlinerComponent with simulated finger events and read its
 * state back from the background colour spans of its sentence TextView. play() reaches the
 * component inside a QuestionFragment that AppFixture plays, so validation, the confirm dialog,
 * the feedback toast and the trackings can be checked. show() builds a bare component from one
 * answer text and a uniqueChoice flag, with no fragment around it. drag() and touch() turn
 * character offsets into touch coordinates, and colours() turns the spans into one letter per
 * character.
 */
package com.ixtavio.android.children.view.question.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.view.question.QuestionFragment;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Underlining: the content package's "The __cat__ and the __dog__ sleep.", and a sentence whose
 * expected characters are digits, underlined character by character. Real text metrics place the
 * touches on the characters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnderlinerComponentTest {

    /**
     * Set only by play(), and read by validate() and by the string lookups, so tests that use
     * show() must not call validate().
     */
    private QuestionFragment question;

    @After
    public void tearDown() {
        AppFixture.stop();
    }

    private UnderlinerComponent play() throws Exception {
        AppFixture.start();
        // The cast assumes that the task shown in task_container is a question. The same 1L is
        // later passed to AppFixture.trackings to read what validation recorded.
        question = (QuestionFragment) AppFixture.play(1L, 108L).getFragmentManager().findFragmentById(R.id.task_container);
        // The underliner is expected to be the first child of answers_container; any other view
        // there makes this cast throw.
        return (UnderlinerComponent) ((ViewGroup) question.getView().findViewById(R.id.answers_container)).getChildAt(0);
    }

    private void validate() {
        question.getView().findViewById(R.id.validate_button).performClick();
        // Idling after the click lets the tests read the dialog, toast, trackings and colours
        // afterwards.
        AppFixture.idle();
    }

    /**
     * A finger on each character from the first to the last one, then lifted. The screen is laid
     * out again between two events, as it is between two frames.
     */
    private static void drag(TextView view, int first, int last) {
        // Every event uses the vertical middle of the view, so the offsets only land where
        // intended while the sentence fits on one line.
        float y = view.getHeight() / 2f;
        for (int i = first; i <= last; i++) {
            // The layout is read again after idling because the previous event may have changed
            // the spans.
            AppFixture.idle();
            Layout layout = view.getLayout();
            // A quarter into the character: its start is the nearest offset.
            float x = (3 * layout.getPrimaryHorizontal(i) + layout.getPrimaryHorizontal(i + 1)) / 4;
            // With first equal to last, one DOWN and then the UP are sent, which is a plain tap.
            AppFixture.touch(view, i == first ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
        }
        // The lift is sent at x 0, away from the dragged characters, so the expected colours rely
        // on the lift not underlining anything itself.
        AppFixture.touch(view, MotionEvent.ACTION_UP, 0, y);
        AppFixture.idle();
    }

    private static void touch(TextView view, String word) {
        // The +1 aims at the second character of the first exact match. "the" therefore hits
        // offset 13 in "The cat and the dog sleep.", not the capital "The". A missing word gives
        // -1 + 1 = 0, the first character.
        int at = view.getText().toString().indexOf(word) + 1;
        drag(view, at, at);
    }

    /**
     * The background colour of each character, "." where there is none.
     */
    private static String colours(TextView view) {
        Spanned text = (Spanned) view.getText();
        StringBuilder colours = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = '.';
            for (BackgroundColorSpan span : text.getSpans(i, i + 1, BackgroundColorSpan.class)) {
                int colour = span.getBackgroundColor();
                // If several spans cover a character, the last one returned wins. Colours other
                // than these three leave the character as it was.
                c = colour == Color.YELLOW ? 'y' : colour == Color.GREEN ? 'g' : colour == Color.RED ? 'r' : c;
            }
            colours.append(c);
        }
        return colours.toString();
    }

    @Test
    public void validatingWithNothingUnderlinedAsksFirst() throws Exception {
        play();
        validate();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question.getString(R.string.msg_question_not_underline),
                ((TextView) dialog.findViewById(R.id.message_confirm_dialog)).getText().toString());
        assertEquals(0, AppFixture.trackings(1L).size());
    }

    @Test
    public void aTouchTogglesAWordAndTheResultMarksExpectedAndWrongWords() throws Exception {
        TextView sentence = play().sentenceView;
        assertEquals("The cat and the dog sleep.", sentence.getText().toString());
        touch(sentence, "the");
        touch(sentence, "cat");
        touch(sentence, "sleep");
        touch(sentence, "the");
        // Touching "the" twice toggles it off again. One touch on a word's second letter colours
        // the whole word.
        assertEquals("....yyy.............yyyyy.", colours(sentence));

        validate();
        // After validation, green marks every expected word, including "dog", which was never
        // underlined. Red marks the underlined word that was not expected.
        assertEquals("....ggg.........ggg.rrrrr.", colours(sentence));
        TrackingQuestion tracking = AppFixture.trackings(1L).get(0);
        // The answer is written back in the package's own form, with "__" around each underlined
        // word.
        assertEquals("The __cat__ and the dog __sleep__.", tracking.getAnswered());
        assertFalse(tracking.isCorrect());
    }

    @Test
    public void aRightUnderliningIsToldRight() throws Exception {
        TextView sentence = play().sentenceView;
        touch(sentence, "cat");
        touch(sentence, "dog");

        validate();
        assertEquals(question.getString(R.string.msg_feedback_right), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFixture.trackings(1L).get(0).isCorrect());
    }

    /**
     * An underlining of the sentence, shown on its own screen.
     */
    private static UnderlinerComponent show(String text, int uniqueChoice) {
        // A single answer marked correct, whose TEXT resource carries the sentence with its "__"
        // markers.
        AnswerLite answer = new AnswerLite.Builder().correct(true)
                .resources(Arrays.asList(new ResourceLite(1L, null, "TEXT", text, null, null))).build();
        UnderlinerComponent underliner = new UnderlinerComponent(RuntimeEnvironment.getApplication(), Arrays.asList(answer), uniqueChoice);
        // Setting the component as the content view of a started activity gets it laid out, which
        // drag() needs before it can read a Layout.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(underliner);
        return underliner;
    }

    @Test
    public void expectedDigitsAreUnderlinedCharacterByCharacter() {
        UnderlinerComponent underliner = show("12__34__5", 0);
        TextView sentence = underliner.sentenceView;

        drag(sentence, 1, 3);
        // "12__34__5" shows as "12345" with offsets 2 and 3 expected. The drag over offsets 1 to 3
        // also underlines the "2", so the answer is still wrong.
        assertEquals(".yyy.", colours(sentence));
        assertFalse(underliner.isCorrect());
        // The tap clears only offset 1, leaving exactly "34" underlined.
        drag(sentence, 1, 1);
        assertTrue(underliner.isCorrect());
    }

    @Test
    public void withOneChoiceAWordTouchedAgainIsClearedWhole() {
        TextView sentence = show("The __cat__ sleeps.", 1).sentenceView;

        touch(sentence, "cat");
        touch(sentence, "sleeps");
        // With uniqueChoice 1, touching "sleeps" replaced "cat" rather than adding to it.
        assertEquals("........yyyyyy.", colours(sentence));
        touch(sentence, "sleeps");
        assertEquals("...............", colours(sentence));
    }
}
