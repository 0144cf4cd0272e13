/*
 * An AIR-callable function that stores the calling context in its public field and then reads the
 * activity back through that field for the platform's destroy step.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class OnDestroyFunction implements FREFunction {

	/**
	 * Holds the context of the latest call and is replaced on every call.
	 */
	public FREContext context;
	public static final String TAG = "OnDestroyFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		// This assignment must come first, because the platform call below reads the activity
		// through the field rather than the argument.
		this.context = contexts;
		MyLog.v(TAG, "OnDestroyFunction--->");

		try {
			// Forwards the host activity's destroy to the platform; errors are printed, and the
			// call returns null.
			RkCommplatform.getInstance().rkOnDestroy(context.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
