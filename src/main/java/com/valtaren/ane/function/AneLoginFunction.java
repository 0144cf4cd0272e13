/*
 * Starts platform login with the fixed argument "login" and returns null. No status event is
 * dispatched here; login callbacks belong to the user listener set by AneAddListenerFunction.
 */
package com.valtaren.ane.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneLoginFunction implements FREFunction {

	public static final String TAG = "AneLoginFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		// The context is used only locally, since no callback here needs it later.
		Activity act = context.getActivity();
		try {
			MyLog.v(TAG, "AneLoginFunction--->");
			RkCommplatform.getInstance().rkLogin(act, "login");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
