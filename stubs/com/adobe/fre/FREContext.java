/*
 * Stand-in for the AIR runtime's FREContext (not served by any registry). The host, which is the
 * runtime's part, gives it the game's activity and receives each status event.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	public Activity activity;
	/** Gets code and level of each status event, as AIR hands them to the game. */
	public BiConsumer<String, String> statusListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * This stub hands the event to the listener at once on the calling thread; AIR dispatches it
	 * asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		statusListener.accept(code, level);
	}
}
