package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class OnDestoryFunction implements FREFunction {

	public FREContext context;
	public static final String TAG = "OnDestoryFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "OnDestoryFunction--->");

		try {
			// Forwards the host activity's destroy to the platform; errors are printed, and the
			// call returns null.
			RkCommplatform.getInstance().rkOnDestory(context.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
