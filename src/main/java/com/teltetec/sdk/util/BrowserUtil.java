/*
 * Reports whether the stock Android browser package is present by asking PackageManager for its
 * ApplicationInfo and treating NameNotFoundException as absent.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 浏览器工具类型
 */
public class BrowserUtil {
	
	/**
	 * 默认的浏览器应用:Android内置浏览器
	 */
	public static final String DEFAULT_BROWSER = "com.android.browser";
	public static final String DEFAULT_BROWSER_ACTIVITY = "com.android.browser.BrowserActivity";
	
	/**
	 * 当前默认的浏览器是否在Android手机上安装
	 * @return 是否存在
	 */
	public static boolean isDefaultBrowserOn(Context context) {
        try {
        	// GET_UNINSTALLED_PACKAGES also matches a browser that was removed with its data kept,
        	// so that case returns true.
        	context.getPackageManager().getApplicationInfo(DEFAULT_BROWSER, 
        			PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }	
}
