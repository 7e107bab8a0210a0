/*
 * Returns the device model string from Build.MODEL to ActionScript. If the object cannot be
 * created on this thread, the caller gets null.
 */
package com.talneria.utils.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceFunction extends BaseFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		FREObject result = null;
		try {
			result = FREObject.newObject(Build.MODEL);
		} catch (FREWrongThreadException e) {}
		return result;
	}
}
