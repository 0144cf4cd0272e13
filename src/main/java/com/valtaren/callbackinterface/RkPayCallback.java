/*
 * Receives how a payment ended: success or failure with a payload, or a cancel.
 */
package com.valtaren.callbackinterface;

public interface RkPayCallback {
	void onSuccess(Object object);

	void onFail(Object object);

	void onCancel();
}
