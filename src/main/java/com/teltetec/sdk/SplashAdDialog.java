/*
 * Shows a full-screen dialog with a promotional image and a close button in the top-right corner.
 * Tapping the image opens a store page for the promoted item. The constructor builds the whole
 * view tree at once. The image is read from a cache on a worker thread and set through a callback
 * when it arrives. On a click, the app's manifest meta-data and a chain of package checks choose
 * which store link to open. The back key, the close button or a setup failure dismisses the
 * dialog.
 */
package com.teltetec.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltetec.sdk.util.BitmapUtil;
import com.teltetec.sdk.util.ImageCacheUtil;
import com.teltetec.sdk.util.LogUtil;
import com.teltetec.sdk.vo.GameInfoItemVo;

public class SplashAdDialog extends Dialog {
	private Activity mActivity;
	private GameInfoItemVo mGameInfo;

	public SplashAdDialog(Activity activity, int theme, GameInfoItemVo gameInfoItemVo) {
		super(activity, theme);
		mActivity = activity;
		mGameInfo = gameInfoItemVo;
		
		// Any exception while building the views is logged and the dialog is dismissed, so the
		// constructor itself never throws.
		try {
			initSplashAd();
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
			dismiss();
		}
	}
	
	private void initSplashAd() {
		// Window features must be requested before setContentView, which is called at the end of
		// initSplashAd.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		final RelativeLayout contentView = new RelativeLayout(mActivity);
		// Three color stops, blended top to bottom into the background gradient.
		int [] colors = {
		        Color.parseColor("#292A2D"), Color.parseColor("#292A2F"), 
		        Color.parseColor("#2A2A2C")};
		GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		contentView.setBackgroundDrawable(bgDrawable);
		
		ImageButton closeButton = new ImageButton(mActivity);
		closeButton.setId(9001);
		// An alpha byte of 0 makes the button background fully transparent, so only the bitmap
		// shows.
		closeButton.setBackgroundColor(0x00ffffff);
        closeButton.setImageBitmap(BitmapUtil.getAssetsBitmap(mActivity, "super_splash_btn_x.png"));
        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , 
        		RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT , RelativeLayout.TRUE );
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        
        // With no item, the dialog shows only the background and the close button, and no image
        // load starts.
        if (mGameInfo != null) {
        	RelativeLayout.LayoutParams promoteIVLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , 
            		RelativeLayout.LayoutParams.MATCH_PARENT);
        	promoteIVLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT , RelativeLayout.TRUE );
        	final ImageView promoteIV = new ImageView(mActivity);
        	promoteIV.setId(9002);
        	
        	ImageCallback imageCallback = new ImageCallback() {
    			@Override
    			public void imageLoaded(Bitmap imageBitmap, String realImageUrl) {
    				// ignore results for an image that is no longer the current one
    				if (imageBitmap != null && mGameInfo.getImgUrl().equals(realImageUrl)) {
    					promoteIV.setImageBitmap(imageBitmap);
    				}
    			}
    		};
    		// The load starts before the view is attached; the callback writes only to the
    		// captured promoteIV, so a late result still reaches the right view.
    		loadImage(mGameInfo.getImgUrl(), imageCallback);
    		promoteIV.setOnClickListener(mOnClickListener);
    		contentView.addView(promoteIV, promoteIVLayoutParams);
        }
    	
        // The close button is added after the full-size image so it draws on top and gets touches
        // first.
        contentView.addView(closeButton, closeButtonLayoutParams);

		setContentView(contentView);
	}
	
	/**
	 * Receives the decoded bitmap together with the URL it was requested for, so a caller can drop
	 * results for an image it no longer shows.
	 */
	public interface ImageCallback {
		public void imageLoaded(Bitmap imageBitmap, String realImageUrl);
	}

	/**
	 * Loads the cached image on a background thread and delivers it on the handler's thread.
	 */
	public void loadImage(final String imageUrl,
			final ImageCallback imageCallback) {
		new Thread() {
			// This field initializer runs while the anonymous Thread is constructed, which is on
			// the thread calling loadImage. The Handler binds to that thread's Looper, so the
			// callback runs there rather than on the worker, and the caller's thread must have a
			// Looper.
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					imageCallback.imageLoaded((Bitmap) message.obj, imageUrl);
				}
			};

			@Override
			public void run() {
				// Reading and decoding happen off the caller's thread; the bitmap travels in
				// message.obj, and the callback in initSplashAd checks it for null.
				byte[] imgData = ImageCacheUtil.getFileDataByNameFromSD(mActivity, imageUrl);
				Bitmap showAdImg = BitmapUtil.decodeStreamBitmap(mActivity, imgData);
				Message message = handler.obtainMessage(0, showAdImg);
				handler.sendMessage(message);
			}
		}.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the down event of the back key dismisses the dialog and is consumed; every other
		// key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			dismiss();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
	
	private void onClickAction(GameInfoItemVo tmpItem) {
		try {
			// GET_META_DATA is needed for metaData to be filled in; without it the channel would
			// read as null and the first branch could never run.
			ApplicationInfo appInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
			// get ChannelId
			String channelId = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
			
	    	boolean enableAmazonPlugin = false;
	    	// Only an exact, case-sensitive match of the literal enables the first branch; the
	    	// null check keeps equals from running on null.
	    	if (channelId != null && !channelId.equals("") && channelId.equals("Amazon")) {
	    		enableAmazonPlugin = true;
	    	}
	    	
	    	// On the matching channel, the link is built from the package name without checking
	    	// any installed package.
	    	if (enableAmazonPlugin) {
	    		String packageName = tmpItem.getPackageName();
	    		String url = "http://www.amazon.com/gp/mas/dl/android?p=" + packageName;
	    		
	    		Uri uri = Uri.parse(url);  
	    		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	    	}
	    	else {
				// Otherwise the checks run in order, and the first package name for which
				// SDKUtil.checkApplication returns true decides the link: the item's own URL, a
				// web link built from the package name, or a custom-scheme product link.
				if (SDKUtil.checkApplication(mActivity, "com.android.vending")) {	//check Google Play market
					Uri uri = Uri.parse(tmpItem.getGooglePlayUrl());  
		    		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}  
				else {
					if (SDKUtil.checkApplication(mActivity, "com.amazon.windowshop") || SDKUtil.checkApplication(mActivity, "com.amazon.venezia")) { // check Amazon market
						String packageName = tmpItem.getPackageName();
			    		String url = "http://www.amazon.com/gp/mas/dl/android?p=" + packageName;
			    		
			    		Uri uri = Uri.parse(url);  
			    		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
					else {
						if (SDKUtil.checkApplication(mActivity, "com.sec.android.app.samsungapps")) {
			    			String packageName = tmpItem.getPackageName();
				    		String url = "samsungapps://ProductDetail/" + packageName;

				    		Uri uri = Uri.parse(url);  
				    		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			    		}
			    		else {
			    			// Used only when none of the checked package names pass.
			    			Uri uri = Uri.parse(tmpItem.getNoGooglePlayUrl());  
				    		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			    		}
					}
				}
	    	}
		}
		catch (Exception e) {
			// A failure, such as no activity able to handle the URI or a null URL string, is only
			// printed, and the click does nothing.
			e.printStackTrace();
		}
	}
	
	/**
	 * Attached only to the promo image, which exists only when an item is set; the null check
	 * repeats that guard.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mGameInfo != null)
				onClickAction(mGameInfo);
		}
	};
}
