/*
 * Plays the content package's dictation at asset 107 in a 960 by 600 landscape configuration and
 * edits its prompt with the app's own on-screen keyboard. cursorAfter() places the cursor the way
 * a tap would before each key press. validate() then lets the delayed feedback run. Tracking and
 * visibility checks cover a right correction. Span checks cover a wrong one, where the text is
 * rewritten to mark changed, missing and extra letters.
 */
package com.ixtavio.android.children.view.question.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.question.QuestionFragment;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The content package's dictation: the prompt "The childs plays in the gardin." to correct
 * into "The children play in the garden.".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class DictationComponentTest {

    /**
     * Set afresh in setUp for each test from the fragment shown after playing the dictation.
     */
    private QuestionFragment question;
    private DictationComponent dictation;
    private CustomKeyboardView keyboard;

    @Before
    public void setUp() throws Exception {
        AppFixture.start();
        question = (QuestionFragment) AppFixture.play(2L, 107L).getFragmentManager().findFragmentById(R.id.task_container);
        dictation = (DictationComponent) ((ViewGroup) question.getView().findViewById(R.id.answers_container)).getChildAt(0);
        keyboard = (CustomKeyboardView) question.getView().findViewById(R.id.keyboardview);
    }

    @After
    public void tearDown() {
        AppFixture.stop();
    }

    /**
     * Puts the cursor after the first occurrence of the text, as the pupil's finger does.
     */
    private void cursorAfter(String text) {
        // The tap comes first so the field has focus and the keyboard types into it. Only then is
        // the selection moved.
        AppFixture.tapOnScreen(dictation.answerText);
        String typed = dictation.answerText.getText().toString();
        // Example: "childs" starts at 4 in the prompt, so the cursor goes to 4 + 6 = 10, and one
        // delete removes its "s". The text must already contain the string, or indexOf gives -1
        // and the cursor lands before its last characters.
        dictation.answerText.setSelection(typed.indexOf(text) + text.length());
    }

    private void validate() {
        question.getView().findViewById(R.id.validate_button).performClick();
        // Idles the main looper for one second so feedback posted with a delay has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * True when one span of the type covers the whole range from start to end. The colour is only
     * compared for ForegroundColorSpan, so strikethrough checks pass 0 for it.
     */
    private boolean spanned(Class<?> type, int color, int start, int end) {
        Spanned text = dictation.answerText.getText();
        for (Object span : text.getSpans(start, end, type)) {
            // getSpans also returns spans that merely overlap the range, so the bounds are checked
            // again here.
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end
                    && (!(span instanceof ForegroundColorSpan) || ((ForegroundColorSpan) span).getForegroundColor() == color)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCorrectedSentenceIsRightWhateverSpacesEndItAndTheKeyboardGoes() {
        assertEquals("The childs plays in the gardin.", dictation.answerText.getText().toString());
        cursorAfter("childs");
        AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
        AppFixture.type(keyboard, "ren");
        cursorAfter("plays");
        AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
        cursorAfter("gardi");
        AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
        AppFixture.type(keyboard, "e");
        cursorAfter(".");
        // Two trailing spaces after the full stop are still judged right, and the tracked answer
        // holds the sentence without them.
        AppFixture.type(keyboard, "  ");
        validate();

        assertEquals(View.VISIBLE, dictation.findViewById(R.id.validAnswer).getVisibility());
        assertEquals(View.GONE, dictation.findViewById(R.id.wrongAnswer).getVisibility());
        // A right answer hides the keyboard and shows no toast.
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals(null, ShadowToast.getLatestToast());
        TrackingQuestion tracking = AppFixture.trackings(2L).get(0);
        assertEquals("The children play in the garden.", tracking.getAnswered());
        assertTrue(tracking.isCorrect());
    }

    @Test
    public void anEmptiedTextKeepsAWidthAndIsTypedIntoAgain() {
        // Select-all and delete empty the field. The second tap must still reach it, and typing
        // then goes into it.
        AppFixture.tapOnScreen(dictation.answerText);
        dictation.answerText.selectAll();
        AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
        AppFixture.tapOnScreen(dictation.answerText);
        AppFixture.type(keyboard, "the");
        assertEquals("the", dictation.answerText.getText().toString());
    }

    @Test
    public void aWrongCorrectionShowsWhatWasChangedAndWhatIsStillWrong() {
        cursorAfter("childs");
        AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
        AppFixture.type(keyboard, "ren");
        validate();

        // The missing "e" of "garden" is put in, the extra "s" of "plays" and "i" of "gardin" struck out.
        assertEquals("The children plays in the gardein.", dictation.answerText.getText().toString());
        int blue = question.getResources().getColor(R.color.text_blue);
        assertTrue(spanned(ForegroundColorSpan.class, blue, 0, 9));
        // The changed letters take the colour given here and are not struck through. Removed
        // letters are red and struck, while letters put in are red without a strike.
        assertTrue(spanned(ForegroundColorSpan.class, Color.rgb(82, 178, 53), 9, 12));
        assertFalse(spanned(StrikethroughSpan.class, 0, 9, 12));
        assertTrue(spanned(ForegroundColorSpan.class, Color.RED, 17, 18));
        assertTrue(spanned(StrikethroughSpan.class, 0, 17, 18));
        assertTrue(spanned(ForegroundColorSpan.class, Color.RED, 30, 31));
        assertFalse(spanned(StrikethroughSpan.class, 0, 30, 31));
        assertTrue(spanned(ForegroundColorSpan.class, Color.RED, 31, 32));
        assertTrue(spanned(StrikethroughSpan.class, 0, 31, 32));
        assertEquals(View.VISIBLE, dictation.findViewById(R.id.wrongAnswer).getVisibility());
        assertEquals(View.GONE, dictation.findViewById(R.id.validAnswer).getVisibility());
        assertFalse(AppFixture.trackings(2L).get(0).isCorrect());
    }
}
