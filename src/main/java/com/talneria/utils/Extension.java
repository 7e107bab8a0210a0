/*
 * Entry point for the AIR native extension: createContext builds a fresh ExtensionContext and
 * stores it in the shared static field, which dispose clears and later function calls overwrite.
 */
package com.talneria.utils;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {

	public static ExtensionContext context;
	
	private static String TAG = "slotamericautils";

	public static void log(String message) {
		Log.d(TAG, message);
	}
	
	@Override
	public FREContext createContext(String extensionId) {
		Extension.context = new ExtensionContext();
		return Extension.context;
	}

	@Override
	public void dispose() {
		Extension.context = null;
	}

	@Override
	public void initialize() {
	}
}
