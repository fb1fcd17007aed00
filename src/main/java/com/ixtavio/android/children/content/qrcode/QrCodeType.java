/*
 * Splits a code at its first colon, upper-cases the part before it, and matches that against the
 * kind names.
 */
package com.ixtavio.android.children.content.qrcode;

import com.ixtavio.android.children.util.QrResult;

import java.util.Locale;

/**
 * The content codes: {@code <kind>:<id>}, the kind being {@code course} or {@code folder} in any
 * case, e.g. {@code folder:3}.
 */
public class QrCodeType {

	public enum QrCodeKind {
		COURSE, FOLDER
	}

	/**
	 * @return the code's kind with the text after the colon, or null if the text is not a content
	 *         code.
	 */
	public static QrResult<QrCodeKind, String> parse(String text) {
		// Only the first colon splits, so "folder:3:x" gives FOLDER with "3:x". The rest may be
		// empty, as in "course:".
		int colon = text.indexOf(':');
		if (colon < 0) {
			return null;
		}
		// Locale.ROOT keeps the upper-casing independent of the device language.
		String kind = text.substring(0, colon).toUpperCase(Locale.ROOT);
		for (QrCodeKind codeKind : QrCodeKind.values()) {
			if (codeKind.name().equals(kind)) {
				return new QrResult<QrCodeKind, String>(codeKind, text.substring(colon + 1));
			}
		}
		return null;
	}
}
