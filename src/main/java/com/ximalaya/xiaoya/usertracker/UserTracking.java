/*
 * Collects tracking fields as string key/value pairs in one HashMap through chainable setters,
 * then turns them into a CommonEvent that is handed to the UserTrackingUtil queue. Most setters
 * skip null or empty strings, and some skip numbers that are zero or negative. Others store
 * whatever they are given, null included. A report call copies the optional appName and serviceId,
 * then three non-empty values from the UserTrackCookie singleton, then every collected param into
 * the event props. It stamps the current time and enqueues the event. The static initUserTracking
 * sets global request state and is separate from any instance.
 */
package com.ximalaya.xiaoya.usertracker;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.xiaoya.UrlConstants.AppConstants;
import com.ximalaya.xiaoya.model.CommonEvent;
import com.ximalaya.xiaoya.request.CommonRequestM;
import com.ximalaya.xiaoya.xiaoya_reporter.BuildConfig;

import java.util.HashMap;

/**
 * 用户行为上报模型，收集一组参数后生成上报事件
 */
public class UserTracking {

    /**
     * These constants are the key names used in the params map, so they become the property names
     * in each reported event. Changing a value renames the field for every caller that uses the
     * constant.
     */
    public static final String APP_NAME_EVENT = "event";
    public static final String MODULE = "module";
    public static final String AD_CLICK_TIME = "adClickTime";//广告点击的时间
    public static final String AD_ITEM_ID = "adItemId";
    public static final String CONTENT = "content";//内容
    public static final String SRC_PAGE = "srcPage";
    public static final String SRC_PAGE_ID = "srcPageId";
    public static final String SRC_MODULE = "srcModule";
    public static final String SRC_TITLE = "srcTitle";
    public static final String SRC_POSITION = "srcPosition";
    public static final String ITEM = "item";
    public static final String DISPLAY_TYPE = "displayType";
    public static final String ITEM_ID = "itemId";
    public static final String FOCUS_ID = "focusId";
    public static final String SRC_SUB_MODULE = "srcSubModule";
    public static final String HOT_WORD_ID = "hotwordId";
    public static final String HOT_PAGE_NUM = "hotPageNum";
    public static final String TYPE = "type";
    public static final String INPUT = "input";
    public static final String SRC_SUB_MODULE_TITLE = "srcSubModuleTitle";
    public static final String CATEGORY = "category";
    public static final String AB_TEST = "abTest";
    public static final String CHAT_GROUP_TYPE = "groupType";//群聊类型
    public static final String CHAT_GROUP_NAME = "groupName";//群聊名称
    public static final String CHAT_GROUP_ALBUM = "groupAlbum";//聊天群中的专辑
    public static final String USER_ID = "userId";//用户
    public static final String ITEMID_LIST = "itemIdList";

    public static final String INVITE_NUM = "inviteNum";
    public static final String INVITE_TYPE = "inviteType";

    public static final String METADATA = "metaData";//标签
    public static final String LOCALTING = "localTing";//是否是本地

    public static final String SEARCHID = "searchId";
    public static final String CURRENT_CITY = "currentCity";
    public static final String EVENT_GROUP = "eventGroup";
    public static final String PAY_MEMBER_PICE = "payMemberPice";//开通会员价格
    public static final String PAY_MEMBER_AMOUNT = "payMemberAmount";//开通会员支付总额
    public static final String PAY_MEMBER_ORDER = "payMemberOrder";//开通会员订单号

    public static final String PAY_TYPE = "payType";//支付方式
    public static final String ALBUM_TYPE = "albumType";//专辑类型
    public static final String MEMBER_TYPE = "memberType";//会员类型
    public static final String TRACK = "track";//声音ID
    public static final String PRICE = "price";//价格
    public static final String RECHARGE_AMOUNT = "rechargeAmount";//充值金额
    public static final String RECHARGE_METHOD = "rechargeMethod";//充值支付方式
    public static final String EPISODES = "episodes";//集数

    public static final String RECHARGE_PRICE = "rechargePrice";//充值支付价格
    public static final String RECHARGE_ORDER = "rechargeOrder";//充值订单号
    public static final String PAY_AMOUNT = "payAmount";//支付金额
    public static final String PAY_ORDER = "payOrder";//支付订单号

    public static final String PAGE_NUM = "pageNum";//页面序号
    public static final String ORDER_IN_TIME = "orderInTime";//活期支付排序方式
    public static final String ORDER_IN_GRADE = "orderInGrade";//活期支付排序方式
    public static final String COUPON_AMOUNT = "couponAmount";//可用优惠券金额

    public static final String TEST_TYE = "testTye";
    public static final String TTS_VOICE_SPPED = "voiceSpeed";
    public static final String TTS_TIMING = "timing";
    public static final String TTS_VOICE_SET = "voiceSet";

    public static final String RANKLIST_NAME = "ranklistName";//排行榜标题
    public static final String RANK_TYPE = "rankType";
    public static final String FROM_ALBUM = "fromAlbum";
    public static final String ITEM_TYPE = "itemType";
    public static final String TO_ALBUM = "toAlbum";
    public static final String DOWNLOAD_TYPE = "downloadType";
    public static final String THIRD_PARTY_ID = "thirdPartyId";

    public static final String SHARE_SERVICE_ID = "shareBrowser";
    public static final String PLAY_MODE = "playMode";
    public static final String OPTION_LIST = "optionList";
    public static final String IS_PAID = "isPaid";
    public static final String IS_AUTHORIZED = "isAuthorized";
    public static final String IS_FREE_PLAY = "isFreePlay";
    public static final String IS_VIP = "isVIP";
    public static final String IS_MEMBER = "isMember";
    public static final String CAR_LINK_DEVICE_TYPE = "deviceType";//设备类型
    public static final String CAR_LINK_DEVICE_NAME = "deviceName";//设备名称
    public static final String IF_CLIP = "ifClip";//是否清空
    public static final String IF_ADDVOICE = "ifAddVoice";//是否添加语音
    public static final String IF_EARPHONE = "ifEarphone";//是否戴耳机

    public static final String COUPON_TYPE = "couponType";
    public static final String COUPON_NUM = "couponNum";
    public static final String COUPON_ID = "couponId";
    public static final String ITEM_TITLE = "itemTitle";
    public static final String THIRD_PARTY = "thirdParty";
    public static final String SRC_MODULE_SITE = "srcModuleSite";

    /**
     * Lower-case constant used as the key by setAdid; its value is the key string itself.
     */
    public static final String adId = "adId";
    /**
     * The single store for all collected fields. It is created with the object and only putParam
     * recreates it if null, so the null checks in the setters normally pass. A later put under the
     * same key replaces the earlier value.
     */
    private HashMap<String, String> params = new HashMap<>();
    private String offsetYDirection;
    private String payMethod;
    private String pushBtn;
    private String function;
    private int mAdid;

    public UserTracking() {

    }

    /**
     * Each argument is stored only when non-empty, so new UserTracking(null, "x") carries only the
     * item key.
     */
    public UserTracking(String srcPage, String item) {
        if (!TextUtils.isEmpty(srcPage)) {
            setSrcPage(srcPage);
        }

        if (!TextUtils.isEmpty(item)) {
            setItem(item);
        }
    }

    public static void initUserTracking(Context context) {

        // Passes the build's debug flag to AppConstants.switchOnline, so the build type decides
        // which mode that call selects.
        AppConstants.switchOnline(BuildConfig.DEBUG);
        // Stores the context in the CommonRequestM singleton; this is process-wide, not per
        // UserTracking instance.
        CommonRequestM.getInstanse().setmContext(context);
    }

    /**
     * Returns null when no non-empty srcPage has been set, because the constructor and setSrcPage
     * both skip empty values.
     */
    public String getSrcPage() {
        return params.get(SRC_PAGE);
    }

    /**
     * An empty or null argument is ignored and keeps any earlier value; a non-empty one replaces
     * it, so setSrcPage("a").setSrcPage("") leaves "a".
     */
    public UserTracking setSrcPage(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(SRC_PAGE, item);
        }
        return this;
    }

    /**
     * 优惠券类型
     */
    public UserTracking setCouponType(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(COUPON_TYPE, item);
        }
        return this;
    }

    /**
     * 活期支付排序方式（时间）
     */
    public UserTracking setOrderInTime(String value) {
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put(ORDER_IN_TIME, value);
        }
        return this;
    }

    /**
     * 活期支付排序方式（等级）
     */
    public UserTracking setOrderInGrade(String value) {
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put(ORDER_IN_GRADE, value);
        }
        return this;
    }

    /**
     * 优惠合并后的金额
     */
    public UserTracking setCouponAmount(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(COUPON_AMOUNT, item);
        }
        return this;
    }

    public UserTracking setAdItemId(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(AD_ITEM_ID, item);
        }
        return this;
    }

    public UserTracking setCouponId(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(COUPON_ID, item);
        }
        return this;
    }

    /**
     * Only positive times are kept, stored as a decimal string: 1234 becomes "1234", while 0 or -5
     * leaves the key absent.
     */
    public UserTracking setAdClickTime(long adClickTime) {
        if (params != null && adClickTime > 0) {
            params.put(AD_CLICK_TIME, adClickTime + "");
        }
        return this;
    }

    //long so can enter negtive
    public UserTracking setSrcPageId(long srcPageId) {
        // The long overload has no range check, so 0 and negatives are stored: -1 becomes "-1".
        // The String overload below instead drops empty input.
        if (params != null) {
            params.put(SRC_PAGE_ID, srcPageId + "");
        }
        return this;
    }

    /**
     * Empty or null ids are skipped; appending "" to a non-empty string leaves it unchanged.
     */
    public UserTracking setSrcPageId(String srcPageId) {
        if (params != null && !TextUtils.isEmpty(srcPageId)) {
            params.put(SRC_PAGE_ID, srcPageId + "");
        }
        return this;
    }

    public UserTracking setSrcModule(String srcModule) {
        if (params != null && !TextUtils.isEmpty(srcModule)) {
            params.put(SRC_MODULE, srcModule);
        }
        return this;
    }

    public UserTracking setSrcTitle(String srcTitle) {
        if (params != null && !TextUtils.isEmpty(srcTitle)) {
            params.put(SRC_TITLE, srcTitle);
        }
        return this;
    }

    /**
     * The int, long and String overloads all write SRC_POSITION, and whichever runs last wins. The
     * numeric ones always store, including 0.
     */
    public UserTracking setSrcPosition(int srcPosition) {
        if (params != null) {
            params.put(SRC_POSITION, srcPosition + "");
        }
        return this;
    }

    public UserTracking setSrcPosition(long srcPosition) {
        if (params != null) {
            params.put(SRC_POSITION, srcPosition + "");
        }
        return this;
    }

    /**
     * Unlike the numeric overloads, an empty string here leaves any earlier position in place.
     */
    public UserTracking setSrcPosition(String srcPosition) {
        if (params != null && !TextUtils.isEmpty(srcPosition)) {
            params.put(SRC_POSITION, srcPosition);
        }
        return this;
    }

    /**
     * Also reached from the two-argument constructor, with the same empty-string skip.
     */
    public UserTracking setItem(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(ITEM, item);
        }
        return this;
    }

    /**
     * 优惠张数
     */
    public UserTracking setCouponNum(int item) {
        // Stored without a range check, so a count of 0 is reported as "0".
        if (params != null) {
            params.put(COUPON_NUM, item + "");
        }
        return this;
    }

    public UserTracking setDisPlayType(String displayType) {
        if (params != null && !TextUtils.isEmpty(displayType)) {
            params.put(DISPLAY_TYPE, displayType);
        }
        return this;
    }

    //long so can enter negtive
    public UserTracking setItemId(long itemId) {
        // Negative ids are stored as-is, for example -3 becomes "-3"; the String overload under
        // the same key skips empty input.
        if (params != null) {
            params.put(ITEM_ID, itemId + "");
        }
        return this;
    }

    public UserTracking setItemId(String itemId) {
        if (params != null && !TextUtils.isEmpty(itemId)) {
            params.put(ITEM_ID, itemId);
        }
        return this;
    }

    //long so can enter negtive
    public UserTracking setFocusId(long focusId) {
        // Same pattern as setItemId: the long form always writes, and the String form below writes
        // only non-empty text.
        if (params != null) {
            params.put(FOCUS_ID, focusId + "");
        }
        return this;
    }

    public UserTracking setFocusId(String focusId) {
        if (params != null && !TextUtils.isEmpty(focusId)) {
            params.put(FOCUS_ID, focusId);
        }
        return this;
    }

    /**
     * Returns the live map, not a copy, so edits made through it show up in every later report
     * from this instance.
     */
    public HashMap<String, String> getParams() {
        return params;
    }


    /**
     * Generic escape hatch with no empty or null filtering: any key and any value, null included,
     * is stored and overwrites an existing entry. It can also overwrite keys that the report
     * methods put, because params are copied last.
     */
    public UserTracking putParam(String key, String value) {
        // Recreates the map if it is ever null, which the typed setters do not do; they silently
        // skip instead.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * 点击的模块产生来源的模块 srcModule
     *
     * @param srcSubModule
     */
    public UserTracking setSrcSubModule(String srcSubModule) {
        if (params != null && !TextUtils.isEmpty(srcSubModule)) {
            params.put(SRC_SUB_MODULE, srcSubModule);
        }
        return this;
    }

    public UserTracking setHotwordId(String hotwordId) {
        if (params != null && !TextUtils.isEmpty(hotwordId)) {
            params.put(HOT_WORD_ID, hotwordId);
        }
        return this;
    }


    public UserTracking setHotPageNum(String hotPageNum) {
        if (params != null && !TextUtils.isEmpty(hotPageNum)) {
            params.put(HOT_PAGE_NUM, hotPageNum);
        }
        return this;
    }

    public UserTracking setType(String type) {
        if (params != null && !TextUtils.isEmpty(type)) {
            params.put(TYPE, type);
        }
        return this;
    }

    public UserTracking setInput(String input) {
        if (params != null && !TextUtils.isEmpty(input)) {
            params.put(INPUT, input);
        }
        return this;
    }

    public UserTracking setSrcSubModuleTitle(String srcSubModuleTitle) {
        if (params != null && !TextUtils.isEmpty(srcSubModuleTitle)) {
            params.put(SRC_SUB_MODULE_TITLE, srcSubModuleTitle);
        }
        return this;
    }

    public UserTracking setCategory(String category) {
        if (params != null && !TextUtils.isEmpty(category)) {
            params.put(CATEGORY, category);
        }
        return this;
    }

    public UserTracking setMetaData(String metaData) {
        if (params != null && !TextUtils.isEmpty(metaData)) {
            params.put(METADATA, metaData);
        }
        return this;
    }


    public UserTracking setLocalTing(String localting) {
        if (params != null && !TextUtils.isEmpty(localting)) {
            params.put(LOCALTING, localting);
        }
        return this;
    }


    public UserTracking setSearchId(String searchid) {
        if (params != null && !TextUtils.isEmpty(searchid)) {
            params.put(SEARCHID, searchid);
        }
        return this;
    }

    public UserTracking setCurrentCity(String currentCity) {
        if (params != null && !TextUtils.isEmpty(currentCity)) {
            params.put(CURRENT_CITY, currentCity);
        }
        return this;
    }

    public UserTracking setEventGroup(String eventGroup) {
        if (params != null && !TextUtils.isEmpty(eventGroup)) {
            params.put(EVENT_GROUP, eventGroup);
        }
        return this;
    }

    public UserTracking setPayType(String payType) {
        if (params != null && !TextUtils.isEmpty(payType)) {
            params.put(PAY_TYPE, payType);
        }
        return this;
    }

    public UserTracking setAlbumType(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(ALBUM_TYPE, albmType);
        }
        return this;
    }

    public UserTracking setMemberType(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(MEMBER_TYPE, albmType);
        }
        return this;
    }

    public UserTracking setTrack(String track) {
        if (params != null && !TextUtils.isEmpty(track)) {
            params.put(TRACK, track);
        }
        return this;
    }

    public UserTracking setPrice(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(PRICE, albmType);
        }
        return this;
    }

    public UserTracking setRechargeAmount(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(RECHARGE_AMOUNT, albmType);
        }
        return this;
    }

    public UserTracking setRechargeMethod(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(RECHARGE_METHOD, albmType);
        }
        return this;
    }

    /**
     * Only positive episode counts are kept, so setEpisods(0) leaves EPISODES unset rather than
     * reporting "0".
     */
    public UserTracking setEpisods(int albmType) {
        if (params != null && albmType > 0) {
            params.put(EPISODES, albmType+"");
        }
        return this;
    }

    public UserTracking setPayAmount(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(PAY_AMOUNT, albmType);
        }
        return this;
    }

    public UserTracking setPayOrder(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(PAY_ORDER, albmType);
        }
        return this;
    }

    public UserTracking setRechargePrice(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(RECHARGE_PRICE, albmType);
        }
        return this;
    }

    public UserTracking setRechargeOrder(String albmType) {
        if (params != null && !TextUtils.isEmpty(albmType)) {
            params.put(RECHARGE_ORDER, albmType);
        }
        return this;
    }

    public UserTracking setPayMemberPice(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(PAY_MEMBER_PICE, item);
        }
        return this;
    }

    public UserTracking setPayMemberAmount(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(PAY_MEMBER_AMOUNT, item);
        }
        return this;
    }

    public UserTracking setPayMemberOrder(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put(PAY_MEMBER_ORDER, item);
        }
        return this;
    }

    /**
     * The instanceof check is false for a null Integer, so null is skipped; String.valueOf(7)
     * stores "7".
     */
    public UserTracking setPageNum(Integer item) {
        if (params != null && item instanceof Integer) {
            params.put(PAGE_NUM, String.valueOf(item));
        }
        return this;
    }

    public UserTracking setTestType(String testType) {
        if (params != null && !TextUtils.isEmpty(testType)) {
            params.put(TEST_TYE, testType);
        }
        return this;
    }

    public UserTracking setVoiceSpped(String voiceSpeed) {
        if (params != null && !TextUtils.isEmpty(voiceSpeed)) {
            params.put(TTS_VOICE_SPPED, voiceSpeed);
        }
        return this;
    }

    public UserTracking setVoiceSet(String Set) {
        if (params != null && !TextUtils.isEmpty(Set)) {
            params.put(TTS_VOICE_SET, Set);
        }
        return this;
    }

    /**
     * No range check; 0 is stored as "0".
     */
    public UserTracking setTiming(int time) {
        if (params != null) {
            params.put(TTS_TIMING, time + "");
        }
        return this;
    }

    /**
     * appName iting
     * serviceId 事件id
     */
    public void statIting(String appName, String serviceId) {
        // With a null map no event is built or queued; an empty map still produces an event
        // carrying only the header properties.
        if (params == null) {
            return;
        }

        // A fresh event per call, so each report is independent and this object can be reported
        // again.
        CommonEvent event = new CommonEvent();

        //主app
        if (!TextUtils.isEmpty(appName)) {
            event.getProps().put("appName", appName);
        }

        //事件id
        if (!TextUtils.isEmpty(serviceId)) {
            event.getProps().put("serviceId", serviceId);
        }

        // Each cookie value is read twice, once for the empty check and once to store, and is
        // added only when non-empty.
        if (!TextUtils.isEmpty(UserTrackCookie.getInstance().getXMLYResource())) {
            event.getProps().put("x_xmly_resource", UserTrackCookie.getInstance().getXMLYResource());
        }

        if (!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmTid())) {
            event.getProps().put("x_xmly_tid", UserTrackCookie.getInstance().getXmTid());
        }

        if (!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmTrafficContent())) {
            event.getProps().put("x_xmly_traffic", UserTrackCookie.getInstance().getXmTrafficContent());
        }

        // The params are copied after appName, serviceId and the cookie values, so a param with
        // the same key replaces them. For example, putParam("appName", "b") followed by
        // statIting("a", id) reports "b".
        if (!params.isEmpty()) {
            event.getProps().putAll(params);
        }

        //上报时间
        event.setTs(System.currentTimeMillis());

        //加入上报队列
        UserTrackingUtil.getInstance().addEvent(event);
    }


    /**
     * Builds and queues the event with exactly the same steps and key order as statIting,
     * including the null-map early return and params overriding the header keys.
     */
    public void statItingForExpose(String appName, String serviceId) {
        if (params == null) {
            return;
        }

        CommonEvent event = new CommonEvent();

        //主app
        if (!TextUtils.isEmpty(appName)) {
            event.getProps().put("appName", appName);
        }

        //事件id
        if (!TextUtils.isEmpty(serviceId)) {
            event.getProps().put("serviceId", serviceId);
        }

        if (!TextUtils.isEmpty(UserTrackCookie.getInstance().getXMLYResource())) {
            event.getProps().put("x_xmly_resource", UserTrackCookie.getInstance().getXMLYResource());
        }

        if (!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmTid())) {
            event.getProps().put("x_xmly_tid", UserTrackCookie.getInstance().getXmTid());
        }

        if (!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmTrafficContent())) {
            event.getProps().put("x_xmly_traffic", UserTrackCookie.getInstance().getXmTrafficContent());
        }

        if (!params.isEmpty()) {
            event.getProps().putAll(params);
        }

        //上报时间
        event.setTs(System.currentTimeMillis());

        //加入上报队列
        UserTrackingUtil.getInstance().addEvent(event);
    }


    /**
     * This int overload returns void, so it cannot be chained. With a plain int argument Java
     * picks it over the Integer version, because an exact primitive match is chosen before boxing.
     */
    public void setPageNum(int value) {
        if (params != null) {
            params.put(PAGE_NUM, value + "");
        }
    }

    public UserTracking setContent(String content) {
        if (params != null && !TextUtils.isEmpty(content)) {
            params.put(CONTENT, content);
        }
        return this;
    }

    public UserTracking setOptionList(String optionList) {
        if (params != null && !TextUtils.isEmpty(optionList)) {
            params.put(OPTION_LIST, optionList);
        }
        return this;
    }

    /**
     * The flag is stored as given with no range check; setIsPaid(1) stores "1", and any other int
     * is stored the same way.
     */
    public UserTracking setIsPaid(int isPaid) {
        if (params != null) {
            params.put(IS_PAID, isPaid + "");
        }
        return this;
    }

    public UserTracking setIsAuthorized(int isAuthorized) {
        if (params != null) {
            params.put(IS_AUTHORIZED, isAuthorized + "");
        }
        return this;
    }

    public UserTracking setIsFreePlay(int isFreePlay) {
        if (params != null) {
            params.put(IS_FREE_PLAY, isFreePlay + "");
        }
        return this;
    }

    public UserTracking setIsVIP(int isVIP) {
        if (params != null) {
            params.put(IS_VIP, isVIP + "");
        }
        return this;
    }

    public UserTracking setIsMember(int isMember) {
        if (params != null) {
            params.put(IS_MEMBER, isMember + "");
        }
        return this;
    }

    /**
     * From here to setPlayMode, and in several setters further on, there is no empty check. A null
     * argument is stored as a null value, which HashMap allows, and it replaces any earlier value
     * for that key.
     */
    public UserTracking setItemType(String itemType) {
        if (params != null) {
            params.put(ITEM_TYPE, itemType);
        }
        return this;
    }

    public UserTracking setRanklistName(String ranklistName) {
        if (params != null) {
            params.put(RANKLIST_NAME, ranklistName);
        }
        return this;
    }

    public UserTracking setRankType(String rankType) {
        if (params != null) {
            params.put(RANK_TYPE, rankType);
        }
        return this;
    }

    public UserTracking setFromAlbum(String fromAlbum) {
        if (params != null) {
            params.put(FROM_ALBUM, fromAlbum);
        }
        return this;
    }

    public UserTracking setToAlbum(String toAlbum) {
        if (params != null) {
            params.put(TO_ALBUM, toAlbum);
        }
        return this;
    }

    public UserTracking setDownloadType(String downloadType) {
        if (params != null) {
            params.put(DOWNLOAD_TYPE, downloadType);
        }
        return this;
    }

    public UserTracking setInviteType(String type) {
        if (params != null) {
            params.put(INVITE_TYPE, type);
        }
        return this;
    }

    public UserTracking setInviteNum(String num) {
        if (params != null) {
            params.put(INVITE_NUM, num);
        }
        return this;
    }

    public UserTracking setThirdParty(String thirdParty) {
        if (params != null) {
            params.put(THIRD_PARTY, thirdParty);
        }
        return this;
    }

    public UserTracking setThirdPartyId(String thirdPartyId) {
        if (params != null) {
            params.put(THIRD_PARTY_ID, thirdPartyId);
        }
        return this;
    }

    public UserTracking setPlayMode(String playMode) {
        if (params != null) {
            params.put(PLAY_MODE, playMode);
        }
        return this;
    }

    /**
     * 设置Y轴偏移方向
     */
    public UserTracking setOffsetYDirection(String offsetYDirection) {
        // Writes under a literal key instead of a constant, with no empty check.
        if (params != null) {
            params.put("offsetYDirection", offsetYDirection);
        }
        return this;
    }

    public UserTracking setPayMethod(String payMethod) {
        if (params != null) {
            params.put("payMethod", payMethod);
        }
        return this;
    }

    /**
     * 设置设备类型//汽车设备类型
     */
    public UserTracking setCarLinkDeviceType(String deviceType) {
        // The two car-link setters skip empty input, unlike the neighbouring literal-key setters.
        if (params != null && !TextUtils.isEmpty(deviceType)) {
            params.put(CAR_LINK_DEVICE_TYPE, deviceType);
        }
        return this;
    }

    /**
     * 设置设备名称
     */
    public UserTracking setCarLinkDeviceName(String deviceName) {
        if (params != null && !TextUtils.isEmpty(deviceName)) {
            params.put(CAR_LINK_DEVICE_NAME, deviceName);
        }
        return this;
    }

    //添加是否清空
    public UserTracking setIfClip(int ifClip) {
        // The int is stored verbatim, so 0 and 1 both appear in the event; no value is filtered.
        if (params != null) {
            params.put(IF_CLIP, ifClip + "");
        }
        return this;
    }

    //添加是否添加语音
    public UserTracking setIfAddVoice(int ifAddVoice) {
        if (params != null) {
            params.put(IF_ADDVOICE, ifAddVoice + "");
        }
        return this;
    }

    //添加是否戴耳机
    public UserTracking setIfEarphone(int ifEarphone) {
        if (params != null) {
            params.put(IF_EARPHONE, ifEarphone + "");
        }
        return this;
    }

    public UserTracking setPushBtn(String pushBtn) {
        if (params != null) {
            params.put("pushBtn", pushBtn);
        }
        return this;
    }

    public UserTracking setFunction(String function) {
        if (params != null) {
            params.put("function", function);
        }
        return this;
    }

    public UserTracking setShareType(String ShareType) {
        if (params != null) {
            params.put("shareType", ShareType);
        }
        return this;
    }

    /**
     * Only positive ids are stored, under the literal key "adTrack"; 0 or negatives leave it
     * unset.
     */
    public UserTracking setAdTrack(long id) {
        if (params != null && id > 0) {
            params.put("adTrack", id + "");
        }
        return this;
    }

    /**
     * Only positive values are kept: setSrcModuleSite(2) stores "2", and 0 stores nothing.
     */
    public UserTracking setSrcModuleSite(int id) {
        if (params != null && id > 0) {
            params.put(SRC_MODULE_SITE, id + "");
        }
        return this;
    }

    /**
     * No empty check, so a null title is stored as a null value.
     */
    public UserTracking setItemTitle(String title) {
        if (params != null) {
            params.put(ITEM_TITLE, title);
        }
        return this;
    }

    /**
     * abTest用于AB测试统计
     */
    public UserTracking setAbTest(String abTest) {
        if (params != null && !TextUtils.isEmpty(abTest)) {
            params.put(AB_TEST, abTest);
        }
        return this;
    }


    public UserTracking setGroupType(String mGroupType) {
        if (params != null && !TextUtils.isEmpty(mGroupType)) {
            params.put(CHAT_GROUP_TYPE, mGroupType);
        }
        return this;
    }

    public UserTracking setGroupName(String mGroupName) {
        if (params != null && !TextUtils.isEmpty(mGroupName)) {
            params.put(CHAT_GROUP_NAME, mGroupName);
        }
        return this;
    }

    /**
     * The album id is stored only when positive, as its decimal string.
     */
    public UserTracking setGroupAlbum(long mGroupAlbumName) {
        if (params != null && mGroupAlbumName > 0) {
            params.put(CHAT_GROUP_ALBUM, mGroupAlbumName + "");
        }
        return this;
    }

    /**
     * Only positive user ids are kept, so 0 or a negative leaves USER_ID absent.
     */
    public UserTracking setUserId(long userId) {
        if (params != null && userId > 0) {
            params.put(USER_ID, userId + "");
        }
        return this;
    }

    public UserTracking setItemIdList(String mItemList) {
        if (params != null && !TextUtils.isEmpty(mItemList)) {
            params.put(ITEMID_LIST, mItemList);
        }
        return this;
    }

    /**
     * Writes the positive id under the adId constant.
     */
    public UserTracking setAdid(int adid) {
        if (params != null && adid > 0) {
            params.put(adId, adid + "");
        }
        return this;
    }
}
