/*
 * Keeps one OkHttpClient per client type inside a process-wide singleton, creating the default one
 * lazily. The default client starts from a fresh builder, and every other type is derived from the
 * current default through newBuilder, so it inherits the default settings before applying its own
 * ClientBuilder changes. getClient(type) falls back to the default client for any type not yet set
 * up, so initClient must run for a type before that type gets its own configuration.
 */
package com.aldazo.evtaria.speakerclient.subs.net;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.sdk.orion.utils.OrionSwitchUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpClientMgr {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CLIENT_DEFAULT, CLIENT_API, CLIENT_IMAGE_REQUEST})
    public @interface Client {}
    public final static int CLIENT_DEFAULT = 0;
    public final static int CLIENT_API = 1;
    public final static int CLIENT_IMAGE_REQUEST = 2;
    /**
     * Used only as the SparseArray's initial capacity.
     */
    private final static int CLIENT_COUNT = 3;

    private SparseArray<OkHttpClient> mClients = new SparseArray<>(CLIENT_COUNT);

    private OkHttpClientMgr() {
    }

    public static OkHttpClientMgr getIns() {
        return Inner.OK_HTTP_CLIENT_MGR;
    }

    @NonNull
    public OkHttpClient getClient() {
        OkHttpClient client = mClients.get(CLIENT_DEFAULT);
        if (client == null) {
            initClient(CLIENT_DEFAULT, null);
        }
        // Read again because initClient stores the new client in the map rather than returning it.
        return mClients.get(CLIENT_DEFAULT);
    }
    @NonNull
    public OkHttpClient getClient(@Client int clientType) {
        OkHttpClient client = mClients.get(clientType);
        if (client == null) {
            // An uninitialized type shares the default instance itself, not a copy.
            client = getClient();
        }
        return client;
    }

    public void initClient(@Client int clientType, ClientBuilder clientBuilder) {
        OkHttpClient.Builder builder;
        if (clientType == CLIENT_DEFAULT) {
            builder = new OkHttpClient.Builder();
        }else {
            // The copy is taken from whatever default exists now; rebuilding the default later
            // does not touch types already stored.
            builder = getClient().newBuilder();
        }
        OkHttpClient okHttpClient = createClient(builder, clientBuilder);
        // put replaces any earlier client stored for this type.
        mClients.put(clientType, okHttpClient);
    }

    private OkHttpClient createClient(OkHttpClient.Builder builder, ClientBuilder clientBuilder) {
        if (clientBuilder != null) {
            // The customizer runs first, so the Host interceptor below is added after any
            // interceptors it adds.
            clientBuilder.buildClient(builder);
        }

        //动态建立ip
        if (OrionSwitchUtil.isHttpDNSService()) {
            // The switch is checked only when a client is built; when it is on, every request from
            // that client gets its Host header set from getOldUrlHost(1), and toggling the switch
            // later needs the client rebuilt.
            builder.addInterceptor(chain -> {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("Host", OrionSwitchUtil.getOldUrlHost(1))
                        .build();
                return chain.proceed(request);
            });
        }
        return builder.build();
    }

    public interface ClientBuilder {
        void buildClient(OkHttpClient.Builder builder);
    }

    /**
     * The JVM's class initialization creates the instance once, on the first getIns call.
     */
    private static class Inner {
        private final static OkHttpClientMgr OK_HTTP_CLIENT_MGR = new OkHttpClientMgr();
    }
}
