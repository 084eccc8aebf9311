package com.evlavo.toyotaapp2.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.services.MediaDownloaderService;

import insurance.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class IntentHelper
{
	public static String PARKING = "parking";
	public static String GAS_STAION = "gas";
	
	/*
	 * singleton
	 */
	private static final IntentHelper instance = new IntentHelper();
	
	private IntentHelper()
	{
	}
	
	public static IntentHelper instance()
	{
		return instance;
	}
	
	public void dialTo(Context activity, @Nullable String phone)
	{
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// A null phone becomes an empty number, so the dialer opens with no digits filled in.
		intent.setData(Uri.parse("tel:" + ((phone == null) ? "" : phone)));
		activity.startActivity(intent);
	}
	
	public void dialToyota(Context activity)
	{
		dialTo(activity, activity.getString(R.string.contact_phone_number));
	}

	public void openSafety(Context context)
	{
		String deviceid = ToyotaApp.self()
				.getDeviceIdForSafety();
		String platformid = ToyotaApp.self()
				.getPlatformID();

		// Nothing is launched unless both the platform id and the safety device id are non-empty;
		// they are then passed to the insurance MainActivity as the "username" and "password"
		// extras.
		if (platformid == null || platformid.length() == 0 || deviceid == null || deviceid.length() == 0)
		{
			return;
		}
		else
		{
			Intent safeworkz = new Intent(context, MainActivity.class);
			safeworkz.putExtra("username", platformid);
			safeworkz.putExtra("password", deviceid);

			context.startActivity(safeworkz);
		}
	}

	public void openPdfOnWeb(Context context, String filename)
	{
		if (filename != null && !filename.isEmpty())
		{
			if (!filename.startsWith("http://") && !filename.startsWith("https://"))
				filename = "http://" + filename;
			// Tries an app registered for application/pdf first; if starting it throws (for
			// instance when no PDF app is installed), retries as a plain VIEW of the URL, and only
			// if that also throws shows a dialog.
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(filename), "application/pdf");
				context.startActivity(intent);
			}
			catch (Exception e)
			{
				try
				{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(filename));
					context.startActivity(browserIntent);
				}
				catch (Exception e1)
				{
					ToyotaDialog.Builder dlg = new ToyotaDialog.Builder(context);
					dlg.setTitle(R.string.cant_show_pdf_dialog_text)
					.setPositiveButton(R.string.ok,null)
					.show();
				}
			}
		}
	}
	
	public void openWeb(Context context, String url)
	{
		if (url != null && !url.isEmpty())
		{
			
			if (!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(browserIntent);
		}
	}
	
	public void navigateTo(Context context, String address)
	{
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
		                           Uri.parse("geo:0,0?q=" + address));
		// Wrapping the intent in a chooser makes the user pick the map or navigation app instead
		// of going straight to a default.
		Intent chooser = Intent.createChooser(intent, "כיצד לנווט");
		context.startActivity(chooser);
	}
	
	public void navigateTo(Context context, double lat, double lng)
	{
		// The coordinates go into the q parameter as "lat,lng", so the map app searches for that
		// point, with 0,0 only as the nominal centre.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
		                           Uri.parse("geo:0,0?q=" + lat + "," + lng));
		Intent chooser = Intent.createChooser(intent, "כיצד לנווט");
		context.startActivity(chooser);
	}
	
	public void navigateTo(Context context, LatLng latLng)
	{
		this.navigateTo(context, latLng.latitude, latLng.longitude);
	}
	
	public void startMessagesMediaDownloader(Context context)
	{
		Intent intent = new Intent(context, MediaDownloaderService.class);
		intent.setAction("download_message_media");
		context.startService(intent);
	}
	
	public void mailTo(Context context, String... emails)
	{
		// A null array or any null address returns silently without starting anything.
		if (emails == null) return;
		for (String email : emails)
		{
			if (email == null) return;
		}

		// The mailto URI carries no address; recipients travel in EXTRA_EMAIL, and ACTION_SENDTO
		// with a mailto URI limits the choice to e-mail handlers.
		final Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "", null));
		mailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
		
		Intent chooser = Intent.createChooser(mailIntent,
		                                      context.getString(R.string.send_via));
		context.startActivity(chooser);
	}
	
	/**
	 * Builds but does not start the intent. It queries the apps that accept a multi-attachment
	 * text/plain send and keeps only those whose package name contains ".email" or "android.gm",
	 * each as an explicit intent.
	 */
	public Intent fullMailIntent(Context context, String to, String cc,
	                             String subject, String body,
	                             ArrayList<Uri> attachments)
	{
		final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("text/plain");
		
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
		emailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[] { cc });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
		
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, 0);
		if (resInfo.size() > 0)
		{
			// Keep only the e-mail apps, each as an explicit intent
			List<Intent> intentList = new ArrayList<>();
			for (int i = 0; i < resInfo.size(); i++)
			{
				// Extract the current resolveInfo
				ResolveInfo ri = resInfo.get(i);
				String packageName = ri.activityInfo.packageName;
				Debug.log("packageName = " + packageName);
				
				if (packageName.contains(".email") || packageName.contains("android.gm"))
				{
					// Cloning gives each app its own copy, so setComponent does not alter the
					// shared base intent.
					Intent intent = (Intent) emailIntent.clone();
					ComponentName cmp = new ComponentName(packageName, ri.activityInfo.name);
					intent.setComponent(cmp);
					intentList.add(intent);
				}
			}
			
			// With no match, the fallback is a chooser over every handler. Otherwise the last
			// explicit intent becomes the chooser target and the rest go in EXTRA_INITIAL_INTENTS:
			// three matching apps give one primary plus two extras, each listed once.
			if (intentList.isEmpty())
				return Intent.createChooser(emailIntent, context.getString(R.string.send_via));
			
			// cut last intent and use it for creating the chooser
			Intent primary = intentList.remove(intentList.size() - 1);
			
			// send intent excluding the lastone
			return Intent.createChooser(primary, context.getString(R.string.send_via))
			             .putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
		}
		else
		{
			return Intent.createChooser(emailIntent, context.getString(R.string.send_via));
		}
	}
	
}
