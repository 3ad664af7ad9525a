/*
 * Checks a hostname against the TLS session by handing both to the platform's current default
 * HttpsURLConnection hostname verifier and returning its answer.
 */
package com.ximalaya.ting.android.xdeviceframework.util.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier implements HostnameVerifier {
	@Override
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
