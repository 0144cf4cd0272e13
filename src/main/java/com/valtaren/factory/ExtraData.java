/*
 * One eagerly created holder is shared by the whole process. The login stays null until
 * setLoginInfo is called, and each later call replaces it.
 */
package com.valtaren.factory;

import com.valtaren.tsdk.entity.LoginUserInfo;

/**
 * Keeps the login that the game server accepted, for the calls that follow it (pay).
 */
public class ExtraData {
	private static ExtraData instance = new ExtraData();
	private LoginUserInfo loginInfo;

	public static ExtraData getinstance() {
		return instance;
	}

	public LoginUserInfo getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(LoginUserInfo loginInfo) {
		this.loginInfo = loginInfo;
	}
}
