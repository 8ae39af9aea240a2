/*
 * Gives StickerView an ImageView as its content and forwards both image setters to it. The casts
 * hold because the constructor passes that view as mainView.
 */
package com.elvilin.logic.logomaker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker showing an image, scaled to fit as the sticker is resized.
 */
public class StickerImageView extends StickerView {

	public StickerImageView(Context context) {
		super(context, new ImageView(context));
	}

	public void setImageResource(int resId) {
		((ImageView) mainView).setImageResource(resId);
	}

	public void setImageBitmap(Bitmap bitmap) {
		((ImageView) mainView).setImageBitmap(bitmap);
	}
}
