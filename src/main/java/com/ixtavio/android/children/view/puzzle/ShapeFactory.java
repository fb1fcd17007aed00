/*
 * Builds a piece's background from a resource drawable tinted with the given colour. With no
 * shape, the white rectangle is used. Otherwise shape 2 picks circle drawables and any other shape
 * picks rectangles, and border style 1 picks the plain-stroke variant, 2 the dashed-stroke one,
 * and any other value the unstroked one.
 */
package com.ixtavio.android.children.view.puzzle;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public final class ShapeFactory {

	public static GradientDrawable createBackground(int color, PieceLite piece, Resources res) {
		GradientDrawable background = null;
		if (piece.getShape() == null) {
			// mutate gives this drawable its own state, so setColor does not recolour other users
			// of the same resource drawable.
			background = (GradientDrawable) res.getDrawable(R.drawable.white_rectangle);
			((GradientDrawable) background.mutate()).setColor(color);
		} else {
			switch (piece.getBorderStyle()) {
			case 1:
				background = (GradientDrawable) res.getDrawable(piece.getShape() == 2 ? R.drawable.white_circle_plain_stroke
						: R.drawable.white_rectangle_plain_stroke);
				break;
			case 2:
				background = (GradientDrawable) res.getDrawable(piece.getShape() == 2 ? R.drawable.white_circle_dash_stroke
						: R.drawable.white_rectangle_dash_stroke);
				break;
			default:
				background = (GradientDrawable) res
						.getDrawable(piece.getShape() == 2 ? R.drawable.white_circle : R.drawable.white_rectangle);
				break;
			}
			((GradientDrawable) background.mutate()).setColor(color);
		}
		return background;
	}
}
