// Stand-in for the GDT (Tencent Youlianghui) ad SDK, not served here: the error an ad listener receives.
package com.qq.e.comm.util;

/** Why no ad came: a numeric code and a message. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
