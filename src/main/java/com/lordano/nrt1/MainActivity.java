package com.lordano.nrt1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * The start: shows the wallpaper viewer at image 0 first, and switches between the sections from
 * the action bar menu. The action bar title names the section shown.
 */
public class MainActivity extends FragmentActivity implements
		DownloadsFragment.OnDwnldItemSelectedListener {

	static final int SECTION_WALLPAPERS = 1;
	static final int SECTION_DOWNLOADS = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			showSection(SECTION_WALLPAPERS);
		} else if (getSupportFragmentManager().findFragmentById(
				R.id.container) instanceof ImageViewFragment) {
			// A rebuilt viewer does not set the title itself.
			onSectionAttached(SECTION_WALLPAPERS);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_wallpapers:
			showSection(SECTION_WALLPAPERS);
			return true;
		case R.id.action_downloads:
			showSection(SECTION_DOWNLOADS);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Replaces the shown section. The downloads list sets the title itself from onAttach.
	 */
	public void showSection(int number) {
		Fragment fragment;
		if (number == SECTION_DOWNLOADS) {
			fragment = new DownloadsFragment(number);
		} else {
			fragment = new ImageViewFragment();
			Bundle args = new Bundle();
			args.putInt(ImageViewFragment.ARG_POSITION, 0);
			fragment.setArguments(args);
			onSectionAttached(number);
		}
		FragmentManager fm = getSupportFragmentManager();
		// An opened download belongs to the section being left.
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fm.beginTransaction().replace(R.id.container, fragment).commit();
	}

	public void onSectionAttached(int number) {
		switch (number) {
		case SECTION_WALLPAPERS:
			getActionBar().setTitle(R.string.title_section1);
			break;
		case SECTION_DOWNLOADS:
			getActionBar().setTitle(R.string.title_section2);
			break;
		}
	}

	/**
	 * Shows the tapped download; Back returns to the list.
	 */
	@Override
	public void onDwnldItemSelected(ArrayList<String> dList, int position) {
		DwnldIVFrag fragment = new DwnldIVFrag();
		Bundle args = new Bundle();
		args.putString(DwnldIVFrag.ARG_FILE_NAME, dList.get(position));
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment).addToBackStack(null)
				.commit();
	}

}
