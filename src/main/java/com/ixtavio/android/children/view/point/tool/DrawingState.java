/*
 * Holds the one bitmap, canvas, paths and paints that the drawing view and its touch listener
 * share. Both sides call the getters and change the returned paths and paints in place, so a
 * stroke added by the listener shows up in the view's next onDraw. init must run before use: it
 * clears every path, gives four paints the common round-stroke settings, then makes the guide
 * paint blue and the dash paint red, and builds a placeholder bitmap and canvas.
 */
package com.ixtavio.android.children.view.point.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

public class DrawingState {

	private Bitmap bitmap;
	private Canvas canvas;
	private Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
	private Path path = new Path();
	private Paint strokePaint = new Paint();
	private Paint dashPaint = new Paint();
	private Path dashPath = new Path();
	private Path leftoverPath = new Path();
	private Paint leftoverPaint = new Paint();

	private Path guidePath = new Path();
	private Path startCirclePath = new Path();
	private Paint guidePaint = new Paint();

	/**
	 * Clears only the overlay paths. The paints, bitmap and canvas stay as they are, so pixels
	 * already drawn into the bitmap survive.
	 */
	public void resetPaths() {
		guidePath.reset();
		dashPath.reset();
		path.reset();
		leftoverPath.reset();
		startCirclePath.reset();
	}

	public void init() {
		resetPaths();

		// configurePaint sets the colour to black and the width to 15, so each specific colour,
		// join or width has to come after it. For example, the guide paint ends up blue and 4 px
		// wide.
		configurePaint(guidePaint);
		guidePaint.setColor(Color.BLUE);
		guidePaint.setStrokeJoin(Paint.Join.MITER);
		guidePaint.setStrokeWidth(4f);

		configurePaint(strokePaint);
		configurePaint(leftoverPaint);
		configurePaint(dashPaint);

		dashPaint.setColor(Color.RED);
		dashPaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));

		// A 100x100 placeholder gives the canvas a target. Replace the bitmap and the canvas
		// together through the setters, because the canvas draws into the bitmap it was built on.
		bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	/**
	 * Resets colour, style, join, cap and width each time it is called. Calling it again on a
	 * paint would undo any colour or width set on it afterwards.
	 */
	public void configurePaint(Paint paint) {
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(15);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Paint getBitmapPaint() {
		return bitmapPaint;
	}

	public Path getPath() {
		return path;
	}

	public Paint getStrokePaint() {
		return strokePaint;
	}

	public Paint getLeftoverPaint() {
		return leftoverPaint;
	}

	public Path getStartCirclePath() {
		return startCirclePath;
	}

	public Paint getGuidePaint() {
		return guidePaint;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public Path getLeftoverPath() {
		return leftoverPath;
	}

	public Path getGuidePath() {
		return guidePath;
	}

	public Paint getDashPaint() {
		return dashPaint;
	}

	public Path getDashPath() {
		return dashPath;
	}
}
