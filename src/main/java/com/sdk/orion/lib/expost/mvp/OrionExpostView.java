/*
 * Binds the express list screen's widgets from the hosting activity and carries out the
 * presenter's display calls. init must run first. It stores the activity, looks up the recycler
 * view and the empty layout, attaches the adapter, and wires the back arrow and the download area.
 * After that, showListView and showEmptyView swap visibility between the two widgets, and
 * onLoadData passes items to the adapter.
 */
package com.sdk.orion.lib.expost.mvp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.OrionExpostListActivity;
import com.sdk.orion.lib.expost.R;
import com.sdk.orion.lib.expost.adapter.OrionExpostAdapter;
import com.sdk.orion.ui.baselibrary.widget.RecyclerTouchListener;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.invoke.MethodHandles;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrionExpostView extends OrionExpostContract.AbstractExpostView {
    /**
     * Set by init and used by every widget lookup and by both click actions.
     */
    private OrionExpostListActivity mActivity;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    /**
     * Shown in place of the recycler view when there is nothing to list.
     */
    private LinearLayout mEmptyLayout;
    private RecyclerTouchListener mRecyclerTouchListener;
    private OrionExpostAdapter mAdapter;

    @Override
    public void init(OrionExpostListActivity activity) {
        AppMethodBeat.i(68684);
        mActivity = activity;
        initView();
        // initView runs first because it sets the recycler view that is passed here.
        initLoadingHelper(mRecyclerView);
        AppMethodBeat.o(68684);
    }

    private void initView() {
        AppMethodBeat.i(68698);
        mEmptyLayout = mActivity.findViewById(R.id.expost_list_empty);
        mRecyclerView = mActivity.findViewById(R.id.recycler_view);
        // The adapter is given this view's presenter as it is held when init runs.
        mAdapter = new OrionExpostAdapter(getPresenter());
        mRecyclerView.setAdapter(mAdapter);
        // A LinearLayoutManager built with only a context lays items out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        View header = mActivity.findViewById(R.id.iv_left);
        // Tapping the back arrow closes the hosting activity.
        header.setOnClickListener(new View.OnClickListener() {
            private static JoinPoint.StaticPart onClickStaticPart = null;

            static {
                AppMethodBeat.i(68655);
                initStaticParts();
                AppMethodBeat.o(68655);
            }

            // Builds the click join point for this listener class
            private static void initStaticParts() {
                AppMethodBeat.i(68658);
                Factory factory = new Factory("OrionExpostView.java", MethodHandles.lookup().lookupClass());
                // The static block builds this descriptor once per listener class, before any
                // click can use it.
                onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.expost.mvp.OrionExpostView$1", "android.view.View", "view", "", "void"), 79);
                AppMethodBeat.o(68658);
            }

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(68654);
                // Each click first reports a join point to the tracing aspect, then runs its own
                // action.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                PluginAgent.aspectOf().onClick(joinPoint);
                mActivity.finish();
                AppMethodBeat.o(68654);
            }
        });
        mTitle = mActivity.findViewById(R.id.tv_title);
        mTitle.setText(R.string.orion_sdk_myexpost);
        View caiNiaoDownloadLayout = mActivity.findViewById(R.id.cainiao_download);
        // Tapping the download area fires an ACTION_VIEW intent for a fixed web address, so the
        // system picks the app that opens it.
        caiNiaoDownloadLayout.setOnClickListener(new View.OnClickListener() {
            private static JoinPoint.StaticPart onClickStaticPart = null;

            static {
                AppMethodBeat.i(68669);
                initStaticParts();
                AppMethodBeat.o(68669);
            }

            // Builds the click join point for this listener class
            private static void initStaticParts() {
                AppMethodBeat.i(68672);
                Factory factory = new Factory("OrionExpostView.java", MethodHandles.lookup().lookupClass());
                onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.expost.mvp.OrionExpostView$2", "android.view.View", "view", "", "void"), 88);
                AppMethodBeat.o(68672);
            }

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(68667);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                PluginAgent.aspectOf().onClick(joinPoint);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String data = "https://m.guoguo-app.com/?source=10016025&from=alipay";
                intent.setData(Uri.parse(data));
                mActivity.startActivity(intent);
                AppMethodBeat.o(68667);
            }
        });
        AppMethodBeat.o(68698);
    }

    @Override
    public void onLoadData(List<OrionExpostItem> list) {
        AppMethodBeat.i(68686);
        // A null list leaves the adapter's current data as it is.
        if (list == null) {
            AppMethodBeat.o(68686);
            return;
        }
        mAdapter.setData(list);
        AppMethodBeat.o(68686);
    }

    @Override
    public void showEmptyView() {
        AppMethodBeat.i(68688);
        // Only the visibility of the two widgets changes. The adapter keeps its data, so a later
        // showListView shows the same items again.
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(68688);
    }

    @Override
    public void showListView() {
        AppMethodBeat.i(68692);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        AppMethodBeat.o(68692);
    }
}
