/*
 * Computes this device's ad test id into the static sign, then hands over to BlueBerry and
 * finishes. Finishing means Back does not return to an empty launcher. sign is only set here, so
 * code that reads it needs this activity to have run first.
 */
package com.bridador.drink.cola;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The launcher: it notes this device's ad test id and opens the drinking screen.
 */
public class JuiceLauncher extends Activity {

	/** This device's ad test id: the MD5 of its ANDROID_ID in upper-case hex. */
	public static String sign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
			// Signum 1 reads the digest as unsigned, and %032X keeps leading zero digits, so sign
			// is always 32 upper-case hex characters.
			sign = String.format("%032X", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
		startActivity(new Intent(this, BlueBerry.class));
		finish();
	}
}
