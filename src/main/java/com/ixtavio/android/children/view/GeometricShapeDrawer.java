/*
 * Renders a piece without an image as a plain view sized in proportion to the board. The
 * constructor computes the size and prepares both paints once. onMeasure always reports that size,
 * whatever the parent's constraints, and onDraw fills the shape and then strokes the border over
 * it.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

/**
 * Draws a piece that has no resource as a shape of its size: a circle for shape 2, a rectangle
 * otherwise, filled with the piece colour at the piece alpha. Border style 1 adds a plain border
 * and 2 a dashed one, in the border colour and weight.
 */
public class GeometricShapeDrawer extends View {

	private final PieceLite piece;
	private final int width;
	private final int height;
	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * widthScale and heightScale are the board size: the piece size is a percentage of it.
	 */
	public GeometricShapeDrawer(Context context, PieceLite piece, Float widthScale, Float heightScale) {
		super(context);
		this.piece = piece;
		// The piece size is a percentage of the board: a width of 25 on an 800 px board gives 200
		// px.
		this.width = (int) (piece.getWidth() * widthScale / 100);
		this.height = (int) (piece.getHeight() * heightScale / 100);

		int color = Color.parseColor(piece.getColor());
		// The alpha is scaled from 0..1 to 0..255: 0.5 gives 127 after truncation.
		fill.setColor(Color.argb((int) (255 * piece.getAlpha()), Color.red(color), Color.green(color), Color.blue(color)));

		if (piece.getBorderStyle() != null && (piece.getBorderStyle() == 1 || piece.getBorderStyle() == 2)) {
			border.setStyle(Paint.Style.STROKE);
			border.setColor(Color.parseColor(piece.getBorderColor()));
			border.setStrokeWidth(piece.getBorderWeight());
			if (piece.getBorderStyle() == 2) {
				// Dashes are three border weights long, with gaps of two: weight 4 gives 12 px on
				// and 8 px off.
				border.setPathEffect(new DashPathEffect(new float[] { 3 * piece.getBorderWeight(), 2 * piece.getBorderWeight() }, 0));
			}
		} else {
			// Without a border the paint keeps stroke width 0, so onDraw insets nothing and the
			// border draws invisibly.
			border.setColor(Color.TRANSPARENT);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The border is drawn inside the bounds.
		float inset = border.getStrokeWidth() / 2;
		RectF bounds = new RectF(inset, inset, width - inset, height - inset);
		if (piece.getShape() != null && piece.getShape() == 2) {
			canvas.drawOval(bounds, fill);
			canvas.drawOval(bounds, border);
		} else {
			canvas.drawRect(bounds, fill);
			canvas.drawRect(bounds, border);
		}
	}
}
