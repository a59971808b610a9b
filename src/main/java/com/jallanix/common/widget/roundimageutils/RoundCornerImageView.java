/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view, with a fixed
 * corner radius of 10 on both axes.
 */
package com.jallanix.common.widget.roundimageutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public class RoundCornerImageView extends ImageView {
	public RoundCornerImageView(Context context) {
		super(context);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		int w = this.getWidth();
		int h = this.getHeight();

		// The clip must be set before super.onDraw so the image is cut to the rounded shape; a new
		// Path and RectF are allocated on every draw.
		path.addRoundRect(new RectF(0, 0, w, h), 10.0f, 10.0f,Path.Direction.CW);
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
