/*
 * Receives the outcome of the platform's rkExit request.
 */
package com.valtaren.callbackinterface;

public interface QuitCallback {
	void onThirdExiterProvide();

	void onExit();
}
