/*
 * Plays the video file named by the "path" extra in a VideoView with standard media controls,
 * starting at once.
 */
package com.telnerel.englishkidsrhymes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class MediaPlayerActivity extends Activity {
	String path;
	int position;
	int[] video;
	MediaController mc;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer);

		path = getIntent().getStringExtra("path");
		VideoView vd = (VideoView) findViewById(R.id.videoview);

		mc = new MediaController(this);
		
		// The path comes from DisplayGalleryActivity, which starts this activity only after it has
		// confirmed the file exists.
		vd.setVideoPath(path);
		vd.setMediaController(mc);
		vd.requestFocus();
		vd.start();

	}
	
	
}
