/* Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by Maven Central): only the members this app calls. */
package com.tencent.tauth;

/** Why a QQ sign-in failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
