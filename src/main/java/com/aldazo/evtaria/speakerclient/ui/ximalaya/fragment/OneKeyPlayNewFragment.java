/*
 * Radio channel screen with a title bar, a category list and a content list. initUi builds both
 * lists with adapters that start without data and attaches click and scroll listeners. loadData
 * then shows the loading state and asks XimalayaApiClient for the one-key channels, with
 * OneKeyChannelCallback receiving the reply. onMyResume reruns loadData whenever the content
 * adapter is still empty, so returning to the screen retries after a load that filled nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.OneKeyChannelAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.OneKeyChannelContentAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OneKeyPlayNewFragment extends XYBaseActivityLikeFragment {
    /**
     * Null until initUi runs; onMyResume checks it before use.
     */
    @Nullable
    OneKeyChannelContentAdapter contentAdapter;
    OneKeyChannelAdapter categoryAdapter;
    @Nullable
    ListView contentListView;
    int categoryPosition;
    private int selectedPosition = -1;

    private void initTitleBar() {
        AppMethodBeat.i(117634);
        // Top padding equal to the status bar height keeps the title row below the system status
        // bar.
        this.findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        TextView textView = (TextView) this.findView(R.id.tv_title);
        textView.setText("电台");
        this.findViewById(R.id.iv_left).setOnClickListener(new OneKeyPlayClickListener(this));
        AppMethodBeat.o(117634);
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(117631);
        // getView can be null at this point.
        if (this.getView() != null) {
            this.getView().setBackgroundColor(Color.WHITE);
        }

        // Arguments are read before any view setup, and a missing bundle is tolerated.
        parseArguments();
        this.initTitleBar();
        ListView categoryList = (ListView) this.findViewById(R.id.main_lv_category);
        this.contentListView = (ListView) this.findViewById(R.id.main_lv_content);
        // The content adapter receives the fragment itself, while the category adapter gets the
        // host activity; both start with null data.
        this.contentAdapter = new OneKeyChannelContentAdapter(this, null);
        this.contentListView.setAdapter(this.contentAdapter);
        this.categoryAdapter = new OneKeyChannelAdapter(this.getHostActivity(), null);
        categoryList.setAdapter(this.categoryAdapter);
        categoryList.setOnItemClickListener(new OneKeyItemClickListener(this));
        this.contentListView.setOnScrollListener(new OneKeyScrollListener(this));
        this.contentListView.setOnItemClickListener(new OneKeyItemSelectListener(this));
        AppMethodBeat.o(117631);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(117639);
        if (this.canUpdateUi()) {
            // The loading state is shown only when the UI can be updated, but the channel request
            // is sent either way.
            this.onLoadCompleted(BaseFragment.LoadCompleteType.LOADING);
        }
        XimalayaApiClient.getOneKeyChannels("", new OneKeyChannelCallback(this));
        AppMethodBeat.o(117639);
    }

    @Override
    public void onMyResume() {
        AppMethodBeat.i(117637);
        super.onMyResume();
        // The null checks skip reloading if initUi has not yet set up the content list.
        if (this.contentAdapter != null && this.contentListView != null && this.contentAdapter.isEmpty()) {
            this.loadData();
        }
        AppMethodBeat.o(117637);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.main_fra_one_key_play_new;
    }

    private void parseArguments() {
        AppMethodBeat.i(117633);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.getLong("categoryId");
        }
        AppMethodBeat.o(117633);
    }
}
