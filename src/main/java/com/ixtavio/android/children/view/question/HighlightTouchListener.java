package com.ixtavio.android.children.view.question;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gère le surlignage de mots dans les questions de type one ou many.
 */
public class HighlightTouchListener implements View.OnTouchListener {

    /**
     * From a word character, find() matches the whole run of letters and digits up to the next
     * word boundary.
     */
    public static final Pattern WORD_PATTERN = Pattern.compile("[\\d\\w]*\\b");

    private static final Integer HIGHLIGHT_COLOR = Color.YELLOW;
    private static final Integer CLEAR_COLOR = Color.TRANSPARENT;

    /**
     * Offsets already toggled during the current gesture, so dragging over a character does not
     * flip it back and forth. Cleared when the finger lifts.
     */
    private List<Integer> highlightedOffsets = new ArrayList<Integer>();

    private final Integer mode;
    private final Boolean selectMode;

    /**
     * Gère le mode surlignage dans les questions one et many.
     *
     * @param selectMode Booléen permettant de stipuler qu'on peut surligner un mot ou une séquence.
     * @param mode Spécifie si les réponses sont multiples ou non.
     */
    public HighlightTouchListener(boolean selectMode, Integer mode) {
        this.mode = mode;
        this.selectMode = selectMode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(selectMode) {
                    TextView tv = (TextView) view;
                    Integer offset = getOffsetAt(tv, motionEvent);
                    SpannableString spannableText = new SpannableString(tv.getText());
                    // offset is null when the TextView has no layout yet.
                    if (offset != null && offset >= -1 && offset < spannableText.length()) {
                        if (Character.isLetterOrDigit(spannableText.charAt(offset))) {
                            // On trouve les bornes du mot pour le surligner
                            Pair<Integer, Integer> wordBounds = findWordBounds(offset, spannableText);
                            highlightRange(spannableText, wordBounds.first, wordBounds.second);
                            tv.setText(spannableText);
                        }
                    }
                    // In word mode the tap is handled here. Otherwise control falls through, and
                    // the touched character is highlighted like a move.
                    break;
                }
                // Sans le mode mot, l'appui surligne déjà le caractère touché
            case MotionEvent.ACTION_MOVE:
                if (!selectMode) {
                    TextView tv = (TextView) view;
                    Integer offset = getOffsetAt(tv, motionEvent);
                    SpannableString spannableText = new SpannableString(tv.getText());
                    // A character already toggled in this gesture is skipped.
                    if (offset != null && offset > -1 && offset < spannableText.length() && !highlightedOffsets.contains(offset)) {
                        highlightRange(spannableText, offset, offset);
                        tv.setText(spannableText);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                highlightedOffsets.clear();
                break;
        }
        return true;
    }

    private void highlightRange(SpannableString spannableText, Integer startOffset, Integer endOffset) {
        // On vérifie que le premier char n'est pas déjà surligné, si oui on change la couleur en transparent
        // On crée une zone de surlignage entre l'offset de départ  et l'offset de fin.
        boolean useOnlyOneColor = true;
        // In mode 1, a range whose first character was highlighted is cleared whole.
        boolean clearRange = false;
        for (int i = startOffset; i <= endOffset; i++) {
            BackgroundColorSpan[] spans = spannableText.getSpans(i, i + 1, BackgroundColorSpan.class);
            if (clearRange || spans.length > 0 && spans[0].getBackgroundColor() == HIGHLIGHT_COLOR) {
                // Mode 1 keeps a single highlighted range: every background span in the text is
                // removed once, before the first character is processed.
                if (mode == 1) {
                    if (useOnlyOneColor) {
                        removeSpans(spannableText, spannableText.getSpans(0, spannableText.length(), BackgroundColorSpan.class));
                        clearRange = true;
                    }
                    useOnlyOneColor = false;
                } else {
                    removeSpans(spannableText, spans);
                }
                // Tapping an already highlighted character turns it clear rather than highlighting
                // it again.
                spannableText.setSpan(new BackgroundColorSpan(CLEAR_COLOR), i, i + 1, 0);
            } else {
                if(mode == 1) {
                    BackgroundColorSpan[] allSpans = spannableText.getSpans(0, spannableText.length(), BackgroundColorSpan.class);
                    if(allSpans.length > 0 && useOnlyOneColor) {
                        removeSpans(spannableText, allSpans);
                    }
                    useOnlyOneColor = false;
                } else {
                    if (spans.length > 0) {
                        removeSpans(spannableText, spans);
                    }
                }
                spannableText.setSpan(new BackgroundColorSpan(HIGHLIGHT_COLOR), i, i + 1, 0);
            }
        }
        // Records offsets from startOffset up to endOffset - 1, and always at least startOffset,
        // even when both are equal.
        int i = startOffset;
        do {
            highlightedOffsets.add(i);
            i++;
        } while (i < endOffset);
    }

    private Pair<Integer, Integer> findWordBounds(Integer offset, SpannableString spannableText) {
        // scan the word forward to find the last character in the word
        Integer forwardIndex = null;
        StringBuilder toScan = new StringBuilder(spannableText);
        Matcher matcher = WORD_PATTERN.matcher(toScan.substring(offset));
        if (matcher.find()) {
            // Example: for "le chat" at offset 4 ('h'), the forward match is "hat" (3), so the
            // last index is 4 + 3 - 1 = 6.
            forwardIndex = offset + matcher.group().length();
            forwardIndex--;
        }

        // scan the word backward to find it's first characer
        Integer backIndex = null;
        // The reversed text from here starts at the tapped character. In the same example this
        // gives "hc el", the match "hc" (2), and the first index 4 - 2 + 1 = 3.
        String substring = toScan.reverse().substring(toScan.length() - offset - 1);
        matcher = WORD_PATTERN.matcher(substring);
        if (matcher.find()) {
            backIndex = offset - matcher.group().length();
            backIndex++;
        }
        // Either bound is null when its scan finds no match.
        return new Pair<Integer, Integer>(backIndex, forwardIndex);
    }

    private Integer getOffsetAt(TextView tv, MotionEvent motionEvent) {
        Integer offset = null;
        Layout layout = tv.getLayout();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();

        if (layout != null) {
            int line = layout.getLineForVertical(y);
            // The x and y values are the event's coordinates within the view, passed as they are
            // to the layout.
            offset = layout.getOffsetForHorizontal(line, x);
        }
        return offset;
    }

    private void removeSpans(SpannableString spannableText, BackgroundColorSpan[] spans) {
        for (BackgroundColorSpan span : spans) {
            spannableText.removeSpan(span);
        }
    }
}
