/*
 * Owns the single Retrofit instance from which API service proxies are created. It is built with
 * default Gson conversion and the OkHttp client from OkHttpClientMgr, against a base URL chosen by
 * environment. Each environment has a primary and a backup host, and
 * OrionSwitchUtil.isDefualService picks between them. The test and release URLs are cached in
 * static fields at class load, while the pre URL is looked up on every call. freshWhenChange
 * re-reads the cached URLs, rebuilds Retrofit, refreshes the repository's loader and rewrites the
 * WebViewFragment bind URLs.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import com.cmcm.xiaobao.phone.commons.utils.EnvironmentUtils;
import com.cmcm.xiaobao.phone.smarthome.http2.source.ConnectRepository;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.cmcm.xiaobao.phone.smarthome.widget.web.WebViewFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdk.orion.utils.OrionSwitchUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMgr {

    private Retrofit mRetrofit;

    public static final String REDIRECT_URL = "http://oauth-host.example/xmly/oauth";
    private static final String BASE_URL_TEST_XB = "http://api.test-env.example";
    private static final String BASE_URL_TEST_XB_BACKUP = "http://api-backup.test-env.example";
    private static final String BASE_URL_RELEASE_PRE_XB = "http://api.pre-env.example";
    private static final String BASE_URL_RELEASE_PRE = "http://api.pre-env.example";
    private static final String BASE_URL_RELEASE_PRE_BACKUP = "http://api-backup.pre-env.example";
    private static final String BASE_URL_RELEASE_XB = "https://api.release-env.example";
    private static final String BASE_URL_RELEASE_XB_BACKUP = "https://api-backup.release-env.example";
    /**
     * These two are computed once when the class loads. A later change of the service switch
     * reaches them only through updateUrl.
     */
    private static String BASE_URL = getXiaoBaoUrlTest();
    private static String BASE_URL_RELEASE = getXiaoBaoUrlRelease();

    private static String getXiaoBaoUrlTest() {
        return OrionSwitchUtil.isDefualService() ? BASE_URL_TEST_XB : BASE_URL_TEST_XB_BACKUP;
    }

    private static String getXiaoBaoUrlPre() {
        return OrionSwitchUtil.isDefualService() ? BASE_URL_RELEASE_PRE_XB : BASE_URL_RELEASE_PRE_BACKUP;
    }

    private static String getXiaoBaoUrlRelease() {
        return OrionSwitchUtil.isDefualService() ? BASE_URL_RELEASE_XB : BASE_URL_RELEASE_XB_BACKUP;
    }

    private RetrofitMgr(){
        Gson gson = new GsonBuilder().create();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(OkHttpClientMgr.getInstance().getClient(1))
                .build();
    }

    private static class RetrofitMgrInner {
        /**
         * The instance is built in a holder class. The JVM's class initialization creates it once,
         * thread-safely, on the first getIns call.
         */
        private static RetrofitMgr INSTANCE = new RetrofitMgr();
    }
    public static RetrofitMgr getIns(){
       return RetrofitMgrInner.INSTANCE;
    }

    /**
     * The proxy stays bound to the current mRetrofit. A service created before freshWhenChange
     * keeps the old base URL unless it is created again.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * The mapping is: ENV_PRE gives the live pre lookup, 0 gives the cached release URL, and
     * ENV_TEST gives the cached test URL. Any other value gives test when SmartHomeSDK.DEBUG is
     * true and release otherwise. For example, an unrecognized environment with DEBUG false
     * resolves to BASE_URL_RELEASE.
     */
    public static String getUrl() {
        if (EnvironmentUtils.getEnvironment() == EnvironmentUtils.ENV_PRE) {
            return getXiaoBaoUrlPre();
        } else if (EnvironmentUtils.getEnvironment() == 0)
            return BASE_URL_RELEASE;
        else if (EnvironmentUtils.getEnvironment() == EnvironmentUtils.ENV_TEST)
            return BASE_URL;

        else {
            return SmartHomeSDK.DEBUG ? BASE_URL : BASE_URL_RELEASE;
        }
    }

    public void freshWhenChange() {
        // This must run before getUrl below. Otherwise the rebuilt Retrofit would use the URLs
        // cached before the switch changed.
        updateUrl();
        Gson gson = new GsonBuilder().create();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(OkHttpClientMgr.getInstance().getClient(1))
                .build();

        // This is called after mRetrofit has been replaced, so anything the repository rebuilds
        // through this manager sees the new base URL.
        ConnectRepository.getInstance().freshRemoteLoader();
        //refresh iot url
        WebViewFragment.smartMiBindUrl = getUrl() + "/Oauth/bindSmartMi?union_access_token=";
        WebViewFragment.smartLumiBindUrl = getUrl() + "/Oauth/bindSmartLumi?union_access_token=";

    }

    private void updateUrl() {
        BASE_URL = getXiaoBaoUrlTest();
        BASE_URL_RELEASE = getXiaoBaoUrlRelease();
    }


}
