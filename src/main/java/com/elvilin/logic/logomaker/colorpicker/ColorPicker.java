/*
 * Draws a hue-by-shade palette and turns each touch into the colour under it: onDraw paints two
 * full-view gradients on top of each other, and onTouchEvent maps the same touch position through
 * HSV, so the picked colour matches the drawn one. Callers read the last pick with getColor, which
 * stays black until the first touch.
 */
package com.elvilin.logic.logomaker.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour palette: the hue runs from left to right, the top half fades from white into the pure
 * hue and the bottom half from the pure hue into black. Each touch picks the colour under the
 * finger.
 */
public class ColorPicker extends View {
	private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.BLUE, Color.MAGENTA, Color.RED };
	private final Paint paint = new Paint();
	private int color = Color.BLACK;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
		canvas.drawPaint(paint);
		// The two stops at 0.5 make a hard switch. Above it, white fades to transparent white over
		// the hues, and below it, transparent fades to black.
		paint.setShader(new LinearGradient(0, 0, 0, getHeight(),
				new int[] { Color.WHITE, 0x00FFFFFF, Color.TRANSPARENT, Color.BLACK },
				new float[] { 0, 0.5f, 0.5f, 1 }, Shader.TileMode.CLAMP));
		canvas.drawPaint(paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = Math.max(0, Math.min(event.getX() / getWidth(), 1));
		// y runs from 0 at the top to 2 at the bottom: saturation rises over the top half and
		// brightness falls over the bottom half.
		float y = Math.max(0, Math.min(event.getY() / getHeight(), 1)) * 2;
		// A touch a fifth of the way across and halfway down gives x 0.2 and y 1, so hue 72,
		// saturation 1 and value 1. The % 360 turns the right edge's 360 back into 0, the same red
		// as the left edge.
		color = Color.HSVToColor(new float[] { x * 360 % 360, Math.min(y, 1), Math.min(2 - y, 1) });
		return true;
	}
}
