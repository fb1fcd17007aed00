/*
 * Turns touches on the drawing view into strokes snapped to the points of a point cloud. A touch
 * down picks the start point near the finger. Each move snaps to an end point, adds it to the
 * shared path and commits the segment. Lifting the finger paints the path into the bitmap. On down
 * and move events, a rubber-band line from the start point to the finger and a circle around the
 * start point are rebuilt. Once the cloud reports it is finished, touches only clear the guides.
 */
package com.ixtavio.android.children.view.point.tool;

import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.ixtavio.android.children.view.point.PointCloud;
import com.ixtavio.android.children.view.point.geometry.PixelPoint;

public class TouchListener implements View.OnTouchListener {

	private DrawingState state;
	private PointCloud pointCloud;

	public TouchListener(DrawingState state, PointCloud pointCloud) {
		this.state = state;
		this.pointCloud = pointCloud;
	}

	private void touchDown(float x, float y) {
		// findPoint may give null when the touch is near no point. The start then stays null and
		// later moves and the lift do nothing to the path.
		pointCloud.setStartPoint(pointCloud.findPoint(x, y));

		PixelPoint start = pointCloud.getStartPoint();
		if (start != null) {
			state.getPath().moveTo(start.x, start.y);
		}
	}
	
	private void touchMove(float x, float y) {
		pointCloud.setEndPoint(pointCloud.findPoint(x, y));
		
		PixelPoint currentPoint = pointCloud.getStartPoint();
		PixelPoint nextPoint = pointCloud.getEndPoint();
		if (nextPoint != null && currentPoint != null) {
			pointCloud.setEndPoint(nextPoint);
			// With the control point equal to the start point, quadTo draws a straight line from
			// the start point to the snapped point.
			state.getPath().quadTo(currentPoint.x, currentPoint.y, nextPoint.x, nextPoint.y);  
			pointCloud.commitSegment();
		} else {
			pointCloud.setEndPoint(null);
		}
	}

	private void endStroke() {
		PixelPoint start = pointCloud.getStartPoint();
		if (start != null) {
			pointCloud.setStartPoint(null);
			// The path is copied into the bitmap with the thin blue guide paint. The path itself
			// is not reset, so onDraw keeps drawing it over the copy with the stroke paint.
			state.getCanvas().drawPath(state.getPath(), state.getGuidePaint());
		}
	}

	public void drawGuide(float x, float y) {
		PixelPoint start = pointCloud.getStartPoint();
		if (start != null) {
			state.getStartCirclePath().moveTo(start.x, start.y);
			// Marks the start point with a circle of radius 15 around it.
			state.getStartCirclePath().addCircle(start.x, start.y, 15, Path.Direction.CW);

			state.getGuidePath().moveTo(start.x, start.y);
			state.getGuidePath().lineTo(x, y);
		}
	}

	public void clearGuide() {
		// Both guide paths are emptied on each event, so only the current finger position is
		// shown. The moveTo calls then re-anchor the paths at the start point.
		state.getGuidePath().reset();
		state.getStartCirclePath().reset();

		PixelPoint start = pointCloud.getStartPoint();
		if (start != null) {
			state.getStartCirclePath().moveTo(start.x, start.y);
			state.getGuidePath().moveTo(start.x, start.y);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Returning false before a cloud is set tells the view the gesture was not handled.
		if (pointCloud == null) {
			return false;
		}
		if (pointCloud.isFinished()) {
			clearGuide();
			v.invalidate();
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchDown(x, y);
				v.invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				clearGuide();
				touchMove(x, y);
				v.invalidate();
				break;
			case MotionEvent.ACTION_UP:
				clearGuide();
				endStroke();
				v.invalidate();
				// Returns early so no rubber band is drawn after the finger lifts.
				return true;
			}
			// Runs after down, move and any other action that the switch does not handle.
			drawGuide(x, y);
		}
		return true;
	}

	public void setPointCloud(PointCloud pointCloud) {
		this.pointCloud = pointCloud;

	}
}
