/*
 * Adapter over an array of drawable resource ids that gives every row a new ImageView showing that
 * id.
 */
package com.elvilin.logic.logomaker.horizontallistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Shows each drawable id as an image.
 */
public class CustomArrayAdapter extends ArrayAdapter<Integer> {

	public CustomArrayAdapter(Context context, Integer[] images) {
		// Resource 0 stands as the row layout because getView is overridden and builds its own
		// views, so nothing is inflated.
		super(context, 0, images);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(getItem(position));
		return imageView;
	}
}
