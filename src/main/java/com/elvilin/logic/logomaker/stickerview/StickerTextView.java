/*
 * Gives StickerView a TextView as its content. The colour and typeface are read from Util only
 * when the sticker is built, so later changes to them leave existing stickers as they are.
 */
package com.elvilin.logic.logomaker.stickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.elvilin.logic.logomaker.Util;

/**
 * A sticker showing text in the colour of Util.COLOR and, when one is chosen, the font of
 * Util.typeface; the text grows and shrinks with the sticker.
 */
public class StickerTextView extends StickerView {

	public StickerTextView(Context context) {
		super(context, new TextView(context) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// Scales the text by the height ratio on each resize, so growing from 100 to 200
				// px doubles the size. The first layout reports oldh 0 and is skipped, which
				// avoids dividing by zero.
				if (oldh > 0) {
					setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * h / oldh);
				}
			}
		});
		TextView textView = (TextView) mainView;
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(30);
		textView.setTextColor(Util.COLOR);
		textView.setTypeface(Util.typeface);
	}

	public void setText(String text) {
		((TextView) mainView).setText(text);
	}
}
