/*
 * Turns raw accelerometer readings into two callbacks, every reading and each shake, for one
 * listener. All state is static and shared by every caller: isSupported is the only method that
 * sets sensorManager, so it has to run before startListening or stopListening, which would
 * otherwise throw NullPointerException. startListening stores the listener, resets the shake clock
 * and registers at game rate. Each event is handed on raw, and a shake is then reported at most
 * once a second. stopListening clears the flag and unregisters.
 */
package com.bridador.drink.cola;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer for one AccelerometerListener at a time, handing on each reading
 * and reporting shakes.
 */
public class AccelerometerManager {

	/**
	 * A phone held still or tilted to drink reads gravity alone, about 9.8 m/s^2 in all. A shake
	 * is a jolt of more than two and a half times that, which handling the phone does not reach.
	 */
	private static final float SHAKE_FORCE = 2.5f * SensorManager.GRAVITY_EARTH;
	/** The readings of one shake come within this time (ns) of each other and count as one shake. */
	private static final long SHAKE_INTERVAL = 1000000000L;

	private static SensorManager sensorManager;
	private static AccelerometerListener listener;
	private static long lastShake;
	private static boolean running = false;

	private static final SensorEventListener sensorEventListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			listener.onAccelerationChanged(x, y, z);
			// The length of the reading vector, in any direction: a still phone gives about 9.8,
			// and (0, 0, 30) gives 30, which is above the 24.5 of SHAKE_FORCE.
			float force = (float) Math.sqrt(x * x + y * y + z * z);
			if (force > SHAKE_FORCE && event.timestamp - lastShake >= SHAKE_INTERVAL) {
				lastShake = event.timestamp;
				listener.onShake(force);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	public static boolean isSupported(Context context) {
		sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	public static boolean isListening() {
		return running;
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		listener = accelerometerListener;
		// Starts a second in the past, so a shake in the first event counts even at timestamp 0: 0
		// - (-1e9) = 1e9, which meets SHAKE_INTERVAL.
		lastShake = -SHAKE_INTERVAL;
		// Takes the result of registerListener, so isListening stays false when registration
		// fails.
		running = sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public static void stopListening() {
		running = false;
		sensorManager.unregisterListener(sensorEventListener);
	}
}
