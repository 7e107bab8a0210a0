/*
 * Returns the advertising id cached on the context by the init lookup, so no id is there until
 * that background lookup finishes. A wrong-thread failure yields null.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.talneria.utils.ExtensionContext;

public class GetAdvertisingIdFunction extends BaseFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		FREObject result = null;
		try {
			result = FREObject.newObject(((ExtensionContext) context).getAdvertisingId());
		} catch (FREWrongThreadException e) {}
		return result;
	}
}
