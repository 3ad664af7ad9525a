/* Stand-in for the content platform's Open SDK sign-in (SSO) module (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.auth.call;

import android.os.Bundle;

import com.ximalaya.ting.android.opensdk.auth.exception.XmlyException;

/** The outcome of a sign-in: the token fields in a Bundle, an error, or the user's cancel. */
public interface IXmlyAuthListener {
    void onComplete(Bundle bundle);

    void onXmlyException(XmlyException e);

    void onCancel();
}
