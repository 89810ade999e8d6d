/*
 * Displays the information layout; it has no behaviour beyond inflating it.
 */
package com.telnerel.englishkidsrhymes;

import android.app.Activity;
import android.os.Bundle;

public class InformationActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information);
	}

}
