/*
 * Always reports false for the test-environment query, and returns null only if the boolean object
 * cannot be created on the calling thread.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsTestEnvironmentFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		FREObject isTestEnv = null;
		try {
			isTestEnv = FREObject.newObject(false);
		} catch (FREWrongThreadException e) {
		}
		return isTestEnv;
	}
}
