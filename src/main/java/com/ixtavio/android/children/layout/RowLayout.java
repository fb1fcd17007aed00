/*
 * Places children in wrapping rows. onMeasure sizes the view as the widest row by the sum of row
 * heights. onLayout splits the children into rows again using the laid-out width, then offsets
 * each row by align. Both passes start a new row only when the current one is non-empty, so a
 * child wider than the space gets a row of its own.
 */
package com.ixtavio.android.children.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right and wraps them into new lines when the width runs out. Each
 * line is aligned left (0), centred (1) or right (2), and its children are centred vertically.
 */
public class RowLayout extends ViewGroup {

    private int align = 1;

    public RowLayout(Context context) {
        super(context);
    }

    public void setAlign(int align) {
        this.align = align;
        // requestLayout makes the new alignment apply on the next layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width nothing wraps, so all children share one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
            ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // The last row's height is added here, because the loop adds a row's height only when a
        // later child opens a new row. E.g. children 60, 50 and 30 wide in 100 give rows of 60 and
        // 80, so the width is 80.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineStart = 0;
        int top = 0;
        while (lineStart < getChildCount()) {
            // A line takes children while they fit, and always at least one.
            int lineEnd = lineStart;
            int lineWidth = 0;
            int lineHeight = 0;
            while (lineEnd < getChildCount()
                   && (lineEnd == lineStart || lineWidth + getChildAt(lineEnd).getMeasuredWidth() <= r - l)) {
                lineWidth += getChildAt(lineEnd).getMeasuredWidth();
                lineHeight = Math.max(lineHeight, getChildAt(lineEnd).getMeasuredHeight());
                lineEnd++;
            }
            // Free space times align over 2 gives none, half or all of it: in a 300-wide view with
            // a 200-wide row, align 1 starts at 50 and align 2 at 100. A row wider than the view
            // gets a negative start.
            int left = (r - l - lineWidth) * align / 2;
            for (int i = lineStart; i < lineEnd; i++) {
                View child = getChildAt(i);
                // An odd leftover height rounds the child's top down.
                int childTop = top + (lineHeight - child.getMeasuredHeight()) / 2;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
            top += lineHeight;
            lineStart = lineEnd;
        }
    }
}
