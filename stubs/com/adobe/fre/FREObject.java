// Stand-in for the AIR runtime's FREObject, which AIR itself supplies; not part of the built jar.
// It wraps a Java value; reading it as another type throws.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}

	public String getAsString() {
		return (String) value;
	}

	/** For the host, which prints each result. */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
