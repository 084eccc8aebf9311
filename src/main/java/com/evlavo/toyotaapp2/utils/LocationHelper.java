/*
 * Turns the device's last known location into a one-line street address for a listener. The public
 * requestAddressUpdate first confirms ACCESS_FINE_LOCATION through PermissionsHelper; on grant,
 * the private overload reads the fused provider's last location, reverse-geocodes it on a new
 * background thread and posts the result back to the main looper. Each failure along the way
 * (denied permission, no last location, geocoder error or no match) reports null.
 */
package com.evlavo.toyotaapp2.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;

/**
 * This class helps you get your location from the phone
 */
public class LocationHelper
{
	private final Context context;
	
	public LocationHelper(Context context)
	{
		this.context = context;
	}
	
	/**
	 * The lint check is suppressed because, within this class, this overload is only called from
	 * the public one after the permission is granted.
	 */
	@SuppressLint("MissingPermission")
	private void requestAddressUpdate(OnLocationAddressChangedListener listener)
	{
		FusedLocationProviderClient fusedLocationProviderClient =
				LocationServices.getFusedLocationProviderClient(context);
		
		fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
			Location lastLocation = task.isSuccessful() ? task.getResult() : null;
			if (lastLocation == null)
			{
				listener.onLocationChanged(null);
				return;
			}

			// Geocoder.getFromLocation blocks on I/O, so it runs on its own thread, asking for at
			// most 1 result.
			new Thread(() -> {
			Geocoder geocoder = new Geocoder(context);
			List<Address> addresses = null;
			try
			{
				addresses = geocoder.getFromLocation(
						lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			final List<Address> found = addresses;
			// Returns to the main thread before calling the listener; only the first line of the
			// first address is delivered.
			new Handler(Looper.getMainLooper()).post(() -> {
			if (found == null
			    || found.isEmpty())
			{
				listener.onLocationChanged(null);
				return;
			}

			listener.onLocationChanged(found.get(0).getAddressLine(0));
			});
			}).start();
		});
	}
	
	public void requestAddressUpdate(PermissionsHelper permissionsHelper,
	                                 OnLocationAddressChangedListener listener)
	{
		permissionsHelper.confirmPermissions((granted, deniedPermissionsList) ->
		                                     {
			                                     if (granted)
			                                     {
				                                     requestAddressUpdate(listener);
			                                     }
			                                     else
			                                     {
				                                     listener.onLocationChanged(null);
			                                     }
		                                     },
		                                     Manifest.permission.ACCESS_FINE_LOCATION);
	}
	
	/**
	 * True if either the GPS or the network provider is on; a provider whose check throws is
	 * logged and counted as off.
	 */
	public static boolean isLocationServiceEnabled(Context context)
	{
		LocationManager locationManager;
		
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		boolean network_enabled = false;
		try
		{gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);}
		catch (Exception ex) {ex.printStackTrace();}
		try
		{network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);}
		catch (Exception ex) {ex.printStackTrace();}
		
		return gps_enabled ||network_enabled;
	}
	
	public interface OnLocationAddressChangedListener
	{
		void onLocationChanged(@Nullable String address);
	}
}
