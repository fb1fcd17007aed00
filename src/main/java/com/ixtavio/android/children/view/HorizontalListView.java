/*
 * Lays out an adapter's views in one scrolling row and rebuilds them on every layout pass. nextX
 * is the scroll offset. Touches also go to a gesture detector, and a fling moves nextX through the
 * Scroller: each layout reads the scroller's position and asks for another layout until the fling
 * ends. onLayout and handleFling synchronize on the view, so a fling cannot start in the middle of
 * a layout.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its adapter's views out in one row and scrolls sideways. Its
 * HorizontalListGestureListener turns touches into scrolls, flings, taps and long presses; the
 * views shown are those of the adapter positions from leftViewIndex + 1 on.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	int nextX;
	/**
	 * The last adapter position lying wholly left of the visible area, or -1 when none does.
	 */
	int leftViewIndex = -1;
	ListAdapter adapter;
	AdapterView.OnItemClickListener onItemClickListener;
	AdapterView.OnItemSelectedListener onItemSelectedListener;
	AdapterView.OnItemLongClickListener onItemLongClickListener;

	/**
	 * The largest allowed nextX: the row width minus the view width, never below 0.
	 */
	private int maxX;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		// The new adapter must not be null, since its observer is registered directly.
		adapter.registerDataSetObserver(dataObserver);
		requestLayout();
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A non-short-circuit or: the gesture detector sees every event, even when a child has
		// consumed it.
		return super.dispatchTouchEvent(ev) | gestureDetector.onTouchEvent(ev);
	}

	/** A finger down stops a fling. */
	boolean handleDown(MotionEvent e) {
		scroller.forceFinished(true);
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// The velocity is negated because dragging to the left scrolls toward a larger nextX;
			// the fling is bounded to 0..maxX.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// No views are recycled: every layout drops the children and asks the adapter for fresh
		// ones, passing no convertView.
		removeAllViewsInLayout();
		if (adapter == null) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		// Each view is as wide as it measures and as high as the list; the row starts nextX
		// pixels to the left.
		int x = 0;
		leftViewIndex = -1;
		int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
		for (int position = 0; position < adapter.getCount(); position++) {
			View child = adapter.getView(position, null, this);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
			int width = child.getMeasuredWidth();
			// With 100 px views, a 250 px list and nextX 150, position 0 lies wholly left, and
			// positions 1 to 3 are placed at -50, 50 and 150. Position 4 starts at the right edge
			// and is skipped.
			if (x + width <= nextX) {
				leftViewIndex = position;
			} else if (x < nextX + right - left) {
				addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
				child.layout(x - nextX, 0, x - nextX + width, bottom - top);
			}
			x += width;
		}
		maxX = Math.max(0, x - (right - left));
		// An offset out of range is clamped and the row is laid out once more.
		if (nextX > maxX) {
			nextX = maxX;
			requestLayout();
		} else if (nextX < 0) {
			nextX = 0;
			requestLayout();
		}
		if (!scroller.isFinished()) {
			// Posted rather than called, so the next step of the fling runs after this layout pass
			// ends.
			post(this::requestLayout);
		}
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}
}
