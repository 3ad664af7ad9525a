/*
 * Declares one no-argument hook, openNativeQQLogin, for an implementer to handle.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

public interface QqNativeLoginListener {

    void openNativeQQLogin();
}
