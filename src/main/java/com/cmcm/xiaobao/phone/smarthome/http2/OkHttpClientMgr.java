/*
 * Keeps one OkHttpClient for each integer client type, caches it in a SparseArray and holds it on
 * a lazily built singleton. Type 0 is the default client, and getDefaultClient builds it on first
 * use. createClient for any other type starts from a copy of the default's builder, so the default
 * is built first if it does not yet exist. Each client gets Proxy.NO_PROXY, then the optional
 * configurer, then a LoggingInterceptor.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.Proxy;

import okhttp3.OkHttpClient;

public class OkHttpClientMgr {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Client {
    }

    private SparseArray<OkHttpClient> clients;

    /**
     * The holder idiom builds INSTANCE only when this class is first initialized, which is on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final OkHttpClientMgr INSTANCE;

        static {
            AppMethodBeat.i(16363);
            INSTANCE = new OkHttpClientMgr();
            AppMethodBeat.o(16363);
        }
    }

    /**
     * 获取单例引用
     */
    public static OkHttpClientMgr getInstance() {
        AppMethodBeat.i(16367);
        OkHttpClientMgr instance = InstanceHolder.INSTANCE;
        AppMethodBeat.o(16367);
        return instance;
    }

    /**
     * 获取默认 client 实例
     */
    @NonNull
    public OkHttpClient getDefaultClient() {
        AppMethodBeat.i(16368);
        OkHttpClient client = clients.get(0);
        if (client == null) {
            // createClient stores the new client under key 0, so the second lookup below finds it.
            createClient(0, null);
        }
        client = clients.get(0);
        AppMethodBeat.o(16368);
        return client;
    }

    private OkHttpClientMgr() {
        AppMethodBeat.i(16366);
        clients = new SparseArray<>(3);
        AppMethodBeat.o(16366);

    }

    /**
     * 配置OkHttp 客户端
     *
     * @param clientType  客户端类型，0 为默认客户端
     * @param configurer  对 Builder 的额外配置，可为 null
     */
    public void createClient(@Client int clientType,
                             RequestConfigurer configurer) {
        AppMethodBeat.i(16370);
        OkHttpClient.Builder builder;
        if (clientType == 0) {
            builder = new OkHttpClient.Builder();
        } else {
            // newBuilder copies the default's settings and interceptors, including its
            // LoggingInterceptor, so a derived client carries that one plus the one buildClient
            // adds.
            builder = getDefaultClient().newBuilder();
        }

        // The proxy is set before the configurer runs, so a configurer can still choose another
        // proxy.
        builder.proxy(Proxy.NO_PROXY);
        OkHttpClient client = buildClient(builder, configurer);
        // This replaces any client already stored for the type, while clients built earlier from
        // an old default keep their settings.
        clients.put(clientType, client);
        AppMethodBeat.o(16370);
    }



    private OkHttpClient buildClient(OkHttpClient.Builder builder,
                                     RequestConfigurer configurer) {
        AppMethodBeat.i(16372);
        if (configurer != null) {
            configurer.configure(builder);
        }
        OkHttpClient client = builder.addInterceptor(new LoggingInterceptor()).build();
        AppMethodBeat.o(16372);
        return client;
    }

    /**
     * 获取OkHttpClient实例，未创建时返回默认实例
     *
     * @param clientType 客户端类型
     */
    @NonNull
    public OkHttpClient getClient(@Client int clientType) {
        AppMethodBeat.i(16374);
        OkHttpClient client = clients.get(clientType);
        if (client == null) {
            OkHttpClient okHttpClient = getDefaultClient();
            AppMethodBeat.o(16374);
            return okHttpClient;
        }
        AppMethodBeat.o(16374);
        return client;
    }

    public interface RequestConfigurer {
        void configure(OkHttpClient.Builder builder);
    }

}
