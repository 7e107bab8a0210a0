/*
 * Shared base for the native functions: call records the invoking context in the static
 * Extension.context, and the helpers turn FREObject arguments into Java values, printing failures
 * instead of throwing them.
 */
package com.talneria.utils.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.talneria.utils.Extension;
import com.talneria.utils.ExtensionContext;

import java.util.ArrayList;
import java.util.List;

public class BaseFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Subclasses call super.call first, so the static field points to the context of the
		// latest call.
		Extension.context = (ExtensionContext) context;
		return null;
	}

	protected Boolean getBooleanFromFREObject(FREObject object) {
		// A failed conversion yields false, not null.
		Boolean result = false;
		try {
			 result = object.getAsBool();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	protected List<String> getListOfStringFromFREArray(FREArray array) {
		
		List<String> result = new ArrayList<String>();
		
		try {
			for (int i = 0; i < array.getLength(); i++) {
				try {
					String item = getStringFromFREObject(array.getObjectAt(i));
					result.add(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If the array itself cannot be read, the whole result is null. An element that cannot
			// be fetched is skipped, and one that cannot be read as a string is added as null.
			result = null;
		}
		
		return result;
	}
	
	protected String getStringFromFREObject(FREObject object) {
		String result = null;
		try {
			result = object.getAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
