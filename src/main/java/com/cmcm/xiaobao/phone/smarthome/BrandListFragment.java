/*
 * Lists the supported skills as brands and opens a brand's detail screen through openBrandDetail.
 * loadData requests the skill list only when none has been loaded yet, handing this fragment and
 * an empty list to SkillListCallback. initAdapter builds a SmartHomeAdapter over skillList and
 * routes item taps to BrandItemClickListener. The fragment is registered on the EventBus from
 * onCreate to onDestroy, so a FinishBrandList event, such as the one
 * BLDeviceListFragment.startFragment posts, closes this screen.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.activity.BrandDetailActivity;
import com.cmcm.xiaobao.phone.smarthome.adapter.SmartHomeAdapter;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandListFragment extends BaseFragment {
    SmartHomeAdapter adapter;
    RecyclerView recyclerView;
    private TextView rightTextView;
    /**
     * Null until the first load. loadData replaces it with a new empty list just before
     * requesting.
     */
    List<SkillListBean> skillList;

    void openBrandDetail(SkillListBean.DataBean info) {
        AppMethodBeat.i(4880);
        NewSmartHomeReporter.reportIconClickData(String.valueOf(info.getSkill_type()));
        BrandDetailActivity.start(this.activity, info);
        AppMethodBeat.o(4880);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_smarthome_brand_list;
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(4870);
        List<SkillListBean> list = this.skillList;
        // A null or empty list triggers a new request every time loadData runs; once the list
        // holds items, later calls do nothing.
        if (list == null || list.size() == 0) {
            this.skillList = new ArrayList();
            loadSkillList();
        }
        AppMethodBeat.o(4870);
    }

    @Override
    protected void initArguments(Bundle args) {
        AppMethodBeat.i(4862);
        super.initArguments(args);
        AppMethodBeat.o(4862);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(4877);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.recycler_brand);
        // The right-hand text view belongs to the host activity's title bar, not to this
        // fragment's layout, so the activity must contain tv_right before initView runs.
        this.rightTextView = (TextView) getActivity().findViewById(ViewIds.tv_right);
        this.rightTextView.setVisibility(View.VISIBLE);
        this.rightTextView.setTextSize(13.0f);
        this.rightTextView.setText(getActivity().getResources().getString(SmartHomeStrings.smarthome_support_smart_device));
        this.rightTextView.setOnClickListener(new OpenDeviceListClickListener(this));
        initLoadingHelper(this.recyclerView);
        AppMethodBeat.o(4877);
    }

    @Override
    protected boolean isWhiteTopBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(4875);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        AppMethodBeat.o(4875);
    }

    /**
     * The adapter is built over whatever list skillList holds at this moment, so skillList must be
     * assigned before this call.
     */
    final void initAdapter() {
        AppMethodBeat.i(4879);
        this.adapter = new SmartHomeAdapter(this.skillList);
        this.adapter.setOnItemClickListener(new BrandItemClickListener(this));
        AppMethodBeat.o(4879);
    }

    public void loadSkillList() {
        AppMethodBeat.i(4882);
        ArrayList types = new ArrayList();
        OrionClient.getInstance().getSkillList(new SkillListCallback(this, types));
        AppMethodBeat.o(4882);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(4883);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(4883);
    }

    @Subscribe
    public void onEventMainThread(EventTag.FinishBrandList finishBrandList) {
        AppMethodBeat.i(4885);
        if (getActivity() != null) {
            getActivity().finish();
            EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        }
        AppMethodBeat.o(4885);
    }
}
