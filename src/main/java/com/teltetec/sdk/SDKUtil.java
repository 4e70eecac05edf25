/*
 * Static helper layer that links a host game Activity to ad, analytics and store features.
 * onCreate stores the Activity, reads the debug flag, fetches an online config whose flags, push
 * cycle and more-apps URL are cached, then fetches ad config data and picks a weighted house ad to
 * pre-cache. ConfigDataHandler receives numbered messages that drive splash, exit and full-screen
 * ads. The other lifecycle calls track a resume flag, forward to MobclickAgent and, in onDestroy,
 * schedule an alarm and release the MoPub objects, while the banner, rate, more-games and share
 * helpers pick store URLs from the manifest channel or from installed store apps. All state is
 * static, so onCreate must run before any method that uses mActivity, random or
 * mConfigDataHandler.
 */
package com.teltetec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.teltetec.sdk.alarm.AlarmGameManager;
import com.teltetec.sdk.http.HttpsHandler;
import com.teltetec.sdk.http.HttpsHandlerCallback;
import com.teltetec.sdk.util.Base64;
import com.teltetec.sdk.util.BrowserUtil;
import com.teltetec.sdk.util.ConfigDataCacheUtil;
import com.teltetec.sdk.util.ImageCacheUtil;
import com.teltetec.sdk.util.LoadingAdImageTask;
import com.teltetec.sdk.util.LoadingAdImageTaskListener;
import com.teltetec.sdk.util.LogUtil;
import com.teltetec.sdk.util.NetworkInfoUtil;
import com.teltetec.sdk.util.PrepareNextAdCache;
import com.teltetec.sdk.util.SharedPreferencesUtil;
import com.teltetec.sdk.vo.ConfigDataVo;
import com.teltetec.sdk.vo.GameInfoItemVo;
import com.teltetec.sdk.vo.OnlineConfigVo;
import com.evsara.sdk.ad.LoopFullAd;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class SDKUtil {

	public static final String	VERSION										= "3.1.0";

	// About MoPub Key
	public static final String	MOPUB_MEDIUM_KEY							= "MOPUB_MEDIUM_KEY";
	/**
	 * Like the other *_KEY constants, this is a manifest meta-data name looked up through
	 * getpublisherId, not an ad unit id itself.
	 */
	public static final String	MOPUB_BANNER_KEY							= "MOPUB_BANNER_KEY";
	public static final String	MOPUB_INTERSTITIAL_KEY						= "MOPUB_INTERSTITIAL_KEY";
	public static final String	MOPUB_FULL_TABLET_KEY						= "MOPUB_FULL_TABLET_KEY";
	public static final String	MOPUB_LEADERBOARD_KEY						= "MOPUB_LEADERBOARD_KEY";

	/**
	 * Fixed view id given to the banner so haveBanner can find it again in the Activity's view
	 * tree.
	 */
	private static final int	mopubViewId									= 7777;
	/**
	 * Replaced on each addBanner call, and read by onResume, onDestroy and the visibility handler,
	 * each of which checks it for null first.
	 */
	private static MoPubView	moPubView;
	private static MoPubInterstitial	mInterstitial;

	/**
	 * Created in onCreate; prepareNextAd relies on it, so a call made before onCreate throws a
	 * NullPointerException that its outer catch only logs.
	 */
	private static Random		random;
	/**
	 * Must exist before initConfigData's response arrives, because that callback sends message
	 * 1001 to it without a null check.
	 */
	private static ConfigDataHandler			mConfigDataHandler;

	// InMobi
	public static boolean		INMOBI_INIT									= false;
	/**
	 * Caches the channel resolved by autoUmengChannel; it stays null until a lookup succeeds, so a
	 * failed lookup is retried on the next call.
	 */
	private static String		UMENG_CHANNEL_VALUE							= null;
	/**
	 * Set in onCreate and used by the no-argument rateMe, moreGame and shareMe and by the show-ad
	 * calls, which need the cached flags for this Activity.
	 */
	private static Activity		mActivity;
	/**
	 * Becomes -1 only when the online config reports gp_state "-1"; no shown code sets it back,
	 * and addBanner then swaps in the alternate banner unit.
	 */
	public static int 			GP_STATE									= 0;

	// Online Config API URL - Begin

	private static final byte[]	CONFIG_DATA_XX								= { 104, 116, 116, 112, 58, 47, 47, 97, 112, 112,//
			115, 46, 115, 117, 112, 101, 114, 97, 112, 107, 46, 99, 111, 109,//
			47, 97, 112, 105, 47, 99, 111, 110, 102, 105, 103, 46, 97, 112,//
			105																				};

	/**
	 * UTF-8 bytes of the online-config URL prefix; onlineConfigCheck appends the package-derived
	 * file name to it.
	 */
	private static final byte[]	ONLINE_C_XX_F								= { 104, 116, 116, 112, 58, 47, 47, 97, 112, 112,//
			115, 46, 115, 117, 112, 101, 114, 97, 112, 107, 46, 99, 111, 109,//
			47, 111, 110, 108, 105, 110, 101, 99, 47														};

	/**
	 * Holds the house ad picked by prepareNextAd until it is written to PrepareNextAdCache; it is
	 * cleared after saving, when an image load fails, when an ad is shown and in onDestroy.
	 */
	private static GameInfoItemVo prepareNextAd								= null;
	
	/**
	 * True between onResume and the next onPause or onDestroy.
	 */
	private static boolean		resume										= false;
	
	public static boolean isDEBUG_MODE() {
		return DEBUG_MODE;
	}

	/**
	 * Only turns debug on, when the manifest meta-data com.teltetec.sdk.DEBUG reads "true"; a
	 * missing or different value leaves the current flag unchanged.
	 */
	public static void setDEBUG_MODE(Activity activity) {
		String debug = SDKUtil.getpublisherId(activity,
				"com.teltetec.sdk.DEBUG");
		if(debug != null &&  debug.equals("true")) {
			DEBUG_MODE = true;
			return;
		}
	}

	/**
	 * In debug mode onDestroy counts the push cycle in seconds instead of hours.
	 */
	private static boolean	DEBUG_MODE									= false;

	// Online Config API URL - End

	public static void onCreate(Activity activity) {
		LogUtil.i("SDK Level:"+Build.VERSION.SDK_INT);
		
		// Saved before anything else so that later static calls without an Activity argument have
		// one to use.
		mActivity = activity;

		setDEBUG_MODE(activity);

		MobclickAgent.setCheckDevice(false);

		onlineConfigCheck(activity);

		// random and mConfigDataHandler are both created before initConfigData, because its
		// response callback and prepareNextAd use them.
		random = new Random();

		HttpsHandler.getInstance();

        mConfigDataHandler = new ConfigDataHandler(activity);

        initConfigData(activity);
        
        AlarmGameManager.disableAlarmPush(activity);
	}

	/**
	 * Besides releasing MoPub objects, this schedules the next push alarm from the saved cycle; a
	 * cycle of zero or less leaves no alarm.
	 */
	public static void onDestroy(Activity activity) {
		resume = false;
		int tmpInt = SharedPreferencesUtil.getPushTimeCycle(activity);
		int hInt;
		if(DEBUG_MODE) {
			hInt = 1;
		}else {
			hInt = 3600;
		}
		if(tmpInt > 0) {
			long currentTime = System.currentTimeMillis();
			// The cast to long comes before the multiplication so large cycles cannot overflow
			// int; for example a cycle of 2 outside debug gives 2 * 3600 * 1000 = 7,200,000 ms, so
			// the alarm fires two hours after destruction.
			long nextPushTime = (long) tmpInt * hInt * 1000 + currentTime;
			AlarmGameManager.enableAlarmPush(activity, nextPushTime);
		}else {
			LogUtil.i("Time Cycle Close");
		}
		
		if (moPubView != null) {
			moPubView.destroy();
		}
		
		if(mInterstitial != null) {
			mInterstitial.destroy();
		}

		prepareNextAd = null;
		LoopFullAd.onDestroy();
		
		INMOBI_INIT = false;
	}

    public static void onPause(Activity activity) {
    	resume = false;
    	if(mConfigDataHandler != null)
    		mConfigDataHandler.onPause();
    	MobclickAgent.onPause(activity);
    }

    /**
     * Reloads the banner after the user has clicked it, so returning to the game shows a fresh ad
     * instead of the clicked one.
     */
    public static void onResume(Activity activity) {
    	resume=true;
    	MobclickAgent.onResume(activity);
    	if (moPubView != null && moPubView.getAdClicked() ) {
			LogUtil.i("Force Refresh Banner");
			moPubView.forceRefresh();
		}
    }
    
    public static boolean isResume() {
    	return resume;
    }
	
	/**
	 * Requests a per-app online config and caches what it returns: the three ad switches, the
	 * gp_state flag, the push cycle used by onDestroy, and the more-apps URL used by moreGame.
	 * Without a network it returns silently and the earlier cached values remain.
	 */
	private static void onlineConfigCheck(final Activity activity) {
		if (!NetworkInfoUtil.checkNetwork(activity)) {
			return;
		}
		HttpsHandlerCallback onlinecCallBack = new HttpsHandlerCallback() {
			
			@Override
			public void serverResponse(byte[] data) {
				if (data != null) {
					int length = data.length;
					try {
						// An empty body is ignored; malformed JSON or a null parse result ends in
						// the catch below, so earlier flags are kept only for the fields not yet
						// written.
						if (length > 0) {
							String response = new String(data, "UTF-8");
							// read json
							Gson gson = new Gson();
							OnlineConfigVo onlineConfigVo = gson.fromJson(
									response, OnlineConfigVo.class);

							ConfigDataCacheUtil.setExitadOn(activity, onlineConfigVo.isExitadOn());
							ConfigDataCacheUtil.setSplashOn(activity, onlineConfigVo.isSplashOn());
							ConfigDataCacheUtil.setFullAdOn(activity, onlineConfigVo.isFullAdOn());

							String gp_state = onlineConfigVo.getGp_state();
							String push_time = onlineConfigVo.getPush_time();
							String moreAppUrl = onlineConfigVo.getMoreAppUrl();
							LogUtil.i("gp_state:" + gp_state);
							
							// Any value other than "-1", including a missing one, leaves GP_STATE
							// as it was.
							if (gp_state != null && gp_state.equals("-1")) {
								GP_STATE = -1;
							}

							 // A non-numeric push_time is logged and skipped, so the previously
							 // saved cycle stays in effect.
							 if(push_time != null && !push_time.equals("")) {
								 try {
									 int tmpInt = Integer.parseInt(push_time);
									 SharedPreferencesUtil.savePushTimeCycle(activity, tmpInt);
								 }catch (Exception e) {
									 LogUtil.e(e.getMessage());
								 }
								 
							 }
							 
							// Only market, http and https URLs are stored; anything else, or a
							// missing value, deletes the saved URL so moreGame falls back to
							// genGPMarketURL.
							if (moreAppUrl != null
									&& (moreAppUrl.startsWith("market://")
											|| moreAppUrl.startsWith("http://") || moreAppUrl
												.startsWith("https://"))) {
								SharedPreferencesUtil.saveMoreAppUrl(activity,
										moreAppUrl);
							} else {
								SharedPreferencesUtil.deleteMoreAppUrl(activity);
							}
						}
					} catch (Exception ex) {
						LogUtil.e(ex.toString());
					}
				}
			}

			@Override
			public void serverResponseErrorCode(int httpCode) {
				LogUtil.e("conlinec failed:" + httpCode);
			}

			@Override
			public void serverConnectionException(Exception ex) {
				LogUtil.e("conlinec failed:" + ex.toString());
			}

			@Override
			public void onProgressUpdate(int percentage) {
			}
		};

		HttpsHandler onlinecTask = HttpsHandler.getInstance();

		try {
			String onlineUrlF = new String(ONLINE_C_XX_F, "UTF-8");
			String nPackName = activity.getPackageName();
			// Dots become underscores to form the file name, e.g. package a.b.c requests the
			// prefix followed by a_b_c.api.
			nPackName = nPackName.replaceAll("\\.", "_");
			StringBuffer sBuffer = new StringBuffer();
			sBuffer.append(onlineUrlF).append(nPackName).append(".api");
			String onlineCUrl = sBuffer.toString();
			onlinecTask.getData(onlineCUrl, onlinecCallBack);
		} catch (Exception ex) {
			LogUtil.e(ex.toString());
		}

	}

	/**
	 * Downloads the ad config JSON, caches it raw, then chooses the next step from the cached
	 * switches read when the response is handled, not from the online-config response itself.
	 */
	private static void initConfigData(final Activity activity) {
		if (!NetworkInfoUtil.checkNetwork(activity)) {
			return;
		}
		HttpsHandlerCallback promoteCallBack = new HttpsHandlerCallback() {

			@Override
			public void serverResponse(byte[] data) {
				if (data != null) {
					int length = data.length;
					try {
						if (length > 0) {
							String response = new String(data, "UTF-8");
							ConfigDataCacheUtil.saveConfigAdData(activity, response);
							// read json
							Gson gson = new Gson();
							ConfigDataVo configDataVo = gson.fromJson(response,
									ConfigDataVo.class);
							// Splash takes priority: with a house ad already cached, message 1001
							// carries the config's splash time to ConfigDataHandler; otherwise one
							// is prepared first.
							boolean isSplashOn = ConfigDataCacheUtil.isSplashOn(activity);
							boolean isExitadOn = ConfigDataCacheUtil.isExitadOn(activity);
							boolean isFullAdOn = ConfigDataCacheUtil.isFullAdOn(activity);

							if (isSplashOn) {
								GameInfoItemVo cacheAd = PrepareNextAdCache.getPrepareNextAd(activity);
								if(cacheAd != null) {
									long splashTime = configDataVo.getSplashTime();
									Message msg = new Message();
									msg.obj = splashTime;
									// message code handled by ConfigDataHandler
									msg.what = 1001;
									mConfigDataHandler.sendMessage(msg);
								}else {
									prepareNextAd(activity);
								}
							} else if (isExitadOn || isFullAdOn) {
								prepareNextAd(activity);
							} else {
								// Clean prepareNextAd
								LogUtil.i("Clean prepare ad!");
								// With every ad switch off, any cached house ad is removed so it
								// cannot be shown later.
								PrepareNextAdCache.clearPrepareNextAd(activity);
							}
						}
					} catch (Exception ex) {
						LogUtil.e(ex.toString());
					}
				}
			}

			@Override
			public void serverResponseErrorCode(int httpCode) {
				LogUtil.e("initConfig failed:" + httpCode);
			}

			@Override
			public void serverConnectionException(Exception ex) {
				LogUtil.e("initConfig failed:" + ex.toString());
			}

			@Override
			public void onProgressUpdate(int percentage) {
			}
		};

		HttpsHandler promoteTask = HttpsHandler.getInstance();

		try {
			String MM_V	= getDecodeString(MMP);
			String KM_V   = getDecodeString(KMP);
			String SG_V   = getDecodeString(SGP);
			String KG_V   = getDecodeString(KGP);
			String packageName = activity.getPackageName();
			String configUrl = new String(CONFIG_DATA_XX, "UTF-8");
			// Only the first decoded value found in the package name adds its suffix; if none
			// matches, the base config URL is requested unchanged.
			if(packageName.contains(MM_V)) {
				configUrl = configUrl + "mm";
			}else if (packageName.contains(KM_V)) {
				configUrl = configUrl + "km";
			}else if (packageName.contains(SG_V)) {
				configUrl = configUrl + "sg";
			}else if (packageName.contains(KG_V)) {
				configUrl = configUrl + "kg";
			}
			promoteTask.getData(configUrl, promoteCallBack);
		} catch (Exception ex) {
			LogUtil.e(ex.toString());
		}
	}

    /**
     * Picks a weighted random house ad from the cached config, skipping the host app itself, and
     * stores it in PrepareNextAdCache, first downloading its image when it is not yet on storage.
     * It does nothing useful unless a config is cached and at least one ad switch is on.
     */
    public static void prepareNextAd(Activity activity) {
        try {
            boolean isSplashOn = ConfigDataCacheUtil.isSplashOn(activity);
            boolean isExitadOn = ConfigDataCacheUtil.isExitadOn(activity);
            boolean isFullAdOn = ConfigDataCacheUtil.isFullAdOn(activity);

            String currentAppPackage = activity.getPackageName();

            String configData = ConfigDataCacheUtil.getConfigData(activity);

            ConfigDataVo configDataVo = null;
            if(configData != null && !configData.equals("")) {
            	Gson gson = new Gson();
                configDataVo = gson.fromJson(configData,
                        ConfigDataVo.class);
            }

            GameInfoItemVo[] gameList = null;

            if (configDataVo != null && (isSplashOn || isExitadOn || isFullAdOn)) {
                gameList = configDataVo.getGameInfoItemVoList();
            }

            // A config whose weights sum to zero makes nextInt throw IllegalArgumentException,
            // which the outer catch logs.
            if (gameList != null && gameList.length > 0) {
                int allWeight = 0;
                for (GameInfoItemVo tmpItem : gameList) {
                    allWeight += tmpItem.getWeight();
                }

                // randomNum falls in 1..allWeight and each item owns the slice (offset, offset +
                // weight]; with weights 3, 5, 2 and randomNum 6, item 0 covers 1..3, item 1 covers
                // 4..8, so item 1 is chosen.
                int randomNum = random.nextInt(allWeight)+1;
                int offestNum = 0;
                for (int i = 0; i < gameList.length; i++) {
                    GameInfoItemVo tmpItem = gameList[i];
                    int tmpWeight = tmpItem.getWeight();
                    if (randomNum > offestNum
                            && randomNum <= offestNum + tmpWeight) {
                        // If the draw lands on the host app, the first list item is used instead,
                        // or the second when the host is itself first; a one-item list holding
                        // only the host selects nothing.
                        if (currentAppPackage.equals(tmpItem.getPackageName())) {
                            LogUtil.i("----");
                            if (i != 0) {
                                prepareNextAd = gameList[0];
                            } else if (gameList.length >= 2) {
                                prepareNextAd = gameList[1];
                            } else {
                                LogUtil.e("Can't target item");
                            }
                        } else {
                            prepareNextAd = tmpItem;
                            LogUtil.i("Next Ad:" + tmpItem.getAppName());
                        }
                    }
                    offestNum += tmpWeight;
                    // The check follows the offset update so the loop stops as soon as an item has
                    // been chosen.
                    if (prepareNextAd != null) {
                        break;
                    }
                }
            }

            if (prepareNextAd != null) {
                String adImgUrl = prepareNextAd.getImgUrl();
                boolean exists = ImageCacheUtil.existsCacheFileInSDCard(activity, adImgUrl);
                // Without a network the item is saved even though its image is not cached.
                if (!exists && NetworkInfoUtil.checkNetwork(activity)) {
                    // Copied into a final local because the listener runs later on the loading
                    // thread, after the static field may have changed.
                    final GameInfoItemVo nextAd = prepareNextAd;
                    LoadingAdImageTaskListener loadingAdImageTaskListener = new LoadingAdImageTaskListener() {
                        @Override
                        public void loadComplete() {
                            PrepareNextAdCache.savePrepareNextAd(activity, nextAd);
                            prepareNextAd = null;
                        }

                        @Override
                        public void loadFailed() {
                            LogUtil.e("Loading PrepareNextAd Failed");
                            prepareNextAd = null;
                        }

                    };
                    LoadingAdImageTask loadingTask = new LoadingAdImageTask(
                            activity, prepareNextAd, loadingAdImageTaskListener);
                    new Thread(loadingTask).start();
                } else {
                    PrepareNextAdCache.savePrepareNextAd(activity, prepareNextAd);
                    prepareNextAd = null;
                }
            } else {
                LogUtil.e("prepareNextAd ad is null");
            }

        } catch(Exception ex) {
            LogUtil.e(ex.toString());
        }

    }

    /**
     * Sends message 1003 only when the cached full-ad switch is on; obj is a Long zero, matching
     * the Long splash time carried by message 1001.
     */
    public static void showHouseFullAd() {
        boolean isFullAdOn = ConfigDataCacheUtil.isFullAdOn(mActivity);
        if(mConfigDataHandler != null && isFullAdOn) {
            Message msg = new Message();
            msg.obj = 0l;
            msg.what = 1003;
            mConfigDataHandler.sendMessage(msg);
            prepareNextAd = null;
        }else {
            LogUtil.e("mConfigDataHandler is null or house full ad is not open.");
        }
    }
	
	public static void showExitAd() {
		sendShowPromoteDialogMessage();
	}

	/**
	 * Message 1002 is sent when the exit ad is on and 1009 when it is off; either way the pending
	 * selection is dropped.
	 */
	public static void sendShowPromoteDialogMessage() {
		boolean isExitadOn = ConfigDataCacheUtil.isExitadOn(mActivity);
		if(mConfigDataHandler == null) {
			LogUtil.e("mConfigDataHandler is null.");
		}else if(isExitadOn) {
			mConfigDataHandler.sendEmptyMessage(1002);
			prepareNextAd = null;
		}else {
			mConfigDataHandler.sendEmptyMessage(1009);
			prepareNextAd = null;
		}
		
	}
	  
    /**
     * Rounds half away from zero on both signs: with density 1.5, 3 dip gives 4.5 + 0.5 = 5 px,
     * and -3 dip gives -4.5 - 0.5 = -5 px, as the int cast truncates toward zero.
     */
    public static int convertDipOrPx(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        int pix = (int) (dip * scale + 0.5f * (dip >= 0 ? 1 : -1));

        return pix;
    }
	
	 /**
	  * Adds a new MoPub banner on top of the Activity's content; tablets use the leaderboard key,
	  * phones the banner key. Calling it again creates another view with the same id without
	  * removing the old one.
	  */
	 public static void addBanner(Activity activity, FrameLayout.LayoutParams layoutParams) {
	        boolean isT = SDKUtil.isT(activity);
	        
	        String adUnit;
	        
	        if(isT) {
	        	adUnit = SDKUtil.getpublisherId(activity, MOPUB_LEADERBOARD_KEY);
	        }else {
	        	adUnit = SDKUtil.getpublisherId(activity, MOPUB_BANNER_KEY);
	        }
	        
	        // A missing or empty manifest value falls back to the placeholder unit id for that
	        // screen size.
	        if(adUnit == null || adUnit.equals("")) {
	        	if(isT) {
	        		adUnit = "YOUR_MOPUB_LEADERBOARD_AD_UNIT_ID";
	        	}else {
	        		adUnit = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
	        	}
	        }

            // This override comes after the manifest lookup, so it wins over any configured unit.
            if (GP_STATE == -1) {
                adUnit = "YOUR_MOPUB_ALTERNATE_BANNER_AD_UNIT_ID";
            }

	        moPubView = new MoPubView(activity);
	        moPubView.setId(mopubViewId);
	        
	        activity.addContentView(moPubView, layoutParams);
			
			moPubView.setAdUnitId(adUnit);	
			moPubView.loadAd();
			moPubView.setBannerAdListener(mMopubBannerAdListener);
		 
	 }

    /**
     * Both checks are needed: the static view may survive from an earlier Activity whose hierarchy
     * is not this one.
     */
    public static boolean haveBanner(Activity paramActivity)
    {
        if ((moPubView != null) && (paramActivity.findViewById(mopubViewId) != null)) {
            return true;
        }
        return false;
    }

    public static void hideBanner() {
        mHandler.sendEmptyMessage(HIDE_BANNER);
    }

    public static void showBanner() {
        mHandler.sendEmptyMessage(SHOW_BANNER);
    }

	private static final int HIDE_BANNER = 2;

	private static final int SHOW_BANNER = 1;

    /**
     * Created while the class is initialized, so it posts to the Looper of that thread; hideBanner
     * and showBanner go through it so visibility changes run there, and INVISIBLE keeps the
     * banner's layout space.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
           switch (msg.what) {
           case SHOW_BANNER:
        		if (moPubView != null) {
					moPubView.setVisibility(View.VISIBLE);
				}
        	    break;
           case HIDE_BANNER:
        	   if (moPubView != null) {
					moPubView.setVisibility(View.INVISIBLE);
				}
        	   break;
           default:
        	   break;
           }
        }
     };

	
	public static void rateMe() {
		if(mActivity != null) {
			rateMe(mActivity);
		}
	}
    /**
     * Opens this app's store page: an "Amazon" manifest channel goes to the web store URL;
     * otherwise installed store apps are checked in a fixed order and the first match wins, with
     * the market scheme as the last resort. Any failure, such as no app to handle the intent, is
     * only printed.
     */
    public static void rateMe(Activity activity) {
    	try {
			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			String channel = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
			// Any other non-empty channel is ignored here and the installed-app checks decide the
			// target.
			if(channel != null && !channel.equals("") && channel.equals("Amazon")) {
				StringBuffer buffer = new StringBuffer();
				buffer.append("http://www.amazon.com/gp/mas/dl/android?p=");
				buffer.append(activity.getPackageName());

				Uri uri = Uri.parse(buffer.toString());
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(uri);
				
				// When BrowserUtil reports the default browser as usable, the intent is pinned to
				// that browser's activity instead of letting the system choose.
				if(BrowserUtil.isDefaultBrowserOn(activity)) {
					intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
				}
				activity.startActivity(intent);
				
			} else if(SDKUtil.checkApplication(activity, "com.android.vending")){
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				
			}else if(SDKUtil.checkApplication(activity, "com.amazon.windowshop")  
					|| SDKUtil.checkApplication(activity, "com.amazon.venezia") ) {
				StringBuffer buffer = new StringBuffer();
				buffer.append("http://www.amazon.com/gp/mas/dl/android?p=");
				buffer.append(activity.getPackageName());

				Uri uri = Uri.parse(buffer.toString());
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(uri);
				
				if(BrowserUtil.isDefaultBrowserOn(activity)) {
					intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
				}
				activity.startActivity(intent);
				
			}else if(SDKUtil.checkApplication(activity, "com.sec.android.app.samsungapps")) {
				Intent intent = new Intent();
				Uri uri = Uri.parse("samsungapps://ProductDetail/" + activity.getPackageName());
				intent.setData(uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
				activity.startActivity(intent);
				
			}else {
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static void moreGame() {
    	if(mActivity != null) {
    		moreGame(mActivity);
    	}
    }
    
    /**
     * Opens a list of more games; for the Play or SlideMe branch the URL saved by the online
     * config is preferred and genGPMarketURL supplies one when none is saved.
     */
    public static void moreGame(Activity activity) {
    	String marketUrl = SharedPreferencesUtil.getMoreAppUrl(activity);
		try {
			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			String channel = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
			if(channel != null && !channel.equals("") && channel.equals("Amazon")) {
				StringBuffer buffer = new StringBuffer();
				buffer.append("http://www.amazon.com/gp/mas/dl/android?p=");
				buffer.append(activity.getPackageName());
				buffer.append("&showAll=1");
				Uri uri = Uri.parse(buffer.toString());
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(uri);
				activity.startActivity(intent);
				
			}else if(SDKUtil.checkApplication(activity, "com.android.vending") ||
					SDKUtil.checkApplication(activity, "com.slideme.sam.manager")){
				Intent intent = new Intent();
				Uri uri = null;
				intent.setAction(Intent.ACTION_VIEW);
				if (marketUrl == null || marketUrl.equals("")) {
					marketUrl = genGPMarketURL(activity);
				}
				// A URL with none of the three accepted schemes leaves uri null, so the intent is
				// started without data.
				if(marketUrl.startsWith("market://")) {
					uri = Uri.parse(marketUrl);
				}else if(marketUrl.startsWith("http://") || marketUrl.startsWith("https://")) {
					uri = Uri.parse(marketUrl);
					if(BrowserUtil.isDefaultBrowserOn(activity)) {
						intent.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
					}
				}
				intent.setData(uri);
				activity.startActivity(intent);
				
			}else if(SDKUtil.checkApplication(activity, "com.amazon.windowshop")  
					|| SDKUtil.checkApplication(activity, "com.amazon.venezia") ) {
				StringBuffer buffer = new StringBuffer();
				buffer.append("http://www.amazon.com/gp/mas/dl/android?p=");
				buffer.append(activity.getPackageName());
				buffer.append("&showAll=1");
				Uri uri = Uri.parse(buffer.toString());
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(uri);
				activity.startActivity(intent);
				
			}else if(SDKUtil.checkApplication(activity, "com.sec.android.app.samsungapps")) {
				// Decoded at call time into the browser URL used for this branch.
				String de = "aHR0cDovL2FwcHMuc3VwZXJhcGsuY29tL3NhbXN1bmcuaHRtbA==";
				Uri uri = Uri.parse(getDecodeString(de));
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(uri);
				if(BrowserUtil.isDefaultBrowserOn(activity)) {
					intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
				}
				activity.startActivity(intent);
				
			}else {
				Uri uri = Uri.parse(getDecodeString(HTML_M));
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				if(BrowserUtil.isDefaultBrowserOn(activity)) {
					intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
				}
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * Each *P value is decoded and matched as a substring of the package name in initConfigData
     * and genGPMarketURL; the value of the same name without P is decoded into the market URL for
     * that match.
     */
    private static String  MM = "bWFya2V0Oi8vc2VhcmNoP3E9cHViOk1PTUdhbWU=";
    public static String MMP	= "Lm1vbWdhbWUu";
    private static String  KM = "bWFya2V0Oi8vc2VhcmNoP3E9cHViOktJRFMlMjBNT0JJ";
    public static String KMP	="LmtpZHNtb2JpLg==";
    private static String  SG = "bWFya2V0Oi8vc2VhcmNoP3E9cHViOlNpZ21hJTIwR2FtZQ==";
    public static String SGP	="LnNpZ21hZ2FtZS4=";
    private static String  KG = "bWFya2V0Oi8vc2VhcmNoP3E9cHViOktuaWdodEdhbWU=";
    public static String KGP	="LmtuaWdodGdhbWUu";
    private static String  HTML_M = "aHR0cDovL2FwcHMuc3VwZXJhcGsuY29t";
    
    /**
     * Returns the decoded market URL for the first matching package substring, HTML_M's decoded
     * URL when none matches, and an empty string if decoding throws.
     */
    private static String genGPMarketURL(Activity activity) {
    	String marketUrl = "";

		try {
			String MM_V	= getDecodeString(MMP);
			String KM_V   = getDecodeString(KMP);
			String SG_V   = getDecodeString(SGP);
			String KG_V   = getDecodeString(KGP);
			String packageName = activity.getPackageName();
			
			if(packageName.contains(MM_V)) {
				marketUrl = getDecodeString(MM);
			}else if (packageName.contains(KM_V)) {
				marketUrl = getDecodeString(KM);
			}else if (packageName.contains(SG_V)) {
				marketUrl = getDecodeString(SG);
			}else if (packageName.contains(KG_V)) {
				marketUrl = getDecodeString(KG);
			}else {
				marketUrl = getDecodeString(HTML_M);
			}
		} catch (Exception ex) {
			LogUtil.e(ex.getMessage());
		}
		return marketUrl;
    }
    
    /**
     * Decodes Base64 text into a UTF-8 string; only UnsupportedEncodingException is caught, which
     * yields an empty string, while a null argument throws.
     */
    public static String getDecodeString(String decode) {
    	String tmpStr = "";
		try {
			byte[] base64Bytes = Base64.decode(
					decode.getBytes(), 0);
			tmpStr = new String(base64Bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return tmpStr;
    }
    
    public static void shareMe() {
    	if(mActivity != null) {
    		shareMe(mActivity);
    	}
    }
    
    /**
     * Builds a plain-text share with a store link chosen like rateMe's, except that any non-empty
     * channel other than "Amazon" uses the Play web link, and hands it to the system share
     * chooser.
     */
    public static void shareMe(Activity activity) {
    	try {
    		String marketUrl;
			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			String channel = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
			
			if(channel != null && !channel.equals("") ) {
				if(channel.equals("Amazon")) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("http://www.amazon.com/gp/mas/dl/android?p=");
					buffer.append(activity.getPackageName());
					marketUrl = buffer.toString();
				}else {
					marketUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
				}
			} else if(SDKUtil.checkApplication(activity, "com.android.vending")){
				marketUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
			}else if(SDKUtil.checkApplication(activity, "com.amazon.windowshop")  
					|| SDKUtil.checkApplication(activity, "com.amazon.venezia") ) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("http://www.amazon.com/gp/mas/dl/android?p=");
					buffer.append(activity.getPackageName());
					marketUrl = buffer.toString();
			}else if(SDKUtil.checkApplication(activity, "com.sec.android.app.samsungapps")) {
				marketUrl = "samsungapps://ProductDetail/" + activity.getPackageName();
			}else {
				marketUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
			}
			String appName = getApplicationName(activity);
			String title = appName +" - Very fun game";
			StringBuffer buffer = new StringBuffer();
			buffer.append("I found very fun game [").append(appName).append("].");
			buffer.append(" Check out \n").append(marketUrl);
			String content = buffer.toString();

		    final Intent localIntent = new Intent("android.intent.action.SEND");
		    localIntent.setType("text/plain");
		    localIntent.putExtra("android.intent.extra.SUBJECT", title);
		    localIntent.putExtra("android.intent.extra.TEXT", content);
		    activity.startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Returns the app's label, or an empty string when the package cannot be found.
     */
    private static String getApplicationName(Context context) {
		PackageManager packageManager = null;
		String applicationName = "";
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		if (applicationInfo != null) {
			applicationName = (String) packageManager
					.getApplicationLabel(applicationInfo);
		}

		return applicationName;
	}
    
    /**
     * Reads application meta-data from the manifest; null when the key or meta-data block is
     * missing or the package lookup fails.
     */
    public static String getpublisherId(Context context, String metaDataName) {
		String s = null;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.containsKey(metaDataName)) {
				Object value = info.metaData.get(metaDataName);
				// toString lets non-string meta-data work too, e.g. a number in the manifest comes
				// back as its decimal text.
				s = value.toString();
			} else {
				s = null;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		return s;
	}
    
    /**
     * Reports whether a package is known to the package manager; GET_UNINSTALLED_PACKAGES also
     * counts packages uninstalled with their data kept. Any lookup exception means false.
     */
    public static boolean checkApplication(Context context, String packname) {
    	boolean isExist = false;
    	if (packname == null || "".equals(packname))
    		return isExist;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(packname,
							PackageManager.GET_UNINSTALLED_PACKAGES);
			if(info != null) {
				isExist = true;
			}
		} catch (Exception e) {
		}
		return isExist;
    }
    
    /**
     * Treats a device as a tablet when its screen size class is at least xlarge; large screens
     * count as phones.
     */
    public static boolean isT(Activity activity) {
    	boolean tableDevice = (activity.getResources()
    							.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
    							>= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    	if (tableDevice)
    		LogUtil.i("Tablet Device");
    	else
    		LogUtil.i("Phone Device");
    	return tableDevice;
    }
    
    /**
     * Resolves the distribution channel once: a non-empty manifest UMENG_CHANNEL wins, otherwise
     * the first installed store app in the listed order names it, and "Unknown" is used when none
     * is found.
     */
    public static String autoUmengChannel(Context activity) {
    	if(UMENG_CHANNEL_VALUE == null){
    		try {
    			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(
    					activity.getPackageName(), PackageManager.GET_META_DATA);
    			String channel = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
    			if(channel != null && !channel.equals("")) {
    				UMENG_CHANNEL_VALUE = channel;
    				Log.i("UMENG_CHANNEL", UMENG_CHANNEL_VALUE);
    		    	return UMENG_CHANNEL_VALUE;
    			}
    			
    			if(SDKUtil.checkApplication(activity, "com.android.vending")){
    				UMENG_CHANNEL_VALUE = "GooglePlay";
    			}else if(SDKUtil.checkApplication(activity, "com.amazon.windowshop")  
    					|| SDKUtil.checkApplication(activity, "com.amazon.venezia") ) {
    				UMENG_CHANNEL_VALUE = "Amazon";
    			}else if(SDKUtil.checkApplication(activity, "com.sec.android.app.samsungapps")) {
    				UMENG_CHANNEL_VALUE = "Samsung";
    			}else if(SDKUtil.checkApplication(activity, "com.slideme.sam.manager")) {
    				UMENG_CHANNEL_VALUE = "SlideMe";
    			}else if (SDKUtil.checkApplication(activity, "com.mobogenie")
    					|| SDKUtil.checkApplication(activity, "com.mobogenie.markets")) {
    				UMENG_CHANNEL_VALUE = "Mobogenie";
    			} else if (SDKUtil.checkApplication(activity, "me.onemobile.android")) {
    				UMENG_CHANNEL_VALUE = "1Mobile";
    			} else if (SDKUtil.checkApplication(activity, "com.qihoo.appstore")) {
    				UMENG_CHANNEL_VALUE = "360";
    			} else if (SDKUtil.checkApplication(activity, "com.tencent.android.qqdownloader")) {
    				UMENG_CHANNEL_VALUE = "tencent";
    			} else if (SDKUtil.checkApplication(activity, "com.baidu.appsearch")) {
    				UMENG_CHANNEL_VALUE = "baidu";
    			} else if (SDKUtil.checkApplication(activity, "com.xiaomi.market")) {
    				UMENG_CHANNEL_VALUE = "xiaomi";
    			} else if (SDKUtil.checkApplication(activity, "com.dragon.android.pandaspace")
    					|| SDKUtil.checkApplication(activity, "com.dragon.android.pandaspace.pad")) {
    				UMENG_CHANNEL_VALUE = "91";
    			} else {
    				UMENG_CHANNEL_VALUE = "Unknown";
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	Log.i("UMENG_CHANNEL", UMENG_CHANNEL_VALUE);
    	return UMENG_CHANNEL_VALUE;
    }
    
    private static MoPubInterstitial.InterstitialAdListener mMopubInterstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
    	@Override
    	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
    		
    	}
    	
    	@Override
    	public void onInterstitialFailed(MoPubInterstitial interstitial,
    			MoPubErrorCode errorCode) {
    		
    	}
    	
    	@Override
    	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    		
    		// Shows the static mInterstitial field, not the listener's argument, once the loaded
    		// interstitial reports ready.
    		if (interstitial.isReady()) {
				mInterstitial.show();
			}
    		
    	}
    	
    	@Override
    	public void onInterstitialShown(MoPubInterstitial interstitial) {
    		
    	}
    	
    	@Override
    	public void onInterstitialClicked(MoPubInterstitial interstitial) {
    		
    	}
    };
    
    /**
     * Attached to each banner in addBanner; every callback is empty, so banner events trigger
     * nothing here.
     */
    private static MoPubView.BannerAdListener mMopubBannerAdListener = new MoPubView.BannerAdListener() {

		@Override
		public void onBannerClicked(MoPubView banner) {

		}

		@Override
		public void onBannerCollapsed(MoPubView banner) {

		}

		@Override
		public void onBannerExpanded(MoPubView banner) {

		}

		@Override
		public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
			
		}

		@Override
		public void onBannerLoaded(MoPubView banner) {
			
		}
    };
    
    /**
     * Returns the signing certificate's hex text from Signature.toCharsString, or an error string
     * when there is no signature, more than one, or the package is missing.
     */
    public static String getToCharStringFingerprint(Context ctx) {
        String result = "";
        try {
            PackageInfo packinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packinfo.signatures;
            if (signatures.length == 0) {
                result = "ERROR: NO SIGNATURE.";
            } else if (signatures.length > 1) {
                result = "ERROR: MULTIPLE SIGNATURES";
            } else {
                Signature signature = signatures[0];
                result = signature.toCharsString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result = "(ERROR: package not found)";
        }
        return result;
    }

    /**
     * Hashes the single signing certificate with SHA-1 and formats it as colon-separated uppercase
     * hex, e.g. 20 digest bytes give 20 pairs joined by 19 colons; the error strings match
     * getToCharStringFingerprint plus one for a missing SHA-1 algorithm.
     */
    public static String getSHA1CertFingerprint(Context ctx) {
        String result = "";
        try {
            PackageInfo packinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packinfo.signatures;
            if (signatures.length == 0) {
                result = "ERROR: NO SIGNATURE.";
            } else if (signatures.length > 1) {
                result = "ERROR: MULTIPLE SIGNATURES";
            } else {
                Signature signature = signatures[0];
                byte[] cert = signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA1");
                byte[] publicKey = md.digest(cert);
                StringBuilder hexString = new StringBuilder();
                for (int i = 0; i < publicKey.length; i++) {
                    if (i > 0) {
                        hexString.append(":");
                    }
                    byteToString(hexString, publicKey[i]);
                }
                result = hexString.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result = "(ERROR: package not found)";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = "(ERROR: SHA1 algorithm not found)";
        }
        return result;
    }

    /**
     * Appends one byte as two uppercase hex digits; the leading zero is kept, so 10 gives "0A".
     */
    private static void byteToString(StringBuilder sb, byte b) {
        // Maps Java's signed byte onto 0..255, e.g. -1 becomes 255, so hi and lo are both 15 and
        // the result is "FF".
        int unsigned = b < 0 ? b + 256 : b;
        int hi = unsigned / 16;
        int lo = unsigned % 16;
        sb.append("0123456789ABCDEF".substring(hi, hi+1));
        sb.append("0123456789ABCDEF".substring(lo, lo+1));
    }
	
}
