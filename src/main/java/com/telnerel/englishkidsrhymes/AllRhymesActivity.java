/*
 * Shows the rhyme thumbnails from the entries array resource as a grid with one image cell per
 * array item. The anonymous adapter reads its count and drawables straight from the typed array. A
 * tap starts DisplayGalleryActivity with the tapped position as the int extra "id".
 */
package com.telnerel.englishkidsrhymes;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class AllRhymesActivity extends Activity {
	GridView grid;
	TypedArray thumbnails;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allrhymes);

		thumbnails = getResources().obtainTypedArray(R.array.entries);
		grid = (GridView) findViewById(R.id.gridView1);

		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return thumbnails.length();
			}

			@Override
			public Object getItem(int position) {
				return thumbnails.getDrawable(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled cell when the grid offers one; the cast holds because every
				// cell this adapter makes is an ImageView.
				ImageView image = convertView == null ? new ImageView(
						AllRhymesActivity.this) : (ImageView) convertView;
				image.setImageDrawable(thumbnails.getDrawable(position));
				return image;
			}
		});

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getApplicationContext(), DisplayGalleryActivity.class);
				// The position indexes the same entries array, so tapping cell 7 opens the gallery
				// with id 7.
				intent.putExtra("id", position);
				startActivity(intent);
			}
		});
	}

}
