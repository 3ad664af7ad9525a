/*
 * Supplies the custom recommendation row. It inflates custom_recommend_view_layout and keeps its
 * CustomizeRecommendView in a holder. On bind it gives the view the fragment and the floor data,
 * then wires paging so each load-more request fetches more albums for that floor. The holder given
 * to bindView must come from createViewHolder here, because it is cast to
 * CustomizeRecommendHolder.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.CustomizeRecommendModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.CustomizeRecommendView;

public class CustomizeRecommendAdapterProvider implements ItemAdapterDelegate {


    /**
     * Handed to every bound CustomizeRecommendView through setFragment.
     */
    private final XYBaseActivityLikeFragment fragment;
    private final Context appContext;


    public CustomizeRecommendAdapterProvider(XYBaseActivityLikeFragment fragment) {
        super();
        this.fragment = fragment;
        this.appContext = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder itemViewHolder, ModelItem itemWrapper, View convertView, int position) {
        bindRecommend((CustomizeRecommendHolder) itemViewHolder, itemWrapper, convertView, position);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View convertView) {
        return newCustomizeRecommendHolder(convertView);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.custom_recommend_view_layout, parent, false);
    }

    public void bindRecommend(CustomizeRecommendHolder h,
                              ModelItem<ContentFloorData.FloorBean> itemWrapper, View convertView, int position) {
        // Rows whose floor style is not a CustomizeRecommendModel are skipped, which guarantees
        // that the style cast below succeeds.
        if (h == null || itemWrapper == null || itemWrapper.getModel() == null || !(itemWrapper.getModel().getStyle() instanceof CustomizeRecommendModel)) {
            return;
        }
        ContentFloorData.FloorBean model = itemWrapper.getModel();
        final CustomizeRecommendModel style = (CustomizeRecommendModel) model.getStyle();
        h.recommendView.setFragment(fragment);
        h.recommendView.setValue(model);
        model.setPullToRefresh(false);

        // Each bind installs a listener that captures this holder and model, so AlbumListCallback
        // routes the result of getAlbumFloorList to the row bound at that time. Each request asks
        // for up to 12 albums of the page the view passes in, using the album list id from the
        // floor's style.
        h.recommendView.setOnLoadMoreListener((page) -> {
            AlbumListModel albumListModel = new AlbumListModel();
            albumListModel.setAlbum_list_id(style.getAlbum_list_id());
            albumListModel.setLimit(12);
            albumListModel.setPage(page);
            XimalayaApiClient.getAlbumFloorList(albumListModel, new AlbumListCallback(this, h, model));
        });
    }

    public CustomizeRecommendHolder newCustomizeRecommendHolder(View convertView) {
        return new CustomizeRecommendHolder(convertView);
    }

    /**
     * Looks up the CustomizeRecommendView once per inflated row, so recycled rows reuse it.
     */
    public static class CustomizeRecommendHolder extends BaseRecycleViewHolder {

        CustomizeRecommendView recommendView;

        public CustomizeRecommendHolder(@NonNull View itemView) {
            super(itemView);
            recommendView = itemView.findViewById(R.id.customizeRecommendView);
        }
    }
}
