/*
 * Runnable that downloads one ad image through HttpsHandler, stores it with
 * ImageCacheUtil.saveCacheToSD and reports the outcome to the listener. The listener callbacks run
 * on whichever thread runs the task.
 */
package com.teltetec.sdk.util;

import android.app.Activity;

import com.teltetec.sdk.http.HttpsHandler;
import com.teltetec.sdk.vo.GameInfoItemVo;

public class LoadingAdImageTask implements Runnable {
	
	private GameInfoItemVo mGameInfoItemVo;
	private LoadingAdImageTaskListener mLoadingAdImageTaskListener;
	/**
	 * Passed to the cache only as a Context.
	 */
	private Activity mActivity;

	public LoadingAdImageTask(final Activity activity , final GameInfoItemVo gameInfoItemVo
			, final LoadingAdImageTaskListener loadingAdImageTaskListener) {
		this.mActivity = activity;
		this.mGameInfoItemVo = gameInfoItemVo;
		this.mLoadingAdImageTaskListener = loadingAdImageTaskListener;
	}
	
	@Override
	public void run() {

        if (mGameInfoItemVo != null && mGameInfoItemVo.getImgUrl() != null) {
        	String imgUrl = mGameInfoItemVo.getImgUrl();
        	HttpsHandler mHttpsHandler = HttpsHandler.getInstance();
        	
        	try {
                LogUtil.i("Get Img:" + imgUrl);
                byte[] imgData = mHttpsHandler.getDirectData(imgUrl, null);
                // loadComplete still follows when getDirectData returns null. Only a thrown
                // exception, a missing VO or a missing URL leads to loadFailed.
                if (imgData != null
                		&& imgUrl != null) {
                	// 缓存该图片数据
                	ImageCacheUtil.saveCacheToSD(mActivity, imgUrl, imgData);
                }
                mLoadingAdImageTaskListener.loadComplete();
            } catch (Exception e){
            	LogUtil.e(e.getMessage());
            	mLoadingAdImageTaskListener.loadFailed();
            }
        	
		} else {
			mLoadingAdImageTaskListener.loadFailed();
		}
	}

}
