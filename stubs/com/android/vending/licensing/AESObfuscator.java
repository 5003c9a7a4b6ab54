// Stand-in for the licence client's obfuscator (the licence server cannot be reached here).
package com.android.vending.licensing;

public class AESObfuscator {

	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
	}
}
