/*
 * Shows one ranking list as a paged list of albums inside a tab of the VIP 大家都在听 screen, using the
 * ranking id that VIPEveryoneListenRootFragment sets on the tab through setFragmentId. initData
 * and pull-to-refresh both go through refresh, which resets page to 1 and asks
 * DataFetcher.fetchRankList for 12 albums. loadMoreData requests the stored page while it is
 * within totalPages. handleAlbumResult takes each response, records the page count, replaces or
 * appends rows in the shared items list and picks the status passed to notifyAdapter. Tapping a
 * row opens AlbumDetailFragment in a ContainsXyFragmentActivity, with the album packed into the
 * intent extras.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.AlbumModelAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.RankListQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 大家都在听
 *
 */
public class VIPEveryoneListenFragment extends PagerFragment<AlbumModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Page count from the latest response; it starts at 0, so before any response arrives
     * loadMoreData (with page at 1) sends nothing and calls notifyAdapter(3).
     */
    private int totalPages;
    /**
     * Page number sent with the next request; refresh sets it to 1, and loadMoreData and
     * handleAlbumResult read it.
     */
    int page; // 当前页
    private TextView hintView;

    /**
     * Cleared after the first non-empty result, so the hint text comes only from that result's
     * first album and later refreshes leave it alone.
     */
    private boolean firstLoad = true;

    @Override
    protected ListAdapter getAdapter() {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method body with the same id; every
        // exit, including early returns, calls .o first.
        AppMethodBeat.i(118616);
        // The adapter wraps the shared items list, so handleAlbumResult changes the rows by
        // editing items and then calling notifyAdapter.
        adapter = new AlbumModelAdapter(getHostActivity().getApplicationContext(), items);
        AppMethodBeat.o(118616);
        return adapter;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(118608);
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        // Starts hidden; handleAlbumResult later fills in its text.
        hintView.setVisibility(View.GONE);
        AppMethodBeat.o(118608);
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(118609);
        refresh();
        AppMethodBeat.o(118609);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(118615);
        refresh();
        AppMethodBeat.o(118615);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(118611);
        // The loading view appears only when no rows exist yet, so a pull-to-refresh over existing
        // rows keeps them visible.
        if (items.isEmpty()) {
            showLoading();
        }
        // A full reload always restarts from the first page.
        page = 1;
        RankListQueryModel queryModel = new RankListQueryModel();
        queryModel.setRanking_list_id(getFragmentId());
        queryModel.setPage(page);
        queryModel.setSize(12);

        DataFetcher.fetchRankList(queryModel, new VipEveryoneRefreshCallback(this));
        AppMethodBeat.o(118611);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(118618);
        // Example: after a response with total_page 3, page values 1 to 3 send a request, while
        // page 4 calls notifyAdapter(3) without any request.
        if (page <= totalPages) {
            RankListQueryModel queryModel = new RankListQueryModel();
            queryModel.setRanking_list_id(getFragmentId());
            queryModel.setPage(page);
            queryModel.setSize(12);

            DataFetcher.fetchRankList(queryModel, new VipEveryoneListenCallback(VIPEveryoneListenFragment.this));
        } else {
            notifyAdapter(3);
        }
        AppMethodBeat.o(118618);
    }

    final void handleAlbumResult(Object result, boolean refresh) {
        AppMethodBeat.i(118614);
        hideHintView();
        // The cast throws ClassCastException unless result is a NewesWelfareModel, and a null
        // result throws NullPointerException at getTotal_page.
        NewesWelfareModel request = (NewesWelfareModel) result;

        totalPages = request.getTotal_page();
        List<AlbumModel> albums = request.getAlbums();
        // A null album list leaves items and the adapter untouched, although totalPages has
        // already been updated.
        if (albums != null) {
            if (albums.isEmpty()) {
                // The empty view appears only when no rows exist; an empty later page leaves the
                // earlier rows in place.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // 界面的提示文字
                if (firstLoad) {
                    final AlbumModel model = albums.get(0);
                    if (getHostActivity() != null) {
                        // The text change is posted to the UI thread. The lambda captures model,
                        // so it shows the first album of this result. With no host activity the
                        // hint is skipped, but firstLoad is still cleared.
                        getHostActivity().runOnUiThread(() -> {
                            AppMethodBeat.i(118621);
                            hintView.setText("“我想听 ‘" + (model.getAlbumTitle()) + "’");
                            AppMethodBeat.o(118621);
                        });
                    }
                    firstLoad = false;
                }
                if (refresh) {
                    // On refresh the old rows are dropped before the new ones are added, so the
                    // list holds only this response; otherwise the albums are appended.
                    items.clear();
                }

                // notifyAdapter then gets 3 only for a load-more whose page equals totalPages, and
                // 0 otherwise. Example: refresh with page 1 and total 1 gives 0; load-more with
                // page 2 and total 2 gives 3.
                items.addAll(albums);
                // 判断总页数是否为当前页数
                notifyAdapter((!refresh && page == totalPages) ? 3
                        : 0);
            }

        }
        AppMethodBeat.o(118614);
    }

    /**
     * Describes onItemClick once, at class load; each click builds a join point from it.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        AppMethodBeat.i(118624);
        ajc$preClinit();
        AppMethodBeat.o(118624);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(118625);
        // The signature strings name the public void onItemClick(AdapterView, View, int, long) of
        // this class, together with its parameter names.
        Factory factory = new Factory(
                "VIPEveryoneListenFragment.java",
                VIPEveryoneListenFragment.class);
        onItemClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPEveryoneListenFragment",
                        "android.widget.AdapterView:android.view.View:int:long",
                        "parent:view:position:id", "", "void"), 147);
        AppMethodBeat.o(118625);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View conver, final int position, final long itemId) {
        AppMethodBeat.i(118620);
        // Each click is reported to PluginAgent before anything else, with position and id boxed
        // into the argument array.
        JoinPoint joinPoint=Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent,conver,Conversions.intObject(position),Conversions.longObject(itemId)});
        PluginAgent.aspectOf().onItemLick(joinPoint);

        // No navigation when the list is empty.
        if (adapter.getCount() == 0) {
            AppMethodBeat.o(118620);
            return;
        }
        // The row position indexes the adapter directly. The album title becomes the title of the
        // new screen, and albumToBundle supplies the extras.
        Album itemModel = (AlbumModel) adapter.getItem(position);
        Intent mainIntent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(), AlbumDetailFragment.class,
                itemModel.getAlbumTitle());
        mainIntent.putExtras(XimalayaUtil.albumToBundle(itemModel));
        startActivity(mainIntent);
        AppMethodBeat.o(118620);
    }



}
