/*
 * Receives login outcomes, cancels and logouts from the platform, which gets it through
 * setUserListener.
 */
package com.valtaren.callbackinterface;

import com.valtaren.tsdk.entity.LoginUserInfo;

public interface RkUserListener {
	void onLoginSuccess(LoginUserInfo loginInfo, Object customParams);

	void onLoginFailed(String reason, Object customParams);

	void onLogout(Object obj);

	void onLoginCancel();
}
