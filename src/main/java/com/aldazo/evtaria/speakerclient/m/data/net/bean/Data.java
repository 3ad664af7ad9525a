/*
 * Groups network data beans. Speaker is an immutable record of a speaker device, and Gson maps
 * each of its fields to and from the JSON key named in its annotation.
 */
package com.aldazo.evtaria.speakerclient.m.data.net.bean;

import com.google.gson.annotations.SerializedName;

public interface Data {
	class Speaker {
		/**
		 * The JSON key differs from the field name here, and also for deviceId, which maps to
		 * speakerDeviceId.
		 */
		@SerializedName("speakerId") public final String id;
		@SerializedName("name") public final String name;
		@SerializedName("version") public final String version;
		@SerializedName("model") public final String model;
		@SerializedName("sn") public final String sn;
		@SerializedName("ssid") public final String ssid;
		@SerializedName("imei") public final String imei;
		@SerializedName("osVersion") public final String osVersion;
		@SerializedName("speakerDeviceId") public final String deviceId;

		public Speaker(String id, String name, String version, String model, String sn, String ssid, 
				String imei, String osVersion, String deviceId) {
			this.id = id;
			this.name = name;
			this.version = version;
			this.model = model;
			this.sn = sn;
			this.ssid = ssid;
			this.imei = imei;
			this.osVersion = osVersion;
			this.deviceId = deviceId;
		}
	}
}
