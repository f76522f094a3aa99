/*
 * Exercises the wallpaper viewer that MainActivity shows first: prev and next wrapping over three
 * resources, pinch zoom and drag on TouchImageView with the reset on the next image, saving into
 * the NRT1 folder and setting the wallpaper. Buttons are pressed with performClick, and touches
 * are fed straight to onTouchEvent. Each confirmation is answered through the latest AlertDialog's
 * positive button, with the main looper drained after it.
 */
package com.lordano.nrt1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The wallpaper viewer, as MainActivity shows it first.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewFragmentTest {

	MainActivity activity = Robolectric.buildActivity(MainActivity.class)
			.setup().get();
	/**
	 * Looked up once after setup; the tests assume prev and next change the drawable of this same
	 * view rather than replacing it.
	 */
	TouchImageView imgv = (TouchImageView) activity.findViewById(R.id.image_disp);

	void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void answerYes() {
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Robolectric records which resource id a drawable was created from, so this returns the id of
	 * the image shown.
	 */
	int shownRes() {
		return shadowOf(imgv.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void prevAndNextWrapAtBothEnds() {
		// The viewer starts at wall1, so left wraps to wall3, right from wall3 wraps back to
		// wall1, and one more right gives wall2.
		click(R.id.left_button);
		assertEquals(R.drawable.wall3, shownRes());
		click(R.id.right_button);
		assertEquals(R.drawable.wall1, shownRes());
		click(R.id.right_button);
		assertEquals(R.drawable.wall2, shownRes());
	}

	/**
	 * Puts pointer i at x = 50 + i * span on y = 100; for example, span 200 places two fingers at
	 * x 50 and 250.
	 */
	static MotionEvent touch(int action, int pointers, float span) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 50 + i * span;
			coords[i].y = 100;
		}
		return MotionEvent.obtain(0, 0, action, pointers, props, coords, 0, 0,
				1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	@Test
	public void pinchZoomsDragPansAndNextResetsZoom() {
		Matrix unzoomed = new Matrix(imgv.getImageMatrix());
		imgv.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 0));
		// The pointer index 1 is packed into the action, marking the second finger as the one
		// going down.
		imgv.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200));
		// The first move past the slop begins the scale, the next one scales.
		imgv.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2, 240));
		// The span grows from 240 to 600 in the scaling move, a factor of 600 / 240 = 2.5. Because
		// onScale copies the fitted matrix first, the x scale must end at the fitted scale times
		// 2.5.
		imgv.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2, 600));
		float[] zoomed = new float[9];
		imgv.getImageMatrix().getValues(zoomed);
		float[] fit = new float[9];
		unzoomed.getValues(fit);
		assertEquals(fit[Matrix.MSCALE_X] * 2.5f, zoomed[Matrix.MSCALE_X], 0.01f);

		// A new one-finger down resets the last point, so the 30 pixel offset of the drag becomes
		// exactly a 30 pixel translation.
		imgv.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 0));
		MotionEvent drag = touch(MotionEvent.ACTION_MOVE, 1, 0);
		drag.offsetLocation(30, 0);
		imgv.onTouchEvent(drag);
		float[] panned = new float[9];
		imgv.getImageMatrix().getValues(panned);
		assertEquals(zoomed[Matrix.MTRANS_X] + 30, panned[Matrix.MTRANS_X], 0.01f);

		// Moving to the next image must bring back the fitted matrix captured before the pinch.
		click(R.id.right_button);
		assertEquals(unzoomed, imgv.getImageMatrix());
	}

	@Test
	public void saveWritesImageIntoAppFolder() throws Exception {
		// The storage state must be set before the click, since without mounted storage no dialog
		// appears.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// One step right shows wall2, and the saved file, named image1.JPEG, must hold that
		// resource's bytes unchanged.
		click(R.id.right_button);
		click(R.id.save_button);
		answerYes();
		File saved = new File(Environment.getExternalStorageDirectory(),
				"NRT1/image1.JPEG");
		InputStream in = activity.getResources().openRawResource(R.drawable.wall2);
		assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
		assertEquals("Saved in sdcard/NRT1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveFailsWhenAppFolderCannotBeMade() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file named NRT1 takes the folder's path, so the folder cannot be made and the
		// save reports err_saved.
		new File(Environment.getExternalStorageDirectory(), "NRT1").createNewFile();
		click(R.id.save_button);
		answerYes();
		assertEquals(activity.getString(R.string.err_saved),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWithoutStorageOnlyToasts() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(R.id.save_button);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.ext_storage_miss),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperSetsShownResource() {
		click(R.id.left_button);
		click(R.id.set_wall);
		WallpaperManager wm = WallpaperManager.getInstance(activity);
		// The wallpaper is not set on the click alone, only after the dialog is confirmed.
		assertFalse(wm.hasResourceWallpaper(R.drawable.wall3));
		answerYes();
		assertTrue(wm.hasResourceWallpaper(R.drawable.wall3));
		assertEquals(activity.getString(R.string.wall_set),
				ShadowToast.getTextOfLatestToast());
	}

}
