/*
 * Checks the shared BaseFunction readers, which fall back instead of throwing when an FREObject
 * holds the wrong type. It also checks that NotImplementedFunction returns its own name and that
 * calling a function records its context in Extension.context, except for InitFunction.
 */
package com.talneria.utils.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.talneria.utils.ExampleHost;
import com.talneria.utils.Extension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseFunctionTest {

	private final BaseFunction function = new BaseFunction();

	@Test
	public void readersFallBackWhenAValueCannotBeRead() throws Exception {
		assertTrue(function.getBooleanFromFREObject(FREObject.newObject(true)));
		// A string "true" is not read as a boolean, so the reader falls back to false. Likewise a
		// boolean read as a string gives null.
		assertFalse(function.getBooleanFromFREObject(FREObject.newObject("true")));
		assertEquals("coins", function.getStringFromFREObject(FREObject.newObject("coins")));
		assertNull(function.getStringFromFREObject(FREObject.newObject(true)));
	}

	@Test
	public void stringListKeepsUnreadableItemsAsNullAndSkipsUnfetchableOnes() throws Exception {
		// This array has length 4. Index 1 holds a boolean, so it becomes null. Index 2 throws
		// when fetched, so it is left out, which gives 3 entries.
		FREArray array = new FREArray(FREObject.newObject("a"), FREObject.newObject(true), null, FREObject.newObject("d")) {
			@Override
			public FREObject getObjectAt(long index) {
				if (index == 2) {
					throw new IllegalStateException("gone");
				}
				return super.getObjectAt(index);
			}
		};
		assertEquals(Arrays.asList("a", null, "d"), function.getListOfStringFromFREArray(array));

		FREArray unreadable = new FREArray() {
			@Override
			public long getLength() {
				throw new IllegalStateException("no length");
			}
		};
		// If the length cannot be read, the whole list comes back as null.
		assertNull(function.getListOfStringFromFREArray(unreadable));
	}

	@Test
	public void everyFunctionButInitStoresItsContext() throws Exception {
		FREContext context = new Extension().createContext("com.talneria.utils");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		// createContext sets Extension.context, so it is cleared here to show which call sets it
		// again.
		Extension.context = null;
		new InitFunction().call(context, new FREObject[0]);
		assertNull(Extension.context);
		// Waits for init's two status events so its background lookup has finished before the next
		// call.
		ExampleHost.awaitStatusEvents(context, 2);
		new GetPlatformPrefixFunction().call(context, new FREObject[0]);
		assertSame(context, Extension.context);
	}

	@Test
	public void notImplementedFunctionNamesItself() throws Exception {
		// A null context is passed, so building this result does not need a context.
		assertEquals("share_NOT_IMPLEMENTED", new NotImplementedFunction("share").call(null, new FREObject[0]).getAsString());
	}
}
