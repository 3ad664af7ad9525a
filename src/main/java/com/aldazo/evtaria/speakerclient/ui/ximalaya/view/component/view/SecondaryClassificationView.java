/*
 * Shows a floor's second-level category entries in a four-column grid. initView creates the
 * adapter over classList once, and setValue refills that same list and notifies the adapter, so
 * the grid updates without building a new adapter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.SortGridView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.SecondaryClassGridAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SecondaryClassificationModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SecondaryClassificationView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    @BindView(R.id.gv_secondary_class)
    SortGridView gvSecondaryClass;

    /**
     * Handed to the adapter at construction and refilled in place rather than replaced.
     */
    private List<SecondaryClassificationModel> classList;

    private SecondaryClassGridAdapter adapter;

    public SecondaryClassificationView(Context context) {
        super(context);
        AppMethodBeat.i(125286);
        classList = new ArrayList<>();
        initView();
        AppMethodBeat.o(125286);
    }

    public SecondaryClassificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125289);
        classList = new ArrayList<>();
        initView();
        AppMethodBeat.o(125289);
    }

    private void initView() {
        AppMethodBeat.i(125291);
        View inflate = LinearLayout.inflate(getContext(), R.layout.layout_secondary_classification_view, this);
        ButterKnife.bind(this, inflate);

        // Columns stretch to share the width left after the 6 dp gaps, so four items sit in each
        // row.
        gvSecondaryClass.setNumColumns(4);
        gvSecondaryClass.setHorizontalSpacing(ScreenUtils.dpToPx(6.0F));
        gvSecondaryClass.setVerticalSpacing(ScreenUtils.dpToPx(6.0F));
        gvSecondaryClass.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new SecondaryClassGridAdapter(getContext(), classList, R.layout.layout_secondary_class_item);
        gvSecondaryClass.setAdapter(adapter);
        AppMethodBeat.o(125291);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean data) {
        AppMethodBeat.i(125293);
        long channelId = data.getChannel_id();
        long floorId = data.getId();

        // The channel and floor ids reach the adapter on every call, even when the style list is
        // empty.
        adapter.setDimensions(channelId, floorId);

        if (data.getStyle() != null) {
            // The style object is cast to a raw List, so its elements must be
            // SecondaryClassificationModel instances for the adapter; a null or empty list leaves
            // the previous items showing.
            List styles = (List) data.getStyle();
            if (styles != null && styles.size() > 0) {
                classList.clear();
                classList.addAll(styles);
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125293);
    }
}
