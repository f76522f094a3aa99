package com.lordano.nrt1;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each name of the list as one row of a ListView.
 */
public class ListAdapter extends ArrayAdapter<String> {

	public ListAdapter(Activity context, ArrayList<String> dList) {
		super(context, android.R.layout.simple_list_item_1, dList);
	}

}
