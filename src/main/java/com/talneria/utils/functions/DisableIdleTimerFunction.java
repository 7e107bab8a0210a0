/*
 * Keeps the screen on by setting FLAG_KEEP_SCREEN_ON on the activity window, and
 * EnableIdleTimerFunction clears the same flag. It always returns null to ActionScript.
 */
package com.talneria.utils.functions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DisableIdleTimerFunction implements FREFunction {
	@SuppressLint("Wakelock")
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity activity = context.getActivity();
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		return null;
	}
}
