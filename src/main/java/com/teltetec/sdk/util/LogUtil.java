/*
 * Thin wrapper over android.util.Log that uses one fixed tag and drops null messages. Only the
 * info methods honour DEBUG, while e and d always log.
 */
package com.teltetec.sdk.util;

import android.util.Log;

/**
 * 打印调试信息工具类。
 */
public class LogUtil {
	
	public static final String TAG = "TopGame";
	/**
	 * Public and mutable, so it can be set directly as well as through setDebug.
	 */
	public static boolean DEBUG = true;
	
	public static final void setDebug(boolean debug) {
		DEBUG = debug;
	}
	
	public static final void i(String msg) {
		if(msg == null)
			return;
		if(DEBUG)
			Log.i(TAG, msg);
	}
	
	public static final void i(long v) {
		i(Long.toString(v));
	}
	
	public static final void i(int v) {
		i(Integer.toString(v));
	}
	
	public static final void i(boolean v) {
		i(Boolean.toString(v));
	}
	
	public static final void e(String msg) {
		if(msg == null)
			return;
		Log.e(TAG, msg);
	}
	
	public static final void d(String msg) {
		if(msg == null)
			return;
	    Log.d(TAG, msg);
	}	
}
