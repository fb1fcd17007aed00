package com.ixtavio.android.children.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A scroll moves the row; a tap reports the adapter position of the view under the finger. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

	@Test
	public void aTapAfterAScrollReportsThePositionUnderTheFinger() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			items.add("item " + i);
		}
		HorizontalListView list = new HorizontalListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = new TextView(getContext());
				view.setText(getItem(position));
				view.setMinWidth(100);
				view.setMaxWidth(100);
				return view;
			}
		});
		final int[] clicked = { -1 };
		list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> clicked[0] = position);
		activity.setContentView(list, new ViewGroup.LayoutParams(300, 50));
		shadowOf(Looper.getMainLooper()).idle();

		HorizontalListGestureListener gestures = new HorizontalListGestureListener(list);
		gestures.onScroll(null, null, 250, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.leftViewIndex);

		int[] origin = new int[2];
		list.getLocationOnScreen(origin);
		long now = SystemClock.uptimeMillis();
		gestures.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, origin[0] + 120, origin[1] + 10, 0));
		assertEquals(3, clicked[0]);
	}
}
