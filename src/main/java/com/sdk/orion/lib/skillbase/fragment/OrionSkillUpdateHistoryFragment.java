/*
 * Lists the version history of one skill as a vertical list. initView wires the back arrow and
 * sets the title, then initData builds the list and reads the skill id from the host activity's
 * intent. After that it sends the history request. A successful result fills the adapter, and a
 * failure shows the retry view.
 */
package com.sdk.orion.lib.skillbase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.SkillHistoryBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.adapter.OrionSkillUpdateHistoryAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionSkillUpdateHistoryFragment extends BaseFragment {
    private static final String TAG = OrionSkillUpdateHistoryFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private OrionSkillUpdateHistoryAdapter mHistoryAdapter;
    private String mSkillId;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_fragment_skill_update_history;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(40732);
        // The back arrow is looked up in the host activity's layout, not in this fragment's view.
        // The activity finishes only when handleClickBack returns false.
        getActivity().findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(40716);
                if (!handleClickBack()) {
                    mActivity.finish();
                }
                AppMethodBeat.o(40716);
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        setTitleText(getResources().getString(R.string.orion_sdk_skill_version_history_title));

        // Must run after mRecyclerView is found, because initData attaches the layout manager and
        // adapter to it.
        initData();
        AppMethodBeat.o(40732);
    }

    private void initData() {
        AppMethodBeat.i(40735);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mHistoryAdapter = new OrionSkillUpdateHistoryAdapter(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mHistoryAdapter);

        // If the intent has no "frag_bundle" extra, mSkillId stays null and the request is still
        // sent.
        Bundle bundle = getActivity().getIntent().getBundleExtra("frag_bundle");
        if (bundle != null) {
            mSkillId = bundle.getString("skill_id");
        }
        getSkillHistoryVersion();
        AppMethodBeat.o(40735);
    }

    private void getSkillHistoryVersion() {
        AppMethodBeat.i(40736);
        OrionClient.getInstance().getSkillHistoryVersionXY(mSkillId, new JsonXYCallback<List<SkillHistoryBean>>() {
            @Override
            public void onSucceed(List<SkillHistoryBean> result) {
                AppMethodBeat.i(40725);
                // A null result leaves the list as it was, and no retry view is shown.
                if (result != null) {
                    mHistoryAdapter.setData(result);
                }
                AppMethodBeat.o(40725);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                AppMethodBeat.i(40726);
                showRetryView();
                AppMethodBeat.o(40726);
            }
        });
        AppMethodBeat.o(40736);
    }
}
