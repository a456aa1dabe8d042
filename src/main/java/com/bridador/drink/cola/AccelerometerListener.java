/*
 * Callbacks that AccelerometerManager makes on the main sensor thread.
 */
package com.bridador.drink.cola;

/**
 * Receives the readings and shakes that AccelerometerManager reports.
 */
public interface AccelerometerListener {

	void onAccelerationChanged(float x, float y, float z);

	void onShake(float force);
}
