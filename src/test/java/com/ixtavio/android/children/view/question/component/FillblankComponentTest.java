/*
 * Plays the content package's fill-in-the-blank at asset 106 through the schedule and types into
 * its blanks with the app's keyboard. A blank written as "4:four" accepts either form. Other tests
 * build a FillblankComponent directly in a bare activity from marked-up text, to check how
 * paragraphs become rows and how fonts are read. play() is called per test, not in a @Before,
 * because the directly built tests do not need the app. The shared tearDown still stops AppFixture
 * for all of them.
 */
package com.ixtavio.android.children.view.question.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.layout.RowLayout;
import com.ixtavio.android.children.view.CustomKeyboardView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Fill-in-the-blank: the content package's question "The cat __is__ black and the dogs __are__
 * white. It is __4:four__ o'clock.", and a text of two paragraphs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class FillblankComponentTest {

    private QuestionFragment question;
    private FillblankComponent fillblank;
    private CustomKeyboardView keyboard;

    /**
     * Sets question, fillblank and keyboard, which every test using the schedule reads afterwards.
     */
    private void play() throws Exception {
        AppFixture.start();
        question = (QuestionFragment) AppFixture.play(1L, 106L).getFragmentManager().findFragmentById(R.id.task_container);
        fillblank = (FillblankComponent) ((ViewGroup) question.getView().findViewById(R.id.answers_container)).getChildAt(0);
        keyboard = (CustomKeyboardView) question.getView().findViewById(R.id.keyboardview);
    }

    @After
    public void tearDown() {
        AppFixture.stop();
    }

    /**
     * Blanks are numbered in text order across the whole component, paragraphs included.
     */
    private EditText blank(int i) {
        return fillblank.getBlanks().get(i).getEditText();
    }

    @Test
    public void theSentenceShowsWithItsBlanksAndTheKeyboardTypesIntoTheFocusedOne() throws Exception {
        play();
        RowLayout row = (RowLayout) fillblank.editLayer.getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View view = row.getChildAt(i);
            // Blanks appear as "[]" so the assertion reads as the sentence. Every piece must also
            // have a width, since each one is placed in the row.
            shown.append(view instanceof EditText ? "[]" : ((TextView) view).getText());
            assertTrue(view.getWidth() > 0);
        }
        assertEquals("The cat [] black and the dogs [] white. It is [] o'clock.", shown.toString());
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // The first blank starts with focus, so typing goes there without a tap.
        assertTrue(blank(0).isFocused());

        AppFixture.type(keyboard, "iz");
        AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
        // "iz", a delete, then "s" leave "is".
        AppFixture.type(keyboard, "s");
        AppFixture.tapOnScreen(blank(1));
        // Shift stays on for each letter typed after it, so "are" becomes "ARE".
        AppFixture.press(keyboard, Keyboard.KEYCODE_SHIFT);
        AppFixture.type(keyboard, "are");

        assertEquals("is", blank(0).getText().toString());
        assertTrue(blank(1).isFocused());
        assertEquals("ARE", blank(1).getText().toString());

        AppFixture.tapOnScreen(blank(2));
        AppFixture.press(keyboard, Keyboard.KEYCODE_SHIFT);
        AppFixture.type(keyboard, "four");
        // Done validates, and every blank turns green here. "FOUR" in upper case is judged right
        // against "four", and so is "ARE" against "are".
        AppFixture.press(keyboard, Keyboard.KEYCODE_DONE);
        for (int i = 0; i < 3; i++) {
            assertEquals(R.drawable.blank_green, shadowOf(blank(i).getBackground()).getCreatedFromResId());
        }
        assertEquals(question.getString(R.string.msg_feedback_right), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validatingWithAnEmptyBlankAsksFirst() throws Exception {
        play();
        AppFixture.type(keyboard, "is");
        // Done with blanks 1 and 2 still empty asks for confirmation instead of judging. The
        // keyboard stays enabled, and declining saves no tracking.
        AppFixture.press(keyboard, Keyboard.KEYCODE_DONE);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question.getString(R.string.msg_question_not_filled),
                ((TextView) dialog.findViewById(R.id.message_confirm_dialog)).getText().toString());
        assertTrue(keyboard.isEnabled());
        dialog.findViewById(R.id.confirm_dialog_btn_no).performClick();
        assertEquals(0, AppFixture.trackings(1L).size());
    }

    @Test
    public void validatingColoursEachBlankShowsTheAnswerOfAWrongOneAndTracksWhatWasTyped() throws Exception {
        play();
        AppFixture.type(keyboard, "is");
        AppFixture.tapOnScreen(blank(1));
        AppFixture.press(keyboard, Keyboard.KEYCODE_SHIFT);
        AppFixture.type(keyboard, "are");
        // The second shift press turns upper case off, so "five" is typed in lower case.
        AppFixture.press(keyboard, Keyboard.KEYCODE_SHIFT);
        AppFixture.tapOnScreen(blank(2));
        AppFixture.type(keyboard, "five");
        AppFixture.press(keyboard, Keyboard.KEYCODE_DONE);

        assertEquals(R.drawable.blank_green, shadowOf(blank(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.blank_green, shadowOf(blank(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.blank_red, shadowOf(blank(2).getBackground()).getCreatedFromResId());
        // Once judged, the keyboard is disabled.
        assertFalse(keyboard.isEnabled());

        // Tapping a right blank adds nothing to the error layer. Tapping the wrong one shows its
        // accepted answers joined by " / ", placed at the blank's own window position.
        AppFixture.tapOnScreen(blank(1));
        assertEquals(0, fillblank.errorLayer.getChildCount());
        AppFixture.tapOnScreen(blank(2));
        TextView answer = (TextView) fillblank.errorLayer.getChildAt(0);
        assertEquals("4 / four", answer.getText().toString());
        int[] answerAt = new int[2];
        int[] blankAt = new int[2];
        answer.getLocationInWindow(answerAt);
        blank(2).getLocationInWindow(blankAt);
        assertEquals(blankAt[0], answerAt[0]);
        assertEquals(blankAt[1], answerAt[1]);

        TrackingQuestion tracking = AppFixture.trackings(1L).get(0);
        // The tracking keeps the typed texts as entered, comma-joined in blank order.
        assertEquals("is,ARE,five", tracking.getAnswered());
        assertFalse(tracking.isCorrect());
        assertEquals(Long.valueOf(106L), tracking.getAssetId());
    }

    /**
     * A fill-in-the-blank of the text, shown on its own screen.
     */
    private void show(String text) {
        // One correct answer carrying a single TEXT resource is all the component needs to lay out
        // the blanks.
        AnswerLite answer = new AnswerLite.Builder().correct(true)
                .resources(Arrays.asList(new ResourceLite(1L, null, "TEXT", text, null, null))).build();
        fillblank = new FillblankComponent(RuntimeEnvironment.getApplication(), Arrays.asList(answer));
        // The component becomes the whole content of a plain activity, with no question fragment
        // or keyboard around it.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(fillblank);
        AppFixture.idle();
    }

    @Test
    public void eachParagraphIsARowAlignedAsItsText() {
        show("<TEXTFORMAT><P ALIGN=\"LEFT\"><FONT SIZE=\"20\">One __a__.</FONT></P></TEXTFORMAT>"
                + "<TEXTFORMAT><P ALIGN=\"RIGHT\"><FONT SIZE=\"20\">Two __b:c__</FONT></P></TEXTFORMAT>");

        // Each paragraph becomes its own row.
        assertEquals(2, fillblank.editLayer.getChildCount());
        RowLayout left = (RowLayout) fillblank.editLayer.getChildAt(0);
        RowLayout right = (RowLayout) fillblank.editLayer.getChildAt(1);
        assertEquals(4, left.getChildCount());
        // The left-aligned row starts at x 0. The right-aligned row ends its last child exactly at
        // the row's width.
        assertEquals(0, left.getChildAt(0).getLeft());
        assertEquals(3, right.getChildCount());
        assertEquals(right.getWidth(), right.getChildAt(2).getRight());
        // Blanks are counted across paragraphs, so index 1 is "__b:c__" from the second paragraph.
        // The colon splits it into two accepted answers.
        assertEquals(Arrays.asList("b", "c"), fillblank.getBlanks().get(1).getAnswers());
    }

    @Test
    public void aWordInFontsWithNoColourIsShown() {
        show("<TEXTFORMAT><P ALIGN=\"LEFT\"><FONT SIZE=\"20\"><FONT FACE=\"Arial\">On<FONT SIZE=\"30\">e</FONT></FONT> __a__.</FONT></P></TEXTFORMAT>");
        // Nested FONT tags with sizes or a face but no colour still yield their text. "On" and "e"
        // are joined into one word.
        assertEquals("One", ((TextView) ((RowLayout) fillblank.editLayer.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
