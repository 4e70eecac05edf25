package com.teltetec.sdk.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm that AlarmGameManager sets when the game closes, and posts the reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs for every broadcast, whatever the intent carries. The text is fixed.
		NotifierMessageManager.showNotification(context, "Your jewels are waiting. Come back and play!");
	}
}
