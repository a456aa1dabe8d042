/*
 * Stand-in for the ads SDK, which no registry here serves: the listener that an ad reports to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
