/*
 * Adds nothing to Gallery but the two-argument constructor, which a layout inflater calls, so the
 * widget can be declared under this name in layout XML.
 */
package com.elvilin.logic.logomaker.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * One row of the adapter's views that scrolls sideways; a tap calls the OnItemClickListener with
 * the tapped position. The framework's Gallery does the work.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
