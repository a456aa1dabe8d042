/*
 * Plays a full-screen virtual drink. On creation it sets up a banner and an interstitial ad, plays
 * a start sound, and runs the pour animation on the JuiceAnimation layout while a
 * self-rescheduling handler cycles the foam frames. When the pour ends, the activity registers
 * itself for accelerometer events. Each strong tilt unregisters it, swaps the glass image and
 * starts the next drop animation, and that animation's end registers it again, so drinkflag walks
 * through five sips. The sixth tilt runs show5 or show6, which play a burp and finish the
 * activity. Separately, shake callbacks from AccelerometerManager, started in onResume, show the
 * shake overlay and close the activity about three seconds later.
 */
package com.bridador.drink.cola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implements SensorEventListener for the tilt readings delivered by mSensorManager, and
 * AccelerometerListener for the shake callbacks from AccelerometerManager.
 */
public class BlueBerry extends Activity implements SensorEventListener,AccelerometerListener{
	
	/**
	 * Holds the most recent player made by playSound. Each call replaces it, and a finished
	 * player's completion listener sets it back to null.
	 */
	private MediaPlayer mediaPlayer;
	RelativeLayout animlay,rel,adContainer,mainView,shake,animlaybelow;
	Bitmap AnimBitmap;
	ImageView foamView,beerView;
	
	private SensorManager mSensorManager;
	private int foamTick = 0;
	/**
	 * Counts 100 ms shakeend ticks. It is never reset, and every running shake chain adds to it.
	 */
	private int endcount=0;
	String sign;
	/**
	 * Number of tilt steps already taken, from 0 to 5. onSensorChanged picks the next animation
	 * from it and stops incrementing once it reaches 5.
	 */
	private int drinkflag = 0;
	InterstitialAd mInterstitialAd;
	Sensor mAccelerometer;
	private LinearLayout adLayout;
	private AdView adview;
	
	Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5,bitmap6,bitmap7,bitmap8,bitmap9,bitmap10,bitmap11,bitmap12,bitmap13,bitmap14,bitmap15;
	RotateAnimation rotateAnim;
	int curRotate;
	
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws if a
		// window feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		                        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.activity_main);
		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.adMobInterstitialId));
		// The first load starts here so an ad can be ready by the time the pour ends and show1
		// tries to show it.
		requestNewInterstitial();
		mInterstitialAd.setAdListener(new AdListener() {
		            @Override
		            public void onAdClosed() {
		            	// Loading a fresh ad when the current one closes gives a later isLoaded
		            	// check a new ad to show.
		            	requestNewInterstitial();
		                super.onAdClosed();
		            }
		        });
		adContainer=findViewById(R.id.AddRelativeLayout);
		mainView=findViewById(R.id.main_view);
		// Raises the ad container above its siblings so the banner is drawn over the drink views.
		adContainer.bringToFront();
		
		adview=new AdView(this);
		adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout=findViewById(R.id.adLayout);
        adLayout.addView(adview);
        // Initiate a generic request to load it with an ad
        adview.loadAd(new AdRequest.Builder().build());

		shake = findViewById(R.id.shake);
		
		foamView = findViewById(R.id.imageView11);
		beerView = findViewById(R.id.imageView22);
		// Starts with the full-glass image beer2, the same image onSensorChanged restores whenever
		// the glass is held level.
		beerView.setBackgroundResource(R.drawable.beer2);
		
		mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        // The sensor is only looked up here. The listener is not registered until the pour
        // animation ends in show1.
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        playSound(R.raw.servo);
		
		// Starts the pour as soon as the views are bound. show1 is also what assigns animlay for
		// every later step.
		show1();
	}


	/**
	 * Runs the opening pour. Its end is the first point where tilt events are handled and the
	 * interstitial may appear.
	 */
	public void show1() {
		

		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.translate);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.beer_pouring);
				// The foam loop starts together with the pour and keeps running on its own handler
				// until the activity finishes.
				animateFoam();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				// First registration of the tilt listener. Registering before the pour ends would
				// let onSensorChanged start a sip step over the running pour animation.
				mSensorManager.registerListener(BlueBerry.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
				mainView.setBackgroundResource(R.drawable.background3);
				 // An ad that has not finished loading is skipped, not waited for, and the flow
				 // continues without it.
				 if(mInterstitialAd.isLoaded()) {
					 mInterstitialAd.show();
				        } 
			}
		});
		// animlay is assigned only here and reused by show2 through show6, so show1 must run
		// before any of them.
		animlay = findViewById(R.id.JuiceAnimation);
		animlay.startAnimation(animTranslate);
	}
	
	/**
	 * Runs one sip step, started from onSensorChanged after it has unregistered the listener.
	 * Registering again at the end is what lets the next tilt count, so one tilt gives exactly one
	 * step. show2 runs at drinkflag 0.
	 */
	public void show2() {
		 
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.tranlatedown1);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				mSensorManager.registerListener(BlueBerry.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}
		});
		animlay.startAnimation(animTranslate);
	}
	
	/**
	 * Same pattern as show2 with translatedown2, chosen when drinkflag is 1.
	 */
	public void show3() {
		 
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.translatedown2);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				mSensorManager.registerListener(BlueBerry.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}
		});
		animlay.startAnimation(animTranslate);
	}
	
	/**
	 * Same pattern with translatedown3, chosen when drinkflag is 2.
	 */
	public void show4() {
		
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.translatedown3);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				mSensorManager.registerListener(BlueBerry.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}
		});
		animlay.startAnimation(animTranslate);
	}
	
	
	/**
	 * Same pattern with newtranslate, chosen when drinkflag is 3.
	 */
	public void newanim() {
		
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.newtranslate);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				mSensorManager.registerListener(BlueBerry.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}
		});
		animlay.startAnimation(animTranslate);
	}
	
	
/**
 * Same pattern with newtranslate1, chosen when drinkflag is 4.
 */
public void newanim1() {
		
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.newtranslate1);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				mSensorManager.registerListener(BlueBerry.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}
		});
		animlay.startAnimation(animTranslate);
	}


	/**
	 * Final step, chosen at drinkflag 5 when x is -6 or lower. It leaves the listener unregistered
	 * and ends the activity after starting the burp sound.
	 */
	public void show5() {
		 
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.translatedown4);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				playSound(R.raw.burp);
			// Once finish is called, isFinishing is true, so the foam and shake handler chains
			// stop rescheduling.
			finish();
			}
		});
		animlay.startAnimation(animTranslate);

	}
	
	/**
	 * Final step, chosen at drinkflag 5 when x is 6 or higher. Like show5, it never registers the
	 * listener again and closes the activity when the animation ends.
	 */
	public void show6() {
		 
		Animation animTranslate = AnimationUtils.loadAnimation(this,R.anim.translatedown5);
		animTranslate.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				playSound(R.raw.shakefizz);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				playSound(R.raw.burp);
				finish();
			}
		});
		animlay.startAnimation(animTranslate);

	}
	

	/**
	 * This drives the foam frames on the main thread's handler, one tick every 100 ms. It
	 * reschedules itself on every tick until the activity finishes, so it keeps running after the
	 * pour animation ends.
	 */
	private void animateFoam() {
		   // new Handler() binds to the calling thread's looper. animateFoam is called from
		   // onAnimationStart and from its own runnable, both on the main thread, so the runnable
		   // may change the views directly.
		   new Handler().postDelayed(new Runnable() {
		        public void run() {
		            foamTick++;
		            // foamTick counts 1 to 70 and then resets to 0, so one cycle is 70 ticks, about
		            // 7 s. Only odd counts change the frame, so each frame stays up for 200 ms
		            // (foam_012 for 400 ms, as count 25 has no frame).
		            if (foamTick>69) {
		                foamTick = 0;
		            }
		            else{
		            if (foamTick == 1) {
		            	foamView.setBackgroundResource(R.drawable.foam_01);
		            } 
		            else if (foamTick == 3) {
		            	foamView.setBackgroundResource(R.drawable.foam_02);
		            }
		            else if (foamTick == 5) {
		            	foamView.setBackgroundResource(R.drawable.foam_03);
		            }
		            else if (foamTick == 7) {
		            	foamView.setBackgroundResource(R.drawable.foam_04);
		            }
		            else if (foamTick == 9) {
		            	foamView.setBackgroundResource(R.drawable.foam_05);
		            }
		            else if (foamTick == 11) {
		            	foamView.setBackgroundResource(R.drawable.foam_06);
		            }
		            else if (foamTick == 13) {
		            	foamView.setBackgroundResource(R.drawable.foam_07);
		            }
		            else if (foamTick == 15) {
		            	foamView.setBackgroundResource(R.drawable.foam_08);
		            }
		            else if (foamTick == 17) {
		            	foamView.setBackgroundResource(R.drawable.foam_09);
		            }
		            else if (foamTick == 19) {
		            	foamView.setBackgroundResource(R.drawable.foam_010);
		            }
		            else if (foamTick == 21) {
		            	foamView.setBackgroundResource(R.drawable.foam_011);
		            }
		            else if (foamTick == 23) {
		            	foamView.setBackgroundResource(R.drawable.foam_012);
		            }
		            else if (foamTick == 27) {
		            	foamView.setBackgroundResource(R.drawable.foam_013);
		            }
		            else if (foamTick == 29) {
		            	foamView.setBackgroundResource(R.drawable.foam_014);
		            }
		            else if (foamTick == 31) {
		            	foamView.setBackgroundResource(R.drawable.foam_015);
		            }
		            else if (foamTick == 33) {
		            	foamView.setBackgroundResource(R.drawable.foam_016);
		            }
		            else if (foamTick == 35) {
		            	foamView.setBackgroundResource(R.drawable.foam_017);
		            }
		            else if (foamTick == 37) {
		            	foamView.setBackgroundResource(R.drawable.foam_018);
		            }
		            else if (foamTick == 39) {
		            	foamView.setBackgroundResource(R.drawable.foam_019);
		            }
		            else if (foamTick == 41) {
		            	foamView.setBackgroundResource(R.drawable.foam_020);
		            }
		            else if (foamTick == 43) {
		            	foamView.setBackgroundResource(R.drawable.foam_021);
		            }
		            else if (foamTick == 45) {
		            	foamView.setBackgroundResource(R.drawable.foam_022);
		            }
		            else if (foamTick == 47) {
		            	foamView.setBackgroundResource(R.drawable.foam_023);
		            }
		            else if (foamTick == 49) {
		            	foamView.setBackgroundResource(R.drawable.foam_024);
		            }
		            else if (foamTick == 51) {
		            	foamView.setBackgroundResource(R.drawable.foam_0025);
		            }
		            else if (foamTick == 53) {
		            	foamView.setBackgroundResource(R.drawable.foam_026);
		            }
		            else if (foamTick == 55) {
		            	foamView.setBackgroundResource(R.drawable.foam_027);
		            }
		            else if (foamTick == 57) {
		            	foamView.setBackgroundResource(R.drawable.foam_028);
		            }
		            else if (foamTick == 59) {
		            	foamView.setBackgroundResource(R.drawable.foam_029);
		            }
		            else if (foamTick == 61) {
		            	foamView.setBackgroundResource(R.drawable.foam_030);
		            }
		            else if (foamTick == 63) {
		            	foamView.setBackgroundResource(R.drawable.foam_031);
		            }
		            else if (foamTick == 65) {
		            	foamView.setBackgroundResource(R.drawable.foam_032);
		            }
		            else if (foamTick == 67) {
		            	foamView.setBackgroundResource(R.drawable.foam_033);
		            }
		            else if (foamTick == 69) {
		            	foamView.setBackgroundResource(R.drawable.foam_034);
		            }
		            
		            }
		           
		            if (!isFinishing()) {
		            	animateFoam(); // repeat the animation
		            }
		        }
		    }, 100L);
	}	

	@Override
	public void onAccelerationChanged(float x, float y, float z) {

	}
	
	/**
	 * Shows the shake overlay above everything else, then starts the shakeend countdown. Each call
	 * starts another chain that shares endcount, so repeated shakes reach the limit sooner.
	 */
	@Override
	public void onShake(float force) {

		shake.setVisibility(View.VISIBLE);
		playSound(R.raw.breakglasss);
		shake.bringToFront();
		shakeend();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Shake detection through AccelerometerManager is separate from the tilt listener
		// registered on mSensorManager. Only this one is started here and stopped in onStop and
		// onDestroy; onDestroy also releases the tilt listener and the banner.
		if (AccelerometerManager.isSupported(this)) {
			// Shake listening starts again here each time the activity returns to the foreground
			// after onStop stopped it.
			AccelerometerManager.startListening(this);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterListener(this) with no sensor given drops every registration of this listener,
		// whether or not one is currently active.
		mSensorManager.unregisterListener(this);
		// Frees the banner ad view created in onCreate.
		adview.destroy();
		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
	}
	
	/**
	 * Counts 100 ms ticks on endcount and calls finish once the count passes 30. For example, with
	 * a single shake, the 31st tick, about 3.1 s after the shake, ends the activity.
	 */
	private void shakeend() {
		   new Handler().postDelayed(new Runnable() {
		        public void run() {
		            endcount++;
		            if (endcount>30) {
		               finish();
		            }
		            // This reschedules until the activity is finishing.
		            if (!isFinishing()) {
		            	shakeend(); // schedule the next check
		            }
		        }
		    }, 100L);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Reads only values[0], the accelerometer x axis. The first if chain resets the glass to
	 * upright when x is near zero. The second acts on a strong tilt either way, unregistering the
	 * listener before starting an animation so that the stream of events cannot start a second
	 * step before the current one ends.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		// upright glass: show the foam and the full beer
		if ((int) event.values[0] < -5) {
            
        } 
        else if (event.values[0] > 5) {
        	
        }
        else if ((int) event.values[0] > -5 || event.values[0] < 5) {
        	// Reached when truncated x is -5 or more and raw x is 5 or less. For example, x = -5.9
        	// truncates to -5 and lands here, while x = 5.5 passes the raw > 5 test above and
        	// changes nothing.
        	foamView.setVisibility(View.VISIBLE);
			beerView.setBackgroundResource(R.drawable.beer2);
        } 
        
		
		 // The (int) cast truncates toward zero, so this branch needs x of -6 or lower. A reading
		 // of -5.9 becomes -5 and does not count as a tilt.
		 if ((int) event.values[0] < -5) {
	        		
			 if(drinkflag==0) {
	        	// Unregistering first stops further events from starting another step. show2's
	        	// animation end registers the listener again.
	        	mSensorManager.unregisterListener(this);
	        	foamView.setVisibility(View.INVISIBLE);
	        	beerView.setBackgroundResource(R.drawable.right2);
	        	show2();
	        	drinkflag++;
	        	
	        }
			 else  if(drinkflag==1) {
	        	mSensorManager.unregisterListener(this);
	        	foamView.setVisibility(View.INVISIBLE);
	        	beerView.setBackgroundResource(R.drawable.right2);
	        	show3();
	        	drinkflag++;
	        	
	        }
			 else  if(drinkflag==2) {
	        	mSensorManager.unregisterListener(this);
	        	foamView.setVisibility(View.INVISIBLE);
	        	beerView.setBackgroundResource(R.drawable.right2);
	        	show4();
	        	drinkflag++;
	        	
	        }
	        else if(drinkflag==3) {
	        	mSensorManager.unregisterListener(this);
	        	foamView.setVisibility(View.INVISIBLE);
	        	beerView.setBackgroundResource(R.drawable.right2);
	        	newanim();
	        	drinkflag++;
	        	
	        }
	        else if(drinkflag==4) {
	        	mSensorManager.unregisterListener(this);
	        	foamView.setVisibility(View.INVISIBLE);
	        	beerView.setBackgroundResource(R.drawable.right2);
	        	newanim1();
	        	drinkflag++;
	        	
	        }
	        else if (event.values[0] < -3) {
				
	        	// Reached at drinkflag 5. x is -6 or lower on this side, so the < -3 test holds
	        	// and show5 runs, which does not register the listener again and finishes the
	        	// activity.
	        	mSensorManager.unregisterListener(this);
	        	foamView.setVisibility(View.INVISIBLE);
	        	beerView.setBackgroundResource(R.drawable.right2);
	        	show5();
			
			} 
	       
		else {
			
			mSensorManager.unregisterListener(this);
			foamView.setVisibility(View.INVISIBLE);
        	beerView.setBackgroundResource(R.drawable.right2);
			show6();
		}
      }
		
	
	
else if ((int) event.values[0] > 5) {
		// (int) x > 5 needs x of 6 or more, for example 6.4 truncates to 6. The same five steps
		// run as on the other side, using the left2 image instead of right2.
		if(drinkflag==0){
    		mSensorManager.unregisterListener(this);
    		foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
    		show2();
    		drinkflag++;
    		
    	}
		else if(drinkflag==1){
    		mSensorManager.unregisterListener(this);
    		foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
    		show3();
    		drinkflag++;
    		
    	}
		
		else if(drinkflag==2){
    		mSensorManager.unregisterListener(this);
    		foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
    		show4();
    		drinkflag++;
    		
    	}
		else if(drinkflag==3){
    		mSensorManager.unregisterListener(this);
    		foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
    		newanim();
    		drinkflag++;
    		
    	}
		else if(drinkflag==4){
    		mSensorManager.unregisterListener(this);
    		foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
    		newanim1();
    		drinkflag++;
    		
    	}
		else if (event.values[0] < -3) {
			
			mSensorManager.unregisterListener(this);
			foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
			show5();
		} 
		else {
			// At drinkflag 5 on this side, x is 6 or more, so the x < -3 test fails and show6 ends
			// the activity. For example, x = 7.2 truncates to 7 and lands here.
			mSensorManager.unregisterListener(this);
			foamView.setVisibility(View.INVISIBLE);
    		beerView.setBackgroundResource(R.drawable.left2);
			show6();
			
		}
	}
		
	
	}
	
	 /**
	  * Creates a new player for each sound, so sounds can overlap while the field keeps only the
	  * latest one. MediaPlayer.create returns null when the resource cannot be prepared; the
	  * resulting NullPointerException is caught and that sound is skipped.
	  */
	 public void playSound(int sound) {
		 try {
	            mediaPlayer = MediaPlayer.create(this, sound);
	            mediaPlayer.seekTo(0);
	            mediaPlayer.start();

	            // Attached after start. It stops and releases the player that finished, then
	            // clears the field.
	            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

	                          
	            public void onCompletion(MediaPlayer player) {
	                                       player.stop();
	                                       player.release();
	                                       mediaPlayer = null;
	                                     }
	                          });

	          } catch(Exception e) {
	            }  
	}
	 
	 // Loads the next interstitial ad.
	    private void requestNewInterstitial() {
	        // addTestDevice marks the device whose id is JuiceLauncher.sign as a test device for
	        // this request.
	        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(JuiceLauncher.sign)
					.build());
	    }
}
