// Stand-in for the AIR runtime's FREExtension, which AIR itself supplies; not part of the built jar.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String extensionId);

	void dispose();

	void initialize();
}
