/*
 * Hands out the pieces an HTTPS client needs as a matched set: a hostname verifier, a fresh
 * CompatSSLSocketFactory, and the trust manager that factory's SSL context checks servers with.
 */
package com.ximalaya.ting.android.xdeviceframework.util.ssl;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class CompatSslUtils {

	private static final HostnameVerifier hostnameVerifier;

	static {
        AppMethodBeat.i(19188);
		// Captured once at class load, so later changes to the platform default do not reach
		// callers of getHostnameVerifier.
		hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        AppMethodBeat.o(19188);
	}

	public static HostnameVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}

	public static javax.net.ssl.X509TrustManager getTrustManager() {
		return CompatSSLSocketFactory.getTrustManager();
	}

	/**
	 * Each call builds a new factory, and with it a new SSLContext.
	 */
	public static SSLSocketFactory createSocketFactory() {
        AppMethodBeat.i(19174);
		CompatSSLSocketFactory factory = new CompatSSLSocketFactory();
        AppMethodBeat.o(19174);
		return factory;
	}
}
