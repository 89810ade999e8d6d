/*
 * Robolectric tests of navigation between the app's screens. Each test builds an activity with
 * setup() and reads the intents it starts from the shadow activity, without launching them. It
 * then checks the target class and extras. The launcher helper resolves the start screen from the
 * package's launch intent, so the manifest wiring is tested too.
 */
package com.telnerel.englishkidsrhymes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private Activity startFromLauncher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/**
	 * Clicks the view and returns the intent the click started, or null if it started none.
	 */
	private Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherStartsHomeWithAnimatedTitle() throws Exception {
		Activity home = startFromLauncher();
		assertEquals(HomeActivity.class, home.getClass());
		// Once home is set up, the title image must have exactly one animation attached.
		assertEquals(1, shadowOf((View) home.findViewById(R.id.imageView1)).getAnimations().size());
	}

	@Test
	public void playOpensAllRhymesAndInfoOpensInformation() throws Exception {
		Activity home = startFromLauncher();
		assertEquals(AllRhymesActivity.class.getName(),
				tap(home, R.id.playbutton).getComponent().getClassName());

		Intent info = tap(home, R.id.info);
		assertEquals(InformationActivity.class.getName(), info.getComponent().getClassName());
		// Starts the information screen from the intent that home produced.
		Activity information = Robolectric.buildActivity(InformationActivity.class, info).setup().get();
		assertEquals(information.getString(R.string.information),
				((TextView) information.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void rhymeInGridOpensGalleryOnIt() {
		Activity all = Robolectric.buildActivity(AllRhymesActivity.class).setup().get();
		GridView grid = (GridView) all.findViewById(R.id.gridView1);
		assertEquals(20, grid.getAdapter().getCount());

		// Simulates a tap on cell 7 with a null view, which works because the listener uses only
		// the position.
		grid.performItemClick(null, 7, 7);
		Intent gallery = shadowOf(all).getNextStartedActivity();
		assertEquals(DisplayGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(7, gallery.getIntExtra("id", -1));
	}

	@Test
	public void playerPlaysItsPath() {
		Intent intent = new Intent().putExtra("path", "/sdcard/EnglishRhymes/rainbow/rainbow.mp4");
		Activity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoview));
		assertEquals("/sdcard/EnglishRhymes/rainbow/rainbow.mp4", video.getVideoPath());
		// On setup, the player must both load the path extra and start playback.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
