// Stand-in for Google Play services' games API, a sign-in service that is not here: the screens it
// would open are Intents that say what they show.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	public static void signOut(GoogleApiClient apiClient) {
	}

	public static final class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}

	public static final class Leaderboards {
		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}

		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
					.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}

		/**
		 * Drops the score, unlike Play Games, which submits it.
		 */
		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		}
	}
}
