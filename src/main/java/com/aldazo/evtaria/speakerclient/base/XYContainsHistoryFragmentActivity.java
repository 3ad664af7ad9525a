/*
 * Reuses the SDK host's intent but redirects it to this class. On each resume it asks the speaker
 * client for the unread count and passes the count to every registered listener. A failed or null
 * answer reaches no listener.
 */
package com.aldazo.evtaria.speakerclient.base;

import android.content.Context;
import android.content.Intent;

import com.sdk.orion.bean.SuggestUnreadNum;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the conversation history (HistoryFragment) outside the home screen, as the SDK host does, and tells
 * the registered listeners the number of unread feedback replies each time it resumes.
 */
public class XYContainsHistoryFragmentActivity extends com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity {

    public interface OnSuggestUnreadNumListener {
        void onSuggestUnreadNum(int num);
    }

    private final List<OnSuggestUnreadNumListener> unreadListeners = new ArrayList<>();

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop) {
        Intent intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity
                .getStartIntent(context, clazz, title, hideTop);
        // Keeps the extras that the SDK's getStartIntent set and only swaps the target component.
        intent.setClass(context, XYContainsHistoryFragmentActivity.class);
        return intent;
    }

    public void registerOnSuggestUnreadNumListener(OnSuggestUnreadNumListener listener) {
        // A listener registered twice is still called only once per answer.
        if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    public void unregisterOnSuggestUnreadNumListener(OnSuggestUnreadNumListener listener) {
        unreadListeners.remove(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request goes out on each resume, so listeners get a fresh count every time the
        // page comes back.
        OrionClient.getInstance().getSuggestUnreadNum(new JsonXYCallback<SuggestUnreadNum>() {
            @Override
            public void onSucceed(SuggestUnreadNum unread) {
                if (unread == null) {
                    return;
                }
                // Iterates over a copy, so a listener can unregister itself during the callback
                // without a ConcurrentModificationException.
                for (OnSuggestUnreadNumListener listener : new ArrayList<>(unreadListeners)) {
                    listener.onSuggestUnreadNum(unread.getUnread_num());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
