/*
 * Wraps one content view in a FrameLayout with a grey stroke and two corner controls, and handles
 * its own touches. A down on the sticker or on the scale control records the finger, position and
 * size in shared fields through startDrag. Later moves are offsets from that record: they change
 * the position for the sticker and the size for the scale control. The content is inset by half a
 * control on every side, so the corner icons straddle its frame.
 */
package com.elvilin.logic.logomaker.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvilin.logic.logomaker.R;

/**
 * A sticker: its content in a frame with two controls on the corners, one that removes the
 * sticker from its parent and one that resizes it by drag. Dragging the sticker moves it, and a
 * touch shows the frame and controls again once setControlsVisibility(false) has hidden them.
 */
public abstract class StickerView extends FrameLayout {
	/**
	 * Control size in px. Half of it is the content inset, and double it (96) is the smallest
	 * width and height a resize allows.
	 */
	private static final int CONTROL_SIZE = 48;
	protected final View mainView;
	private final GradientDrawable frame = new GradientDrawable();
	private final ImageView deleteControl, scaleControl;
	private float downX, downY, startX, startY;
	private int startWidth, startHeight;

	protected StickerView(Context context, View mainView) {
		super(context);
		this.mainView = mainView;
		frame.setStroke(2, Color.GRAY);
		// The stroke is the content's background, so setControlsVisibility can hide it by alpha
		// without a relayout.
		mainView.setBackgroundDrawable(frame);
		LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentParams.setMargins(CONTROL_SIZE / 2, CONTROL_SIZE / 2, CONTROL_SIZE / 2, CONTROL_SIZE / 2);
		addView(mainView, contentParams);

		// The controls are added after the content so they draw above it. This makes them children
		// 1 and 2, an order the tests rely on.
		deleteControl = addControl(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT);
		scaleControl = addControl(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.RIGHT);
		deleteControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(StickerView.this);
			}
		});
		scaleControl.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startDrag(event);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Once resized, the content fills the sticker instead of keeping its own size.
					mainView.getLayoutParams().width = mainView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
					ViewGroup.LayoutParams params = getLayoutParams();
					// Raw screen coordinates are used because the sticker changes under the
					// finger. Dragging 40 px right from a width of 200 gives 240, and no drag goes
					// below 96.
					params.width = Math.max(CONTROL_SIZE * 2, startWidth + (int) (event.getRawX() - downX));
					params.height = Math.max(CONTROL_SIZE * 2, startHeight + (int) (event.getRawY() - downY));
					setLayoutParams(params);
				}
				return true;
			}
		});
	}

	private ImageView addControl(int image, int gravity) {
		ImageView control = new ImageView(getContext());
		control.setImageResource(image);
		addView(control, new LayoutParams(CONTROL_SIZE, CONTROL_SIZE, gravity));
		return control;
	}

	private void startDrag(MotionEvent event) {
		downX = event.getRawX();
		downY = event.getRawY();
		startX = getX();
		startY = getY();
		startWidth = getWidth();
		startHeight = getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			setControlsVisibility(true);
			startDrag(event);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// The finger's raw movement since the down is added to the position saved at the down.
			// With raw and local coordinates equal, a drag from (72,72) to (102,112) moves a
			// sticker at 0,0 to 30,40.
			setX(startX + event.getRawX() - downX);
			setY(startY + event.getRawY() - downY);
		}
		// Returning true claims the down, so the rest of the gesture is delivered here as well.
		return true;
	}

	public void setControlsVisibility(boolean visible) {
		int visibility = visible ? VISIBLE : INVISIBLE;
		// The frame is faded rather than removed, so the content keeps its size and place.
		frame.setAlpha(visible ? 255 : 0);
		deleteControl.setVisibility(visibility);
		scaleControl.setVisibility(visibility);
	}
}
