/*
 * Receives the result of an asynchronous JSON conversion of the login account list and writes it
 * to shared preferences under the accounts key. A conversion error is only logged, so nothing is
 * stored in that case.
 */
package com.aldazo.evtaria.xmlogin.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

class AccountSaveCallback implements AsyncGson.IResult {
	  final LoginAccountManager owner;
	  final Context context;
	    AccountSaveCallback(LoginAccountManager owner, Context context){
			this.owner=owner;
			this.context=context;
		}
		public void saveAccountsJson(String json) {
			AppMethodBeat.i(29858);
			SharedPreferencesUtil.getInstance(context).saveString("key_current_login_accounts", json);
			AppMethodBeat.o(29858);
		}

		@Override
		public void postException(Exception e) {
			AppMethodBeat.i(29860);
			Logger.e(e);
			AppMethodBeat.o(29860);
		}

		@Override
		public void postResult(Object result) {
			AppMethodBeat.i(29861);
			saveAccountsJson((String) result);
			AppMethodBeat.o(29861);
		}
}
