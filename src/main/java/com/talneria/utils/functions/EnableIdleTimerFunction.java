/*
 * Lets the screen time out again by clearing FLAG_KEEP_SCREEN_ON from the activity window, undoing
 * DisableIdleTimerFunction until that runs again. It always returns null.
 */
package com.talneria.utils.functions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class EnableIdleTimerFunction implements FREFunction {
	@SuppressLint("Wakelock")
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity activity = context.getActivity();
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		return null;
	}
}
