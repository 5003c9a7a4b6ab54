// Stand-in for the licence client's callback type (the licence server cannot be reached here).
package com.android.vending.licensing;

public interface LicenseCheckerCallback {

	/** Errors of the check itself; the stand-in never reports one. */
	enum ApplicationErrorCode {
	}

	void allow();

	void dontAllow();

	void applicationError(ApplicationErrorCode errorCode);
}
