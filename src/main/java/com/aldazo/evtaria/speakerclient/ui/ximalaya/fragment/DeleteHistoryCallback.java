/*
 * Receives the result of deleting one play-history row and keeps the fragment's list and adapter
 * in step with it. The row object is captured at construction. On success it is looked up again by
 * equality, removed, and the adapter is refreshed; an emptied list switches the page to its
 * no-content state. A failure only shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeleteHistoryCallback implements ResultCallback {
    final HistoryXmFragment fragment;
    final int position;
    final Object item;

    DeleteHistoryCallback(HistoryXmFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        // A position at or past the end of the list yields no captured row instead of an
        // out-of-range read.
        this.item = position < fragment.items.size() ? fragment.items.get(position) : null;
    }

    public void onDeleteSuccess(@NonNull PostResponse response) {
        AppMethodBeat.i(117455);
        // The row was captured when the callback was made, and its index can have shifted or the
        // row can be gone by now; then nothing is removed and no success toast shows.
        int index = item != null ? fragment.items.indexOf(item) : -1;
        if (index >= 0) {
            fragment.items.remove(index);

            ToastUtil.showToast("删除成功");
        }
        // Runs even when nothing was removed, so the view redraws from the current list either
        // way.
        fragment.adapter.notifyDataSetChanged();
        if (fragment.items.isEmpty()) {
            fragment.showNoContent();
            fragment.notifyAdapter(0);
            fragment.refreshComplete();
        }
        AppMethodBeat.o(117455);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(117461);
        onDeleteSuccess((PostResponse)result);
        AppMethodBeat.o(117461);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(117459);
        ToastUtil.showToast("删除失败");
        AppMethodBeat.o(117459);
    }
}
