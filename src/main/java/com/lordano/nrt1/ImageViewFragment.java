/*
 * Shows the bundled wallpapers from Lists.images_full one at a time in a zoomable view, with
 * buttons to step forward and back, save the current picture to external storage and set it as the
 * wallpaper. The starting index comes from the ARG_POSITION argument. After that, the position
 * field is the one shared index: navigation changes it, and saving and wallpaper setting both read
 * it, so they act on the picture on screen. Save and wallpaper each go through a yes/no dialog
 * before doing any work, and each start also builds and loads a fresh interstitial ad.
 */
package com.lordano.nrt1;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageViewFragment extends Fragment {

	/**
	 * Argument key for the index into Lists.images_full of the first picture shown.
	 */
	static final String ARG_POSITION = "position";
	int mCurrentPosition = -1;
	View rootView;
	TouchImageView imgv;
	int position;
	private static final int btn_left = 1;
	private static final int btn_right = 2;
	private static int btn = 0;
	private ImageButton left_button, right_button, save_button, set_wall;
	private InterstitialAd interstitial;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
		}

		rootView = inflater.inflate(R.layout.fragment_imageview, container,
				false);
		return rootView;
	}

	public void onStart() {
		super.onStart();
		initListeners();
		Bundle args = getArguments();
		if (args != null) {
			// onStart runs again whenever the fragment restarts, so the index falls back to the
			// argument value and any earlier navigation is lost.
			position = args.getInt(ARG_POSITION);
			imgv = (TouchImageView) rootView.findViewById(R.id.image_disp);
			imgv.setImageResource(Lists.images_full[position]);
		}

		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(getString(R.string.inter_ad_unit_id));

		AdRequest adRequest_INTER = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest_INTER);

	}

	public void onDetach() {
		super.onDetach();
	}

	private void initListeners() {

		right_button = (ImageButton) rootView.findViewById(R.id.right_button);
		right_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				right_btn_click();
			}
		});

		left_button = (ImageButton) rootView.findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				left_btn_click();
			}
		});

		save_button = (ImageButton) rootView.findViewById(R.id.save_button);
		save_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saving is offered only when external storage is mounted with write access;
				// otherwise ExtMemAvailable shows a toast and no dialog appears.
				if (ExtMemAvailable())
					dialog_copyImage();
			}
		});

		set_wall = (ImageButton) rootView.findViewById(R.id.set_wall);
		set_wall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_setwall();
			}
		});

	}

	public void right_btn_click() {
		// Wraps past the last picture: with the three entries in images_full, position 2 becomes
		// 0.
		if ((position + 1) == Lists.images_full.length) {
			position = 0;
		} else {
			position = position + 1;
		}
		imgv.resetZoom();
		imgv.setImageResource(Lists.images_full[position]);
	}

	public void left_btn_click() {
		// Wraps before the first picture: with three entries, position 0 becomes 2.
		if (position == 0) {
			position = Lists.images_full.length - 1;
		} else {
			position = position - 1;
		}
		imgv.resetZoom();
		imgv.setImageResource(Lists.images_full[position]);
	}

	public void dialog_copyImage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dialog_save_image)
				.setPositiveButton(R.string.choice_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								copyImageToSD();
							}
						})
				.setNegativeButton(R.string.choice_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						}).setTitle(R.string.save);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Copies the packaged bytes of the current resource rather than a decoded bitmap, so the file
	 * holds exactly what was bundled.
	 */
	private void copyImageToSD() {
		try {
			// Read the drawable resource as a raw stream
			InputStream in = getResources().openRawResource(
					Lists.images_full[position]);

			// Set the base directory for the external storage
			File baseDir = Environment.getExternalStorageDirectory();
			String StorageDirectory = baseDir.toString() + File.separator
					+ getActivity().getString(R.string.dir_name);
			baseDir = new File(StorageDirectory);
			// The mkdirs result is ignored; an existing folder is fine, and a folder that cannot
			// be made shows up as a failure when the file is opened.
			baseDir.mkdirs();

			// Create a file name
			String fileName = baseDir.getPath() + File.separator + "image"
					+ position + ".JPEG";

			// Create your public storage file; the resource stream is closed if that fails
			FileOutputStream mOutput;
			// The name depends only on the index, e.g. position 1 gives image1.JPEG, so saving the
			// same picture again overwrites the earlier copy because FileOutputStream truncates an
			// existing file.
			try {
				mOutput = new FileOutputStream(fileName);
			} catch (Exception e) {
				in.close();
				throw e;
			}

			// Write out your image to the external storage
			byte[] buff = new byte[1024];
			int read = 0;
			try {
				// read returns -1 at the end of the stream, which ends the loop; each pass writes
				// only the bytes actually read into the 1024-byte buffer.
				while ((read = in.read(buff)) > 0) {
					mOutput.write(buff, 0, read);
				}
			} finally {
				// Both streams are closed whether or not the copy finished, and an exception from
				// the loop still reaches the outer catch.
				in.close();
				mOutput.close();
			}
			// Reached only when the whole image was written; a failure goes to the catch below.
			Toast.makeText(
					getActivity(),
					getActivity().getString(R.string.saved)
							+ File.separator
							+ getActivity().getString(R.string.dir_name),
					Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.err_saved),Toast.LENGTH_SHORT).show();
		}
	}

	public void dialog_setwall() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dialog_setwall)
				.setPositiveButton(R.string.choice_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								setWallpaper();
							}
						})
				.setNegativeButton(R.string.choice_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						}).setTitle(R.string.wall);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	public void setWallpaper() {
		WallpaperManager myWallpaperManager = WallpaperManager
				.getInstance(getActivity());
		try {
			// setResource takes the same resource id as the view, so the wallpaper matches the
			// picture currently on screen.
			myWallpaperManager.setResource(Lists.images_full[position]);
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.wall_set),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e1) {
			e1.printStackTrace();
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.err_wall_set),Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * True only when storage is mounted with write access; the second check rules out the
	 * read-only mounted state.
	 */
	public boolean ExtMemAvailable() {
		boolean mExternalStorageAvailable = false;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& !Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment
						.getExternalStorageState())) {

			mExternalStorageAvailable = true;

		} else {
			Toast.makeText(getActivity(), R.string.ext_storage_miss,Toast.LENGTH_SHORT).show();
		}
		return mExternalStorageAvailable;
	}

}
