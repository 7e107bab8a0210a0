/*
 * Reads ANDROID_ID from secure settings through the application's content resolver and returns it
 * as a string. A wrong-thread failure when wrapping the value returns null.
 */
package com.talneria.utils.functions;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceIdFunction extends BaseFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		String deviceID = Settings.Secure.getString(context.getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		FREObject result = null;
		try {
			result = FREObject.newObject(deviceID);
		} catch (FREWrongThreadException e) {}
		return result;
	}
}
