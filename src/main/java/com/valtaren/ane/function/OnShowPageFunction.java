/*
 * Creates one ad page on the first call, bound to that call's activity, then resumes or stops it
 * according to the first argument. When the page closes, an SDK_SHOWPAGE status event with an
 * empty payload is sent to AIR.
 */
package com.valtaren.ane.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.ActivityAdPage;

public class OnShowPageFunction implements FREFunction {

	public FREContext context;
	public static final String TAG = "OnShowPageFunction";
	/**
	 * Cached per function instance, so later calls reuse the page created with the first activity.
	 * Its listener reads the context field, which follows the latest call.
	 */
	private ActivityAdPage activityAdPage = null;
	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		try {
			Log.e("lisi", "ShowAdPageFunction");
			if (activityAdPage == null) {
				Log.e("lisi", "activityAdPage == null");
				activityAdPage = new ActivityAdPage(context.getActivity(),
						new ActivityAdPage.Listener() {

							@Override
							public void onClose() {
								Log.e("lisi", "ShowAdPageFunction ActivityAdPage onClose");
								context.dispatchStatusEventAsync("SDK_SHOWPAGE","");

							}
						});
			}
			// A missing first argument throws here, and the exception is printed.
			Log.e("lisi", "ShowAdPageFunction arg1[0].getAsInt(): " + object[0].getAsInt());
			// 0 resumes the page; any other value, such as 1, stops it.
			if(object[0].getAsInt()==0){
				activityAdPage.onResume();
				Log.e("lisi", "ShowAdPageFunction onResume");
			}else{
				activityAdPage.onStop();
				Log.e("lisi", "ShowAdPageFunction onStop");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
