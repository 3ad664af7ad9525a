/*
 * A membership-rights card: a title image, a "more" link and a four-column grid of rights items.
 * setValue reads its styling from the model's css part, which supplies the link URL, the title
 * image and the link colour. It reads the grid items from the style part, replacing the list and
 * refreshing the adapter. Tapping the link opens it as a web page or through the scheme router and
 * then sends a tracking event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsStyleDataModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPRightsRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

import app.device.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class VIPRightsView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {

    @BindView(R.id.img_vip_rights_title) ImageView imgVipRightsTitle;
    @BindView(R.id.tv_more) TextView tvMore;
    @BindView(R.id.rv_vip_rights) RecyclerView rvVipRights;
    @BindView(R.id.cl_parent) ConstraintLayout clParent;

    /**
     * The same list is handed to the adapter in initViews. setValue changes it in place with clear
     * and addAll, then calls notifyDataSetChanged.
     */
    private List<VIPRightsStyleDataModel> subDataList = new ArrayList<>();

    private VIPRightsRecycleAdapter adapter;

    private int floorTypeId;

    /**
     * The link is null until a model with css arrives; a tap while it is empty does nothing.
     */
    private String moreLinkUrl;

    public VIPRightsView(Context context) {
        super(context);
        initViews();
    }

    public VIPRightsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_vip_rights_view, this);
        ButterKnife.bind(this,view);

        adapter = new VIPRightsRecycleAdapter(getContext(), subDataList);
        // The grid has four columns, and the decoration gets the same span count of 4 with 3 dp
        // converted to pixels.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4);
        rvVipRights.addItemDecoration(new MyItemDecoration(ScreenUtils.dpToPx(3.0F), 4));
        rvVipRights.setLayoutManager(linearLayoutManager);
        rvVipRights.setAdapter(adapter);
        rvVipRights.setItemAnimator(new DefaultItemAnimator());
        rvVipRights.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_more)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // The early return also skips the tracking event, so a tap is counted only when a
                // link exists.
                if(ByteUtil.isEmpty(moreLinkUrl)){
                    return;
                }
                // web links open in a web view, anything else goes through the scheme router
                if (moreLinkUrl.startsWith("http")) {
                    // The application context is not an activity, so the activity is started with
                    // FLAG_ACTIVITY_NEW_TASK, as Android requires when starting from such a
                    // context.
                    BaseWebViewFragment.startWebViewActivityWithFlag(SpeakerApp.getAppContext(), "",
                            moreLinkUrl, Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    SchemeRouter.openScheme(moreLinkUrl);
                }
                XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
                eventBuilder.click(8303);
                eventBuilder.put("currPage", "vipChannel");
                eventBuilder.put("currPageId", "v215pg1909002");
                eventBuilder.send();
                break;
            default:
                break;
        }
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel floorModel) {
        if(floorModel != null){
            this.floorTypeId = floorModel.getFloor_type_id();
            // The floor type id is passed to the adapter as its selected index, before any items
            // are replaced below.
            adapter.setSelectedIndex(floorModel.getFloor_type_id());
            if(floorModel.getCss() != null){
                VIPRightsCssModel vipRightsCssModel = (VIPRightsCssModel) floorModel.getCss();
                moreLinkUrl = vipRightsCssModel.getMore_link_url();
                ImageLoader.loadImage(vipRightsCssModel.getTitle_image_url(),R.drawable.vip_rights_title,imgVipRightsTitle);
                // An empty colour falls back to a resource colour. Any other value goes to
                // Color.parseColor, which accepts forms such as "#FF8800" and throws
                // IllegalArgumentException on text it cannot parse.
                if(ByteUtil.isEmpty(vipRightsCssModel.getMore_text_color())){
                    tvMore.setTextColor(ContextCompat.getColor(getContext(),R.color.color_CE9663));
                }else{
                    tvMore.setTextColor(Color.parseColor(vipRightsCssModel.getMore_text_color()));
                }
            }
            if(floorModel.getStyle() != null){
                VIPRightsStyleModel vipRightsStyleModel = (VIPRightsStyleModel) floorModel.getStyle();
                List<VIPRightsStyleDataModel> vipRightsStyleDataModels = vipRightsStyleModel.getSub_data();
                // A null or empty sub_data list leaves the earlier items in place; for example, a
                // second call with no items still shows the first call's grid.
                if(vipRightsStyleDataModels != null && vipRightsStyleDataModels.size() > 0){
                    subDataList.clear();
                    subDataList.addAll(vipRightsStyleDataModels);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
