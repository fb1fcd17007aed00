/*
 * Shows a dictation exercise in which the learner edits a prompt sentence in place until it
 * matches an expected sentence. The constructor splits the two answers into prompt and expected
 * text and puts the prompt's plain text into a transparent EditText. isAnswerCorrect compares the
 * typed text with the expected text and keeps the result. showResult calls it first, then replaces
 * the field's content with a coloured correction built by buildDiffText and then highlightErrors,
 * and shows the matching icon.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.ui.TextDiff;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class DictationComponent extends AbstractAnswerComponent {

    /**
     * Null until isAnswerCorrect first runs. After that the stored result is returned even if the
     * text changes, which showResult relies on because it overwrites the field.
     */
    private Boolean cachedCorrect;
    protected EditText answerText;
    private ImageView wrongIcon;
    private ImageView validIcon;
    private AnswerLite promptAnswer;
    private AnswerLite correctAnswer;
   
    /**
     * One diff helper shared by every instance of this class.
     */
    private static TextDiff differ = new TextDiff();

    public DictationComponent(Context context, List<AnswerLite> answers) {
        super(context);

        this.answers = answers;
        // At least two answers are required, and only the first one's flag is checked. If the
        // first is not correct, the second is taken as the expected answer whatever its own flag
        // says.
        if (answers.get(0).isCorrect()) {
            correctAnswer = answers.get(0);
            promptAnswer = answers.get(1);
        } else {
            promptAnswer = answers.get(0);
            correctAnswer = answers.get(1);
        }
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.teaching_material_question_dictation, this, true);
        answerText = (EditText)findViewById(R.id.answer_text);
        validIcon = (ImageView)findViewById(R.id.validAnswer);
        wrongIcon = (ImageView)findViewById(R.id.wrongAnswer);
        setupAnswerView();

    }

    /**
     * Affichage de la phrase propositionnelle
     */
    private void setupAnswerView() {
        String styledText = promptAnswer.getResources().get(0).getText();
        String valign = promptAnswer.getResources().get(0).getValign();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                                             RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The prompt's valign sets the vertical placement: "top" or "bottom" pins the field to
        // that edge, and any other value or null centres it. The field is always centred
        // horizontally.
        if ("top".equals(valign)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if ("bottom".equals(valign)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        answerText.setLayoutParams(params);
        // The style is read from the raw HTML, but the field gets only the decoded, trimmed plain
        // text, so the learner edits the sentence without markup.
        HtmlText.parseTextStyle(styledText).applyTo(answerText);
        answerText.setText(Html.fromHtml(promptAnswer.getResources().get(0).getText()).toString().trim());
        answerText.requestFocus();
        answerText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        answerText.setOnTouchListener(new DictationTouchListener(this));
    }

    /**
     * On HONEYCOMB and later the field keeps a text input type and selectable text; earlier
     * versions get no input type and are only made focusable.
     */
    public static void configureInput(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTextIsSelectable(true);
        } else {
            editText.setRawInputType(InputType.TYPE_NULL);
            editText.setFocusable(true);
        }
    }

    @Override
    public void showResult() {
        // The typed text is judged before the correction replaces it.
        boolean answerCorrect = isAnswerCorrect();
        // First pass: diff the prompt against the typed text. The result holds only the typed
        // text, coloured by whether the learner changed it.
        SpannableStringBuilder proposition = buildDiffText(answerText.getText().toString(),
                Html.fromHtml(promptAnswer.getResources().get(0).getText()).toString().trim());

        String correct = Html.fromHtml(correctAnswer.getResources().get(0).getText()).toString().trim();
        SpannableStringBuilder correction = highlightErrors(proposition, correct);
        answerText.setText(correction);
        if (answerCorrect) {
            validIcon.setVisibility(VISIBLE);
        } else {
            wrongIcon.setVisibility(VISIBLE);
         }
    }

    /**
     * Walks the diff of correctText against text, treating INSERT pieces as present in text and
     * DELETE pieces as missing from it. position follows the offset in text as text grows. For
     * example, if "le chot" against "le chat" yields EQUAL "le ch", DELETE "a", INSERT "o", EQUAL
     * "t": position reaches 5, a red "a" is inserted there and position becomes 6, then "o" from 6
     * to 7 is struck through, giving "le chaot".
     */
    private SpannableStringBuilder highlightErrors(SpannableStringBuilder text, String correctText) {
        List<TextDiff.DiffOp> diffOperations = differ.diff(correctText, text.toString());
        Integer position = 0;
        for (TextDiff.DiffOp op : diffOperations) {
            switch (op.type) {
                case INSERT:
                    // Extra typed text stays in place but is shown red and struck through.
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    text.setSpan(redSpan, position, position + op.text.length(), 0);
                    text.setSpan(new StrikethroughSpan(), position, position + op.text.length(), 0);
                    position += op.text.length();
                    break;
                case DELETE:
                    SpannableString span = new SpannableString(op.text);
                    span.setSpan(new ForegroundColorSpan(Color.RED), 0, span.length(), 0);
                    text.insert(position, span);
                    position += span.length();
                    break;
                case EQUAL:
                    position += op.text.length();
                    break;
                default:
                    break;
            }
        }

        return text;
    }

    /**
     * Builds a new string from the typed text only. DELETE pieces, which exist only in the prompt,
     * are dropped; inserted pieces are green, and pieces kept from the prompt use text_blue.
     */
    private SpannableStringBuilder buildDiffText(String typedText, String promptText) {
        List<TextDiff.DiffOp> diffOperations = differ.diff(promptText, typedText);
        SpannableStringBuilder correction = new SpannableStringBuilder();
        for (TextDiff.DiffOp op : diffOperations) {
            SpannableString span = null;
            switch (op.type) {
                case DELETE:
                    continue;
                case INSERT:
                    span = new SpannableString(op.text);
                    span.setSpan(new ForegroundColorSpan(Color.rgb(82, 178, 53)), 0, span.length(), 0);
                    break;
                case EQUAL:
                    ForegroundColorSpan blue = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
                    span = new SpannableString(op.text);
                    span.setSpan(blue, 0, span.length(), 0);
                    break;
                default:
                    break;
            }
            if (span != null) {
                correction.append(span);
            }

        }
        return correction;
    }

    @Override
    public Boolean isAnswerCorrect() {
        if (cachedCorrect == null) {
            // The match is exact after trimming both sides and turning the expected HTML into
            // plain text, so case and inner spacing count.
            String correct = Html.fromHtml(correctAnswer.getResources().get(0).getText()).toString().trim();
            cachedCorrect = correct.equals(answerText.getText().toString().trim());
        }
        return cachedCorrect;
    }

    @Override
    public void reset() {
        // nothing to do
    }

    @Override
    public boolean isFilled() {
        // Filled means the learner changed the prompt: the field counts as empty while its trimmed
        // text still equals the prompt's plain text.
        return !Html.fromHtml(promptAnswer.getResources().get(0).getText()).toString().trim()
            .equals(answerText.getText().toString().trim());
    }

    @Override
    public String[] getAnswers() {
        // Reads the field when called, so after showResult it returns the correction text.
        return new String[] {answerText.getText().toString().trim()};
    }
}
