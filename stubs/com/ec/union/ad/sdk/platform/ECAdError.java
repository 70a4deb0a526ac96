/* Stand-in for the ECUnion ad SDK (not in this repository, not served): why an ad failed. */
package com.ec.union.ad.sdk.platform;

public class ECAdError {

    private final int mCode;
    private final String mMessage;

    public ECAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "ECAdError{code=" + mCode + ", message=" + mMessage + "}";
    }
}
