// Stand-in for the MoPub ad network's banner view. There is no ad network here: no ad ever fills.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {
	private BannerAdListener mListener;

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setBannerAdListener(BannerAdListener listener) {
		mListener = listener;
	}

	/**
	 * Fails at once with NO_FILL, unlike MoPub's network load.
	 */
	public void loadAd() {
		if (mListener != null) {
			mListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
		}
	}

	public boolean getAdClicked() {
		return false;
	}

	public void forceRefresh() {
		loadAd();
	}

	public void destroy() {
	}
}
