/*
 * Stand-in for the carousel library's adapter view, which no registry serves:
 * a horizontally scrolling row of item views that reports taps on them.
 */
package com.carouseldemo.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public abstract class CarouselAdapter<T extends View> extends HorizontalScrollView {

	public interface OnItemClickListener {
		void onItemClick(CarouselAdapter<?> parent, View view, int position, long id);
	}

	protected final LinearLayout row;
	private OnItemClickListener listener;

	public CarouselAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	/** Adds an item at the end; a tap selects it and tells the listener. */
	protected void addItem(final T item) {
		final int position = row.getChildCount();
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelection(position);
				if (listener != null) {
					listener.onItemClick(CarouselAdapter.this, item, position, position);
				}
			}
		});
		row.addView(item);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public abstract void setSelection(int position);
}
