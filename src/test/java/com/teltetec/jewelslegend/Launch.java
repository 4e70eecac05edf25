/*
 * Runs the real start once and prints what happens instead of asserting it. It prints which
 * activity the splash started and whether the splash is finishing. It then lists each view in the
 * game screen's content with its id in hex, and finally every line logged under TopGame.
 */
package com.teltetec.jewelslegend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as the device does it: the launcher activity, its 7.5 s splash, then the game screen.
 * Run: mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // The device has Google Play services, so the Play Games helper starts.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);

        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // A real sleep past the 7.5 s splash timer, followed by an idle so that what the timer
        // posted to the main looper runs.
        Thread.sleep(8000);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started: " + next.getComponent().getClassName()
                + ", finishing: " + splash.isFinishing());

        // The game screen is built from the very intent the splash started, as the device would
        // build it.
        JewelsLegend game = Robolectric.buildActivity(JewelsLegend.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        System.out.println("game screen holds:");
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            System.out.println("  " + child.getClass().getName() + " id=0x" + Integer.toHexString(child.getId()));
        }
        // Half a second of real time lets work the screen began on other threads log its lines
        // before the TopGame log is printed.
        Thread.sleep(500);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TopGame")) {
            System.out.println("TopGame: " + item.msg);
        }
    }
}
