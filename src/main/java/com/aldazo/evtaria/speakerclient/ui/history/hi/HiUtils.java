/*
 * Supplies the greeting ("hi") entry shown at the head of the speaker history, and two network
 * calls for greeting text and recommendations. The repository calls are wrapped in cold
 * Observables, so each subscription sends one request and delivers the callback result through
 * onNext. The builder methods fill request, response and history beans with domain "hi", no
 * request text, the localized greeting string and the hello flag. They return these beans as a
 * one-item list or wrapped in the SDK history bean. toXY converts the SDK bean into the list form,
 * and hasMore and count read its page info.
 */
package com.aldazo.evtaria.speakerclient.ui.history.hi;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.m.home.SpeakerHistory;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 你好小雅相关的处理
 */
public class HiUtils {

    public HiUtils() {
    }

    /**
     * Each subscription sends a new HI request with a SpeakerHi slot. A successful string goes out
     * through onNext; the error code and message are dropped and replaced by a bare IOException
     * sent to onError.
     */
    public static Observable<String> getHiString() {
        Observable<String> observable = Observable.create(subscriber -> {
            ConnectRepositoryImpl.getInstance()
                    .invoke(new BaseLoadDataCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            subscriber.onNext(result);
                        }

                        @Override
                        public void onError(int error_code, String msg) {
                            subscriber.onError(new IOException());
                        }
                    }, IntentActions.HI, new Slots.SpeakerHi());
        });
        return observable;
    }

    /**
     * @return 更新 你好小雅滑动提示语
     */
    public static Observable<SpeakerHistory.Recommands> getHiRecommand() {
        // Failures never reach onError: the message is logged and null is emitted instead, so
        // subscribers must treat a null Recommands as no recommendations. A null passed on to
        // getHiList or getHi ends up as response.recommands.
        return Observable.create(subscriber -> {
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<SpeakerHistory.Recommands>() {
                @Override
                public void onSuccess(SpeakerHistory.Recommands result) {
                    subscriber.onNext(result);
                }

                @Override
                public void onError(int error_code, String msg) {
                    LogUtils.d(msg);
                    subscriber.onNext(null);
                }
            }, IntentActions.HI_RECOMMAND, new Slots.SpeakerHiRecommands());
        });
    }

    /**
     * 你好小雅实例
     * @return Hi数据
     * @param string
     * @param recommands
     */
    public static List<SpeakerHistory.History> getHiList(String string, SpeakerHistory.Recommands recommands) {
        // Builds one local greeting entry instead of fetching it. The string parameter is not
        // read; the text always comes from R.string.evtaria_hi.
        SpeakerHistory.History history = new SpeakerHistory.History();
        SpeakerHistory.Response response = new SpeakerHistory.Response();
        SpeakerHistory.Request request = new SpeakerHistory.Request();


        // Domain "hi" with null request text marks the entry as a greeting with no user utterance
        // behind it.
        request.domain = "hi";
        request.text = null;
        // createDt is whole seconds, not milliseconds: a clock of 5_250 ms gives 5, with the
        // remainder dropped by integer division.
        history.createDt = System.currentTimeMillis() / 1000;

        response.text = SpeakerApp.getAppContext().getString(R.string.evtaria_hi);
        response.recommands = recommands;

        history.request = request;
        history.response = response;
        // These flags mark the entry as a greeting that needs no correction; historyId stays unset
        // here, unlike in getHi.
        history.needCorrect = false;
        history.isHello = true;

        List<SpeakerHistory.History> historyList = new ArrayList<>();
        historyList.add(history);

        return historyList;
    }

    /**
     * @return that hi instance
     * @param recommands
     */
    public static com.sdk.orion.bean.SpeakerHistory getHi(com.sdk.orion.bean.SpeakerHistory.Recommands recommands) {
        // Same greeting as getHiList, but built on the SDK bean classes, with historyId "0" and
        // the one-item list wrapped as the items of a SpeakerHistory, which is the shape toXY
        // reads.
        com.sdk.orion.bean.SpeakerHistory speakerHistory = new com.sdk.orion.bean.SpeakerHistory();
        com.sdk.orion.bean.SpeakerHistory.History history = new com.sdk.orion.bean.SpeakerHistory.History();
        com.sdk.orion.bean.SpeakerHistory.Response response = new com.sdk.orion.bean.SpeakerHistory.Response();
        com.sdk.orion.bean.SpeakerHistory.Request request = new com.sdk.orion.bean.SpeakerHistory.Request();

        request.domain = "hi";
        request.text = null;
        history.createDt = System.currentTimeMillis() / 1000;

        response.text = SpeakerApp.getAppContext().getString(R.string.evtaria_hi);

        response.recommands = recommands;

        history.request = request;
        history.response = response;
        history.needCorrect = false;
        history.isHello = true;
        history.historyId = "0";

        List<com.sdk.orion.bean.SpeakerHistory.History> historyList = new ArrayList<>();
        historyList.add(history);

        speakerHistory.items = historyList;

        return speakerHistory;
    }

    /**
     * Returns a hello item with its content emptied: time 0, empty response text and no
     * recommendations, still with domain "hi", historyId "0" and isHello true.
     */
    public static com.sdk.orion.bean.SpeakerHistory getHiImage() {
        com.sdk.orion.bean.SpeakerHistory speakerHistory = new com.sdk.orion.bean.SpeakerHistory();
        com.sdk.orion.bean.SpeakerHistory.History history = new com.sdk.orion.bean.SpeakerHistory.History();
        com.sdk.orion.bean.SpeakerHistory.Response response = new com.sdk.orion.bean.SpeakerHistory.Response();
        com.sdk.orion.bean.SpeakerHistory.Request request = new com.sdk.orion.bean.SpeakerHistory.Request();

        request.domain = "hi";
        request.text = null;
        history.createDt = 0;

        response.text = "";
        response.recommands = null;

        history.request = request;
        history.response = response;
        history.needCorrect = false;
        history.isHello = true;
        history.historyId = "0";

        List<com.sdk.orion.bean.SpeakerHistory.History> historyList = new ArrayList<>();
        historyList.add(history);

        speakerHistory.items = historyList;

        return speakerHistory;
    }

    /**
     * The same greeting in the form the history view takes (XYSpeakerHistory): id, time, domain,
     * request and response text are carried over; the page info says "no more".
     */
    public static com.sdk.orion.bean.XYSpeakerHistory toXY(com.sdk.orion.bean.SpeakerHistory history) {
        com.sdk.orion.bean.XYSpeakerHistory xy = new com.sdk.orion.bean.XYSpeakerHistory();
        List<com.sdk.orion.bean.XYSpeakerHistory.ListBean> list = new ArrayList<>();
        // A null history or null items yields an empty list and a page count of 0 rather than an
        // exception; a null request or response leaves the matching bean empty but still attached.
        if (history != null && history.items != null) {
            for (com.sdk.orion.bean.SpeakerHistory.History h : history.items) {
                com.sdk.orion.bean.XYSpeakerHistory.ListBean bean = new com.sdk.orion.bean.XYSpeakerHistory.ListBean();
                bean.setHistoryId(h.historyId);
                // Only id, time, domain and text are copied; recommands and the correction and
                // hello flags are not carried over.
                bean.setCreateTs(h.createDt);
                com.sdk.orion.bean.XYSpeakerHistory.ListBean.RequestBean request = new com.sdk.orion.bean.XYSpeakerHistory.ListBean.RequestBean();
                if (h.request != null) {
                    request.setDomain(h.request.domain);
                    request.setText(h.request.text);
                }
                bean.setRequest(request);
                com.sdk.orion.bean.XYSpeakerHistory.ListBean.ResponseBean response = new com.sdk.orion.bean.XYSpeakerHistory.ListBean.ResponseBean();
                if (h.response != null) {
                    response.setText(h.response.text);
                }
                bean.setResponse(response);
                list.add(bean);
            }
        }
        xy.setList(list);
        com.sdk.orion.bean.XYSpeakerHistory.PageInfoBean page = new com.sdk.orion.bean.XYSpeakerHistory.PageInfoBean();
        // Count equals the number of items converted, so getHi output gives count 1 with hasMore
        // false.
        page.setCount(list.size());
        page.setHasMore(false);
        xy.setPageInfo(page);
        return xy;
    }

    public static boolean hasMore(com.sdk.orion.bean.XYSpeakerHistory history) {
        // A null history or null page info both read as no more pages.
        return history != null && history.getPageInfo() != null && history.getPageInfo().isHasMore();
    }

    public static int count(com.sdk.orion.bean.XYSpeakerHistory history) {
        if (history == null) {
            return 0;
        }
        // Page info wins over the list: a page count of 3 with a one-item list returns 3. The list
        // size is used only without page info, and a null list gives 0.
        if (history.getPageInfo() != null) {
            return history.getPageInfo().getCount();
        }
        return history.getList() == null ? 0 : history.getList().size();
    }

    /** The pay order of a history card in the form the pay manager takes (same JSON fields). */
    public static com.sdk.orion.bean.SpeakerHistory.OrderContent toOrderContent(Object xyOrderContent) {
        // Copies by serializing to JSON and parsing back, so fields match by JSON name; fields the
        // target lacks are dropped, and a null argument serializes to "null" and comes back null.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(xyOrderContent), com.sdk.orion.bean.SpeakerHistory.OrderContent.class);
    }
}
