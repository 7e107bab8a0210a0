/*
 * Returns the fixed platform prefix "go" to ActionScript, or null if creating the string object
 * fails with a wrong-thread error.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetPlatformPrefixFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		FREObject result = null;
		try {
			result = FREObject.newObject("go");
		} catch (FREWrongThreadException e) {
		}
		return result;
	}
}
