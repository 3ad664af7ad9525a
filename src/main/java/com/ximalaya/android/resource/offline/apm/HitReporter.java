/*
 * Reports a resource hit together with a line string, as {"resource": ..., "hit": {"line": ...}}
 * passed to ApmMonitor.sendReport. The report is sent only when the monitor is sampled and the
 * resource's host is whitelisted.
 */
package com.ximalaya.android.resource.offline.apm;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public final class HitReporter implements Runnable {
	final ApmMonitor monitor;
	final String resource;
	final String line;

	public HitReporter(ApmMonitor apmMonitor, String resource, String line) {
		this.monitor = apmMonitor;
		this.resource = resource;
		this.line = line;
	}

	@Override
	public final void run() {
		AppMethodBeat.i(53646);
		// The sampling check comes first, so an unsampled monitor never parses the resource URI.
		if (!this.monitor.isSampled()) {
			AppMethodBeat.o(53646);
		} else if (!this.monitor.isDomainWhitelisted(this.resource)) {
			AppMethodBeat.o(53646);
		} else {
			try {
				JSONObject jSONObject = new JSONObject();
				jSONObject.put("resource", this.resource);
				JSONObject jSONObject2 = new JSONObject();
				jSONObject2.put("line", this.line);
				jSONObject.put("hit", jSONObject2);
				ApmMonitor.sendReport(jSONObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				AppMethodBeat.o(53646);
				return;
			}
			AppMethodBeat.o(53646);
		}
	}
}
