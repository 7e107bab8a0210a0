/*
 * Holds per-context state for the extension and tells the AIR runtime which native functions
 * exist. getFunctions maps each ActionScript-side name to a new function object. The init lookup
 * writes the advertising id and limit-ad-tracking flag through the setters, and the getter
 * functions read them back. Each setter also sends a LOGGING status event to ActionScript before
 * it stores the value.
 */
package com.talneria.utils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.talneria.utils.functions.DisableIdleTimerFunction;
import com.talneria.utils.functions.EnableIdleTimerFunction;
import com.talneria.utils.functions.GetAdvertisingIdFunction;
import com.talneria.utils.functions.GetDeviceFunction;
import com.talneria.utils.functions.GetDeviceIdFunction;
import com.talneria.utils.functions.GetDeviceIdTypeFunction;
import com.talneria.utils.functions.GetPlatformPrefixFunction;
import com.talneria.utils.functions.InitFunction;
import com.talneria.utils.functions.IsAdvertisingEnabledFunction;
import com.talneria.utils.functions.IsTestEnvironmentFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {

	/**
	 * Null until a finished init lookup calls setAdvertisingId.
	 */
	private String advertisingId;
	/**
	 * Defaults to false until set, so advertising reads as enabled before any lookup completes.
	 */
	private boolean limitAdTrackingEnabled;
	
	
	@Override
	public void dispose() {
		// Clears the shared static reference, as Extension.dispose does.
		Extension.context = null;

	}

	public String getAdvertisingId() {
		return advertisingId;
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() {
		// Keys must match the names ActionScript calls. Each call to this method builds a new map
		// and new function objects.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("slotamericautils_init", new InitFunction());
		functionMap.put("slotamericautils_getDevice", new GetDeviceFunction());
		functionMap.put("slotamericautils_getDeviceId", new GetDeviceIdFunction());
		functionMap.put("slotamericautils_getPlatformPrefix", new GetPlatformPrefixFunction());
		functionMap.put("slotamericautils_getDeviceIdType", new GetDeviceIdTypeFunction());
		functionMap.put("slotamericautils_isTestEnvironment", new IsTestEnvironmentFunction());
		functionMap.put("slotamericautils_disableIdleTimer", new DisableIdleTimerFunction());
		functionMap.put("slotamericautils_enableIdleTimer", new EnableIdleTimerFunction());
		
		functionMap.put("slotamericautils_getAdvertisingId", new GetAdvertisingIdFunction());
		functionMap.put("slotamericautils_isAdvertisingEnabled", new IsAdvertisingEnabledFunction());
		
		return functionMap;
	}

	public boolean isLimitAdTrackingEnabled() {
		return limitAdTrackingEnabled;
	}

	public void setAdvertisingId(String advertisingId) {
		// The event is queued asynchronously, so ActionScript receives it after this method
		// returns.
		this.dispatchStatusEventAsync("LOGGING", "ADVERTISING_ID: " + advertisingId);
		this.advertisingId = advertisingId;
	}

	public void setLimitAdTrackingEnabled(boolean limitAdTrackingEnabled) {
		// Logged before the field changes, just like the advertising id.
		this.dispatchStatusEventAsync("LOGGING", "LIMITED_AD_TRACKING: " + limitAdTrackingEnabled);
		this.limitAdTrackingEnabled = limitAdTrackingEnabled;
	}
	
	
}
