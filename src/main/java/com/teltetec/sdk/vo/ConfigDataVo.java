/*
 * Holds the ad switches, the splash time and a game-info array. Splash, exit and full ads start
 * off, the splash time is 4000, and the array is null until it is set.
 */
package com.teltetec.sdk.vo;

public class ConfigDataVo {
	
	private boolean splashOn = false;
	private long splashTime = 4000;
	private boolean exitadOn = false;
	private boolean fullAdOn = false;
	private GameInfoItemVo[] gameInfoItemVoList = null;
	
	public boolean isSplashOn() {
		return splashOn;
	}
	public void setSplashOn(boolean splashOn) {
		this.splashOn = splashOn;
	}
	public boolean isExitadOn() {
		return exitadOn;
	}
	public void setExitadOn(boolean exitadOn) {
		this.exitadOn = exitadOn;
	}
	/**
	 * Returns the stored array itself, which may be null.
	 */
	public GameInfoItemVo[] getGameInfoItemVoList() {
		return gameInfoItemVoList;
	}
	public void setGameInfoItemVoList(GameInfoItemVo[] gameInfoItemVoList) {
		this.gameInfoItemVoList = gameInfoItemVoList;
	}
	public long getSplashTime() {
		return splashTime;
	}
	public void setSplashTime(long splashTime) {
		this.splashTime = splashTime;
	}
	public boolean isFullAdOn() {
		return fullAdOn;
	}
	public void setFullAdOn(boolean fullAdOn) {
		this.fullAdOn = fullAdOn;
	}
	
}
