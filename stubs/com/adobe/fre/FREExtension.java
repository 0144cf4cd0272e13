/* Stand-in for the AIR runtime's FREExtension (not served by any registry): the members the project calls. */
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
