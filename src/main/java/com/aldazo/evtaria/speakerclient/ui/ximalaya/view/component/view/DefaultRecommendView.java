/*
 * Shows one home-page floor as a vertical list of recommended albums under a title, a prompt line
 * and a subtitle row. setValue copies the floor's name and subtitle into the header and, when its
 * style is a DefaultRecommendModel with albums, replaces the list contents. albums is shared with
 * AlbumModelAdapter, so it is refilled in place and the adapter is then notified. Dimension clicks
 * on the subtitle row go to whatever listener setOnClickDimensionListener installs.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.AlbumModelAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RecommendListView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class DefaultRecommendView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prompt_word)
    TextView tvPromptWord;
    @BindView(R.id.lv_recommend)
    RecommendListView lvRecommend;
    @BindView(R.id.layout_subtitle)
    DefaultRecommendViewSubTitle mLayoutSubTitle;


    private long channelId;
    private long id;

    AlbumModelAdapter adapter;
    /**
     * Never reassigned: the adapter keeps this list, so only clear and addAll keep the two in
     * step.
     */
    private List<AlbumModel> albums = new ArrayList<>();


    public DefaultRecommendView(Context context) {
        super(context);
        AppMethodBeat.i(124950);
        initView();
        AppMethodBeat.o(124950);
    }

    public DefaultRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(124951);
        initView();
        AppMethodBeat.o(124951);
    }


    public DefaultRecommendViewSubTitle getLayoutSubTitle() {
        return mLayoutSubTitle;
    }

    /**
     * Delegates to the subtitle row bound in initView, which both constructors run first.
     */
    public void setOnClickDimensionListener(DefaultRecommendViewSubTitle.DimensionClickListener listener) {
        AppMethodBeat.i(124954);
        mLayoutSubTitle.setOnClickDimensionListener(listener);
        AppMethodBeat.o(124954);
    }


    private void initView() {
        AppMethodBeat.i(124952);
        View view = LinearLayout.inflate(getContext(), R.layout.layout_default_recommend_view, this);
        ButterKnife.bind(this, view);
        adapter = new AlbumModelAdapter(getContext(), albums);
        lvRecommend.setAdapter(adapter);
        // Removes list dividers; item clicks go to DefaultRecommendViewItemClickListener, which is
        // given this view.
        lvRecommend.setDivider(null);
        lvRecommend.setOnItemClickListener(new DefaultRecommendViewItemClickListener(this));
        AppMethodBeat.o(124952);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        AppMethodBeat.i(124953);
        // A null floor leaves everything unchanged, and the AppMethodBeat bracket is closed before
        // returning.
        if (floorBean == null) {
            AppMethodBeat.o(124953);
            return;
        }
        if (floorBean.isPullToRefresh()) {
            // Pull to refresh sets the subtitle's dimension type to 1 before the new data is
            // shown.
            mLayoutSubTitle.setDimensionType(1);
        }
        channelId = floorBean.getChannel_id();
        id = floorBean.getId();
        tvTitle.setText(floorBean.getName());
        tvPromptWord.setText(floorBean.getSubtitle());
        if (floorBean.getStyle() != null && floorBean.getStyle() instanceof DefaultRecommendModel) {
            DefaultRecommendModel model = (DefaultRecommendModel) floorBean.getStyle();
            // A null or empty album list keeps the previous albums on screen rather than clearing
            // them.
            if (model.getAlbums() != null && model.getAlbums().size() > 0) {
                albums.clear();
                albums.addAll(model.getAlbums());
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(124953);
    }
}
