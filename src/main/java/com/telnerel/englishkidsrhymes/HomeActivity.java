/*
 * Home screen that animates the title image and opens AllRhymesActivity from the play button or
 * InformationActivity from the info button.
 */
package com.telnerel.englishkidsrhymes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class HomeActivity extends Activity {
	ImageView rhymes, playimage,information;
	RelativeLayout play;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		rhymes = (ImageView) findViewById(R.id.imageView1);

		// The animation is started once, when the activity is created.
		Animation hyperspaceJump = AnimationUtils.loadAnimation(this,
				R.anim.hyperspace_jump);
		rhymes.startAnimation(hyperspaceJump);

		playimage=(ImageView)findViewById(R.id.playbutton);
		
		playimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(), AllRhymesActivity.class);
				startActivity(intent);
			}
		});
		
		information=(ImageView)findViewById(R.id.info);

		information.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(), InformationActivity.class);
				startActivity(intent);
			}
		});

	}

}
