/*
 * Holds an online configuration: a more-apps URL, a package name, the splash, exit and full-ad
 * switches, the splash time, and two raw string fields. The ad switches start off and the splash
 * time starts at 4000. The URL, the package name and both strings stay null until set. The setters
 * store values as given, with no checks.
 */
package com.teltetec.sdk.vo;

public class OnlineConfigVo {
	private String moreAppUrl;
	private String packageName;
	private boolean splashOn		= false;
	private long splashTime			= 4000;
	private boolean exitadOn 		= false;
	private boolean fullAdOn 		= false;

	/**
	 * Kept as strings; nothing here parses them.
	 */
	private String gp_state;
	private String push_time;

	
	public String getMoreAppUrl() {
		return moreAppUrl;
	}
	public void setMoreAppUrl(String moreAppUrl) {
		this.moreAppUrl = moreAppUrl;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public boolean isSplashOn() {
		return splashOn;
	}
	public void setSplashOn(boolean splashOn) {
		this.splashOn = splashOn;
	}
	public long getSplashTime() {
		return splashTime;
	}
	public void setSplashTime(long splashTime) {
		this.splashTime = splashTime;
	}
	public boolean isExitadOn() {
		return exitadOn;
	}
	public void setExitadOn(boolean exitadOn) {
		this.exitadOn = exitadOn;
	}
	public boolean isFullAdOn() {
		return fullAdOn;
	}
	public void setFullAdOn(boolean fullAdOn) {
		this.fullAdOn = fullAdOn;
	}

	public String getGp_state() {
		return gp_state;
	}
	public void setGp_state(String gp_state) {
		this.gp_state = gp_state;
	}
	public String getPush_time() {
		return push_time;
	}
	public void setPush_time(String push_time) {
		this.push_time = push_time;
	}
}
