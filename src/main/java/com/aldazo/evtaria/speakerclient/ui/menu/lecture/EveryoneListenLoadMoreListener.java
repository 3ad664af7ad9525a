/*
 * Answers a load-more request from the everyone-listening view by building a rank list query and
 * handing it to DataFetcher with a RankListCallback. The listener keeps the provider, cookie,
 * style, floor and view holder captured at bind time; the callback reads style, floor and
 * viewHolder from it to refresh the view.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.RankListQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPEveryoneListenCookieModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPEveryoneListeningView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Loads the next rank list page when the "everyone listening" view asks for more.
 */
class EveryoneListenLoadMoreListener implements VIPEveryoneListeningView.OnLoadMoreListener {
        /**
         * Captured at bind; style is the same object the floor returned from getStyle, so edits
         * made through it change that floor.
         */
        final EveryoneListenAdapterProvider provider;
        final VIPEveryoneListenCookieModel cookie;
        final NewestWelfareStyleModel style;
        final VIPFloorModel.FloorModel floor;
        final EveryoneListenAdapterProvider.EveryoneListenViewHolder viewHolder;

        EveryoneListenLoadMoreListener(EveryoneListenAdapterProvider bindViewHolder2, VIPEveryoneListenCookieModel cookie, NewestWelfareStyleModel styleModel, VIPFloorModel.FloorModel floor, EveryoneListenAdapterProvider.EveryoneListenViewHolder viewHolder) {
            super();
            this.provider = bindViewHolder2;
            this.cookie = cookie;
            this.style = styleModel;
            this.floor = floor;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onLoadMore(int page) {
            AppMethodBeat.i(104019);
            // Example: onLoadMore(2) sends page 2 with size 6 and the cookie's rank list id; the
            // page number comes from the view unchanged.
            RankListQueryModel rankListQueryModel = new RankListQueryModel();
            rankListQueryModel.setPage(page);
            rankListQueryModel.setSize(6);
            if (this.cookie != null) {
                rankListQueryModel.setRanking_list_id(this.cookie.getRank_list_id());
            } else {
                rankListQueryModel.setRanking_list_id("");
            }
            DataFetcher.fetchRankList(rankListQueryModel, new
                    RankListCallback(this));
            AppMethodBeat.o(104019);
        }
    }
