/*
 * Gates offline-resource monitoring reports and queues them on one background thread. The
 * constructor starts a HandlerThread and posts a ConfigRefresher first, so the config load and the
 * sampling decision run before any report posted later through the same handler. Each reporter
 * calls isSampled and isDomainWhitelisted on that thread, builds a JSON payload and hands it to
 * sendReport, which stores it as a cache record. The sampled flag, sample rate and domain list are
 * shared state: loadConfig and isSampled write them, and the reporters read them.
 */
package com.ximalaya.android.resource.offline.apm;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.bundle.manager.BundleList;
import app.bundle.manager.BundleManager;
import app.cache.facade.CacheFacade;
import app.cache.model.ResourceItem;
import app.offline.OfflineManager;

import com.ximalaya.android.resource.offline.utils.PreferenceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApmMonitor {
	private static volatile ApmMonitor instance;
	/**
	 * Null until decided. Once it is set to TRUE or FALSE, isSampled keeps that value and computes
	 * no bucket.
	 */
	Boolean sampled;
	private int sampleRateVersion = -1;
	/**
	 * Stays -1 until the config is loaded. At -1 no bucket, which lies in [0, 1), can pass the
	 * check in isSampled.
	 */
	double sampleRate = -1.0d;
	/**
	 * Filled by loadConfig without duplicates. While the list is empty, isDomainWhitelisted
	 * returns false for every resource.
	 */
	List<String> domainWhiteList = new ArrayList<>();
	public Handler handler;
	private HandlerThread workerThread;

	private ApmMonitor() {
		// Each AppMethodBeat.i has a matching AppMethodBeat.o with the same id before every return
		// or throw, here and in the other methods.
		AppMethodBeat.i(53678);
		this.workerThread = new HandlerThread("apm_service");
		this.workerThread.start();
		this.handler = new Handler(this.workerThread.getLooper());
		this.handler.post(new ConfigRefresher(this));
		AppMethodBeat.o(53678);
	}

	public static ApmMonitor getInstance() {
		AppMethodBeat.i(53673);
		// The volatile field and the second null check inside the lock ensure only one thread
		// builds the monitor, so only one worker thread is started.
		if (instance == null) {
			synchronized (ApmMonitor.class) {
				if (instance == null) {
					instance = new ApmMonitor();
				}
			}
		}
		ApmMonitor apmMonitor = instance;
		AppMethodBeat.o(53673);
		return apmMonitor;
	}

	public static String getPrefixedKey(String key) {
		AppMethodBeat.i(53690);
		// For key "refreshTime" and an environment prefix P, the result is "prefix_" + P +
		// "refreshTime".
		String prefixedKey = "prefix_" + OfflineManager.getEnv().getPrefix() + key;
		AppMethodBeat.o(53690);
		return prefixedKey;
	}

	static void loadConfig(ApmMonitor monitor) {
		AppMethodBeat.i(53693);
		IConfigCenterData configCenterData = OfflineManager.getConfigCenterData();
		// With no config data, or with an empty config string, sampling is turned off and
		// isSampled then returns the cached FALSE.
		if (configCenterData == null) {
			monitor.sampled = Boolean.FALSE;
		} else {
			String apmSampleRate = configCenterData.apmSampleRate();
			if (!TextUtils.isEmpty(apmSampleRate)) {
				try {
					JSONObject jSONObject = new JSONObject(apmSampleRate);
					monitor.sampleRate = jSONObject.optDouble("samplerate", -1.0d);
					// optJSONArray returns null when the key is absent. The length call then
					// throws, and the catch turns sampling off even though sampleRate is already
					// set.
					JSONArray optJSONArray = jSONObject.optJSONArray("domainWhiteList");
					for (int i = 0; i < optJSONArray.length(); i++) {
						String optString = optJSONArray.optString(i);
						if (!monitor.domainWhiteList.contains(optString)) {
							monitor.domainWhiteList.add(optString);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					monitor.sampled = Boolean.FALSE;
				}
			} else {
				monitor.sampled = Boolean.FALSE;
			}
		}
		AppMethodBeat.o(53693);
	}

	static long getConfigUpdateTime() {
		AppMethodBeat.i(53702);
		long updateTime = PreferenceUtils.getLong(getPrefixedKey("refreshTime"));
		AppMethodBeat.o(53702);
		return updateTime;
	}

	static void sendReport(String report) {
		AppMethodBeat.i(53699);
		// Passes the JSON text to the cache facade together with two fixed strings.
		CacheFacade.FacadeHolder.getInstance().addRecord("apm_web", "offline_resource", report);
		AppMethodBeat.o(53699);
	}

	static JSONArray getPendingLines() {
		AppMethodBeat.i(53704);
		BundleList bundleList = BundleManager.SingletonHolder.getInstance().localBundles;
		JSONArray jSONArray = new JSONArray();
		// Collects the non-empty directory name of each local bundle.
		for (ResourceItem resourceItem : bundleList.bundles) {
			if (!TextUtils.isEmpty(resourceItem.getDirName())) {
				jSONArray.put(resourceItem.getDirName());
			}
		}
		AppMethodBeat.o(53704);
		return jSONArray;
	}

	final boolean isDomainWhitelisted(String resource) {
		AppMethodBeat.i(53684);
		if (this.domainWhiteList == null || this.domainWhiteList.isEmpty()) {
			AppMethodBeat.o(53684);
			return false;
		} else if (TextUtils.isEmpty(resource)) {
			AppMethodBeat.o(53684);
			return false;
		} else {
			for (String domain : this.domainWhiteList) {
				try {
					// The host must equal a listed domain exactly, so a subdomain of a listed
					// domain does not match. If the resource has no host, getHost returns null,
					// equals throws, and the loop tries the next domain.
					if (Uri.parse(resource).getHost().equals(domain)) {
						AppMethodBeat.o(53684);
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			AppMethodBeat.o(53684);
			return false;
		}
	}

	final boolean isSampled() {
		boolean z;
		AppMethodBeat.i(53688);
		if (this.sampled == null) {
			try {
				// Set to FALSE before computing, so any exception below still leaves FALSE cached.
				this.sampled = Boolean.FALSE;
				String appId = OfflineManager.getAppId();
				if (!TextUtils.isEmpty(appId)) {
					// stable bucket in [0, 1) derived from the app id, compared with the sample rate
					double hashCode = (appId.hashCode() & Integer.MAX_VALUE) % 10000;
					// Example: a masked hash of 123456789 gives bucket 6789, which is 0.6789. It
					// passes only if sampleRate is at least 0.6789.
					if (hashCode / 10000.0d <= this.sampleRate) {
						this.sampled = Boolean.TRUE;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		z = this.sampled.booleanValue();
		AppMethodBeat.o(53688);
		return z;
	}

	public final void reportMiss(int reason, String resource) {
		AppMethodBeat.i(53680);
		// The work is posted rather than done here, so the caller returns at once and reports run
		// in posting order on the worker thread.
		this.handler.post(new MissReporter(this, resource, reason));
		AppMethodBeat.o(53680);
	}
}
