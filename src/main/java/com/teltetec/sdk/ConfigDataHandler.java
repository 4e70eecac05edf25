package com.teltetec.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.teltetec.jewelslegend.R;
import com.teltetec.sdk.util.PrepareNextAdCache;
import com.teltetec.sdk.vo.GameInfoItemVo;

/**
 * Shows the house ad dialogs that SDKUtil asks for: 1001 the splash ad (obj: milliseconds before it
 * closes), 1003 the full ad (obj: 0, it stays until closed), 1002 the exit ad (the game closes
 * with it), 1009 the game closes at once.
 */
public class ConfigDataHandler extends Handler {
	private Activity mActivity;

	public ConfigDataHandler(Activity activity) {
		// Bound to the main looper, so the dialogs are shown on the UI thread whatever thread
		// sends the message.
		super(Looper.getMainLooper());
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Read once per message. When it is null, 1001 and 1003 show nothing.
		GameInfoItemVo cacheAd = PrepareNextAdCache.getPrepareNextAd(mActivity);
		switch (msg.what) {
		case 1001:
		case 1003:
			if (cacheAd != null) {
				final SplashAdDialog adDialog = new SplashAdDialog(mActivity, R.style.dialog_splash, cacheAd);
				adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// the next ad is picked and cached once this one is closed
						SDKUtil.prepareNextAd(mActivity);
					}
				});
				adDialog.show();
				// For 1001 and 1003, obj must be a Long. A null obj throws when it is unboxed.
				long showTime = (Long) msg.obj;
				// Zero or less means no timed close.
				if (showTime > 0) {
					// Posted on this handler, so onPause removes it along with the queued
					// messages.
					postDelayed(new Runnable() {
						@Override
						public void run() {
							adDialog.dismiss();
						}
					}, showTime);
				}
			}
			break;
		case 1002:
			if (cacheAd != null) {
				SplashAdDialog adDialog = new SplashAdDialog(mActivity, R.style.dialog_splash, cacheAd);
				adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						mActivity.finish();
					}
				});
				adDialog.show();
				break;
			}
			// with no ad cached the game closes as with 1009
		case 1009:
			mActivity.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Drops the queued messages and the splash ad's timed close, so no ad opens over another app.
	 */
	public void onPause() {
		removeCallbacksAndMessages(null);
	}
}
