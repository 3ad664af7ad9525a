/*
 * Horizontal "guess you like" row that inflates a layout with a title and a
 * GuessYouLikeRecycleView, attaches a GuessYouLikeAdapter reading the shared albums list, and lays
 * items out left to right. setValue takes a home-page floor. Only when the floor's style is a
 * GuessYouLikeModel with at least one album does it refill the list, give the adapter the total
 * count and the channel and floor ids, and refresh. Any other floor leaves the row as it was.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.GuessYouLikeRecycleView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.GuessYouLikeAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.GuessYouLikeModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikeView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_guess_you_like)
    GuessYouLikeRecycleView rvGuessYouLike;

    /**
     * The adapter gets this list at construction, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<AlbumModel> albums;
    private GuessYouLikeAdapter adapter;

    public GuessYouLikeView(Context context) {
        super(context);
        AppMethodBeat.i(125090);
        albums = new ArrayList<>();
        setupViews();
        AppMethodBeat.o(125090);
    }

    public GuessYouLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125091);
        albums = new ArrayList<>();
        setupViews();
        AppMethodBeat.o(125091);
    }

    private void setupViews() {
        AppMethodBeat.i(125092);
        View.inflate(getContext(), R.layout.layout_guess_you_like_view, this);
        ButterKnife.bind(this, this);
        adapter  = new GuessYouLikeAdapter(getContext(), albums);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGuessYouLike.setLayoutManager(llm);
        rvGuessYouLike.setAdapter(adapter);
        rvGuessYouLike.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so this row does not pass its scrolling on to an
        // enclosing scrolling parent.
        rvGuessYouLike.setNestedScrollingEnabled(false);
        AppMethodBeat.o(125092);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        AppMethodBeat.i(125094);
        // Both ids are read before the style check, so floorBean itself must not be null.
        long channelId = floorBean.getChannel_id();
        long generalId = floorBean.getId();
        if(floorBean.getStyle() != null) {
            if(floorBean.getStyle() instanceof GuessYouLikeModel) {
                GuessYouLikeModel model = (GuessYouLikeModel) floorBean.getStyle();
                if(model.getAlbums() != null && model.getAlbums().size() > 0) {
                    albums.clear();
                    albums.addAll(model.getAlbums());
                    // One blank AlbumModel is appended after the real albums, so a model with 6
                    // albums gives the adapter 7 entries.
                    albums.add(new AlbumModel());
                    adapter.setTotalCount(model.getTotal());
                    adapter.setIdRange(channelId, generalId);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        AppMethodBeat.o(125094);
    }
}
