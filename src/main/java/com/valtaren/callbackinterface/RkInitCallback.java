/*
 * Receives the result code of the platform's rkInit through its one method.
 */
package com.valtaren.callbackinterface;

public interface RkInitCallback {
	void onSuccess(int resultCode);
}
