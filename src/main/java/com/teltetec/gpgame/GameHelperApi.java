/*
 * Wraps one shared GameHelper for Google Play Games sign-in, leaderboards and achievements behind
 * static methods. initGameHelper must succeed first, which needs Google Play services installed.
 * Until then, each wrapper either does nothing or returns a fallback value. Show and submit
 * requests become Messages on a single Handler, which checks sign-in again when it handles them
 * before opening a Games intent or submitting the score. Static per-leaderboard bests filter out
 * any score that is not higher before a message is queued.
 */
package com.teltetec.gpgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.teltetec.sdk.util.AppUtil;
import com.teltetec.sdk.util.LogUtil;

public class GameHelperApi {
    /**
     * These are the Message.what codes that mHandler's switch routes on. Each public show or
     * submit method sends exactly one of them.
     */
    private static final int SHOW_LEADERBOARD_BYID = 9001;
    private static final int SUBMIT_SCORE_LONG = 9002;
    private static final int SUBMIT_SCORE_INT = 9003;
    private static final int SHOW_ACHIEVEMENTS_REQUESTED = 9004;
    private static final int SHOW_LEADERBOARDS_REQUESTED = 9005;
    private static final int SUBMIT_SCORE_001_LONG = 9006;
    private static final int SUBMIT_SCORE_002_LONG = 9007;
    private static final int SUBMIT_SCORE_003_LONG = 9008;
    /**
     * Created once, on the first init that passes the package check, with the Activity current at
     * that time. Later inits reuse it even when they are given a different Activity.
     */
    private static GameHelper mHelper;

    /**
     * The Activity that starts the Games intents. onStart also requires it to be non-null.
     */
    private static Activity mActivity = null;
    private static GameHelper.GameHelperListener mGameHelperListener = null;
    private static final String LEADRBORD_ID = "replaceMe";
    private static final String LEADBORD_ID_001 = "replaceMe";
    private static final String LEADBORD_ID_002 = "replaceMe";
    private static final String LEADBORD_ID_003 = "replaceMe";
    private static final String GMS_PACKAGE = "com.google.android.gms";

    /**
     * Highest score passed on per leaderboard while signed in. Lower or equal scores are
     * dropped before reaching the Handler. These start at 0, so a score of 0 or below is never
     * submitted.
     */
    private static long lastAllScore = 0;
    private static long lastAllScore001 = 0;
    private static long lastAllScore002 = 0;
    private static long lastAllScore003 = 0;

    /**
     * When the Google Play services package is absent, this returns before storing anything, so
     * every null check elsewhere turns the calls into no-ops. mActivity is stored before
     * getGameHelper because the helper is constructed with it. Any exception from the two setup
     * calls is only logged.
     */
    public static void initGameHelper(Activity activity, GameHelper.GameHelperListener listener) {
        if (!AppUtil.checkPackage(activity, GMS_PACKAGE)) {
            LogUtil.i("Google play services not install");
            return;
        }
        LogUtil.i("---initGameHelper---");
        mActivity = activity;
        mGameHelperListener = listener;
        if (null == mHelper) {
            getGameHelper();
        }
        try {
            mHelper.setMaxAutoSignInAttempts(0);
            // setup receives the listener just stored, which replaces any listener set earlier
            // through setGameHelperListener.
            mHelper.setup(mGameHelperListener);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    private static GameHelper getGameHelper() {
        if (mHelper == null) {
            mHelper = new GameHelper(mActivity, 1);
        }
        return mHelper;
    }

    public static void onShowAchievementsRequested() {
        mHandler.sendEmptyMessage(SHOW_ACHIEVEMENTS_REQUESTED);
    }

    public static void onShowLeaderboardsRequested() {
        mHandler.sendEmptyMessage(SHOW_LEADERBOARDS_REQUESTED);
    }

    public static void showLeaderboardById() {
        mHandler.sendEmptyMessage(SHOW_LEADERBOARD_BYID);
    }

    /**
     * The stored best is raised before the message is handled, and only while signed in, so a
     * score submitted while signed out can be sent again later.
     */
    public static void submitLeaderboardDefault(long score) {
        if (score <= lastAllScore) {
            LogUtil.e("Invalid score " + score);
        }else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_LONG;
            msg.obj = score;
            if (isSignedIn()) {
                lastAllScore = score;
            }
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The int widens to long, so msg.obj is boxed as a Long, which is the type the
     * SUBMIT_SCORE_LONG cast expects. The same holds for the other ByInt variants.
     */
    public static void submitLeaderboardDefaultByInt(int score) {
        submitLeaderboardDefault(score);
    }

    /**
     * Here the message is sent before the best is raised, the reverse of the default board. The
     * score already sits in msg.obj, so this order does not change what gets submitted. With a
     * best of 200, a score of 200 is logged as invalid, while 250 is queued and, if signed in,
     * becomes the new best.
     */
    public static void submitLeaderboard1(long score) {
        if (score <= lastAllScore001) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_001_LONG;
            msg.obj = score;
            mHandler.sendMessage(msg);
            if (isSignedIn()) {
                lastAllScore001 = score;
            }
        }
    }

    public static void submitLeaderboard1ByInt(int score) {
        submitLeaderboard1(score);
    }

    public static void submitLeaderboard2(long score) {
        if (score <= lastAllScore002) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_002_LONG;
            msg.obj = score;
            mHandler.sendMessage(msg);
            if (isSignedIn()) {
                lastAllScore002 = score;
            }
        }
    }

    public static void submitLeaderboard2ByInt(int score) {
        submitLeaderboard2(score);
    }

    public static void submitLeaderboard3(long score) {
        if (score <= lastAllScore003) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_003_LONG;
            msg.obj = score;
            mHandler.sendMessage(msg);
            if (isSignedIn()) {
                lastAllScore003 = score;
            }
        }
    }

    public static void submitLeaderboard3ByInt(int score) {
        submitLeaderboard3(score);
    }

    /**
     * Needs both the helper and the Activity, so nothing happens until initGameHelper has
     * succeeded.
     */
    public static void onStart() {
        if ((null != mHelper) && (null != mActivity)) {
            mHelper.onStart(mActivity);
        }
    }

    public static void onStop() {
        if (null != mHelper) {
            mHelper.onStop();
        }
    }

    /**
     * A null listener is ignored. A non-null one is stored and, once the helper exists, handed to
     * it at once.
     */
    public static void setGameHelperListener(GameHelper.GameHelperListener listener) {
        if (null != listener) {
            mGameHelperListener = listener;
            if (null != mHelper) {
                mHelper.setGameHelperListener(mGameHelperListener);
            }
        }
    }

    public static void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (null != mHelper) {
            mHelper.onActivityResult(requestCode, responseCode, intent);
        }
    }

    /**
     * These accessors fall back when there is no helper: a null client, not signed in, an empty
     * invitation id, and a sign-in error reported as present but with a null reason.
     */
    public static GoogleApiClient getApiClient() {
        return ((null != mHelper) ? mHelper.getApiClient() : null);
    }

    public static boolean isSignedIn() {
        return ((null != mHelper) ? mHelper.isSignedIn() : false);
    }

    public static void beginUserInitiatedSignIn() {
        if (null != mHelper) {
            mHelper.beginUserInitiatedSignIn();
        }
    }

    public static void signOut() {
        if (null != mHelper) {
            mHelper.signOut();
        }
    }

    /**
     * Without a helper, alerts are silently dropped, so a signed-out show request before init has
     * no visible effect.
     */
    public static void showAlert(String message) {
        if (null != mHelper) {
            mHelper.makeSimpleDialog(message).show();
        }
    }

    public static void showAlert(String title, String message) {
        if (null != mHelper) {
            mHelper.makeSimpleDialog(title, message).show();
        }
    }

    public static void enableDebugLog(boolean enabled) {
        if (null != mHelper) {
            mHelper.enableDebugLog(enabled);
        }
    }

    public static String getInvitationId() {
        return ((null != mHelper) ? mHelper.getInvitationId() : "");
    }

    public static void reconnectClient() {
        if (null != mHelper) {
            mHelper.reconnectClient();
        }
    }

    public static boolean hasSignInError() {
        return ((null != mHelper) ? mHelper.hasSignInError() : true);
    }

    public static GameHelper.SignInFailureReason getSignInError() {
        return ((null != mHelper) ? mHelper.getSignInError() : null);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that initializes this class, and it handles messages there in the order they were sent.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_ACHIEVEMENTS_REQUESTED:
                    // The show cases all use request code 5001, so onActivityResult cannot tell
                    // them apart by code.
                    if (isSignedIn() && (null != mActivity)) {
                        mActivity
                                .startActivityForResult(
                                        Games.Achievements
                                                .getAchievementsIntent(getApiClient()),
                                        5001);
                    } else {
                        showAlert("Please sign in to view achievements.");
                    }
                    break;
                case SHOW_LEADERBOARDS_REQUESTED:
                    if (isSignedIn() && (null != mActivity)) {
                        mActivity
                                .startActivityForResult(
                                        Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
                                        5001);
                    } else {
                        showAlert("Please sign in to view leaderboards.");
                    }
                    break;
                case SHOW_LEADERBOARD_BYID:
                    // Unlike the other two show cases, a signed-out user here is sent into sign-in
                    // rather than shown an alert.
                    if (isSignedIn() && (null != mActivity)) {
                        mActivity.startActivityForResult(
                                Games.Leaderboards.getLeaderboardIntent(getApiClient(),
                                        LEADRBORD_ID),
                                5001);
                    } else {
                        LogUtil.d("beginUserInitiatedSignIn");
                        beginUserInitiatedSignIn();
                    }
                    break;
                case SUBMIT_SCORE_LONG:
                    // Sign-in is checked again because it can change between queuing and handling.
                    // A score handled while signed out is only logged and is never queued again by
                    // this handler.
                    long score = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + score);
                        Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID, score);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                case SUBMIT_SCORE_001_LONG:
                    long score001 = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + score001);
                        Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_001, score001);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                case SUBMIT_SCORE_002_LONG:
                    long score002 = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + score002);
                        Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_002, score002);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                case SUBMIT_SCORE_003_LONG:
                    long score003 = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + score003);
                        Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_003, score003);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                case SUBMIT_SCORE_INT:
                    // This case casts msg.obj to Integer, unlike the long cases, so a message
                    // using this code must carry a boxed int.
                    int scoreInt = (Integer) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + scoreInt);
                        Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID, scoreInt);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                default:
                    break;
            }
        }

    };

}
