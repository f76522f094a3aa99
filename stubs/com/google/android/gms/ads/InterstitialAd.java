/*
 * Stand-in for the ads SDK's InterstitialAd, which no registry serves: loading does nothing and no
 * ad is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

}
