/*
 * Shows a carousel of nursery rhymes and plays the tapped one, downloading it first when it is
 * missing. A tap builds the expected path EnglishRhymes/<name>/<name>.mp4 on external storage and
 * starts MediaPlayerActivity if that file exists. Otherwise checkInternetConnection starts a
 * DownloadTask. On its worker thread, downloadUrl saves <name>.zip and extracts it with
 * AsyncZipExtractor into a folder of the same name. onPostExecute then checks the expected path
 * again. The field pos carries the tapped position through all of these steps, so each step reads
 * whichever value it holds at the time.
 */
package com.telnerel.englishkidsrhymes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.carouseldemo.controls.Carousel;
import com.carouseldemo.controls.CarouselAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DisplayGalleryActivity extends Activity {
	/**
	 * Indexed by carousel position; each name gives the folder (name without ".mp4"), the zip name
	 * (mp4 swapped for zip) and the video file.
	 */
	String[] videoID;
	/**
	 * Acquired in onCreate and released in onDestroy, so the screen stays on for the whole life of
	 * this activity.
	 */
	PowerManager.WakeLock mWakeLock;
	String[] rhymename;
	TextView tv;
	ImageView play;
	Context context;
	boolean success = false;
	/**
	 * Set once by the extractor: the first ".mp4" entry written records its absolute path in path
	 * and clears this flag.
	 */
	boolean firstVideo=true;
	 String path = "";
	/**
	 * Written by the click listener and read later by checkInternetConnection, downloadUrl and
	 * onPostExecute.
	 */
	int pos;
	private ProgressDialog mDialog;
	int selectedID;
	/**
	 * Indices into the String array passed to AsyncZipExtractor.doInBackground.
	 */
	private static final int ZIP_FILENAME = 0;
	private static final int FILE_ID = 1;
	File folder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displaygallery);

		context = this;

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"My Tag");
		mWakeLock.acquire();
		videoID = new String[] { "inabed.mp4", "abcsong.mp4",
				"baabaablacksheep.mp4", "chubbycheeks.mp4",
				"daysoftheweek.mp4", "fruittrain.mp4", "happybirthday.mp4",
				"hickorydickory.mp4", "humptydumpty.mp4",
				"incywincyspider.mp4", "jackjill.mp4", "johnnyjohnny.mp4",
				"kemasrow.mp4", "oldmacdonal.mp4", "rainbow.mp4",
				"ringaroses.mp4", "rowrow.mp4", "teddybear.mp4",
				"twinkletwinkle.mp4", "wheelsonbus.mp4" };

		rhymename = new String[] { "In A Bed", "ABC Song",
				"Baa Baa Blacksheep", "Chubby Cheeks", "Days Of The Week",
				"Fruit Train", "Happy Birthday", "Hickory Dickory",
				"Humpty Dumpty", "Incy Wincy Spider.mp4", "Jack Jill",
				"Johnny Johnny", "Kemas Row", "Old Mac Donal", "Rainbow",
				"Ringa Roses", "Row Row", "Teddy Bear", "Twinkle Twinkle",
				"Wheels On Bus" };

		// Root under which each zip is saved and each rhyme folder is extracted.
		folder = new File(Environment.getExternalStorageDirectory()
				+ "/EnglishRhymes");

		if (!folder.exists()) {
			success = folder.mkdir();
		}

		// The carousel starts at the position sent in the "id" extra, or at 0 when there is none.
		selectedID = getIntent().getIntExtra("id", 0);

		final Carousel c = (Carousel) findViewById(R.id.carousel);
		c.setSelection(selectedID);

		c.setOnItemClickListener(new CarouselAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(CarouselAdapter<?> parent, View view,
					int position, long id) {
				pos = position;

				Log.d("position", "position : " + pos);

				// For position 1 ("abcsong.mp4") this is
				// <external>/EnglishRhymes/abcsong/abcsong.mp4, the same path onPostExecute checks
				// after a download.
				File file = new File(Environment
						.getExternalStorageDirectory()
						+ "/EnglishRhymes/"
						+ videoID[position].replace(".mp4", "")
						+ "/"
						+ videoID[position]);

				if (file.exists()) {
					Intent intent = new Intent(DisplayGalleryActivity.this,
							MediaPlayerActivity.class);
					intent.putExtra("path", file.getAbsolutePath());
					startActivity(intent);
				} else {
					checkInternetConnection();
				}
			}
		});

	}

	public void checkInternetConnection() {
		ConnectivityManager connMgr = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		// No active network, or one that is not connected, ends here with a toast and nothing is
		// downloaded.
		if (networkInfo != null && networkInfo.isConnected()) {

			// Replacing "mp4" with "zip" turns "abcsong.mp4" into "abcsong.zip", the file name
			// appended to the download base.
			String url_zip = "http://downloads.example/apps/AndroidRhymes/"
					+ videoID[pos].replace("mp4", "zip");

			Log.d("url", "!!!!!!!!!!!!!! url : " + url_zip);

			new DownloadTask().execute(url_zip);
		} else {
			Toast.makeText(getApplicationContext(),
					"Internet Not Present.Please Try Later.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs the download and the extraction off the UI thread and shows a modal dialog meanwhile;
	 * success is judged only by whether the video file exists afterwards.
	 */
	class DownloadTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			Log.d("check", "start downloading...");

			mDialog = new ProgressDialog(DisplayGalleryActivity.this);
			mDialog.setTitle("Downloading");
			mDialog.setMessage("This might take few minutes for first time."
					+ "Please Wait ...");
			// The dialog can only be closed by its Cancel button, which cancels the task;
			// AsyncTask then skips onPostExecute, so no playback starts.
			mDialog.setCancelable(false);
			mDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancel(true);
						}
					});
			mDialog.show();
		}

		@Override
		protected Void doInBackground(String... url) {
			try {
				Log.d("check", "Downloading...");
				// Every exception is logged and swallowed, so onPostExecute runs whether or not
				// the download worked.
				downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void res) {

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			Log.d("check", "Downloading completed...");

			File file = new File(Environment
					.getExternalStorageDirectory()
					+ "/EnglishRhymes/"
					+ videoID[pos].replace(".mp4", "")
					+ "/"
					+ videoID[pos]);
			// The extracted file is the only sign of success, because doInBackground reports no
			// errors.
			if (!file.exists()) {
				Toast.makeText(getApplicationContext(),
						"Download Failed.Please Try Later.",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(DisplayGalleryActivity.this,MediaPlayerActivity.class);
			intent.putExtra("id", pos);
			intent.putExtra("path", file.getAbsolutePath());
			startActivity(intent);

		}
	}

	/**
	 * Copies the HTTP response body in 4096-byte chunks to <folder>/<name>.zip, then extracts that
	 * zip into <folder>/<name> and deletes the zip.
	 */
	private void downloadUrl(String strUrl) throws IOException {
		String zipOnSDCard = folder.getAbsolutePath() + "/"
				+ videoID[pos].replace("mp4", "zip");

		File downloadedZip = new File(zipOnSDCard);

		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();

			BufferedInputStream zipStream = new BufferedInputStream(
					urlConnection.getInputStream(), 8192);
			FileOutputStream fos = new FileOutputStream(downloadedZip.getPath());
			BufferedOutputStream zipStreamOnSDCard = new BufferedOutputStream(fos, 8192);

			byte[] buffer = new byte[4096];

			int length;
			while (true) {
				length = zipStream.read(buffer, 0, 4096);
				if (length == -1) {
					break;
				}

				zipStreamOnSDCard.write(buffer, 0, length);
				zipStreamOnSDCard.flush();
			}

			zipStreamOnSDCard.close();
			zipStream.close();

			// Extract the downloaded archive, then remove it
			String[] params = { downloadedZip.getPath(),
					String.valueOf(FILE_ID) };

			// The extractor is a plain class, so this call runs extraction synchronously on the
			// download task's worker thread before onPostExecute.
			AsyncZipExtractor zipExtractor = new AsyncZipExtractor();
			zipExtractor.doInBackground(params);
			// The zip is deleted whether or not extraction succeeded.
			downloadedZip.delete();

		} catch (FileNotFoundException e) {
			Log.d("Exception while downloading url", e.toString());
		}
	}

	@Override
	public void onDestroy() {

		mWakeLock.release();
		super.onDestroy();
	}

	/**
	 * Unpacks a zip next to itself, into a folder named after the zip without ".zip", and deletes
	 * that folder if extraction throws.
	 */
	class AsyncZipExtractor {
		String fileBeingProcessed;

		protected Void doInBackground(final String... params) {

			Log.d("check", String.format("Unzipping %s", params[ZIP_FILENAME]));

			final long ovrStart = System.currentTimeMillis();

			String tLocation = "";

			try {
				// A name of two characters or fewer makes the extractor return at once without
				// touching any files.
				if (params[ZIP_FILENAME].length() <= 2) {

					return null;
				}

				// "/x/EnglishRhymes/abcsong.zip" gives "/x/EnglishRhymes/abcsong"; a name without
				// ".zip" makes lastIndexOf return -1, substring throws, and tLocation stays "".
				tLocation = params[ZIP_FILENAME].substring(0,
						params[ZIP_FILENAME].lastIndexOf(".zip"));

			} catch (IndexOutOfBoundsException tException) {
				Log.v("tag ", "index " + tException);
			}

			File archive = null;

			fileBeingProcessed = params[ZIP_FILENAME];

			Log.d("check", "@@@@@@@@@@@@@@@@@@ params[ZIP_FILENAME]  : "
					+ params[ZIP_FILENAME]);
			try {

				archive = new File(params[ZIP_FILENAME]);

				Log.d("check", "Extracting file %s of size %s to %s");

				File f = new File(tLocation);

				f.mkdirs();
				Log.d("check", "Directory created ");
				final int bufferSize = 8192;
				final FileInputStream tInput = new FileInputStream(
						archive.getAbsoluteFile());
				final ZipInputStream tStream = new ZipInputStream(tInput);

				ZipEntry tEntry = null;

				// Each entry goes through entryFile, so an entry that resolves outside tLocation
				// throws and the catch below removes the whole folder.
				while ((tEntry = tStream.getNextEntry()) != null) {
					if (tEntry.isDirectory()) {
						final File tFile = entryFile(tLocation,
								tEntry.getName());
						tFile.mkdirs();

						Log.d("check",
								String.format("Created directory %s: %s",
										tFile, tFile.exists()));
					} else {
						final File tTarget = entryFile(tLocation,
								tEntry.getName());
						try {
							Log.d("check",
									String.format("File %s exists %s",
											tTarget, tTarget.exists()));

							// Creates or truncates the target file before the real copy below;
							// failures here are only logged.
							FileOutputStream tOut = new FileOutputStream(
									tTarget);
							tOut.write("".getBytes());
							tOut.flush();
							tOut.close();

							// Only the first video entry across every extraction made by this
							// activity is recorded in path.
							if (tEntry.getName().contains(".mp4")) {

								if (firstVideo) {
									path = tTarget.getAbsolutePath();
									Log.d("path", "@@@@@@@@@@@@@@@@@ path : " + path);
									firstVideo = false;

								}
							}
							Log.d("path",
									"@@@@@@@@@@@@@@@@@ path : "
											+ tTarget.getAbsolutePath());
						} catch (Exception ep) {
							Log.d("check", "Exception in tOut "
									+ ep.getMessage());
						}

						FileOutputStream tOutput = new FileOutputStream(
								tTarget);

						int read = 0;
						final byte[] bytes = new byte[4096];

						BufferedInputStream bIn = new BufferedInputStream(
								tStream, bufferSize);

						BufferedOutputStream bOut = new BufferedOutputStream(
								tOutput, bufferSize);

						// ZipInputStream signals the end of the current entry with -1, so this
						// loop copies exactly one entry.
						while ((read = bIn.read(bytes, 0, 4096)) >= 0) {
							bOut.write(bytes, 0, read);
							bOut.flush();
						}

						bOut.close();

						// Closes the current entry so that getNextEntry starts at the next one.
						tStream.closeEntry();
					}
				}

				final long ovrEnd = System.currentTimeMillis();

				// Closing the zip file
				Log.d("check", "Zip extraction took :" + (ovrEnd - ovrStart));
				tStream.close();
				Log.d("check",
						String.format("Completed Unzipping %s",
								params[ZIP_FILENAME]));

			} catch (Exception exp) {
				Log.d("check",
						"Exception when extracting file " + tLocation, exp);
				exp.printStackTrace();
				try {
					// Removes the partly extracted folder so that a later tap does not find an
					// incomplete video.
					delete(new File(tLocation));
				} catch (Exception ex) {
					Log.d("check",
							"Exception when cleaning up an incomplete zip extraction",
							ex);
					exp.printStackTrace();
				}
			}
			return null;
		}

		/**
		 * Deletes children before their parent directory, because File.delete removes only empty
		 * directories.
		 */
		private void delete(File file) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					delete(child);
				}
			}
			file.delete();
		}

		/**
		 * Resolves an entry name against the base folder and rejects any result outside it: with
		 * base ".../abcsong", "clip.mp4" gives ".../abcsong/clip.mp4", while "../x" resolves to
		 * ".../EnglishRhymes/x" and throws IOException.
		 */
		private File entryFile(String base, String name) throws IOException {
			File baseDir = new File(base).getCanonicalFile();
			File target = new File(baseDir, name).getCanonicalFile();
			if (!target.equals(baseDir)
					&& !target.getPath().startsWith(
							baseDir.getPath() + File.separator)) {
				throw new IOException("Zip entry outside target directory: "
						+ name);
			}
			return target;
		}

	}
}
