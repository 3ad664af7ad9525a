/*
 * Reports a resource miss with an integer reason. reportMiss posts it, so it runs on the monitor's
 * worker thread. As with hits, it is dropped unless the monitor is sampled and the host is
 * whitelisted. The payload also carries the last config refresh time and the local bundle
 * directory names.
 */
package com.ximalaya.android.resource.offline.apm;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

final class MissReporter implements Runnable {
	final ApmMonitor monitor;
	final String resource;
	final int reason;

	MissReporter(ApmMonitor apmMonitor, String resource, int reason) {
		this.monitor = apmMonitor;
		this.resource = resource;
		this.reason = reason;
	}

	@Override
	public final void run() {
		AppMethodBeat.i(53662);
		if (!this.monitor.isSampled()) {
			AppMethodBeat.o(53662);
		} else if (!this.monitor.isDomainWhitelisted(this.resource)) {
			AppMethodBeat.o(53662);
		} else {
			try {
				JSONObject jSONObject = new JSONObject();
				jSONObject.put("resource", this.resource);
				JSONObject jSONObject2 = new JSONObject();
				jSONObject2.put("reason", this.reason);
				// Both values are read when the report runs, not when reportMiss was called.
				jSONObject2.put("configUpdateTime", ApmMonitor.getConfigUpdateTime());
				jSONObject2.put("pendingLines", ApmMonitor.getPendingLines());
				jSONObject.put("miss", jSONObject2);
				ApmMonitor.sendReport(jSONObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				AppMethodBeat.o(53662);
				return;
			}
			AppMethodBeat.o(53662);
		}
	}
}
