/*
 * Maps one history entry to a card layout and builds that card inside a given container.
 * getCardType checks these in order and returns the first match: a "hi" request domain, a push
 * domain that names a minimum Android version, a missing card, the card's linkAccount, order and
 * ad objects, and finally the type of the card's first ui entry. createResponseView switches on
 * that code and, for each card class, runs the same sequence: createView to inflate, addView to
 * attach, create to wrap the attached view, then initView and onBindView. Unmatched codes fall
 * back to the simple card, and the "hi" code adds nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.vh.OrionHistorySimpleVHolder;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 根据指定条件创建相应的布局
 * 外部也可重写该类，自定义工厂类
 */

public class OrionHistoryListItemFactory {

    /**
     * Card type codes. Of the codes below 101, getCardType returns only TYPE_HI and
     * TYPE_VOICE_REGISTRY; every code it returns has its own case in createResponseView.
     */
    private static final int TYPE_WEATHER = 0;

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

    public static final int TYPE_HI = 16;


    private static final int TYPE_SKILL = 17;

    private static final int TYPE_VOICE_REGISTRY = 18;

    private static final int TYPE_SIMPLE = 101;

    private static final int TYPE_IMAGE = 102;

    private static final int TYPE_IMAGE_TEXT = 103;

    private static final int TYPE_IMAGE_TEXT_BUTTON = 104;

    private static final int TYPE_TEXT_BUTTON = 105;

    private static final int TYPE_WEATHERR = 106;

    private static final int TYPE_WEATHER_AIR_QUALITY = 107;

    private static final int TYPE_ORDER = 108;

    private static final int TYPE_LINK_ACCOUNT = 109;

    private static final int TYPE_PUSHH = 110;

    private static final int TYPE_XMLY_SELF_PAY = 111;

    //广告卡片
    private static final int TYPE_AD = 113;

    //日签
    public static final int TYPE_DAY_BOOK = 112;

    /**
     * Request domain that sends an entry to the minimum-version push check in getCardType.
     */
    public static final String
            DOMAIN_PUSH = "BizPush";

    /**
     * Values of a card's first ui entry type, matched by the switch at the end of getCardType.
     */
    public static final String UI_IMAGE = "Image",
            UI_XMLY_SELF_PAY = "XmlySelfPay",
            UI_VOICE_REGISTRY = "VoiceRegistry",
            UI_DAY_BOOK = "DayBook",
            UI_TEXT_BUTTON = "TextButton",
            UI_IMAGE_TEXT = "ImageText",
            UI_IMAGE_TEXT_BUTTON = "ImageTextButton",
            UI_CUSTOMWEATHER_AIR_QUALITY = "CustomWeatherAirQuality",
            UI_WEATHER_FUTURE = "CustomWeatherFuture",
            UI_WEATHER_NOW = "CustomWeatherNow";


    /**
     * Returns a new factory on each call; the factory keeps no instance state, so any instance
     * behaves the same.
     */
    public static OrionHistoryListItemFactory getItemViewFactory() {
        return new OrionHistoryListItemFactory();
    }

    /**
     * Adds exactly one view to viewGroup for every type except TYPE_HI, which adds none.
     * createView must come before create: as OrionHistoryLinkAccountVHome shows, createView parks
     * the inflated view and create wraps that same, now attached, view. Swapping the two calls
     * would bind a fresh view that was never added.
     */
    public void createResponseView(SpeakerHistory.History history,ViewGroup viewGroup){
        View view;
        switch (getCardType(history)) {
            // Simple and push cards bind from history alone, the day book binds with an empty
            // list, and the other cards also receive history.card.
            case TYPE_SIMPLE:
                view = OrionHistorySimpleVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistorySimpleVHome  simpleVHome = OrionHistorySimpleVHome.create(viewGroup);
                simpleVHome.initView();
                simpleVHome.onBindView(history);
                break;

            case TYPE_HI:
                break;

            case TYPE_AD:
                view = OrionHistoryAdVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryAdVHome adVHome = OrionHistoryAdVHome.create(viewGroup);
                adVHome.initView();
                adVHome.onBindView(history,history.card);

                break;
            case TYPE_DAY_BOOK:
                view = OrionHistoryImageDayBookVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryImageDayBookVHome imageDayBookVHome = OrionHistoryImageDayBookVHome.create(viewGroup);
                imageDayBookVHome.initView();
                // 绑定空数据列表
                imageDayBookVHome.onBindView(history,new ArrayList<>());
                break;
            case TYPE_IMAGE:
                //图片
                view = OrionHistoryImageVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryImageVHome imageVHome = OrionHistoryImageVHome.create(viewGroup);
                imageVHome.initView();
                imageVHome.onBindView(history,history.card);
                break;
            case TYPE_XMLY_SELF_PAY:
                // 喜马拉雅自己开通套餐
                view = OrionHistoryXmlySelfPayVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryXmlySelfPayVHome xmlySelfPayVHome = OrionHistoryXmlySelfPayVHome.create(viewGroup);
                xmlySelfPayVHome.initView();
                xmlySelfPayVHome.onBindView(history,history.card);
                break;
            case TYPE_VOICE_REGISTRY:
                //声纹信息提示页面
                view = OrionHistoryVoiceRegistryViewHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryVoiceRegistryViewHome voiceRegistryViewHome = OrionHistoryVoiceRegistryViewHome.create(viewGroup);
                voiceRegistryViewHome.initView();
                voiceRegistryViewHome.onBindView(history,history.card);
                break;
            case TYPE_IMAGE_TEXT:
                //图片+文本
                view = OrionHistoryImageTextVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryImageTextVHome imageTextVHome = OrionHistoryImageTextVHome.create(viewGroup);
                imageTextVHome.initView();
                imageTextVHome.onBindView(history,history.card);

                break;
            case TYPE_IMAGE_TEXT_BUTTON:
                //图片+文本 +按钮
                view = OrionHistoryImageTextButtonVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryImageTextButtonVHome imageTextButtonVHome = OrionHistoryImageTextButtonVHome.create(viewGroup);
                imageTextButtonVHome.initView();
                imageTextButtonVHome.onBindView(history,history.card);

                break;
            case TYPE_TEXT_BUTTON:
                //文本+可点击卡片
                view = OrionHistoryTextButtonVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryTextButtonVHome textButtonVHome = OrionHistoryTextButtonVHome.create(viewGroup);
                textButtonVHome.initView();
                textButtonVHome.onBindView(history,history.card);

                break;
            case TYPE_LINK_ACCOUNT:
                // 登录QQ音乐卡片
                view = OrionHistoryLinkAccountVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryLinkAccountVHome linkAccountVHome = OrionHistoryLinkAccountVHome.create(viewGroup);
                linkAccountVHome.initView();
                linkAccountVHome.onBindView(history,history.card);
                break;
            case TYPE_ORDER:
                view = OrionHistoryOrderVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryOrderVHome orderVHome = OrionHistoryOrderVHome.create(viewGroup);
                orderVHome.initView();
                orderVHome.onBindView(history,history.card);
                break;
            case TYPE_WEATHER_AIR_QUALITY:
                view = OrionHistoryWeatherAirQualityVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryWeatherAirQualityVHome weatherAirQualityVHome = OrionHistoryWeatherAirQualityVHome.create(viewGroup);
                weatherAirQualityVHome.initView();
                weatherAirQualityVHome.onBindView(history,history.card);
                break;
            case TYPE_WEATHERR:
                view = OrionHistoryWeatherVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryWeatherVHome weatherVHome = OrionHistoryWeatherVHome.create(viewGroup);
                weatherVHome.initView();
                weatherVHome.onBindView(history,history.card);
                break;
            case TYPE_PUSHH:
                //推送卡片
                view = OrionHistoryPushVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistoryPushVHome pushVHome = OrionHistoryPushVHome.create(viewGroup);
                pushVHome.initView();
                pushVHome.onBindView(history);
                break;
            // Any code without its own case is drawn as the simple card.
            default:
                view = OrionHistorySimpleVHome.createView(viewGroup);
                viewGroup.addView(view);
                OrionHistorySimpleVHome  sj = OrionHistorySimpleVHome.create(viewGroup);
                sj.initView();
                sj.onBindView(history);
                break;
        }
    }

    /**
     * type is not read; each call returns a simple view holder built from parent.
     */
    protected BaseViewHolder<?, OrionHistoryContract.Presenter> getCustomView(int type, ViewGroup parent){
        return OrionHistorySimpleVHolder.create(parent);
    }


    /**
     * Earlier checks win. A "hi" request is TYPE_HI whatever its card, and a card with both
     * linkAccount and ui entries is a link-account card. A null entry is simple.
     */
    public static int getCardType(SpeakerHistory.History item) {
        int type;
        if (item == null) {
            return TYPE_SIMPLE;
        }

        if (item.request != null && item.request.domain != null) {
            // A request without a domain skips this switch, as a switch on a null String throws.
            switch (item.request.domain) {
                case "hi":
                    type = TYPE_HI;
                    return type;
            }
        }

        // A push entry becomes the push card only when its first response entry names a minimum
        // Android version other than empty, "0", "0.0" or "0.0.0". For example, "1.2" gives
        // TYPE_PUSHH, while "0.0" falls through to the card checks. This path reads
        // item.response.data.get(0), so a push entry must carry at least one response entry.
        if (item.request != null && DOMAIN_PUSH.equals(item.request.domain)) {
            SpeakerHistory.ResponseData originalDate = item.response.data.get(0);
            if (!TextUtils.isEmpty(originalDate.minAndroidVersion) && !"0".equals(originalDate.minAndroidVersion) && !"0.0".equals(originalDate.minAndroidVersion) && !"0.0.0".equals(originalDate.minAndroidVersion)) {
                type = TYPE_PUSHH;
                return type;
            }
        }

        // No card gives the simple card; otherwise linkAccount, order and ad are tested in that
        // order and the first non-null one wins.
        SpeakerHistory.Card card = item.card;
        if (card==null) {
            type = TYPE_SIMPLE;
            return type;
        }
        SpeakerHistory.LinkAccount linkAccount = card.linkAccount;
        if(linkAccount!=null){
            //QQ登录卡片
            type = TYPE_LINK_ACCOUNT;
            return type;
        }
        if(card.order!=null){
            type = TYPE_ORDER;
            return type;
        }
        if(card.ad!=null){
            //广告
            type = TYPE_AD;
            return type;
        }

        if(card.ui==null || card.ui.isEmpty()){
            type = TYPE_SIMPLE;
            return type;
        }

        // Only the first ui entry decides the layout; an empty list or a null type gives the simple card.
        switch (card.ui.get(0).type == null ? "" : card.ui.get(0).type) {
            case UI_TEXT_BUTTON:
                //文本+可点击卡片
                type = TYPE_TEXT_BUTTON;
                break;
            case UI_DAY_BOOK:
                type = TYPE_DAY_BOOK;
                break;
            case UI_IMAGE:
                //图片
                type = TYPE_IMAGE;
                break;
            case UI_IMAGE_TEXT:
                //图片+文本
                type = TYPE_IMAGE_TEXT;
                break;
            case UI_IMAGE_TEXT_BUTTON:
                //图片+文本 +按钮
                type = TYPE_IMAGE_TEXT_BUTTON;
                break;
            case UI_CUSTOMWEATHER_AIR_QUALITY:
                type = TYPE_WEATHER_AIR_QUALITY;
                break;
            // Current and future weather both map to TYPE_WEATHERR, so they share one layout.
            case UI_WEATHER_NOW:
                type = TYPE_WEATHERR;
                break;
            case UI_WEATHER_FUTURE:
                type = TYPE_WEATHERR;
                break;
            case UI_XMLY_SELF_PAY:
                // 喜马拉雅自己开通套餐
                type = TYPE_XMLY_SELF_PAY;
                break;
            case UI_VOICE_REGISTRY:
                //声纹信息提示页面
                type = TYPE_VOICE_REGISTRY;
                break;
            // Any ui type string not listed above gives the simple card.
            default:
                type = TYPE_SIMPLE;
                break;
        }
        return type;
    }
}
