/*
 * Starts platform initialisation through the RkCommplatform singleton and reports the result code
 * to AIR as an Init status event.
 */
package com.valtaren.ane.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneInitFunction implements FREFunction {
	public FREContext context;
	public static final String TAG = "AneInitFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "AneInitFunction--->");
		final Activity act = context.getActivity();
		try {
			RkCommplatform.getInstance().rkInit(act, new RkInitCallback() {

				@Override
				public void onSuccess(int resultCode) {
					// Only codes 0 and 1 are forwarded, as the strings "0" and "1"; any other code
					// dispatches nothing.
					switch (resultCode) {
					case 0:
						context.dispatchStatusEventAsync("Init", "0");
						break;
					case 1:
						context.dispatchStatusEventAsync("Init", "1");
						break;

					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
