/*
 * Section view that inflates its own layout into itself, binds the child views through ButterKnife
 * and sets up the album list as a three-column grid. Both constructors run the same setup. The
 * binding must happen before any bound field such as rvDiscountBenefit is touched, since those
 * fields stay null until then. The adapter receives the albums list when it is created.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPDiscountBenefitRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.DisplayUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class VIPDiscountBenefitView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {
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

    private VIPDiscountBenefitRecycleAdapter adapter;
    /**
     * Created empty and handed to the adapter during setup; the field is never reassigned to a new
     * list.
     */
    private List<AlbumModel> albums = new ArrayList<>();

    public VIPDiscountBenefitView(Context context) {
        super(context);
        AppMethodBeat.i(125660);
        initView();
        AppMethodBeat.o(125660);
    }

    public VIPDiscountBenefitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125661);
        initView();
        AppMethodBeat.o(125661);
    }

    private void initView() {
        AppMethodBeat.i(125662);
        // With this view as parent, the layout's children are attached here and the returned root
        // is this view itself.
        View root = inflate(getContext(), R.layout.layout_vip_discount_benefit_view, this);
        // Fills the @BindView fields through the generated binding class; a missing required id
        // throws at this point.
        ButterKnife.bind(this, root);
        adapter = new VIPDiscountBenefitRecycleAdapter(getContext(),albums);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        rvDiscountBenefit.setLayoutManager(layoutManager);
        rvDiscountBenefit.setAdapter(adapter);

        // The decoration gets a 10dp value converted to pixels and 3, the same count as the grid's
        // spans, so changing the column count means changing both.
        rvDiscountBenefit.addItemDecoration(new MyItemDecoration(DisplayUtils.dp2px(10F),3));

        rvDiscountBenefit.setItemAnimator(new DefaultItemAnimator());
        // Turned off so the grid does not take part in nested scrolling with a scrolling ancestor.
        rvDiscountBenefit.setNestedScrollingEnabled(false);
        AppMethodBeat.o(125662);
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel floorModel) {

    }

    @OnClick(R.id.tv_more)
    public void onClick(View view){
        AppMethodBeat.i(125664);
        view.getId();
        AppMethodBeat.o(125664);
    }
}
