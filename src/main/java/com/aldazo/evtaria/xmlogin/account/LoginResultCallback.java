/*
 * Persists a serialized login result string from an asynchronous callback under the
 * loginforesult_new preference key. It also removes the entry kept under the older loginforesult
 * key.
 */
package com.aldazo.evtaria.xmlogin.account;

import com.ximalaya.ting.android.opensdk.util.AsyncGson;

class LoginResultCallback implements AsyncGson.IResult {
    final LoginManager loginManager;

    LoginResultCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public void saveLoginResult(String json) {
        loginManager.prefs.edit().putString("loginforesult_new", json).apply();
        loginManager.prefs.edit().remove("loginforesult").apply();
    }

    @Override
    public void postResult(Object result) {
        // The result must be a String, because any other type fails this cast.
        saveLoginResult((String) result);
    }

    @Override
    public void postException(Exception ex) {}
}
