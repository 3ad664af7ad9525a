/* Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by Maven Central): only the members this app calls. */
package com.tencent.tauth;

/** Hears the end of a QQ sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
