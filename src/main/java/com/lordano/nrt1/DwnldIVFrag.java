/*
 * Shows one image file from the app's external-storage folder in a zoomable view and offers to
 * make it the wallpaper. The file name arrives in the fragment arguments under ARG_FILE_NAME. Each
 * time the fragment starts, onStart decodes that file into the bitmap field, and the wallpaper
 * action later reuses that same bitmap. Setting the wallpaper goes through a yes/no dialog, and a
 * toast reports the outcome.
 */
package com.lordano.nrt1;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;

public class DwnldIVFrag extends Fragment {
	
	/**
	 * Argument key holding a bare file name, resolved against the same folder that
	 * DownloadsFragment lists.
	 */
	static final String ARG_FILE_NAME = "file_name";
	int mCurrentPosition = -1;
	View rootView;
	TouchImageView imgv;
	/**
	 * Decoded in onStart and read by setWallpaper; BitmapFactory.decodeFile returns null when the
	 * file is missing or cannot be decoded.
	 */
	Bitmap bitmap;
	String file_name;
	private static final int btn_left = 1;
	private static final int btn_right = 2;
	private static int btn = 0;
	private ImageButton left_button, right_button, save_button, set_wall;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			mCurrentPosition = savedInstanceState.getInt(ARG_FILE_NAME);
		}
		rootView = inflater.inflate(R.layout.fragment_d_imageview, container,
				false);
		return rootView;
	}

	public void onStart() {
		super.onStart();
		// Listeners are bound before the image is loaded, and onStart runs after onCreateView, so
		// rootView is already inflated here.
		initListeners();
		Bundle args = getArguments();
		if (args != null) {
			file_name = args.getString(ARG_FILE_NAME);
			String file_path = Environment.getExternalStorageDirectory()
					+ File.separator + getActivity().getString(R.string.dir_name)
					+ File.separator + file_name;
			// The whole file is decoded at full size on every start.
			bitmap = BitmapFactory.decodeFile(file_path);
			imgv = (TouchImageView) rootView.findViewById(R.id.image_disp);
			imgv.setImageBitmap(bitmap);
		}
	}

	public void onDetach() {
		super.onDetach();
	}

	private void initListeners() {
		set_wall = (ImageButton) rootView.findViewById(R.id.set_wall);
		set_wall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_setwall();
			}
		});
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
							// Choosing no only dismisses the dialog.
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
			// setBitmap can throw IOException; any failure is logged and turned into an error
			// toast instead of propagating.
			myWallpaperManager.setBitmap(bitmap);
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.wall_set),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e1) {
			e1.printStackTrace();
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.err_wall_set),Toast.LENGTH_SHORT).show();
		}
	}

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
