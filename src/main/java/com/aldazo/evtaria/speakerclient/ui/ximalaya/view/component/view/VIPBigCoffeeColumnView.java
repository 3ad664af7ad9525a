/*
 * Renders a VIP floor as a header plus a two-column grid showing at most four albums. setValue
 * styles the header from a NewestWelfareCssModel, picks a background by floor type when none is
 * given, and replaces the contents of the albums list, which is shared by reference with the grid
 * adapter. onClick opens the stored more link through SchemeRouter and sends a trace event chosen
 * by the floor type kept from the last setValue.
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
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.VIPFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPBigCoffeeColumnRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class VIPBigCoffeeColumnView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {
    private static JoinPoint.StaticPart onClickJoinPoint;

    @BindView(R.id.img_vip_title)
    ImageView imgVipTitle;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rv_big_coffee_column)
    RecyclerView rvBigCoffeeColumn;
    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<AlbumModel> albums;
    private VIPBigCoffeeColumnRecycleAdapter adapter;
    private String moreLinkUrl;
    private String listName;
    /**
     * Set from every non-null floor and read by onClick to choose which trace event to send.
     */
    private int floorTypeId;

    static {
        AppMethodBeat.i(125648);
        initJoinPoints();
        AppMethodBeat.o(125648);
    }

    public VIPBigCoffeeColumnView(Context context) {
        super(context);
        AppMethodBeat.i(125642);
        // Created before initViews because the adapter is built with this reference.
        albums = new ArrayList<>();
        initViews();
        AppMethodBeat.o(125642);
    }

    public VIPBigCoffeeColumnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125643);
        albums = new ArrayList<>();
        initViews();
        AppMethodBeat.o(125643);
    }

    // join point used by the click tracking advice in onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(125649);
        Factory factory = new Factory("VIPBigCoffeeColumnView.java", VIPBigCoffeeColumnView.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBigCoffeeColumnView",
                "android.view.View", "v", "", "void"), 96);
        AppMethodBeat.o(125649);
    }

    private void initViews() {
        AppMethodBeat.i(125644);
        ButterKnife.bind(this, LinearLayout.inflate(getContext(), R.layout.layout_vip_big_coffee_column_view, this));
        adapter = new VIPBigCoffeeColumnRecycleAdapter(getContext(),albums);
        // Two columns, so the four-album cap below fills at most two rows.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(getContext(),2);
        // The decoration gets 0 dp converted to pixels and 2, the same count as the grid's
        // columns.
        rvBigCoffeeColumn.addItemDecoration(new MyItemDecoration(ScreenUtils.dpToPx(0.0F),2));
        rvBigCoffeeColumn.setLayoutManager(gridLayoutManager);
        rvBigCoffeeColumn.setAdapter(adapter);
        rvBigCoffeeColumn.setItemAnimator(new DefaultItemAnimator());
        rvBigCoffeeColumn.setNestedScrollingEnabled(false);
        AppMethodBeat.o(125644);
    }

    @OnClick(R.id.tv_more)
    public void onClick(View view){
        AppMethodBeat.i(125645);
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(onClickJoinPoint, this, this, view));
        }
        if(view.getId()==R.id.tv_more){
            // A null or empty link ends the click with no navigation and no trace event.
            if(android.text.TextUtils.isEmpty(moreLinkUrl)){
                AppMethodBeat.o(125645);
                return;
            }

            if(moreLinkUrl.startsWith("ovs://albumdetail")){
                SchemeRouter.openScheme(moreLinkUrl);
            }else{
                if(moreLinkUrl.startsWith("ovs://")){
                    SchemeRouter.openScheme(moreLinkUrl+"?list_title_name="+listName);
                }else{
                    SchemeRouter.openScheme(moreLinkUrl);
                }
            }

            // Only TAB_TYPE_6 and TAB_TYPE_8 floors send a trace event, each with its own click
            // id; other floor types navigate without one.
            if(floorTypeId== VIPFragment.TAB_TYPE_6){
                XMTraceApi.EventBuilder eventBuilder_click = new XMTraceApi.EventBuilder();
                eventBuilder_click.click(8306);
                eventBuilder_click.put("currPage", "vipChannel");
                eventBuilder_click.put("currPageId", "v215pg1909002");
                eventBuilder_click.send();
            }else if(floorTypeId== VIPFragment.TAB_TYPE_8){
                XMTraceApi.EventBuilder eventBuilder_click = new XMTraceApi.EventBuilder();
                eventBuilder_click.click(8308);
                eventBuilder_click.put("currPage", "vipChannel");
                eventBuilder_click.put("currPageId", "v215pg1909002");
                eventBuilder_click.send();
            }

        }
        AppMethodBeat.o(125645);
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel value) {
        AppMethodBeat.i(125646);
        // A null floor leaves the view and floorTypeId unchanged.
        if(value==null){
            AppMethodBeat.o(125646);
            return;
        }
        floorTypeId = value.getFloor_type_id();

        if(value.getCss()!=null){
            // The css object must be a NewestWelfareCssModel; any other type throws
            // ClassCastException.
            NewestWelfareCssModel css = (NewestWelfareCssModel) value.getCss();
            tvVipTitle.setText(css.getModule_title());
            tvIntroduce.setText(css.getModule_sub_title());

            // Only non-empty colours are parsed, since Color.parseColor throws on malformed input;
            // otherwise the title keeps its current colour.
            if(!TextUtils.isEmpty(css.getTitle_text_color())){
                tvVipTitle.setTextColor(Color.parseColor(css.getTitle_text_color()));
            }

            ImageLoader.loadImage(css.getTitle_icon(),R.drawable.vip_title,imgVipTitle);
            moreLinkUrl = css.getMore_link_url();
            listName = css.getList_name();
            // The adapter receives the module title and floor type id whenever css is present.
            adapter.setLabelAndIndex(css.getModule_title(),value.getFloor_type_id());
            if(TextUtils.isEmpty(css.getMore_text_color())){
                tvMore.setTextColor(ContextCompat.getColor(getContext(),R.color.color_CE9663));
            }else{
                tvMore.setTextColor(Color.parseColor(css.getMore_text_color()));
            }

            // Without a background colour, TAB_TYPE_6 gets the golden gradient drawable and
            // TAB_TYPE_8 white; any other floor type keeps its existing background.
            if(TextUtils.isEmpty(css.getBg_color())){
                if(value.getFloor_type_id()==VIPFragment.TAB_TYPE_6){
                    clParent.setBackgroundResource(R.drawable.bg_vip_grident_golden);
                }else if(value.getFloor_type_id()==VIPFragment.TAB_TYPE_8){
                    clParent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                }
            }else{
                clParent.setBackgroundColor(Color.parseColor(css.getBg_color()));
            }
        }

        if(value.getStyle()!=null){
            NewestWelfareStyleModel styleModel = (NewestWelfareStyleModel) value.getStyle();
            List<AlbumModel> listAlbumModel = styleModel.getAlbums();
            // A null or empty album list returns before clearing, so the grid keeps the albums it
            // already shows.
            if(listAlbumModel==null||listAlbumModel.size()<=0){
                AppMethodBeat.o(125646);
                return;
            }
            albums.clear();
            // Caps the grid at four albums: seven albums give the first four, three give all
            // three; addAll copies the elements, so albums stays a separate list from the source.
            if(listAlbumModel.size()>=4){
                albums.addAll(listAlbumModel.subList(0,4));
            }else{
                albums.addAll(listAlbumModel);
            }
            // Runs only after albums has been rebuilt, so the grid redraws from the new contents.
            adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(125646);
    }
}
