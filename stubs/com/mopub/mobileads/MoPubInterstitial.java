// Stand-in for the MoPub ad network's interstitial. There is no ad network here: no ad ever fills.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	private InterstitialAdListener mListener;

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	/**
	 * The stub reports NO_FILL synchronously, while MoPub requests an ad over the network first.
	 */
	public void load() {
		if (mListener != null) {
			mListener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
		}
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
	}
}
