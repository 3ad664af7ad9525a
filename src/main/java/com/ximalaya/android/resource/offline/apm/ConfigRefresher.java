/*
 * Runs on the monitor's worker thread: it loads the config, then fixes the cached sampling verdict
 * that later reporters read.
 */
package com.ximalaya.android.resource.offline.apm;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ConfigRefresher implements Runnable {
	final ApmMonitor monitor;

	ConfigRefresher(ApmMonitor apmMonitor) {
		this.monitor = apmMonitor;
	}

	@Override
	public final void run() {
		AppMethodBeat.i(53638);
		ApmMonitor.loadConfig(this.monitor);
		this.monitor.isSampled();
		AppMethodBeat.o(53638);
	}
}
