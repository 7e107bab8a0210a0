/*
 * Reports advertising as enabled when the cached limit-ad-tracking flag is off. Since the flag
 * defaults to false, this returns true before the init lookup completes.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.talneria.utils.ExtensionContext;

public class IsAdvertisingEnabledFunction extends BaseFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		FREObject result = null;
		try {
			result = FREObject.newObject(!((ExtensionContext) context).isLimitAdTrackingEnabled());
		} catch (FREWrongThreadException e) {}
		return result;
	}
}
