/*
 * Shows every home-page tab as a category in a grid of four columns built by hand inside a
 * vertical LinearLayout. initView sets up the title bar, loads the tabs from HomePageTabHolder,
 * builds the grid and then sends a view-tracking event. populateGrid asks a CategoryAdapter for
 * each cell view and tags the cell with its tab. It pads the last row with invisible cells so the
 * cells there keep the same width as in full rows.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.CategoryAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.HomePageTabHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragmentV2 extends BaseFragment {

    private LinearLayout categoryContainer;
    /**
     * Starts empty and is replaced by HomePageTabHolder's list in initView before the grid is
     * built.
     */
    private List<HomePageTabModel.HomePageTabDataBean> tabs = new ArrayList<>();
    CategoryAdapter categoryAdapter;

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void initView() {
        initTitle();
        categoryContainer = (LinearLayout) findViewById(R.id.ll_category_container);
        // This adapter holds the empty initial list; populateGrid replaces it with one built on
        // the loaded tabs.
        categoryAdapter =
                new CategoryAdapter(getActivity().getApplicationContext(),tabs, R.layout.item_category_all);
        // Must run before populateGrid, which reads this field to build its adapter.
        tabs = HomePageTabHolder.getTabs();
        populateGrid();
        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.withItem("xyCategory");
        trackBuilder.send(EvtariaConstants.eventName, EvtariaConstants.viewItemEvent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_category;
    }

    private void initTitle() {
        // With a translucent status bar, the top bar is pushed down by the status bar height so
        // the title is not drawn under it.
        if (StatusBarUtil.isTranslucentStatus(activity)) {
            findViewById(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }

        ((TextView) findViewById(R.id.tv_title)).setText("全部分类");

        findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_left).setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Clears the container first, so calling it again rebuilds the grid rather than adding
     * duplicate rows.
     */
    private void populateGrid() {
        categoryContainer.removeAllViews();
        LinearLayout container = null;
        categoryAdapter = new CategoryAdapter(getContext(), tabs, R.layout.item_category_all);
        int row = 0;
        // Each pass builds one row starting at index 4*row; with 10 tabs the rows start at 0, 4
        // and 8, and the loop stops when 12 is not below 10.
        for (int i = 4 * row; i < categoryAdapter.getCount(); i = 4 * row) {
            container = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setLayoutParams(lp);
            for (int j = 0; j < 4; j++) {
                // Ends the last, partial row; with 10 tabs the third row gets only indices 8 and
                // 9.
                if (i + j >= categoryAdapter.getCount()) {
                    break;
                }

                View view = categoryAdapter.getView(i + j, null, container);
                // The listener receives the absolute tab index i+j, not the position within the
                // row.
                view.setOnClickListener(new CategoryTabClickListener(this,i+j));
                // Stores the tab on the view so a click handler can read it back by this tag.
                view.setTag(R.id.view_holder_data,  categoryAdapter.getItem(i+j));
                container.addView(view);

            }
            categoryContainer.addView(container);
            row++;
        }

        // 补齐一行剩余位置
        if (container == null) {
            return;
        }

        // With 10 tabs, 10 % 4 is 2, so 4 - 2 = 2 invisible placeholders are added to the last
        // row.
        if (categoryAdapter.getCount() % 4 != 0) {
            LayoutInflater inflater = null;
            inflater = LayoutInflater.from(getActivity());

            for (int k = 0; k < 4 - categoryAdapter.getCount() % 4; k++) {
                View view = null;
                view = inflater.inflate(R.layout.item_category_all, container, false);
                // INVISIBLE rather than GONE so the placeholder still takes up its share of the
                // row.
                view.setVisibility(View.INVISIBLE);
                container.addView(view);

            }
        }
    }

    /**
     * Wraps a single home-page tab bean and exposes it through getTab.
     */
    public static class TabItem {
        HomePageTabModel.HomePageTabDataBean tab;
        public TabItem(HomePageTabModel.HomePageTabDataBean tab){
            this.tab = tab;

        }

        public HomePageTabModel.HomePageTabDataBean getTab(){
            return tab;
        }
    }

}
