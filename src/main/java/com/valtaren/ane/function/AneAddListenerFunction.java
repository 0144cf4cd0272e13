/*
 * Registers a user listener with the RkCommplatform singleton that forwards login success, login
 * failure, logout, login cancel and game restart callbacks to the AIR side as status events. The
 * listener reads the context field at event time, so each new call on the same instance redirects
 * every later callback to the newest context. The call returns null, and any exception from
 * registration is printed and swallowed.
 */
package com.valtaren.ane.function;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.utils.MyLog;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.platform.RkCommplatform;

import org.json.JSONException;
import org.json.JSONObject;

public class AneAddListenerFunction implements FREFunction {

	/**
	 * Read by the anonymous listener when a callback fires, not captured when it is registered.
	 */
	public FREContext context;
	public static final String TAG = "AneAddListenerFunction";

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		this.context = contexts;
		MyLog.v(TAG, "AneAddListenerFunction--->");
		final Activity act = context.getActivity();
		try {
			RkCommplatform.getInstance().setUserListener(act,
					new RkUserListener() {

						@Override
						public void onLoginSuccess(LoginUserInfo loginInfo,
								Object customParams) {
							// Builds a JSON payload with the keys uid, token and username, which
							// AIR receives as a string.
							String uid = loginInfo.getUid();
							String token = loginInfo.getToken();
							String userName = loginInfo.getUser_name();
							JSONObject jObject = new JSONObject();
							try {
								jObject.put("uid", uid);
								jObject.put("token", token);
								// Concatenating an empty string turns a null user name into the
								// text "null" instead of omitting the key.
								jObject.put("username", userName + "");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Dispatched even if a put failed, in which case the payload lacks the
							// later keys.
							context.dispatchStatusEventAsync("LoginSuccess",
									jObject.toString());

						}

						@Override
						public void onLoginFailed(String reason,
								Object customParams) {
							Log.e(TAG, "LoginFail");
							// A null reason reaches AIR as the text "null".
							context.dispatchStatusEventAsync("LoginFail",
									reason + "");
						}

						@Override
						public void onLogout(Object obj) {
							Log.e(TAG, "LogoutSuccess");
							// The logout object must be non-null, because toString is called on it
							// directly.
							context.dispatchStatusEventAsync("Logout",
									obj.toString());
						}

						@Override
						public void onLoginCancel() {
							Log.e(TAG, "loginCancel");
							context.dispatchStatusEventAsync("loginCancel",
									"cancel");
						}

						public void onGameRestart() {
							context.dispatchStatusEventAsync("GameRestart",
									"restart");

						};
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
