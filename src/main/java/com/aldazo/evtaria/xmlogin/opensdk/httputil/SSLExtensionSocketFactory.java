/*
 * Wraps an SSL socket factory built from a caller-supplied trust manager and backed by an Android
 * SSLSessionCache, which keeps TLS sessions in a per-process folder. Every socket a delegate
 * creates is passed through setTlsV12Only before it is returned. The constructor fills the static
 * context and cache, which closePersistentCache later reads to detach the cache. It also publishes
 * the cache folder to SslCacheManager so the folder can be cleared.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import android.content.Context;
import android.net.SSLSessionCache;
import android.os.Build;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLExtensionSocketFactory extends SSLSocketFactory {

    private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

    private static final String TAG = "SSLExtensionSocketFactory";
    /**
     * Every override forwards to this factory. It comes from the initialized context, or from the
     * platform default when setup fails.
     */
    private SSLSocketFactory mDelegate;

    /**
     * Static, so each new instance replaces the cache and context that closePersistentCache acts
     * on.
     */
    private static SSLSessionCache sslSessionCache;
    private static SSLContext mSslContext;

    SSLExtensionSocketFactory(Context context, X509TrustManager x509TrustManager) {
        AppMethodBeat.i(27439);
        try {
            mSslContext = SSLContext.getInstance("TLS");
            mSslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            try {
                File sslCacheDir;
                // The main process uses filesDir/sslCache, and any other process gets sslCache_
                // plus its process name, so processes never share a folder.
                sslCacheDir = ProcessUtil.isMainProcess(context) ?
                        new File(context.getFilesDir(), "sslCache") :
                        new File(context.getFilesDir(), "sslCache_" + ProcessUtil.getProcessName(context));
                sslSessionCache = new SSLSessionCache(sslCacheDir);
                // Published only when the folder-based cache was created, so after the fallback
                // below clearSslCache finds no folder from this instance.
                SslCacheManager.sSslCacheFile = sslCacheDir;

            } catch (IOException e) {
                Logger.i(TAG, "create ssl cache fail " + e);
                // Fallback cache built from the context, used when the folder-based constructor
                // throws IOException.
                sslSessionCache = new SSLSessionCache(context);
            }
            install(sslSessionCache, mSslContext);
            mDelegate = mSslContext.getSocketFactory();
            Logger.i(TAG, "create SSLExtensionSocketFactory success");
        } catch (Exception e) {
            Logger.i(TAG, "create SSLExtensionSocketFactory fail " + e);
            // Any failure, including TLS context setup, leaves the platform default factory, which
            // does not use the supplied trust manager.
            mDelegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        AppMethodBeat.o(27439);
    }//end of init

    /**
     * Invokes install reflectively with a null cache, detaching persistent storage from the stored
     * context. It does nothing until a constructor has set both statics, and any failure is only
     * logged.
     */
    static void closePersistentCache() {
        AppMethodBeat.i(27441);
        if (sslSessionCache != null && mSslContext != null) {
            try {
                Method installMethod = sslSessionCache.getClass().getMethod("install", SSLSessionCache.class, SSLContext.class);
                installMethod.invoke(sslSessionCache, null, mSslContext);
                Logger.i(TAG, "closePersistentCache success");
            } catch (Exception e) {
                Logger.i(TAG, "closePersistentCache fail " + e);
                e.printStackTrace();
            }
        }//end of if
        AppMethodBeat.o(27441);
    }//end of method closePersistentCache

    private static void install(SSLSessionCache sessionCache, SSLContext context) {
        AppMethodBeat.i(27459);
        Class cls = sessionCache.getClass();
        try {
            // install is resolved by reflection on the cache's class and invoked with the cache
            // and the context.
            Method method = cls.getMethod("install", SSLSessionCache.class, SSLContext.class);
            method.invoke(sessionCache,sessionCache, context);
            // Reached only when the reflective call succeeds: it keeps up to 100 client sessions,
            // each valid for 86400 seconds, one day.
            context.getClientSessionContext().setSessionCacheSize(100);
            context.getClientSessionContext().setSessionTimeout(86400);
        } catch (Exception e) {
            Logger.i(TAG, " install exception " + e);
        }
        AppMethodBeat.o(27459);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        AppMethodBeat.i(27442);
        String[] defaultCipherSuites = mDelegate.getDefaultCipherSuites();
        AppMethodBeat.o(27442);
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        AppMethodBeat.i(27444);
        String[] supportedCipherSuites = mDelegate.getSupportedCipherSuites();
        AppMethodBeat.o(27444);
        return supportedCipherSuites;
    }

    /**
     * Each createSocket overload asks the delegate for the socket, then applies setTlsV12Only
     * before returning it.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        AppMethodBeat.i(27447);
        Socket sslSocket = mDelegate.createSocket(s, host, port, autoClose);
        setTlsV12Only(sslSocket);
        AppMethodBeat.o(27447);
        return sslSocket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        AppMethodBeat.i(27449);
        Socket sslSocket = mDelegate.createSocket(host, port);
        setTlsV12Only(sslSocket);
        AppMethodBeat.o(27449);
        return sslSocket;
    }

    @Override
    public Socket createSocket(String host,
                               int port,
                               InetAddress localHost,
                               int localPort) throws IOException {
        AppMethodBeat.i(27451);
        Socket sslSocket = mDelegate.createSocket(host, port, localHost, localPort);
        setTlsV12Only(sslSocket);
        AppMethodBeat.o(27451);
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        AppMethodBeat.i(27452);
        Socket sslSocket = mDelegate.createSocket(host, port);
        setTlsV12Only(sslSocket);
        AppMethodBeat.o(27452);
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress address,
                               int port,
                               InetAddress localAddress,
                               int localPort) throws IOException {
        AppMethodBeat.i(27455);
        Socket sslSocket = mDelegate.createSocket(address, port, localAddress, localPort);
        setTlsV12Only(sslSocket);
        AppMethodBeat.o(27455);
        return sslSocket;
    }////end of method implements

    /**
     * Restricts enabled protocols to TLSv1.2 only on API levels 16 through 21 and only for
     * SSLSocket instances. On other levels or socket types, the delegate's protocol settings stay
     * as they were.
     */
    private void setTlsV12Only(Socket socket) {
        AppMethodBeat.i(27461);
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 22 && socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
        }
        AppMethodBeat.o(27461);
    }

}//end of class SSLExtensionSocketFactory
