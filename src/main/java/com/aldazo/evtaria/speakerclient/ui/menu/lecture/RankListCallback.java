/*
 * Handles the result of a rank list fetch started by EveryoneListenLoadMoreListener: success puts
 * the returned albums into the captured style and rebinds the view, and failure shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Puts a loaded rank list page into the "everyone listening" floor.
 */
 class RankListCallback implements ResultCallback {
        final EveryoneListenLoadMoreListener holder;
        RankListCallback(EveryoneListenLoadMoreListener v1) {
            this.holder = v1;
        }

        public void applyRankList(@NonNull NewesWelfareModel newesWelfareModel) {
            AppMethodBeat.i(104002);
            // The album list is replaced, not appended, so after loading page 3 the view shows
            // only that page's albums; with no style or album list, nothing changes.
            if (holder.style != null && holder.style.getAlbums() != null) {
                holder.style.getAlbums().clear();
                holder.style.getAlbums().addAll(newesWelfareModel.getAlbums());
                holder.floor.setStyle(holder.style);
                holder.viewHolder.everyoneListeningView.setValue(holder.floor);
            }
            AppMethodBeat.o(104002);
        }

        @Override
        public void onFail(String s) {
            AppMethodBeat.i(104005);
            ToastUtil.showToast("获取数据失败，请检查网络！");
            AppMethodBeat.o(104005);
        }

        @Override
        public void onSuccess(@NonNull Object object) {
            AppMethodBeat.i(104008);
            // Expects the result to be a NewesWelfareModel; any other type throws
            // ClassCastException.
            this.applyRankList(((NewesWelfareModel) object));
            AppMethodBeat.o(104008);
        }
    }
