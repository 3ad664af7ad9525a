/*
 * Renders one VIP floor of audiobook categories: a header with title, subtitle, icon and a "more"
 * link, a horizontal strip of category tabs, and a batch view for the albums of the selected
 * category. setValue copies header text and colours from the floor's css model, then rebuilds two
 * parallel lists from the style model. titleModels is the same list instance the horizontal
 * adapter was built with, so clearing it, refilling it and calling notifyDataSetChanged updates
 * the strip in place. Tab selections and load-more requests go to listener objects constructed
 * with this view. A tap on the more text opens the stored link through SchemeRouter and sends a
 * click trace event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryTitleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPAudiobookHorizontalRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class VIPAudiobookView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {
    /**
     * Built once in the static initializer and reused for every onClick, so the join point is not
     * rebuilt per click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @BindView(R.id.img_vip_title)
    ImageView imgVipTitle;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rv_tab_title)
    HorizontalRecycleView rvTabTitle;
    @BindView(R.id.vip_album_change_batch_view)
    VIPAlbumChangeBatchView vipAlbumChangeBatchView;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Shared by reference with horizontalAdapter, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<VIPAudiobookCategoryTitleModel> titleModels;
    private VIPAudiobookHorizontalRecycleAdapter horizontalAdapter;
    /**
     * Filled alongside titleModels, so index i in both lists describes the same category.
     */
    List<VIPAudiobookCategoryModel> categoryModels = new ArrayList<>();
    /**
     * Set only when a floor with css arrives; while it is null or empty, onClick returns without
     * navigating.
     */
    private String moreLinkUrl;
    private String listName;
    private int floorTypeId;

    static {
        // Each AppMethodBeat.i call is paired with an o call carrying the same id, and every early
        // return in this class calls o before leaving.
        AppMethodBeat.i(125378);
        initJoinPoints();
        AppMethodBeat.o(125378);
    }

    public VIPAudiobookView(Context context) {
        super(context);
        AppMethodBeat.i(125364);
        // The list must exist before initViews, because the adapter is constructed with this
        // reference; reversing the order would hand the adapter null.
        titleModels = new ArrayList<>();
        initViews();
        AppMethodBeat.o(125364);
    }
    public VIPAudiobookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125366);
        titleModels = new ArrayList<>();
        initViews();
        AppMethodBeat.o(125366);
    }

    // join point used by the click tracking advice in onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(125379);
        Factory factory = new Factory("VIPAudiobookView.java", VIPAudiobookView.class);
        // The signature strings describe public (modifier flag 1) void onClick(View v) on this
        // class and must match the method for the join point to report it correctly.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPAudiobookView",
                "android.view.View", "v", "", "void"), 153);
        AppMethodBeat.o(125379);
    }

    private void initViews() {
        AppMethodBeat.i(125368);
        // Inflating with this as root attaches the layout directly to this LinearLayout, and
        // ButterKnife then fills the @BindView fields from it.
        ButterKnife.bind(this, LinearLayout.inflate(getContext(), R.layout.layout_vip_audiobook_view, this));

        horizontalAdapter = new VIPAudiobookHorizontalRecycleAdapter(getContext(),titleModels);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabTitle.setLayoutManager(linearLayoutManager);
        rvTabTitle.setItemAnimator(new DefaultItemAnimator());
        rvTabTitle.setAdapter(horizontalAdapter);
        // With nested scrolling off, the strip does not pass its scrolls to an enclosing
        // nested-scrolling parent.
        rvTabTitle.setNestedScrollingEnabled(false);
        // Both listeners are handed this view, so they can reach its fields after tabs change or
        // more albums are requested.
        horizontalAdapter.setOnItemClickListener(new VIPAudiobookSelectionListener(this));
        vipAlbumChangeBatchView.setOnLoadMoreListener(new AudiobookLoadMoreListener(this));
        AppMethodBeat.o(125368);
    }

    @OnClick(R.id.tv_more)
    public void onClick(View view){
        AppMethodBeat.i(125369);
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(onClickJoinPoint, this, this, view));
        }
        if(view.getId()==R.id.tv_more){
            // A null or empty link ends the click with no navigation and no trace event.
            if(android.text.TextUtils.isEmpty(moreLinkUrl)){
                AppMethodBeat.o(125369);
                return;
            }

            if(moreLinkUrl.startsWith("ovs://")){
                SchemeRouter.openScheme(moreLinkUrl+"?list_title_name="+listName);
            }else{
                SchemeRouter.openScheme(moreLinkUrl);
            }

            // The trace event is sent only after a navigation was started for tv_more.
            XMTraceApi.EventBuilder eventBuilder_click = new XMTraceApi.EventBuilder();
            eventBuilder_click.click(8310);
            eventBuilder_click.put("currPage", "vipChannel");
            eventBuilder_click.put("currPageId", "v215pg1909002");
            eventBuilder_click.send();

        }
        AppMethodBeat.o(125369);
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel value) {
        AppMethodBeat.i(125376);
        // A null floor leaves every view and list exactly as it was.
        if(value==null){
            AppMethodBeat.o(125376);
            return;
        }
        floorTypeId = value.getFloor_type_id();
        // The batch view and the tab adapter receive the same module name and floor type id.
        vipAlbumChangeBatchView.setBlockInfo(value.getModule_name(),value.getFloor_type_id());
        horizontalAdapter.setFilter(value.getModule_name(),value.getFloor_type_id());

        if(value.getCss()!=null){
            // The css object must be a VIPAudiobookCssModel; any other type throws
            // ClassCastException here.
            VIPAudiobookCssModel css = (VIPAudiobookCssModel) value.getCss();
            tvVipTitle.setText(css.getModule_title());
            tvIntroduce.setText(css.getModule_sub_title());
            ImageLoader.loadImage(css.getTitle_icon(),R.drawable.vip_title,imgVipTitle);

            // Color.parseColor throws on a malformed string, so only non-empty values are parsed;
            // when no colour is given the title keeps its current colour.
            if(!android.text.TextUtils.isEmpty(css.getTitle_text_color())){
                tvVipTitle.setTextColor(Color.parseColor(css.getTitle_text_color()));
            }
            // The more text, unlike the title, always gets a colour: the resource default when
            // none is supplied.
            if(android.text.TextUtils.isEmpty(css.getMore_text_color())){
                tvMore.setTextColor(ContextCompat.getColor(getContext(),R.color.color_CE9663));
            }else{
                tvMore.setTextColor(Color.parseColor(css.getMore_text_color()));
            }

            // Link and list name are overwritten together so onClick reads values from the same
            // css.
            moreLinkUrl = css.getMore_link_url();
            listName = css.getList_name();
            // An empty background colour falls back to the color_353535 resource rather than
            // keeping the old background.
            if(android.text.TextUtils.isEmpty(css.getBg_color())){
                viewBg.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_353535));
            }else{
                viewBg.setBackgroundColor(Color.parseColor(css.getBg_color()));
            }
        }

        if(value.getStyle()!=null){
            // When isPullToRefresh is false the method returns before touching any list, so the
            // tabs and batch view keep their previous contents; past this check it is true, so the
            // inner selection checks below always take their selecting branch.
            if(!value.isPullToRefresh()){
                AppMethodBeat.o(125376);
                return;
            }
            VIPAudiobookStyleModel styleModel = (VIPAudiobookStyleModel) value.getStyle();
            List<VIPAudiobookCategoryModel> listModel = styleModel.getCategory_list();
            // Both lists are cleared even if the new category list is null or empty, which leaves
            // the strip empty after the notify below.
            categoryModels.clear();
            titleModels.clear();
            if(listModel!=null&&listModel.size()>0){
                for(int i=0;i<listModel.size();i++){
                    VIPAudiobookCategoryModel listModel1 = listModel.get(i);
                    listModel1.setPullToRefresh(value.isPullToRefresh());
                    // Each category records its own index, e.g. the third category gets 2.
                    listModel1.setSelectedPosition(i);
                    if(value.isPullToRefresh()){
                        if(i==0){
                            listModel1.setSelected(true);
                            // Only the first category is selected and pushed into the batch view,
                            // so the batch view always starts on tab 0.
                            vipAlbumChangeBatchView.setValue(listModel1);
                        }else{
                            listModel1.setSelected(false);
                        }
                    }
                    categoryModels.add(listModel1);

                    // A title model carries only the keyword id and name, plus a selection flag
                    // that mirrors its category.
                    VIPAudiobookCategoryTitleModel titleModel = new VIPAudiobookCategoryTitleModel();
                    titleModel.setKeyword_id(listModel1.getKeyword_id());
                    titleModel.setKeyword_name(listModel1.getKeyword_name());

                    if(value.isPullToRefresh()){
                        if(i==0){
                            titleModel.setSelected(true);
                        }else{
                            titleModel.setSelected(false);
                        }
                    }
                    titleModels.add(titleModel);
                }
            }
            // Called even when no categories were added, so tabs removed by the clear above vanish
            // from the strip.
            horizontalAdapter.notifyDataSetChanged();

        }
        AppMethodBeat.o(125376);
    }
}
