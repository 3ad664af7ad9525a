/*
 * Manages an account link for one fixed skill and platform by calling a signed HTTP API directly
 * with OkHttp. Every request URL comes from getRequstUrl, which sorts the parameters, signs them
 * and appends the sign. onLoadData queries the bind state, goLogin opens the login URL in a web
 * view, and logout calls the remove endpoint. The callbacks parse a ResponseData and post state
 * changes through updateSkillState to the UI thread. After a successful remove, unbindMideaApi
 * also notifies the Orion SDK.
 */
package com.cmcm.xiaobao.phone.smarthome.skill;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Keep;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;
import com.cmcm.xiaobao.phone.smarthome.http2.OkHttpClientMgr;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.widget.LabelView;
import com.cmcm.xiaobao.phone.smarthome.widget.web.WebViewFragment;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.DeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.Executors;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MideaApiSkill extends BaseSmartHomeSkill {

    private static final String BASE_AUTH_TEST_URL = "https://api.speaker.example/orion-ucenter/";
    /**
     * 线上的baseURL
     **/
    private static final String BASE_AUTH_ONLINE_URL = "https://api.speaker.example/orion-ucenter/";

    /**
     * These fixed ids are sent as platform_id and skill_id in every signed request, whatever skill
     * record the base class holds.
     */
    private static final String PLATORM_ID = "orion.ovs.rsplatform.0904856678";
    private static final String MIDEA_SKILL_ID = "orion.ovs.skill.1512012197719";

    private static final String ACTION_LOGIN = "account/link/login";
    private static final String ACTION_QUERY_INFO = "account/link/info";
    private static final String ACTION_LOGOUT = "account/link/remove";


    private static final String TAG = "MideaApi";

    @Keep
    public static class ResponseData {
        public int code;
        public String desc;

        public SkillBindState data;
    }

    /**
     * A bind value of 1 means bound. Gson fills the private token fields, but nothing in
     * MideaApiSkill reads them.
     */
    @Keep
    public static class SkillBindState {
        public String type;
        /**
         * 是否绑定：1 - 已绑，其余为未绑
         */
        public int bind;
        private String third_uid;
        private String third_refresh_token;
        private String third_access_token;
    }

    /**
     * The choice depends on SmartHomeSdk.sdkEnabled, but both constants hold the same address, so
     * either branch yields the same host.
     */
    private String getBaseAuthUrl() {
        if (SmartHomeSdk.sdkEnabled) {
            return BASE_AUTH_TEST_URL;
        }
        return BASE_AUTH_ONLINE_URL;
    }

    /**
     * The TreeMap orders the six keys as access_token, client_id, device_id, platform_id,
     * skill_id, timestamp, and that order fixes the text the sign is computed over. The sign is
     * the 32-character MD5 of the Base64 of the query plus the client secret. The returned URL is
     * base + action + "?" + query + "&sign=" + sign, without the secret.
     */
    private String getRequstUrl(String action) {
        Map<String, String> map = new TreeMap<>();
        map.put("skill_id", MIDEA_SKILL_ID);
        map.put("platform_id", PLATORM_ID);
        // Seconds since the epoch, e.g. 1700000123456 ms becomes 1700000123, so URLs built in
        // different seconds differ.
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("access_token", Constant.getOrionToken());
        map.put("device_id", DeviceUtils.getDeviceId());
        map.put("client_id", "YOUR_CLIENT_ID");
        String queryNoSign = map2Str(map);
        String secretKy = "YOUR_CLIENT_SECRET";
        String rawData = queryNoSign + "&client_secret=" + secretKy;
        byte[] rawDataBytes = null;
        try {
            rawDataBytes = rawData.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 on one line, so no newline enters the MD5 input.
        String base64 = Base64.encodeToString(rawDataBytes, Base64.NO_WRAP);
        String sign = MD5Utils.md5Str32(base64);
        Log.i(TAG, getBaseAuthUrl() + action);
        return getBaseAuthUrl() + action + "?" + queryNoSign + "&sign=" + sign;
    }

    /**
     * Joins the entries as key=value pairs with '&' in the map's iteration order, then drops the
     * trailing '&'; e.g. {a=1, b=2} gives "a=1&b=2". The map must not be empty, since substring(0,
     * -1) would throw.
     */
    private String map2Str(Map<String, String> map) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        String queryNoSign = sb.substring(0, sb.length() - 1);
        return queryNoSign;
    }

    @Override
    public void onLoadData(Activity activity) {
        // The base load runs first. The bind state is then fetched asynchronously and applied
        // later by QueryLoginCallback.
        super.onLoadData(activity);
        queryLoginState();
    }

    private void queryLoginState() {
        String url = getRequstUrl(ACTION_QUERY_INFO);
        final Request request = new Request.Builder()
                .url(url)
                .build();

        OkHttpClient okHttpClient = OkHttpClientMgr.getInstance().getClient(
                1);
        okHttpClient.newCall(request).enqueue(new QueryLoginCallback(this));
    }

    /**
     * 更新Skill技能UI状态
     */
    final void updateSkillState(final int state) {
        // The OkHttp callbacks call this from a background thread, so the change is posted to the
        // UI handler and applied there.
        Executors.getUiHandler().post(new UpdateStateTask(this, state));
    }

    @Override
    public void initView(Activity activity) {
        super.initView(activity);
        activity.findViewById(ViewIds.rl_command_intro).setVisibility(View.GONE);
        activity.findViewById(ViewIds.tv_intro).setVisibility(View.GONE);
        //scene
        ViewStub sceneStub = activity.findViewById(ViewIds.vs_scene);
        // A ViewStub inflates only once, so a second initView on the same activity finds no stub
        // here.
        View sceneView = sceneStub.inflate();
        LabelView labelView = sceneView.findViewById(ViewIds.lv_scene);
        labelView.setLabelText(Arrays.asList(
                "回家", "离家", "起床", "睡觉"
        ));
    }

    @Override
    protected String getPlatFormId() {
        return mSkill.getOvs_platform_id();
    }

    @Override
    protected int getSupportDevicesText() {
        return SmartHomeStrings.midea_support;
    }

    @Override
    protected void goLogin(Activity activity) {
        String url = getRequstUrl(ACTION_LOGIN);
        WebViewFragment.startWebViewActivity(activity, "登录美智", url);
    }

    @Override
    protected void logout(Activity activity) {
        // The link is removed on the account API first. UnbindAccountCallback then sets the state,
        // and on code 200 it calls unbindMideaApi.
        String url = getRequstUrl(ACTION_LOGOUT);
        final Request request = new Request.Builder()
                .url(url)
                .build();

        OkHttpClient okHttpClient = OkHttpClientMgr.getInstance().getClient(
                1);
        okHttpClient.newCall(request).enqueue(new UnbindAccountCallback(this));
    }

    final void unbindMideaApi() {
        // This is the second step of logout and runs only after the API remove returns 200. Unlike
        // OauthApiSkill, it passes null instead of a platform auth type.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/removeMideaAccount", null, new UnbindMideaCallback(this));
    }


    @Override
    protected String getLogoutAction() {
        // logout here does not use this action; it builds its own URL from ACTION_LOGOUT.
        return null;
    }

    // Nested so that it may reach the protected members inherited from BaseSmartHomeSkill
    static class UpdateStateTask implements Runnable {
        final MideaApiSkill skill;
        final int newState;

        UpdateStateTask(MideaApiSkill skill, int newState) {
            this.skill = skill;
            this.newState = newState;
        }

        @Override
        public void run() {
            // getActivity is read when the post runs, so the update uses whatever activity the
            // skill holds at that moment.
            skill.updateSkillState(newState, skill.getActivity());
        }
    }
}
