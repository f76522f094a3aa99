/*
 * Drives MainActivity through its action bar menu in Robolectric to check the Downloads section
 * against the NRT1 folder under external storage: the path label, the listed names, the empty
 * cases and one opened download. Each test gets a fresh activity from the field initializer and
 * creates its files in dir before opening the section. After every menu action or click the main
 * looper is drained so that queued fragment transactions and dialogs have run before anything is
 * asserted.
 */
package com.lordano.nrt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The Downloads section: the list of the app folder and one opened download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {

	/**
	 * setup() runs the activity through create, start and resume, so the wallpaper viewer is
	 * already in the container when a test begins.
	 */
	MainActivity activity = Robolectric.buildActivity(MainActivity.class)
			.setup().get();
	File dir = new File(Environment.getExternalStorageDirectory(), "NRT1");

	/**
	 * showSection only commits the replace, so without the idle the previous fragment would still
	 * be shown when the test looks up views.
	 */
	void menu(int id) {
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	String label() {
		return ((TextView) activity.findViewById(R.id.tv_path)).getText().toString();
	}

	ListView list() {
		return (ListView) activity.findViewById(R.id.list);
	}

	@Test
	public void listsAppFolderUnderItsPath() throws Exception {
		dir.mkdirs();
		new File(dir, "a.JPEG").createNewFile();
		new File(dir, "b.JPEG").createNewFile();
		menu(R.id.action_downloads);
		// When the folder holds files, the label is the folder path followed by " :".
		assertEquals(dir.getPath() + " :", label());
		// The test does not rely on the order of the two rows, so the names are sorted before
		// comparing.
		String[] names = { (String) list().getItemAtPosition(0),
				(String) list().getItemAtPosition(1) };
		Arrays.sort(names);
		assertEquals(Arrays.asList("a.JPEG", "b.JPEG"), Arrays.asList(names));
	}

	@Test
	public void missingOrEmptyFolderShowsNoDownloads() {
		// First the folder does not exist; then it exists but is empty. Switching away and back
		// builds a new list, so the new folder is read, and both cases give no_dwnld.
		menu(R.id.action_downloads);
		assertEquals(activity.getString(R.string.no_dwnld), label());
		dir.mkdirs();
		menu(R.id.action_wallpapers);
		menu(R.id.action_downloads);
		assertEquals(activity.getString(R.string.no_dwnld), label());
	}

	@Test
	public void tappedDownloadShowsItsImageSetsWallpaperAndBackRereadsList()
			throws Exception {
		dir.mkdirs();
		// A real image resource is copied so that the opened download has a decodable bitmap,
		// whose height the test expects to be 400.
		Files.copy(activity.getResources().openRawResource(R.drawable.wall2),
				new File(dir, "x.png").toPath());
		menu(R.id.action_downloads);
		shadowOf(list()).performItemClick(0);
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(
				R.id.container) instanceof DwnldIVFrag);
		ImageView imgv = (ImageView) activity.findViewById(R.id.image_disp);
		Bitmap bitmap = ((BitmapDrawable) imgv.getDrawable()).getBitmap();
		assertEquals(400, bitmap.getHeight());

		activity.findViewById(R.id.set_wall).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// assertSame requires the wallpaper to be the very bitmap shown, not a new decode of the
		// file.
		assertSame(bitmap, shadowOf(WallpaperManager.getInstance(activity))
				.getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals(activity.getString(R.string.wall_set),
				ShadowToast.getTextOfLatestToast());

		// y.png appears while the download is open; the count of 2 after Back shows that the list
		// is read again rather than kept.
		new File(dir, "y.png").createNewFile();
		activity.onBackPressed();
		idle();
		assertEquals(2, list().getCount());
	}

}
