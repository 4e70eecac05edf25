/*
 * Manages a single interstitial ad shared through static fields: it is created and loaded for an
 * Activity, then shown or reloaded through a Handler that receives message codes.
 * loadingLoopInterstitialAd must run first, because the show methods only post messages and the
 * handler acts only when the ad exists and is ready. The loop and control show methods share a
 * 5-second throttle through LAST_CALL_TIME. The loop method also cycles a counter so that only
 * some calls show or reload. onDestroy resets the counter and throttle, drops the activity and
 * destroys the ad.
 */
package com.evsara.sdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;
import com.teltetec.sdk.SDKUtil;
import com.teltetec.sdk.util.LogUtil;

public class LoopFullAd
{
	private static MoPubInterstitial mLoopInterstitialAd;
	private static Activity mActivity;
	/**
	 * Number of loop calls that got past the throttle; only showLoopInterstitialAd advances it.
	 */
	private static int count = 0;
	/**
	 * Time in milliseconds of the last call that got past the throttle; 0 lets the first call
	 * through.
	 */
	private static long LAST_CALL_TIME = 0;
	/**
	 * Length of the show/reload cycle in showLoopInterstitialAd.
	 */
	private static final int LOOP_HZ = 3;
	private static final int RE_LOAD_LOOP_INTERSTITIAL_AD = 3;
	private static final int SHOW_LOOP_INTERSTITIAL_AD = 1;
	private static final int SHOW_EXIT_INTERSTITIAL_AD = 2;
	private static final int SHOW_SPLASH_INTERSTITIAL_AD = 4;
	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * first initializes this class, and every show and load runs there.
	 */
	private static Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what)
			{
			case SHOW_LOOP_INTERSTITIAL_AD: // loop full ad
				try
				{
					// If the ad is missing or not yet loaded, the loop case shows the house ad
					// instead.
					if (mLoopInterstitialAd != null && mActivity != null && mLoopInterstitialAd.isReady()) {
						mLoopInterstitialAd.show();
					} else {
						SDKUtil.showHouseFullAd();
					}
				}
				catch (Exception e)
				{
					LogUtil.e(e.toString());
				}
				break;
			case SHOW_EXIT_INTERSTITIAL_AD: // exit app full ad
				LogUtil.e("Exit Full Ad is @deprecated, you can't call this function.");
				break;
			case RE_LOAD_LOOP_INTERSTITIAL_AD:
				try {
					// Loads only when the ad is not ready, so an ad that is ready and waiting is
					// not thrown away.
					if (mLoopInterstitialAd != null && mActivity != null && !mLoopInterstitialAd.isReady()) {
						mLoopInterstitialAd.load();
					}
				}
				catch (Exception e) {
					LogUtil.e(e.toString());
				}
				break;
			case SHOW_SPLASH_INTERSTITIAL_AD:
				try
				{
					// Unlike the loop case, the splash case has no fallback and only logs.
					if (mLoopInterstitialAd != null && mActivity != null && mLoopInterstitialAd.isReady()) {
						mLoopInterstitialAd.show();
					} else {

						LogUtil.i("Splash Interstitial Ad not'd loaded.");
					}
				}
				catch (Exception e)
				{
					LogUtil.e(e.toString());
				}
				break;
			}
		};
	};
	
	public static void loadingLoopInterstitialAd(Activity activity)
	{
		loadingLoopInterstitialAd(activity, null);
	}
	

	/**
	 * Default listener, which keeps a ready ad in mLoopInterstitialAd. A listener passed to
	 * loadingLoopInterstitialAd replaces it for all later loads, including calls that pass null.
	 */
	private static InterstitialAdListener mMopubInterstitialAdListener = new InterstitialAdListener()
	{
		@Override
		public void onInterstitialLoaded(MoPubInterstitial interstitial)
		{
			if (interstitial.isReady()) {
				mLoopInterstitialAd = interstitial;
				LogUtil.i("Loading exitInterstitial succeed!");
			}else {
				LogUtil.i("Loading exitInterstitial failed!");
			}
		}
		@Override
		public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode){}
		@Override
		public void onInterstitialShown(MoPubInterstitial interstitial) {
		}
		@Override
		public void onInterstitialClicked(MoPubInterstitial interstitial) {
		}
		@Override
		public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		}
	};
	
	public static void loadingLoopInterstitialAd(Activity activity,InterstitialAdListener mopubInterstitialAdListener)
	{
		// Returns early when the same activity already has a ready ad, so that ad is not destroyed
		// and loaded again.
		if (mActivity!=null && mActivity == activity && mLoopInterstitialAd != null && mLoopInterstitialAd.isReady())
		{
			LogUtil.i("Exists InterstitialAd not show.");
			return ;
		}
		mActivity = activity;

		String adUnit;
		// Tablets read a different configured unit key.
		if (SDKUtil.isT(activity)) {
			adUnit = SDKUtil.getpublisherId(activity, "MOPUB_FULL_TABLET_KEY");
		}else {
			adUnit = SDKUtil.getpublisherId(activity, "MOPUB_INTERSTITIAL_KEY");
		}
		
		// A missing or empty configured unit falls back to a fixed unit id.
		if (null == adUnit || adUnit.equals("")) {
			adUnit = "9db1f86955fe46c0b623e72290408316";
		}

		// When GP_STATE is -1, this unit replaces any unit chosen above.
		if (SDKUtil.GP_STATE == -1)
		{
			adUnit = "543dd9ce57a94716878696ad2d739c64";
		}

		// The old instance is destroyed before a new one replaces it.
		if (mLoopInterstitialAd != null) {
			mLoopInterstitialAd.destroy();
		}
		mLoopInterstitialAd = new MoPubInterstitial(activity, adUnit);
		if (null != mopubInterstitialAdListener)
		{
			mMopubInterstitialAdListener = mopubInterstitialAdListener;
		}
		mLoopInterstitialAd.setInterstitialAdListener(mMopubInterstitialAdListener);
		mLoopInterstitialAd.load();
	}
	
	

	
	public static void showSplashInterstitialAd()
	{
		LogUtil.i("---Show Splash Interstitial Ad---");
		mHandler.sendEmptyMessage(SHOW_SPLASH_INTERSTITIAL_AD);
	}
	
	public static void showExitInterstitialAd()
	{
		// method is @deprecated
	}
	
	public static void showLoopInterstitialAd()
	{
		long current = System.currentTimeMillis();
		// Calls inside the window return without advancing count or LAST_CALL_TIME.
		if (current - LAST_CALL_TIME < 5000) {
			LogUtil.i("Call Show Loop Full Ad limint less than 5 seconds");
			return ;
		}
		
		
		// With LOOP_HZ 3, count 0 shows, 1 does nothing, 2 reloads and 3 shows again. This loads
		// the ad one call before each show.
		if (count % LOOP_HZ == 0) {
			LogUtil.i("---Show full ad---");
			mHandler.sendEmptyMessage(SHOW_LOOP_INTERSTITIAL_AD);
		} else if (count % LOOP_HZ == LOOP_HZ - 1) {
			LogUtil.i("---Loading full ad---");
			mHandler.sendEmptyMessage(RE_LOAD_LOOP_INTERSTITIAL_AD);
		}
		count++;
		LAST_CALL_TIME = current;
	}
	
	public static void showControlLoopInterstitialAd()
	{
		long current = System.currentTimeMillis();
		if (current - LAST_CALL_TIME < 5000) {
			LogUtil.i("Call Show Control Loop Full Ad limint less than 5 seconds");
			return ;
		}
		LogUtil.i("---Show Control full ad---");
		mHandler.sendEmptyMessage(SHOW_LOOP_INTERSTITIAL_AD);
		// Schedules a reload 60 seconds after each control show. The task itself checks whether
		// the activity is still set.
		mHandler.postDelayed(new ReloadFullAdTask(), 60000);
		LAST_CALL_TIME = current;
	}
	
	private static class ReloadFullAdTask implements Runnable
	{
		@Override
		public void run() 
		{
			// The reload message is sent only while an activity is set and SDKUtil.isResume()
			// returns true.
			if (mActivity != null && SDKUtil.isResume()) {
				LogUtil.i("---ReloadFullAdTask loading full ad---");
				mHandler.sendEmptyMessage(RE_LOAD_LOOP_INTERSTITIAL_AD);
			} else {
				LogUtil.i("---ReloadFullAdTask activity not activated---");
			}
		}
	}
	
	/**
	 * Does nothing; you needn't call this function.
	 */
	@SuppressWarnings("unused")
	private static void reLoadLoopInterstitialAd()
	{
	}

	/**
	 * Queued messages and delayed tasks are not removed here. A loop-show message that runs
	 * afterwards finds no ad and shows the house ad.
	 */
	public static void onDestroy()
	{
		count = 0;
		LAST_CALL_TIME = 0;
		if (mActivity != null) {
			mActivity = null;
		}
		try
		{
			if (mLoopInterstitialAd != null) {
				mLoopInterstitialAd.destroy();
				mLoopInterstitialAd = null;
			}
		}
		catch (Exception e)
		{
			LogUtil.e(e.getMessage());
		}
	}


}
