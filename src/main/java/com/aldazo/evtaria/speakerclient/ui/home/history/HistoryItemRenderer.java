/*
 * Turns a history entry into a card type code, then inflates, attaches and binds the matching card
 * view inside a given parent. getItemType derives the code from the request domain and the first
 * UI element of the response card, and falls back to 101. addItemView switches on that code. For
 * most holders it adds a freshly inflated view to the parent, creates the holder, looks up its
 * child views and binds the entry. The album-pay, VIP-query and VIP-help cards use library holders
 * that share one PayPresenter per call.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.vh.OrionHistoryAlbumPayVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryVipHelpVHolder;
import com.sdk.orion.lib.history.vh.OrionHistoryVipQueryVHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class HistoryItemRenderer {
    /**
     * The renderer has no fields, so every call returns an interchangeable fresh instance.
     */
    public static HistoryItemRenderer create() {
        AppMethodBeat.i(88655);
        HistoryItemRenderer historyItemRenderer = new HistoryItemRenderer();
        AppMethodBeat.o(88655);
        return historyItemRenderer;
    }

    /**
     * Declares Throwable because the holders' inflate and create methods declare it when they
     * inflate through the inflater aspect.
     */
    public void addItemView(XYSpeakerHistory.ListBean item, ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88671);
        // One presenter per call, shared by whichever library holder the entry maps to; the other
        // branches do not use it.
        PayPresenter payPresenter = new PayPresenter();
        switch (getItemType(item)) {
            // Code 16, which comes from the "hi" request domain, adds nothing to the parent.
            case 16:
                break;
            case 18: {
                parent.addView(HistoryVoiceRegistryViewHolder.inflate(parent));
                HistoryVoiceRegistryViewHolder voiceRegistryViewHolder = HistoryVoiceRegistryViewHolder.create(parent);
                voiceRegistryViewHolder.bindViews();
                voiceRegistryViewHolder.bind(item, item.getResponse().getCard());
                break;
            }
            case 101: {
                // getItemType also returns 101 for null entries and for entries without a card or
                // UI list, so this branch and default render the same way.
                parent.addView(SimpleViewHolder.createView(parent));
                SimpleViewHolder simpleViewHolder = SimpleViewHolder.from(parent);
                simpleViewHolder.bindViews();
                simpleViewHolder.bindItem(item);
                break;
            }
            case 102: {
                // Order matters: inflateCardView parks the new view in ImageCardHolder's static
                // slot, and create takes that same view, so the holder binds exactly the view just
                // added to parent.
                parent.addView(ImageCardHolder.inflateCardView(parent));
                ImageCardHolder holder = ImageCardHolder.create(parent);
                holder.bindViews();
                // bindData also checks item.getResponse().getCard() itself and returns early when
                // either card reference is null.
                holder.bindData(item, item.getResponse().getCard());
                break;
            }
            case 103: {
                parent.addView(HistoryImageTextHolder.inflateItemView(parent));
                HistoryImageTextHolder holder = HistoryImageTextHolder.create(parent);
                holder.bindViews();
                holder.bindData(item, item.getResponse().getCard());
                break;
            }
            case 104: {
                parent.addView(ImageTextButtonViewHolder.inflateView(parent));
                ImageTextButtonViewHolder holder = ImageTextButtonViewHolder.create(parent);
                holder.findViews();
                holder.bind(item, item.getResponse().getCard());
                break;
            }
            case 105: {
                parent.addView(HistoryTextButtonViewHolder.inflate(parent));
                HistoryTextButtonViewHolder holder = HistoryTextButtonViewHolder.create(parent);
                holder.bindViews();
                holder.bind(item, item.getResponse().getCard());
                break;
            }
            case 106: {
                parent.addView(HistoryCardViewFactory.inflateView(parent));
                HistoryCardViewFactory factory = HistoryCardViewFactory.create(parent);
                factory.bindViews();
                factory.bindData(item, item.getResponse().getCard());
                break;
            }
            case 107: {
                parent.addView(WeatherAirQualityViewHolder.inflate(parent));
                WeatherAirQualityViewHolder holder = WeatherAirQualityViewHolder.create(parent);
                holder.bindViews();
                holder.bind(item, item.getResponse().getCard());
                break;
            }
            case 108: {
                parent.addView(OrderViewHolder.createView(parent));
                OrderViewHolder orderViewHolder = OrderViewHolder.from(parent);
                orderViewHolder.bindViews();
                orderViewHolder.bindCard(item, item.getResponse().getCard());
                break;
            }
            case 109: {
                // Same inflate-then-create pairing as the image card; the link-account bind reads
                // only the card's text.
                parent.addView(LinkAccountHolder.inflateView(parent));
                LinkAccountHolder linkAccountHolder = LinkAccountHolder.create(parent);
                linkAccountHolder.bindViews();
                linkAccountHolder.bindData(item, item.getResponse().getCard());
                break;
            }
            case 110: {
                parent.addView(PushViewHolder.createView(parent));
                PushViewHolder pushViewHolder = PushViewHolder.from(parent);
                pushViewHolder.bindViews();
                pushViewHolder.bindItem(item);
                break;
            }
            case 111: {
                // Library holders build their own itemView, so it is attached here instead of
                // through an inflate call.
                OrionHistoryAlbumPayVHolder albumPayHolder = OrionHistoryAlbumPayVHolder.create(parent, true);
                parent.addView(albumPayHolder.itemView);
                albumPayHolder.setPresenter(payPresenter);
                albumPayHolder.initView();
                albumPayHolder.onBindView(item);
                // Every library holder here gets both the regular bind and the dialog bind, in
                // that order.
                albumPayHolder.onBindViewDiffInDialog(item);
                break;
            }
            case 112: {
                parent.addView(DayBookViewHolder.inflateCardView(parent));
                DayBookViewHolder dayBookViewHolder = DayBookViewHolder.create(parent);
                dayBookViewHolder.bindViews();
                // The DayBook card starts from an empty status list.
                dayBookViewHolder.updateFromStatusList(item, new ArrayList<>());
                break;
            }
            case 113: {
                parent.addView(AdCardViewFactory.inflateView(parent));
                AdCardViewFactory interactionHolder = AdCardViewFactory.create(parent);
                interactionHolder.bindViews();
                interactionHolder.bind(item, item.getResponse().getCard());
            }
            // falls through
            case 114: {
                OrionHistoryVipQueryVHolder vipQueryHolder = OrionHistoryVipQueryVHolder.create(parent);
                parent.addView(vipQueryHolder.itemView);
                vipQueryHolder.setPresenter(payPresenter);
                vipQueryHolder.initView();
                vipQueryHolder.onBindView(item);
                vipQueryHolder.onBindViewDiffInDialog(item);
                break;
            }
            case 115: {
                OrionHistoryVipHelpVHolder vipHelpHolder = OrionHistoryVipHelpVHolder.create(parent);
                parent.addView(vipHelpHolder.itemView);
                vipHelpHolder.setPresenter(payPresenter);
                vipHelpHolder.initView();
                vipHelpHolder.onBindView(item);
                vipHelpHolder.onBindViewDiffInDialog(item);
                break;
            }
            default: {
                // Unknown codes get the plain text card, the same as 101.
                parent.addView(SimpleViewHolder.createView(parent));
                SimpleViewHolder simpleViewHolder = SimpleViewHolder.from(parent);
                simpleViewHolder.bindViews();
                simpleViewHolder.bindItem(item);
                break;
            }
        }

        AppMethodBeat.o(88671);
    }

    /**
     * 获取历史记录item类型
     *
     * @param listBean listBean
     */
    public static int getItemType(XYSpeakerHistory.ListBean listBean) {
        AppMethodBeat.i(88688);
        if (listBean == null) {
            // Every return path calls AppMethodBeat.o with the same id as the entry call, so any
            // new early return must do the same.
            AppMethodBeat.o(88688);
            return 101;
        }
        // The "hi" domain is checked before any card field and maps to 16, which addItemView
        // renders as nothing.
        if (listBean.getRequest() != null) {
            String domain = listBean.getRequest().getDomain();
            if ("hi".equals(domain)) {
                AppMethodBeat.o(88688);
                return 16;
            }
        }

        // A BizPush entry becomes a push card (110) only when its first data element has a
        // minAndroidVersion that is non-empty and not "0", "0.0" or "0.0.0". For example "2.1"
        // gives 110, while "0.0" goes on to the card checks. The response must hold at least one
        // data element once the domain is BizPush.
        if (listBean.getRequest() != null && "BizPush".equals(listBean.getRequest().getDomain()) && !TextUtils.isEmpty(listBean.response.data.get(0).minAndroidVersion)
                && !"0".equals(listBean.response.data.get(0).minAndroidVersion)
                && !"0.0".equals(listBean.response.data.get(0).minAndroidVersion)
                && !"0.0.0".equals(listBean.response.data.get(0).minAndroidVersion)) {
            AppMethodBeat.o(88688);
            return 110;
        }
        // From here on the response is dereferenced without a null check, so every entry that
        // reaches this line must carry a response.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean card = listBean.getResponse().getCard();
        if (card == null) {
            AppMethodBeat.o(88688);
            return 101;
        }

        // Only the first UI element decides the type; a missing or empty UI list gives 101.
        if (card.getUi() == null || card.getUi().isEmpty()) {
            AppMethodBeat.o(88688);
            return 101;
        }

        // Both weather variants map to 106 and so share one view, and VoiceRegistry maps to 18. A
        // null type string makes the string switch throw NullPointerException, and any unmatched
        // string falls through to 101.
        switch (card.getUi().get(0).getType()) {
            case "Image":
                AppMethodBeat.o(88688);
                return 102;
            case "ImageText":
                AppMethodBeat.o(88688);
                return 103;
            case "ImageTextButton":
                AppMethodBeat.o(88688);
                return 104;
            case "TextButton":
                AppMethodBeat.o(88688);
                return 105;
            case "CustomWeatherNow":
                AppMethodBeat.o(88688);
                return 106;
            case "CustomWeatherFuture":
                AppMethodBeat.o(88688);
                return 106;
            case "CustomWeatherAirQuality":
                AppMethodBeat.o(88688);
                return 107;
            case "VoiceRegistry":
                AppMethodBeat.o(88688);
                return 18;
            case "DayBook":
                AppMethodBeat.o(88688);
                return 112;
            case "XmlySelfPay":
                AppMethodBeat.o(88688);
                return 111;
            case "XmlyVipInfo":
                AppMethodBeat.o(88688);
                return 114;
            case "XmlyVipInteraction":
                AppMethodBeat.o(88688);
                return 115;
        }

        AppMethodBeat.o(88688);
        return 101;
    }

}
