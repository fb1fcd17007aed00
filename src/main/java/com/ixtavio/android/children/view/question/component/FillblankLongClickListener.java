/*
 * Consumes every long press by returning true without doing anything else, so the view's own
 * long-press handling does not run.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.View;

class FillblankLongClickListener implements View.OnLongClickListener {

    final FillblankComponent component;

    FillblankLongClickListener(FillblankComponent component) {
        this.component = component;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
