/*
 * Checks the house ad dialogs that ConfigDataHandler shows, with one ad cached before each case.
 * The cases cover the full ad as the fallback for the interstitial call, the ad's image and store
 * link, the exit ad on back, and a pause or an empty cache. The handler runs on the main looper,
 * so dialogs are read through ShadowDialog after the looper is idled.
 */
package com.teltetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.evsara.sdk.ad.LoopFullAd;
import com.google.gson.Gson;
import com.teltetec.JNIUtil;
import com.teltetec.Wait;
import com.teltetec.jewelslegend.JewelsLegend;
import com.teltetec.sdk.util.ConfigDataCacheUtil;
import com.teltetec.sdk.util.ImageCacheUtil;
import com.teltetec.sdk.util.PrepareNextAdCache;
import com.teltetec.sdk.vo.GameInfoItemVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The house ad dialogs, with an ad cached the way the game screen caches it.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    /**
     * The ad record as JSON, using GameInfoItemVo's field names so that Gson fills every field
     * directly.
     */
    private static final String AD = "{\"appName\":\"Rubies\",\"packageName\":\"com.example.rubies\","
            + "\"imgUrl\":\"http://ads.example/rubies.png\",\"googlePlayUrl\":\"market://details?id=com.example.rubies\","
            + "\"noGooglePlayUrl\":\"http://ads.example/rubies\",\"weight\":1}";

    private ActivityController<JewelsLegend> controller;
    private JewelsLegend game;

    @Before
    public void openGameWithAnAdCached() throws Exception {
        controller = Robolectric.buildActivity(JewelsLegend.class).setup();
        game = controller.get();
        GameInfoItemVo ad = new Gson().fromJson(AD, GameInfoItemVo.class);
        // The launcher icon's bytes are saved under the ad's image URL, so the dialog loads its
        // image from the cache with no download.
        ImageCacheUtil.saveCacheToSD(game, ad.getImgUrl(),
                Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        // Stores the ad as the next one, which ConfigDataHandler reads on every message it
        // handles.
        PrepareNextAdCache.savePrepareNextAd(game, ad);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loopCallShowsTheHouseAdWhenTheNetworkAdIsNotReady() {
        // Full ads are on and the network ad loop has ended, so the interstitial call falls back
        // to the house ad.
        ConfigDataCacheUtil.setFullAdOn(game, true);
        // as a closed game leaves the loop
        LoopFullAd.onDestroy();

        JNIUtil.callShowInterstitial("level");
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof SplashAdDialog);
        assertTrue(shown.isShowing());

        // A second call while the first dialog still shows opens no further dialog.
        JNIUtil.callShowInterstitial("level");
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void houseAdShowsTheCachedGameAndOpensItsStorePage() throws Exception {
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        // With the Play Store package present, a tap on the image opens the ad's market link.
        shadowOf(game.getPackageManager()).installPackage(play);
        ConfigDataCacheUtil.setFullAdOn(game, true);

        SDKUtil.showHouseFullAd();
        idle();
        final Dialog shown = ShadowDialog.getLatestDialog();
        final ImageView image = shown.findViewById(9002);
        // The image is set off the main thread, so Wait polls until the view has a drawable.
        Wait.until(() -> image.getDrawable() != null);

        image.performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.rubies", intent.getDataString());

        // The view with id 9001 closes the dialog.
        shown.findViewById(9001).performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void backShowsTheExitAdAndTheGameClosesWithIt() {
        ConfigDataCacheUtil.setExitadOn(game, true);
        // Back with the exit ad on shows the ad. The game stays open until the ad is dismissed,
        // matching ConfigDataHandler's 1002 case.
        JNIUtil.callOnBackPressed();
        idle();
        Dialog exitAd = ShadowDialog.getLatestDialog();
        assertTrue(exitAd.isShowing());
        assertFalse(game.isFinishing());

        exitAd.dismiss();
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backWithTheExitAdOffClosesTheGameAtOnce() {
        ConfigDataCacheUtil.setExitadOn(game, false);
        // With the exit ad off, no dialog shows and the game finishes at once.
        JNIUtil.callOnBackPressed();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aQueuedHouseAdDoesNotOpenOncePaused() {
        ConfigDataCacheUtil.setFullAdOn(game, true);
        SDKUtil.showHouseFullAd();
        // Pausing before the looper runs drops the queued message, so the dialog never shows.
        controller.pause();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void withNoAdCachedTheFullAdShowsNothing() {
        ConfigDataCacheUtil.setFullAdOn(game, true);
        // With the cache cleared the handler finds no ad. Nothing shows, and unlike on back, the
        // game does not close.
        PrepareNextAdCache.clearPrepareNextAd(game);
        SDKUtil.showHouseFullAd();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(game.isFinishing());
    }
}
