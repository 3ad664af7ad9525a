/*
 * Shows a floor card with a title, a subtitle, a more button and a three-column grid of at most
 * three albums taken from a DiscountModel. initView hands the albums list itself to a
 * DiscountAdapter, so setValue changes that list in place and calls notifyDataSetChanged instead
 * of building a new adapter. setValue also keeps the floor name and the model's activity id in
 * title and activityId. The click listener on ivMore is given this view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.DiscountAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DiscountModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class DiscountView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.img_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private DiscountAdapter adapter;
    /**
     * Shared with the adapter by reference. Assigning a new list to this field, instead of
     * clearing and refilling it, would leave the adapter showing the old list.
     */
    private List<AlbumModel> albums = new ArrayList<>();
    /**
     * Package-visible. Stays empty, and activityId stays 0, until a floor with a DiscountModel
     * style arrives. Later floors with other styles do not reset them.
     */
    String title = "";
    long activityId = 0;

    public DiscountView(Context context) {
        super(context);
        AppMethodBeat.i(125025);
        initView();
        AppMethodBeat.o(125025);
    }

    public DiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125027);
        initView();
        AppMethodBeat.o(125027);
    }

    private void initView() {
        AppMethodBeat.i(125029);
        LinearLayout inflate = (LinearLayout) LinearLayout.inflate(getContext(), R.layout.layout_discount_view, this);
        ButterKnife.bind(this, inflate);
        adapter = new DiscountAdapter(getContext(), albums);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off, so the grid does not scroll on its own inside a
        // scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        ivMore.setOnClickListener(new DiscountViewClickListener(this));
        AppMethodBeat.o(125029);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floor) {
        AppMethodBeat.i(125032);
        floor.getChannel_id();
        floor.getId();
        tvTitle.setText(floor.getName());
        tvSubTitle.setText(floor.getSubtitle());
        if (floor.getStyle() != null && floor.getStyle() instanceof DiscountModel) {
            DiscountModel discountModel = (DiscountModel)floor.getStyle();
            title = floor.getName();
            activityId = discountModel.getActivityId();
            // A null or empty album list keeps the items from the previous call. Otherwise the
            // list is capped at three to match the grid columns: five albums give the first three
            // through subList(0, 3), and two albums give both.
            if(discountModel.getAlbums() != null && discountModel.getAlbums().size() > 0) {
                albums.clear();
                List<AlbumModel> temp = discountModel.getAlbums().size() > 3 ? discountModel.getAlbums().subList(0, 3) : discountModel.getAlbums();
                albums.addAll(temp);
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125032);
    }
}
