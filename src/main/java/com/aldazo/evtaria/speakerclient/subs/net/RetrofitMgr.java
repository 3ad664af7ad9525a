/*
 * Owns the single Retrofit instance used to create API service proxies, built on the CLIENT_API
 * OkHttp client and on a base URL chosen from the debug flag, the environment id and the
 * OrionSwitchUtil service switch. getUrl also pushes the matching environment index into
 * Urls.changeBaseUrl as a side effect, and initEnv applies the same mapping without building a
 * URL. Creating a service registers this manager as the switch listener; when the switch fires,
 * freshWhenChange rebuilds the default client, the Retrofit instance and the repository's remote
 * loader. Proxies created before a rebuild still hold the old Retrofit.
 */
package com.aldazo.evtaria.speakerclient.subs.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldazo.evtaria.speakerclient.debug.DebugHelper;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.utils.OrionSwitchUtil;
import com.sdk.orion.utils.Urls;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMgr implements OrionSwitchUtil.OrionSwitchListener {

    public static final String BASE_URL_RELEASE_OVS = "https://ovs-release.speaker.example:443";
    public static final String BASE_URL_TEST_OVS = "http://ovs-test.speaker.example:8091";

    public static final String BASE_URL_RELEASE = "https://api-release.speaker.example";
    public static final String BASE_URL = "http://api-test.speaker.example";
    public static final String BASE_URL_YUSHANGXIAN = "http://ovs-pre.speaker.example:80";
    /**
     * Worked out once when the class loads, from the debug flag at that moment.
     */
    public static final String REDIRECT_URL = DebugHelper.DEBUG ? BASE_URL + "/xmly/oauth" : "https://api.speaker.example/xmly/oauth";

    private static class RetrofitMgrInner {
        /**
         * Built on the first getIns call; the constructor calls getUrl, so the Urls index is set
         * at that point too.
         */
        private static RetrofitMgr INSTANCE = new RetrofitMgr();
    }


    private Retrofit mRetrofit;

    private RetrofitMgr() {
        Gson gson = new GsonBuilder().create();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(OkHttpClientMgr.getIns().getClient(OkHttpClientMgr.CLIENT_API))
                .build();
    }

    public static RetrofitMgr getIns() {
        return RetrofitMgrInner.INSTANCE;
    }

    public <T> T create(Class<T> service) {
        // The listener is registered on every create call, so switch changes are only followed
        // once some service has been created.
        OrionSwitchUtil.setOrionSwitchListener(this);
        return mRetrofit.create(service);
    }

    /**
     * Mapping: in debug builds, index 0 and the test host; otherwise id 0 gives index 1 and the
     * release host, id 1 gives index 2 and the pre host, and any other id falls back to index 1
     * and release. For example, a non-debug build with id 1 calls changeBaseUrl(2) and returns the
     * pre URL.
     */
    public static String getUrl() {
        String url = "";
        if (DebugHelper.DEBUG) {
            Urls.changeBaseUrl(0);
            url = getBaseOvsTestUrl();
        } else {
            switch (DebugHelper.getInstance().getCurrentId()) {
                case 0:
                    Urls.changeBaseUrl(1);
                    url = getBaseOvsReleaseUrl();
                    break;
                case 1:
                    Urls.changeBaseUrl(2);
                    url = getBaseOvsPreUrl();
                    break;
                default:
                    Urls.changeBaseUrl(1);
                    url = getBaseOvsReleaseUrl();
                    break;
            }
        }
        // The speaker cloud's host may be replaced (e.g. a stand-in on this machine), as for OrionClient's Urls.
        String cloud = System.getProperty("speaker.cloud.url");
        // A non-empty speaker.cloud.url property replaces the chosen URL, with "/" appended (value
        // X becomes "X/"); the Urls index set above is kept either way.
        if (cloud != null && !cloud.isEmpty()) {
            url = cloud + "/";
        }
        return url;
    }

    /**
     * Must keep the same id-to-index mapping as getUrl, or Urls and the Retrofit base URL would
     * point at different environments.
     */
    public static void initEnv(){
        if (DebugHelper.DEBUG) {
            Urls.changeBaseUrl(0);
        } else {
            switch (DebugHelper.getInstance().getCurrentId()) {
                case 0:
                    Urls.changeBaseUrl(1);
                    break;
                case 1:
                    Urls.changeBaseUrl(2);
                    break;
                default:
                    Urls.changeBaseUrl(1);
                    break;
            }
        }
    }

    private static String getBaseOvsTestUrl() {
        // The service switch picks the primary host or the alternate "1" host; the two helpers
        // below follow the same pattern.
        return OrionSwitchUtil.isDefualService() ? BASE_URL_TEST_OVS : "http://ovs-test1.speaker.example:8091";
    }
    private static String getBaseOvsReleaseUrl() {
        return OrionSwitchUtil.isDefualService() ? BASE_URL_RELEASE_OVS : "https://ovs-release1.speaker.example:443";
    }

    private static String getBaseOvsPreUrl() {
        return OrionSwitchUtil.isDefualService() ? BASE_URL_YUSHANGXIAN : "http://ovs-pre1.speaker.example:80";
    }

    /**
     * Returns the bare API host, without the /xmly/oauth path that REDIRECT_URL has.
     */
    public static String getRedirectUrl() {
        return DebugHelper.DEBUG ? BASE_URL : BASE_URL_RELEASE;
    }

    @Override
    public void onSwitch() {
        RetrofitMgr.getIns().freshWhenChange();
    }

    public void freshWhenChange() {
        // Only the default client is rebuilt here, so the client picked below is the new default
        // unless CLIENT_API was initialized on its own.
        OkHttpClientMgr.getIns().initClient(OkHttpClientMgr.CLIENT_DEFAULT, null);
        Gson gson = new GsonBuilder().create();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(OkHttpClientMgr.getIns().getClient(OkHttpClientMgr.CLIENT_API))
                .build();
        // Refreshed last, once the new Retrofit instance is in place.
        ConnectRepositoryImpl.getInstance().freshRemoteLoader();
    }

    public static String getDoubanLoginUrl() {
        // The token is appended as-is as the union_access_token query value.
        return RetrofitMgr.getUrl() + "/oauth/dbCode?union_access_token="
                + AccountManager.getAccessToken();
    }
}
