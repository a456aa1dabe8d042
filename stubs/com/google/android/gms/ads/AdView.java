/*
 * Stand-in for the ads SDK, which no registry here serves: a banner that fetches nothing. It is a
 * plain grey view of its AdSize, and it logs each request under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private int width;
	private int height;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		width = (int) (adSize.width * density);
		height = (int) (adSize.height * density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner " + adUnitId + " loaded, test devices " + request.testDevices);
	}

	/**
	 * Only logs here, while the SDK's destroy also releases the ad.
	 */
	public void destroy() {
		Log.i("Ads", "banner " + adUnitId + " destroyed");
	}
}
