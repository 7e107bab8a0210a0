package com.talneria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	private final Extension extension = new Extension();
	private Activity activity;
	private FREContext context;

	@Before
	public void createContext() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		extension.initialize();
		context = extension.createContext("com.talneria.utils");
		context.setActivity(activity);
	}

	private FREObject call(String name) {
		return context.getFunctions().get("slotamericautils_" + name).call(context, new FREObject[0]);
	}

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
	public void logWritesADebugLineUnderTheTag() {
		Extension.log("context created");
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("slotamericautils").get(0);
		assertEquals(Log.DEBUG, item.type);
		assertEquals("context created", item.msg);
	}
}
