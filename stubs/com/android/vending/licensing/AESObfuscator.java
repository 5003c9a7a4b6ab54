// Stand-in for the licence client's obfuscator (the licence server cannot be reached here).
package com.android.vending.licensing;

public class AESObfuscator {

	final byte[] salt;
	final String packageName;
	final String deviceId;

	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
		this.salt = salt;
		this.packageName = packageName;
		this.deviceId = deviceId;
	}
}
