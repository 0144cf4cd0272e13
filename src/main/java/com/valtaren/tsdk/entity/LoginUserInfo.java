/*
 * Holds a user's id, token and name. The name has only a getter, so nothing in these files ever
 * sets it.
 */
package com.valtaren.tsdk.entity;

public class LoginUserInfo {
	private String uid;
	private String token;
	private String user_name;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUser_name() {
		return user_name;
	}
}
