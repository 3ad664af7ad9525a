/*
 * Handles the result of an unsubscribe request. It shows a toast for success or failure. On
 * success it also removes the album from the adapter's list, refreshes the list, and shows the
 * fragment's empty state once no items remain.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.opensdk.model.PostResponse;

class UnsubscribeCallback implements ResultCallback<PostResponse> {

    final int position;
    final SubAlbumAdapter adapter;
    private final Object item;

    UnsubscribeCallback(SubAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The item object is saved here, and not just its index. The later removal then matches by
        // object, so a list that shifted before the response arrives still loses the right album.
        this.item = adapter.getItems().get(position);
    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        ToastUtil.showToast("取消订阅成功");
        // Removes the item captured when the callback was created, then refreshes the list.
        adapter.getItems().remove(item);
        adapter.notifyDataSetChanged();
        // The empty state shows only after the last album is removed, and only while the fragment
        // reference is set.
        if (adapter.subscribeFragment != null && adapter.getCount() == 0) {
            adapter.subscribeFragment.showNoContent();
        }
    }

    @Override
    public void onFail(String error) {
        // On failure only a toast is shown, and the list stays unchanged.
        ToastUtil.showToast("取消订阅失败");
    }
}
