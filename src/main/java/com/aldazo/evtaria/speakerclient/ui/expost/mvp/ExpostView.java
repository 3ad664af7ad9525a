/*
 * Binds the list screen's widgets inside the host activity and toggles between the RecyclerView
 * and the empty layout. init must run before any other method, since it finds the widgets and
 * creates the adapter that onLoadData fills.
 */
package com.aldazo.evtaria.speakerclient.ui.expost.mvp;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.expost.ExpostItem;
import com.aldazo.evtaria.speakerclient.ui.expost.ExpostListActivity;
import com.aldazo.evtaria.speakerclient.ui.expost.adapter.ExpostAdapter;

import java.util.List;

public class ExpostView extends ExpostContract.AbstractView {


    private ExpostAdapter mAdapter;
    private ExpostListActivity mActivity;
    private LinearLayout mEmptyLayout;
    private RecyclerView mRecyclerView;


    @Override
    public void init(ExpostListActivity expostListActivity) {
        mActivity = expostListActivity;

        initView();
        // Runs after initView because mRecyclerView stays null until initView has looked it up.
        initLoadingHelper(mRecyclerView);
    }

    @Override
    public void onLoadData(List<ExpostItem> data) {
        // A null list is ignored, so the adapter keeps its previous rows.
        if (data != null) {
            mAdapter.setData(data);
        }
    }


    @Override
    public void showEmptyView() {
        // The two show methods keep exactly one of the list and the empty layout visible.
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    private void initView() {
        mEmptyLayout = mActivity.findViewById(R.id.expost_list_empty);
        mRecyclerView = mActivity.findViewById(R.id.recycler_view);
        // The adapter takes whatever presenter the base view holds at this point.
        mAdapter = new ExpostAdapter(getPresenter());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        mActivity.findViewById(R.id.iv_left).setOnClickListener(v -> mActivity.finish());
        ((TextView) mActivity.findViewById(R.id.tv_title)).setText(R.string.myexpost);

        // The download button opens a fixed web address with an ACTION_VIEW intent and leaves the
        // choice of app to the system.
        mActivity.findViewById(R.id.cainiao_download).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://m.guoguo-app.com/?source=10016025&from=alipay");
            intent.setData(content_url);
            mActivity.startActivity(intent);
        });
    }
}
