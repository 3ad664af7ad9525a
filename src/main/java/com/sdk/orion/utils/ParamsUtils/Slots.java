/*
 * Groups request-parameter holders as static nested classes of Slots. Each holder is filled
 * through its constructor or setters and then only carries values in mostly snake_case fields,
 * with little logic of its own. Most holders extend one of the common base classes in the middle
 * of the file. The base constructor copies SDK and speaker identity values out of Constant, so
 * each object holds a snapshot of Constant taken when it was created, not when it is used. A few
 * holders pick values during construction: the speaker-version fallback in UpgradeSpeaker and
 * SpeakerUpdateDetect, the fixed client_tab strings, and the fixed domain and intent in the text
 * form of InverseControlAction.ActionValue.
 */
package com.sdk.orion.utils.ParamsUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.DropFromPalyListBean;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.bean.WakeUpValueBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state or methods of its own; it only namespaces the nested holders, so callers refer to
 * each as Slots.Name and pick the holder whose field set matches the request they build.
 */
public class Slots {

    /**
     * Extends no base class, so it carries only these three fields. The initializers give empty
     * strings and false, but both constructors then assign skillId and sn from their arguments, so
     * a null argument is stored as null. Only forceLogin can keep its default, and only through
     * the two-argument form.
     */
    public static class XmChildrenLoginStatus {
        private String skillId = "";
        private boolean forceLogin = false;
        private String sn = "";

        public XmChildrenLoginStatus(String skillId, boolean forceLogin, String sn) {
            this.skillId = skillId;
            this.forceLogin = forceLogin;
            this.sn = sn;
        }

        public XmChildrenLoginStatus(String skillId, String sn) {
            this.skillId = skillId;
            this.sn = sn;
        }
    }

    /**
     * Extends no base class and stores the six call values exactly as passed, with no checks; a
     * null or empty argument stays as given, and the caller and contact sides are not compared.
     */
    public static class VideoCall {
        private String contact_id;
        private String contact_name;
        private String contact_avatar;
        private String caller_avatar;
        private String caller_name;
        private String thirdOpenId;

        public VideoCall(String contact_id, String contact_name, String contact_avatar, String caller_avatar, String caller_name, String thirdOpenId) {
            this.contact_id = contact_id;
            this.contact_name = contact_name;
            this.contact_avatar = contact_avatar;
            this.caller_avatar = caller_avatar;
            this.caller_name = caller_name;
            this.thirdOpenId = thirdOpenId;
        }
    }

    /**
     * The constructors form a ladder: each longer one sets every field of the shorter one plus
     * more. Fields left out keep Java defaults, so authorized is 0 and the strings are null unless
     * given; for example new LoginAuthorization(k, 1) carries k and authorized 1, with nickname,
     * auth_code and appIp null.
     */
    public static class LoginAuthorization {
        private String k;
        private int authorized;
        private String nickname;
        private String auth_code;
        private String appIp;

        public LoginAuthorization(String k) {
            this.k = k;
        }

        public LoginAuthorization(String k, int authorized) {
            this.k = k;
            this.authorized = authorized;
        }

        public LoginAuthorization(String k, int authorized, String nickname, String auth_code) {
            this.k = k;
            this.authorized = authorized;
            this.nickname = nickname;
            this.auth_code = auth_code;
        }

        public LoginAuthorization(String k, int authorized, String nickname, String auth_code, String appIp) {
            this.k = k;
            this.authorized = authorized;
            this.nickname = nickname;
            this.auth_code = auth_code;
            this.appIp = appIp;
        }
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * are seen through this holder, and a null list is stored as null.
     */
    public static class DropFromPalyList {

        private List<DropFromPalyListBean> list;

        public DropFromPalyList(List<DropFromPalyListBean> list) {
            this.list = list;
        }
    }


    /**
     * Its base SlotsCommonParamsSpeakerSn supplies the shared fields but no speaker_sn, so this
     * class declares its own and reads it from Constant.getSpeakerSn() in the constructor, after
     * the base has read the other values.
     */
    public static class AskFreeStatus extends SlotsCommonParamsSpeakerSn {
        private final String speaker_sn;

        public AskFreeStatus() {
            this.speaker_sn = Constant.getSpeakerSn();
        }
    }

    /**
     * 免唤醒开关接口
     */
    public static class SwitchAskFreeStatus extends SlotsCommonParamsSpeakerSn {
        /**
         * Both values are final: the serial comes from Constant at construction and status from
         * the caller, and neither can change afterwards, so a new status needs a new object.
         */
        private final String speaker_sn, status;

        public SwitchAskFreeStatus(String status) {
            this.speaker_sn = Constant.getSpeakerSn();
            this.status = status;
        }
    }

    /**
     * Carries the time as a list even though the constructor always puts exactly one entry in it,
     * built from slot_type, text and value; sound_info is stored beside the list, not inside an
     * entry.
     */
    public static class WakeUpBean extends SlotsCommonParams {
        private List<TimeBeanX> time;
        private SoundInfo sound_info;

        public WakeUpBean(String slot_type, String text, WakeUpValueBean value, SoundInfo sound_info) {
            // The list is created fresh for each object, so two WakeUpBean instances never share
            // time entries.
            time = new ArrayList<>();
            TimeBeanX bean = new TimeBeanX(slot_type, text, value);
            this.sound_info = sound_info;
            time.add(bean);
        }

        /**
         * Private class with a private constructor, so only WakeUpBean can create entries; the
         * comment below shows the shape of one entry.
         */
        private static class TimeBeanX {
            /**
             * slot_type : sysTime
             * text : 每天18点22分
             * value : {"regular":2,"minute":22,"hour":18}
             */
            private String slot_type;
            private String text;
            private WakeUpValueBean value;

            private TimeBeanX(String slot_type, String text, WakeUpValueBean value) {
                this.slot_type = slot_type;
                this.text = text;
                this.value = value;
            }
        }

        //语音对象
        public static class SoundInfo {

            /**
             * Three identifiers set once by the constructor; none are derived or checked here, and
             * there are no setters to change them later.
             */
            private String sound_id, sound_url, speaker_device_id;

            public SoundInfo(String sound_id, String sound_url, String speaker_device_id) {
                this.sound_id = sound_id;
                this.sound_url = sound_url;
                this.speaker_device_id = speaker_device_id;
            }
        }
    }

    /**
     * 启用闹钟
     */
    public static class WakeUpSwitch extends SlotsCommonParams {

        /**
         * The nested sound_info is a full WakeUpChildBean, which itself extends SlotsCommonParams,
         * so the common fields appear both at the top level and again inside sound_info. Each copy
         * was read from Constant when its own object was built, so they match only if Constant did
         * not change in between.
         */
        public WakeUpChildBean sound_info;

        public WakeUpSwitch(WakeUpChildBean sound_info) {
            this.sound_info = sound_info;
        }
    }

    /**
     * alarm_id is a long and sound_status an int; both are stored as passed with no range check,
     * so meaning of a status value is left to the receiver.
     */
    public static class WakeUpChildBean extends SlotsCommonParams {

        private String sound_id;
        private String speaker_device_id;
        private int sound_status;
        private long alarm_id;

        public WakeUpChildBean(String sound_id, String speaker_device_id, int sound_status, long alarm_id) {
            this.sound_id = sound_id;
            this.speaker_device_id = speaker_device_id;
            this.sound_status = sound_status;
            this.alarm_id = alarm_id;
        }
    }

    /**
     * Takes speaker_sn from the caller rather than from Constant, unlike AskFreeStatus; the base
     * class declares no speaker_sn, so this field is the only one of that name.
     */
    public static class SmartHome extends SlotsCommonParamsSpeakerSn {
        private String speaker_sn;

        public SmartHome(String speaker_sn) {
            this.speaker_sn = speaker_sn;
        }
    }

    public static class HistoryIdToOrder extends SlotsCommonParams {
        private String history_id;

        public HistoryIdToOrder(String history_id) {
            this.history_id = history_id;
        }
    }


    /**
     * Same shape as SmartHome: a caller-supplied speaker_sn added to a base class that leaves it
     * out.
     */
    public static class VoicePrintSn extends SlotsCommonParamsSpeakerSn {
        private String speaker_sn;

        public VoicePrintSn(String speaker_sn) {
            this.speaker_sn = speaker_sn;
        }
    }

    /**
     * 新增声纹
     */
    public static class VoicePrintAdd extends SlotsCommonParamsSpeakerSn {

        /**
         * All four strings are passed through unchanged; sex and age_bracket are not checked
         * against any set of values here, and speaker_sn again comes from the caller.
         */
        private String speaker_sn, nickname, sex, age_bracket;

        public VoicePrintAdd(String speaker_sn, String nickname, String sex, String age_bracket) {
            this.speaker_sn = speaker_sn;
            this.nickname = nickname;
            this.sex = sex;
            this.age_bracket = age_bracket;
        }
    }

    /**
     * 删除声纹
     */
    public static class VoicePrintId extends SlotsCommonParams {
        /**
         * Unlike most voiceprint holders this one extends SlotsCommonParams, so speaker_sn comes
         * from Constant rather than from the caller.
         */
        private int voiceprint_id;

        public VoicePrintId(int voiceprint_id) {
            this.voiceprint_id = voiceprint_id;
        }
    }

    /**
     * The base SlotsCommonParamsSpeakerSnOs leaves out both os_type and speaker_sn. This class
     * declares both, so those two come from the caller instead of Constant, while the other common
     * values still come from Constant.
     */
    public static class VoicePrintIdType extends SlotsCommonParamsSpeakerSnOs {

        private int voiceprint_id;
        private String os_type, speaker_sn;

        public VoicePrintIdType(int voiceprint_id, String os_type, String speaker_sn) {
            this.voiceprint_id = voiceprint_id;
            this.os_type = os_type;
            this.speaker_sn = speaker_sn;
        }
    }
    /**
     * 修改声纹
     */
    public static class VoicePrintIdSn extends SlotsCommonParamsSpeakerSn {
        /**
         * Pairs an int id with a caller-supplied serial; the base supplies everything except
         * speaker_sn.
         */
        private int voiceprint_id;
        private String speaker_sn;

        public VoicePrintIdSn(int voiceprint_id, String speaker_sn) {
            this.voiceprint_id = voiceprint_id;
            this.speaker_sn = speaker_sn;
        }
    }

    /**
     * 修改声纹1、2的训练
     */
    public static class VoicePrintIdContext extends SlotsCommonParams {
        /**
         * context is an int stored as given; no range is enforced here, so any value the caller
         * passes is carried.
         */
        private int voiceprint_id;
        private int context;

        public VoicePrintIdContext(int voiceprint_id, int context) {
            this.voiceprint_id = voiceprint_id;
            this.context = context;
        }
    }


    /**
     * 修改声纹昵称
     */
    public static class VoicePrintIdNickname extends SlotsCommonParams {
        /**
         * Identifies the voiceprint by int id and carries the new nickname unchanged; an empty or
         * null nickname is not rejected here.
         */
        private int voiceprint_id;
        private String nickname;

        public VoicePrintIdNickname(int voiceprint_id, String nickname) {
            this.voiceprint_id = voiceprint_id;
            this.nickname = nickname;
        }
    }

    /**
     * Extends no base, so it carries only the five values the caller passes. None are filled from
     * Constant, even though several share names with the common fields.
     */
    public static class UpdateH5 {
        private String os_type;
        private String ovs_sdk_os;
        private String ovs_sdk_version;
        private String speaker_sn;
        private String speaker_sn_version;

        public UpdateH5(String os_type, String ovs_sdk_os, String ovs_sdk_version, String speaker_sn, String speaker_sn_version) {
            this.os_type = os_type;
            this.ovs_sdk_os = ovs_sdk_os;
            this.ovs_sdk_version = ovs_sdk_version;
            this.speaker_sn = speaker_sn;
            this.speaker_sn_version = speaker_sn_version;
        }
    }

    /**
     * Nine identity strings passed straight through. sn here is a separate field from the
     * inherited speaker_sn, which the base fills from Constant, so an object can hold both with
     * different values.
     */
    public static class SpeakerInfo extends SlotsCommonParams {
        private String speaker_id;
        private String speaker_device_id;
        private String name;
        private String version;
        private String model;
        private String sn;
        private String ssid;
        private String imei;
        private String os_version;

        public SpeakerInfo(String speaker_id, String speaker_device_id, String name, String version, String model, String sn, String ssid, String imei, String os_version) {
            this.speaker_id = speaker_id;
            this.speaker_device_id = speaker_device_id;
            this.name = name;
            this.version = version;
            this.model = model;
            this.sn = sn;
            this.ssid = ssid;
            this.imei = imei;
            this.os_version = os_version;
        }
    }

    public static class WakeWordAdd extends SlotsCommonParams {
        private String wake_word;
        private String wake_word_spelling;
        private String wake_word_speaker;

        /**
         * Argument order is word, spelling, speaker, while WakeWordScore takes word, speaker,
         * spelling; since all three are strings, swapping between the two classes with the same
         * call order would silently exchange spelling and speaker.
         */
        public WakeWordAdd(String wake_word, String wake_word_spelling, String wake_word_speaker) {
            this.wake_word = wake_word;
            this.wake_word_spelling = wake_word_spelling;
            this.wake_word_speaker = wake_word_speaker;
        }
    }

    public static class WakeWordCheck extends SlotsCommonParams {
        private String wake_word;

        public WakeWordCheck(String wake_word) {
            this.wake_word = wake_word;
        }
    }

    public static class WakeWordScore extends SlotsCommonParams {
        private String wake_word;
        private String wake_word_speaker;
        private String wake_word_spelling;

        /**
         * Note the order: speaker comes before spelling here, the reverse of WakeWordAdd.
         */
        public WakeWordScore(String wake_word, String wake_word_speaker, String wake_word_spelling) {
            this.wake_word = wake_word;
            this.wake_word_speaker = wake_word_speaker;
            this.wake_word_spelling = wake_word_spelling;
        }
    }

    /**
     * Identifies a wake word by its int id only; the same single-field shape is used for deletion
     * below.
     */
    public static class WakeWordSwitch extends SlotsCommonParams {
        private int wake_word_id;

        public WakeWordSwitch(int wake_word_id) {
            this.wake_word_id = wake_word_id;
        }
    }

    public static class WakeWordDel extends SlotsCommonParams {
        private int wake_word_id;

        public WakeWordDel(int wake_word_id) {
            this.wake_word_id = wake_word_id;
        }
    }

    /**
     * This and WakeWordTxRst carry only a transaction id; the class names alone tell the two
     * requests apart, since their fields are identical.
     */
    public static class WakeWordTxRollback extends SlotsCommonParams {
        private int txid;

        public WakeWordTxRollback(int txid) {
            this.txid = txid;
        }
    }

    public static class WakeWordTxRst extends SlotsCommonParams {
        private int txid;

        public WakeWordTxRst(int txid) {
            this.txid = txid;
        }
    }


    /**
     * type is a string, so the codes listed beside it are carried as text such as "1", not as
     * numbers.
     */
    public static class HammerMusicSingerParams extends SlotsCommonParams {

        private String type;               //1：歌手，2：乐手
        private String input;

        public HammerMusicSingerParams(String type, String input) {
            this.type = type;
            this.input = input;
        }
    }

    /**
     * Four constructors fill different subsets of the eight fields, and any field not named in the
     * chosen one stays null. For example, the three-argument form sets only track_id, source and
     * sub_source, and sub_source is set by no other constructor.
     */
    public static class HammerMusicCollectParams extends SlotsCommonParams {

        private String track_id;
        private String artist;
        private String album;
        private String title;
        private String album_id;
        private String sub_source;
        private String source;
        private String category;

        public HammerMusicCollectParams(String track_id) {
            this.track_id = track_id;
        }

        public HammerMusicCollectParams(String track_id, String source, String sub_source) {
            this.track_id = track_id;
            this.source = source;
            this.sub_source = sub_source;

        }

        public HammerMusicCollectParams(String track_id, String artist, String album, String title) {
            this.track_id = track_id;
            this.artist = artist;
            this.album = album;
            this.title = title;
        }


        public HammerMusicCollectParams(String track_id, String artist, String album, String title, String album_id, String source, String category) {
            this.track_id = track_id;
            this.artist = artist;
            this.album = album;
            this.title = title;
            this.album_id = album_id;
            this.source = source;
            this.category = category;

        }
    }

    /**
     * Carries one string type; nothing here limits which values are accepted.
     */
    public static class HammerFmSearchParams extends SlotsCommonParams {
        private String type;

        public HammerFmSearchParams(String type) {
            this.type = type;
        }
    }

    public static class HammerOldShipEditParams extends SlotsCommonParams {
        private String ship;

        public HammerOldShipEditParams(String ship) {
            this.ship = ship;
        }
    }

    /**
     * Both values are strings stored as passed, so the numeric feedback codes listed beside type
     * are carried as text such as "3".
     */
    public static class HammerOldShipStatisticParams extends SlotsCommonParams {
        private String degree;   //age	String	用户年龄区间
        private String type;    //type	String	反馈类型（1:安全登船；2:救生衣；3:玩滑板小心跌倒；4:遛狗路边安全；5:骑车看路；6:户外防晒;7:户外防蚊）

        public HammerOldShipStatisticParams(String degree, String type) {
            this.degree = degree;
            this.type = type;
        }
    }

    /**
     * Another caller-supplied speaker_sn on top of the base that omits it.
     */
    public static class PushHighVoiceParams extends SlotsCommonParamsSpeakerSn {

        private String speaker_sn;

        public PushHighVoiceParams(String speaker_sn) {
            this.speaker_sn = speaker_sn;
        }

    }


    /**
     * Adds no fields; an instance carries only the common values copied from Constant by
     * SlotsCommonParams.
     */
    public static class SpeakerHiRecommands extends SlotsCommonParams {

    }

    /**
     * choose_ids is held as the caller's list, not copied, and step is stored with no range check.
     */
    public static class ColdBootParams extends SlotsCommonParams {

        private int step;
        private List<Integer> choose_ids;

        public ColdBootParams(int step, List<Integer> choose_ids) {
            this.step = step;
            this.choose_ids = choose_ids;
        }
    }


    /**
     * Unlike ColdBootParams, the chosen ids arrive here as one string, so any joining of several
     * ids happens before construction.
     */
    public static class MusicColdStartV2Params extends SlotsCommonParams {
        private String page, choose_page, choose_ids;

        public MusicColdStartV2Params(String page, String choose_page, String choose_ids) {
            this.page = page;
            this.choose_page = choose_page;
            this.choose_ids = choose_ids;
        }
    }

    /**
     * offset and num are ints and timeLine a long; they are stored as passed, so rules such as
     * non-negative paging belong to the caller.
     */
    public static class QueryHistory extends SlotsCommonParams {
        private int offset, num;
        private long timeLine;
        private String speaker_id, speaker_device_id;

        public QueryHistory(int offset, int num, long timeLine, String speaker_id, String speaker_device_id) {
            this.offset = offset;
            this.num = num;
            this.timeLine = timeLine;
            this.speaker_id = speaker_id;
            this.speaker_device_id = speaker_device_id;
        }
    }


    /**
     * Final field, set once; the serial in speaker_sn still comes from Constant through the base.
     */
    public static class SpeakerId extends SlotsCommonParams {
        private final String speaker_device_id;

        public SpeakerId(String speaker_device_id) {
            this.speaker_device_id = speaker_device_id;
        }
    }

    /**
     * The only constructor chooses the version, so a caller can force a specific version or let
     * the class pick one from Constant.
     */
    public static class UpgradeSpeaker extends SlotsCommonParams {
        private String speaker_device_id, speaker_version;

        public UpgradeSpeaker(String speaker_version) {
            // Filled from getSpeakerSn, the same source the base uses for speaker_sn, so both
            // fields hold the same value.
            this.speaker_device_id = Constant.getSpeakerSn();
            // TextUtils.isEmpty is true for both null and "", so either triggers the fallback.
            // When OrionSpeakerMode.isModeYami() or isModeTD() is true the ROM version is used,
            // otherwise the speaker version; a non-empty argument such as "2.1" is kept as is.
            if (TextUtils.isEmpty(speaker_version)) {
                this.speaker_version = OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() ?
                        Constant.getRomVersion() : Constant.getSpeakerVersion();
            } else {
                this.speaker_version = speaker_version;
            }
        }
    }

    /**
     * client_tab is fixed to skillBanner for every instance, and speaker_sn is read from Constant
     * here because the base leaves it out.
     */
    public static class SpeakSn extends SlotsCommonParamsSpeakerSn {
        private final String speaker_sn;
        private final String client_tab;

        public SpeakSn() {
            this.speaker_sn = Constant.getSpeakerSn();
            this.client_tab = "skillBanner";
        }
    }

    /**
     * Despite its name it declares no serial; speaker_sn comes from SlotsCommonParams. client_tab
     * is fixed to smartHome.
     */
    public static class SpeakSnAndTab extends SlotsCommonParams {
        private final String client_tab;

        public SpeakSnAndTab() {
            this.client_tab = "smartHome";
        }
    }

    /**
     * Same as SlotsCommonParams without speaker_sn, so each subclass must declare and set its own;
     * a subclass that does not carries no serial at all.
     */
    public static class SlotsCommonParamsSpeakerSn {

        /**
         * These fields are public and not final, so any caller may overwrite them after
         * construction.
         */
        public String ovs_sdk_version, os_type, mobile_os_type, ovs_sdk_os, speaker_sn_version;

        public SlotsCommonParamsSpeakerSn() {
            this.ovs_sdk_version = Constant.ovs_sdk_version;
            this.os_type = Constant.os_type;
            this.mobile_os_type = Constant.mobile_os_type;
            this.ovs_sdk_os = Constant.ovs_sdk_os;
            // The first four values come from static fields of Constant, while speaker_sn_version
            // is read through a getter each time an object is built.
            this.speaker_sn_version = Constant.getSpeakerVersion();
        }
    }


    /**
     * Keeps os_type and speaker_sn but leaves out mobile_os_type.
     */
    public static class SlotsCommonParamsOsType {

        public String ovs_sdk_version, os_type, ovs_sdk_os, speaker_sn, speaker_sn_version;

        public SlotsCommonParamsOsType() {
            this.ovs_sdk_version = Constant.ovs_sdk_version;
            this.os_type = Constant.os_type;
            this.ovs_sdk_os = Constant.ovs_sdk_os;
            this.speaker_sn = Constant.getSpeakerSn();
            this.speaker_sn_version = Constant.getSpeakerVersion();
        }
    }

    /**
     * Leaves out both os_type and speaker_sn, which is why VoicePrintIdType declares both itself.
     */
    public static class SlotsCommonParamsSpeakerSnOs {

        public String ovs_sdk_version, mobile_os_type, ovs_sdk_os, speaker_sn_version;

        public SlotsCommonParamsSpeakerSnOs() {
            this.ovs_sdk_version = Constant.ovs_sdk_version;
            this.mobile_os_type = Constant.mobile_os_type;
            this.ovs_sdk_os = Constant.ovs_sdk_os;
            this.speaker_sn_version = Constant.getSpeakerVersion();
        }
    }

    /**
     * Keeps mobile_os_type and speaker_sn but leaves out os_type.
     */
    public static class SlotsCommonParamsOs {

        public String ovs_sdk_version, mobile_os_type, ovs_sdk_os, speaker_sn, speaker_sn_version;

        public SlotsCommonParamsOs() {
            this.ovs_sdk_version = Constant.ovs_sdk_version;
            this.mobile_os_type = Constant.mobile_os_type;
            this.ovs_sdk_os = Constant.ovs_sdk_os;
            this.speaker_sn = Constant.getSpeakerSn();
            this.speaker_sn_version = Constant.getSpeakerVersion();
        }
    }

    /**
     * The fullest base, with all six shared fields. Java runs this constructor before any subclass
     * constructor body, so the values are read from Constant at creation; a later change in
     * Constant does not reach an existing object.
     */
    public static class SlotsCommonParams {

        public String ovs_sdk_version, os_type, mobile_os_type, ovs_sdk_os, speaker_sn, speaker_sn_version;

        public SlotsCommonParams() {
            this.ovs_sdk_version = Constant.ovs_sdk_version;
            this.os_type = Constant.os_type;
            this.mobile_os_type = Constant.mobile_os_type;
            this.ovs_sdk_os = Constant.ovs_sdk_os;
            this.speaker_sn = Constant.getSpeakerSn();
            this.speaker_sn_version = Constant.getSpeakerVersion();
        }
    }

    /**
     * 技能详情
     */
    public static class SkillDetail extends SlotsCommonParams {

        /**
         * Both fields are final, so each constructor must assign both, even where one has no
         * value.
         */
        private final String skill_id, skill_type;

        public SkillDetail(String skill_id) {
            // skill_type is set to null explicitly, because a final field must be assigned on
            // every constructor path.
            this.skill_type = null;
            this.skill_id = skill_id;
        }

        public SkillDetail(String skill_id, int skillType) {
            this.skill_id = skill_id;
            // String concatenation turns the int into its decimal text, so 12 gives "12" and -1
            // gives "-1".
            this.skill_type = "" + skillType;
        }
    }

    /**
     * 技能详情
     */
    public static class SkillDetailView extends SlotsCommonParams {

        /**
         * typeid defaults to 0 and productNo to "". The int-only constructor keeps that empty
         * productNo and leaves skillId null, while the string constructor leaves typeid 0 and
         * stores productNo as given, null included.
         */
        private int typeid;
        private String productNo = "";
        private String skillId;

        public SkillDetailView(String skillId, String productNo) {
            this.skillId = skillId;
            this.productNo = productNo;
        }

        public SkillDetailView(int typeid) {
            this.typeid = typeid;
        }


        public SkillDetailView(int typeid, String productNo) {
            this.typeid = typeid;
            this.productNo = productNo;
        }
    }

    /**
     * 技能中心列表
     */
    public static class SkillCenter {

        /**
         * Extends no base, so only the two versions are carried, with no speaker or SDK values.
         */
        private String app_version, speaker_version;

        public SkillCenter(String app_version, String speaker_version) {
            this.app_version = app_version;
            this.speaker_version = speaker_version;
        }
    }

    public static class SkillCenterDetail {

        /**
         * Five strings with no base class; all are stored as passed and none are filled from
         * Constant.
         */
        private String skill_id, skill_version, app_version, speaker_version, platform_id;

        public SkillCenterDetail(String skill_id, String skill_version, String app_version, String speaker_version, String platform_id) {
            this.skill_id = skill_id;
            this.skill_version = skill_version;
            this.app_version = app_version;
            this.speaker_version = speaker_version;
            this.platform_id = platform_id;
        }
    }

    public static class SkillHistoryVersion {

        private String skill_id;

        public SkillHistoryVersion(String skill_id) {
            this.skill_id = skill_id;
        }
    }

    /**
     * 技能反馈
     */
    public static class SkillFeedback {

        /**
         * The three-argument form leaves skill_version null.
         */
        private String skill_id, score, feedback, skill_version;

        public SkillFeedback(String skill_id, String score, String feedback) {
            this.skill_id = skill_id;
            this.score = score;
            this.feedback = feedback;
        }

        /**
         * Both constructors take only strings, but this one puts skill_version second, so moving a
         * call from three to four arguments shifts score and feedback one place right.
         */
        public SkillFeedback(String skill_id, String skill_version, String score, String feedback) {
            this.skill_id = skill_id;
            this.skill_version = skill_version;
            this.score = score;
            this.feedback = feedback;
        }
    }

    /**
     * 反馈评价
     */
    public static class FeedbackHistory extends SlotsCommonParams {

        /**
         * Three strings naming the history item, a type and the feedback text, stored unchanged.
         */
        private String history_id;
        private String type;
        private String feedback;

        public FeedbackHistory(String history_id, String type, String feedback) {
            this.history_id = history_id;
            this.type = type;
            this.feedback = feedback;
        }
    }


    /**
     * The no-argument form leaves both ids null, so only the common fields carry values.
     */
    public static class MobileDeviceId extends SlotsCommonParams {

        private String mobile_id;
        private String mobile_device_id;

        public MobileDeviceId() {
        }

        public MobileDeviceId(String mobile_device_id) {
            this.mobile_device_id = mobile_device_id;
        }

        public MobileDeviceId(String mobile_id, String mobile_device_id) {
            this.mobile_id = mobile_id;
            this.mobile_device_id = mobile_device_id;
        }
    }


    public static class SpeakerDeviceId extends SlotsCommonParams {

        /**
         * sn is separate from the inherited speaker_sn, so both may be present.
         */
        private String client_id;
        private String sn;

        public SpeakerDeviceId(String client_id, String sn) {
            this.client_id = client_id;
            this.sn = sn;
        }
    }

    /**
     * No fields of its own; like the other empty subclasses below it carries only the common
     * values.
     */
    public static class OnStart extends SlotsCommonParams {

    }

    /**
     * 获取货币余额&有效期
     */
    public static class XiaoWeiPayInfo extends SlotsCommonParams {
    }

    /**
     * 查询小微账号绑定状态
     */
    public static class XiaoWeiAccountStatus extends SlotsCommonParams {
    }

    /**
     * 查询小微vip开通
     */
    public static class XiaoWeiVipInfo extends SlotsCommonParams {
    }

    /**
     * opt is a free string, stored unchanged; the bind request below takes the same field.
     */
    public static class UnbindXiaoWeiAccount extends SlotsCommonParams {

        private String opt;

        public UnbindXiaoWeiAccount(String opt) {
            this.opt = opt;
        }
    }

    /**
     * 绑定小微vip
     */
    public static class XiaoWeiAccount extends SlotsCommonParams {

        private int expires_in;
        private String access_token;
        private String refresh_token;
        private String qq_open_id;
        private String opt;

        /**
         * Argument order is access_token, refresh_token, expires_in, open id, opt; expires_in is
         * an int stored as passed, with no conversion of units.
         */
        public XiaoWeiAccount(String access_token, String refresh_token, int expires_in, String qq_open_id, String opt) {
            this.access_token = access_token;
            this.refresh_token = refresh_token;
            this.expires_in = expires_in;
            this.qq_open_id = qq_open_id;
            this.opt = opt;
        }
    }


    /**
     * 空调昵称修改
     */
    public static class MideaReName extends SlotsCommonParams {

        private int platform_id;  //平台id，美的必须传“3”
        private String equip_id;   //设备唯一标识码
        private String equip_rename; //设备名称
        private String equip_rename_location;   //设备所在空间
        private String equip_rename_device;    //设备类型，格式为数字形式

        /**
         * Has only the default constructor, so every field starts at its Java default, platform_id
         * 0 and strings null, until a setter runs; the common fields still come from Constant at
         * construction.
         */
        public String getEquip_id() {
            return equip_id;
        }

        public String getEquip_rename() {
            return equip_rename;
        }

        public String getEquip_rename_device() {
            return equip_rename_device;
        }

        public String getEquip_rename_location() {
            return equip_rename_location;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setEquip_id(String equip_id) {
            this.equip_id = equip_id;
        }

        public void setEquip_rename(String equip_rename) {
            this.equip_rename = equip_rename;
        }

        public void setEquip_rename_device(String equip_rename_device) {
            this.equip_rename_device = equip_rename_device;
        }

        public void setEquip_rename_location(String equip_rename_location) {
            this.equip_rename_location = equip_rename_location;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }
    }

    /**
     * 空调空间列表
     */
    public static class MideaReNameReq extends SlotsCommonParams {

        private String sh_equip_type_id;     //设备类型ID，美的必须传 ‘1’

        public MideaReNameReq(String sh_equip_type_id) {
            this.sh_equip_type_id = sh_equip_type_id;
        }

        /**
         * The getter name differs from the field name; it returns sh_equip_type_id.
         */
        public String getEquipTypeId() {
            return sh_equip_type_id;
        }
    }

    public static class MideaRenameResp extends SlotsCommonParams {
        /**
         * Both lists start null and the getters return them as stored, null included.
         */
        private List<String> common;
        private List<String> extra;

        public List<String> getCommon() {
            return common;
        }

        public List<String> getExtra() {
            return extra;
        }

        public void setExtra(List<String> extra) {
            this.extra = extra;
        }
    }

    /**
     * Two strings stored as passed; ConnectedStatus below carries the same wifi_key alone.
     */
    public static class UserInfo {
        private String wifi_key;
        private String wifi_info;

        public UserInfo(String wifi_key, String wifi_info) {
            this.wifi_key = wifi_key;
            this.wifi_info = wifi_info;
        }
    }

    /**
     * 长连接
     */
    public static class ConnectedStatus {
        private String wifi_key;

        public ConnectedStatus(String wifi_key) {
            this.wifi_key = wifi_key;
        }
    }

    /**
     * cellphone is public, so it can be replaced after construction.
     */
    public static class CellphoneBean extends SlotsCommonParams {
        public String cellphone;

        public CellphoneBean(String cellphone) {
            this.cellphone = cellphone;
        }
    }

    /**
     * reason_id_arr is the caller's list, not a copy.
     */
    public static class MusicFeedBack extends SlotsCommonParams {
        private String history_id;
        private List<Integer> reason_id_arr;

        public MusicFeedBack(String history_id, List<Integer> reason_id_arr) {
            this.history_id = history_id;
            this.reason_id_arr = reason_id_arr;
        }
    }

    /**
     * Extends no base; the three ids are all the holder carries.
     */
    public static class SpeakerUpdate {
        private String product_id;
        private String client_id;
        private String sn;

        public SpeakerUpdate(String product_id, String client_id, String sn) {
            this.product_id = product_id;
            this.client_id = client_id;
            this.sn = sn;
        }
    }

    public static class SuggestRead {
        private int suggest_id;

        public SuggestRead(int suggest_id) {
            this.suggest_id = suggest_id;
        }
    }

    /**
     * Wraps one TrafficInfo object as passed; a null stays null.
     */
    public static class TrafficInfoBean extends SlotsCommonParams {

        private TrafficInfo traffic_info;

        public TrafficInfoBean(TrafficInfo traffic_info) {
            this.traffic_info = traffic_info;
        }
    }

    /**
     * talkSecs is an int stored as passed, and state is a free string.
     */
    public static class VideoCallState {
        private String call_record_id;
        private String state;
        private int talkSecs;

        public VideoCallState(String call_record_id, String state, int talkSecs) {
            this.call_record_id = call_record_id;
            this.state = state;
            this.talkSecs = talkSecs;
        }
    }

    /**
     * client_type is fixed to app_android by the constructor rather than given by the caller, and
     * there is no setter to change it.
     */
    public static class GetS3PutUrl extends SlotsCommonParams {
        private String client_type;
        private String object_key;

        public GetS3PutUrl(String object_key) {
            this.object_key = object_key;
            this.client_type = "app_android";
        }
    }

    /**
     * Eight strings with no base class; constructor order matches field order, and since all are
     * strings, a misordered call still compiles.
     */
    public static class Feedback {
        private String suggest;
        private String contact_way;
        private String os_version;
        private String speaker_version;
        private String app_version;
        private String device_id;
        private String channel_id;
        private String model;

        public Feedback(
                String suggest,
                String contact_way,
                String os_version,
                String speaker_version,
                String app_version,
                String device_id,
                String channel_id,
                String model
        ) {
            this.suggest = suggest;
            this.contact_way = contact_way;
            this.os_version = os_version;
            this.speaker_version = speaker_version;
            this.app_version = app_version;
            this.device_id = device_id;
            this.channel_id = channel_id;
            this.model = model;
        }
    }

    /**
     * Cursor paging: last_cursor and page_size are stored as given, with no default page size
     * applied.
     */
    public static class SuggestList {
        private int last_cursor;
        private int page_size;

        public SuggestList(int last_cursor, int page_size) {
            this.last_cursor = last_cursor;
            this.page_size = page_size;
        }
    }

    /**
     * Final field, so the number cannot change after construction.
     */
    public static class MobileVerifyCodeParams extends SlotsCommonParams {
        private final String mobile;

        public MobileVerifyCodeParams(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Both values final; the code is stored unchanged with no format check.
     */
    public static class ExpostPhoneParams extends SlotsCommonParams {
        private final String mobile, verifycode;

        public ExpostPhoneParams(String mobile, String verifycode) {
            this.mobile = mobile;
            this.verifycode = verifycode;
        }
    }

    /**
     * Also used as app_device_info inside InverseControlAction and SpeakerStatus, where it brings
     * its own copy of the common fields.
     */
    public static class DeviceInfo extends SlotsCommonParams {

        private String device_id;
        private String device_type;

        public DeviceInfo(String device_id, String device_type) {
            this.device_id = device_id;
            this.device_type = device_type;
        }
    }

    /**
     * sub_source is an int here, while other holders such as HammerMusicCollectParams carry it as
     * a string.
     */
    public static class PlaceOrder extends SlotsCommonParams {
        private int sub_source;
        private String album_id, track_id, content_id;

        public PlaceOrder(int sub_source, String album_id, String track_id, String content_id) {
            this.sub_source = sub_source;
            this.album_id = album_id;
            this.track_id = track_id;
            this.content_id = content_id;
        }
    }

    public static class NoDotDisturb extends SlotsCommonParams {

        /**
         * 默认22点到第二天7点
         */
        public static final int DEFAULT_FROM_HOUR = 22;
        public static final int DEFAULT_TO_HOUR = 7;


        /**
         * from and to are separate beans, so a window is two hour-minute pairs, not a length.
         */
        private FromBean from;
        private ToBean to;
        private String speaker_device_id;

        /**
         * Copies the four times into the two beans and reads speaker_device_id from
         * Constant.getSpeakerSn(). A null time throws NullPointerException on the first field
         * read.
         */
        public NoDotDisturb(@NonNull Time time) {
            this.speaker_device_id = Constant.getSpeakerSn();
            this.from = new FromBean(time.fromHour, time.fromMin);
            this.to = new ToBean(time.toHour, time.toMIn);
        }

        public static class FromBean {
            /**
             * These initializers run first and are then overwritten by the constructor, so the
             * stored hour and minute are always the arguments.
             */
            private int hour = DEFAULT_FROM_HOUR;
            private int minute = 0;

            public FromBean(int hour, int minute) {
                this.hour = hour;
                this.minute = minute;
            }
        }

        public static class ToBean {
            private int hour = DEFAULT_TO_HOUR;
            private int minute = 0;

            public ToBean(int hour, int minute) {
                this.hour = hour;
                this.minute = minute;
            }
        }

        /**
         * Same pattern: the defaults are replaced by the constructor's arguments, so 22:00 to 7:00
         * means passing DEFAULT_FROM_HOUR, 0, DEFAULT_TO_HOUR, 0. A window that crosses midnight,
         * as that one does, is carried as given; nothing here compares from with to.
         */
        public static class Time {
            public int fromHour = DEFAULT_FROM_HOUR;
            public int fromMin = 0;
            public int toHour = DEFAULT_TO_HOUR;
            public int toMIn = 0;

            public Time(int fromHour, int fromMin, int toHour, int toMIn) {
                this.fromHour = fromHour;
                this.fromMin = fromMin;
                this.toHour = toHour;
                this.toMIn = toMIn;
            }
        }
    }

    /**
     * pkg is a fixed package name and rom_version is always the ROM version.
     */
    public static class SpeakerUpdateDetect extends SlotsCommonParams {

        private String pkg, speaker_device_id, rom_version, speaker_version;

        public SpeakerUpdateDetect() {
            this.pkg = "com.cmrobot.assistant";
            this.speaker_device_id = Constant.getSpeakerSn();
            this.rom_version = Constant.getRomVersion();
            // speaker_version repeats the ROM version when isModeYami() or isModeTD() is true,
            // otherwise it is the speaker version; unlike UpgradeSpeaker, the caller cannot
            // override it.
            this.speaker_version = OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() ?
                    Constant.getRomVersion() : Constant.getSpeakerVersion();
        }
    }

    /**
     * 反控
     */
    public static class InverseControlAction extends SlotsCommonParams {

        /**
         * speaker_device_id is taken from the caller here, unlike holders that read it from
         * Constant.
         */
        private String action_key;
        private String action;
        private ActionValue value;
        private String speaker_device_id;
        private DeviceInfo app_device_info;

        public InverseControlAction(String action_key, String action, ActionValue value, String speaker_device_id, DeviceInfo app_device_info) {
            this.action_key = action_key;
            this.action = action;
            this.value = value;
            this.speaker_device_id = speaker_device_id;
            this.app_device_info = app_device_info;
        }

        /**
         * content_id and track_index are final, so every constructor must assign them; forms
         * without those arguments set content_id to "" and track_index to 0, and fields not named
         * in a form stay null.
         */
        public static class ActionValue {

            public String album_title, track;
            public String intent, text;

            public String domain, artist, title;
            public String album_id, track_id;
            public String sub_source;
            public String source;
            public String volume;
            public final String content_id;
            public final int track_index;

            public SlotsValue slots;

            /**
             * The only form that sets intent and sub_source together with track data; track,
             * volume, text and slots stay null.
             */
            public ActionValue(String domain, String album_id, String album_title, String track_id, String source, int track_index, String intent, String artist, String title, String sub_source) {
                this.domain = domain;
                this.album_id = album_id;
                this.album_title = album_title;
                this.track_id = track_id;
                this.source = source;
                this.track_index = track_index;
                this.intent = intent;
                this.artist = artist;
                this.title = title;
                this.sub_source = sub_source;
                this.content_id = "";
            }

            /**
             * Leaves intent, text, artist, title, sub_source and slots null.
             */
            public ActionValue(String domain, String album_id, String album_title, String track_id, String source, String track, String volume, String content_id, int track_index) {
                this.domain = domain;
                this.album_id = album_id;
                this.album_title = album_title;
                this.track_id = track_id;
                this.source = source;
                this.track = track;
                this.volume = volume;
                this.content_id = content_id;
                this.track_index = track_index;
            }

            /**
             * The fullest form; it differs from the next one only by also setting slots.
             */
            public ActionValue(String domain, String album_id, String album_title, String track_id, String source, String track, String volume, String content_id, int track_index, String text, String artist, String title, SlotsValue slots) {
                this.domain = domain;
                this.album_id = album_id;
                this.album_title = album_title;
                this.track_id = track_id;
                this.source = source;
                this.track = track;
                this.volume = volume;
                this.content_id = content_id;
                this.track_index = track_index;
                this.text = text;
                this.artist = artist;
                this.title = title;
                this.slots = slots;
            }

            public ActionValue(String domain, String album_id, String album_title, String track_id, String source, String track, String volume, String content_id, int track_index, String text, String artist, String title) {
                this.domain = domain;
                this.album_id = album_id;
                this.album_title = album_title;
                this.track_id = track_id;
                this.source = source;
                this.track = track;
                this.volume = volume;
                this.content_id = content_id;
                this.track_index = track_index;
                this.text = text;
                this.artist = artist;
                this.title = title;
            }

            /**
             * Builds a free-text query: domain and intent are fixed strings and only text varies,
             * so every other string stays null.
             */
            public ActionValue(String text) {
                this.domain = "general_command";
                this.intent = "app_key_text_query";
                this.text = text;
                this.content_id = "";
                this.track_index = 0;
            }

            /**
             * Sets only domain and intent; content_id is "" and track_index 0.
             */
            public ActionValue(String domain, String intent) {
                this.domain = domain;
                this.intent = intent;
                this.content_id = "";
                this.track_index = 0;
            }

            /**
             * Both values are strings, so a duration is carried as text such as "30".
             */
            public static class SlotsValue {
                public String duration_second, play_mode;

                public SlotsValue(String duration_second, String play_mode) {
                    this.duration_second = duration_second;
                    this.play_mode = play_mode;
                }
            }
        }
    }


    /**
     * Extends no base, so it carries only type, cmd, args and cmd_id. Its ActionValue is a
     * different class from InverseControlAction.ActionValue and uses camelCase albumId and
     * trackId.
     */
    public static class InverseControl {

        private String type, cmd;
        private ActionValue args;
        private String cmd_id;

        public InverseControl(String type, String cmd, ActionValue args, String cmd_id) {
            this.type = type;
            this.cmd = cmd;
            this.args = args;
            this.cmd_id = cmd_id;
        }

        public static class ActionValue {
            public String volume, albumId, trackId, source, sub_source;
            /**
             * track_index is not final here, so forms that omit it leave 0.
             */
            public int track_index;
            /**
             * Set by no constructor, so it stays null until setPlay_mode is called.
             */
            private String play_mode;

            public ActionValue(String volume) {
                this.volume = volume;
            }

            public String getPlay_mode() {
                return play_mode;
            }

            public void setPlay_mode(String play_mode) {
                this.play_mode = play_mode;
            }

            public ActionValue(String volume, String albumId, String trackId, int track_index) {
                this.volume = volume;
                this.albumId = albumId;
                this.trackId = trackId;
                this.track_index = track_index;
            }

            /**
             * Leaves volume, source and sub_source null and track_index 0.
             */
            public ActionValue(String albumId, String trackId) {
                this.albumId = albumId;
                this.trackId = trackId;
            }

            public ActionValue(String volume, String albumId, String trackId) {
                this.volume = volume;
                this.albumId = albumId;
                this.trackId = trackId;
            }

            /**
             * The same five values as the next form, which adds track_index.
             */
            public ActionValue(String volume, String albumId, String trackId, String source, String sub_source) {
                this.volume = volume;
                this.albumId = albumId;
                this.trackId = trackId;
                this.source = source;
                this.sub_source = sub_source;
            }

            public ActionValue(String volume, String albumId, String trackId, int track_index, String source, String sub_source) {
                this.volume = volume;
                this.albumId = albumId;
                this.trackId = trackId;
                this.track_index = track_index;
                this.source = source;
                this.sub_source = sub_source;
            }
        }
    }

    public static class SpeakerStatus extends SlotsCommonParams {

        private String action_key;
        private String speaker_device_id;
        private DeviceInfo app_device_info;

        /**
         * Argument order puts speaker_device_id before action_key, the reverse of field order.
         */
        public SpeakerStatus(String speaker_device_id, String action_key, DeviceInfo app_device_info) {
            this.speaker_device_id = speaker_device_id;
            this.action_key = action_key;
            this.app_device_info = app_device_info;
        }
    }


    public static class SpeakerMsg {

        private String speaker_id;
        private String sn;

        public SpeakerMsg(String speaker_id, String sn) {
            this.speaker_id = speaker_id;
            this.sn = sn;
        }

        /**
         * Reads speaker_id from Constant.getSpeakerId() and sn from Constant.getSpeakerDeviceId(),
         * not from getSpeakerSn() used by the common bases.
         */
        public SpeakerMsg() {
            this.speaker_id = Constant.getSpeakerId();
            this.sn = Constant.getSpeakerDeviceId();
        }
    }

    /**
     * request_id is a long, so ids beyond the int range fit.
     */
    public static class PersonalitySetStatus {
        private String speaker_sn;
        private long request_id;

        public PersonalitySetStatus(String speaker_sn, long request_id) {
            this.speaker_sn = speaker_sn;
            this.request_id = request_id;
        }
    }

    /**
     * Three ints stored as passed; speed and pitch are not range-checked here.
     */
    public static class PersonalitySet {
        private String speaker_sn;
        private int personality_id;
        private int tts_speed;
        private int tts_pit;

        public PersonalitySet(String speaker_sn, int personality_id, int tts_speed, int tts_pit) {
            this.speaker_sn = speaker_sn;
            this.personality_id = personality_id;
            this.tts_speed = tts_speed;
            this.tts_pit = tts_pit;
        }
    }

    /**
     * Fields are declared between their accessors, and every one except legal_type can be changed
     * through a setter after construction.
     */
    public static class AlarmSet extends SlotsCommonParams {

        private long alarm_id;    //闹钟id整型（修改闹钟必填）

        public long getAlarm_id() {
            return alarm_id;
        }

        public void setAlarm_id(long alarm_id) {
            this.alarm_id = alarm_id;
        }

        private int type;  //1-闹钟2-定时

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int sub_type;  //闹钟类型     1-起床,2-吃药,3-上课,4-开会,5-吃饭,6-短信闹铃,7-音乐闹铃,8-各种声音,9-其他

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        private DateBean date;

        public DateBean getDate() {
            return date;
        }

        public void setDate(DateBean date) {
            this.date = date;
        }

        private TimeBean time;

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        private int[] week;  //重复   0一次  7每天  周日到周六[1234567]

        public int[] getWeek() {
            return week;
        }

        public void setWeek(int[] week) {
            this.week = week;
        }

        private int alarm_type;  //闹钟类型    1-提醒,2-执行

        public int getAlarm_type() {
            return alarm_type;
        }

        public void setAlarm_type(int alarm_type) {
            this.alarm_type = alarm_type;
        }

        private ExtraInfo extra_info;  //音乐闹铃是 AlarmSet.ExtraInfoBean2，其他闹钟是 AlarmSet.ExtraInfoBean

        public ExtraInfo getExtra_info() {
            return extra_info;
        }

        public void setExtra_info(ExtraInfo extra_info) {
            this.extra_info = extra_info;
        }

        private String legal_type;  //总入口标识

        /**
         * Sets alarm_id, which the field's note says an edit needs.
         */
        public AlarmSet(long alarm_id, int type, int sub_type, DateBean date, TimeBean time, int[] week, int alarm_type, ExtraInfo extra_info, String legal_type) {
            this.alarm_id = alarm_id;
            this.type = type;
            this.sub_type = sub_type;
            this.date = date;
            this.time = time;
            this.week = week;
            this.alarm_type = alarm_type;
            this.extra_info = extra_info;
            this.legal_type = legal_type;
        }

        /**
         * Leaves alarm_id at 0, so this form carries no id.
         */
        public AlarmSet(int type, int sub_type, DateBean date, TimeBean time, int[] week, int alarm_type, ExtraInfo extra_info, String legal_type) {
            this.type = type;
            this.sub_type = sub_type;
            this.date = date;
            this.time = time;
            this.week = week;
            this.alarm_type = alarm_type;
            this.extra_info = extra_info;
            this.legal_type = legal_type;
        }

        /**
         * Plain ints with no calendar check, so month 13 or day 0 would be kept as given.
         */
        public static class DateBean {
            /**
             * year : 2018
             * month : 8
             * day : 1
             */

            private int year;
            private int month;
            private int day;

            public DateBean(int year, int month, int day) {
                this.year = year;
                this.month = month;
                this.day = day;
            }

            public int getDay() {
                return day;
            }

            public int getMonth() {
                return month;
            }

            public int getYear() {
                return year;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }

        /**
         * Empty base that lets extra_info hold either ExtraInfoBean or ExtraInfoBean2; it adds no
         * fields.
         */
        public static class ExtraInfo {

        }

        /**
         * 其他闹钟用
         */
        public static class ExtraInfoBean extends ExtraInfo {
            /**
             * ring_type  : ring
             */
            private String ring_type;
            /**
             * volume stays 0 when the one-argument constructor is used.
             */
            private int volume;

            public ExtraInfoBean(String ring_type) {
                this.ring_type = ring_type;
            }

            public String getRing_type() {
                return ring_type;
            }

            public int getVolume() {
                return volume;
            }

            public void setRing_type(String ring_type) {
                this.ring_type = ring_type;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public ExtraInfoBean(String ring_type, int volume) {
                this.ring_type = ring_type;
                this.volume = volume;
            }
        }

        /**
         * 音乐闹钟用
         */
        public static class ExtraInfoBean2 extends ExtraInfo {
            /**
             * Each constructor fills a different subset; skipped fields keep defaults, with
             * album_title starting as "" rather than null.
             */
            private int scene_id;
            //专辑id
            private long album_id;
            //持续，铃声
            private long ring_duration;
            //专辑名字
            private String album_title = "";
            private int volume;
            //榜单id
            private int tab_id;

            public ExtraInfoBean2(int scene_id) {
                this.scene_id = scene_id;
            }

            public long getAlbum_id() {
                return album_id;
            }

            public String getAlbum_title() {
                return album_title;
            }

            public long getRing_duration() {
                return ring_duration;
            }

            /**
             * getRing_text and setRing_text read and write album_title, so setting ring text
             * replaces the album title and the reverse.
             */
            public String getRing_text() {
                return album_title;
            }

            public int getScene_id() {
                return scene_id;
            }

            public int getTab_id() {
                return tab_id;
            }

            public int getVolume() {
                return volume;
            }

            public void setAlbum_id(long album_id) {
                this.album_id = album_id;
            }

            public void setAlbum_title(String album_title) {
                this.album_title = album_title;
            }

            public void setRing_duration(long ring_duration) {
                this.ring_duration = ring_duration;
            }

            public void setRing_text(String album_title) {
                this.album_title = album_title;
            }

            public void setScene_id(int scene_id) {
                this.scene_id = scene_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public ExtraInfoBean2(int scene_id, int volume) {
                this.scene_id = scene_id;
                this.volume = volume;
            }

            /**
             * This form leaves scene_id 0.
             */
            public ExtraInfoBean2(long album_id, long ring_duration, String album_title, int volume, int tab_id) {
                this.album_id = album_id;
                this.ring_duration = ring_duration;
                this.album_title = album_title;
                this.volume = volume;
                this.tab_id = tab_id;
            }
        }

        public static class TimeBean {
            /**
             * hour : 22
             * minute : 25
             */

            private int hour;
            private int minute;

            /**
             * The second parameter is accepted but not stored, so a seconds value has no effect on
             * this bean.
             */
            public TimeBean(int hour, int minute, int second) {
                this.hour = hour;
                this.minute = minute;
            }

            public int getHour() {
                return hour;
            }

            public int getMinute() {
                return minute;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }
        }
    }


    /**
     * Passes an empty legal_type to AlarmSet in both constructors; event is set after super
     * returns, since Java requires the super call first.
     */
    public static class HammerAlarmSet extends AlarmSet {

        public HammerAlarmSet(int type, int sub_type, DateBean date, TimeBean time, int[] week, int alarm_type, ExtraInfo extra_info, String event) {
            super(type, sub_type, date, time, week, alarm_type, extra_info, "");
            this.event = event;
        }

        //用户表达的文字事件内容
        private String event;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        /**
         * alarm_id arrives as an int and widens to the long field in AlarmSet, so ids above
         * Integer.MAX_VALUE cannot be given through this form.
         */
        public HammerAlarmSet(int alarm_id, int type, int sub_type, DateBean date, TimeBean time, int[] week, int alarm_type, ExtraInfo extra_info, String event) {
            super(alarm_id, type, sub_type, date, time, week, alarm_type, extra_info, "");
            this.event = event;
        }
    }

    /**
     * 闹钟列表详情
     */
    public static class AlarmDetail extends SlotsCommonParams {

        /**
         * Carries one long id; AlarmDelete below has the same single field.
         */
        private long alarm_id;

        public AlarmDetail(long alarm_id) {
            this.alarm_id = alarm_id;
        }
    }

    public static class AlarmList extends SlotsCommonParams {
    }

    /**
     * 闹钟删除
     */
    public static class AlarmDelete extends SlotsCommonParams {

        private long alarm_id;

        public AlarmDelete(long alarm_id) {
            this.alarm_id = alarm_id;
        }
    }

    /**
     * Identifies a scene by int id only.
     */
    public static class SimpleSceneDetail extends SlotsCommonParams {

        private int scene_id;

        public SimpleSceneDetail(int scene_id) {
            this.scene_id = scene_id;
        }
    }

    /**
     * 坞站获取支持的场景列表
     */
    public static class SimpleScene extends SlotsCommonParams implements Serializable {

        /**
         * Implements Serializable, while SlotsCommonParams does not, so Java serialization stores
         * only the four fields declared here. On deserialization the base no-argument constructor
         * runs and refills the common fields from Constant at that time.
         */
        public SimpleScene(String domain, int group, int step_type, List<String> params) {
            this.domain = domain;
            this.group = group;
            this.step_type = step_type;
            this.params = params;
        }

        /**
         * domain : CmsurCmkidtMof
         * group : 0
         * step_type : 0
         * params : []
         */

        private String domain;
        private int group;
        private int step_type;
        private List<String> params;

        public String getDomain() {
            return domain;
        }

        public int getGroup() {
            return group;
        }

        public List<String> getParams() {
            return params;
        }

        public int getStep_type() {
            return step_type;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public void setStep_type(int step_type) {
            this.step_type = step_type;
        }
    }

    /**
     * 坞站获取支持的场景条件列表
     */
    public static class CheckSimpleStep extends SlotsCommonParams implements Serializable {

        /**
         * Same serialization rule as SimpleScene: the common fields are refilled from Constant
         * when deserialized, not restored. It has no group field.
         */
        public CheckSimpleStep(String domain, int step_type, List<String> params) {
            this.domain = domain;
            this.step_type = step_type;
            this.params = params;
        }

        /**
         * domain : CmsurCmkidtMof
         * step_type : 0
         * params : []
         */

        private String domain;
        private int step_type;
        private List<String> params;

        public String getDomain() {
            return domain;
        }

        public List<String> getParams() {
            return params;
        }

        public int getStep_type() {
            return step_type;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public void setStep_type(int step_type) {
            this.step_type = step_type;
        }
    }


    /**
     * rid is an int here; SpeedPlaySet carries a field of the same name as a string.
     */
    public static class PowerOffSet {

        private int rid;

        public PowerOffSet(int rid) {
            this.rid = rid;
        }
    }

    public static class DelCollectionItem extends SlotsCommonParams {

        private String sub_source, track_id, source;

        public DelCollectionItem(String sub_source, String track_id, String source) {
            this.sub_source = sub_source;
            this.track_id = track_id;
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        /**
         * Returns "" in place of null for sub_source and track_id, but getSource returns source as
         * stored, null included.
         */
        public String getSub_source() {
            return sub_source == null ? "" : sub_source;
        }

        public String getTrack_id() {
            return track_id == null ? "" : track_id;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSub_source(String sub_source) {
            this.sub_source = sub_source;
        }

        public void setTrack_id(String track_id) {
            this.track_id = track_id;
        }
    }

    /**
     * 取消收藏的列表
     */
    public static class DelCollection extends SlotsCommonParams {

        private List<DelCollectionItem> list;

        public DelCollection(List<DelCollectionItem> list) {
            this.list = list;
        }


        /**
         * A null list yields a new empty ArrayList that is not stored, so adding to it does not
         * change the holder; setList is the way to replace it.
         */
        public List<DelCollectionItem> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<DelCollectionItem> list) {
            this.list = list;
        }
    }

    /**
     * 获取收藏列表的入参实体bean
     */
    public static class Collection extends SlotsCommonParams {
        /**
         * The defaults survive only for fields a constructor does not set; new Collection("2")
         * carries page "2", pageSize "10" and category "1".
         */
        private String page = "1";
        private String pageSize = "10";
        private String category = "1";

        public Collection(String page) {
            this.page = page;
        }

        public Collection(String page, String pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }

        public Collection(String page, String pageSize, String category) {
            this.page = page;
            this.pageSize = pageSize;
            this.category = category;
        }
    }

    /**
     * Empty class with no base, so an instance carries no fields at all.
     */
    public static class getAppSet {

    }

    /**
     * child_mode is an int stored as passed.
     */
    public static class ChildMode {
        private int child_mode;

        public ChildMode(int child_mode) {
            this.child_mode = child_mode;
        }
    }

    public static class ModifyMicroPhone {
        private int micStatus;

        /**
         * Maps true to 1 and false to 0; setMicStatus accepts any int and bypasses that mapping.
         */
        public ModifyMicroPhone(boolean micStatus) {
            this.micStatus = micStatus ? 1 : 0;
        }

        public int getMicStatus() {
            return micStatus;
        }

        public void setMicStatus(int micStatus) {
            this.micStatus = micStatus;
        }
    }

    /**
     * start_hour and end_hour are ints stored as given; nothing checks their range or order.
     */
    public static class ModifyHourAppSet {
        private int start_hour, end_hour;
        private boolean is_on;

        public ModifyHourAppSet(int start_hour, int end_hour, boolean is_on) {
            this.start_hour = start_hour;
            this.end_hour = end_hour;
            this.is_on = is_on;
        }

        public int getEnd_hour() {
            return end_hour;
        }

        public int getStart_hour() {
            return start_hour;
        }

        public boolean isIs_on() {
            return is_on;
        }

        public void setEnd_hour(int end_hour) {
            this.end_hour = end_hour;
        }

        public void setIs_on(boolean is_on) {
            this.is_on = is_on;
        }

        public void setStart_hour(int start_hour) {
            this.start_hour = start_hour;
        }
    }

    /**
     * 命令集
     */
    public static class CommandMarketList extends SlotsCommonParams {
    }

    /**
     * 命令集
     */
    public static class CommandMarketDetail extends SlotsCommonParams {
        /**
         * Identifies a market command by int id; CommandMarketCollect below has the same field.
         */
        private int market_command_id;

        public CommandMarketDetail(int market_command_id) {
            this.market_command_id = market_command_id;
        }
    }

    /**
     * 收藏
     */
    public static class CommandMarketCollect extends SlotsCommonParams {
        private int market_command_id;

        public CommandMarketCollect(int market_command_id) {
            this.market_command_id = market_command_id;
        }
    }

    /**
     * 自定义命令查重
     */
    public static class CommandWordCheck extends SlotsCommonParams {
        /**
         * The text is stored unchanged, so trimming or case handling happens before construction.
         */
        private String command_text;

        public CommandWordCheck(String command_text) {
            this.command_text = command_text;
        }
    }

    /**
     * 删除
     */
    public static class CommandDeleteById extends SlotsCommonParams {
        private int command_id;

        public CommandDeleteById(int command_id) {
            this.command_id = command_id;
        }
    }

    public static class CommandCreate extends SlotsCommonParams {

        private String command_text;
        private int is_example;
        private CommandCUCBean action;

        /**
         * The no-argument form leaves command_text and action null and is_example 0 until the
         * setters run.
         */
        public CommandCreate() {
        }

        public CommandCreate(String command_text, int is_example, CommandCUCBean action) {
            this.command_text = command_text;
            this.is_example = is_example;
            this.action = action;
        }

        public void setAction(CommandCUCBean action) {
            this.action = action;
        }

        public void setCommand_text(String command_text) {
            this.command_text = command_text;
        }

        public void setIs_example(int is_example) {
            this.is_example = is_example;
        }
    }

    /**
     * 修改
     */
    public static class CommandUpdate extends SlotsCommonParams {

        private String command_text;
        private int is_example;
        private int command_id;
        private CommandCUCBean action;

        /**
         * Same as CommandCreate's empty form, with command_id also 0.
         */
        public CommandUpdate() {
        }

        /**
         * Takes command_id first, while the fields list it third.
         */
        public CommandUpdate(int command_id, String command_text, int is_example, CommandCUCBean action) {
            this.command_text = command_text;
            this.is_example = is_example;
            this.command_id = command_id;
            this.action = action;
        }

        public void setAction(CommandCUCBean action) {
            this.action = action;
        }

        public void setCommand_id(int command_id) {
            this.command_id = command_id;
        }

        public void setCommand_text(String command_text) {
            this.command_text = command_text;
        }

        public void setIs_example(int is_example) {
            this.is_example = is_example;
        }
    }

    public static class SpeedPlaySet {
        private String rid;

        public SpeedPlaySet(String rid) {
            this.rid = rid;
        }
    }

    /**
     * Built only through setters; any part not set stays null.
     */
    public static class BeginnerInfoSet {

        /**
         * child : {"age_id":3,"gender_id":1}
         * music : {"p_ids":[6,9,4],"c_ids":[5,4,3]}
         * fm : {"p_ids":[6,5,4]}
         */

        private ChildBean child;
        private MusicBean music;
        private FmBean fm;

        public void setChild(ChildBean child) {
            this.child = child;
        }

        public void setMusic(MusicBean music) {
            this.music = music;
        }

        public void setFm(FmBean fm) {
            this.fm = fm;
        }

        public static class ChildBean {
            /**
             * age_id : 3
             * gender_id : 1
             */

            private int age_id;
            private int gender_id;

            public void setAge_id(int age_id) {
                this.age_id = age_id;
            }

            public void setGender_id(int gender_id) {
                this.gender_id = gender_id;
            }
        }

        public static class MusicBean {
            /**
             * The setters keep the caller's arrays, not copies.
             */
            private int[] p_ids;
            private int[] c_ids;

            public void setP_ids(int[] p_ids) {
                this.p_ids = p_ids;
            }

            public void setC_ids(int[] c_ids) {
                this.c_ids = c_ids;
            }
        }

        public static class FmBean {
            private int[] p_ids;

            public void setP_ids(int[] p_ids) {
                this.p_ids = p_ids;
            }
        }
    }

    public static class BeginnerInit {

        /**
         * lat and lng are floats, so a coordinate such as 116.39748 is stored as the nearest
         * float, within about 0.000004 at that size.
         */
        public BeginnerInit(float lat, float lng) {
            this.lat = lat;
            this.lng = lng;
        }

        private float lat;
        private float lng;
    }

    public static class BeginnerClickFeedback {

        /**
         * click_btn is an int stored as passed.
         */
        private int click_btn;

        public BeginnerClickFeedback(int click_btn) {
            this.click_btn = click_btn;
        }
    }

    public static class PushServiceRegister {

        /**
         * device_name is the only field and is stored unchanged.
         */
        private String device_name;

        public PushServiceRegister(String device_name) {
            this.device_name = device_name;
        }
    }

}
