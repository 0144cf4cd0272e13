/* Stand-in for the Baidu game SDK's analytics (not served by any registry): it only logs. */
package com.baidu.gamesdk;

import android.content.Context;
import android.util.Log;

public class ActivityAnalytics {
	public ActivityAnalytics(Context context) {
	}

	public void onResume() {
		Log.i("ActivityAnalytics", "onResume");
	}

	public void onPause() {
		Log.i("ActivityAnalytics", "onPause");
	}
}
