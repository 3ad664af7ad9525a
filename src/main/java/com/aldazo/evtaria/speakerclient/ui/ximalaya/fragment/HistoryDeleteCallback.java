package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryDeleteCallback extends JsonXYCallback<String> {
    final HistoryMusicFragment fragment;
    /**
     * The row the delete was requested for. It is removed as an object, because earlier deletes
     * can shift its index before this answer arrives.
     */
    final HistoryMusicList.Item item;

    HistoryDeleteCallback(HistoryMusicFragment fragment, HistoryMusicList.Item item) {
        this.fragment = fragment;
        this.item = item;
    }

    public void onSucceed(String result) {
        AppMethodBeat.i(117226);
        ToastUtil2.showText("删除成功");
        // A row no longer listed (for example after a refresh) leaves the list as it is.
        fragment.items.remove(item);
        fragment.adapter.notifyDataSetChanged();
        // Once the last item is gone, the fragment shows the no-content view, notifies the adapter
        // with 0 and stops the refresh indicator.
        if (fragment.items.isEmpty()) {
            fragment.showNoContent();
            fragment.notifyAdapter(0);
            fragment.refreshComplete();
        }
        AppMethodBeat.o(117226);
    }

    @Override // com.sdk.orion.callback.JsonXYCallback
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(117231);
        // A failed delete only shows a toast, and the list stays unchanged.
        ToastUtil2.showText("删除失败");
        AppMethodBeat.o(117231);
    }

}
