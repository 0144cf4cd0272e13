/*
 * Defines the calls that a platform class must accept. These cover lifecycle, account, payment,
 * analytics and activity results, and most of them take the game's Activity. Results come back
 * through the callback objects passed in, not through return values. The exceptions are the pay
 * message and the error code, which are returned directly.
 */
package com.valtaren.factory;

import android.app.Activity;
import android.content.Intent;

import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.tsdk.entity.RkPayInfos;

import java.util.Map;

/**
 * The channel-neutral calls that each channel's platform class offers the functions.
 */
public interface SDKInterface {
	void rkInit(Activity act, RkInitCallback callback);

	void setUserListener(Activity act, RkUserListener userListener);

	void rkLogin(Activity act, Object login);

	void rkPay(Activity act, RkPayInfos rkPayInfo, RkPayCallback callback);

	void rkLogout(Activity act, Object logout);

	void rkExit(Activity activity, QuitCallback callback);

	void rkOnDestroy(Activity context);

	void rkOnReStart(Activity context);

	void rkOnStop(Activity context);

	/**
	 * PayMsgInfo declares no fields, so whatever a platform returns here carries no data.
	 */
	PayMsgInfo rkGetPayMsgInfo();

	int rkGetErrorCode();

	void rkExtendBi(Activity context, String event_id, Map<String, String> event_params);

	void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

	void rkOnPause(Activity ctx);

	void rkOnResume(Activity ctx);
}
