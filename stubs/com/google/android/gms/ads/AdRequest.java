/*
 * Stand-in for the ads SDK's AdRequest, which no registry serves: it carries nothing, and no ad is
 * ever fetched with it.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}

}
