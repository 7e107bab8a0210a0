/*
 * Starts a background lookup of the Google Play advertising id and stores the result on the
 * extension context. call returns null at once. The worker thread later hands the info to
 * finished, which posts the setters to the UI thread. Play services and I/O errors are only
 * printed, so earlier values stay in place.
 */
package com.talneria.utils.functions;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.talneria.utils.ExtensionContext;

import java.io.IOException;

public class InitFunction extends BaseFunction {

	private ExtensionContext context;

	private void finished(Activity activity, final AdvertisingIdClient.Info adInfo) {
		// Read when the lookup ends, so the results go to the context of the latest call.
		final ExtensionContext context = this.context;
		// A null info leaves the stored id and flag unchanged.
		if(adInfo != null) {
			// Hands the values to the UI thread, so the worker thread only performs the lookup.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					context.setAdvertisingId(adInfo.getId());
					context.setLimitAdTrackingEnabled(adInfo.isLimitAdTrackingEnabled());
				}
			});
		}
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Does not call super.call, so Extension.context is not updated here.
		this.context = (ExtensionContext) context;
		final Activity activity = context.getActivity();
		final Context applicationContext = activity.getApplicationContext();

		// The advertising id lookup blocks, so it runs off the calling thread
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					finished(activity, AdvertisingIdClient.getAdvertisingIdInfo(applicationContext));
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				}
			}
		});

		thread.start();
		return null;
	}
	
}
