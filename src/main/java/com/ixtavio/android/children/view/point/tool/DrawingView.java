/*
 * Custom view that draws the shared bitmap and then five overlay paths on top, and stamps the
 * points of a point cloud into the bitmap as markers. initialize builds the shared state and touch
 * listener once. It must run before setPointCloud, a size change or any drawing, because all of
 * these dereference the state or the listener. drawSegments rebuilds the overlays to compare the
 * segments the user drew with the expected ones.
 */
package com.ixtavio.android.children.view.point.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.ixtavio.android.children.view.point.PointCloud;
import com.ixtavio.android.children.view.point.geometry.PixelPoint;
import com.ixtavio.android.children.view.point.geometry.Segment;

import java.util.List;

public class DrawingView extends View {

	private DrawingState state;
	/**
	 * Guards initialize, so repeated calls keep the same state and the same listener.
	 */
	private boolean uninitialized = true;
	private TouchListener touchListener;

	private PointCloud pointCloud;

	public DrawingView(Context context) {
		super(context);
	}

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void initialize() {
		if (uninitialized) {

			state = new DrawingState();
			state.init();
			// pointCloud may still be null at this point. setPointCloud later hands the real cloud
			// to the listener.
			touchListener = new TouchListener(state, pointCloud);
			touchListener.setPointCloud(pointCloud);
			setOnTouchListener(touchListener);
			this.uninitialized = false;
		}
	}

	public void drawPoints() {
		if (pointCloud != null) {
			// Each point becomes a radius-4 circle in the current stroke paint colour. The colour
			// is black after init, but green once drawSegments has run. The markers stay in the
			// bitmap until resetDrawing clears it.
			for (PixelPoint p : pointCloud.getPoints()) {
				state.getCanvas().drawCircle(p.x, p.y, 4, state.getStrokePaint());
			}
			invalidate();
		}
	}

	public PointCloud getPointCloud() {
		return pointCloud;
	}

	public void setPointCloud(PointCloud pointCloud) {
		this.pointCloud = pointCloud;
		// Needs initialize to have run first, because touchListener is created only there.
		touchListener.setPointCloud(pointCloud);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new bitmap the size of the view replaces the old one. Anything earlier drawn into the
		// bitmap, including strokes committed at finger lift, is discarded, and only the point
		// markers are redrawn.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		state.setBitmap(bitmap);
		state.setCanvas(new Canvas(bitmap));
		drawPoints();
	}

	public void clearAll() {
		// Needs a non-null point cloud.
		pointCloud.reset();
		resetDrawing();
	}

	public void resetDrawing() {
		// CLEAR mode makes every pixel transparent whatever colour is passed. Points are then
		// stamped again.
		state.getCanvas().drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
		state.resetPaths();
		drawPoints();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bitmap goes first and the paths after it in this order, so the guide line and the
		// start circle appear on top.
		canvas.drawBitmap(state.getBitmap(), 0, 0, state.getBitmapPaint());
		canvas.drawPath(state.getPath(), state.getStrokePaint());
		canvas.drawPath(state.getLeftoverPath(), state.getLeftoverPaint());
		canvas.drawPath(state.getDashPath(), state.getDashPaint());
		canvas.drawPath(state.getGuidePath(), state.getGuidePaint());
		canvas.drawPath(state.getStartCirclePath(), state.getGuidePaint());
	}

	/**
	 * Drawn segments that match an expected one go on the solid green path and the rest go on the
	 * dashed red path. Each match is removed from pendingSegments, so the second loop draws only
	 * expected segments that were never drawn, in solid red.
	 */
	public void drawSegments() {
		// Clears the earlier paths and bitmap, so repeated calls do not pile up old segments.
		resetDrawing();
		List<Segment> pendingSegments = pointCloud.getExpectedSegments();
		List<Segment> segments = pointCloud.getDrawnSegments();
		state.getStrokePaint().setColor(Color.GREEN);
		state.getLeftoverPaint().setColor(Color.RED);
		state.getDashPaint().setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
		for (Segment s : segments) {
			float startX = s.getStart().x;
			float startY = s.getStart().y;
			float endX = s.getEnd().x;
			float endY = s.getEnd().y;
			// Matching uses Segment equality. remove takes out only one equal element, so a
			// segment drawn twice but expected once goes to the dashed path the second time.
			if (pendingSegments.contains(s)) {
				state.getPath().moveTo(startX, startY);
				state.getPath().lineTo(endX, endY);
				pendingSegments.remove(s);
			} else {
				state.getDashPath().moveTo(startX, startY);
				state.getDashPath().lineTo(endX, endY);
			}
		}
		for (Segment s : pendingSegments) {
			float startX = s.getStart().x;
			float startY = s.getStart().y;
			float endX = s.getEnd().x;
			float endY = s.getEnd().y;
			state.getLeftoverPath().moveTo(startX, startY);
			state.getLeftoverPath().lineTo(endX, endY);
		}
		invalidate();
	}
}
