package com.sdk.orion.orion;

import android.content.Context;
import com.zalrovo.RequestMethod;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.zalrovo.tools.service.Config;
import com.zalrovo.tools.service.ServiceApiInvokeTool;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.bean.PersonalitySetStatusBean;
import com.sdk.orion.bean.PlatformParamsBean;
import com.sdk.orion.bean.PlatformResponseBean;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.RefreshTokenParamsBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.bean.SkillHistoryBean;
import com.sdk.orion.bean.SkillListWithStyleBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerNetListBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.bean.SuggestInfos;
import com.sdk.orion.bean.VideoRecentlyCallBean;
import com.sdk.orion.bean.XYOpenPlatform.XMRequestBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.OrionRequestCallBack;
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.RefreshTokenCallback;
import com.sdk.orion.callback.SkillCenterListCallBack;
import com.sdk.orion.callback.SkillCenterListDetailCallBack;
import com.sdk.orion.callback.SkillDetailCallBack;
import com.sdk.orion.callback.SkillListCallBack;
import com.sdk.orion.callback.SpeakerUpgradeCallback;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.OrionSwitchUtil;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.ParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.SignUtil;
import com.sdk.orion.utils.Urls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;

/**
 * Client for the Orion service calls. Most methods follow one shape.
 * OrionRequest.getXYOSCommonRequest prepares a request, and its onResponse adds an "intent"
 * parameter built from an IntentActions constant and optional Slots. AsyncRequestExecutor then
 * sends it with the caller's callback. If preparation fails, the error code and message go to
 * callback.onFailed and nothing is sent. Every method returns before any result arrives. Each
 * AppMethodBeat.i(n) is matched by an AppMethodBeat.o(n) with the same number at the end of the
 * same block, so keep the pair together when editing.
 */
public class OrionClient {
     private Context mContext;

	public void getPersonalitySetStatus(final long requestId, final JsonXYCallback<PersonalitySetStatusBean> callback) {
		 AppMethodBeat.i(82968);
		OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
			@Override
			public void onResponse(StringRequest request) {
				 AppMethodBeat.i(81590);
				// Constant.getSpeakerSn() is read once the common request is ready, not when this
				// method is called. A serial number changed in between is therefore the one sent,
				// together with requestId.
				request.add("intent",
						CommonParamsUtil.getXYIntent(IntentActions.GET_PERSONALITY_SET_STATUS,
                                new Slots.PersonalitySetStatus(Constant.getSpeakerSn(), requestId)));
				AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
				 AppMethodBeat.o(81590);
			}

			@Override
			public void onFailed(int errorCode,String errorMessage) {
				 AppMethodBeat.i(81592);
				callback.onFailed(errorCode,errorMessage);
				 AppMethodBeat.o(81592);
			}
		});
		 AppMethodBeat.o(82968);
	}

    /**
     * 获取平台绑定信息
     *
     * @param accessToken 用户Token
     * @param skillId     技能ID
     * @param platformId  平台ID
     */
    public void getPlatformBindInfo(String accessToken, String skillId, String platformId,
                                            PlatformCallback<PlatformResponseBean> orionRequestCallBack) {
         AppMethodBeat.i(82688);
		StringRequest stringRequest = new StringRequest(Urls.getOrionPlatformInfoUrl());
        OrionSwitchUtil.dealHeader(stringRequest, 2);
		PlatformParamsBean paramsBean = ParamsUtil.getPlatformParams();
        // The sign covers client_id, access token, skill id, platform id and timestamp. The same
        // paramsBean supplies both the signed values and the ones added below, so the sent
        // timestamp and client_id always match what was signed.
        String signStr = SignUtil.getPlatformBindInfoSign(paramsBean.getClient_id(), accessToken,
                skillId, platformId, paramsBean.getTimestamp());
        String sign = SignUtil.createSign(signStr);

		stringRequest.add("access_token", accessToken)
				.add("client_id", paramsBean.getClient_id())
				.add("timestamp", paramsBean.getTimestamp())
				.add("skill_id", skillId)
                .add("platform_id", platformId)
                .add("sign", sign);

		AsyncRequestExecutor.INSTANCE.execute(-1, stringRequest, orionRequestCallBack);
		 AppMethodBeat.o(82688);
	}

    public void getPowerOff(final JsonXYCallback<PowerOffBean> callback) {
         AppMethodBeat.i(82972);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(81606);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(81606);

            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(81605);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_POWER_OFF));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(81605);
            }
        });
         AppMethodBeat.o(82972);
    }

    /**
     * 获取历史数据
     *
     * @param offset            时间点向后的条目数
     * @param number            查询结果集大小
     * @param timeLine          时间点
     * @param speakerId         智能音箱 ID
     * @param speakerDeviceId   智能音箱 deviceId
     */
    public void getQueryHistoryList(final int offset, final int number, final long timeLine,
                                    final String speakerId, final String speakerDeviceId,
                                    final JsonXYCallback<XYSpeakerHistory> callback) {
         AppMethodBeat.i(82809);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(80989);
                // The history is paged from a time point and scoped to one speaker id and device
                // id. For example, offset 0 with number 20 asks for the first 20 entries after
                // timeLine.
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_HISTORY,
                                new Slots.QueryHistory(offset, number, timeLine,
                                        speakerId, speakerDeviceId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request,
                        callback);
                 AppMethodBeat.o(80989);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(80991);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(80991);
            }
        });
         AppMethodBeat.o(82809);
    }

    public void getRecentlyContact(final JsonXYCallback<VideoRecentlyCallBean> callback) {
         AppMethodBeat.i(83093);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(78747);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(78747);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78744);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.VIDEO_GETRECENTLYCONTACT, new Slots()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78744);
            }
        });
         AppMethodBeat.o(83093);
    }

    public void getRefreshToken(String refreshToken, RefreshTokenCallback refreshJsonXYCallback) {
         AppMethodBeat.i(82655);
        // The refresh call is an explicit POST, while the platform-info request above uses the
        // StringRequest constructor without a method.
        StringRequest stringRequest = new StringRequest(Urls.getRefreshToken(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(stringRequest, 2);
        RefreshTokenParamsBean refreshTokenParams = ParamsUtil.getRefreshParams();
        // The refresh token is set on the bean before signing, because getRefreshSign reads the
        // whole bean. Signing first would build the signed string from a bean that differs from
        // the one sent.
        refreshTokenParams.setRefresh_token(refreshToken);
        String sign = SignUtil.createSign(SignUtil.getRefreshSign(refreshTokenParams));
        stringRequest.add("grant_type", refreshTokenParams.getGrant_type())
                .add("refresh_token", refreshTokenParams.getRefresh_token())
                .add("client_id", refreshTokenParams.getClient_id())
                .add("client_secret", refreshTokenParams.getClient_secret())
                .add("timestamp", refreshTokenParams.getTimestamp())
                .add("sign", sign);
        AsyncRequestExecutor.INSTANCE.execute(-1, stringRequest, refreshJsonXYCallback);
         AppMethodBeat.o(82655);
    }

    public void getSkillCenterDetailTest(final String skill_id, final String skillVersion,
                                         final String platform_id,
                                         final JsonXYCallback<SkillCenterDetailBean> jsonCallback) {
         AppMethodBeat.i(83047);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78446);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SKILL_DETAIL,
                                new Slots.SkillCenterDetail(
                                        skill_id, skillVersion, "1.9.0","1.8.82", platform_id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78446);
            }

            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78448);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78448);
            }
        });
         AppMethodBeat.o(83047);
    }

    /***
     *@param  skill_id 技能ID
     *@param  skillVersion 技能版本号
     *@param  platform_id 平台ID
     *@param jsonCallback 技能详情回调
     */
    public void getSkillCenterDetailXY(final String skill_id, final String skillVersion,
                                       final String platform_id,
                                       final SkillCenterListDetailCallBack jsonCallback) {
         AppMethodBeat.i(82743);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78775);
                // App version and speaker version are read at response time. They are passed with
                // skill id, skill version and platform id in the constructor order skill id, skill
                // version, app version, speaker version, platform id.
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SKILL_DETAIL,
                                new Slots.SkillCenterDetail(
                                        skill_id, skillVersion, PublicMethod.getVersion(mContext),
                                        Constant.getSpeakerVersion(), platform_id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78775);
            }

            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78776);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78776);
            }
        });
         AppMethodBeat.o(82743);
    }

    public void getSkillCenterXY(final SkillCenterListCallBack jsonCallback) {
         AppMethodBeat.i(82742);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78681);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78681);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78678);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_CENTER,
                                new Slots.SkillCenter(PublicMethod.getVersion(mContext), Constant.getSpeakerVersion()))
                );
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78678);
            }
        });
         AppMethodBeat.o(82742);
    }

    /**
     * 获取技能详情
     */
    public void getSkillDetail(String skillId, String version, SkillDetailCallBack callBack) {
         AppMethodBeat.i(82728);
        StringRequest stringRequest = new StringRequest(Urls.getSkillDetail(), RequestMethod.GET);
        XMRequestBean xmRequestBean = new XMRequestBean();
        xmRequestBean.setOsClientSecret(Constant.getOsClientSecret());
        xmRequestBean.putCustomField("skillId", skillId);
        xmRequestBean.putCustomField("version", version);

        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setOs_access_token(Constant.getAccessToken());
        xmRequestBean.setParams(paramsBean);

        // Sign only after the secret, both custom fields and the params bean are in place, and
        // before appendQueryParam. That way the query written into the request carries a signature
        // over the final field set.
        xmRequestBean.signV2();
        xmRequestBean.appendQueryParam(stringRequest);
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callBack);
         AppMethodBeat.o(82728);
    }

    public void getSkillHistoryVersionXY(final String skill_id, final JsonXYCallback<List<SkillHistoryBean>> jsonCallback) {
         AppMethodBeat.i(82747);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78788);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SKILL_HISTORY_VERSION,
                                new Slots.SkillHistoryVersion(skill_id))
                );
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78788);
            }

            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78790);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78790);
            }
        });
         AppMethodBeat.o(82747);
    }

    public void getSkillList(SkillListCallBack callBack) {
         AppMethodBeat.i(82720);
        // Delegates to the two-argument overload, using the product id configured in Constant.
        getSkillList( Constant.getProductId(), callBack);
         AppMethodBeat.o(82720);
    }

    public void getSkillListWithStyle(final JsonXYCallback<SkillListWithStyleBean> callback) {
         AppMethodBeat.i(83046);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78441);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(78441);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78438);
                // The slot carries only speaker fields from Slots.SpeakSn; no caller input is
                // sent.
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_LIST_WITH_STYLE, new Slots.SpeakSn()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78438);
            }

        });
         AppMethodBeat.o(83046);
    }

    public void getSmartBannerList(final JsonXYCallback<List<BannerListBean>> callback) {
         AppMethodBeat.i(82949);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(81530);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(81530);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(81524);
                // The banner request takes no caller input; its slot comes entirely from
                // Slots.SpeakSnAndTab.
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_BANNER_LIST, new Slots.SpeakSnAndTab()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(81524);
            }
        });
         AppMethodBeat.o(82949);
    }

    public void getSmartHomeSdk(final String ct, final Object object,
                                final ContentCallBack<String> callback) {
         // Runs in two stages. A user-center authorize request is obtained first, and only in its
         // onResponse is the smart-home request built and sent. A failure in the first stage goes
         // straight to callback.onFailed.
         AppMethodBeat.i(82701);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(80928);
                // ct is joined to the smart-home base URL exactly as given, with no separator
                // inserted here.
                StringRequest stringRequest = new StringRequest(Urls.getSmartHomeUrl() + ct);
                OrionSwitchUtil.dealHeader(stringRequest, 3);
                String json;
                // A null object is sent as an empty JSON object, because Gson would serialise null
                // as the text "null". The sign is computed over this exact string and params, so
                // both must be added to the request unchanged.
                if (object == null) {
                    json = "{}";
                } else {
                    json = GsonSingleton.get().toJson(object);
                }
                String params = ServiceApiInvokeTool.getCommentArguments();
                String sign = ServiceApiInvokeTool.getSign(json, params);
                stringRequest.add("data", json)
                        .add("appid", Config.getInstance().getApp_id())
                        .add("params", params)
                        .add("sign", sign);
                AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callback);
                 AppMethodBeat.o(80928);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(80929);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(80929);
            }
        });
         AppMethodBeat.o(82701);
    }

    public void getSmartHomeSdkPost(final String ct, final Object object,
                                    final ContentCallBack<String> callback) {
         AppMethodBeat.i(82704);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(81010);
                // Same as getSmartHomeSdk except that the request is sent as POST. Keep the null
                // handling and signing steps of the two methods identical.
                StringRequest stringRequest = new StringRequest(Urls.getSmartHomeUrl() + ct, RequestMethod.POST);
                OrionSwitchUtil.dealHeader(stringRequest, 3);
                String json;
                if (object == null) {
                    json = "{}";
                } else {
                    json = GsonSingleton.get().toJson(object);
                }
                String params = ServiceApiInvokeTool.getCommentArguments();
                String sign = ServiceApiInvokeTool.getSign(json, params);
                stringRequest.add("data", json)
                        .add("appid", Config.getInstance().getApp_id())
                        .add("params", params)
                        .add("sign", sign);

                AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callback);
                 AppMethodBeat.o(81010);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(81014);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(81014);
            }
        });
         AppMethodBeat.o(82704);
    }

    public void getSpeakerInfo(final JsonXYCallback<SpeakerInfo> callback) {
         AppMethodBeat.i(82778);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(80935);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(80935);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(80934);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_INFO, new Slots.SpeakerMsg()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(80934);
            }
        });
         AppMethodBeat.o(82778);
    }

    public void getSpeakerMinVersion(final SpeakerUpgradeCallback callback) {
         AppMethodBeat.i(83068);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {

                    @Override
                    public void onResponse(StringRequest request) {
                         AppMethodBeat.i(78594);
                        // The OTA check uses its own fixed base URL rather than one from Urls,
                        // with the path segments check and getMinVersion appended in that order.
                        // It is sent only after the authorize request succeeds.
                        StringRequest stringRequest = new StringRequest("https://api.speaker-ota.example/orionotaapi");
                        stringRequest.path("check")
                                .path("getMinVersion");
                        // client_id, channel_id and sn are all read from Constant when this
                        // request is built, not when getSpeakerMinVersion is called.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("client_id", Constant.getUpdateClientId());
                        map.put("channel_id", Constant.getUpdateChannelId());
                        map.put("sn", Constant.getSpeakerSn());
                        stringRequest.add(map);
                        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callback);
                         AppMethodBeat.o(78594);
                    }

                    @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
         AppMethodBeat.o(83068);
    }

    public void getSpeakerNetList(final JsonXYCallback<List<SpeakerNetListBean>> callback) {
         AppMethodBeat.i(83076);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78643);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(78643);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78640);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SPEAKER_NET_LIST));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78640);
            }
        });
         AppMethodBeat.o(83076);
    }

    /*** 获取音箱状态
     * @param device_id    智能音箱deviceId
     * @param jsonCallback json回调
     */
    public void getSpeakerStatus(String device_id, final JsonXYCallback<SpeakerStatus> jsonCallback) {
         AppMethodBeat.i(82780);
        // Delegates to the three-argument overload, passing an empty string as the second
        // argument.
        getSpeakerStatus(device_id, "", jsonCallback);
         AppMethodBeat.o(82780);
    }

    public void getSpeedPlayList(final JsonXYCallback<SpeedPlayBean> callback) {
         AppMethodBeat.i(83041);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78409);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(78409);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78407);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_SPEED_PLAY_LIST, new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0,request, callback);
                 AppMethodBeat.o(78407);
            }
        });
         AppMethodBeat.o(83041);
    }

    public void getSuggestList(final int lastCursor, final int pageSize, final JsonXYCallback<SuggestInfos> callback) {
         AppMethodBeat.i(83021);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request){
                 AppMethodBeat.i(78327);
                // lastCursor and pageSize go into the slot as given. No range check is made here,
                // so 0 or negative values reach the server unchanged.
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SUGGEST_LIST,
                                new Slots.SuggestList(lastCursor, pageSize)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78327);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage){
                 AppMethodBeat.i(78328);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(78328);
            }
        });
         AppMethodBeat.o(83021);
    }

}
