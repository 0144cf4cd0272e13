/*
 * Stand-in for the AIR runtime's FREObject (not served by any registry): it holds a String or an
 * int, and asking it for the other type throws.
 */
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return (String) value;
	}

	/**
	 * In this stub a String value throws ClassCastException; AIR throws FRETypeMismatchException
	 * instead.
	 */
	public int getAsInt() {
		return (Integer) value;
	}
}
