/*
 * Drives the native game's Play Games calls through JNIUtil in one case. It checks the results
 * through GameHelperApi's state, the lines logged under TopGame and the activities the screen
 * starts. Sign-in first fails with no Google account and then succeeds once one is added. Then the
 * leaderboard opens, scores are submitted and the player signs out.
 */
package com.teltetec.gpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.teltetec.JNIUtil;
import com.teltetec.jewelslegend.JewelsLegend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The native game's Play Games calls. GameHelperApi keeps one helper for the process, made with
 * the first game screen, so the cases run in order on one screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    /**
     * Returns the TopGame messages that start with the prefix, in the order they were logged, so
     * their count or exact list can be asserted.
     */
    private static List<String> logged(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TopGame")) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void signInLeaderboardScoresAndSignOut() {
        // A package under the Play services name is installed, so the game screen finds the
        // services present, as in the launch run.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        JewelsLegend game = Robolectric.buildActivity(JewelsLegend.class).setup().get();

        // no Google account: the sign-in fails and the game screen's listener is told
        JNIUtil.callSignin();
        assertFalse(GameHelperApi.isSignedIn());
        assertTrue(GameHelperApi.hasSignInError());
        // There is exactly one failure line, so the listener was told once.
        assertEquals(1, logged("Sign in failed").size());

        // Once a Google account is on the device, the same call signs in and clears the earlier
        // error.
        shadowOf(AccountManager.get(game)).addAccount(new Account("player@example.com", "com.google"));
        JNIUtil.callSignin();
        assertTrue(GameHelperApi.isSignedIn());
        assertFalse(GameHelperApi.hasSignInError());

        JNIUtil.callRank();
        // The leaderboard is started through the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent board = shadowOf(game).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", board.getAction());

        // Of 120, 120 and 80, only one line, score:120, is logged: neither the repeat nor the
        // lower score is reported.
        JNIUtil.callSubmitRankInfo("all", 120);
        JNIUtil.callSubmitRankInfo("all", 120);
        JNIUtil.callSubmitRankInfo("all", 80);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("score:120"), logged("score:"));

        JNIUtil.callSignOut();
        assertFalse(GameHelperApi.isSignedIn());
        // After sign-out the rank call starts no leaderboard, yet the helper ends up signed in, so
        // the call led to a sign-in instead of the board.
        JNIUtil.callRank();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(GameHelperApi.isSignedIn());
    }
}
