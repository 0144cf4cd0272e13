/*
 * Passes the AIR context's activity to the platform resume hook and returns null; any error is
 * printed and swallowed.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class OnResumeFunction implements FREFunction {

	public FREContext context;
	public static final String TAG = "OnResumeFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "OnResumeFunction--->");

		try {
			RkCommplatform.getInstance().rkOnResume(context.getActivity());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
