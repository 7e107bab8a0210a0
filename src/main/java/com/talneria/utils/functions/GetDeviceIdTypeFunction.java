/*
 * Always answers with the fixed string "Android" as the device id type, or null if the object
 * cannot be created on the calling thread.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceIdTypeFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		FREObject result = null;
		try {
			result = FREObject.newObject("Android");
		} catch (FREWrongThreadException e) {
		}
		return result;
	}
}
