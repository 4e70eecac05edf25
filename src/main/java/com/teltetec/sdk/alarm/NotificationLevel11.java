/*
 * Posts one auto-cancelling notification with the app name as its title and msg as its text;
 * tapping it opens LoadingActivity. A null msg posts nothing. It builds the notification with the
 * builder's getNotification() call and otherwise mirrors NotifierMessageManager, including the id,
 * so a post from either class replaces the other's.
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

public class NotificationLevel11 {
	/**
	 * With a fixed id, each new post replaces the notification already showing instead of adding
	 * another.
	 */
	private static final int NOTIFICATION_ID = 999;
	
	public static void showNotification(final Context context, final String msg) {
		if (msg != null) {
			// Stays 0 if the lookup fails, and 0 skips both the small and large icon.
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
					
	            // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this request code and
	            // updates it instead of creating a second one.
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
					
				Notification notification = noti.getNotification(); 
				// Removes the notification once the user taps it.
				notification.flags |= Notification.FLAG_AUTO_CANCEL; 
				mNotificationManager.notify(NOTIFICATION_ID, notification); 
					
			} catch (Exception e) { 
				// Any failure while building or posting is logged, and no notification appears.
				LogUtil.i(e.getMessage()); 
			} 
		}
	}
}
