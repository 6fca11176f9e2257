/*
 * Names the kinds of value a stream carries and converts raw values into numbers, strings or
 * bytes.
 */
package com.obmevex.data;

public enum Field {

	NUMBER, STRING, BINARY;
	
	public static Number asNumber(Object val) {
	
		if (val instanceof Number) {
			return (Number)val;
		}
		if (val instanceof String) {
			String numStr = (String)val;
			// A dot chooses Double, anything else Long: "3.5" gives 3.5 and "42" gives 42L;
			// non-numeric text throws NumberFormatException.
			if (numStr.contains(".")) {
				 return Double.parseDouble(numStr);
			}
			return Long.parseLong(numStr);
		}
		// Any other type, null included, gives 0.
		return 0;
	}
	
	public static String asString(Object val) {
		
		return val.toString();
	}
	
	public static byte[] asBinary(Object val) {
		
		if (val instanceof Number || val instanceof String) {
			// getBytes uses the platform default charset.
			return asString(val).getBytes();
		}
		return (byte[])val;
	}
}
