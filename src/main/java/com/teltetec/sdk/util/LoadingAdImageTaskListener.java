package com.teltetec.sdk.util;

/**
 * LoadingAd图片下载结果监听
 */
public interface LoadingAdImageTaskListener {
	
	/**
	 * 图片数据下载完成
	 */
	public void loadComplete();
	
	/**
	 * 图片数据下载失败
	 */
	public void loadFailed();
}
