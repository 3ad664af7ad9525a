/*
 * A card with a background image, a three-column grid and a bottom button image. Both constructors
 * inflate and bind the layout, then set up the grid with its adapter, spacing decoration and
 * animator before any data arrives. The adapter is built over albumList, and this view's own code
 * makes no changes to that list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPOperationSelfBuildRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VIPOperationSelfBuildView extends LinearLayout implements
        ViewCallback<VIPFloorModel.FloorModel> {

    @BindView(R.id.img_bg) ImageView imgBg;
    @BindView(R.id.rv_operation_self_build) RecyclerView rvOperationSelfBuild;
    @BindView(R.id.img_bottom_button)
    ImageView imgBottomButton;

    private VIPOperationSelfBuildRecycleAdapter adapter;

    /**
     * Field initialisers run after super() returns but before the rest of the constructor body, so
     * this list already exists when initViews passes it to the adapter.
     */
    private List<AlbumModel> albumList = new ArrayList<>();

    public VIPOperationSelfBuildView(Context context) {
        super(context);
        initViews();
    }

    public VIPOperationSelfBuildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_vip_operation_self_build_view, this);
        ButterKnife.bind(this,view);

        adapter = new VIPOperationSelfBuildRecycleAdapter(getContext(), albumList);
        // The grid has three columns, and the decoration is given the same span count of 3
        // together with 10 dp converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvOperationSelfBuild.setLayoutManager(layoutManager);
        rvOperationSelfBuild.addItemDecoration(new MyItemDecoration(ScreenUtils.dpToPx(10.0F), 3));
        rvOperationSelfBuild.setItemAnimator(new DefaultItemAnimator());
        rvOperationSelfBuild.setAdapter(adapter);
        // Nested scrolling is switched off so the grid does not take part in nested scrolling with
        // an outer scrolling container.
        rvOperationSelfBuild.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.img_bottom_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_bottom_button:
                break;
            default:
                break;
        }
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel floorModel) {

    }
}
