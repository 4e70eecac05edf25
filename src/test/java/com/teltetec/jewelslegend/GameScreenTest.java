/*
 * Checks the splash and game screens under Robolectric. The cases cover the splash's timed start
 * of the game, the GL view and the first-launch sound flags, and the bottom banner. They also
 * cover the more-games, share and rate intents, and the return reminder from alarm to
 * notification. Each case opens its own screen. Intents the game starts are read from the
 * activity's shadow after the main looper is idled, because some of them are posted there first.
 */
package com.teltetec.jewelslegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;
import com.teltetec.JNIUtil;
import com.teltetec.sdk.SDKUtil;
import com.teltetec.sdk.util.SharedPreferencesUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Creates, starts and resumes a game screen through Robolectric's activity controller.
     */
    private static JewelsLegend openGame() {
        return Robolectric.buildActivity(JewelsLegend.class).setup().get();
    }

    /**
     * Marks the package as installed, so the game finds it present when it checks the package
     * manager.
     */
    private static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Idles the main looper first, so an intent the game posted there has already been started
     * before it is read.
     */
    private static Intent nextStarted(JewelsLegend game) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void splashStartsTheGameWhenItsTimerFires() throws Exception {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Nothing is started before the splash timer fires.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // A real 8 s sleep outlasts the splash's 7.5 s timer, and idling then runs what the timer
        // posted to the main looper.
        Thread.sleep(8000);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JewelsLegend.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the game.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void recreatedSplashStartsTheGameOnce() throws Exception {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        // The splash is destroyed and built again before its timer fires. After the wait exactly
        // one game start is seen, so the two instances do not each start the game.
        controller.recreate();
        Thread.sleep(8000);
        shadowOf(Looper.getMainLooper()).idle();
        LoadingActivity splash = controller.get();
        assertEquals(JewelsLegend.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read finds no further start.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gameScreenFindsItsGlViewAndForcesSoundOnOnlyAtTheFirstLaunch() {
        JewelsLegend game = openGame();
        assertTrue(game.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        // The sound flags live in the Cocos2dx preferences file. Both read true after the first
        // launch, even though false is the default passed in.
        SharedPreferences sound = game.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        assertTrue(sound.getBoolean("sound_bg", false));
        assertTrue(sound.getBoolean("sound_effect", false));

        // The player turns background sound off. A second launch leaves it off, so the flags are
        // forced on only while they are first set.
        sound.edit().putBoolean("sound_bg", false).commit();
        openGame();
        assertFalse(sound.getBoolean("sound_bg", true));
    }

    @Test
    public void bannerSitsAtTheBottomAndHidesAndShows() {
        JewelsLegend game = openGame();
        // The banner is looked up by the id 7777 it gets on the game screen.
        MoPubView banner = game.findViewById(7777);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

        // Hiding and showing take effect through the main looper, hence the idle before each
        // check. Hidden means INVISIBLE, not GONE, so the banner keeps its space.
        SDKUtil.hideBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        SDKUtil.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void moreGamesOpensTheSavedMoreAppsUrl() {
        JewelsLegend game = openGame();
        // With the Play Store package present, the saved market link is opened as it stands.
        install(game, "com.android.vending");
        SharedPreferencesUtil.saveMoreAppUrl(game, "market://search?q=pub:Example");

        JNIUtil.callToMore();
        Intent intent = nextStarted(game);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example", intent.getDataString());
    }

    @Test
    public void shareSendsTheAppNameAndItsPlayLink() {
        JewelsLegend game = openGame();

        // The share text carries the app name in brackets and the app's Play link.
        JNIUtil.callShare();
        Intent intent = nextStarted(game);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("[JewelsLegend]"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.teltetec.jewelslegend"));
    }

    @Test
    public void rateOpensTheAppsMarketPage() {
        JewelsLegend game = openGame();
        install(game, "com.android.vending");

        // The rate call opens the market page for the app's own package.
        JNIUtil.callViewInMarket();
        Intent intent = nextStarted(game);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.teltetec.jewelslegend", intent.getDataString());
    }

    @Test
    public void closingTheGameSetsTheReminderWhichPostsTheNotification() {
        ActivityController<JewelsLegend> controller = Robolectric.buildActivity(JewelsLegend.class).setup();
        JewelsLegend game = controller.get();
        // A push cycle of 5 counts in hours: 5 × 3600 × 1000 = 18,000,000 ms after the close.
        SharedPreferencesUtil.savePushTimeCycle(game, 5);
        // the program's clock is Robolectric's
        long before = ShadowSystem.currentTimeMillis();
        // Closing runs pause, stop and destroy in order. The reminder is set on that path, so
        // exactly one alarm is scheduled.
        controller.pause().stop().destroy();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long fiveHours = 5 * 3600 * 1000L;
        // The trigger time must lie between the clock before the close and the clock after it,
        // each plus 18,000,000 ms.
        assertTrue(alarm.triggerAtTime >= before + fiveHours);
        assertTrue(alarm.triggerAtTime <= ShadowSystem.currentTimeMillis() + fiveHours);

        // Firing the alarm delivers it to AlarmReceiver, which posts the reminder. Tapping the
        // reminder opens the splash screen, not the game screen.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoadingActivity.class.getName(), opens.getComponent().getClassName());

        // a new game screen cancels what the alarm would send
        openGame();
        // The alarm's pending intent ends up canceled, so the reminder is not sent while the
        // player is back in the game.
        assertTrue(shadowOf(alarm.operation).isCanceled());
    }
}
