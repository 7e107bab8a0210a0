// Stand-in for the AIR runtime's FREFunction, which AIR itself supplies; not part of the built jar.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
