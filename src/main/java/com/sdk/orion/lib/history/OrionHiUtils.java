/*
 * Builds a made-up greeting entry for the speaker history. It has the "hi" domain, null request
 * text, a response text from a string resource, the given recommendations, a creation time in
 * seconds, isHello set to true and needCorrect set to false. getHi wraps the single entry in a
 * SpeakerHistory; getHiList returns it as a one-item list.
 */
package com.sdk.orion.lib.history;

import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class OrionHiUtils {

    public static SpeakerHistory getHi(SpeakerHistory.Recommands recommands) {
        SpeakerHistory speakerHistory = new SpeakerHistory();
        SpeakerHistory.History item = new SpeakerHistory.History();
        SpeakerHistory.Response response = new SpeakerHistory.Response();
        SpeakerHistory.Request request = new SpeakerHistory.Request();
        // The "hi" domain is what OrionHistoryListItemFactory.getCardType maps to TYPE_HI, ahead
        // of any card checks.
        request.domain = "hi";
        request.text = null;
        // Integer division turns milliseconds into whole seconds, so 12345 ms becomes 12.
        item.createDt = System.currentTimeMillis() / 1000;
        // Needs BaseApp.mContext to be set before the call, because the greeting text is read
        // through it.
        response.text = BaseApp.mContext.getApplicationContext().getString(R.string.orion_sdk_evtaria_hi);
        response.recommands = recommands;
        item.request = request;
        item.response = response;
        item.needCorrect = false;
        item.isHello = true;
        List<SpeakerHistory.History> history = new ArrayList<>();
        history.add(item);
        speakerHistory.items = history;
        return speakerHistory;
    }

    public static List<SpeakerHistory.History> getHiList(String text, SpeakerHistory.Recommands recommands) {
        List<SpeakerHistory.History> list = new ArrayList<>();
        SpeakerHistory.History item = new SpeakerHistory.History();
        SpeakerHistory.Response response = new SpeakerHistory.Response();
        SpeakerHistory.Request request = new SpeakerHistory.Request();
        request.domain = "hi";
        request.text = null;
        item.createDt = System.currentTimeMillis() / 1000;
        response.text = BaseApp.mContext.getApplicationContext().getString(R.string.orion_sdk_evtaria_hi);
        response.recommands = recommands;
        item.request = request;
        item.response = response;
        item.needCorrect = false;
        item.isHello = true;

        list.add(item);
        return list;
    }

}
