package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryDeleteCallback extends JsonXYCallback<String> {
    final HistoryMusicFragment fragment;
    /**
     * Index into fragment.items captured when the delete was requested. It is used as-is, so it
     * must still point at the deleted item.
     */
    final int position;

    HistoryDeleteCallback(HistoryMusicFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void onSucceed(String result) {
        AppMethodBeat.i(117226);
        ToastUtil2.showText("删除成功");
        // The item is removed by index. An index that is out of range makes the list throw
        // IndexOutOfBoundsException.
        fragment.items.remove(position);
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
