/*
 * Turns TEXTFORMAT segments into words and blanks that share one numbering, so a layout can
 * rebuild the sentence by walking the ids in order. parseAnswers collects the accepted answers
 * straight from the HTML. The remaining methods build the text and the view that show a blank's
 * answers.
 */
package com.ixtavio.android.children.view.question.component.factories;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Reads the blanks of a text, written "__answer1:answer2__", and builds the view that shows a
 * blank's correct answer.
 */
public final class AnswerViewFactory {

    /**
     * The lazy match keeps two blanks on one line apart: "__a__ and __b__" gives "a" and "b". Four
     * underscores with nothing between them match no blank and stay a word.
     */
    private static final Pattern BLANK_PATTERN = Pattern.compile("__(.+?)__");

    /**
     * A line break, a single space, a single period, or a run of any other characters.
     */
    private static final Pattern WORD_PATTERN = Pattern.compile("\n|[ .]|[^ .\n]+");

    private AnswerViewFactory() {
    }

    /**
     * Splits one TEXTFORMAT segment into words and blanks numbered from nextId in text order.
     * Words go into words, blanks into blanksById and, in the same order, into blanks. A segment
     * after the first one starts with a "\n" word, which opens a new row. Returns the next free
     * id.
     */
    public static int parseFormats(String segment, HashMap<Integer, Blank> blanksById, HashMap<Integer, String> words,
                                   List<Blank> blanks, int nextId) {
        int id = nextId;
        // Only a segment after the first, where nextId is above zero, gets the line-break word.
        if (id > 0) {
            words.put(id++, "\n");
        }
        // Html.fromHtml drops the tags and decodes entities before the blanks are searched.
        String text = Html.fromHtml(segment).toString().trim();
        Matcher blankMatcher = BLANK_PATTERN.matcher(text);
        int start = 0;
        boolean found;
        do {
            found = blankMatcher.find();
            // Splits the words between the previous blank and this blank, or up to the end once no
            // blank is left. Example: "The cat __sleeps:naps__." gives "The", " ", "cat", " " as
            // ids 0 to 3, the blank as id 4 and "." as id 5, then returns 6.
            Matcher wordMatcher = WORD_PATTERN.matcher(text.substring(start, found ? blankMatcher.start() : text.length()));
            while (wordMatcher.find()) {
                words.put(id++, wordMatcher.group());
            }
            if (found) {
                Blank blank = new Blank();
                // Each colon separates answers. String.split drops trailing empty pieces, so "a:"
                // gives only "a".
                blank.setAnswers(Arrays.asList(blankMatcher.group(1).split(":")));
                blanksById.put(id++, blank);
                blanks.add(blank);
                start = blankMatcher.end();
            }
        } while (found);
        return id;
    }

    /**
     * The accepted answers of every blank in the texts, tags removed and entities left as they
     * are.
     */
    public static List<String> parseAnswers(List<String> htmlTexts) {
        List<String> answers = new ArrayList<String>();
        for (String html : htmlTexts) {
            // Unlike parseFormats, this removes tags with a regex and does not decode entities.
            Matcher blankMatcher = BLANK_PATTERN.matcher(html.replaceAll("<[^>]*>", ""));
            while (blankMatcher.find()) {
                answers.addAll(Arrays.asList(blankMatcher.group(1).split(":")));
            }
        }
        return answers;
    }

    /**
     * The text that shows the blank's accepted answers.
     */
    public static String getAnswersText(Context context, Blank blank) {
        // Example: the answers "sleeps" and "naps" give "sleeps / naps".
        return TextUtils.join(" / ", blank.getAnswers());
    }

    /**
     * The accepted answers on a green blank background, text size in pixels.
     */
    public static View createView(Context context, String answer, int size) {
        TextView view = new TextView(context);
        view.setText(answer);
        // The size is in raw pixels, so it is not scaled by density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setBackgroundResource(R.drawable.blank_green);
        return view;
    }
}
