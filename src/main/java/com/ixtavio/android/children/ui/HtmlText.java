/*
 * Turns strings that carry FONT-style attributes (FACE, SIZE, COLOR, ALIGN) into styled Android
 * text. buildStyledText renders the HTML into a Spanned with one typeface span over the whole
 * text. parseTextStyle pulls the attributes out with regular expressions into a TextViewParams,
 * which then scales them and applies them to a TextView or EditText. applyHtmlStyle chains the
 * two, while createStyledEditText reads the same attributes directly onto a new EditText, and
 * escapeSpecialChars stands apart from the rest.
 */
package com.ixtavio.android.children.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.view.puzzle.CustomTypefaceSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HtmlText {

	private static float defaultScale = 2f;

	/**
	 * withCenteredText is unboxed, so it must not be null, and text must not be null because
	 * contains() is called on it.
	 */
	public static Spanned buildStyledText(Context context, String text, Boolean withCenteredText) {

		String fontName = "";
		if (text.contains("FACE=")) {
			// Takes the value of the first FACE="..." attribute: for <FONT FACE="Serif" SIZE="12">
			// the first split gives Serif" SIZE="12">..., and the second split keeps Serif. With
			// no FACE, the empty name is passed to FontManager.
			String afterFace = text.split("FACE=\"")[1];
			fontName = afterFace.split("\"")[0];
		}

		// Runs of newlines left by Html.fromHtml are collapsed to one, and trailing newlines are
		// dropped only in centered mode.
		SpannableStringBuilder builder = new SpannableStringBuilder(withCenteredText ? 
				trimTrailingNewlines(collapseBlankLines(Html.fromHtml(text))) : collapseBlankLines(Html.fromHtml(text)));
		// The span covers the whole text, and SPAN_EXCLUSIVE_INCLUSIVE makes text appended later
		// at the end take the same typeface.
		builder.setSpan(new CustomTypefaceSpan(FontManager.getTypeface(context, fontName)), 0,
				builder.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		return builder;
	}
	
    private static CharSequence collapseBlankLines(CharSequence s) {
        // Repeats until no pair remains, so any run shrinks to a single newline: "a\n\n\nb"
        // becomes "a\nb".
        while (TextUtils.indexOf(s, "\n\n") >= 0) {
            s = TextUtils.replace(s, new String[] { "\n\n" }, new String[] { "\n" });
        }
        return s;
    }
    
    private static CharSequence trimTrailingNewlines(CharSequence s) {
    	// Texts of length 0 or 1 are returned as they are, so a lone "\n" survives. Longer texts
    	// lose every trailing newline: "ab\n\n" gives "ab" and "\n\n" gives "".
    	if (s != null && s.length() > 1) {
    	while (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
    		s = s.subSequence(0, s.length() - 1);
    	}
    	}
    	return s;
    }

	/**
	 * Each attribute is read from its first match only. A missing attribute, or an ALIGN value
	 * that is not recognized, leaves the matching field null.
	 */
	public static TextViewParams parseTextStyle(String text) {
		TextViewParams params = new TextViewParams();

		Matcher sizeMatcher = Pattern.compile("SIZE=\"([\\d]*)\"").matcher(text);
		if (sizeMatcher.find()) {
			Integer size = Integer.parseInt(sizeMatcher.group(1));
			// SIZE is multiplied by the app-wide font scale and rounded, so SIZE="12" with a scale
			// of 1.5 gives 18.
			params.setSize(Math.round(size * CapicoMobileApplication.getFontScale()));
		}

		// Only #RRGGBB with six hex digits matches, so shorter forms and forms with alpha are
		// ignored.
		Matcher colorMatcher = Pattern.compile("COLOR=\"(#[0-9a-fA-F]{6})").matcher(text);
		if (colorMatcher.find()) {
			params.setColor(Color.parseColor(colorMatcher.group(1)));
		}

		Matcher alignMatcher = Pattern.compile("ALIGN=\"([a-zA-Z_ ]+)\"").matcher(text);
		if (alignMatcher.find()) {
			String stringAlign = alignMatcher.group(1);
			if ("CENTER".equalsIgnoreCase(stringAlign)) {
				params.setAlign(Gravity.CENTER);
			} else if ("RIGHT".equalsIgnoreCase(stringAlign)) {
				params.setAlign(Gravity.RIGHT);
			} else if ("LEFT".equalsIgnoreCase(stringAlign)) {
				params.setAlign(Gravity.LEFT);
			} else if ("JUSTIFY".equalsIgnoreCase(stringAlign)) {
				// JUSTIFY has no gravity of its own and is shown left-aligned and vertically
				// centered.
				params.setAlign(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}

		}

		// The capture stops at the first character that is not a letter or a space, so a face name
		// with digits or hyphens is cut short.
		Matcher faceMatcher = Pattern.compile("FACE=\"([a-zA-Z ]+)").matcher(text);
		if (faceMatcher.find()) {
			params.setFace(faceMatcher.group(1));
		}

		return params;
	}
	
	/**
	 * Apply HTML styling to a TextView.
	 * 
	 * @param view
	 *            : a {@link TextView} to style
	 * @param text
	 *            : a {@link String} with html to insert into the {@link TextView}
	 */
	public static void applyHtmlStyle(TextView view, String text) {
		// Gravity, color, size and typeface are set on the view before the text. The text is
		// always built in centered mode, so trailing newlines are trimmed whatever the ALIGN
		// value.
		parseTextStyle(text).applyTo(view);
		view.setText(buildStyledText(view.getContext(), text, true));
	}
	
	/**
	 * Unlike parseTextStyle, this ignores SIZE, maps CENTER to CENTER_HORIZONTAL, knows no JUSTIFY
	 * and accepts no underscores in ALIGN.
	 */
	public static EditText createStyledEditText(Context c, String text) {
		EditText editText = new EditText(c);
		editText.setPadding(0, 0, 0, 0);

		Matcher colorMatcher = Pattern.compile("COLOR=\"(#[0-9a-fA-F]{6})").matcher(text);
		if (colorMatcher.find()) {
			editText.setTextColor(Color.parseColor(colorMatcher.group(1)));
		}

		Matcher alignMatcher = Pattern.compile("ALIGN=\"([a-zA-Z ]+)\"").matcher(text);
		if (alignMatcher.find()) {
			String stringAlign = alignMatcher.group(1);
			if ("CENTER".equalsIgnoreCase(stringAlign)) {
				editText.setGravity(Gravity.CENTER_HORIZONTAL);
			} else if ("RIGHT".equalsIgnoreCase(stringAlign)) {
				editText.setGravity(Gravity.RIGHT);
			} else if ("LEFT".equalsIgnoreCase(stringAlign)) {
				editText.setGravity(Gravity.LEFT);
			}

		}

		Matcher faceMatcher = Pattern.compile("FACE=\"([a-zA-Z ]+)").matcher(text);
		if (faceMatcher.find()) {
			editText.setTypeface(FontManager.getTypeface(c, faceMatcher.group(1)));
		}

		return editText;

	}
	
	/**
	 * Keeps the listed accented letters, backslash-escapes + ( ) . ? *, and turns < > ' into
	 * entities. Null gives "", and "a.b<c" becomes "a\.b&lt;c".
	 */
	public static String escapeSpecialChars(String text) {
		if (text == null) return "";
		StringBuilder builder = new StringBuilder();
		char[] chars = text.toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			// escaped stays true for every listed case, including the accented letters appended
			// inside the switch. Only the default branch leaves the raw character to be appended
			// after the switch.
			boolean escaped = true;
			switch (chars[i]) {
				case 'é':
				case 'è':
				case 'ç':
				case 'û':
					builder.append(chars[i]);
					break;
				
				case '+':
				case '(':
				case ')': 
				case '.':
				case '?':
				case '*':
					builder.append("\\" + chars[i]);
					break;
					
				case '>':
					builder.append("&gt;");
					break;
					
				case '<':
					builder.append("&lt;");
					break;
					
				case '\'':
					builder.append("&apos;");
					break;
					
				default: escaped = false;
			}
			if (!escaped) {
				builder.append(chars[i]);
			}
		}
		return builder.toString();
	}

	/**
	 * Null fields mean "not set", and applyTo only touches properties whose field is non-null.
	 */
	public static class TextViewParams {
		public Integer size;
		public Integer color;
		public Integer align;
		public String face;

		public TextViewParams() {
			// empty
		}

		public void setSize(Integer size) {
			this.size = size;
		}

		public void setColor(Integer color) {
			this.color = color;
		}

		public void setAlign(Integer align) {
			this.align = align;
		}

		public void setFace(String face) {
			this.face = face;
		}

		public TextView applyTo(TextView textView) {

			DisplayMetrics displayMetrics = textView.getContext().getResources()
					.getDisplayMetrics();

			float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
			float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;

			// Screen diagonal in inches, from pixel size and dpi: 1080x1920 at 480 dpi is 2.25 by
			// 4 inches, a diagonal of about 4.59.
			float diagScreenSize = (float) (Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2)));

			if (size != null) {
			    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
			    // Text size grows with both the width-to-height ratio and the diagonal. On that
			    // screen SIZE 18 gives (0.5625 + 4.59) * 18 / 6, about 15.5, which setTextSize
			    // takes as scaled pixels.
			    textView.setTextSize((screenRatio + diagScreenSize) * (float) size / 6.0f);
			}
			if (color != null) {
				textView.setTextColor(color);
			}
			if (align != null) {
				textView.setGravity(align);
			}
			if (face != null) {
				textView.setTypeface(FontManager.getTypeface(textView.getContext(), face));
			}
			return textView;
		}

		/**
		 * Follows the same rules as the TextView version, plus zero padding. As an overload, it is
		 * chosen when the argument's static type is EditText.
		 */
		public EditText applyTo(EditText editText) {
			editText.setPadding(0, 0, 0, 0);
			
			DisplayMetrics displayMetrics = editText.getContext().getResources()
					.getDisplayMetrics();

			float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
			float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;

			float diagScreenSize = (float) (Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2)));

			if (size != null) {
			    float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
			    editText.setTextSize((screenRatio + diagScreenSize) * (float) size / 6.0f);
			}
			if (color != null) {
				editText.setTextColor(color);
			}
			if (align != null) {
				editText.setGravity(align);
			}
			if (face != null) {
				editText.setTypeface(FontManager.getTypeface(editText.getContext(), face));
			}
			return editText;
		}

		@Override
		public String toString() {
			return "TextViewParams [size=" + size + ", color=" + color + ", align=" + align
					+ ", face=" + face + "]";
		}

	}

}
