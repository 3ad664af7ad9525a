/* Stand-in for the content platform's Open SDK sign-in (SSO) module (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.auth.exception;

public class XmlyException extends Exception {
    public XmlyException(String message) {
        super(message);
    }
}
