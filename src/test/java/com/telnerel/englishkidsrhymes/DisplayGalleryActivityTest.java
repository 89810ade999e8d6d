/*
 * Robolectric tests of DisplayGalleryActivity, driven by taps on its carousel. A rhyme already in
 * external storage starts MediaPlayerActivity with its path. A missing rhyme only warns when
 * offline, and is otherwise fetched from a local HTTP server, unzipped and played. The download
 * helper owns the server and the proxy system properties for one call and clears them in its
 * finally block, so no test leaks them into the next.
 */
package com.telnerel.englishkidsrhymes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import rhymesserver.RhymesServer;

@RunWith(RobolectricTestRunner.class)
public class DisplayGalleryActivityTest {
	/**
	 * Fixed bytes used as video content, both in served archives and in stored files, and compared
	 * after extraction.
	 */
	static final byte[] VIDEO = { 0, 0, 0, 24, 'f', 't', 'y', 'p' };

	/**
	 * A fresh folder per test, whose files the local server serves.
	 */
	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	/**
	 * setup() runs create, start and resume, so the carousel and the wake lock exist before any
	 * assertion.
	 */
	private ActivityController<DisplayGalleryActivity> gallery(int id) {
		return Robolectric.buildActivity(DisplayGalleryActivity.class,
				new Intent().putExtra("id", id)).setup();
	}

	/**
	 * The carousel's first child is the row holding one item view per rhyme, in array order.
	 */
	private ViewGroup rhymes(Activity gallery) {
		return (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.carousel)).getChildAt(0);
	}

	private File stored(String name) {
		return new File(Environment.getExternalStorageDirectory(), "EnglishRhymes/" + name);
	}

	@Test
	public void carouselSelectsGivenRhymeAndWakeLockLastsUntilDestroy() {
		ActivityController<DisplayGalleryActivity> controller = gallery(4);
		ViewGroup rhymes = rhymes(controller.get());
		// Twenty rhymes, and an "id" of 4 selects only the fifth item.
		assertEquals(20, rhymes.getChildCount());
		assertTrue(rhymes.getChildAt(4).isSelected());
		assertFalse(rhymes.getChildAt(0).isSelected());

		// The wake lock must be held while the gallery is shown and released on destroy.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.destroy();
		assertFalse(lock.isHeld());
	}

	@Test
	public void storedRhymePlaysAtOnce() throws Exception {
		File video = stored("jackjill/jackjill.mp4");
		video.getParentFile().mkdirs();
		// The file exists before the tap, so the player must start at once without a download.
		Files.write(video.toPath(), VIDEO);
		Activity gallery = gallery(0).get();

		rhymes(gallery).getChildAt(10).performClick();
		Intent player = shadowOf(gallery).getNextStartedActivity();
		assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(video.getAbsolutePath(), player.getStringExtra("path"));
	}

	@Test
	public void missingRhymeWhileOfflineOnlyWarns() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes the device look offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Activity gallery = gallery(0).get();

		rhymes(gallery).getChildAt(3).performClick();
		assertEquals("Internet Not Present.Please Try Later.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(gallery).getNextStartedActivity());
	}

	/**
	 * Serves humptydumpty.zip holding the given entries (no file at all when none are given),
	 * taps rhyme 8 (humptydumpty) and waits for the download to end.
	 */
	private Intent download(String... entries) throws Exception {
		// With no entries, no archive exists and the server answers 404.
		if (entries.length > 0) {
			try (ZipOutputStream zip = new ZipOutputStream(
					new FileOutputStream(server.newFile("humptydumpty.zip")))) {
				for (String entry : entries) {
					zip.putNextEntry(new ZipEntry(entry));
					zip.write(VIDEO);
				}
			}
		}
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		HttpServer rhymesServer = RhymesServer.start(server.getRoot(), 0);
		// Routes plain HTTP connections through the local server, which serves files by the last
		// path segment.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + rhymesServer.getAddress().getPort());
		try {
			Activity gallery = gallery(0).get();
			rhymes(gallery).getChildAt(8).performClick();
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
			// Polls at most 100 times at 100 ms each, about 10 seconds, idling the main looper so
			// results posted from the background download run and close the dialog.
			for (int i = 0; i < 100 && dialog.isShowing(); i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertFalse(dialog.isShowing());
			// The archive must be deleted once handled, on success and on failure alike.
			assertFalse(stored("humptydumpty.zip").exists());
			return shadowOf(gallery).getNextStartedActivity();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			rhymesServer.stop(0);
		}
	}

	@Test
	public void missingRhymeIsDownloadedUnzippedAndPlayed() throws Exception {
		Intent player = download("humptydumpty.mp4");
		File video = stored("humptydumpty/humptydumpty.mp4");
		assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
		assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(video.getAbsolutePath(), player.getStringExtra("path"));
	}

	@Test
	public void archiveEntryOutsideRhymeFolderIsRefused() throws Exception {
		// The second entry resolves two levels above the rhyme folder, so the whole download must
		// fail and start no player.
		assertNull(download("humptydumpty.mp4", "../../humptydumpty.mp4"));
		assertFalse(stored("../humptydumpty.mp4").exists());
		// Not even the valid first entry may remain.
		assertFalse(stored("humptydumpty").exists());
		assertEquals("Download Failed.Please Try Later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverErrorWarnsInsteadOfPlaying() throws Exception {
		assertNull(download());
		assertFalse(stored("humptydumpty").exists());
		assertEquals("Download Failed.Please Try Later.", ShadowToast.getTextOfLatestToast());
	}
}
