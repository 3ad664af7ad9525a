package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Each request method wraps one repository call in a cold Observable, so every subscribe sends a
 * new request. On success it emits exactly one value and never calls onCompleted. Subscribers
 * should act in onNext and not wait for completion.
 */
public class FeedbackUtil {

    private static final String TAG = FeedbackUtil.class.getSimpleName();

    public static Observable<Integer> getSuggestUnreadNum() {
        return Observable.create(subscriber -> {
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<SuggestUnreadNum>() {

                @Override
                public void onSuccess(SuggestUnreadNum s) {
                    subscriber.onNext(s.getUnread_num());
                }

                @Override
                public void onError(int err, String msg) {
                    // Only the message is kept; the numeric error code is dropped here and in
                    // every other method.
                    subscriber.onError(new Exception(msg));
                }
            }, IntentActions.SUGGEST_UNREAD_NUM);
        });
    }

    public static Observable<List<String>> getSuggestTemplate() {
        return Observable.create(subscriber -> {
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<SuggestTemplate>() {

                @Override
                public void onSuccess(SuggestTemplate template) {
                    subscriber.onNext(template.getTemplates());
                }

                @Override
                public void onError(int err, String msg) {
                    // Neither the error code nor the message is passed on, so subscribers see an
                    // IOException with a null message.
                    subscriber.onError(new IOException());
                }
            }, IntentActions.SUGGEST_TEMPLATE);
        });
    }

    /**
     * lastCursor and pageSize are sent unchanged as the paging slots. The response's PageInfo
     * carries page_size and total for the caller to decide on further pages.
     */
    public static Observable<SuggestInfos> getSuggestList(int lastCursor, int pageSize) {
        return Observable.create(subscriber -> {
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<SuggestInfos>() {
                @Override
                public void onSuccess(SuggestInfos infos) {
                    subscriber.onNext(infos);
                }

                @Override
                public void onError(int err, String msg) {
                    subscriber.onError(new IOException(msg));
                }
            }, IntentActions.SUGGEST_LIST, new Slots.SuggestList(lastCursor, pageSize));
        });
    }

    /**
     * Builds nine items. Item i gets suggest_id i+1 (so 1 to 9) and reply_status 2, which the
     * adapter treats as read. Each item has exactly one suggest and one reply, because the adapter
     * reads only element 0 of each list. With page_size 5 and total 9, the page holds more items
     * than page_size.
     */
    private static SuggestInfos createTestInfos() {
        SuggestInfos.PageInfo pageInfo = new SuggestInfos.PageInfo();
        pageInfo.setPage_size(5);
        pageInfo.setTotal(9);

        List<SuggestInfos.SuggestInfo> suggestInfos = new ArrayList<>();
        for(int i = 0; i < 9; i++) {
            SuggestInfos.SuggestInfo suggestInfo = new SuggestInfos.SuggestInfo();
            List<SuggestInfos.Suggests> suggestses = new ArrayList<>();

            SuggestInfos.Suggests suggests = new SuggestInfos.Suggests();
            suggests.setSuggest_id(i+1);
            suggests.setReply_status(2);
            suggests.setSuggest_content("\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\uff1a"+i);
            suggests.setCreate_dt(1492071324 - i*100);
            suggestses.add(suggests);
            suggestInfo.setSuggests(suggestses);

            List<SuggestInfos.Replys> replyses = new ArrayList<>();
            SuggestInfos.Replys replys = new SuggestInfos.Replys();
            replys.setReply_content("\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u56de\u590d\uff1a"+i);
            replys.setCreate_dt(1492071324 - i*99);
            replyses.add(replys);
            suggestInfo.setReplys(replyses);

            suggestInfos.add(suggestInfo);
        }

        SuggestInfos infos = new SuggestInfos();
        infos.setSuggestList(suggestInfos);
        infos.setPageInfo(pageInfo);

        return infos;
    }

    public static Observable<Boolean> postSuggestRead(int suggestId) {
        return Observable.create(subscriber -> {
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<SuggestRead>() {
                @Override
                public void onSuccess(SuggestRead suggestRead) {
                    // The adapter shows the new-reply dot only while this value is false, and
                    // marks the item read with it.
                    subscriber.onNext(suggestRead.is_read());
                }

                @Override
                public void onError(int err, String msg) {
                    subscriber.onError(new IOException(msg));
                }
            }, IntentActions.SUGGEST_READ, new Slots.SuggestRead(suggestId));
        });
    }
}
