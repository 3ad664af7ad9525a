/*
 * Section view that shows a styled header and up to six albums in a three-column grid, driven by a
 * floor model. The constructor inflates and binds the layout, then wires the grid and the
 * more-link listener. setValue later reads the model's css part to style the header and its style
 * part to refill the album list in place and notify the adapter. Both parts are cast to specific
 * model classes, so a floor of another kind fails with a ClassCastException. Colors missing from
 * the model fall back to the layout's own color or to app color resources.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPDiscountAdapter;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class VIPDiscountView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {
    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.img_vip_title)
    ImageView imgVipTitle;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rv_discount_benefit)
    RecyclerView rvDiscountBenefit;
    private VIPDiscountAdapter adapter;
    /**
     * Refilled in place by setValue and never reassigned, because the adapter was constructed with
     * this list object.
     */
    private List<AlbumModel> albums = new ArrayList<>();
    /**
     * listName and activityId start empty and zero, and each is overwritten only when its part of
     * the model is present; otherwise the previous value stays.
     */
    String listName="";
    long activityId=0;
    public VIPDiscountView(Context context) {
        super(context);
        AppMethodBeat.i(125688);
        initView();
        AppMethodBeat.o(125688);
    }

    public VIPDiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125690);
        initView();
        AppMethodBeat.o(125690);
    }

    private void initView() {
        AppMethodBeat.i(125692);
        View root= inflate(getContext(), R.layout.layout_vip_discount_view,this);
        ButterKnife.bind(this,root);
        adapter = new VIPDiscountAdapter(getContext(), albums);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        rvDiscountBenefit.setLayoutManager(gridLayoutManager);
        rvDiscountBenefit.setAdapter(adapter);
        rvDiscountBenefit.setItemAnimator(new DefaultItemAnimator());
        rvDiscountBenefit.setNestedScrollingEnabled(false);

        // Must come after ButterKnife.bind, which is what makes tvMore non-null.
        tvMore.setOnClickListener(new VIPDiscountViewClickListener(this));
        AppMethodBeat.o(125692);
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel floorModel) {
        AppMethodBeat.i(125693);
        // A null model leaves the view unchanged.
        if(floorModel!=null){
            if(floorModel.getCss()!=null){
                NewestWelfareCssModel css= (NewestWelfareCssModel) floorModel.getCss();
                tvVipTitle.setText(css.getModule_title());
                tvIntroduce.setText(css.getModule_sub_title());
                // A null or empty title color keeps the layout's color.
                // parseColor throws on a malformed value.
                if(!TextUtils.isEmpty(css.getTitle_text_color())){
                    tvVipTitle.setTextColor(Color.parseColor(css.getTitle_text_color()));
                }
                ImageLoader.loadImage(css.getTitle_icon(), R.drawable.vip_title,imgVipTitle);
                listName = css.getList_name();

                // Unlike the title, the more-link and background colors are always set: empty
                // values fall back to the color_CE9663 and white resources.
                if(TextUtils.isEmpty(css.getMore_text_color())){
                    tvMore.setTextColor(ContextCompat.getColor(getContext(),R.color.color_CE9663));
                }else {
                    tvMore.setTextColor(Color.parseColor(css.getMore_text_color()));
                }
                if(TextUtils.isEmpty(css.getBg_color())){
                    clParent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                }else {
                    clParent.setBackgroundColor(Color.parseColor(css.getBg_color()));
                }
            }
            if(floorModel.getStyle()!=null){
                activityId=floorModel.getActivityId();
                NewestWelfareStyleModel newestWelfareStyleModel= (NewestWelfareStyleModel) floorModel.getStyle();
                List<AlbumModel> dataList=newestWelfareStyleModel.getAlbums();
                // A null or empty album list keeps the albums already shown instead of clearing
                // the grid.
                if(dataList!=null&&dataList.size()>0){
                    albums.clear();
                    // Caps the grid at six albums, two full rows of three. Example: 10 albums add
                    // subList(0, 6), items 0 to 5; 4 albums are added whole, filling one row plus
                    // one cell.
                    albums.addAll(dataList.size()>6?dataList.subList(0,6):dataList);
                    // A full refresh is used because the whole list content was replaced at once.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        AppMethodBeat.o(125693);
    }
}
