/*
 * Wraps three OrionClient feedback calls. fetchSuggestList and markSuggestRead are static and
 * return Observables built with Observable.create, so each subscription starts a new request.
 * Success maps to onNext and failure to onError with an IOException; neither calls onCompleted.
 * fetchUnreadCount is an instance method reached through the shared INSTANCE, and it reports
 * through two Action1 callbacks instead of an Observable.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import com.sdk.orion.bean.SuggestInfos;
import com.sdk.orion.bean.SuggestRead;
import com.sdk.orion.bean.SuggestUnreadNum;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.io.IOException;

import rx.Observable;
import rx.functions.Action1;

/**
 * The feedback list's requests to the speaker cloud, each as a cold Observable that emits one value.
 */
public class SuggestRepository {

    private static final SuggestRepository INSTANCE = new SuggestRepository();

    public static SuggestRepository getInstance() {
        return INSTANCE;
    }

    /**
     * lastCursor and pageSize go unchanged to getSuggestList for paging; no defaults are applied
     * here.
     */
    public static Observable<SuggestInfos> fetchSuggestList(int lastCursor, int pageSize) {
        return Observable.create(subscriber -> OrionClient.getInstance().getSuggestList(lastCursor, pageSize,
                new JsonXYCallback<SuggestInfos>() {
                    @Override
                    public void onSucceed(SuggestInfos infos) {
                        subscriber.onNext(infos);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The failure code is dropped, and only msg reaches the subscriber, inside
                        // the IOException.
                        subscriber.onError(new IOException(msg));
                    }
                }));
    }

    public static Observable<Boolean> markSuggestRead(int suggestId) {
        return Observable.create(subscriber -> OrionClient.getInstance().postSuggestRead(suggestId,
                new JsonXYCallback<SuggestRead>() {
                    @Override
                    public void onSucceed(SuggestRead read) {
                        // A null answer maps to false, so false means either not marked read or no
                        // body.
                        subscriber.onNext(read != null && read.is_read());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        subscriber.onError(new IOException(msg));
                    }
                }));
    }

    public void fetchUnreadCount(Action1<Integer> onCount, Action1<Throwable> onError) {
        OrionClient.getInstance().getSuggestUnreadNum(new JsonXYCallback<SuggestUnreadNum>() {
            @Override
            public void onSucceed(SuggestUnreadNum num) {
                // A null answer counts as zero unread.
                onCount.call(num == null ? 0 : num.getUnread_num());
            }

            @Override
            public void onFailed(int code, String msg) {
                onError.call(new IOException(msg));
            }
        });
    }
}
