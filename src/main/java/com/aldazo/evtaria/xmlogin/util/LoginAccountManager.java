/*
 * Keeps one process-wide list of recently logged-in accounts, newest first, and persists it as
 * JSON in shared preferences. loadFromPrefs fills the list only while it is empty, and addAccount
 * changes it only in memory. saveToPrefs writes it back later through AsyncGson and
 * AccountSaveCallback.
 */
package com.aldazo.evtaria.xmlogin.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ToolUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginAccountManager {

	private static volatile LoginAccountManager instance;
	private List<LoginInfoModelNew> accounts;

	/**
	 * Double-checked locking on the volatile field creates one instance even when several threads
	 * race.
	 */
	public static LoginAccountManager getInstance() {
		AppMethodBeat.i(29870);
		if (instance == null) {
			synchronized (LoginAccountManager.class) {
				if (instance == null) {
					instance = new LoginAccountManager();
				}
			}
		}
		LoginAccountManager instance = LoginAccountManager.instance;
		AppMethodBeat.o(29870);
		return instance;
	}

	/**
	 * A non-empty list in memory wins over stored data. A parse failure is logged and leaves the
	 * list unchanged.
	 */
	public void loadFromPrefs(Context context) {
		AppMethodBeat.i(29876);
		if (ToolUtil.isEmptyCollects(accounts)) {
			String accountsJson = SharedPreferencesUtil.getInstance(context).getString("key_current_login_accounts");
			if (!TextUtils.isEmpty(accountsJson)) {
				try {
					Gson  gson =new Gson();
					Type type = new LoginInfoListType(this).getType();
					accounts = gson.fromJson(accountsJson, type);
				} catch (Exception e) {
					Logger.e(e);
				}
			}
		}
		AppMethodBeat.o(29876);
	}

	/**
	 * A null or empty list is written at once as an empty string, which clears stored accounts.
	 * Otherwise the write happens after the background conversion.
	 */
	public void saveToPrefs(Context context) {
		AppMethodBeat.i(29878);
		if (!ToolUtil.isEmptyCollects(accounts)) {
			new AsyncGson().toJson(accounts, new AccountSaveCallback(this,context));
		} else {
			SharedPreferencesUtil.getInstance(context).saveString("key_current_login_accounts", "");
		}
		AppMethodBeat.o(29878);
	}



	/**
	 * Skips accounts without a positive uid or a nickname. Removes an entry with the same uid,
	 * drops the second entry if more than one remains, then puts the new account first. For
	 * example, [A, B] plus C gives [C, A], and [A, B] plus B gives [B, A].
	 */
	public void addAccount(LoginInfoModelNew account) {
		AppMethodBeat.i(29885);
		if (account != null && account.getUid() > 0 && !TextUtils.isEmpty(account.getNickname())) {
			if (this.accounts == null) {
				this.accounts = new ArrayList();
			}
			if (!this.accounts.isEmpty()) {
				Iterator it = this.accounts.iterator();
				while (it.hasNext()) {
					LoginInfoModelNew loginInfoModelNew = (LoginInfoModelNew) it.next();
					if (loginInfoModelNew != null && loginInfoModelNew.getUid() == account.getUid()) {
						it.remove();
						break;
					}
				}
			}
			if (this.accounts.size() > 1) {
				this.accounts.remove(1);
			}
			this.accounts.add(0, account);
			AppMethodBeat.o(29885);
			return;
		}
		AppMethodBeat.o(29885);
	}
}
