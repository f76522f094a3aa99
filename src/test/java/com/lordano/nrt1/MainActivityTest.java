/*
 * Checks the real MainActivity in Robolectric: after setup it shows ImageViewFragment with wall1
 * under the title "Wallpapers", and the menu switches to DownloadsFragment and back, with the
 * title following each switch.
 */
package com.lordano.nrt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start and the section switch, from the real MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity = Robolectric.buildActivity(MainActivity.class)
			.setup().get();

	@Test
	public void startShowsFirstWallpaperUnderTitledActionBar() {
		// With no saved state, onCreate calls showSection for the wallpapers, which sets this
		// title before the transaction runs.
		assertEquals("Wallpapers", activity.getActionBar().getTitle());
		assertTrue(shown() instanceof ImageViewFragment);
		ImageView imgv = (ImageView) activity.findViewById(R.id.image_disp);
		assertEquals(R.drawable.wall1, shadowOf(imgv.getDrawable())
				.getCreatedFromResId());
	}

	@Test
	public void menuSwitchesSectionsAndTitle() {
		shadowOf(activity).clickMenuItem(R.id.action_downloads);
		// The replace is only committed by the menu handler, so the looper must be drained before
		// the new fragment is in the container.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof DownloadsFragment);
		assertEquals("Downloads", activity.getActionBar().getTitle());

		shadowOf(activity).clickMenuItem(R.id.action_wallpapers);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof ImageViewFragment);
		assertEquals("Wallpapers", activity.getActionBar().getTitle());
	}

	/**
	 * Returns whatever fragment currently sits in R.id.container, the slot every section switch
	 * replaces.
	 */
	Object shown() {
		return activity.getSupportFragmentManager().findFragmentById(
				R.id.container);
	}

}
