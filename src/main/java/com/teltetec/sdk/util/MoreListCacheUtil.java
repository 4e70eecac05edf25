/*
 * Keeps the latest more-list response as an unparsed string in a private SharedPreferences file.
 * saveRecommendData writes it, getMorelistCacheData reads it back, and callers do any parsing.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MoreListCacheUtil {
	
	private static final String PERSISTENSE_DB = "persistense_morelistdatacache_db";
	private static final String MORELIST_DATA_KEY = "morelist_data_key";
	
	/**
	 * 保存更多推荐的信息数据。
	 */
	public static final void saveRecommendData(Context cxt , String _result) {
		// A null result is ignored, so this method never clears the stored string.
		if (_result == null) {
			return;
		}
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString(MORELIST_DATA_KEY, _result);
			editor.commit();
		} catch (Exception e) {
			LogUtil.e(e.toString());
		}
	}
	
	/**
	 * 获取更多列表的Cache数据信息。
	 */
	public static final String getMorelistCacheData(final Context cxt) {
		String recommendDataStr = null;
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			// Returns null when nothing has been saved, and also when the read throws.
			recommendDataStr = sharedPref.getString(MORELIST_DATA_KEY, null);
		} catch (Exception e) {
			LogUtil.e(e.toString());
		}		
		
		return recommendDataStr;
	}	
	
}
