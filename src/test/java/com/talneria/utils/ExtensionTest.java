/*
 * Runs the extension's context under Robolectric with a real activity and checks it end to end:
 * the exported function names, the device facts it reports, the keep-screen-on flag and the
 * advertising-id lookup that init starts. The advertising-id tests set values in
 * ShadowAdvertisingIdClient's preferences, call init, then poll with ExampleHost.awaitStatusEvents
 * until the status events arrive. Functions are reached only through getFunctions(), as the AIR
 * host would reach them.
 */
package com.talneria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.ShadowAdvertisingIdClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	/**
	 * JUnit builds a new test instance for each test method, so every test starts with an
	 * Extension that has not been used.
	 */
	private final Extension extension = new Extension();
	private Activity activity;
	private FREContext context;

	/**
	 * The steps run in this order because getDeviceId and the idle-timer functions need the
	 * activity, and setActivity needs a context to exist first.
	 */
	@Before
	public void createContext() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		extension.initialize();
		context = extension.createContext("com.talneria.utils");
		context.setActivity(activity);
	}

	/**
	 * Adds the common prefix to the name; an unknown name gives a null function and so a
	 * NullPointerException.
	 */
	private FREObject call(String name) {
		return context.getFunctions().get("slotamericautils_" + name).call(context, new FREObject[0]);
	}

	/**
	 * Extension.context must follow the most recently created context and be cleared when that
	 * context or the whole extension is disposed.
	 */
	@Test
	public void eachCreatedContextIsKeptUntilDisposed() {
		assertSame(context, Extension.context);
		FREContext next = extension.createContext("com.talneria.utils");
		assertNotSame(context, next);
		assertSame(next, Extension.context);
		next.dispose();
		assertNull(Extension.context);
		extension.createContext("com.talneria.utils");
		extension.dispose();
		assertNull(Extension.context);
	}

	@Test
	public void mapsEveryFunctionUnderThePrefix() {
		assertEquals(new HashSet<String>(Arrays.asList("slotamericautils_init", "slotamericautils_getDevice",
				"slotamericautils_getDeviceId", "slotamericautils_getPlatformPrefix", "slotamericautils_getDeviceIdType",
				"slotamericautils_isTestEnvironment", "slotamericautils_disableIdleTimer", "slotamericautils_enableIdleTimer",
				"slotamericautils_getAdvertisingId", "slotamericautils_isAdvertisingEnabled")), context.getFunctions().keySet());
	}

	@Test
	public void describesTheDevice() {
		// The id is written into Robolectric's secure settings so getDeviceId has a known value to
		// return.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1e");
		assertEquals(Build.MODEL, call("getDevice").getAsString());
		assertEquals("4f2a9c1e", call("getDeviceId").getAsString());
		assertEquals("go", call("getPlatformPrefix").getAsString());
		assertEquals("Android", call("getDeviceIdType").getAsString());
		assertFalse(call("isTestEnvironment").getAsBool());
	}

	@Test
	public void idleTimerKeysSetAndClearKeepScreenOn() {
		call("disableIdleTimer");
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		call("enableIdleTimer");
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void initStoresTheLookedUpIdAndFlag() throws Exception {
		// Before init, the expected defaults are a null id with advertising enabled.
		assertNull(call("getAdvertisingId").getAsString());
		assertTrue(call("isAdvertisingEnabled").getAsBool());
		SharedPreferences store = activity.getSharedPreferences(ShadowAdvertisingIdClient.STORE, Context.MODE_PRIVATE);
		// With the limit flag stored as true, isAdvertisingEnabled must report the inverse, false,
		// after init.
		store.edit().putBoolean(ShadowAdvertisingIdClient.LIMIT_AD_TRACKING, true).commit();

		assertNull(call("init"));
		// init returns at once; the lookup finishes later, so the test waits for its two status
		// events.
		ExampleHost.awaitStatusEvents(context, 2);

		// The shadow creates the id and stores it on first lookup, so the expected id can only be
		// read back after init.
		String id = store.getString(ShadowAdvertisingIdClient.ID, null);
		assertNotNull(id);
		assertEquals(id, call("getAdvertisingId").getAsString());
		assertFalse(call("isAdvertisingEnabled").getAsBool());
		assertEquals(Arrays.asList("LOGGING ADVERTISING_ID: " + id, "LOGGING LIMITED_AD_TRACKING: true"), events(context));
	}

	/**
	 * Replaces the default shadow for a single test so that the lookup fails with an IOException.
	 */
	@Implements(AdvertisingIdClient.class)
	public static class UnavailableAdvertisingIdClient {
		@Implementation
		protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) throws IOException {
			throw new IOException("no Google Play services");
		}
	}

	@Test
	@Config(shadows = UnavailableAdvertisingIdClient.class)
	public void aFailedLookupKeepsTheStoredValues() throws Exception {
		call("init");
		// No event is expected here, so this waits the full five seconds to give the failed lookup
		// time to finish.
		ExampleHost.awaitStatusEvents(context, 1);
		assertTrue(context.getStatusEvents().isEmpty());
		assertNull(call("getAdvertisingId").getAsString());
		assertTrue(call("isAdvertisingEnabled").getAsBool());
	}

	@Test
	public void eachStatusEventIsSentBeforeItsValueIsStored() {
		final List<String> stored = new ArrayList<String>();
		// Records the getter values at each dispatch. For example, "null false" from
		// setAdvertisingId("7d1e") shows the event was sent while the id was still null.
		ExtensionContext recording = new ExtensionContext() {
			@Override
			public void dispatchStatusEventAsync(String code, String level) {
				stored.add(getAdvertisingId() + " " + isLimitAdTrackingEnabled());
				super.dispatchStatusEventAsync(code, level);
			}
		};
		recording.setAdvertisingId("7d1e");
		recording.setLimitAdTrackingEnabled(true);
		assertEquals(Arrays.asList("null false", "7d1e false"), stored);
		assertEquals(Arrays.asList("LOGGING ADVERTISING_ID: 7d1e", "LOGGING LIMITED_AD_TRACKING: true"), events(recording));
	}

	/**
	 * Joins each event's code and level with a space so whole lists can be compared.
	 */
	private static List<String> events(FREContext context) {
		List<String> events = new ArrayList<String>();
		for (String[] event : context.getStatusEvents()) {
			events.add(event[0] + " " + event[1]);
		}
		return events;
	}

	@Test
	public void logWritesADebugLineUnderTheTag() {
		Extension.log("context created");
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("slotamericautils").get(0);
		assertEquals(Log.DEBUG, item.type);
		assertEquals("context created", item.msg);
	}
}
