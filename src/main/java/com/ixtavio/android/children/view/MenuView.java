/*
 * Toggles a task screen's menu between a closed tab and an open panel. Child 0 stays visible at
 * all times, and every later child is shown only when the menu is open. Once a tab size is set,
 * the closed menu is narrowed to that width and the open one wraps its content. The circle is
 * centred in the tab.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtavio.android.children.view.task.AbstractTaskFragment;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The task screen's menu (home, options). Closed, only its tab shows, with a circle in it, and its
 * first item; a tap on the tab opens or closes it.
 */
public class MenuView extends LinearLayout implements View.OnClickListener {

	private AbstractTaskFragment currentFragment;
	private int tabSize;
	private int circleSize;
	private boolean open;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout skips onDraw unless told otherwise, and the circle needs it.
		setWillNotDraw(false);
		setOnClickListener(this);
		paint.setColor(getResources().getColor(R.color.menu_circle));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Applies the closed state to the inflated children before the first layout.
		showItems();
	}

	public void setCurrentFragment(AbstractTaskFragment fragment) {
		currentFragment = fragment;
	}

	public void setTabSize(int tabSize) {
		this.tabSize = tabSize;
		showItems();
	}

	public void setCircleSize(int circleSize) {
		this.circleSize = circleSize;
		invalidate();
	}

	/**
	 * Opens or closes the menu; closing it also closes the task's sound settings.
	 */
	@Override
	public void onClick(View view) {
		open = !open;
		if (!open) {
			// Requires setCurrentFragment to have been called and the fragment's view to contain a
			// sound_settings view.
			currentFragment.getView().findViewById(R.id.sound_settings).setVisibility(GONE);
		}
		showItems();
	}

	private void showItems() {
		for (int i = 1; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(open ? VISIBLE : GONE);
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		// Before the view is attached, or before setTabSize is called, the width is left as
		// inflated.
		if (params != null && tabSize > 0) {
			params.width = open ? LayoutParams.WRAP_CONTENT : tabSize;
			setLayoutParams(params);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(tabSize / 2f, getHeight() / 2f, circleSize / 2f, paint);
	}
}
