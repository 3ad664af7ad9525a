package com.sdk.orion.orion;

import androidx.annotation.NonNull;
import com.zalrovo.RequestMethod;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.AppConfigBean;
import com.sdk.orion.bean.BeginnerSetBean;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.bean.MyAlarmSetBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneSetBean;
import com.sdk.orion.bean.PersonalitySetRespBean;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerUpdateDetectBean;
import com.sdk.orion.bean.SpeedSetBean;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.bean.WakeUpDateCreator;
import com.sdk.orion.bean.WakeUpSetAlarmBean;
import com.sdk.orion.bean.WakeUpValueBean;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.bean.XYOpenPlatform.XYStatusBesn;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.XYDeviceDeleteCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.callback.XYSpeakerUpdateCallback;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import java.util.List;

/**
 * Client for speaker settings calls. Each method returns at once, and the outcome reaches the
 * caller only through the callback passed in. Most methods first obtain a request carrying the
 * common parameters from OrionRequest. They then add a single "intent" field, built from an
 * IntentActions constant and a slot object, and send it with 0 as the first argument. Callbacks
 * must not be null, because both the success path and the failure path call them directly.
 */
public class OrionClient {

    /**
     * 唤醒词回滚
     *
     * @param txid     事务ID
     * @param callback 回调
     */
    public void rollbackWakeWord(int txid, JsonXYCallback<WakeWordOperateStatusBean> callback) {
        // Each AppMethodBeat.i has a matching AppMethodBeat.o with the same number around the same
        // body. Keep every pair matched when adding returns or branches.
        AppMethodBeat.i(82923);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81465);
                // The intent can only be added here, because the request object exists only inside
                // this callback.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_TX_ROLLBACK, new Slots.WakeWordTxRollback(txid)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81465);
            }

            @Override
            public void onFailed(int result, String message) {
                // A failure to prepare the common request reaches the caller unchanged, with the
                // same result code and message that OrionRequest reported.
                callback.onFailed(result, message);
            }
        });
        AppMethodBeat.o(82923);
    }

    /**
     * 闹钟设置
     *
     * @param wakeUpCreator 闹钟设置创建者
     * @param wakeWord      唤醒设置值
     * @param xyCallBack    回调
     */

    public void saveWakeUp(@NonNull WakeUpDateCreator wakeUpCreator, WakeUpValueBean wakeWord, String saveName, String soundUrl, String soundId, JsonXYCallback<WakeUpSetAlarmBean> xyCallBack) {
        AppMethodBeat.i(82938);
        // The bean is built before the common request is fetched, so the show time is read from
        // wakeUpCreator at call time. That is why the creator must be non-null. The type "TIME" is
        // sent as given, and saveName, soundUrl and soundId travel together as one SoundInfo.
        final Slots.WakeUpBean wakeUpBean = new Slots.WakeUpBean("TIME", wakeUpCreator.getShowTime(), wakeWord, new Slots.WakeUpBean.SoundInfo(saveName, soundUrl, soundId));
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81497);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SAY_BED_MODIFY, wakeUpBean));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(81497);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81499);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(81499);
            }
        });
        AppMethodBeat.o(82938);
    }

    /**
     * 大屏Start
     */
    public void screenSpeakerStart(String url, String k, JsonXYCallback<String> xyCallBack) {
        AppMethodBeat.i(83079);
        // Unlike the other methods, this one does not go through OrionRequest, so none of the
        // common parameters are added. Only "k" and a fixed "from" of "xyapp" are posted, to
        // whatever url the caller passes.
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.add("k", k).add("from", "xyapp");
        // The parameters are sent form-encoded in the POST body.
        request.setContentType("application/x-www-form-urlencoded");
        // This call uses 1 as the first argument, where every other method here uses 0. There is
        // no separate preparation step that can fail, so every outcome comes from the executor.
        AsyncRequestExecutor.INSTANCE.execute(1, request, xyCallBack);
        AppMethodBeat.o(83079);
    }

    /**
     * The state is passed as the slot without wrapping, so its own fields define what
     * VIDEO_UPDATE_RECORD receives. Its type is Object, so nothing here checks its shape.
     */
    public void setState(Object state, JsonXYCallback<String> xyCallBack) {
        AppMethodBeat.i(83089);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78727);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIDEO_UPDATE_RECORD, state));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(78727);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78730);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(78730);
            }
        });
        AppMethodBeat.o(83089);
    }


    /**
     * 家庭地址设定
     *
     * @param info     地址信息
     * @param xyCallBack 回调
     */
    public void setTrafficAddress(TrafficInfo info, JsonXYCallback<Object> xyCallBack) {
        AppMethodBeat.i(82830);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81209);
                // The address is wrapped in a TrafficInfoBean slot rather than sent as the
                // TrafficInfo itself.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.TRAFFIC_SET_ADDRESS, new Slots.TrafficInfoBean(info)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(81209);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81210);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(81210);
            }
        });
        AppMethodBeat.o(82830);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum 手机号
     * @param callBack 回调
     */

    public void sendExpostVerifyCode(String phoneNum, JsonXYCallback<String> callBack) {
        AppMethodBeat.i(82821);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81205);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SEND_VERIFY_CODE, new Slots.MobileVerifyCodeParams(phoneNum)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81205);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81206);
                callBack.onFailed(result, message);
                AppMethodBeat.o(81206);
            }
        });
        AppMethodBeat.o(82821);
    }

    /**
     * 设置报博手机
     *
     * @param phoneCheck 手机号
     * @param verifyCode 验证码
     * @param callBack   回调
     */

    public void setExpostPhoneNumber(String phoneCheck, String verifyCode, JsonXYCallback<String> callBack) {
        AppMethodBeat.i(82819);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81203);
                // The phone number and the verification code go out together in one intent. The
                // code is expected to come from an earlier sendExpostVerifyCode call.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_EXPOST_PHONE, new Slots.ExpostPhoneParams(phoneCheck, verifyCode)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81203);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81204);
                callBack.onFailed(result, message);
                AppMethodBeat.o(81204);
            }
        });
        AppMethodBeat.o(82819);
    }

    /**
     * 设置找手机手机号
     *
     * @param num    手机号
     * @param callBack 回调
     */

    public void setFindPhoneNumberXY(String num, JsonXYCallback<XYStatusBesn> callBack) {
        AppMethodBeat.i(82816);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81032);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_CELLPHONE_NUMBER, new Slots.CellphoneBean(num)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81032);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81034);
                callBack.onFailed(result, message);
                AppMethodBeat.o(81034);
            }
        });
        AppMethodBeat.o(82816);
    }


    /**
     * 设置应用key
     *
     * @param appConfig key、secret 和平台id
     */
    public void setAppConfig(AppConfigBean appConfig) {
        AppMethodBeat.i(82629);
        // This only stores the values locally and sends nothing. Key, secret and platform id are
        // saved in that order from the same bean. A null bean fails on the first call, before
        // anything is stored.
        Constant.saveXMLYAppKey(appConfig.getAppKey());

        Constant.saveXMLYAppSecret(appConfig.getAppSecret());

        Constant.setPtfId(appConfig.getPtfId());
        AppMethodBeat.o(82629);

    }


    /**
     * 设置儿童模式
     *
     * @param type       标记
     * @param xyCallBack 回调
     */

    public void setChildModeXY(int type, JsonXYCallback<ChildModeBean> xyCallBack) {
        AppMethodBeat.i(82770);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80908);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_CHILD_MODE, new Slots.ChildMode(type)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(80908);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80910);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(80910);
            }
        });
        AppMethodBeat.o(82770);
    }


    /**
     * 简单场景设置
     *
     * @param list 场景列表
     * @param xyCallBack 回调
     */

    public void setSimpleSceneXY(List<Slots.SimpleScene> list, JsonXYCallback<MyAlarmSimpleSceneSetBean> xyCallBack) {
        AppMethodBeat.i(82759);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80892);
                // The list is passed to getXYIntent as the slot itself and is not copied here, so
                // it should stay unchanged until the request has been sent.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_SIMPLE_SCENE, list));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(80892);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80894);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(80894);
            }
        });
        AppMethodBeat.o(82759);
    }

    /**
     * 简单场景详情
     *
     * @param id       场景id
     * @param xyCallBack 回调
     */

    public void simpleSceneDetailXY(int id, JsonXYCallback<MyAlarmSimpleSceneDetailBean> xyCallBack) {
        AppMethodBeat.i(82753);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80857);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SIMPLE_SCENE_DETAIL, new Slots.SimpleSceneDetail(id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(80857);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80860);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(80860);
            }
        });
        AppMethodBeat.o(82753);
    }

    /**
     * 设置闹钟
     *
     * @param alarmSet   闹钟设置内容
     * @param setAlarmXY 回调
     */
    public void setAlarmXY(Slots.AlarmSet alarmSet, JsonXYCallback<MyAlarmSetBean> setAlarmXY) {
        AppMethodBeat.i(82754);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80871);
                // alarmSet is used as the slot as given, so its own fields define what SET_ALARM
                // receives.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_ALARM, alarmSet));
                AsyncRequestExecutor.INSTANCE.execute(0, request, setAlarmXY);
                AppMethodBeat.o(80871);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80872);
                setAlarmXY.onFailed(result, message);
                AppMethodBeat.o(80872);
            }
        });
        AppMethodBeat.o(82754);
    }


    /**
     * 查询音箱更新状态
     *
     * @param callBack 回调
     */
    public void speakerUpdateDetect(JsonXYCallback<SpeakerUpdateDetectBean> callBack) {
        AppMethodBeat.i(83057);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78511);
                // An empty SpeakerUpdateDetect slot is still sent, because every action in this
                // class carries an intent field.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SPEAKER_UPDATE_DETECT, new Slots.SpeakerUpdateDetect()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(78511);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78512);
                callBack.onFailed(result, message);
                AppMethodBeat.o(78512);
            }
        });
        AppMethodBeat.o(83057);
    }


    /**
     * 设置TTS播放速度
     *
     * @param speed    速度
     * @param callback 回调
     */
    public void setSpeedPlay(String speed, JsonXYCallback<SpeedSetBean> callback) {
        AppMethodBeat.i(83055);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78505);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_SPEED_PLAY, new Slots.SpeedPlaySet(speed)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78505);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78506);
                callback.onFailed(result, message);
                AppMethodBeat.o(78506);
            }
        });
        AppMethodBeat.o(83055);
    }

    /**
     * 设置MIC监听状态
     *
     * @param on       是否打开
     * @param callback 回调
     */
    public void setMicStatus(boolean on, JsonXYCallback<String> callback) {
        AppMethodBeat.i(83058);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78517);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_MIC_STATUS, new Slots.ModifyMicroPhone(on)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78517);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78518);
                callback.onFailed(result, message);
                AppMethodBeat.o(78518);
            }
        });
        AppMethodBeat.o(83058);
    }

    /**
     * 设置新手信息
     *
     * @param beginnerInfo 新手信息
     * @param callback     回调
     */
    public void setBeginnerInfo(Slots.BeginnerInfoSet beginnerInfo, JsonXYCallback<BeginnerSetBean> callback) {
        AppMethodBeat.i(82996);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82566);
                // beginnerInfo is used as the slot as given, with no wrapping or checks here.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_INFO_SET, beginnerInfo));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82566);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(82568);
                callback.onFailed(result, message);
                AppMethodBeat.o(82568);
            }
        });
        AppMethodBeat.o(82996);
    }

    /**
     * 设置起止时间
     *
     * @param start    开始时间
     * @param end      结束时间
     * @param open     是否打开
     * @param callback 回调
     */
    public void setHourStartEnd(int start, int end, boolean open, JsonXYCallback<HourSetBean> callback) {
        AppMethodBeat.i(82976);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82471);
                // start, end and open are passed through as given. No range or ordering check
                // between start and end is done here.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_START_END, new Slots.ModifyHourAppSet(start, end, open)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82471);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(82473);
                callback.onFailed(result, message);
                AppMethodBeat.o(82473);
            }
        });
        AppMethodBeat.o(82976);
    }

    /**
     * 设置个性（当前音箱）
     *
     * @param personalityId 个性id
     * @param ttsSpeed      TTS速度
     * @param ttsPit        TTS音调
     * @param callback      回调
     */
    public void setPersonality(int personalityId, int ttsSpeed, int ttsPit, JsonXYCallback<PersonalitySetRespBean> callback) {
        AppMethodBeat.i(82965);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81581);
                // The speaker serial is read from Constant when the request is built, not when
                // setPersonality is called. The personality therefore goes to whichever speaker is
                // current at that moment.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.PERSONALITY_SET, new Slots.PersonalitySet(Constant.getSpeakerSn(), personalityId, ttsSpeed, ttsPit)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81581);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81584);
                callback.onFailed(result, message);
                AppMethodBeat.o(81584);
            }
        });
        AppMethodBeat.o(82965);
    }

    /**
     * 设置关机
     *
     * @param rid      id
     * @param callback 回调
     */
    public void setPowerOff(int rid, JsonXYCallback<PowerOffBean> callback) {
        AppMethodBeat.i(82970);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81599);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_POWER_OFF, new Slots.PowerOffSet(rid)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81599);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81601);
                callback.onFailed(result, message);
                AppMethodBeat.o(81601);
            }
        });
        AppMethodBeat.o(82970);
    }

    /**
     * 技能反馈
     *
     * @param skillId  技能id
     * @param score    评分
     * @param text     反馈内容
     * @param callback 回调
     */
    public void skillFeedbackXY(String skillId, String score, String text, JsonXYCallback<String> callback) {
        AppMethodBeat.i(82746);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78782);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SKILL_FEED_BACK, new Slots.SkillFeedback(skillId, score, text)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78782);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78784);
                callback.onFailed(result, message);
                AppMethodBeat.o(78784);
            }
        });
        AppMethodBeat.o(82746);
    }

    /**
     * 删除音箱
     *
     * @param mClientId 客户端id
     * @param sn        音箱序列号
     * @param callback  回调
     */
    public void speakerDeleteXY(String mClientId, String sn, XYDeviceDeleteCallBack callback) {
        AppMethodBeat.i(82740);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78462);
                // The client id and the speaker serial are sent together to identify which speaker
                // to remove.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_DELETE, new Slots.SpeakerDeviceId(mClientId, sn)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78462);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78464);
                callback.onFailed(result, message);
                AppMethodBeat.o(78464);
            }
        });
        AppMethodBeat.o(82740);
    }

    /**
     * 更新音箱信息
     *
     * @param speakerInfo 音箱信息
     * @param callback    回调
     */
    public void speakerUpdate(SpeakerInfo speakerInfo, XYSpeakerUpdateCallback callback) {
        AppMethodBeat.i(83027);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78363);
                // The nine fields are copied by position into Slots.SpeakerInfo, so their order
                // must match that constructor. speakerInfo is only dereferenced here, inside the
                // callback. A null value therefore fails when the request is ready, not when
                // speakerUpdate is called.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UPDATE_SPEAKER_INFO, new Slots.SpeakerInfo(speakerInfo.speakerId, speakerInfo.speakerDeviceId, speakerInfo.name,
                        speakerInfo.version, speakerInfo.model, speakerInfo.sn, speakerInfo.ssid, speakerInfo.imei, speakerInfo.osVersion)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78363);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78364);
                callback.onFailed(result, message);
                AppMethodBeat.o(78364);
            }
        });
        AppMethodBeat.o(83027);
    }

}
