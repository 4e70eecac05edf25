/*
 * Stores the more-games response as a raw string in its own private SharedPreferences file.
 * getRecommendData parses it back into a RecommendDataVo with Gson on every call.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teltetec.sdk.vo.RecommendDataVo;

/**
 * 更多游戏数据的工具类型。
 */
public class MoreGameDataCacheUtil {
	
	private static final String PERSISTENSE_DB = "persistense_moregamedatacache_db";
	private static final String RECOMMEND_DATA_KEY = "recommend_data_key";
	
	/**
	 * 保存更多游戏的信息数据。
	 */
	public static final void saveMoreGameData(Context cxt , String _result) {
		// A null result is ignored, and the previous response is kept.
		if (_result == null) {
			return;
		}
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString(RECOMMEND_DATA_KEY, _result);
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
	}
	
	/**
	 * 获取更多游戏的信息。
	 */
	public static final RecommendDataVo getRecommendData(final Context cxt) {
		RecommendDataVo _recommendDataVo = null;
		
		try {
			SharedPreferences sharedPref = cxt.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			String recommendDataStr = sharedPref.getString(RECOMMEND_DATA_KEY, null);
			
			Gson gson = new Gson();  
			// Gson returns null for a null string, so with no saved data the result is null.
			// Malformed JSON throws and is caught below, which also gives null.
			_recommendDataVo = gson.fromJson(recommendDataStr, RecommendDataVo.class);
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}		
		
		return _recommendDataVo;
		
	}
	
}
