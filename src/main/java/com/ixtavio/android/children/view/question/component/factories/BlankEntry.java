/*
 * An immutable pair of one word and the TextView that shows it. Both are fixed at construction and
 * cannot be swapped later.
 */
package com.ixtavio.android.children.view.question.component.factories;

import android.widget.TextView;

/**
 * One word of a fill-in-the-blank sentence and the TextView that shows it.
 */
public class BlankEntry {

    private final String text;

    private final TextView view;

    public BlankEntry(String text, TextView view) {
        this.text = text;
        this.view = view;
    }

    public String getText() {
        return text;
    }

    public TextView getView() {
        return view;
    }

    @Override
    public String toString() {
        return "BlankEntry [text=" + text + "]";
    }
}
