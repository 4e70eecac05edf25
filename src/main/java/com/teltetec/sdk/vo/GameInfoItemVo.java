package com.teltetec.sdk.vo;

/**
 * One promoted game of the ad config: its name, package, ad image and store links, and the weight
 * that sets how often it is picked.
 */
public class GameInfoItemVo {
	
	private String appName;
	private String packageName;
	private String imgUrl;
	private String googlePlayUrl;
	private String noGooglePlayUrl;
	private int weight;
	
	public String getAppName() {
		return appName;
	}
	public String getPackageName() {
		return packageName;
	}
	/**
	 * SplashAdDialog uses this as the cached file's name and matches each loaded image against it.
	 */
	public String getImgUrl() {
		return imgUrl;
	}
	public String getGooglePlayUrl() {
		return googlePlayUrl;
	}
	public String getNoGooglePlayUrl() {
		return noGooglePlayUrl;
	}
	public int getWeight() {
		return weight;
	}
	
}
