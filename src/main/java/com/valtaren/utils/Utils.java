/*
 * Reads typed values from the app's own manifest meta-data. Each getter asks PackageManager for
 * this package's ApplicationInfo with GET_META_DATA, pulls the key from its metaData Bundle, and
 * logs the result through MyLog. If the package lookup throws NameNotFoundException, it returns a
 * preset fallback.
 */
package com.valtaren.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

public class Utils {

	public static final String TAG = Utils.class.getSimpleName();

	/**
	 * 获取meta-data标签中的int值
	 * 
	 * @return value 包名未找到时为-1
	 */
	public static int getIntMetaData(Context context, String key) {
		// -1 comes back only when the lookup throws; an absent key yields Bundle.getInt's default
		// of 0.
		int value = -1;

		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null if the manifest declares no meta-data, and only
			// NameNotFoundException is caught below.
			Bundle aBundle = ai.metaData;
			value = aBundle.getInt(key);
			MyLog.v(TAG, "[meta-data]" + key + " = " + value);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获取meta-data标签中的String值
	 * 
	 * @return value 默认为null
	 */
	public static String getStrMetaData(Context context, String key) {
		String value = null;

		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle aBundle = ai.metaData;
			// Null both for an absent key and for a value stored under another type.
			value = aBundle.getString(key);
			MyLog.v(TAG, "[meta-data]" + key + " = " + value);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获取meta-data标签中的boolean值
	 * 
	 * @return value 默认为false
	 */
	public static boolean getBooleanMetaData(Context context, String key) {
		boolean value = false;

		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle aBundle = ai.metaData;
			value = aBundle.getBoolean(key);
			MyLog.v(TAG, "[meta-data]" + key + " = " + value);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
}
