/*
 * Shows a sentence in which certain characters must be highlighted, and checks that highlighting.
 * The constructor inflates the layout. Next, parseBlanks strips "__" markers from the first
 * resource text of the first answer and records the character offsets those markers enclosed. Then
 * setupLayout places the text and attaches a HighlightTouchListener. The highlighting is held as
 * yellow BackgroundColorSpans on the text view's text. hasHighlight, isCorrect, buildAnswer and
 * highlightBlanks each copy that text into a SpannableString and read the spans back, comparing
 * each character's position with the recorded blank offsets.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.view.question.HighlightTouchListener;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class UnderlinerComponent extends AbstractAnswerComponent {
    private static final Integer greenColor = Color.GREEN;
    private static final Integer redColor = Color.RED;
    private static final Integer yellowColor = Color.YELLOW;

    protected TextView sentenceView;
    /**
     * Offsets, in the marker-free text, of every character that sat between a pair of "__"
     * markers; for example "a __bc__ d" becomes "a bc d" with offsets [2, 3].
     */
    private List<Integer> blankIndices = new ArrayList<Integer>();
    private AnswerLite answer;
    /**
     * Set to false by parseBlanks when the first blank character is a digit, and handed to
     * HighlightTouchListener.
     */
    private boolean textMode = true;
    private Integer uniqueChoice;

    /**
     * Captures the digits of a SIZE="..." attribute; setTextViewTextSize uses the first match.
     */
    public static final Pattern sizePattern = Pattern.compile("SIZE=\"([\\d]*)\"");

    public UnderlinerComponent(Context context, List<AnswerLite> answers, Integer uniqueChoice) {
        super(context);

        this.answers = answers;
        // Only the first answer is used, and get(0) throws if the list is empty.
        this.answer = answers.get(0);

        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        factory.inflate(R.layout.teaching_material_question_underliner, this, true);

        this.uniqueChoice = uniqueChoice;
        sentenceView = (TextView) this.findViewById(R.id.sentence_text);

        // Order matters: parseBlanks writes into sentenceView, so the view must be found first,
        // and setupLayout reads the textMode that parseBlanks sets.
        parseBlanks();
        setupLayout();
    }

    private void parseBlanks() {
        // The HTML is rendered to plain text first so that marker offsets match the characters the
        // view displays.
        String text = Html.fromHtml(answer.getResources().get(0).getText()).toString();
        StringBuilder formattedText = new StringBuilder(text);

        // Expected characters are wrapped in "__" markers: remember their positions and strip the markers
        int startIndex = 0;
        while (startIndex < formattedText.length()) {
            startIndex = formattedText.indexOf("__", startIndex);

            if (startIndex == -1) {
                break;
            }

            // Removing the opening marker leaves startIndex on the first enclosed character.
            formattedText.delete(startIndex, startIndex + 2);

            // Markers must come in pairs: without a closing "__", indexOf gives -1 and the delete
            // below throws.
            int endIndex = formattedText.indexOf("__", startIndex) -1;

            formattedText.delete(endIndex + 1, endIndex + 3);

            // Also moves startIndex past the blank so the next search begins after it; an empty
            // pair "____" adds no offsets.
            while (startIndex <= endIndex) {
                blankIndices.add(startIndex);
                startIndex++;
            }
        }

        // Needs at least one non-empty blank, since get(0) throws when no offsets were recorded.
        if (Character.isDigit(formattedText.toString().charAt(blankIndices.get(0)))) {
            textMode = false;
        }

        sentenceView.setText(formattedText.toString().trim());
    }

    /**
     * Marks every blank character green, replacing its spans, and turns each yellow character
     * outside the blanks red, showing expected and wrong picks.
     */
    @Override
    public void highlightBlanks() {
        SpannableString spanText = new SpannableString(sentenceView.getText());

        for (int i = 0; i < spanText.length(); i++) {
            BackgroundColorSpan[] spans = spanText.getSpans(i, i + 1, BackgroundColorSpan.class);

            if (blankIndices.contains(i)) {
                removeSpans(spanText, spans);

                spanText.setSpan(new BackgroundColorSpan(greenColor), i, i + 1, 0);
            }
            else {
                for (BackgroundColorSpan span : spans) {
                    if (yellowColor.equals(span.getBackgroundColor())) {
                        removeSpans(spanText, spans);

                        spanText.setSpan(new BackgroundColorSpan(redColor), i, i + 1, 0);
                    }
                }
            }
        }

        sentenceView.setText(spanText);
    }

    /**
     * Each span is removed from the whole text, not only from the character being examined.
     */
    private void removeSpans(SpannableString spanText, BackgroundColorSpan[] spans) {
        for (BackgroundColorSpan span : spans) {
            spanText.removeSpan(span);
        }
    }

    @Override
    public void reset() {

    }

    /**
     * True as soon as any character carries a yellow span.
     */
    @Override
    public boolean hasHighlight() {
        SpannableString spanText = new SpannableString(sentenceView.getText());
        BackgroundColorSpan[] spans;

        for (int i = 0; i < spanText.length(); i++) {
            spans = spanText.getSpans(i, i + 1, BackgroundColorSpan.class);
            for (BackgroundColorSpan span : spans) {
                // The Integer constant is unboxed here, so == compares colour values, not object
                // identity.
                if (span.getBackgroundColor() == yellowColor) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Correct only when the yellow characters are exactly the blanks. The first pass fails on any
     * yellow character outside them. The second pass fails on any blank without yellow. With
     * blanks [2, 3] and yellow only on 2, the first pass passes and the second fails at 3.
     */
    @Override
    public Boolean isCorrect() {
        SpannableString spanText = new SpannableString(sentenceView.getText());
        Boolean correct = true;

        outer: for (int i = 0; i < spanText.length(); i++) {
            BackgroundColorSpan[] spans = spanText.getSpans(i, i + 1, BackgroundColorSpan.class);

            for (BackgroundColorSpan span : spans) {
                if (span.getBackgroundColor() == yellowColor) {
                    if (!blankIndices.contains(i)) {
                        correct = false;
                        break outer;
                    }
                }
            }
        }

        if (correct) {
            boolean coloredBlank = false;

            for (Integer blankIndex : blankIndices) {
                BackgroundColorSpan[] spans = spanText.getSpans(blankIndex, blankIndex + 1, BackgroundColorSpan.class);

                for (BackgroundColorSpan span : spans) {
                    if (span.getBackgroundColor() == yellowColor) {
                        coloredBlank = true;
                    }
                }

                if (!coloredBlank) {
                    correct = false;
                    break;
                }
                // Cleared for each blank so one yellow blank cannot vouch for the next.
                coloredBlank = false;
            }
        }

        return correct;
    }

    /**
     * Centres the sentence horizontally. A valign of "top" or "bottom" pins it to that edge; any
     * other value, null included, centres it vertically.
     */
    private void setupLayout() {
        String textStyle = answer.getResources().get(0).getText();
        String valign = answer.getResources().get(0).getValign();
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if ("top".equals(valign)) {
            p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        else if ("bottom".equals(valign)) {
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        else {
            p.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        sentenceView.setLayoutParams(p);
        // The style is parsed from the raw HTML resource text, not from the stripped sentence.
        HtmlText.parseTextStyle(textStyle).applyTo(sentenceView);
        HighlightTouchListener touchListener = new HighlightTouchListener(textMode, uniqueChoice);
        sentenceView.setOnTouchListener(touchListener);
    }

    /**
     * Reverses parseBlanks by wrapping each run of yellow characters in "__" markers. With yellow
     * on offsets 2 and 3 of "a bc d", a marker goes in before offset 2 and after offset 3, giving
     * "a __bc__ d".
     */
    @Override
    public String[] buildAnswer() {
        SpannableString spanText = new SpannableString(sentenceView.getText());
        boolean writeBlank = false;
        StringBuilder answer = new StringBuilder();

        for (int i = 0; i < spanText.length(); i++) {
            BackgroundColorSpan[] spans = spanText.getSpans(i, i + 1, BackgroundColorSpan.class);
            boolean backgroundDetected = false;

            for (BackgroundColorSpan span : spans) {
                if (span.getBackgroundColor() == yellowColor) {
                    backgroundDetected = true;
                }
            }

            if (backgroundDetected && !writeBlank) {
                answer.append("__");
                writeBlank = true;
            }
            else if (!backgroundDetected && writeBlank) {
                answer.append("__");
                writeBlank = false;
            }

            answer.append(spanText.charAt(i));
        }

        // Closes a run that reaches the end of the text.
        if (writeBlank){
            answer.append("__");
        }

        return new String[] {answer.toString()};
    }

    private void setTextViewTextSize(String s) {
        Matcher matcher = sizePattern.matcher(s);
        // Default size when the string has no SIZE attribute.
        Integer textSize = 26;

        if (matcher.find()) {
            textSize = Integer.parseInt(matcher.group(1));
        }
        DisplayMetrics dm = sentenceView.getContext().getResources().getDisplayMetrics();
        // Screen diagonal in inches. For a 1080 by 1920 screen at 480 dpi, the sides are 2.25 and
        // 4.0 inches, giving about 4.59.
        float diagInch = (float) (Math.sqrt(Math.pow((dm.widthPixels / dm.xdpi), 2) + Math.pow((dm.heightPixels / dm.ydpi), 2)));
        // The width-to-height ratio uses integer division, so it is 0 in portrait. Continuing the
        // example, 26 * (0 + 4.59) / 6 gives about 19.9.
        float finalSize = textSize * (dm.widthPixels / dm.heightPixels + diagInch) / 6.0f;

        sentenceView.setTextSize(finalSize);
    }

    public Integer getUniqueChoice() {
        return uniqueChoice;
    }
}
