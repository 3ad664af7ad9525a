/*
 * Supplies the JSON text that ApmMonitor.loadConfig parses for "samplerate" and "domainWhiteList".
 */
package com.ximalaya.android.resource.offline.apm;

import com.ximalaya.android.resource.offline.utils.NoProguard;

@NoProguard
public interface IConfigCenterData {
	String apmSampleRate();
}
