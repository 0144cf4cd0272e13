/*
 * Stand-in for the Baidu game SDK (sign-in, billing; not served by any registry). Init needs an
 * app id and key; login signs a new player in; billing answers unpaid (-31). A test's own call
 * sets the next login or pay answer, and plays the player's account switch or an expired session.
 */
package com.baidu.gamesdk;

import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static boolean inited;
	private static String uid;
	private static String accessToken;
	private static Integer nextLoginResult;
	private static int nextPayResult = -31;
	private static PayOrderInfo lastPayOrder;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	public static void oldDKSdkSetting(String appId, String appKey) {
	}

	public static void init(Context context, BDGameSDKSetting setting, IResponse<Void> response) {
		inited = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
		response.onResponse(inited ? 0 : -10, inited ? "init ok" : "no app id or key", null);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void login(IResponse<Void> response) {
		int result = nextLoginResult != null ? nextLoginResult : signIn();
		nextLoginResult = null;
		response.onResponse(result, "login", null);
	}

	private static int signIn() {
		if (!inited) {
			return -21;
		}
		uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
		accessToken = UUID.randomUUID().toString();
		return 0;
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastPayOrder = order;
		int result = nextPayResult;
		nextPayResult = -31;
		response.onResponse(result, "pay", order);
	}

	public static void logout() {
		uid = null;
		accessToken = null;
	}

	public static void destroy() {
		logout();
		inited = false;
	}

	/** For a test: the next login answers this code instead of signing in. */
	public static void setNextLoginResult(int result) {
		nextLoginResult = result;
	}

	/** For a test: the next payment answers this code (0 paid, -30 cancelled, -31, -32). */
	public static void setNextPayResult(int result) {
		nextPayResult = result;
	}

	public static PayOrderInfo getLastPayOrder() {
		return lastPayOrder;
	}

	/** For a test: the player switches account in the floating window. */
	public static void switchAccount() {
		int result = signIn();
		changeAccountListener.onResponse(result, "switch account", null);
	}

	/** For a test: the session expires. */
	public static void expireSession() {
		logout();
		sessionInvalidListener.onResponse(0, "session invalid", null);
	}
}
