/*
 * Stand-in for the ads SDK, which no registry here serves: a full-screen ad that fetches nothing.
 * A load completes at once; showing it closes it at once. Each step is logged under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i("Ads", "interstitial " + adUnitId + " loaded, test devices " + request.testDevices);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Logs and calls onAdClosed even when nothing is loaded, while the SDK shows nothing then.
	 */
	public void show() {
		loaded = false;
		Log.i("Ads", "interstitial " + adUnitId + " shown and closed");
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
