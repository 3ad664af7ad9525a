/*
 * Grid of quick-entry items, five per row, fed from a content floor. setValue copies the floor's
 * style list into a list the adapter already holds and then tells the adapter to rebind. The
 * floor's channel id and id are passed to the adapter with each update.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.QuickEntryAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.QuickEntryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class QuickEntryView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {

    @BindView(R.id.rv_quick_entry)
    RecyclerView rvQuickEntry;

    private QuickEntryAdapter quickEntryAdapter;
    /**
     * initViews hands this same list object to QuickEntryAdapter. setValue changes it in place, so
     * assigning a new list here would leave the adapter showing stale items.
     */
    private List<QuickEntryModel> entries = new ArrayList<>();

    public QuickEntryView(Context context) {
        super(context);
        AppMethodBeat.i(125202);
        initViews();
        AppMethodBeat.o(125202);
    }

    public QuickEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125203);
        initViews();
        AppMethodBeat.o(125203);
    }

    private void initViews() {
        AppMethodBeat.i(125205);
        View view = LinearLayout.inflate(getContext(), R.layout.layout_quick_enter_view, this);
        ButterKnife.bind(this, view);
        quickEntryAdapter = new QuickEntryAdapter(entries);
        // GridLayoutManager extends LinearLayoutManager, so this type can hold it; 5 is the span
        // count, and the grid scrolls vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuickEntry.setLayoutManager(layoutManager);
        rvQuickEntry.setItemAnimator(new DefaultItemAnimator());
        rvQuickEntry.setAdapter(quickEntryAdapter);
        AppMethodBeat.o(125205);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean data) {
        AppMethodBeat.i(125207);
        long channelId = data.getChannel_id();
        long generalId = data.getId();
        if (data.getStyle() != null) {
            // Unchecked cast: element types are checked only later, when items are read as
            // QuickEntryModel.
            List<QuickEntryModel> mStyles = (List<QuickEntryModel>)data.getStyle();
            // A null or empty style list leaves the previous entries shown, because nothing is
            // cleared in that case.
            if (mStyles != null && mStyles.size() > 0) {
                entries.clear();
                entries.addAll(mStyles);
                quickEntryAdapter.setTimeRange(channelId, generalId);
                quickEntryAdapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125207);
    }
}
