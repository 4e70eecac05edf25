/*
 * Schedules and cancels one one-shot wake-up alarm that sends a broadcast with an action built
 * from the package name, so each app gets its own action, keyed by request code ALARM_CODE.
 */
package com.teltetec.sdk.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.teltetec.sdk.util.DateUtil;
import com.teltetec.sdk.util.LogUtil;

public class AlarmGameManager {
	public static final int ALARM_CODE = 9999;
	
	/**
	 * time is an absolute wall-clock time in epoch milliseconds. FLAG_CANCEL_CURRENT replaces any
	 * earlier PendingIntent with the same code and intent, so each call supersedes the previous
	 * alarm.
	 */
	public static void enableAlarmPush(Context context, long time) {
		String timeStr = DateUtil.transferLongToDate("MM/dd/yyyy HH/mm", time);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		String action = context.getPackageName() + ".action.Alarm";
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setAction(action);

		PendingIntent operation = PendingIntent.getBroadcast(context, ALARM_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.set(AlarmManager.RTC_WAKEUP, time, operation);
		
		LogUtil.i("Set Alarm next " + timeStr);
	}
	
	public static void disableAlarmPush(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		String action = context.getPackageName() + ".action.Alarm";
		Intent intent = new Intent();
		intent.setAction(action);

		// The action and request code match enableAlarmPush, so this PendingIntent refers to the
		// same scheduled alarm for cancel.
		PendingIntent operation = PendingIntent.getBroadcast(context, ALARM_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(operation);
	}
}
