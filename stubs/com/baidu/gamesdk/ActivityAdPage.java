/*
 * Stand-in for the Baidu game SDK's ad page (not served by any registry). There is no ad to show,
 * so the page closes as soon as it resumes.
 */
package com.baidu.gamesdk;

import android.content.Context;
import android.util.Log;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	private final Listener listener;

	public ActivityAdPage(Context context, Listener listener) {
		this.listener = listener;
	}

	public void onResume() {
		listener.onClose();
	}

	public void onStop() {
		Log.i("ActivityAdPage", "onStop");
	}
}
