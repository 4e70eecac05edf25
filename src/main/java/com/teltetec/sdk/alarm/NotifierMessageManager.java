/*
 * Posts one notification that clears itself when tapped, with the app name as its title and msg as
 * its text; tapping it opens LoadingActivity. Nothing happens for a null msg. The launcher icon is
 * looked up first and is used for both icons only when found. The notification is built with
 * build() and otherwise matches NotificationLevel11, id included, so posts from the two classes
 * replace each other.
 */
package com.teltetec.sdk.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teltetec.jewelslegend.LoadingActivity;
import com.teltetec.sdk.util.AppUtil;
import com.teltetec.sdk.util.LogUtil;

public class NotifierMessageManager {
	/**
	 * Reusing this single id means a newer message replaces the one on screen rather than
	 * stacking.
	 */
	private static final int NOTIFICATION_ID = 999;
	
	public static void showNotification(final Context context, final String msg) {
		if (msg != null) {
			// If the icon lookup throws, this stays 0 and the notification is built without icons.
			int ic_launcher = 0;
			try {
				PackageManager pm = context.getPackageManager(); 
				ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0); 
		        ic_launcher = info.icon; 
			} 
	        catch(Exception e) { 
	        	LogUtil.e(e.getMessage());
	        }
	        
			try { 
				NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
				Intent contentIntent = new Intent(context, LoadingActivity.class); 
				String appName = AppUtil.getAppName(context).toString();
					
	            // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and updates it
	            // on each call.
	            PendingIntent mContentPendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
					
	            Notification.Builder noti = new Notification.Builder(context); 
	        	noti.setContentTitle(appName); 
	        	noti.setContentText(msg); 
	        	if (ic_launcher != 0) {
	        		noti.setSmallIcon(ic_launcher); 
	        		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), ic_launcher);
	        		noti.setLargeIcon(bmp); 
	        	} 
	        	noti.setContentIntent(mContentPendingIntent); 
	                
	        	// Where NotificationLevel11 calls getNotification(), this class calls build();
	        	// both return the Notification that is then posted.
	        	Notification notification = noti.build(); 
	        	// Makes a tap on the notification dismiss it as well as open the activity.
	        	notification.flags |= Notification.FLAG_AUTO_CANCEL; 
	        	mNotificationManager.notify(NOTIFICATION_ID, notification); 
					
			} catch (Exception e) { 
				// Errors are logged, and the message is then dropped without a notification.
				LogUtil.i(e.getMessage()); 
			} 
		}
	}
}
