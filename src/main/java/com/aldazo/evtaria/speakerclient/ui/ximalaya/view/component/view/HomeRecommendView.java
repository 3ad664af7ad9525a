/*
 * Vertical recommendation list for a home-page floor. It inflates a RecommendListView, hides its
 * row dividers and attaches a HomeRecommendAdapter over the shared albums list, with each row
 * built from layout_home_recommend_item. setValue always passes the floor's channel and floor ids
 * to the adapter. It replaces the albums only when the floor style holds a non-empty album list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RecommendListView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.HomeRecommendAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    @BindView(R.id.lv_home_recommend)
    RecommendListView lvHomeRecommend;

    /**
     * List given to the adapter at creation; setValue refills it in place.
     */
    private List<AlbumModel> albums;
    private HomeRecommendAdapter adapter;

    public HomeRecommendView(Context context) {
        super(context);
        AppMethodBeat.i(125100);
        albums = new ArrayList<>();
        setupViews();
        AppMethodBeat.o(125100);
    }

    public HomeRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125101);
        albums = new ArrayList<>();
        setupViews();
        AppMethodBeat.o(125101);
    }

    private void setupViews() {
        AppMethodBeat.i(125102);
        View.inflate(getContext(), R.layout.layout_home_recommend_view, this);
        ButterKnife.bind(this, this);
        adapter = new HomeRecommendAdapter(getContext(), albums, R.layout.layout_home_recommend_item);
        lvHomeRecommend.setDivider(null);
        lvHomeRecommend.setAdapter(adapter);
        AppMethodBeat.o(125102);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        AppMethodBeat.i(125104);
        long channelId = floorBean.getChannel_id();
        long generalId = floorBean.getId();
        // The ids reach the adapter before the style check, so they update even when the album
        // list stays unchanged.
        adapter.setDimensions(channelId, generalId);
        if(floorBean.getStyle() != null) {
            // The style must be a List here; any other object makes this cast throw
            // ClassCastException.
            List<AlbumModel> items = (List<AlbumModel>) floorBean.getStyle();
            // An empty list keeps the albums already shown.
            if(items != null && items.size() > 0) {
                albums.clear();
                albums.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125104);
    }
}
