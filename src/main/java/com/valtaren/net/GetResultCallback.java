/*
 * Receives a reply body from RKNetUtils, or a failure that carries no detail.
 */
package com.valtaren.net;

public interface GetResultCallback {
	void onSuccess(String result);

	void onFail();
}
