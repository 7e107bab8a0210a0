// Stand-in for the AIR runtime's FREWrongThreadException, which AIR itself supplies; not part of
// the built jar.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
