package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置数据缓存工具类型。
 */
public class ConfigDataCacheUtil {
	
	/**
	 * Preferences file name shared by every method here, together with the keys below. Renaming
	 * any of them orphans values already stored on devices.
	 */
	private static final String PERSISTENSE_DB = "persistense_configdatacache_db";
	private static final String CONFIGAD_DATA_KEY = "configad_data_key";
	private static final String SPLASH_ON_KEY = "splashOn";
	private static final String EXITAD_ON_KEY = "exitadOn";
	private static final String FULLAD_ON_KEY = "fulladOn";
	
	/**
	 * 保存广告的配置数据。
	 */
	public static final void saveConfigAdData(Context cxt , String _configAdData) {
		// A null config is ignored rather than stored, so the previous value stays in place. No
		// method here clears it.
		if (_configAdData == null) {
			return;
		}
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString(CONFIGAD_DATA_KEY, _configAdData);
			// commit writes to disk before returning and blocks the calling thread, so a
			// getConfigData call right after sees the new string.
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
	}
	
	/**
	 * 获取配置数据。
	 */
	public static final String getConfigData(final Context cxt) {
		String _configAdData = null;
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			_configAdData = sharedPref.getString(CONFIGAD_DATA_KEY, null);
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
		
		return _configAdData;
	}	
	
	/**
	 * 返回Splash是否在启动的时候打开。
	 */
	public static final boolean isSplashOn(final Context cxt) {
		boolean _configAdData = false;
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			// Defaults to false, so splash stays off until setSplashOn(cxt, true) has been
			// committed.
			_configAdData = sharedPref.getBoolean(SPLASH_ON_KEY, false);
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
		
		return _configAdData;
	}	

	/**
	 * 设置Splash是否在启动的时候打开,默认关闭。
	 * @param cxt
	 * @param isOn
	 */
	public static final void setSplashOn(final Context cxt, boolean isOn) {
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			// Overwrites any earlier value. The three flags are independent keys and never touch
			// the config string.
			editor.putBoolean(SPLASH_ON_KEY, isOn);
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
	}
	
	/**
	 * 返回退出广告是否打开。
	 * @param cxt
	 * @return
	 */
	public static final boolean isExitadOn(final Context cxt) {
		boolean _configAdData = false;
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			_configAdData = sharedPref.getBoolean(EXITAD_ON_KEY, false);
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
		
		return _configAdData;
	}	
	
	/**
	 * 设置退出广告是否在启动的时候打开,默认关闭。
	 * @param cxt
	 * @param isOn
	 */
	public static final void setExitadOn(final Context cxt, boolean isOn) {
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean(EXITAD_ON_KEY, isOn);
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
	}	
	
	/**
	 * 返回全屏广告是否打开。
	 * @param cxt
	 * @return
	 */
	public static final boolean isFullAdOn(final Context cxt) {
		boolean _configAdData = false;
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			_configAdData = sharedPref.getBoolean(FULLAD_ON_KEY, false);
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
		
		return _configAdData;
	}	
	
	/**
	 * 设置全屏广告是否在启动的时候打开,默认关闭。
	 * @param cxt
	 * @param isOn
	 */
	public static final void setFullAdOn(final Context cxt, boolean isOn) {
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean(FULLAD_ON_KEY, isOn);
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
	}		
}
