/*
 * Shows the names of the files in the app's folder on external storage and hands a tapped entry
 * back to the host activity. onAttach binds the host as the selection listener and reports the
 * section number to MainActivity. onStart rebuilds the list each time the fragment becomes
 * visible, so files added while it was hidden show up. A tap passes the whole name list and the
 * tapped index to the listener, so the receiver can look up the name itself.
 */
package com.lordano.nrt1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class DownloadsFragment extends Fragment {

	static final String ARG_POSITION = "position";
	ListView listView;
	/**
	 * Section number reported to the host; the constructor sets it, and onAttach reads it again
	 * from the arguments.
	 */
	int selected_frag;
	ArrayList<String> dList;
	OnDwnldItemSelectedListener mCallback;
	View rootView;

	public DownloadsFragment() {
	}

	/**
	 * The position is kept in the arguments too, so an instance that the system rebuilds with the
	 * no-arg constructor reports the same section to onSectionAttached.
	 */
	public DownloadsFragment(int position) {
		selected_frag = position;
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_downloads, container,
				false);
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host must implement this interface and must also be a MainActivity, because the
			// cast further down throws otherwise.
			mCallback = (OnDwnldItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}

		if (getArguments() != null)
			selected_frag = getArguments().getInt(ARG_POSITION);
		((MainActivity) activity).onSectionAttached(selected_frag);
	}

	@Override
	public void onStart() {
		super.onStart();
		list_Files();
	}

	public void list_Files() {
		try {
			// This is the same folder that ImageViewFragment writes saved images into.
			String path = Environment.getExternalStorageDirectory()
					+ File.separator
					+ getActivity().getString(R.string.dir_name);
			File f = new File(path);
			if (f.exists()) {
				File[] file = f.listFiles();
				dList = new ArrayList<String>();
				if (file.length > 0) {
					for (int i = 0; i < file.length; i++) {
						dList.add(file[i].getName());
					}
					// Views are looked up through the activity rather than rootView, so they
					// resolve only once the fragment's layout has been added to the activity,
					// which is the case by onStart.
					TextView tv_path = (TextView) getActivity().findViewById(
							R.id.tv_path);
					tv_path.setText(path + " :");
					ListAdapter adapter = new ListAdapter(getActivity(), dList);
					listView = (ListView) getActivity().findViewById(R.id.list);
					listView.setAdapter(adapter);
					setListener();
				} else {
					TextView tv_path = (TextView) getActivity().findViewById(
							R.id.tv_path);
					// An existing but empty folder shows the same message as a missing one.
					tv_path.setText(R.string.no_dwnld);
				}
			} else {
				TextView tv_path = (TextView) getActivity().findViewById(
						R.id.tv_path);
				tv_path.setText(R.string.no_dwnld);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// dList comes from the latest list_Files call, so positions match the adapter's
				// rows.
				mCallback.onDwnldItemSelected(dList, position);
			}
		});
	}

	public interface OnDwnldItemSelectedListener {
		public void onDwnldItemSelected(ArrayList<String> dList, int position);
	}

}
