package com.talneria.utils.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceFunction extends BaseFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		// Only the model name is returned, without the manufacturer or OS version.
		String deviceInfo = Build.MODEL;
		FREObject result = null;
		try {
			result = FREObject.newObject(deviceInfo);
		} catch (FREWrongThreadException e) {}
		return result;
	}
}
