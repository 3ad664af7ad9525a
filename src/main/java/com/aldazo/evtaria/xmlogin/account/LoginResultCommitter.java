/*
 * Stores a login result JSON string under loginforesult_new with a synchronous commit, so the
 * write is finished before execute returns.
 */
package com.aldazo.evtaria.xmlogin.account;

import com.aldazo.evtaria.xmlogin.util.JsonAsyncTask;

class LoginResultCommitter implements JsonAsyncTask.JsonResultCallback {
    final LoginManager loginManager;

    LoginResultCommitter(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void execute(String json) {
        loginManager.prefs.edit().putString("loginforesult_new", json).commit();
    }
}
