/*
 * Turns gestures found by a GestureDetector into actions on one HorizontalListView, reading and
 * writing the view's package fields directly. Down and fling events go to the view's own handlers.
 * A scroll adds its horizontal distance to nextX and asks for a new layout. A confirmed single tap
 * or a long press is matched to the child under the finger, then reported with its adapter
 * position and item id to whichever item listeners are set.
 */
package com.ixtavio.android.children.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;

	HorizontalListGestureListener(final HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onDown(final MotionEvent e)
	{
		return this.listView.handleDown(e);
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{
		return this.listView.handleFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
	{
		synchronized (this.listView)
		{
			// distanceX is the previous x minus the current one, so dragging 10 px to the left
			// adds 10. The int cast drops any fraction, so 2.7 counts as 2.
			this.listView.nextX += (int) distanceX;
		}
		this.listView.requestLayout();

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e)
	{
		// Children are tested in index order and only the first that holds the touch is reported,
		// to both listeners. True is returned even when no child was hit.
		for (int i = 0; i < this.listView.getChildCount(); i++)
		{
			final View child = this.listView.getChildAt(i);
			if (!this.isTouchOnView(e, child))
			{
				continue;
			}
			// child i is shown at adapter position leftViewIndex + 1 + i
			if (this.listView.onItemClickListener != null)
			{
				this.listView.onItemClickListener.onItemClick(this.listView, child, this.listView.leftViewIndex + 1 + i,
						this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
			}
			
			if (this.listView.onItemSelectedListener != null)
			{
				this.listView.onItemSelectedListener.onItemSelected(this.listView, child, this.listView.leftViewIndex + 1 + i,
						this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
			}
			break;
		}

		return true;
	}

	@Override
	public void onLongPress(final MotionEvent e)
	{
		final int childCount = this.listView.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			final View child = this.listView.getChildAt(i);
			if (!this.isTouchOnView(e, child))
			{
				continue;
			}
			// Long presses go only to onItemLongClickListener, and since this callback returns
			// nothing the press cannot be marked as consumed here.
			if (this.listView.onItemLongClickListener != null)
			{
				this.listView.onItemLongClickListener.onItemLongClick(this.listView, child, this.listView.leftViewIndex + 1 + i,
						this.listView.adapter.getItemId(i + (this.listView.leftViewIndex + 1)));
			}
			break;
		}

	}

	/**
	 * Both sides are in screen coordinates: the child's corner comes from getLocationOnScreen and
	 * the touch from getRawX/getRawY, so list scrolling and parent offsets cancel out.
	 * Rect.contains includes the left and top edges but not the right and bottom, so a 100 px
	 * child at x 50 accepts raw x 50 to 149.
	 */
	private boolean isTouchOnView(final MotionEvent e, final View child)
	{
		final Rect r = new Rect();
		final int[] location = new int[2];
		
		child.getLocationOnScreen(location);
		
		final int left = location[0];
     
		final int right = left + child.getWidth();
		final int top = location[1];
      
		final int bottom = top + child.getHeight();
		r.set(left, top, right, bottom);
		return r.contains((int) e.getRawX(), (int) e.getRawY());
	}
}
