/*
 * Builds a fill-in-the-blank exercise from the first answer's TEXT resources, whose HTML is split
 * into paragraphs at each <TEXTFORMAT tag. Each paragraph goes to AnswerViewFactory.parseFormats,
 * which fills the blank list and a map of word pieces. Every word becomes a styled TextView and
 * every blank an EditText, and both are laid out by position across RowLayout rows, with a newline
 * piece starting a new row. showResult colours each blank against its accepted answers and
 * attaches listeners that show them; isAnswerCorrect, isFilled and getAnswers read the blanks list
 * in order.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtavio.android.children.layout.RowLayout;
import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.view.question.component.factories.AnswerViewFactory;
import com.ixtavio.android.children.view.question.component.factories.Blank;
import com.ixtavio.android.children.view.question.component.factories.BlankEntry;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class FillblankComponent extends AbstractAnswerComponent {

    /**
     * Package-visible and not assigned in this class. moveCursor needs it set, with
     * RelativeLayout.LayoutParams, before it runs.
     */
    View cursorView;

    /**
     * Runs from the constructor. Each TEXT resource goes through buildBlanks, which replaces
     * blanksById and wordsById but keeps appending to blanks, textViews and rows.
     */
    public void loadText() {
        for (ResourceLite resource : answer.getResources()) {
            if ("TEXT".equals(resource.getFormat())) {
                setText(resource.getText());
            }
        }
    }

    protected ScrollView scrollView;

    private Context context;

    private AnswerLite answer;

    /*
     * layer containing the text Views. Children : - text view -EditText (clozes)
     */
    protected LinearLayout editLayer;

    /*
     * layer over text to display the EditText when necessary
     */
    protected RelativeLayout errorLayer;

    /**
     * Kept in the order parseFormats adds them. The layout pairs the k-th smallest blank id with
     * the k-th entry here, so this order must follow the ids.
     */
    protected List<Blank> blanks;

    protected List<TextView> textViews;
    /**
     * Rows of the edit layer. The last row added receives new views, and each newline piece
     * appends another row.
     */
    protected List<RowLayout> rows;

    /**
     * Blank ids and wordsById keys share one sequence of positions, which the layout loop walks
     * from 0 to their combined size minus one.
     */
    protected HashMap<Integer, Blank> blanksById;

    protected HashMap<Integer, BlankEntry> wordsById;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // ****************************************************************************************************
    // CONSTRUCTOR
    // ****************************************************************************************************

    public FillblankComponent(Context context, List<AnswerLite> answers) {
        super(context);
        this.context = context;
        this.answers = answers;
        this.answer = answers.get(0);

        blanks = new ArrayList<Blank>();
        textViews = new ArrayList<TextView>();
        LayoutInflater li = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this component, so these MATCH_PARENT
        // parameters apply to the component itself.
        li.inflate(R.layout.teaching_material_question_fillblank, this, true).setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        editLayer = (LinearLayout)findViewById(R.id.edittext_layer);
        rows = new ArrayList<RowLayout>();
        // The first row exists before any parsing, so the layout loop always has rows.get(0) to
        // fill.
        rows.add(new RowLayout(getContext()));
        editLayer.addView(rows.get(0));

        errorLayer = (RelativeLayout)findViewById(R.id.error_layer);
        loadText();
    }

    private void setText(String text) {
        // Then, we parse that html and store the blanks we find to the
        // blanks list + we add the textViews and EditTexts to the list
        buildBlanks(text);
    }


    private void buildBlanks(String text) {
        Log.i("ALEX", "html : " + text);
        wordsById = new HashMap<Integer, BlankEntry>();
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        blanksById = new HashMap<Integer, Blank>();
        // Text before the first <TEXTFORMAT is skipped because the loop starts at 1. Each later
        // piece gets the tag put back before it is parsed.
        String[] arrayHTML = text.split("<TEXTFORMAT");
        List<String> liste = Arrays.asList(arrayHTML);
        Log.d("ALEX", "array HTML : " + liste);
        int k = 0;
        for (int i = 1; i < liste.size(); i++) {
            String sub = "<TEXTFORMAT" + liste.get(i);
            Log.d("ALEX", "sub HTML : " + sub);
            // k is a running counter passed through every paragraph and returned updated. map
            // receives this paragraph's word pieces, whose keys are used as positions, and is
            // cleared once they become views.
            k = AnswerViewFactory.parseFormats(sub, blanksById, map, blanks, k);
            for (Map.Entry<Integer, String> word : map.entrySet()) {
                // textView will contain the replaced word
                TextView textView = new TextView(context);
                // The TextView is styled twice. buildBlankText sets its text with inline bold,
                // italic, underline and colour spans, then findBlankStyle applies the paragraph
                // style with the colour of the enclosing FONT tag.
                String blankText = buildBlankText(sub, word.getValue(), textView);
                HtmlText.TextViewParams blankParameter = findBlankStyle(sub, blankText);

                blankParameter.applyTo(textView);
                BlankEntry entry = new BlankEntry(word.getValue(), textView);
                wordsById.put(word.getKey(), entry);
            }
            map.clear();
            Log.d("ALEX", "words : " + wordsById.toString());
        }
        Log.d("ALEX", "words FIN : " + wordsById.toString());
        setupBlanks(blanks);

        // build layout
        int k2 = 0;
        int current = 0;
        // Each position from 0 to size minus one is tried once; a blank id or word key at or
        // beyond size is never placed.
        int size = wordsById.size() + blanksById.size();
        for (int i = 0; i < size; ++i) {
            // Both maps are searched for the key equal to i. If both use the same position, the
            // blank is placed before the word.
            Iterator<Integer> indexesBlanks = blanksById.keySet().iterator();
            Iterator<Integer> indexesWords = wordsById.keySet().iterator();

            while (indexesBlanks.hasNext()) {

                Integer indexBlank = indexesBlanks.next();
                if (i == indexBlank) {

                    RowLayout row = rows.get(current);
                    // k2 counts the blanks placed so far.
                    EditText editText = blanks.get(k2).getEditText();

                    HtmlText.TextViewParams params = findBlankColor(indexBlank, liste);
                    if (params != null) {
                        params.applyTo(editText);
                    }

                    // The first view in a row sets that row's alignment.
                    if (row.getChildCount() == 0) {
                        alignRow(editText, row);
                    }
                    row.addView(blanks.get(k2).getEditText());
                    ++k2;
                    break;
                }
            }

            while (indexesWords.hasNext()) {
                Integer indexWord = indexesWords.next();
                if (i == indexWord) {
                    BlankEntry blankEntry = wordsById.get(indexWord);
                    // A newline piece adds no view; it opens a new row, and later views go there.
                    if ("\n".equals(blankEntry.getText())) {
                        RowLayout row = new RowLayout(getContext());
                        rows.add(row);
                        editLayer.addView(row);
                        ++current;
                    } else {
                        TextView wordView = blankEntry.getView();
                        wordView.setSingleLine();
                        // Removing the key listener stops the word views from taking typed input.
                        wordView.setKeyListener(null);
                        textViews.add(wordView);
                        RowLayout row = rows.get(current);
                        if (row.getChildCount() == 0) {
                            alignRow(wordView, row);
                        }
                        row.addView(wordView);
                    }

                    break;
                }
            }

        }

    }

    /**
     * Only an exact LEFT|TOP gives 0 and an exact RIGHT|TOP gives 2. Any other gravity, including
     * these two with extra flags, gives 1.
     */
    private void alignRow(TextView textView, RowLayout row) {
        int firstGravity = textView.getGravity();
        switch (firstGravity) {
            case Gravity.LEFT | Gravity.TOP:
                row.setAlign(0);
                break;

            case Gravity.RIGHT | Gravity.TOP:
                row.setAlign(2);
                break;

            default:
                row.setAlign(1);
                break;
        }
    }

    /**
     * Starts from the paragraph style and takes the colour of the innermost FONT tag still open at
     * blankText. Scanning backwards, each </FONT raises a counter and each <FONT lowers it. Before
     * "mot" in "<FONT COLOR=x>a <FONT SIZE=3>b</FONT> mot", the </FONT makes it 1, the SIZE tag
     * brings it back to 0, and the COLOR tag is used. If blankText is not found, index is -1 and
     * the paragraph style comes back unchanged.
     */
    private HtmlText.TextViewParams findBlankStyle(String sub, String blankText) {
        HtmlText.TextViewParams blankParameter = HtmlText.parseTextStyle(sub);
        int index = sub.indexOf(blankText);

        int counterFontClose = 0;
        int indexNum = index;
        String v;
        while (indexNum > 5) {
            v = sub.substring(indexNum - 6, indexNum);
            if (v.equals("</FONT")) {
                counterFontClose++;
            }
            v = sub.substring(indexNum - 5, indexNum);
            if (v.equals("<FONT") && counterFontClose == 0) {
                // The colour is the first COLOR attribute found from this tag onwards. If there is
                // none, scanning continues towards outer tags.
                v = sub.substring(indexNum);
                Pattern colorPattern = Pattern.compile("COLOR=\"(#[a-fA-F0-9]{6})\"");
                Matcher colorMatcher = colorPattern.matcher(v);
                if (colorMatcher.find()) {
                    blankParameter.setColor(Color.parseColor(colorMatcher.group(1)));
                    return blankParameter;
                }
            } else if (v.equals("<FONT") && counterFontClose > 0) {
                counterFontClose--;
            }
            --indexNum;
        }
        return blankParameter;
    }

    /**
     * Finds the word's own markup in the paragraph so its inline styles can be copied. Candidates
     * start with the word's first character and run up to a B, I, U or F tag; from there the tags
     * and characters of sub are followed while they spell out the rest of the word. On success the
     * TextView gets styled text and the matched fragment is returned. Otherwise it gets the plain
     * word, and the escaped word is returned.
     */
    private String buildBlankText(String sub, String word, TextView textView) {
        String replacedWordEspaced2 = HtmlText.escapeSpecialChars(word);

        // Leading backslashes from escaping stay with the first character so it remains literal in
        // the pattern. The word must not be empty.
        String rawrawEspaced2 = "";
        int l = 0;
        while (replacedWordEspaced2.charAt(l) == '\\') {
            rawrawEspaced2 += replacedWordEspaced2.charAt(l);
            ++l;
        }

        rawrawEspaced2 += replacedWordEspaced2.charAt(l);
        Pattern p = Pattern.compile("((?:<FONT [a-zA-Z0-9_=\"#\\s]*>)?(?:<[BIU]>)*)?(" + rawrawEspaced2
                                    + "(?:[a-zA-Z0-9&;,éèûêàîâç])*(</?[BUIF]))");
        Matcher mtchr = p.matcher(sub);
        int j;
        int k;
        String v;
        // A single space or full stop skips the search and takes the plain fallback.
        if (!word.equals(" ") && !word.equals(".")) {
            
            while (mtchr.find()) {
                // j is how many word characters precede the tag. For example, "mai</B" in
                // "<B>mai</B>son" gives j = 3. k is that tag's index in this match of group 2.
                j = mtchr.group(2).length() - mtchr.group(3).length();
                v = mtchr.start(2) + j + "";
                k = Integer.parseInt(v);
                int len = mtchr.group(3).length();
                int lim = k + len;
                StringBuilder wordOpeningClosing = new StringBuilder(mtchr.group());

                int indexDecal;
                if (mtchr.group(1) != null) {
                    indexDecal = mtchr.group(1).length();
                } else {
                    indexDecal = 0;
                }

                // The characters before the tag must equal the start of the word; otherwise the
                // match belongs to another word.
                if (j <= replacedWordEspaced2.length()) {
                    if (replacedWordEspaced2.substring(0, j).equals(
                        wordOpeningClosing.substring(indexDecal, indexDecal + j))) {
                        // Completes the tag where the match stopped, then alternates: copy any
                        // whole tags, then one character if it is the word's next letter.
                        // Continuing the example, "<B>mai</B" is closed with ">" and "son" is read
                        // letter by letter, giving "<B>mai</B>son" with j equal to 6.
                        while (sub.charAt(lim) != '>') {
                            wordOpeningClosing.append(sub.charAt(lim));
                            ++lim;
                        }
                        wordOpeningClosing.append('>');
                        ++lim;

                        while (j < replacedWordEspaced2.length()) {
                            while (lim < sub.length() && sub.charAt(lim) == '<') {
                                while (sub.charAt(lim) != '>') {
                                    wordOpeningClosing.append(sub.charAt(lim));
                                    ++lim;
                                }
                                wordOpeningClosing.append('>');
                                ++lim;
                            }
                            // Reaching the end of sub before the word is complete makes this
                            // candidate fail.
                            if (lim >= sub.length()) {
                                break;
                            }
                            if (replacedWordEspaced2.charAt(j) == sub.charAt(lim)) {
                                wordOpeningClosing.append(replacedWordEspaced2.charAt(j));
                                ++j;
                                ++lim;
                            } else {
                                break;
                            }
                        }
                        if (j == replacedWordEspaced2.length()) {
                            textView.setText(styleText(word, wordOpeningClosing.toString()),
                                TextView.BufferType.SPANNABLE);
                            return wordOpeningClosing.toString();
                        }
                    }
                }

            }
        }
        textView.setText(word);

        return replacedWordEspaced2;

    }

    private SpannableString styleText(String text, String subOpeningClosing) {
        SpannableString txt = new SpannableString(text);
        int indexA = 0;
        int indexB = 0;
        int boldA = -1;
        int italicA = -1;
        int underlineA = -1;
        int fontA = -1;
        ArrayList<Integer> arrayColor = new ArrayList<Integer>();
        int nextOpening = 0;
        while (indexB < text.length()) {
            if (subOpeningClosing.charAt(indexA) == '<') {
                String s = subOpeningClosing.substring(indexA, indexA + 3);
                if (s.equals("<B>")) {
                    boldA = indexB;

                } else if (s.equals("<I>")) {
                    italicA = indexB;

                } else if (s.equals("<U>")) {
                    underlineA = indexB;

                } else if (s.equals("<FO")) {
                    Pattern colorPattern = Pattern.compile("COLOR=\"(#[a-fA-F0-9]{6})\"");
                    Matcher colorMatcher = colorPattern.matcher(subOpeningClosing.substring(indexA));

                    if (fontA != -1 && !arrayColor.isEmpty()) {
                        ForegroundColorSpan fcs = new ForegroundColorSpan(arrayColor.get(nextOpening));
                        txt.setSpan(fcs, fontA, indexB, 0);
                    }

                    if (colorMatcher.find()) {
                        arrayColor.add(0, Color.parseColor(colorMatcher.group(1)));
                    }
                    fontA = indexB;

                } else if (s.equals("</B")) {

                    txt.setSpan(new StyleSpan(Typeface.BOLD), boldA, indexB, 0);

                    boldA = -1;

                } else if (s.equals("</I")) {

                    txt.setSpan(new StyleSpan(Typeface.ITALIC), italicA, indexB, 0);
                    italicA = -1;

                } else if (s.equals("</U")) {

                    txt.setSpan(new UnderlineSpan(), underlineA, indexB, 0);
                    underlineA = -1;

                } else if (s.equals("</F")) {

                    if (fontA != -1 && !arrayColor.isEmpty()) {
                        ForegroundColorSpan span = new ForegroundColorSpan(arrayColor.get(nextOpening));
                        txt.setSpan(span, fontA, indexB, 0);
                    }
                    if (!arrayColor.isEmpty()) {
                        arrayColor.remove(nextOpening);
                    }
                    if (!arrayColor.isEmpty()) {
                        fontA = indexB;
                    } else {
                        fontA = -1;
                    }

                }
                while (subOpeningClosing.charAt(indexA) != '>') {
                    ++indexA;
                }
                ++indexA;
            }
            // The HTML entity is decoded in the fragment, every occurrence of it, so the decoded
            // character can be compared with the word's letter.
            if (subOpeningClosing.charAt(indexA) == '&') {
                Pattern entityPattern = Pattern.compile("&[a-zA-Z]*;");
                Matcher mat = entityPattern.matcher(subOpeningClosing.substring(indexA));
                if (mat.find()) {
                    String decoded = Html.fromHtml(mat.group()).toString();

                    subOpeningClosing = subOpeningClosing.replace(mat.group(), decoded);

                }
            }
            // Two tags in a row arrive here with indexA on the second '<'. The characters differ,
            // neither index moves, and the next pass reads that tag.
            if (text.charAt(indexB) == subOpeningClosing.charAt(indexA)) {
                ++indexB;
                ++indexA;
                if (indexB == text.length()) {

                    if (boldA != -1) {

                        txt.setSpan(new StyleSpan(Typeface.BOLD), boldA, indexB, 0);
                    }

                    if (italicA != -1) {

                        txt.setSpan(new StyleSpan(Typeface.ITALIC), italicA, indexB, 0);
                    }
                    if (underlineA != -1) {
                        txt.setSpan(new UnderlineSpan(), underlineA, indexB, 0);
                    }

                    if (fontA != -1 && !arrayColor.isEmpty()) {

                        txt.setSpan(
                            new ForegroundColorSpan(arrayColor.get(nextOpening)),
                            fontA,
                            indexB,
                            0);
                    }

                }
            } else {
                continue;

            }

        }

        return txt;
    }

    /**
     * Finds the first paragraph that holds this blank's markup: two underscores, the accepted
     * answers joined by colons with optional tags around each, then two underscores. It returns
     * that paragraph's style with the colour of a FONT tag around the markup. Blanks with the same
     * answer list therefore get the same style. Returns null if no paragraph matches, and the
     * caller then leaves the EditText unstyled.
     */
    private HtmlText.TextViewParams findBlankColor(int indexBlank, List<String> liste) {
        int i = 1;
        HtmlText.TextViewParams blankParameter = null;
        while (i < liste.size()) {
            List<String> answers = blanksById.get(indexBlank).getAnswers();
            String subRegex3 = "__";
            for (int m = 0; m < answers.size(); ++m) {
                subRegex3 += "[<>A-Z0-9\\s\"=/]*";
                subRegex3 += HtmlText.escapeSpecialChars(answers.get(m));
                subRegex3 += "[<>A-Z0-9\\s\"=/]*";
                subRegex3 += (m != answers.size() - 1) ? ":" : "";
            }
            subRegex3 += "__";
            Pattern pb = Pattern.compile(subRegex3);
            Matcher mtchb = pb.matcher(liste.get(i));
            if (mtchb.find()) {
                Pattern paBis = Pattern
                    .compile("<FONT [a-zA-Z0-9_= çéèàêâû&;,\\.:#\"/]*COLOR=\"(#[a-fA-F0-9]{6})\"[a-zA-Z0-9_= çéèàêâû&;,\\.:#\"/]*>[a-zA-Z0-9_= çéèàêâû&;,\\.:#\"/]*"
                            + subRegex3
                            + "[a-zA-Z0-9_= çéèàêâû&;,\\.:#\"/]*</FONT>");
                blankParameter = HtmlText.parseTextStyle(liste.get(i));
                Matcher mtchrBis = paBis.matcher(liste.get(i));
                if (mtchrBis.find()) {
                    blankParameter.setColor(Color.parseColor(mtchrBis.group(1)));
                }
                return blankParameter;
            } else {
                ++i;
            }
        }
        return blankParameter;
    }


    public void setupBlanks(List<Blank> blanks) {

        for (Blank blank : blanks) {
            EditText answerEditText = new EditText(getContext());
            // Only the no-suggestions flag is set, with no type class.
            answerEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // An empty blank keeps a width, so it shows and can take focus.
            answerEditText.setMinEms(3);
            answerEditText.setOnTouchListener(new FillblankTouchListener(this, answerEditText));

            answerEditText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                         LayoutParams.WRAP_CONTENT,
                                                                         1f));
            blank.setEditText(answerEditText);
        }
    }

    public static void configureInput(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTextIsSelectable(true);
        } else {
            editText.setRawInputType(InputType.TYPE_NULL);
            editText.setFocusable(true);
        }
    }

    /**
     * txt must sit directly in one of the rows, since its parent's offsets are added. The scroll
     * view is looked up again on each call.
     */
    final void moveCursor(EditText txt) {
        scrollView = (ScrollView)findViewById(R.id.scrollable_rowlayout);

        View row = (View) txt.getParent();
        int leftScroll = txt.getLeft() + row.getLeft();
        int horiz = leftScroll + editLayer.getLeft();

        // Coordinates are made relative to the parent by adding the row's and editLayer's offsets
        // and subtracting the scroll. cursorView must carry RelativeLayout.LayoutParams.
        int vert = txt.getTop() + row.getTop() + editLayer.getTop() - scrollView.getScrollY();

        ((RelativeLayout.LayoutParams)cursorView.getLayoutParams()).leftMargin = horiz;
        ((RelativeLayout.LayoutParams)cursorView.getLayoutParams()).topMargin = vert;
    }


    // ****************************************************************************************************
    // REPONSE
    // ****************************************************************************************************

    @Override
    public void showResult() {
        // Each blank is frozen before colouring: its current width is fixed so new text does not
        // resize it, and it shows one line with no cursor.
        for (Blank blank : blanks) {
            EditText cloze = blank.getEditText();
            String replaceText = cloze.getText().toString();
            cloze.setWidth(cloze.getWidth());
            cloze.setSingleLine();
            cloze.setCursorVisible(false);

            boolean right = false;

            Iterator<String> iter = blank.getAnswers().iterator();
            while (iter.hasNext()) {
                String accepted = iter.next();
                // A blank is right when its raw text equals any accepted answer, ignoring case.
                // Spaces are not trimmed, so a trailing space makes it wrong.
                if (replaceText.equalsIgnoreCase(accepted)) {
                    right = true;
                    break;
                }
            }

            if (right) {
                cloze.setBackground(getResources().getDrawable(R.drawable.blank_green));
            } else {
                cloze.setBackground(getResources().getDrawable(R.drawable.blank_red));
                // A wrong blank gets listeners that can show the accepted answers text built for
                // it.
                String answersText = AnswerViewFactory.getAnswersText(getContext(), blank);
                cloze.setOnLongClickListener(new FillblankLongClickListener(this));
                cloze.setOnTouchListener(new FillblankOptionTouchListener(this, answersText, cloze));
            }

        }

    }

    public List<Blank> getBlanks() {
        return blanks;
    }

    @Override
    public void reset() {
        // nothing to do
    }

    @Override
    public Boolean isAnswerCorrect() {
        // Returns false for an empty list and at the first blank whose isCorrect is false. The
        // result comes from Blank.isCorrect, not from the comparison in showResult.
        Boolean correct = false;
        for (Blank blank : blanks) {
            correct = blank.isCorrect();
            if (!correct) {
                correct = false;
                break;
            }

        }
        return correct;
    }

    @Override
    public boolean isFilled() {
        // Only empty text counts as unfilled, so a blank holding spaces is filled. With no blanks
        // this returns true.
        for (Blank blank : blanks) {
            if (blank.getEditText().getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String[] getAnswers() {
        String[] answ = new String[blanks.size()];
        for (int i = 0; i < blanks.size(); ++i) {
            // One entry per blank in list order, with every comma removed from the typed text.
            answ[i] = blanks.get(i).getEditText().getText().toString().replaceAll(",", "");
        }
        return answ;
    }
}
