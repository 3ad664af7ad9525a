package com.sdk.orion.ui.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.cmcm.support.ISupportCallback;
import com.cmcm.support.ISupportContext;
import com.cmcm.support.KSupportClientWrap;
import com.cmcm.support.KSupportEnv;
import com.cmcm.support.KSupportPublicBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.report.InfocLog;
import com.sdk.orion.ui.baselibrary.report.InfocSupportHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of one support client per environment key; init must run before any report
 * reaches a client.
 */
public class CmSupportWrapper {
	private final static String TAG = CmSupportWrapper.class.getSimpleName();
	private static boolean DEBUG = true;

	private static final int TYPE_FOUR = 4;
	private static final int TYPE_FIVE = 5;

	@SuppressLint("StaticFieldLeak")
	private static CmSupportWrapper mSupportWrapper = null;
	private Context mContext = null;

	private Map<String, InfocSupportHelper> mSupportHelper = null;
	private Map<String, KSupportClientWrap> mSupportClients = null;

	private static ISupportCallback mCallback = null;

	/**
	 * One forwarder is shared by every client and reads mCallback on each call, so log lines are
	 * dropped while mCallback is null.
	 */
	private static ISupportCallback mStaticCallback = new ISupportCallback() {
		@Override
		public void onPrintLog(String info) {
			if(mCallback != null){
				mCallback.onPrintLog(info);
			}
		}
	};

	/**
	 * A null context fails only the first init; later init calls keep the first context and ignore
	 * theirs.
	 */
	private CmSupportWrapper(Context context) {
		mSupportClients = null;
		mSupportHelper = null;

		if (context == null) {
			throw new RuntimeException("Invalid Context for CmSupportWrapper");
		}

		mSupportClients = new HashMap<String, KSupportClientWrap>();
		mSupportHelper = new HashMap<String, InfocSupportHelper>();

		mContext = context;
	}

	/**
	 * Each call registers its helper under getEnvKey(), replacing any earlier helper and client
	 * with the same key.
	 */
	public static synchronized void init(InfocSupportHelper helper,
			Context context) {
		if (mSupportWrapper == null) {
			mSupportWrapper = new CmSupportWrapper(context);
		}
		LogUtils.d(TAG + "init envKey:" + helper.getEnvKey());
		mSupportWrapper.init(helper);
	}

	/**
	 * Example: {a=1, b=2} becomes "a=1&b=2", in the map's iteration order. An empty map gives "".
	 */
	private static String mapToStr(Map<String, String> data) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			sb.append(entry.getKey());
			sb.append("=");
			sb.append(entry.getValue());
			sb.append("&");
		}
		if (sb.length() > 1) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Report data to server. Uses the "host" string to identify environment.
	 * 
	 * @param tableName
	 *            Name of support table which the data will be reported to.
	 * @param map
	 *            Key/value pairs to report
	 */
	public static void report(String tableName, Map<String, String> map) {
		// This reaches a client only if a helper whose env key is "host" was registered.
		report("host", tableName, map, false);
	}

	/**
	 * Report data to server.
	 * 
	 * @param envKey
	 *            Key to identify environment
	 * @param tableName
	 *            Name of support table which the data will be reported to.
	 * @param data
	 *            Data string to report
	 * @param firstTime
	 *            Flag passed on to the support client
	 */
	private void reportData(String envKey, String tableName, String data,
							boolean firstTime) {
		// if length of table name is too short, table name is invalid
		if (tableName == null || tableName.length() < TYPE_FIVE) {
			if (DEBUG) {
				Log.e(TAG, "Invalid tableName");
			}
			return;
		}

		// if length of value string is too short, data is invalid
		if (data == null || data.length() < TYPE_FOUR) {
			if (DEBUG) {
				Log.e(TAG, "Invalid data");
			}
			return;
		}

		KSupportClientWrap client = mSupportClients.get(envKey);
		client.report(data, tableName, firstTime);

		if (DEBUG) {
			InfocLog.log(BaseApp.getAppContext(), tableName, data);
		}
	}

	public static void report(String envKey, String tableName,
							  Map<String, String> map, boolean firstTime) {

		// Example: {a=1} becomes "a=1", which is 3 characters, under the four-character minimum,
		// so it is not sent.
		report(envKey, tableName, mapToStr(map), firstTime);

	}

	public static void report(String envKey, String tableName, String data,
							  boolean firstTime) {

		// With DEBUG set, reporting before init throws; otherwise the report is silently ignored.
		if (mSupportWrapper != null) {
			mSupportWrapper.reportData(envKey, tableName, data, firstTime);
		} else {
			if (DEBUG) {
				throw new RuntimeException("Uninitialized CmSupportWrapper");
			}
		}
	}

	private void init(final InfocSupportHelper infoSupportHelperOne) {

		KSupportClientWrap client = new KSupportClientWrap();

		// These methods read the helper on every call, so they return its current values rather
		// than a snapshot.
		ISupportContext sContext = new ISupportContext() {
			public KSupportEnv.Environment getEnv() {
				return infoSupportHelperOne.getEnv();
			}

			public Boolean isDebugMode() {
				return DEBUG;
			}

			public KSupportPublicBean getPublicBean() {

				return null;
			}

			public String getPublicData() {
				return infoSupportHelperOne.getPublicData();
			}

			public Context getApplicationContext() {
				return mContext;
			}
		};

		client.init(sContext, mStaticCallback);

		// The maps are updated only after client.init returns, so an init that throws leaves no
		// entry for this key.
		mSupportHelper.put(infoSupportHelperOne.getEnvKey(),
				infoSupportHelperOne);
		mSupportClients.put(infoSupportHelperOne.getEnvKey(), client);
	}
}
