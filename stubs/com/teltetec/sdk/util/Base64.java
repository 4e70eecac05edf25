// Stand-in for the SDK's Base64 decoder. The strings passed to it are hidden on purpose and stay
// hidden: it decodes nothing and hands its input back.
package com.teltetec.sdk.util;

public class Base64 {

	public static byte[] decode(byte[] input, int flags) {
		return input;
	}
}
