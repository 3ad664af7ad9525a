/*
 * Category screen. loadData asks DataFetcher.fetchCategories for the category list and hands it a
 * CategoryListCallback holding this fragment, while categories starts as an empty list for the
 * results. initView calls showCategories once and sends a view event tagged xyCategory.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.widget.LinearLayout;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    List<Category> categories;

    public CategoryFragment() {
        AppMethodBeat.i(116383);
        // Starts empty, so reads before any data arrives see an empty list rather than null.
        categories = new ArrayList<>();
        AppMethodBeat.o(116383);
    }


    @Override
    protected void initView() {
        AppMethodBeat.i(116388);
        LinearLayout categoryContainer = (LinearLayout) findViewById(R.id.ll_category_container);
        showCategories();

        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.withItem("xyCategory");
        // Sent on each initView, so a recreated view sends the event again.
        trackBuilder.send(EvtariaConstants.eventName, EvtariaConstants.viewItemEvent);
        AppMethodBeat.o(116388);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(116391);
        // Base loading runs before the category fetch starts.
        super.loadData();
        DataFetcher.fetchCategories(getActivity().getApplicationContext(), new CategoryListCallback(this));
        AppMethodBeat.o(116391);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_category;
    }

    final void showCategories() {
    }

}
