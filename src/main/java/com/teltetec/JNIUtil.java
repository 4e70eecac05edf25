/*
 * Connects native game code to Android services through one shared instance that holds the
 * Activity. Each constructor stores itself in the static sdkUtils, and the static call methods
 * reach the Activity through it, doing nothing when it is null. Sign-in, leaderboard and score
 * calls go to GameHelperApi. Share, rate and more-games calls go to SDKUtil, with share and rate
 * run on the UI thread. finish() notifies native code through exitApp and then clears both
 * references.
 */
package com.teltetec;

import android.app.Activity;

import com.teltetec.gpgame.GameHelperApi;
import com.teltetec.sdk.SDKUtil;
import com.evsara.sdk.ad.LoopFullAd;

public class JNIUtil {
    private static final String TAG = "JNIUtil";
    public static boolean jniCall = false;
    /**
     * Set by every constructor and cleared by finish(), so it is null before any construction and
     * after finish.
     */
    private static JNIUtil sdkUtils = null;
    Activity mActivity;

    
    public JNIUtil(Activity act) {
        this(act, true, true);
    }

    public JNIUtil(Activity act, boolean showQuitBtn) {
        this(act, true, showQuitBtn);
    }

    public JNIUtil(Activity act, boolean enableListenPush,
            boolean showQuitDialogMoreGame) {
        this(act, true, showQuitDialogMoreGame, true);
    }

    /**
     * Every other constructor chains here. Each new construction replaces the shared instance, so
     * the static calls then act on the newest Activity.
     */
    public JNIUtil(Activity act, boolean enableListenPush,
            boolean showQuitDialogMoreGame, boolean usePushiorbird) {
        sdkUtils = this;
        mActivity = act;
    }
    public Activity getMainActivity() {
        return mActivity;
    }
    private void setReminder() {
    }
    private void selectAnotherAdInterstial() {
    }
    private void selectAdInterstial() {

    }


    /**
     * Returns the most recently constructed instance, or null before any construction or after
     * finish().
     */
    public static JNIUtil getOpMain() {
        return sdkUtils;
    }
    public void onStart() {
    }
    public void onResume() {

    }

    public void onPause() {

    }
    public void onStop() {
    }
    public void onDestroy() {

    }
    /**
     * Native methods are implemented in the loaded native library. Of these, only exitApp is
     * called in this class, from finish().
     */
    public native static void exitApp();
    public boolean onBackPressed() {
        return true;
    }
    public static native void paySucc(String productIdentifier);
    public static native void signSucc();
    public static native void signOutSucc();
    public static native void coinsReward(int reward);
    public static native void coinsRewardByTapjoy(int reward);

    public static String getApplicationName(Activity context) {
        return null;
    }


    public static void showBanner() {
    }

    public static void hiddenBanner() {
    }

    public void hideBanner() {
    }

    public void showLaunchAd() {

    }

    public static void hiddenNativeAd() {
    }

    public static void showNativeAd(int delay) {
    }

    public static boolean isNativeAdsAvailable() {
        return false;
    }

    public void googleConnet() {
    }

    /**
     * Does nothing until an instance exists, and again after finish() has cleared it.
     */
    public static void callToMore() {
        if (null != sdkUtils) {
            SDKUtil.moreGame(sdkUtils.mActivity);
        }
    }

    public static void callToAchievements() {
    };
    public void initInterstitialCall() {
    };

    public static boolean isExistsInterstitial(final String tag) {
        return false;
    }

    public int showInterstitial() {
        return showInterstitial(null);
    }

    public int showInterstitial(String tag) {
        return -1;
    }

    /**
     * Shows the looping interstitial whatever the tag is, and returns -1 on every call.
     */
    public static int callShowInterstitial(String tag) {
        LoopFullAd.showLoopInterstitialAd();
        return -1;
    }
    public static boolean callIsVideoReady() {
        return false;
    }
    public static void callVideoPlay() {
    }
    public static void callOferrwallPlay() {
    }

    public static void callLaunchPurchaseFlow(String type) {
    }
    public static void callToRate() {
    }
    public void cancelInterstitial() {
    };

    public static void callAchievementsUnlock(String tag) {
    }

    /**
     * Queues the promote dialog through SDKUtil and returns true on every call.
     */
    public static boolean callOnBackPressed() {
        SDKUtil.sendShowPromoteDialogMessage();
        return true;
    }

    /**
     * The sign-in and sign-out forwards do nothing if GameHelperApi never created its helper, for
     * example when Google Play services was missing at init.
     */
    public static void callSignin() {
        GameHelperApi.beginUserInitiatedSignIn();
    }

    public static void callSignOut() {
        GameHelperApi.signOut();
    }

    /**
     * Only queues a message. When it is handled, a signed-out user is sent into sign-in instead of
     * seeing the leaderboard.
     */
    public static void callRank() {
        GameHelperApi.showLeaderboardById();
    }

    /**
     * Every score goes to the default leaderboard, whatever rankType is. It is dropped unless it
     * beats the stored best: with a best of 500, a score of 500 is dropped and 501 is sent.
     */
    public static void callSubmitRankInfo(String rankType, int score) {
        GameHelperApi.submitLeaderboardDefaultByInt(score);
    }

    /**
     * The share runs on the UI thread; the runnable reads sdkUtils again when it runs, and does
     * nothing if finish() has cleared it by then.
     */
    public static void callShare() {
        if (null != sdkUtils) {
            sdkUtils.mActivity.runOnUiThread(mcallShareRunnable);
        }
    }

    /**
     * Follows the same UI-thread pattern as callShare, but opens the rating page instead.
     */
    public static void callViewInMarket() {
        if (null != sdkUtils) {
            sdkUtils.mActivity.runOnUiThread(mcallViewInMarketRunnable);
        }
    }

    public void showMoreApps() {
    }

    private static Runnable mCallOnBackRunnable = new Runnable() {

        @Override
        public void run() {
            if (null != sdkUtils) {
                sdkUtils.mActivity.onBackPressed();
            }
        }
    };
    private static Runnable mcallShareRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != sdkUtils) {
                SDKUtil.shareMe(sdkUtils.mActivity);
            }
        }
    };

    private void switchQuitView() {
    }
    public void switchQuitViewInUIThread() {
    }
    private static Runnable mcallViewInMarketRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != sdkUtils) {
                SDKUtil.rateMe(sdkUtils.mActivity);
            }
        }
    };

    public static void showIcon() {
    }


    public static void showNativeAdByUp() {
    }
    public static boolean showNativeByInterstitial(String type) {
        return false;
    }
    public static boolean showNativeByInterstitialNew(String type) {
        return false;
    }
    public void initLuanchPushTime() {
    }

    public void setBannerPos(int x, int y) {

    }


    public void newAdmobBanner(Activity activity) {
    }

    public void resetAllState(Activity activity, boolean usePushirordBird, boolean usePushCrew) {

    }
    /**
     * exitApp runs while the references are still set. Clearing sdkUtils afterwards makes the
     * static calls and queued runnables that check it do nothing.
     */
    public void finish() {
        exitApp();
        mActivity = null;
        sdkUtils = null;
    }
}
