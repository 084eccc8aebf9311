/*
 * Builds and posts push notifications on the "push_id" channel. The constructor prepares a 128×128
 * copy of the launcher icon, fetches the NotificationManager and, on Android O and later,
 * registers the channel. Callers get a preconfigured builder from getPushNotification, may adjust
 * it, then pass it to notify with an id.
 */
package com.evlavo.toyotaapp2.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.evlavo.toyotaapp2.R;

public class NotificationHelper
{
	private Context mContext;
	private final String mNotificationChannel = "push_id";
	private Bitmap mNotificationScaledIcon;
	private NotificationManager mNotificationManager;
	
	public NotificationHelper(Context context)
	{
		this.mContext = context;
		//Set scaled notification Bitmap
		int width = 128;
		int height = 128;
		mNotificationScaledIcon =
				Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
				                                                       R.drawable.ic_launcher),
				                          width, height, false);
		mNotificationManager =
				(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// In Android O and above we need to create Notification Channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			createChannel();
	}
	
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createChannel()
	{
		int importance = NotificationManager.IMPORTANCE_DEFAULT;
		NotificationChannel mChannel;
		// Channel settings take effect only when the channel is first created; creating an
		// existing "push_id" channel again leaves its lights, vibration and importance unchanged
		// on that device.
		mChannel = new NotificationChannel(mNotificationChannel,
		                                   "Evlavo Push Channel", importance);
		
		//Set notification channel
		mChannel.enableLights(true);
		mChannel.setLightColor(Color.RED);
		mChannel.enableVibration(true);
		// Values alternate off and on durations in milliseconds, starting with a 100 ms wait.
		mChannel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
		
		mNotificationManager.createNotificationChannel(mChannel);
	}
	
	//Construct notification
	public NotificationCompat.Builder getPushNotification(String title, String message)
	{
		
		NotificationCompat.Builder b =
				new NotificationCompat.Builder(mContext, mNotificationChannel);
		
		// The message is set only as the expanded big-text body, with no separate content text;
		// auto-cancel removes the notification when it is tapped.
		b.setSmallIcon(R.drawable.ic_launcher)
		 .setLargeIcon(mNotificationScaledIcon)
		 .setTicker(mContext.getString(R.string.app_name))
		 .setContentTitle(title)
		 .setWhen(System.currentTimeMillis())
		 .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
		 .setAutoCancel(true);
		return b;
	}
	
	//Send notification to the system
	public void notify(int id, NotificationCompat.Builder n)
	{
		// Posting again with the same id replaces the earlier notification.
		getManager().notify(id, n.build());
	}
	
	private NotificationManager getManager()
	{
		if (mNotificationManager == null)
			mNotificationManager =
					(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		return mNotificationManager;
	}
}
