/*
 * Starts platform logout with the fixed argument "logout" and returns null. Any Logout event
 * reaching AIR comes from the user listener's onLogout, not from this class.
 */
package com.valtaren.ane.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneLogoutFunction implements FREFunction {

	public FREContext context;
	public static final String TAG = "AneLogoutFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "AneLogoutFunction--->");
		Activity act = context.getActivity();
		try {

			RkCommplatform.getInstance().rkLogout(act, "logout");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
