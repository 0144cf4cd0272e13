/*
 * A thin pass-through to android.util.Log at the verbose and info levels.
 */
package com.valtaren.utils;

import android.util.Log;

public class MyLog {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
