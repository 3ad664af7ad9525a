/*
 * Builds SSL sockets through a wrapped SSLSocketFactory and, on Android releases before API 21,
 * enables TLSv1, TLSv1.1 and TLSv1.2 on every SSLSocket it hands out. The static initializer runs
 * first and fixes the protocol list and one system-default X509 trust manager shared by the whole
 * class. The no-argument constructor builds a TLS SSLContext around that trust manager and wraps
 * its factory. The other constructor wraps a caller-supplied factory unchanged. Every createSocket
 * overload asks the delegate for a socket and then passes it through the same protocol step before
 * returning it.
 */
package com.ximalaya.ting.android.xdeviceframework.util.ssl;

import android.os.Build;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@Keep
public class CompatSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Set once by a constructor; every method forwards to it, so a null passed to the wrapping
	 * constructor fails at the first call.
	 */
	private SSLSocketFactory delegate;

	/**
	 * Only applied on API levels below 21; newer levels keep whatever protocols the delegate
	 * enables.
	 */
	private static final String[] PROTOCOL_ARRAY;

	/**
	 * Resolved once at class load; null when the factory throws or offers no X509TrustManager.
	 */
	private static final X509TrustManager DEFAULT_TRUST_MANAGERS;

	static {
        AppMethodBeat.i(19078);
		PROTOCOL_ARRAY = new String[] { "TLSv1", "TLSv1.1", "TLSv1.2"};
		DEFAULT_TRUST_MANAGERS = systemDefaultTrustManager();
        AppMethodBeat.o(19078);
	}

	/**
	 * Initializing with a null KeyStore makes the factory use the platform's installed CA store,
	 * and the first X509TrustManager found wins.
	 */
	private static X509TrustManager systemDefaultTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager trustManager : factory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					return (X509TrustManager) trustManager;
				}
			}
		} catch (GeneralSecurityException e) {
			// fall back to the platform defaults chosen by SSLContext
		}
		return null;
	}

	/** The trust manager the factory's SSL context checks servers with (null when none was found). */
	public static X509TrustManager getTrustManager() {
		return DEFAULT_TRUST_MANAGERS;
	}

	public CompatSSLSocketFactory() {
        AppMethodBeat.i(19042);
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// A null trust manager array makes SSLContext pick its own default trust managers, so
			// construction still works when the lookup failed.
			sslContext.init(null, DEFAULT_TRUST_MANAGERS == null ? null : new TrustManager[]{DEFAULT_TRUST_MANAGERS}, new SecureRandom());
			delegate = sslContext.getSocketFactory();
		} catch (GeneralSecurityException e) {
			// A failure here is turned into an unchecked error, after closing the method trace so
			// every i call keeps its matching o call.
			AssertionError assertionError = new AssertionError();
            AppMethodBeat.o(19042);
			throw assertionError;
		}
        AppMethodBeat.o(19042);
	}

	/**
	 * The wrapped factory's own trust setup is used as is; the shared trust manager plays no part
	 * here.
	 */
	public CompatSSLSocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	/**
	 * Only protocols change here; cipher suites stay as the delegate set them. Example: on API 19,
	 * createSocket("host", 443) returns an SSLSocket with the three listed protocols enabled,
	 * while on API 21 the same call returns the delegate's socket untouched.
	 */
	private static void setSupportProtocolAndCipherSuites(Socket socket) {
        AppMethodBeat.i(19037);
		if(android.os.Build.VERSION.SDK_INT < 21 && socket instanceof SSLSocket) {
			SSLSocket sslSocket = (SSLSocket) socket;
			sslSocket.setEnabledProtocols(PROTOCOL_ARRAY);
		}
        AppMethodBeat.o(19037);
	}

	@Override
	public String[] getDefaultCipherSuites() {
        AppMethodBeat.i(19046);
		String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        AppMethodBeat.o(19046);
		return defaultCipherSuites;
	}

	@Override
	public String[] getSupportedCipherSuites() {
        AppMethodBeat.i(19050);
		String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        AppMethodBeat.o(19050);
		return supportedCipherSuites;
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        AppMethodBeat.i(19056);
		Socket socket = delegate.createSocket(s, host, port, autoClose);
		setSupportProtocolAndCipherSuites(socket);
        AppMethodBeat.o(19056);
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
        AppMethodBeat.i(19061);
		Socket socket = delegate.createSocket(host, port);
		setSupportProtocolAndCipherSuites(socket);
        AppMethodBeat.o(19061);
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        AppMethodBeat.i(19064);
		Socket socket = delegate.createSocket(host, port, localHost, localPort);
		setSupportProtocolAndCipherSuites(socket);
        AppMethodBeat.o(19064);
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
        AppMethodBeat.i(19068);
		Socket socket = delegate.createSocket(host, port);
		setSupportProtocolAndCipherSuites(socket);
        AppMethodBeat.o(19068);
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        AppMethodBeat.i(19072);
		Socket socket = delegate.createSocket(address, port, localAddress, localPort);
		setSupportProtocolAndCipherSuites(socket);
        AppMethodBeat.o(19072);
		return socket;
	}

	@Override
	public Socket createSocket() throws IOException {
        AppMethodBeat.i(19075);
		// Even the unconnected socket gets its protocols set, so they are in place before any
		// handshake runs.
		Socket socket = delegate.createSocket();
		setSupportProtocolAndCipherSuites(socket);
        AppMethodBeat.o(19075);
		return socket;
	}
}
