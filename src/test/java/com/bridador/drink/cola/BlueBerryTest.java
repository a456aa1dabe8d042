/*
 * Drives the app under Robolectric as a user would: each test launches JuiceLauncher, follows its
 * intent into BlueBerry, then feeds fake accelerometer readings and advances the main looper. A
 * MediaPlayer shadow records every sound source that is started. The test then checks the
 * drawables, view visibility, sensor registrations, logged ad calls and finishing that result.
 * Helpers wrap the shadows: tilt sends a reading, beerImage and played read back state, and wait
 * runs scheduled tasks.
 */
package com.bridador.drink.cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import com.google.android.gms.ads.AdView;

/** The app's jobs, started from its launcher as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class BlueBerryTest {

	/**
	 * Filled by the media info provider, so played can tell which raw sounds were started during a
	 * test.
	 */
	private final List<DataSource> sounds = new ArrayList<>();
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	private ActivityController<BlueBerry> controller;
	private BlueBerry activity;

	@Before
	public void launch() {
		// Records each source and gives it a 300 ms length with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new MediaInfo(300, 0);
		});
		Context context = RuntimeEnvironment.getApplication();
		// A device has an ANDROID_ID; Robolectric's has none until it is set.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5c9e1f3a7b2d4e60");
		sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		// Added before launch so the app's getDefaultSensor call finds an accelerometer.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		// setup runs onCreate, so the launcher has already started BlueBerry and called finish,
		// which the next lines check.
		JuiceLauncher launcher = Robolectric.buildActivity(JuiceLauncher.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(BlueBerry.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		// Building BlueBerry from the launcher's own intent starts it exactly as the launcher did.
		controller = Robolectric.buildActivity(BlueBerry.class, next).setup();
		activity = controller.get();
	}

	private boolean played(int sound) {
		// A raw resource id as the android.resource URI under this package that MediaPlayer gets.
		return sounds.contains(DataSource.toDataSource("android.resource://com.bridador.drink.cola/" + sound));
	}

	private void tilt(float x, float y, float z) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	private void tilt(float x) {
		// Keeps |x| + |z| at 9.8, so a tilt stays below the shake force: tilt(-7) sends (-7, 0,
		// 2.8), of length about 7.5.
		tilt(x, 0f, 9.8f - Math.abs(x));
	}

	private int beerImage() {
		// The drawable resource id the beer view's background was inflated from.
		return shadowOf(activity.beerView.getBackground()).getCreatedFromResId();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private void wait(int millis) {
		// Runs the main-looper tasks that fall due within this much simulated time.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private void assertNothingLeftRunning() {
		wait(1000);
		// An empty main-looper queue gives Duration.ZERO, so this asserts no delayed task outlives
		// the test.
		assertEquals(Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
	}

	@Test
	public void startShowsTheGlassAndTheBannerFullScreen() {
		// The MD5 of the ANDROID_ID set above.
		assertEquals("9CB1C564B1DA4139565CF331772D81B6", JuiceLauncher.sign);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.beer2, beerImage());
		LinearLayout adLayout = (LinearLayout) view(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		ViewGroup root = (ViewGroup) view(R.id.AddRelativeLayout).getParent();
		// Being the last child, the ad layout is drawn above everything else.
		assertSame(view(R.id.AddRelativeLayout), root.getChildAt(root.getChildCount() - 1));
		assertTrue(played(R.raw.servo));
	}

	@Test
	public void pourEndsWithTheTiltListenerTheTableAndAnInterstitial() {
		assertTrue(played(R.raw.beer_pouring));
		assertTrue(sensors.hasListener(activity, accelerometer));
		assertEquals(R.drawable.background3, shadowOf(view(R.id.main_view).getBackground()).getCreatedFromResId());
		List<String> ads = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			if (item.msg.startsWith("interstitial")) {
				// Strips "interstitial <unit id> " so only the action and test devices remain to
				// compare.
				ads.add(item.msg.replaceAll("^interstitial \\S+ ", ""));
			}
		}
		String request = "loaded, test devices [" + JuiceLauncher.sign + "]";
		// The last three calls are a load naming this device, a show that the stub closes at once,
		// and a fresh load.
		assertEquals(List.of(request, "shown and closed", request), ads.subList(ads.size() - 3, ads.size()));

		int frame = shadowOf(activity.foamView.getBackground()).getCreatedFromResId();
		wait(200);
		// A new frame within 200 ms shows the foam is animating.
		assertTrue(frame != shadowOf(activity.foamView.getBackground()).getCreatedFromResId());
	}

	@Test
	public void tiltsEitherWayGiveFiveSipsAndTheSixthFinishes() {
		for (int sip = 1; sip <= 5; sip++) {
			// Odd sips tilt one way (-7, showing right2) and even sips the other (+7, showing
			// left2).
			float x = sip % 2 == 1 ? -7f : 7f;
			tilt(x);
			assertEquals(x < 0 ? R.drawable.right2 : R.drawable.left2, beerImage());
			assertEquals(View.INVISIBLE, activity.foamView.getVisibility());
			// The tilt listener is off during a sip and back a second after the glass is upright.
			assertFalse(sensors.hasListener(activity));
			tilt(0f);
			assertEquals(View.INVISIBLE, activity.foamView.getVisibility());
			wait(1000);
			assertTrue(sensors.hasListener(activity));
		}
		assertTrue(played(R.raw.shakefizz));
		// The sixth tilt leads to the burp and the finish.
		tilt(-7f);
		wait(1000);
		assertTrue(played(R.raw.burp));
		assertTrue(activity.isFinishing());
		assertNothingLeftRunning();
	}

	@Test
	public void onlyAReadingOfSixIsASipAndUprightBringsTheFoamBack() {
		// -5.9 leaves the glass upright, and -6 is a sip, so a reading of 6 is the boundary.
		tilt(-5.9f);
		assertEquals(R.drawable.beer2, beerImage());
		assertTrue(sensors.hasListener(activity));
		tilt(-6f);
		assertEquals(R.drawable.right2, beerImage());
		wait(1000);
		// 0.5 counts as upright.
		tilt(0.5f);
		assertEquals(View.VISIBLE, activity.foamView.getVisibility());
		assertEquals(R.drawable.beer2, beerImage());
	}

	@Test
	public void shakeBreaksTheGlassAndFinishesAbout3SecondsLater() {
		// Both readings have length 30, above the 24.5 shake force, along different axes.
		tilt(0f, 0f, 30f);
		tilt(0f, 30f, 0f);
		View shake = view(R.id.shake);
		assertEquals(View.VISIBLE, shake.getVisibility());
		ViewGroup root = (ViewGroup) shake.getParent();
		assertSame(shake, root.getChildAt(root.getChildCount() - 1));
		assertTrue(played(R.raw.breakglasss));
		wait(3000);
		// Not finished at 3 s but finished by 3.5 s.
		assertFalse(activity.isFinishing());
		wait(500);
		assertTrue(activity.isFinishing());
		assertNothingLeftRunning();
	}

	@Test
	public void aStillOrTiltedPhoneIsNoShakeAndStoppingEndsTheListening() {
		// Lengths 9.8 and about 7.5 both stay below 24.5, so no shake is shown.
		tilt(0f);
		tilt(-7f);
		assertEquals(View.GONE, view(R.id.shake).getVisibility());
		wait(1000);
		assertTrue(AccelerometerManager.isListening());
		controller.pause().stop();
		// Stopping ends AccelerometerManager, but the activity's own tilt listener stays
		// registered until destroy.
		assertFalse(AccelerometerManager.isListening());
		assertEquals(List.of(activity), sensors.getListeners());
		controller.destroy();
		assertEquals(List.of(), sensors.getListeners());
	}
}
