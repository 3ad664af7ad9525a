/*
 * Decides the view type for a history list item and builds the view holder for that type.
 * getCardType checks in this order: a null item, the "hi" domain, a BizPush item with a nonzero
 * minimum version, and finally the type string of the card's first UI entry. Anything left over
 * falls back to TYPE_SIMPLE. createResponseView switches on the returned type. Types without their
 * own case go to getCustomView, which is protected so a subclass can supply its own holder.
 */
package com.sdk.orion.lib.history;

import android.view.ViewGroup;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.vh.OrionHistoryAdVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryAlbumPayVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryImageDayBookVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryImageTextButtonVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryImageTextVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryImageVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryLinkAccountVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryOrderVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryPushVHolder;
import com.sdk.orion.lib.history.vh.OrionHistorySimpleVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryTextButtonVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryVipHelpVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryVipQueryVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryVoiceRegistryViewHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryWeatherAirQualityVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryWeatherVHolder;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;

/**
 * 历史卡片界面Factory
 *
 */

public class OrionHistoryListItemFactory {

    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_MUSIC = 2;
    private static final int TYPE_REMINDER = 3;
    private static final int TYPE_ALARM = 4;
    private static final int TYPE_FM = 5;
    private static final int TYPE_TIME = 6;
    private static final int TYPE_GENERAL_COMMAND = 7;
    private static final int TYPE_MULTIMEDIA_COMMAND = 8;
    private static final int TYPE_SMART_DEVICE = 9;
    private static final int TYPE_RECOMMANDS = 10;
    private static final int TYPE_PAY = 11;
    private static final int TYPE_TRAFFIC = 12;
    private static final int TYPE_FIND_MY_PHONE = 13;
    private static final int TYPE_EXPOST = 14;
    private static final int TYPE_PUSH = 15;
    /**
     * Public and returned for items whose request domain is "hi", such as the greeting entries
     * built by OrionHiUtils.
     */
    public static final int TYPE_HI = 16;
    private static final int TYPE_SKILL = 17;
    private static final int TYPE_VOICE_REGISTRY = 18;
    private static final int TYPE_WEATHER = 0;
    /**
     * The fallback view type for null items, missing cards and unrecognized UI types.
     */
    private static final int TYPE_SIMPLE = 101;
    private static final int TYPE_IMAGE = 102;
    private static final int TYPE_IMAGE_TEXT = 103;
    private static final int TYPE_IMAGE_TEXT_BUTTON = 104;
    private static final int TYPE_TEXT_BUTTON = 105;
    /**
     * Shared by the current-weather and future-weather UI types, so both use the same holder.
     */
    private static final int TYPE_WEATHERR = 106;
    private static final int TYPE_WEATHER_AIR_QUALITY = 107;
    private static final int TYPE_ORDER = 108;
    private static final int TYPE_LINK_ACCOUNT = 109;
    public static final int TYPE_DAY_BOOK = 112;
    private static final int TYPE_AD = 113;
    private static final int TYPE_VIP_QUERY = 114;
    private static final int TYPE_VIP_HELP = 115;

    /**
     * Matched case-sensitively against the type of the first UI entry, because a switch on String
     * compares with equals.
     */
    public static final String UI_IMAGE = "Image";
    public static final String UI_IMAGE_TEXT = "ImageText";
    public static final String UI_IMAGE_TEXT_BUTTON = "ImageTextButton";
    public static final String UI_TEXT_BUTTON = "TextButton";
    public static final String UI_WEATHER_NOW = "CustomWeatherNow";
    public static final String UI_WEATHER_FUTURE = "CustomWeatherFuture";
    public static final String UI_CUSTOMWEATHER_AIR_QUALITY = "CustomWeatherAirQuality";
    public static final String UI_VOICE_REGISTRY = "VoiceRegistry";
    public static final String UI_DAY_BOOK = "DayBook";
    public static final String UI_VIP_QUERY = "XmlyVipInfo";
    public static final String UI_VIP_HELP = "XmlyVipInteraction";
    public static final String UI_XMLY_SELF_PAY = "XmlySelfPay";

    public static final String DOMAIN_PUSH = "BizPush";
    /**
     * Both values appear as case labels in createResponseView, so they must differ from every
     * other type used there or the switch won't compile.
     */
    private static final int TYPE_XMLY_SELF_PAY = 111;
    private static final int TYPE_PUSHH = 110;

    public static int getCardType(XYSpeakerHistory.ListBean item) {

        // A null item still gets a holder: the simple type.
        if (item == null) {
            return TYPE_SIMPLE;
        }

        // The domain is checked first, so a "hi" item is TYPE_HI even if it also carries a card.
        if (item.getRequest() != null && item.getRequest().getDomain() != null) {
            String domain = item.getRequest().getDomain();
            switch (domain) {
                case "hi":
                    return TYPE_HI;
            }
        }

        // This branch needs a BizPush domain and a non-empty data list, and it reads only the
        // first data entry.
        if (item.response != null && item.response.data != null && item.response.data.size() > 0
                && item.getRequest() != null && DOMAIN_PUSH.equals(item.getRequest().getDomain())) {
            // 最低版本为 0 的推送不显示推送卡片
            String minAndroidVersion = item.response.data.get(0).minAndroidVersion;
            // A null version passes this test, so it gives TYPE_PUSHH. "1.2.0" also gives
            // TYPE_PUSHH. "0" or "0.0" falls through to the card checks below.
            if (!"0".equals(minAndroidVersion) && !"0.0".equals(minAndroidVersion)
                    && !"0.0.0".equals(minAndroidVersion)) {
                return TYPE_PUSHH;
            }
        }

        // The response may be null, as the push check tolerates; then the card is treated as null.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean card = item.getResponse() == null ? null : item.getResponse().getCard();
        // A push item that misses the push test can still get a card type here.
        if (card == null) {
            return TYPE_SIMPLE;
        }

        if (card.getUi() == null || card.getUi().isEmpty()) {
            return TYPE_SIMPLE;
        }

        // Only the first UI entry decides the type. An empty list or a null type ends as
        // TYPE_SIMPLE.
        String typeUI = card.getUi().get(0).getType(); // ListBean.ResponseBean.CardBean.UiBean
        // Mapping takes two steps: the UI string becomes a small index, and the index becomes a
        // view type. An unmatched string leaves -1, which reaches the final TYPE_SIMPLE. For
        // example, "CustomWeatherFuture" becomes 5, then TYPE_WEATHERR (106).
        int cardType = -1;
        // Null is replaced with the empty string, because switching on a null String throws
        // NullPointerException. The empty string matches no case.
        switch (typeUI == null ? "" : typeUI) {
            case UI_IMAGE:
                cardType = 0;
                break;

            case UI_IMAGE_TEXT:
                cardType = 1;
                break;

            case UI_IMAGE_TEXT_BUTTON:
                cardType = 2;
                break;

            case UI_TEXT_BUTTON:
                cardType = 3;
                break;

            case UI_WEATHER_NOW:
                cardType = 4;
                break;

            case UI_WEATHER_FUTURE:
                cardType = 5;
                break;

            case UI_CUSTOMWEATHER_AIR_QUALITY:
                cardType = 6;
                break;

            case UI_VOICE_REGISTRY:
                cardType = 8;
                break;

            case UI_DAY_BOOK:
                cardType = 9;
                break;

            case UI_VIP_QUERY:
                cardType = 10;
                break;

            case UI_VIP_HELP:
                cardType = 11;
                break;

            // The index number itself doesn't matter; what counts is that the second switch pairs
            // 7 with TYPE_XMLY_SELF_PAY.
            case UI_XMLY_SELF_PAY:
                cardType = 7;
                break;
        }

        switch (cardType) {
            case 0:
                return TYPE_IMAGE;
            case 1:
                return TYPE_IMAGE_TEXT;
            case 2:
                return TYPE_IMAGE_TEXT_BUTTON;
            case 3:
                return TYPE_TEXT_BUTTON;
            case 4:
                return TYPE_WEATHERR;
            case 5:
                return TYPE_WEATHERR;
            case 6:
                return TYPE_WEATHER_AIR_QUALITY;
            case 7:
                return TYPE_XMLY_SELF_PAY;
            case 8:
                return TYPE_VOICE_REGISTRY;
            case 9:
                return TYPE_DAY_BOOK;
            case 10:
                return TYPE_VIP_QUERY;
            case 11:
                return TYPE_VIP_HELP;
        }
        // Reached for index -1, meaning the first UI type matched no known constant.
        return TYPE_SIMPLE;
    }

    /**
     * Creates a new factory on each call; nothing is cached.
     */
    public static OrionHistoryListItemFactory getItemViewFactory() {
        return new OrionHistoryListItemFactory();
    }

    /**
     * 返回语音所对应的布局View
     */
    public BaseViewHolder<?, OrionHistoryContract.Presenter> createResponseView(int viewType, ViewGroup parent) {
        // Default shares a branch with TYPE_SIMPLE, so any type without a case here, TYPE_HI for
        // example, gets the holder from getCustomView.
        switch (viewType) {
            default:
            case TYPE_SIMPLE:
                return getCustomView(viewType, parent);
            case TYPE_IMAGE_TEXT:
                return OrionHistoryImageTextVHolder.create(parent);
            case TYPE_IMAGE_TEXT_BUTTON:
                return OrionHistoryImageTextButtonVHolder.create(parent);
            case TYPE_TEXT_BUTTON:
                return OrionHistoryTextButtonVHolder.create(parent);
            case TYPE_WEATHERR:
                return OrionHistoryWeatherVHolder.create(parent);
            case TYPE_IMAGE:
                return OrionHistoryImageVHolder.create(parent);
            case TYPE_WEATHER_AIR_QUALITY:
                return OrionHistoryWeatherAirQualityVHolder.create(parent);
            case TYPE_VOICE_REGISTRY:
                return OrionHistoryVoiceRegistryViewHolder.create(parent);
            case TYPE_DAY_BOOK:
                return OrionHistoryImageDayBookVHolder.create(parent);
            case TYPE_ORDER:
                return OrionHistoryOrderVHolder.create(parent);
            case TYPE_PUSHH:
                return OrionHistoryPushVHolder.create(parent);
            case TYPE_XMLY_SELF_PAY:
                return OrionHistoryAlbumPayVHolder.create(parent, false);
            case TYPE_LINK_ACCOUNT:
                return OrionHistoryLinkAccountVHolder.create(parent);
            case TYPE_AD:
                return OrionHistoryAdVHolder.create(parent);
            case TYPE_VIP_QUERY:
                return OrionHistoryVipQueryVHolder.create(parent);
            case TYPE_VIP_HELP:
                return OrionHistoryVipHelpVHolder.create(parent);
        }
    }

    /**
     * 用户自定义界面View，
     *
     * @param type   界面类型
     * @param parent 父容器
     * @return 界面View
     */
    protected BaseViewHolder<?, OrionHistoryContract.Presenter> getCustomView(int type, ViewGroup parent) {
        // Called for TYPE_SIMPLE and for every unlisted type. A subclass can override it to return
        // a different holder for those items.
        return OrionHistorySimpleVHolder.create(parent);
    }
}
