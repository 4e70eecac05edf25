/*
 * Splash screen that gives an interstitial ad a fixed time to load before the game starts.
 * onCreate shows the loading layout and starts the load, and the listener keeps the ad in a static
 * field once it is ready. When the timer fires, a ready ad is shown; otherwise the game opens at
 * once. After a shown ad is dismissed, the listener opens the game.
 */
package com.teltetec.jewelslegend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.teltetec.sdk.SDKUtil;
import com.teltetec.sdk.util.LogUtil;
import com.evsara.sdk.ad.LoopFullAd;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends Activity {
	/**
	 * Milliseconds, so the choice is made 7.5 seconds after onCreate, however early the ad loads.
	 */
	private	static	final	int	WAIT_TIME = 7500;
	private	Timer waitTimer;
	/**
	 * Null until the listener stores a ready ad. Because it is static, it is shared by every
	 * instance of this activity.
	 */
	static MoPubInterstitial mLoopInterstitialAd;
	 @Override

	    protected void onCreate (Bundle savedInstanceState) {

	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.loading);
	        SDKUtil.setDEBUG_MODE(LoadingActivity.this);
	        LoopFullAd.loadingLoopInterstitialAd(LoadingActivity.this, mMopubInterstitialAdListener);
	        waitTimer = new Timer();
	        waitTimer.schedule(new TimerTask() {
				public void run() {
					// Timer tasks run on the timer's own thread, so showing the ad or starting an
					// activity is posted to the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							showSplashInterstitialAd();
						}
					});
		        }
			}, WAIT_TIME);
	 }

    private void showSplashInterstitialAd(){
    	if(mLoopInterstitialAd != null && mLoopInterstitialAd.isReady()){
 		   mLoopInterstitialAd.show();
 	   }
    	else
    	{
    		startMainActivity();
    	}
    }
    
    final void startMainActivity(){
    	Intent intent = new Intent(LoadingActivity.this, JewelsLegend.class);
    	startActivity(intent);
    	// Finishing removes the splash, so pressing back in the game does not return here.
    	finish();
    }
	private MoPubInterstitial.InterstitialAdListener mMopubInterstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            if (interstitial.isReady()) {
                mLoopInterstitialAd = interstitial;
                LogUtil.i("Loading exitInterstitial succeed -- LoadingActivity!");
            } else {
            	LogUtil.i("Loading exitInterstitial failed -- LoadingActivity!");
            }
        }

        @Override

        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
        	LogUtil.i("interstitial onInterstitialClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        	LogUtil.i("interstitial onInterstitialDismissed");
        	startMainActivity();
        }

    };


	 @Override
	 protected void onDestroy() {
	     // A recreated or closed splash must not start the game from its old timer.
	     waitTimer.cancel();
	     super.onDestroy();
	 }

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	     if (keyCode == KeyEvent.KEYCODE_BACK) {
	         // Back is consumed while the splash waits; other keys get the default handling.
	         return true;
	     }
	     return super.onKeyDown(keyCode, event);
	 }
}
