/*
 * Entry point the runtime asks for a context; createContext ignores extId and returns one lazily
 * made UAneContext on every call.
 */
package com.valtaren.tsdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UAneExtension implements FREExtension {
	private FREContext context;

	@Override
	public FREContext createContext(String extId) {
		if (context == null) {
			context = new UAneContext();
		}
		return this.context;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}
}
