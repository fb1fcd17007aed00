/*
 * Maps a font name to a Typeface loaded from the app's assets. Each of the seven font files is
 * loaded on first request and kept in a static field shared by later calls. getTypeface lowercases
 * the name, picks the matching getter and falls back to Arial for any unknown name.
 */
package com.ixtavio.android.children.ui;

import android.content.Context;
import android.graphics.Typeface;

public final class FontManager {

    private static Typeface arialTypeface;
    private static Typeface seyesbdeTypeface;
    private static Typeface plumndeTypeface;
    private static Typeface comicSansTypeface;
    private static Typeface centuryTypeface;
    private static Typeface customTypeface;
    private static Typeface galindoTypeface;

    private static Typeface getArialTypeface(Context context) {
        if (arialTypeface == null) {
            // Only the first call's context is used; later calls return the cached Typeface
            // whatever context is passed.
            arialTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/arial.ttf");
        }
        return arialTypeface;
    }

    private static Typeface getSeyesbdeTypeface(Context context) {
        if (seyesbdeTypeface == null) {
            seyesbdeTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/seyesbde.ttf");
        }
        return seyesbdeTypeface;
    }

    private static Typeface getPlumndeTypeface(Context context) {
        if (plumndeTypeface == null) {
            plumndeTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/plumnde.ttf");
        }
        return plumndeTypeface;
    }

    private static Typeface getComicSansTypeface(Context context) {
        if (comicSansTypeface == null) {
            comicSansTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/comic_sans.ttf");
        }
        return comicSansTypeface;
    }

    private static Typeface getCenturyTypeface(Context context) {
        if (centuryTypeface == null) {
            centuryTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/century.ttf");
        }
        return centuryTypeface;
    }

    private static Typeface getCustomTypeface(Context context) {
        if (customTypeface == null) {
            customTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/custom.ttf");
        }
        return customTypeface;
    }

    private static Typeface getGalindoTypeface(Context context) {
        if (galindoTypeface == null) {
            galindoTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/galindo-regular.ttf");
        }
        return galindoTypeface;
    }

    public static Typeface getTypeface(Context context, String fontName) {
        Typeface result;
        // Matching ignores case, so "Comic Sans MS" and "comic sans ms" both load comic_sans.ttf;
        // a null fontName makes toLowerCase throw.
        switch (fontName.toLowerCase()) {
            case "plumnde": result = getPlumndeTypeface(context);
                break;
            case "seyesbde": result = getSeyesbdeTypeface(context);
                break;
            case "comic sans ms": result = getComicSansTypeface(context);
                break;
            case "century gothic": result = getCenturyTypeface(context);
                break;
            // The name adlib loads custom.ttf, not a file named after it.
            case "adlib": result = getCustomTypeface(context);
                break;
            case "galindo": result = getGalindoTypeface(context);
                break;
            // Any unrecognised name gets Arial rather than null.
            default: result = getArialTypeface(context);
                break;
        }
        return result;
    }

}
