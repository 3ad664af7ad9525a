package com.aldazo.evtaria.xmlogin.util;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

import java.util.List;

/**
 * Gson type token for the generic list of login info, used when parsing the stored accounts.
 */
class LoginInfoListType extends TypeToken<List<LoginInfoModelNew>> {
	final LoginAccountManager owner;

	LoginInfoListType(LoginAccountManager owner) {
		this.owner = owner;
	}
}
