/*
 * Persists a single GameInfoItemVo as a Gson JSON string under one key in a private
 * SharedPreferences file, reads it back, and can wipe that file. A save replaces whatever was
 * stored before. A read returns null when nothing is stored or when anything fails. All three
 * methods catch Throwable and only log it, so callers never see an exception.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.teltetec.sdk.vo.GameInfoItemVo;

/**
 * 广告缓存
 *
 */
public class PrepareNextAdCache {


	private static final String DATA_KEY = "PrepareNextAd_key";
	private static final String PERSISTENSE_DB = "persistense_PrepareNextAd_db";//数据保存的文件名

	/**
	 * 保存备用广告
	 */
	static public void savePrepareNextAd(Context context, GameInfoItemVo nextAdVo){
		// A null argument is ignored and any earlier saved ad stays in place; call
		// clearPrepareNextAd to remove it.
		if(nextAdVo == null){
			return ;
		}

		try {
			Gson gl = new Gson();
			String gsonStr = gl.toJson(nextAdVo);
			SharedPreferences sp = context.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString(DATA_KEY, gsonStr);
			// commit writes synchronously, so a getPrepareNextAd right after this call sees the
			// new value.
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
	}
	
	/*
	 * 取备用广告
	 */
	static public GameInfoItemVo getPrepareNextAd(Context context){
		GameInfoItemVo nextAdVo = null;
		try {
			SharedPreferences sp = context.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			String gsonStr = sp.getString(DATA_KEY, null);
			// A missing key gives null here and skips Gson, so the method returns null.
			if(gsonStr != null){
				Gson gl = new Gson();
				nextAdVo = gl.fromJson(gsonStr, GameInfoItemVo.class);
			}
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
		return nextAdVo;
	}
	
	/*
	 * 清除备用广告
	 */
	static public void clearPrepareNextAd(Context context){
		try {
			SharedPreferences sp = context.getSharedPreferences(PERSISTENSE_DB, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			// clear empties the whole preferences file, and DATA_KEY is the only key this class
			// writes there.
			editor.clear();
			editor.commit();
		} catch (Throwable e) {
			LogUtil.e(e.toString());
		}
	}
}
