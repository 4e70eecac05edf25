/*
 * Keeps four independent values, each in its own private SharedPreferences file: an int push time
 * cycle, a URL string, an int message index and a long timestamp. Every save commits
 * synchronously. Every get returns a fixed default until the value has been saved once. Unlike the
 * cache classes, these methods catch no exceptions, so failures reach the caller.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * SharedPreferences保存和获取数据的类
 */

public class SharedPreferencesUtil {
	private static final String PUSH_TIME_KEY = "push_time";
	private static final String PUSH_TIME_DB = "push_time_db";//数据保存的文件名
	
	private static final String MORE_APP_URL = "more_app_url";
	private static final String MORE_APP_URL_DB = "more_app_url_db";//数据保存的文件名
	
	private static final String PUSH_MESSAGE_INDEX_KEY = "push_message_index";
	private static final String PUSH_MESSAGE_DB = "push_message_db";//数据保存的文件名
	
	private static final String TIME_STAMP_KEY = "time_stamp";
	private static final String LAST_OPEN_APP_DB = "last_open_app_db";//数据保存的文件名
	
	/*
	 * 保存推送时间
	 */
	public static final void savePushTimeCycle(Context context, int time){
		Editor editor = context.getSharedPreferences(PUSH_TIME_DB, Context.MODE_PRIVATE).edit();
		editor.putInt(PUSH_TIME_KEY, time);
	    editor.commit();
	}
	
	/*
	 * 取推送时间
	 */
	public static final int getPushTimeCycle(Context context){
		SharedPreferences settings = context.getSharedPreferences(PUSH_TIME_DB, Context.MODE_PRIVATE);
		// Returns 48 until savePushTimeCycle has been called; the code does not state the unit.
		int time = settings.getInt(PUSH_TIME_KEY, 48);
		return time;
	}
	
	/*
	 * 保存"更多游戏"链接
	 */
	
	public static final void saveMoreAppUrl(Context context, String url){
		Editor editor = context.getSharedPreferences(MORE_APP_URL_DB, Context.MODE_PRIVATE).edit();
		// A null url clears the key, as SharedPreferences treats a null string like a remove, and
		// getMoreAppUrl then returns null.
		editor.putString(MORE_APP_URL, url);
	    editor.commit();
	}
	
	/*
	 * 删除更多应用的链接
	 */
	
	public static final void deleteMoreAppUrl(Context context){
		Editor editor = context.getSharedPreferences(MORE_APP_URL_DB, Context.MODE_PRIVATE).edit();
		// Clears the whole file, which holds only MORE_APP_URL, so getMoreAppUrl returns null
		// afterwards.
		editor.clear();
		editor.commit();
	}
	
	/*
	 * 获取"更多游戏"链接
	 */
	public static final String getMoreAppUrl(Context context){
		SharedPreferences settings = context.getSharedPreferences(MORE_APP_URL_DB, Context.MODE_PRIVATE);
		String url = settings.getString(MORE_APP_URL, null);
		return url;
	}
	
	/*
	 * 保存当前index
	 */
	public static final void savePushMessageIndex(Context context, int index){
		Editor editor = context.getSharedPreferences(PUSH_MESSAGE_DB, Context.MODE_PRIVATE).edit();
		editor.putInt(PUSH_MESSAGE_INDEX_KEY, index);
	    editor.commit();
	}
	
	/**
	 * 取推内容index
	 */
	public static final int getPushMessageIndex(Context context){
		SharedPreferences settings = context.getSharedPreferences(PUSH_MESSAGE_DB, Context.MODE_PRIVATE);
		// Returns 0 until savePushMessageIndex has stored a value.
		int index = settings.getInt(PUSH_MESSAGE_INDEX_KEY, 0);
		return index;
	}
	
	/**
	 * Takes no value from the caller and records System.currentTimeMillis() at the moment of the
	 * call; getLastPushTimeStamp reads it back.
	 */
	public static final void saveLastPushGameTimeStamp(Context context){
		Editor editor = context.getSharedPreferences(LAST_OPEN_APP_DB, Context.MODE_PRIVATE).edit();
		editor.putLong(TIME_STAMP_KEY, System.currentTimeMillis());
	    editor.commit();
	}
	
	public static final long getLastPushTimeStamp(Context context){
		SharedPreferences settings = context.getSharedPreferences(LAST_OPEN_APP_DB, Context.MODE_PRIVATE);
		// 0L when never saved, which is the epoch, so any elapsed time computed against it comes
		// out very large.
		long time = settings.getLong(TIME_STAMP_KEY, 0L);
		return time;
	}
	
}
