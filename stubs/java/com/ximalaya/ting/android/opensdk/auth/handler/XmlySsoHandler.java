/* Stand-in for the content platform's Open SDK sign-in (SSO) module (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.auth.handler;

import android.app.Activity;
import android.content.Intent;

import com.ximalaya.ting.android.opensdk.auth.call.IXmlyAuthListener;
import com.ximalaya.ting.android.opensdk.auth.exception.XmlyException;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuthInfo;

/**
 * Sign-in through the content platform's app or web page. No sign-in service is reachable here, so
 * authorize and register answer with an XmlyException (as the SDK does when neither its app nor
 * its page can be opened), and the app takes its failure path.
 */
public class XmlySsoHandler {
    private final Activity activity;
    private final XmlyAuthInfo authInfo;

    public XmlySsoHandler(Activity activity, XmlyAuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(IXmlyAuthListener listener) {
        listener.onXmlyException(new XmlyException("sign-in service not available"));
    }

    public void registerAndAuthorize(IXmlyAuthListener listener) {
        listener.onXmlyException(new XmlyException("sign-in service not available"));
    }

    /** Results of the sign-in activity: none is started, so there is nothing to take. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
