/*
 * Answers every call with its configured name plus the suffix _NOT_IMPLEMENTED, so a name of
 * getFoo yields getFoo_NOT_IMPLEMENTED. Like the other functions, it returns null on a
 * wrong-thread error.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class NotImplementedFunction extends BaseFunction {

	private String name;

	public NotImplementedFunction(String name) {
		this.name = name;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		FREObject result = null;
		try {
			result = FREObject.newObject(this.name + "_NOT_IMPLEMENTED");
		} catch (FREWrongThreadException e) {
		}
		return result;
	}
}
