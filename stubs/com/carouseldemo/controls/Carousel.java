/*
 * Stand-in for the carousel library's Carousel, which no registry serves:
 * the images named by its Items attribute in a plain scrolling row, the
 * selected one framed. The library's 3D rotation and reflection are not rebuilt.
 */
package com.carouseldemo.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.telnerel.englishkidsrhymes.R;

public class Carousel extends CarouselAdapter<ImageView> {

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Carousel);
		TypedArray items = getResources().obtainTypedArray(
				a.getResourceId(R.styleable.Carousel_Items, 0));
		for (int i = 0; i < items.length(); i++) {
			ImageView image = new ImageView(context);
			image.setImageDrawable(items.getDrawable(i));
			image.setPadding(12, 12, 12, 12);
			addItem(image);
		}
		items.recycle();
		a.recycle();
		setSelection(0);
	}

	@Override
	public void setSelection(int position) {
		for (int i = 0; i < row.getChildCount(); i++) {
			View item = row.getChildAt(i);
			item.setSelected(i == position);
			item.setBackgroundColor(i == position ? Color.DKGRAY : Color.TRANSPARENT);
		}
		final View selected = row.getChildAt(position);
		post(new Runnable() {
			@Override
			public void run() {
				smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
			}
		});
	}
}
