/*
 * Stores a JSON string exactly as given, without parsing it, and on read parses it into a
 * RecommendDataVo with Gson. Read and write errors are logged and swallowed, so malformed stored
 * text comes back as null rather than an exception.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.teltetec.sdk.vo.RecommendDataVo;

/**
 * 推荐数据存取
 *
 */
public class RecommendDataCacheUtil {
	
	private static final String RECOMMEND_DATA_KEY = "recommend_data_key";
	private static final String PERSISTENSE_DB = "persistense_recommenddatacache_db";//数据保存的文件名
	
	public static final void saveRecommendData(Context context, String jsonData){
		// A null string is ignored, so a previously stored value is kept.
		if(jsonData == null){
			return ;
		}
		try {
			SharedPreferences sp = context.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString(RECOMMEND_DATA_KEY, jsonData);
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
	}
	
	public static final RecommendDataVo getRecommendData(Context context){
		RecommendDataVo recommendVo = null;
		try {
			SharedPreferences sp = context.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			// No null check follows: when nothing was saved, Gson's fromJson receives null and
			// returns null.
			String jsonData = sp.getString(RECOMMEND_DATA_KEY, null);
			Gson gl = new Gson();
			recommendVo = gl.fromJson(jsonData, RecommendDataVo.class);
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
		return recommendVo;
	}
}
