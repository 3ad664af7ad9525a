/*
 * Builds a fixed, in-memory speaker history with one list item and no network call. The item's
 * request has domain "hi" and no text, its response has empty text and no recommendations, and it
 * is flagged as a hello entry.
 */
package com.aldazo.evtaria.speakerclient.ui.history.sample;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SampleHistoryFactory {
    public static XYSpeakerHistory createSample() {
        AppMethodBeat.i(85610);
        XYSpeakerHistory history = new XYSpeakerHistory();
        XYSpeakerHistory.ListBean bean = new XYSpeakerHistory.ListBean();
        XYSpeakerHistory.ListBean.ResponseBean response = new XYSpeakerHistory.ListBean.ResponseBean();
        XYSpeakerHistory.ListBean.RequestBean request = new XYSpeakerHistory.ListBean.RequestBean();
        request.setDomain("hi");
        request.setText(null);
        bean.setCreateTs(0);
        response.setText("");
        response.recommands = null;

        bean.setRequest(request);
        bean.setResponse(response);

        // With needCorrect false and isHello true, the entry is marked as a greeting; its history
        // id is "0" and its creation time is 0.
        bean.needCorrect = false;
        bean.isHello = true;

        bean.setHistoryId("0");
        List<XYSpeakerHistory.ListBean> list = new ArrayList<>();
        list.add(bean);
        history.setList(list);
        AppMethodBeat.o(85610);
        return history;
    }
}
