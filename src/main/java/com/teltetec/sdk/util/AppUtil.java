/*
 * Answers questions about installed packages and the running app by querying PackageManager. Each
 * method absorbs the lookup failure: checkPackage turns a missing package into false, getAppIcon
 * returns null and getAppName returns an empty string, the last two after logging through LogUtil.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppUtil {

	/**
	 * 检查一个应用程序是否安装了
	 * @param packagename
	 * @return
	 */
	public static boolean checkPackage (Context context, String packagename) {

        // Null or empty names return false without asking PackageManager.
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            // Only the exception matters here; the returned ApplicationInfo is discarded.
            // GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept, so
            // those count as installed.
            context.getPackageManager().getApplicationInfo(packagename,
            		PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }	
	
	/**
	 * 取得当前应用的图标.
	 * @param context
	 * @return
	 */
	public static Drawable getAppIcon(Context context) {

		Drawable appIcon = null;
		
		try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            appIcon = appInfo.loadIcon(pm);
        }
        catch (Exception e) {
            LogUtil.e(e.getMessage());
        }		
		
		return appIcon;
	}
	
	/**
	 * 取得当前应用的名称.
	 * @param context
	 * @return
	 */
	public static CharSequence getAppName(Context context) {
		CharSequence appName = "";
		
		try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            appName = appInfo.loadLabel(pm);
        }
        catch (Exception e) {
            LogUtil.e(e.getMessage());
        }				
		
		return appName;
	}	
}
