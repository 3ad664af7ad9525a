/*
 * Collects the key/value pairs of one user-behaviour tracking event in a single String-to-String
 * HashMap, which callers read through getParams. A caller picks a constructor, chains setters,
 * each of which writes into that same map and returns this, and reads the map once the event is
 * complete. Numbers and booleans are turned into text before storage, so 12 becomes "12" and true
 * becomes "true". Setters differ in what they drop: many skip null or empty text, many numeric
 * ones skip zero and negatives, and the rest store whatever they get, null included. Overloads
 * often share a key, so the last call for a key decides its value.
 */
package com.sylador.ting.android.framework.smartdevice.xdcs.usertracker;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;

import java.util.HashMap;

/**
 * Holds its entries in a plain HashMap, which is not synchronised, so setters called on one
 * instance from several threads at once need outside locking.
 */
public class UserTracking {
    /**
     * MAIN_SRC_PAGE_ALBUM has the same text, "album", as the ALBUM key further down, so a string
     * comparison cannot tell the two apart.
     */
    public static final String MAIN_SRC_PAGE_VIDEO = "视频页";
    public static final String MAIN_SRC_PAGE_PPT = "图解页";
    public static final String MAIN_SRC_PAGE_DOC = "文稿页";
    public static final String MAIN_SRC_MODULE_DEFAULT = "订阅推荐";
    public static final String MAIN_SRC_PAGE_ALBUM = "album";
    public static final String SERVICE_ID_ALBUM_PAGE = "albumPageClick";
    public static final String SERVICE_ID_TRACK_PAGE = "trackPageClick";
    public static final String SHARE_SERVICE_ID = "shareBrowser";
    public static final String SERVICE_ID_PAGE_EXIT = "pageExit";
    public static final String SERVICE_ID_APP_PUSH = "appPush";
    public static final String SERVICE_ID_DYNAMIC_MODULE = "dynamicModule";
    /**
     * From here most constants are map keys. What reaches the map is their text, not their name,
     * so a constant can be renamed freely, but changing its value changes the key every reader of
     * the map must look up.
     */
    public static final String ITEM_MODULE = "itemModule";
    public static final String USER_OPERATION = "userOperation";
    public static final String AB_TEST = "abTest";
    public static final String SRC_TITLE = "srcTitle";
    public static final String SRC_PAGE = "srcPage";
    public static final String SRC_POSITION = "srcPosition";
    public static final String SRC_MODULE = "srcModule";
    public static final String ITEM = "item";
    public static final String ITEM_TITLE = "itemTitle";
    public static final String CONTENT = "content";
    public static final String MODULE = "module";
    public static final String SRC_SUB_MODULE = "srcSubModule";
    public static final String SEARCHID = "searchId";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String ITEM_BUTTON = "button";
    /**
     * Separate from CATEGORYID ("categoryId"). setCategory_Id writes this key and setCategoryId
     * writes the other, so a map can hold both entries at once with different values.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String MEMBER_TYPE = "memberType";
    public static final String HAS_GIFT = "hasGift";
    public static final String CERTIFICATIONTYPE = "certificationType";
    public static final String DISCOUNT_TYPE = "discountType";
    public static final String ANCHORLEVEL = "anchorLevel";
    /**
     * Key written by setAdid, which passes on only ids above zero.
     */
    public static final String adId = "adId";
    public static final String ALBUMID = "albumId";
    public static final String ANCHORID = "anchorId";
    public static final String POSITION_LIST = "positionList";
    public static final String ITEMID_LIST = "itemIdList";
    public static final String TRACK_LIST = "trackList";
    public static final String OPTION_LIST = "optionList";
    public static final String LIVE_LIST = "liveList";
    /**
     * Private, unlike its neighbours, so inside this class only setRadioId writes it; outside code
     * can reach the same entry only through putParam with the literal text "radioId".
     */
    private static final String RADIOID = "radioId";
    public static final String ALBUM_TYPE = "albumType";
    public static final String AD_ITEM_ID = "adItemId";
    public static final String ERROR_TYPE = "errorType";
    public static final String SCREEN_TYPE = "screenType";
    public static final String EPISODES = "episodes";
    public static final String IF_EARPHONE = "ifEarphone";
    public static final String IF_ADDVOICE = "ifAddVoice";
    public static final String IS_FREE_PLAY = "isFreePlay";
    public static final String IF_CLIP = "ifClip";
    public static final String FEED_ID = "feedId";
    public static final String TRACK_ID = "trackId";
    public static final String HOT_PAGE_NUM = "hotPageNum";
    public static final String HOT_WORD_ID = "hotwordId";
    public static final String LOCALTING = "localTing";
    public static final String CATEGORY = "category";
    /**
     * The key text is "live", which differs from LIVE_ID's "liveId"; setLiveRoomId and setLiveId
     * therefore fill two separate entries.
     */
    public static final String LIVE_ROOM_ID = "live";
    public static final String HAS_HEADSET = "hasHeadset";
    public static final String COUPON_NUM = "couponNum";
    public static final String COUPON_ID = "couponId";
    public static final String COUPON_AMOUNT = "couponAmount";
    public static final String COUPON_TYPE = "couponType";
    public static final String LIVE_ID = "liveId";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String APP_NAME_EVENT = "event";
    public static final String FOCUS_ID = "focusId";
    public static final String THROUGH_TYPR = "throughType";
    public static final String IS_LOGIN = "isLogin";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String SUBJECT_ID = "subjectId";
    public static final String STAR_ID = "starId";
    public static final String MOVES_ID = "movesId";
    public static final String TOPIC_ID = "topicId";
    public static final String TASK_ID = "taskId";
    public static final String FROM_ALBUM = "fromAlbum";
    public static final String TO_ALBUM = "toAlbum";
    public static final String DOWNLOAD_TYPE = "downloadType";
    public static final String BACKGROUND_ID = "backgroundId";
    public static final String INVITE_TYPE = "inviteType";
    public static final String INVITE_NUM = "inviteNum";
    public static final String THIRD_PARTY = "thirdParty";
    public static final String THIRD_PARTY_ID = "thirdPartyId";
    public static final String INPUT_WORD = "inputWord";
    public static final String HEAD_WORD = "headWord";
    public static final String SEARCH_WORD_TYPE = "searchWordType";
    public static final String USER = "user";
    public static final String IS_NEW_USER = "isNewUser";
    public static final String IS_PURCHASED = "isPurchased";
    public static final String CHANNEL_SCENE = "channelScene";
    public static final String CHANNEL_ID = "channelId";
    public static final String EMPTY_TYPE = "emptyType";
    public static final String MODULE_TYPE = "moduleType";

    public static final String SRC_SUB_MODULE_TITLE = "srcSubModuleTitle";
    public static final String USER_ID = "userId";
    public static final String LIVE_CATEGORY = "liveCategory";

    public static final String PAY_MEMBER_PICE = "payMemberPice";
    public static final String PAY_MEMBER_AMOUNT = "payMemberAmount";
    public static final String PAY_MEMBER_ORDER = "payMemberOrder";
    /**
     * setTestType stores under this key, whose text is "testTye"; anything reading the map must
     * use that exact spelling to find the value.
     */
    public static final String TEST_TYE = "testTye";
    public static final String TTS_VOICE_SET = "voiceSet";
    /**
     * The value is "voiceSpeed", spelled differently from this constant and from setVoiceSpped.
     * The map key follows the value, not the identifier.
     */
    public static final String TTS_VOICE_SPPED = "voiceSpeed";
    public static final String TTS_TIMING = "timing";
    public static final String ORDER_RULE = "orderRule";
    public static final String PAY_TYPE = "payType";

    public static final String IS_CPS = "isCps";
    public static final String IS_FREE = "isFree";
    public static final String IS_PAID = "isPaid";
    public static final String IS_MEMBER = "isMember";
    public static final String CHANNEL_SCENE_ID = "channelSceneId";

    public static final String CATEGORYID = "categoryId";
    public static final String CATEGORYNAME = "categoryName";

    public static final String IS_VERIFIED = "isVerified";
    public static final String IS_VIP_FIRST = "isVipFirst";
    public static final String IS_VIP = "isVIP";
    /**
     * Written by setAlbum(long). It is a different entry from ALBUMID ("albumId"), which the two
     * setAlbumId overloads write.
     */
    public static final String ALBUM = "album";
    public static final String CHANNEL = "channel";

    //车联网设备类型
    public static final String CAR_LINK_DEVICE_TYPE = "deviceType";
    //车联网设备类型名称
    public static final String CAR_LINK_DEVICE_NAME = "deviceName";
    //    订单编号（充值后的订单号）
    public static final String RECHARGE_ORDER = "rechargeOrder";
    //     支付价格
    public static final String RECHARGE_PRICE = "rechargePrice";
    public static final String RECHARGE_TYPE = "rechargeType";
    public static final String PAY_ORDER = "payOrder";
    /**
     * 充值方式
     */
    public static final String RECHARGE_METHOD = "rechargeMethod";
    public final static String METADATA = "metaData";
    public static final String EVENT_GROUP = "eventGroup";
    public static final String AD_CLICK_TIME = "adClickTime";
    public static final String AD_POSITION = "ad_position";


    public static final String CHAT_CIRCLE_ID = "circleId";
    public static final String CHAT_GROUP_TYPE = "groupType";
    public static final String CHAT_GROUP_NAME = "groupName";
    public static final String CHAT_GROUP_ALBUM = "groupAlbum";
    public static final String CHAT_POST_ID = "postId";

    /**
     * These key texts differ from the constant names: "courseLive" is written by setCourseLiveId
     * and "isDistribution" by setIsWeikeShareEarn.
     */
    public static final String WEIKE_COURSE_LIVEID = "courseLive";
    public static final String WEIKE_IS_SHARE_EARN = "isDistribution";

    public static final String PAGE = "page";

    public final static String DUB_TOPIC_ID = "dubTopicId";

    public static final String IS_TEAM_DUB = "isTeamDub";

    public static final String PRICE = "price";

    public static final String ITEM_URL = "itemUrl";
    public static final String ITEM_TAB = "itemTab";

    public static final String PAGE_INDEX = "pageIndex";
    public static final String SRC_PAGE_ID = "srcPageId";
    public static final String IS_AUTHORIZED = "isAuthorized";
    public static final String IS_PLAY = "isPlay";
    public static final String IS_SCROLL = "isScroll";
    public static final String ONE_CLICK_LOGIN = "oneClickLogin";
    public static final String PLAYER_TYPE = "playerType";
    public static final String PLAYER_ID = "playerId";
    public static final String ITEM_TYPE = "itemType";
    public static final String ITEM_ID = "itemId";
    public static final String IS_ANCHOR = "isAnchor";
    public static final String PAGE_NUM = "pageNum";
    public static final String FEED_TYPE = "feedType";
    public static final String TRACK = "track";
    public static final String INPUT = "input";
    public static final String RANK_TYPE = "rankType";
    public static final String RANKLIST_NAME = "ranklistName";
    public static final String SRC_MODULE_SITE = "srcModuleSite";
    public static final String DISPLAY_TYPE = "displayType";
    public static final String RECHARGE_AMOUNT = "rechargeAmount";
    public static final String CURRENT_CITY = "currentCity";
    public static final String DUBUSER_ID = "dubUserId";
    public static final String ORDER_IN_GRADE = "orderInGrade";
    public static final String ORDER_IN_TIME = "orderInTime";
    public static final String PLAY_MODE = "playMode";

    /**
     * setFunction, setPushBtn, setOffsetYDirection, setPayMethod, setAdid, setPageIndex and
     * setPageType write only into params. None of them assigns these fields, so the fields keep
     * their defaults of null or 0.
     */
    private String function;
    private String pushBtn;
    private String offsetYDirection;
    private String payMethod;
    private int mAdid;
    private int pageIndex;
    private String pageType;

    /**
     * The one store for every entry. The initialiser gives the no-argument constructor an empty
     * map. The other constructors replace it with a fresh empty map before adding their arguments.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Starts with the empty map from the field initialiser. Every entry comes from later setter or
     * putParam calls.
     */
    public UserTracking() {
    }

    /**
     * Returns the live map, not a copy. Entries a caller adds to it become part of this event, and
     * setter calls made afterwards show up in a map reference obtained earlier.
     */
    public HashMap<String, String> getParams() {
        return this.params;
    }

    /**
     * Returns null when no source page was stored, for example when a constructor got an empty
     * srcPage. It can return empty text only if putParam wrote SRC_PAGE directly, because
     * setSrcPage skips empty values.
     */
    public String getSrcPage() {
        return params.get(SRC_PAGE);
    }

    /**
     * @param value 开关  true表示打开
     */
    public UserTracking isHidePrice(boolean value) {
        // Writes "true" or "false" under the literal key "isHidePrice". Despite the is prefix,
        // this method stores a value; it does not read one.
        if (params != null) {
            params.put("isHidePrice", String.valueOf(value));
        }
        return this;
    }

    /**
     * Null or empty srcPage and item are left out, so new UserTracking("", "play") yields a map
     * holding only item = "play". setSrcPage and setItem repeat the same isEmpty test, so the
     * result would be the same without the checks here.
     */
    public UserTracking(String srcPage, String item) {
        this.params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(srcPage)) {
            setSrcPage(srcPage);
        }
        if (!TextUtils.isEmpty(item)) {
            setItem(item);
        }
    }

    /**
     * The id is stored every time. Because an int widens to long, setId(id) resolves to
     * setId(long), and 0 becomes "0". Example: new UserTracking(0, "home", null) gives srcPage =
     * "home" and id = "0", with no item entry.
     */
    public UserTracking(int id, String srcPage, String item) {
        this.params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(srcPage)) {
            setSrcPage(srcPage);
        }
        if (!TextUtils.isEmpty(item)) {
            setItem(item);
        }
        setId(id);
    }

    /**
     * Unlike the int constructor, a null or empty id is skipped. So new UserTracking("", "home",
     * "tab") stores srcPage and item but no id.
     */
    public UserTracking(String id, String srcPage, String item) {
        this.params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(srcPage)) {
            setSrcPage(srcPage);
        }
        if (!TextUtils.isEmpty(item)) {
            setItem(item);
        }
        if (!TextUtils.isEmpty(id)) {
            setId(id);
        }
    }

    /**
     * The general entry point for keys that have no dedicated setter. It is the only method that
     * rebuilds the map when params is null; every other method just skips. Key and value are not
     * checked, so a null key, a null value or empty text goes in as given (HashMap accepts all
     * three), and an existing key is overwritten.
     */
    public UserTracking putParam(String key, String value) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        params.put(key, value);
        return this;
    }

    public UserTracking setIsVerified(boolean isVerified) {
        if (null != params) {
            params.put(IS_VERIFIED, String.valueOf(isVerified));
        }
        return this;
    }

    /**
     * @desc "APP是否登录 true表示已登录，false表示未登录"
     */
    public UserTracking setIsLogin() {
        // Asks XmlyUserInfoManager for the login state at the moment of the call and stores it as
        // text. A later login or logout does not update the entry unless this method is called
        // again.
        if (null != params) {
            params.put(IS_LOGIN, XmlyUserInfoManager.hasLogined() + "");
        }
        return this;

    }

    /**
     * The text overload skips null or empty ids and leaves any earlier value in place. The long
     * overload below writes every number, including 0 and negatives.
     */
    public UserTracking setSrcPageId(String srcPageId) {
        if (params != null && !TextUtils.isEmpty(srcPageId)) {
            params.put(SRC_PAGE_ID, srcPageId);
        }
        return this;
    }

    public UserTracking setSrcPageId(long srcPageId) {
        if (params != null) {
            params.put(SRC_PAGE_ID, srcPageId + "");
        }
        return this;
    }

    public UserTracking setMovesId(long movesId) {
        if (null != params) {
            params.put(MOVES_ID, movesId + "");
        }
        return this;
    }

    public UserTracking setModuleType(String moduleType) {
        if (null != params && !TextUtils.isEmpty(moduleType)) {
            params.put(MODULE_TYPE, moduleType);
        }
        return this;
    }

    public UserTracking setModule(String module) {
        if (null != params && !TextUtils.isEmpty(module)) {
            params.put(MODULE, module);
        }
        return this;
    }

    /**
     * Only ids above zero are written. A 0 or negative id neither stores a value nor clears an
     * earlier topicId.
     */
    public UserTracking setTopicId(long topicId) {
        if (params != null && topicId > 0) {
            params.put(TOPIC_ID, topicId + "");
        }
        return this;
    }

    /**
     * The parameter is a boxed Long. String concatenation turns a null argument into the text
     * "null", which is stored like any real id; 42L becomes "42".
     */
    public UserTracking setTaskId(Long taskId) {
        if (params != null) {
            params.put(TASK_ID, taskId + "");
        }
        return this;
    }

    /**
     * No range check, so -1 is stored as "-1". Compare setAlbumId(long) below, which keeps only
     * positive ids.
     */
    public UserTracking setTrackId(long trackId) {
        if (params != null) {
            params.put(TRACK_ID, trackId + "");
        }
        return this;
    }

    /**
     * Keeps only positive ids. The String overload further down writes the same albumId key and
     * skips only null or empty text. So "0" passed as text is stored, while 0 passed as a long is
     * not.
     */
    public UserTracking setAlbumId(long albumId) {
        if (null != params && albumId > 0) {
            params.put(ALBUMID, "" + albumId);
        }
        return this;
    }

    /**
     * Keeps only ids above zero. The String overload further down writes the same key and never
     * skips: it stores null as the text "null".
     */
    public UserTracking setUserId(long userId) {
        if (params != null && userId > 0) {
            params.put(USER_ID, "" + userId);
        }
        return this;
    }

    /**
     * From here on many setters pass a literal key with no matching constant. The text in the put
     * call is then the only definition of the key, and readers of the map must spell it exactly
     * the same way.
     */
    public UserTracking setAlbumAmount(int albumAmount) {
        if (params != null) {
            params.put("albumAmount", String.valueOf(albumAmount));
        }
        return this;
    }

    public UserTracking setAuthorId(long authorId) {
        if (params != null) {
            params.put("authorId", String.valueOf(authorId));
        }
        return this;
    }

    public UserTracking setHasHeadSet(boolean hasHeaset) {
        if (params != null) {
            params.put(HAS_HEADSET, String.valueOf(hasHeaset));
        }
        return this;
    }

    /**
     * Has no empty check. A null argument is stored as a null value, which replaces an earlier
     * buttonText instead of removing the key.
     */
    public UserTracking setButtonText(String buttonText) {
        if (params != null) {
            params.put("buttonText", buttonText);
        }
        return this;
    }

    public UserTracking setButtonTwinkle(boolean twinkle) {
        if (params != null) {
            params.put("buttonTwinkle", String.valueOf(twinkle));
        }
        return this;
    }

    public UserTracking setOneClickLogin(boolean state) {
        if (params != null) {
            params.put(ONE_CLICK_LOGIN, String.valueOf(state));
        }
        return this;
    }

    /**
     * String.valueOf on a String argument resolves to valueOf(Object), so a null result is stored
     * as the four-letter text "null", not as a null value.
     */
    public UserTracking setOneClickLoginResult(String result) {
        if (params != null) {
            params.put("oneClickLoginResult", String.valueOf(result));
        }
        return this;
    }

    public UserTracking setIsAudition(boolean state) {
        if (params != null) {
            params.put("isAudition", String.valueOf(state));
        }
        return this;
    }

    public UserTracking setHasSearchResult(boolean hasSearchResult) {
        if (params != null) {
            params.put("hasSearchResult", String.valueOf(hasSearchResult));
        }
        return this;
    }

    /**
     * Stores non-empty text under "moduleName". setModuleIndex below writes the separate
     * "moduleIndex" key as a number.
     */
    public UserTracking setModuleName(String moduleIndex) {
        if (params != null && !TextUtils.isEmpty(moduleIndex)) {
            params.put("moduleName", moduleIndex);
        }
        return this;
    }

    /**
     * No range check, so a placeholder index such as 0 or -1 reaches the map as "0" or "-1".
     */
    public UserTracking setModuleIndex(int moduleIndex) {
        if (params != null) {
            params.put("moduleIndex", String.valueOf(moduleIndex));
        }
        return this;
    }

    public UserTracking setTotalItem(int totalItem) {
        if (params != null) {
            params.put("totalItem", String.valueOf(totalItem));
        }
        return this;
    }

    /**
     * A null title is stored as a null value. setItem, by contrast, skips null or empty text, so
     * the two item entries follow different rules.
     */
    public UserTracking setItemTitle(String itemTitle) {
        if (params != null) {
            params.put(ITEM_TITLE, itemTitle);
        }
        return this;
    }

    public UserTracking setViewStyle(int viewStyle) {
        if (params != null) {
            params.put("viewStyle", String.valueOf(viewStyle));
        }
        return this;
    }

    public UserTracking setCertificationType(String certification) {
        if (params != null) {
            params.put(CERTIFICATIONTYPE, certification);
        }
        return this;
    }

    /**
     * Writes every id, including 0, unlike setUserId(long), which keeps only positive ids.
     */
    public UserTracking setAnchorId(long anchorId) {
        if (params != null) {
            params.put(ANCHORID, anchorId + "");
        }
        return this;
    }

    /**
     * The chat setters from here to setPostId share one pattern: numeric ids of zero or below are
     * dropped, and group name or type text is dropped when null or empty.
     */
    public UserTracking setCircleId(long circleId) {
        if (params != null && circleId > 0) {
            params.put(CHAT_CIRCLE_ID, String.valueOf(circleId));
        }
        return this;
    }

    public UserTracking setGroupName(String groupName) {
        if (params != null && !TextUtils.isEmpty(groupName)) {
            params.put(CHAT_GROUP_NAME, groupName);
        }
        return this;
    }

    public UserTracking setGroupType(String groupType) {
        if (params != null && !TextUtils.isEmpty(groupType)) {
            params.put(CHAT_GROUP_TYPE, groupType);
        }
        return this;
    }

    public UserTracking setGroupAlbum(long groupAlbum) {
        if (params != null && groupAlbum > 0) {
            params.put(CHAT_GROUP_ALBUM, groupAlbum + "");
        }
        return this;
    }

    public UserTracking setPostId(long postId) {
        if (params != null && postId > 0) {
            params.put(CHAT_POST_ID, String.valueOf(postId));
        }
        return this;
    }

    /**
     * Concatenating with "" turns null into "null", so this setter never stores a null value.
     * Empty text still goes in unchanged.
     */
    public UserTracking setAnchorLevel(String anchorLevel) {
        if (params != null) {
            params.put(ANCHORLEVEL, anchorLevel + "");
        }
        return this;
    }

    public UserTracking setBackgroundId(String backgroundId) {
        if (params != null) {
            params.put(BACKGROUND_ID, backgroundId);
        }
        return this;
    }

    public UserTracking setVideoId(long videoId) {
        if (params != null) {
            params.put("videoId", videoId + "");
        }
        return this;
    }

    public UserTracking setIsWeikeShareEarn(boolean isWeikeShareEarn) {
        if (params != null) {
            params.put(WEIKE_IS_SHARE_EARN, isWeikeShareEarn + "");
        }
        return this;
    }

    public UserTracking setCourseLiveId(long weikeCourseLiveId) {
        if (params != null && weikeCourseLiveId > 0) {
            params.put(WEIKE_COURSE_LIVEID, weikeCourseLiveId + "");
        }
        return this;
    }

    public UserTracking setHasGift(boolean hasGift) {
        if (params != null) {
            params.put(HAS_GIFT, String.valueOf(hasGift));
        }
        return this;
    }

    /**
     * Takes an int, so the stored text is a number such as "1", not "true" or "false". Readers
     * should not parse this entry as a boolean.
     */
    public UserTracking setIsMember(int isMember) {
        if (params != null) {
            params.put(IS_MEMBER, isMember + "");
        }
        return this;
    }

    public UserTracking setIsVipFirst(boolean isVipFirst) {
        if (params != null) {
            params.put(IS_VIP_FIRST, String.valueOf(isVipFirst));
        }
        return this;
    }

    public UserTracking setIsVipFirstTrack(boolean isVipFirstTrack) {
        if (params != null) {
            params.put("isVipFirstTrack", String.valueOf(isVipFirstTrack));
        }
        return this;
    }

    /**
     * Goes through getParams, which returns the same map object as params. The int overload
     * further down writes the same "vipStatus" key, so whichever runs last wins. Null text is
     * stored as a null value.
     */
    public UserTracking setVipStatus(String vip) {
        if (getParams() != null) {
            getParams().put("vipStatus", vip);
        }
        return this;
    }

    /**
     * Shares the ID key with setID and setId(long). setId(String) and setID apply the same
     * null-or-empty check and differ only in their names.
     */
    public UserTracking setId(String id) {
        if (this.params != null && !TextUtils.isEmpty(id)) {
            params.put(ID, id);
        }
        return this;
    }

    /**
     * Writes every number, including 0, under CATEGORYID; setCategory_Id writes the separate
     * "category_id" key.
     */
    public UserTracking setCategoryId(long categoryId) {
        if (this.params != null) {
            params.put(CATEGORYID, categoryId + "");
        }
        return this;
    }

    public UserTracking setCategoryName(String categoryName) {
        if (this.params != null && !TextUtils.isEmpty(categoryName)) {
            params.put(CATEGORYNAME, categoryName);
        }
        return this;
    }

    /**
     * Writes CATEGORY ("category"), not CATEGORYNAME. setCategory(int) further down uses the same
     * key, so setCategory("news") followed by setCategory(3) leaves "3".
     */
    public UserTracking setCategory(String categoryName) {
        if (this.params != null && !TextUtils.isEmpty(categoryName)) {
            params.put(CATEGORY, categoryName);
        }
        return this;
    }
    public UserTracking setLiveCategoryId(String categoryId) {
        if (this.params != null && !TextUtils.isEmpty(categoryId)) {
            params.put(LIVE_CATEGORY, categoryId);
        }
        return this;
    }
    public UserTracking setLiveType(String liveType) {
        if (this.params != null && !TextUtils.isEmpty(liveType)) {
            params.put("liveType", liveType);
        }
        return this;
    }

    /**
     * This key and the one in setRecSrc use underscores, "rec_track" and "rec_src", so lookups
     * must use that exact form.
     */
    public UserTracking setRecTrack(String recTrace) {
        if (this.params != null && !TextUtils.isEmpty(recTrace)) {
            params.put("rec_track", recTrace);
        }
        return this;
    }

    public UserTracking setRecSrc(String recSrc) {
        if (this.params != null && !TextUtils.isEmpty(recSrc)) {
            params.put("rec_src", recSrc);
        }
        return this;
    }

    public UserTracking setSrcChannel(String srcChannel) {
        if (params != null) {
            params.put("srcChannel", srcChannel);
        }
        return this;
    }


    public UserTracking setSrcTitle(String srcTitle) {
        if (this.params != null && !TextUtils.isEmpty(srcTitle)) {
            params.put(SRC_TITLE, srcTitle);
        }
        return this;
    }

    /**
     * The constructors call this, so a srcPage passed to a constructor and one set later land on
     * the same key, and the later one replaces the earlier. getSrcPage reads this entry back.
     */
    public UserTracking setSrcPage(String srcPage) {
        if (this.params != null && !TextUtils.isEmpty(srcPage)) {
            params.put(SRC_PAGE, srcPage);
        }
        return this;
    }

    /**
     * Three overloads share SRC_POSITION. The long and int ones write every number, and the String
     * one skips null or empty text. Example: setSrcPosition(2) then setSrcPosition("") leaves "2"
     * in place. A literal 2 picks the int overload.
     */
    public UserTracking setSrcPosition(long srcPosition) {
        if (params != null) {
            params.put(SRC_POSITION, srcPosition + "");
        }
        return this;
    }

    public UserTracking setAdPosition(String adPosition) {
        if (params != null && !TextUtils.isEmpty(adPosition)) {
            params.put(AD_POSITION, adPosition);
        }
        return this;
    }

    /**
     * Text position. An empty string keeps whatever numeric position was stored before.
     */
    public UserTracking setSrcPosition(String srcPosition) {
        if (this.params != null && !TextUtils.isEmpty(srcPosition)) {
            params.put(SRC_POSITION, srcPosition);
        }
        return this;
    }

    public UserTracking setSubjectId(long subjectId) {
        if (params != null) {
            params.put(SUBJECT_ID, subjectId + "");
        }
        return this;
    }

    public UserTracking setPageType(String pageType) {
        if (params != null && !TextUtils.isEmpty(pageType)) {
            params.put("pageType", String.valueOf(pageType));
        }
        return this;
    }

    /**
     * Since RADIOID is private, this is the only setter that writes it. Ids of zero or below are
     * dropped.
     */
    public UserTracking setRadioId(long radioId) {
        if (params != null && radioId > 0) {
            params.put(RADIOID, radioId + "");
        }
        return this;
    }

    public UserTracking setContent(String content) {
        if (this.params != null && !TextUtils.isEmpty(content)) {
            params.put(CONTENT, content);
        }
        return this;
    }

    public UserTracking setItem(String item) {
        if (this.params != null && !TextUtils.isEmpty(item)) {
            params.put(ITEM, item);
        }
        return this;
    }

    /**
     * The text overload skips null or empty ids. The long overload below writes every number, so 0
     * appears as "0".
     */
    public UserTracking setItemId(String itemId) {
        if (params != null && !TextUtils.isEmpty(itemId)) {
            params.put(ITEM_ID, itemId);
        }
        return this;
    }

    public UserTracking setItemId(long itemID) {
        if (params != null) {
            params.put(ITEM_ID, itemID + "");
        }
        return this;
    }

    /**
     * Three overloads share "pageId": this long one, the String one below, which skips empty text,
     * and an int one further down. The long and int versions produce the same text for the same
     * number.
     */
    public UserTracking setPageId(long pageId) {
        if (params != null) {
            params.put("pageId", String.valueOf(pageId));
        }
        return this;
    }

    public UserTracking setPageId(String pageId) {
        if (params != null && !TextUtils.isEmpty(pageId)) {
            params.put("pageId", pageId);
        }
        return this;
    }

    public UserTracking setTabId(long tabId) {
        if (params != null) {
            params.put("tabId", String.valueOf(tabId));
        }
        return this;
    }

    public UserTracking setTabId(String tabId) {
        if (params != null && !TextUtils.isEmpty(tabId)) {
            params.put("tabId", tabId);
        }
        return this;
    }

    public UserTracking setTagTitle(String tagTitle) {
        if (params != null && !TextUtils.isEmpty(tagTitle)) {
            params.put("tagTitle", tagTitle);
        }
        return this;
    }

    /**
     * The key "ifVIP" is separate from IS_VIP ("isVIP"), which both setIsVIP overloads write. The
     * two flags never overwrite each other.
     */
    public UserTracking setIfVIP(boolean ifVIP) {
        if (params != null) {
            params.put("ifVIP", "" + ifVIP);
        }
        return this;
    }

    public UserTracking setSrcModule(String srcModule) {
        if (this.params != null && !TextUtils.isEmpty(srcModule)) {
            params.put(SRC_MODULE, srcModule);
        }
        return this;
    }

    /**
     * Only values above zero are written, so a site of 0 is dropped and any earlier srcModuleSite
     * stays.
     */
    public UserTracking setSrcModuleSite(int srcModuleSite) {
        if (this.params != null && srcModuleSite > 0) {
            params.put(SRC_MODULE_SITE, srcModuleSite + "");
        }
        return this;
    }

    public UserTracking setSrcSubModule(String subModule) {
        if (this.params != null && !TextUtils.isEmpty(subModule)) {
            params.put(SRC_SUB_MODULE, subModule);
        }
        return this;
    }

    public UserTracking setSrcSubModuleTitle(String srcSubModuleTitle) {
        if (this.params != null && !TextUtils.isEmpty(srcSubModuleTitle)) {
            params.put(SRC_SUB_MODULE_TITLE, srcSubModuleTitle);
        }
        return this;
    }

    public UserTracking setSearchId(String searchId) {
        if (this.params != null && !TextUtils.isEmpty(searchId)) {
            params.put(SEARCHID, searchId);
        }
        return this;
    }

    public UserTracking setLocalTing(String localTing) {
        if (this.params != null && !TextUtils.isEmpty(localTing)) {
            params.put(LOCALTING, localTing);
        }
        return this;
    }

    public UserTracking setMetaData(String metaData) {
        if (this.params != null && !TextUtils.isEmpty(metaData)) {
            params.put(METADATA, metaData);
        }
        return this;
    }

    /**
     * Has no empty check, unlike setAbTest(String) below. Null is stored as a null value and empty
     * text as it is.
     */
    public UserTracking setUserOperation(String operation) {
        if (this.params != null) {
            params.put(USER_OPERATION, operation);
        }
        return this;
    }

    /**
     * Skips null or empty text. The boolean overload near the end writes "true" or "false" to the
     * same AB_TEST key every time, so a later boolean call replaces this text.
     */
    public UserTracking setAbTest(String abTest) {
        if (this.params != null && !TextUtils.isEmpty(abTest)) {
            params.put(AB_TEST, abTest);
        }
        return this;
    }

    public UserTracking setEmptyType(String emptyType) {
        if (this.params != null && !TextUtils.isEmpty(emptyType)) {
            params.put(EMPTY_TYPE, emptyType);
        }
        return this;
    }

    public UserTracking setFloorId(String id) {
        if (params != null) {
            params.put("floorId", id);
        }
        return this;
    }

    /**
     * The int is stored as its digits, for example 1 becomes "1". setIsFreePlay below does the
     * same.
     */
    public UserTracking setIsAuthorized(int id) {
        if (params != null) {
            params.put(IS_AUTHORIZED, id + "");
        }
        return this;
    }

    public UserTracking setIsFreePlay(int id) {
        if (params != null) {
            params.put(IS_FREE_PLAY, id + "");
        }
        return this;
    }

    public UserTracking setVipStatus(int vipStatus) {
        if (params != null) {
            params.put("vipStatus", String.valueOf(vipStatus));
        }
        return this;
    }

    /**
     * Two overloads share IS_PAID with different formats: this one stores "true" or "false", and
     * the int one below stores digits such as "1". The later call decides which format the entry
     * has.
     */
    public UserTracking setIsPaid(boolean isPaid) {
        if (params != null) {
            params.put(IS_PAID, String.valueOf(isPaid));
        }
        return this;
    }

    public UserTracking setIsPaid(int id) {
        if (params != null) {
            params.put(IS_PAID, id + "");
        }
        return this;
    }

    /**
     * Only counts above zero are written, under EPISODES ("episodes"). A count of 0 leaves the key
     * absent or unchanged.
     */
    public UserTracking setEpisods(int episods) {
        if (params != null && episods > 0) {
            params.put(EPISODES, episods + "");
        }
        return this;
    }

    /**
     * Writes every int. The String overload further down uses the same "dubCategory" key but skips
     * null or empty text.
     */
    public UserTracking setDubCategory(int dubCategory) {
        if (params != null) {
            params.put("dubCategory", String.valueOf(dubCategory));
        }
        return this;
    }

    public UserTracking setOptionList(String optionList) {
        if (this.params != null && !TextUtils.isEmpty(optionList)) {
            params.put(OPTION_LIST, optionList);
        }
        return this;
    }

    /**
     * Hands off to the String overload. String.valueOf on a long is never empty, so every long,
     * including 0 and negatives, is stored.
     */
    public UserTracking setItemModule(long itemModule) {
        return setItemModule(String.valueOf(itemModule));
    }

    public UserTracking setItemModule(String itemModule) {
        if (this.params != null & !TextUtils.isEmpty(itemModule)) {
            params.put(ITEM_MODULE, itemModule);
        }
        return this;
    }

    public UserTracking setAlbumType(@Nullable String albumType) {
        if (this.params != null && !TextUtils.isEmpty(albumType)) {
            params.put(ALBUM_TYPE, albumType);
        }
        return this;
    }

    /**
     * The payment and recharge setters from here take text and drop null or empty values. Amounts
     * and order numbers reach the map exactly as the caller formatted them.
     */
    public UserTracking setPayMemberPice(@Nullable String payMemberPice) {
        if (this.params != null && !TextUtils.isEmpty(payMemberPice)) {
            params.put(PAY_MEMBER_PICE, payMemberPice);
        }
        return this;
    }

    public UserTracking setPayMemberAmount(@Nullable String pyaMemberAmount) {
        if (this.params != null && !TextUtils.isEmpty(pyaMemberAmount)) {
            params.put(PAY_MEMBER_AMOUNT, pyaMemberAmount);
        }
        return this;
    }

    public UserTracking setPayAmount(String payAmount) {
        if (this.params != null && !TextUtils.isEmpty(payAmount)) {
            params.put(PAY_AMOUNT, payAmount);
        }
        return this;
    }

    public UserTracking setRechargeOrder(@Nullable String rechargeOrder) {
        if (this.params != null && !TextUtils.isEmpty(rechargeOrder)) {
            params.put(RECHARGE_ORDER, rechargeOrder);
        }
        return this;
    }

    public UserTracking setRechargePrice(@Nullable String rechargePrice) {
        if (this.params != null && !TextUtils.isEmpty(rechargePrice)) {
            params.put(RECHARGE_PRICE, rechargePrice);
        }
        return this;
    }

    public UserTracking setPayMemberOrder(@Nullable String payMemberOrder) {
        if (this.params != null && !TextUtils.isEmpty(payMemberOrder)) {
            params.put(PAY_MEMBER_ORDER, payMemberOrder);
        }
        return this;
    }

    public UserTracking setRechargeAmount(String value) {
        if (this.params != null && !TextUtils.isEmpty(value)) {
            params.put(RECHARGE_AMOUNT, value);
        }
        return this;
    }

    public UserTracking setHotwordId(String ins) {
        if (this.params != null && !TextUtils.isEmpty(ins)) {
            params.put(HOT_WORD_ID, ins);
        }
        return this;
    }


    public UserTracking setRechargeMethod(String rechargeMethod) {
        if (this.params != null && !TextUtils.isEmpty(rechargeMethod)) {
            params.put(RECHARGE_METHOD, rechargeMethod);
        }
        return this;
    }

    public UserTracking setPrice(String price) {
        if (this.params != null && !TextUtils.isEmpty(price)) {
            params.put(PRICE, price);
        }
        return this;
    }


    public UserTracking setCategory(int category) {
        if (this.params != null) {
            params.put(CATEGORY, category + "");
        }
        return this;
    }

    public UserTracking setTrack(@Nullable String track) {
        if (this.params != null && !TextUtils.isEmpty(track)) {
            params.put(TRACK, track);
        }
        return this;
    }

    public UserTracking setPayOrder(@Nullable String payOrder) {
        if (this.params != null && !TextUtils.isEmpty(payOrder)) {
            params.put(PAY_ORDER, payOrder);
        }
        return this;
    }

    public UserTracking setTiming(int timing) {
        if (params != null) {
            params.put(TTS_TIMING, "" + timing);
        }
        return this;
    }

    public UserTracking setTestType(String testType) {
        if (this.params != null && !TextUtils.isEmpty(testType)) {
            params.put(TEST_TYE, testType);
        }
        return this;
    }

    public UserTracking setVoiceSet(String voiceSet) {
        if (this.params != null && !TextUtils.isEmpty(voiceSet)) {
            params.put(TTS_VOICE_SET, voiceSet);
        }
        return this;
    }

    public UserTracking setVoiceSpped(String voiceSpped) {
        if (this.params != null && !TextUtils.isEmpty(voiceSpped)) {
            params.put(TTS_VOICE_SPPED, voiceSpped);
        }
        return this;
    }

    public UserTracking setFriendsType(String friendsType) {
        if (params != null) {
            params.put("friendsType", friendsType);
        }

        return this;
    }

    public UserTracking setOrderRule(String orderRule) {
        if (this.params != null && !TextUtils.isEmpty(orderRule)) {
            params.put(ORDER_RULE, orderRule);
        }
        return this;
    }

    public UserTracking setPayType(String payType) {
        if (this.params != null && !TextUtils.isEmpty(payType)) {
            params.put(PAY_TYPE, payType);
        }
        return this;
    }

    public UserTracking setTrackList(String trackList) {
        if (this.params != null && !TextUtils.isEmpty(trackList)) {
            params.put(TRACK_LIST, trackList);
        }
        return this;
    }

    public UserTracking setMemberType(String memberType) {
        if (this.params != null && !TextUtils.isEmpty(memberType)) {
            params.put(MEMBER_TYPE, memberType);
        }
        return this;
    }

    public UserTracking setIfClip(int ifClip) {
        if (this.params != null) {
            params.put(IF_CLIP, ifClip + "");
        }
        return this;
    }

    public UserTracking setIfEarphone(int ifEarphone) {
        if (this.params != null) {
            params.put(IF_EARPHONE, ifEarphone + "");
        }
        return this;
    }

    public UserTracking setIfAddVoice(int isAddVoice) {
        if (this.params != null) {
            params.put(IF_ADDVOICE, isAddVoice + "");
        }
        return this;
    }

    public UserTracking setScreenType(String screenType) {
        if (this.params != null && !TextUtils.isEmpty(screenType)) {
            params.put(SCREEN_TYPE, screenType);
        }
        return this;
    }

    public UserTracking setCouponType(String couponType) {
        if (params != null && !TextUtils.isEmpty(couponType)) {
            params.put(COUPON_TYPE, couponType);
        }
        return this;
    }

    public UserTracking setErrorType(String errorType) {
        if (params != null && !TextUtils.isEmpty(errorType)) {
            params.put(ERROR_TYPE, errorType);
        }
        return this;
    }

    /**
     * The key is "srcPageurl" with a lowercase u; a lookup for "srcPageUrl" will not find this
     * entry.
     */
    public UserTracking setSrcPageUrl(String currPageUrl) {
        if (params != null && !TextUtils.isEmpty(currPageUrl)) {
            params.put("srcPageurl", currPageUrl);
        }
        return this;
    }

    /**
     * Text overload of setAlbumId. It skips only null or empty text, so "0" or "-5" is stored,
     * even though the long overload would drop those numbers.
     */
    public UserTracking setAlbumId(String albmbId) {
        if (params != null && !TextUtils.isEmpty(albmbId)) {
            params.put(ALBUMID, albmbId);
        }
        return this;
    }

    /**
     * No empty check, and "" + userId turns null into "null". Empty text is stored as empty text.
     * Compare the long overload, which keeps only positive ids.
     */
    public UserTracking setUserId(String userId) {
        if (params != null) {
            params.put(USER_ID, "" + userId);
        }
        return this;
    }

    /**
     * Three overloads share PAGE_NUM: this String one skips null or empty text, the int one below
     * writes every number, and the boxed Integer one further down skips only null.
     */
    public UserTracking setPageNum(String pageNum) {
        if (params != null && !TextUtils.isEmpty(pageNum)) {
            params.put(PAGE_NUM, pageNum);
        }
        return this;
    }

    public UserTracking setPageNum(int pageNum) {
        if (params != null) {
            params.put(PAGE_NUM, "" + pageNum);
        }
        return this;
    }

    public UserTracking setFeedType(String feedType) {
        if (params != null && !TextUtils.isEmpty(feedType)) {
            params.put(FEED_TYPE, feedType);
        }
        return this;
    }

    public UserTracking setEventGroup(String event) {
        if (params != null && !TextUtils.isEmpty(event)) {
            params.put(EVENT_GROUP, event);
        }
        return this;
    }

    public UserTracking setCurrentCity(String currentCity) {
        if (params != null && !TextUtils.isEmpty(currentCity)) {
            params.put(CURRENT_CITY, currentCity);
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
     * Writes every number. The String overload above skips null or empty text, and both fill
     * FOCUS_ID.
     */
    public UserTracking setFocusId(long focusId) {
        if (params != null) {
            params.put(FOCUS_ID, "" + focusId);
        }
        return this;
    }

    /**
     * Stores "true" or "false". The String overload near the end writes the same IS_FREE key with
     * caller-supplied text and skips empty values.
     */
    public UserTracking setIsFree(boolean isFree) {
        if (params != null) {
            params.put(IS_FREE, "" + isFree);
        }
        return this;
    }

    public UserTracking setSrcPosition(int srcPosition) {
        if (params != null) {
            params.put(SRC_POSITION, srcPosition + "");
        }
        return this;
    }

    public UserTracking setStartTime(int startTime) {
        if (params != null) {
            params.put(START_TIME, String.valueOf(startTime));
        }
        return this;
    }


    public UserTracking setEndTime(int endTime) {
        if (params != null) {
            params.put(END_TIME, String.valueOf(endTime));
        }
        return this;
    }

    /**
     * Stores any text, null included. The long overload further down writes the same "productId"
     * key but keeps only ids above zero.
     */
    public UserTracking setProductId(String productId) {
        if (params != null) {
            params.put("productId", productId);
        }
        return this;
    }

    public UserTracking setStarId(long starId) {
        if (params != null && starId > 0) {
            params.put(STAR_ID, starId + "");
        }
        return this;
    }


    public UserTracking setIsNewUser(boolean isNewUser) {
        if (params != null) {
            params.put(IS_NEW_USER, isNewUser + "");
        }
        return this;
    }

    /**
     * Writes IS_PURCHASED, which is independent of the IS_NEW_USER entry written just above.
     */
    public UserTracking setIsPurchased(boolean isNewUser) {
        if (params != null) {
            params.put(IS_PURCHASED, isNewUser + "");
        }
        return this;
    }

    public UserTracking setDisPlayType(String disPlayType) {
        if (params != null && !TextUtils.isEmpty(disPlayType)) {
            params.put(DISPLAY_TYPE, disPlayType);
        }
        return this;
    }

    public UserTracking setIsSales(boolean floorIndex) {
        if (params != null) {
            params.put("isSales", String.valueOf(floorIndex));
        }
        return this;
    }

    public UserTracking setCouponAmount(String couponAmount) {
        if (params != null && !TextUtils.isEmpty(couponAmount)) {
            params.put(COUPON_AMOUNT, couponAmount);
        }
        return this;
    }

    public UserTracking setCouponNum(int couponNum) {
        if (params != null) {
            params.put(COUPON_NUM, "" + couponNum);
        }
        return this;
    }

    /**
     * Text overload of COUPON_ID; it skips null or empty ids. The int overload further down writes
     * every number to the same key.
     */
    public UserTracking setCouponId(String couponId) {
        if (params != null && !TextUtils.isEmpty(couponId)) {
            params.put(COUPON_ID, couponId);
        }
        return this;
    }

    public UserTracking setDiscountType(String discountType) {
        if (params != null) {
            params.put(DISCOUNT_TYPE, discountType);
        }
        return this;
    }

    public UserTracking setItemIdList(String value) {
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put(ITEMID_LIST, value);
        }
        return this;
    }

    /**
     * Checks only for null, so empty text "" is stored, unlike most text setters, which drop it.
     * setChannel, setAlbumList, setCategoryList, setSrcScene, setCityId and setShareTime follow
     * the same null-only rule.
     */
    public UserTracking setChannelScene(String channelScene) {
        if (params != null && channelScene != null) {
            params.put(CHANNEL_SCENE, channelScene);
        }
        return this;
    }

    /**
     * The String overload stores empty text. setChannel(long) further down writes the same CHANNEL
     * key but only for numbers above zero.
     */
    public UserTracking setChannel(String channel) {
        if (params != null && channel != null) {
            params.put(CHANNEL, channel);
        }
        return this;
    }

    public UserTracking setOrderInTime(String orderInTime) {
        if (params != null && !TextUtils.isEmpty(orderInTime)) {
            params.put(ORDER_IN_TIME, orderInTime);
        }
        return this;
    }

    public UserTracking setOrderInGrade(String orderInGrade) {
        if (params != null && !TextUtils.isEmpty(orderInGrade)) {
            params.put(ORDER_IN_GRADE, orderInGrade);
        }
        return this;
    }

    public UserTracking setPlayerId(String playerId) {
        if (params != null && !TextUtils.isEmpty(playerId)) {
            params.put(PLAYER_ID, playerId);
        }
        return this;
    }

    public UserTracking setPlayerType(String playerType) {
        if (params != null && !TextUtils.isEmpty(playerType)) {
            params.put(PLAYER_TYPE, playerType);
        }
        return this;
    }

    public UserTracking setCouponId(int couponId) {
        if (params != null) {
            params.put(COUPON_ID, String.valueOf(couponId));
        }
        return this;
    }

    /**
     * Boxed overload. instanceof is false for null, so a null Integer is skipped, while any
     * non-null value, 0 included, is written. A call with a plain int picks setPageNum(int)
     * instead, because an exact primitive match is chosen before boxing is considered.
     */
    public UserTracking setPageNum(@Nullable Integer pageNum) {
        if (params != null && pageNum instanceof Integer) {
            params.put(PAGE_NUM, String.valueOf(pageNum));
        }
        return this;
    }

    /**
     * Times of zero or below are dropped; any positive long is stored as its digits.
     */
    public UserTracking setAdClickTime(long time) {
        if (params != null && time > 0) {
            params.put(AD_CLICK_TIME, time + "");
        }
        return this;
    }

    public UserTracking setAdItemId(String value) {
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put(AD_ITEM_ID, value);
        }
        return this;
    }

    public UserTracking setAdTrack(long value) {
        if (params != null && value > 0) {
            params.put("adTrack", value + "");
        }
        return this;
    }

    /**
     * Checks only for null, so an empty list string is stored as "" rather than skipped.
     */
    public UserTracking setAlbumList(String value){
        if (params != null && value!=null) {
            params.put("albumList",  value);
        }
        return this;
    }

    public UserTracking setCategoryList(String value){
        if (params != null && value!=null) {
            params.put("categoryList",  value);
        }
        return this;
    }

    public UserTracking setSrcScene(String value){
        if (params != null && value!=null) {
            params.put("srcScene",  value);
        }
        return this;
    }

    public UserTracking setFromAlbum(String value){
        if (params != null) {
            params.put(FROM_ALBUM,  value);
        }
        return this;
    }

    public UserTracking setToAlbum(String value){
        if (params != null) {
            params.put(TO_ALBUM,  value);
        }
        return this;
    }

    /**
     * The key is all lowercase, "ranklistid", and is unrelated to RANKLIST_NAME's "ranklistName".
     * The number is written whatever its sign.
     */
    public UserTracking setRankListId(long moduleType) {
        if (params != null) {
            params.put("ranklistid", String.valueOf(moduleType));
        }
        return this;
    }

    public UserTracking setRankName(String value) {
        if (params != null) {
            params.put("rankName", value);
        }
        return this;
    }

    /**
     * requestStart, requestEnd and renderEnd go into three separate entries as given. The class
     * computes no difference between them and does not check their order.
     */
    public UserTracking setRequestStart(long requestStart) {
        if (params != null) {
            params.put("requestStart", String.valueOf(requestStart));
        }
        return this;
    }

    public UserTracking setRequestEnd(long requestEnd) {
        if (params != null) {
            params.put("requestEnd", String.valueOf(requestEnd));
        }
        return this;
    }

    public UserTracking setRenderEnd(long renderEnd) {
        if (params != null) {
            params.put("renderEnd", String.valueOf(renderEnd));
        }
        return this;
    }

    public UserTracking setIsPlay(boolean index) {
        if (params != null) {
            params.put(IS_PLAY, String.valueOf(index));
        }
        return this;
    }

    /**
     * Written under the key "pageVisible", which differs from the method name.
     */
    public UserTracking setPageIsVisible(boolean pageIsVisible) {
        if (params != null) {
            params.put("pageVisible", String.valueOf(pageIsVisible));
        }
        return this;
    }

    public UserTracking setIsScroll(boolean isScroll) {
        if (params != null) {
            params.put(IS_SCROLL, String.valueOf(isScroll));
        }
        return this;
    }

    public UserTracking setSlideDirection(String slideType) {
        if (params != null) {
            params.put("slideDirection", slideType);
        }
        return this;
    }

    public UserTracking setSubscribeType(String subscribeType) {
        if (params != null) {
            params.put("subscribeType", subscribeType);
        }
        return this;
    }

    public UserTracking setHasProduct(boolean hasProduct) {
        if (params != null) {
            params.put("hasProduct", String.valueOf(hasProduct));
        }
        return this;
    }

    public UserTracking setSubscribeNumber(String subscribeNumber) {
        if (params != null) {
            params.put("subscribeNumber", subscribeNumber);
        }
        return this;
    }

    /**
     * Written under the key "refresh", not "isRefresh".
     */
    public UserTracking setIsRefresh(boolean isRefresh) {
        if (params != null) {
            params.put("refresh", String.valueOf(isRefresh));
        }
        return this;
    }

    public UserTracking setIsThrough(boolean isThrough) {
        if (params != null) {
            params.put("isThrough", String.valueOf(isThrough));
        }
        return this;
    }

    public UserTracking setCoinSwitch(boolean coinSwitch) {
        if (params != null) {
            params.put("coinSwitch", String.valueOf(coinSwitch));
        }
        return this;
    }

    /**
     * The int overload writes every number. setActivityId(String) near the end writes the same
     * "activityId" key and stores null as a null value.
     */
    public UserTracking setActivityId(int activityId) {
        if (params != null) {
            params.put("activityId", String.valueOf(activityId));
        }
        return this;
    }

    public UserTracking setActivityStatus(int activityStatus) {
        if (params != null) {
            params.put("activityStatus", String.valueOf(activityStatus));
        }
        return this;
    }

    public UserTracking setBuyStatus(int buyStatus) {
        if (params != null) {
            params.put("buyStatus", String.valueOf(buyStatus));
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

    public UserTracking setIsContinuePlay(boolean isContinuePlay) {
        if (params != null) {
            params.put("isContinuePlay", String.valueOf(isContinuePlay));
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

    public UserTracking setInviteType(String inviteType) {
        if (params != null) {
            params.put(INVITE_TYPE, inviteType);
        }
        return this;
    }

    public UserTracking setInviteNum(String inviteNum) {
        if (params != null) {
            params.put(INVITE_NUM, inviteNum);
        }
        return this;
    }

    public UserTracking setInput(String inNum) {
        if (this.params != null && !TextUtils.isEmpty(inNum)) {
            params.put(INPUT, inNum);
        }
        return this;
    }

    public UserTracking setHotPageNum(String num) {
        if (this.params != null && !TextUtils.isEmpty(num)) {
            params.put(HOT_PAGE_NUM, num);
        }
        return this;
    }

    public UserTracking setInputWord(String word) {
        if (this.params != null && !TextUtils.isEmpty(word)) {
            params.put(INPUT_WORD, word);
        }
        return this;
    }

    /**
     * @param type 设备类型
     */
    public UserTracking setCarLinkDeviceType(String type) {
        // Null or empty type text is skipped, and so is null or empty name text in
        // setCarLinkDeviceName below; both keys come from the CAR_LINK constants.
        if (params != null && !TextUtils.isEmpty(type)) {
            params.put(CAR_LINK_DEVICE_TYPE, type);
        }
        return this;
    }

    /**
     * @param name 设备名称
     */
    public UserTracking setCarLinkDeviceName(String name) {
        if (params != null && !TextUtils.isEmpty(name)) {
            params.put(CAR_LINK_DEVICE_NAME, name);
        }
        return this;
    }

    public UserTracking setLoginType(String loginType) {
        if (params != null && !TextUtils.isEmpty(loginType)) {
            params.put("loginType", String.valueOf(loginType));
        }
        return this;
    }

    public UserTracking setPurchaseType(String pruchaseType) {
        if (params != null && !TextUtils.isEmpty(pruchaseType)) {
            params.put("purchaseType", String.valueOf(pruchaseType));
        }
        return this;
    }

    public UserTracking setPurchaseContent(String purchaseContent) {
        if (params != null && !TextUtils.isEmpty(purchaseContent)) {
            params.put("purchaseContent", purchaseContent);
        }
        return this;
    }

    /**
     * Writes PAGE_INDEX into the map only. The private pageIndex field stays 0.
     */
    public UserTracking setPageIndex(int pagenum) {
        if (params != null) {
            params.put(PAGE_INDEX, "" + pagenum);
        }
        return this;
    }

    public UserTracking setGetStatus(String getStatus) {
        if (params != null && !TextUtils.isEmpty(getStatus)) {
            params.put("getStatus", getStatus);
        }

        return this;
    }

    public UserTracking setGiftId(String giftId) {
        if (params != null && !TextUtils.isEmpty(giftId)) {
            params.put("giftId", giftId);
        }

        return this;
    }

    /**
     * Stores the long as given, negatives included. The class applies no unit conversion.
     */
    public UserTracking setDurationTime(long duration) {
        if (params != null) {
            params.put("durationTime", String.valueOf(duration));
        }
        return this;
    }

    public UserTracking setPrevPage(String prevPage) {
        if (params != null && !TextUtils.isEmpty(prevPage)) {
            params.put("prevPage", prevPage);
        }
        return this;
    }

    public UserTracking setPrevModule(String prevModule) {
        if (params != null && !TextUtils.isEmpty(prevModule)) {
            params.put("prevModule", String.valueOf(prevModule));
        }
        return this;
    }

    public UserTracking setCurrPageId(long currPageId) {
        if (params != null) {
            params.put("currPageId", String.valueOf(currPageId));
        }
        return this;
    }

    public UserTracking setSubjectType(String subjectType) {
        if (params != null) {
            params.put("subjectType", subjectType);
        }
        return this;
    }

    public UserTracking setPageAgeSelection(int pageAgeSelection) {
        if (params != null) {
            params.put("pageAgeSelection", String.valueOf(pageAgeSelection));
        }
        return this;
    }

    public UserTracking setPaidAlbumType(String paidAlbumType) {
        if (params != null) {
            params.put("paidAlbumType", paidAlbumType);
        }
        return this;
    }


    public UserTracking setProductType(String productType) {
        if (params != null) {
            params.put("productType", productType);
        }
        return this;
    }

    public UserTracking setProductTypeId(String productType) {
        if (params != null) {
            params.put("productTypeId", productType);
        }
        return this;
    }

    public UserTracking setQuickLoginStatus(String quickLoginStatus) {
        if (params != null) {
            params.put("quickLoginStatus", quickLoginStatus);
        }
        return this;
    }

    public UserTracking setQuickLoginResult(String quickLoginResult) {
        if (params != null) {
            params.put("quickLoginResult", quickLoginResult);
        }
        return this;
    }

    public UserTracking setSlipDirection(String slipDirection) {
        if (params != null) {
            params.put("slipDirection", slipDirection);
        }
        return this;
    }

    /**
     * The renewal and expiry day counts are taken as text and dropped when null or empty; no
     * number parsing happens here.
     */
    public UserTracking setRenewDays(String value){
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put("renewDays", value);
        }
        return this;
    }
    public UserTracking setExpireDays(String value){
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put("expireDays",  value);
        }
        return this;
    }

    /**
     * Only ids above zero are written. The banner, dub and weike id setters further down use the
     * same positive-only rule.
     */
    public UserTracking setPkId(long pkId){
        if (params != null && pkId > 0) {
            params.put("pkId",  pkId+"");
        }
        return this;
    }
    public UserTracking setModuleList(String moduleList){
        if (params != null && !TextUtils.isEmpty(moduleList)) {
            params.put("moduleList",  moduleList);
        }
        return this;
    }
    public UserTracking setAlbumPayType(String paidAlbumType){
        if (params != null && !TextUtils.isEmpty(paidAlbumType)) {
            params.put("albumPayType",  paidAlbumType);
        }
        return this;
    }

    public UserTracking setBannerId(long bannerId){
        if (params != null && bannerId > 0) {
            params.put("bannerId",  "" + bannerId);
        }
        return this;
    }
    public UserTracking setBannerText(String value){
        if (params != null && !TextUtils.isEmpty(value)) {
            params.put("bannerText",  value);
        }
        return this;
    }


    /**
     * Writes the "payMethod" map entry only; the payMethod field is left as it is. Null is stored
     * as a null value.
     */
    public UserTracking setPayMethod(String payMethod){
        if (params != null) {
            params.put("payMethod",  payMethod);
        }
        return this;
    }

    public UserTracking setOffsetYDirection(String offSetYDirection){
        if (params != null) {
            params.put("offsetYDirection",  offSetYDirection);
        }
        return this;
    }

    /**
     * Takes an int and keeps only values above zero, writing under the adId constant ("adId"). The
     * mAdid field is not touched.
     */
    public UserTracking setAdid(int adid) {
        if (params != null && adid > 0) {
            params.put(adId, "" + adid);
        }
        return this;
    }

    /**
     * Writes ALBUM ("album"), a separate entry from ALBUMID. Only positive numbers are written.
     */
    public UserTracking setAlbum(long album) {
        if (params != null && album > 0) {
            params.put(ALBUM, "" + album);
        }
        return this;
    }

    /**
     * Writes every number under "category_id"; setCategoryId writes "categoryId" instead.
     */
    public UserTracking setCategory_Id(long categoryId) {
        if (params != null) {
            params.put(CATEGORY_ID, "" + categoryId);
        }
        return this;
    }

    public UserTracking setChanneScenelId(long channelSceneId) {
        if (params != null && channelSceneId > 0) {
            params.put(CHANNEL_SCENE_ID, "" + channelSceneId);
        }
        return this;
    }

    /**
     * Same CHANNEL key as the String overload, but only numbers above zero are written. So
     * setChannel("x") followed by setChannel(0L) keeps "x".
     */
    public UserTracking setChannel(long channel) {
        if (params != null && channel > 0) {
            params.put(CHANNEL, "" + channel);
        }
        return this;
    }

    public UserTracking setChannelId(long channelId) {
        if (params != null && channelId > 0) {
            params.put(CHANNEL_ID, "" + channelId);
        }
        return this;
    }

    /**
     * Null is skipped, but empty text is stored.
     */
    public UserTracking setCityId(String cityId) {
        if (params != null && cityId != null) {
            params.put("cityId", cityId);
        }
        return this;
    }

    public UserTracking setCommentId(long commentId) {
        if (params != null) {
            params.put("commentId", String.valueOf(commentId));
        }
        return this;
    }

    public UserTracking setCurrPage(String currPage) {
        if (params != null && !TextUtils.isEmpty(currPage)) {
            params.put("currPage", currPage);
        }
        return this;
    }

    public UserTracking setDownloadType(String downloadType) {
        if (params != null) {
            params.put(DOWNLOAD_TYPE, downloadType);
        }
        return this;
    }

    public UserTracking setDubCategory(String dubCategory) {
        if (params != null && !TextUtils.isEmpty(dubCategory)) {
            params.put("dubCategory", dubCategory);
        }
        return this;
    }

    /**
     * The dub id setters from here to setDubTopicId keep only values above zero. setDubUserId
     * below is the exception and writes every number.
     */
    public UserTracking setDubId(long dubId) {
        if (params != null && dubId > 0) {
            params.put("dubId", "" + dubId);
        }
        return this;
    }

    public UserTracking setDubMaterialId(long dubMaterialId) {
        if (params != null && dubMaterialId > 0) {
            params.put("dubMaterialId", "" + dubMaterialId);
        }
        return this;
    }

    public UserTracking setDubSetId(int dubSetId) {
        if (params != null && dubSetId > 0) {
            params.put("dubSetId", "" + dubSetId);
        }
        return this;
    }

    public UserTracking setDubTopicId(long dubTopicId) {
        if (params != null && dubTopicId > 0) {
            params.put(DUB_TOPIC_ID, "" + dubTopicId);
        }
        return this;
    }

    /**
     * Writes every number, 0 included, unlike the other dub id setters.
     */
    public UserTracking setDubUserId(long dubUserId) {
        if (params != null) {
            params.put(DUBUSER_ID, "" + dubUserId);
        }
        return this;
    }

    /**
     * Feed ids of zero or below are dropped.
     */
    public UserTracking setFeedId(long feedId) {
        if (params != null && feedId > 0) {
            params.put(FEED_ID, "" + feedId);
        }
        return this;
    }

    public UserTracking setFunction(String function) {
        if (params != null) {
            params.put("function", function);
        }
        return this;
    }

    public UserTracking setHasAddressPermission(boolean hasAddressPermission) {
        if (params != null) {
            params.put("hasAddressPermission", String.valueOf(hasAddressPermission));
        }
        return this;
    }

    public UserTracking setHasRequested(boolean hasRequested) {
        if (params != null) {
            params.put("hasRequested", String.valueOf(hasRequested));
        }
        return this;
    }

    public UserTracking setHasShareIconMoney(boolean hasShareIconMoney) {
        if (params != null) {
            params.put("hasShareIconMoney", String.valueOf(hasShareIconMoney));
        }
        return this;
    }

    public UserTracking setHeadWord(String headWord) {
        if (params != null) {
            params.put(HEAD_WORD, headWord);
        }
        return this;
    }

    /**
     * Behaves like setId(String): null or empty text is skipped, and the value goes to the same ID
     * key.
     */
    public UserTracking setID(String id) {
        if (params != null && !TextUtils.isEmpty(id)) {
            params.put(ID, id);
        }
        return this;
    }

    /**
     * Also used by the int-id constructor through widening. It writes every number, so 0 is stored
     * as "0".
     */
    public UserTracking setId(long id) {
        if (params != null) {
            params.put(ID, String.valueOf(id));
        }
        return this;
    }

    public UserTracking setIfAd(boolean ifAd) {
        if (params != null) {
            params.put("ifAd", String.valueOf(ifAd));
        }
        return this;
    }

    /**
     * The literal key "index" is a separate entry from "moduleIndex" and PAGE_INDEX.
     */
    public UserTracking setIndex(int index) {
        if (params != null) {
            params.put("index", String.valueOf(index));
        }
        return this;
    }

    public UserTracking setIsAnchor(boolean isAnchor) {
        if (params != null) {
            params.put(IS_ANCHOR, "" + isAnchor);
        }
        return this;
    }

    public UserTracking setIsAutoplay(boolean isAutoplay) {
        if (params != null) {
            params.put("isAutoplay", String.valueOf(isAutoplay));
        }
        return this;
    }

    public UserTracking setIsChoosed(boolean isChoosed) {
        if (params != null) {
            params.put("isChoosed", String.valueOf(isChoosed));
        }
        return this;
    }

    public UserTracking setIsCps(boolean isCps) {
        if (params != null) {
            params.put(IS_CPS, "" + isCps);
        }
        return this;
    }

    public UserTracking setIsTeamDub(boolean isTeamDub) {
        if (params != null) {
            params.put(IS_TEAM_DUB, "" + isTeamDub);
        }
        return this;
    }

    /**
     * Two overloads share IS_VIP: this int one stores digits such as "1", and the boolean one near
     * the end stores "true" or "false". The later call decides the format.
     */
    public UserTracking setIsVIP(int isVip) {
        if (params != null) {
            params.put(IS_VIP, "" + isVip);
        }
        return this;
    }

    public UserTracking setItemList(String itemList) {
        if (params != null && !TextUtils.isEmpty(itemList)) {
            params.put("itemList", itemList);
        }
        return this;
    }

    public UserTracking setItemName(String itemName) {
        if (params != null && !TextUtils.isEmpty(itemName)) {
            params.put("itemName", itemName);
        }
        return this;
    }

    public UserTracking setItemTab(String itemTab) {
        if (params != null && !TextUtils.isEmpty(itemTab)) {
            params.put(ITEM_TAB, itemTab);
        }
        return this;
    }

    /**
     * No empty check, so null is stored as a null value under ITEM_TYPE.
     */
    public UserTracking setItemType(String itemType) {
        if (params != null) {
            params.put(ITEM_TYPE, itemType);
        }
        return this;
    }

    public UserTracking setItemUrl(String itemUrl) {
        if (params != null && !TextUtils.isEmpty(itemUrl)) {
            params.put(ITEM_URL, itemUrl);
        }
        return this;
    }

    public UserTracking setLiveId(long liveId) {
        if (params != null && liveId > 0) {
            params.put(LIVE_ID, "" + liveId);
        }
        return this;
    }

    public UserTracking setLiveList(String liveList) {
        if (params != null && !TextUtils.isEmpty(liveList)) {
            params.put(LIVE_LIST, liveList);
        }
        return this;
    }

    public UserTracking setLiveRoomId(String liveRoomId) {
        if (params != null && !TextUtils.isEmpty(liveRoomId)) {
            params.put(LIVE_ROOM_ID, liveRoomId);
        }
        return this;
    }

    public UserTracking setModuleId(int moduleId) {
        if (params != null) {
            params.put("moduleId", String.valueOf(moduleId));
        }
        return this;
    }

    /**
     * Written under the lowercase key "pid"; null or empty text is skipped.
     */
    public UserTracking setPId(String pid) {
        if (params != null && !TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        return this;
    }

    public UserTracking setPage(String page) {
        if (params != null && !TextUtils.isEmpty(page)) {
            params.put(PAGE, page);
        }
        return this;
    }

    /**
     * int overload of "pageId". It gives the same text as the long overload for the same number
     * and writes every value.
     */
    public UserTracking setPageId(int pageId) {
        if (params != null) {
            params.put("pageId", String.valueOf(pageId));
        }
        return this;
    }

    public UserTracking setPlayMode(String playMode) {
        if (params != null) {
            params.put(PLAY_MODE, playMode);
        }
        return this;
    }

    public UserTracking setPopupType(String popupType) {
        if (params != null && !TextUtils.isEmpty(popupType)) {
            params.put("popupType", popupType);
        }
        return this;
    }

    public UserTracking setPositionList(String positionList) {
        if (params != null && !TextUtils.isEmpty(positionList)) {
            params.put(POSITION_LIST, positionList);
        }
        return this;
    }

    public UserTracking setPostType(String postType) {
        if (params != null) {
            params.put("postType", postType);
        }
        return this;
    }

    /**
     * Keeps only ids above zero. The String overload earlier writes the same "productId" key with
     * no check.
     */
    public UserTracking setProductId(long productId) {
        if (params != null && productId > 0) {
            params.put("productId", "" + productId);
        }
        return this;
    }

    public UserTracking setPushBtn(String pushBtn) {
        if (params != null) {
            params.put("pushBtn", pushBtn);
        }
        return this;
    }

    public UserTracking setPushType(String pushType) {
        if (params != null) {
            params.put("pushType", pushType);
        }
        return this;
    }

    public UserTracking setRechargeType(String rechargeType) {
        if (params != null) {
            params.put(RECHARGE_TYPE, rechargeType);
        }
        return this;
    }

    public UserTracking setRoomId(long roomId) {
        if (params != null) {
            params.put("roomId", String.valueOf(roomId));
        }
        return this;
    }

    public UserTracking setSearchWord(String searchWord) {
        if (params != null && !TextUtils.isEmpty(searchWord)) {
            params.put("searchWord", searchWord);
        }
        return this;
    }

    public UserTracking setSearchWordType(String searchWordType) {
        if (params != null && !TextUtils.isEmpty(searchWordType)) {
            params.put(SEARCH_WORD_TYPE, searchWordType);
        }
        return this;
    }

    /**
     * Only null is skipped, so empty text is stored.
     */
    public UserTracking setShareTime(String shareTime) {
        if (params != null && shareTime != null) {
            params.put("shareTime", shareTime);
        }
        return this;
    }

    public UserTracking setShareType(String shareType) {
        if (params != null) {
            params.put("shareType", shareType);
        }
        return this;
    }

    public UserTracking setSourceDubType(String sourceDubType) {
        if (params != null) {
            params.put("sourceDubType", sourceDubType);
        }
        return this;
    }

    public UserTracking setSwipeType(String swipeType) {
        if (params != null && !TextUtils.isEmpty(swipeType)) {
            params.put("swipeType", swipeType);
        }
        return this;
    }

    /**
     * The long overload writes every number. The String overload at the end writes the same
     * "tagId" key and stores null as a null value.
     */
    public UserTracking setTagId(long tagId) {
        if (params != null) {
            params.put("tagId", String.valueOf(tagId));
        }
        return this;
    }

    public UserTracking setTagStatus(String tagStatus) {
        if (params != null) {
            params.put("tagStatus", tagStatus);
        }
        return this;
    }

    public UserTracking setThroughType(String throughType) {
        if (params != null && !TextUtils.isEmpty(throughType)) {
            params.put(THROUGH_TYPR, throughType);
        }
        return this;
    }

    public UserTracking setType(String type) {
        if (params != null && !TextUtils.isEmpty(type)) {
            params.put(TYPE, type);
        }
        return this;
    }

    public UserTracking setUpdateItem(int updateItem) {
        if (params != null) {
            params.put("updateItem", String.valueOf(updateItem));
        }
        return this;
    }

    /**
     * Writes USER ("user"), which is separate from USER_ID ("userId"). Only positive numbers are
     * written.
     */
    public UserTracking setUser(long user) {
        if (params != null && user > 0) {
            params.put(USER, "" + user);
        }
        return this;
    }

    public UserTracking setWeikeCourse(long course) {
        if (params != null && course > 0) {
            params.put("course", "" + course);
        }
        return this;
    }

    public UserTracking setWeikeCourseId(long courseId) {
        if (params != null && courseId > 0) {
            params.put("courseId", "" + courseId);
        }
        return this;
    }

    public UserTracking setWeikeCourseSetId(long courseSetId) {
        if (params != null && courseSetId > 0) {
            params.put("courseSetId", "" + courseSetId);
        }
        return this;
    }

    public UserTracking setWeikeRewardPrice(String rewardPrice) {
        if (params != null && !TextUtils.isEmpty(rewardPrice)) {
            params.put("rewardPrice", rewardPrice);
        }
        return this;
    }

    /**
     * Written under "courseSet", while setWeikeCourseSetId above writes "courseSetId"; the two are
     * separate entries. Only positive ids are stored.
     */
    public UserTracking setWeikeSeriesId(long seriesId) {
        if (params != null && seriesId > 0) {
            params.put("courseSet", "" + seriesId);
        }
        return this;
    }

    /**
     * The boolean overload of AB_TEST writes "true" or "false" every time, replacing any text set
     * earlier by setAbTest(String).
     */
    public UserTracking setAbTest(boolean abTest) {
        if (params != null) {
            params.put(AB_TEST, String.valueOf(abTest));
        }
        return this;
    }

    public UserTracking setActivityId(String activityId) {
        if (params != null) {
            params.put("activityId", activityId);
        }
        return this;
    }

    /**
     * Text overload of IS_FREE. It skips null or empty text, so the boolean value from
     * setIsFree(boolean) stays in place.
     */
    public UserTracking setIsFree(String isFree) {
        if (params != null && !TextUtils.isEmpty(isFree)) {
            params.put(IS_FREE, isFree);
        }
        return this;
    }

    /**
     * Boolean overload of IS_VIP. It stores "true" or "false", replacing any digits written
     * earlier by setIsVIP(int).
     */
    public UserTracking setIsVIP(boolean isVip) {
        if (params != null) {
            params.put(IS_VIP, String.valueOf(isVip));
        }
        return this;
    }

    /**
     * Stores any text, null included, under "tagId", and replaces a number written by
     * setTagId(long).
     */
    public UserTracking setTagId(String tagId) {
        if (params != null) {
            params.put("tagId", tagId);
        }
        return this;
    }
}
