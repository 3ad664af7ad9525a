package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows of and clicks on the history cards (day-book picture book, paid album): one row per event
 * with the card's history id, card and ad type, item id, whether it must be bought and what was
 * done. The paid-album rows also carry the scene, addition type, price type, pay content and
 * subject.
 */
public class CardReport {
    private static final String TABLE = "xy_m_card";

    public static final String CARD_TYPE = "card";
    public static final String AD_TYPE_DAY_BOOK = "day_book";
    public static final String NEED_BUY = "1";
    public static final String NOT_NEED_BUY = "0";
    public static final String FUNCTION = "open";
    public static final String FUNCTION_PLAY = "play";
    public static final String FUNCTION_PAUSE = "pause";
    public static final String FUNCTION_PURCHASE = "purchase";

    /** A card shown. */
    public static void report(String historyId, String cardType, String adType, int itemId, String name,
                              String price, String needBuy) {
        send("show", historyId, cardType, adType, itemId, needBuy, "", name, price, "", "", "", "", "");
    }

    /** A paid-album card shown. */
    public static void report(String historyId, String cardType, String adType, int itemId, String name,
                              String price, String status, String scene, String additionType, String priceType,
                              String payContent, String subject) {
        send("show", historyId, cardType, adType, itemId, status, "", name, price, scene, additionType, priceType,
                payContent, subject);
    }

    /** A card clicked: needBuy tells whether the item must be bought, function what the click does. */
    public static void reportClick(String historyId, String cardType, String adType, int itemId, String needBuy,
                                   String function) {
        send("click", historyId, cardType, adType, itemId, needBuy, function, "", "", "", "", "", "", "");
    }

    /** A paid-album card clicked in the given module. */
    public static void reportClick(String historyId, String cardType, String adType, int itemId, String status,
                                   String module, String scene, String additionType, String priceType,
                                   String payContent, String subject) {
        send("click", historyId, cardType, adType, itemId, status, module, "", "", scene, additionType, priceType,
                payContent, subject);
    }

    private static void send(String action, String historyId, String cardType, String adType, int itemId,
                             String needBuy, String function, String name, String price, String scene,
                             String additionType, String priceType, String payContent, String subject) {
        Map<String, String> params = new HashMap<>(16);
        TableUtils.setValue(params, "action", action);
        TableUtils.setValue(params, "history_id", historyId);
        TableUtils.setValue(params, "card_type", cardType);
        TableUtils.setValue(params, "ad_type", adType);
        TableUtils.setValue(params, "item_id", String.valueOf(itemId));
        TableUtils.setValue(params, "need_buy", needBuy);
        TableUtils.setValue(params, "function", function);
        TableUtils.setValue(params, "name", name);
        TableUtils.setValue(params, "price", price);
        TableUtils.setValue(params, "scene", scene);
        TableUtils.setValue(params, "addition_type", additionType);
        TableUtils.setValue(params, "price_type", priceType);
        TableUtils.setValue(params, "pay_content", payContent);
        TableUtils.setValue(params, "subject", subject);
        SupportWrapper.report(TABLE, params);
    }
}
