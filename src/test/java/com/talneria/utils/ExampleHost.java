package com.talneria.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The example host: does AIR's part under Robolectric. It loads the initializer that extension.xml
 * names, creates a context for an activity and calls each key of -Dkeys=a,b,... in order, printing
 * each result and each status event. Not a test: start it with -Dtest=ExampleHost.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("extension.xml"))
				.getElementsByTagName("initializer").item(0).getTextContent().trim();
		FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("com.talneria.utils");
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		List<String[]> events = context.getStatusEvents();
		int printed = 0;
		for (String key : System.getProperty("keys", "").split(",")) {
			FREFunction function = functions.get(key);
			System.out.println(key + " = " + (function == null ? "(no such function)" : function.call(context, new FREObject[0])));
			if (key.endsWith("_init")) {
				awaitStatusEvents(context, events.size() + 2);
			}
			for (; printed < events.size(); printed++) {
				System.out.println("status event " + events.get(printed)[0] + ": " + events.get(printed)[1]);
			}
		}
		extension.dispose();
	}

	/** Runs the main looper until the context has sent count status events, for five seconds at most. */
	public static void awaitStatusEvents(FREContext context, int count) throws InterruptedException {
		for (int i = 0; i < 100 && context.getStatusEvents().size() < count; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
