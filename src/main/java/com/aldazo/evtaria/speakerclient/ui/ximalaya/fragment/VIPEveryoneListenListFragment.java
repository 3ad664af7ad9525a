/*
 * Shows the albums of one ranking list as a paged list, taking the ranking id from the fragment
 * arguments under "rank_list_id". initView stores that id, and refresh, which runs from initData
 * and from pull-to-refresh, resets page to 1 and asks DataFetcher.fetchRankList for 12 albums.
 * loadMoreData asks for the stored page while it is within totalPages. Responses go to
 * handleAlbumResult, which records the page count, replaces or appends rows in items and picks the
 * status passed to notifyAdapter. Tapping a row opens AlbumDetailFragment with the album bundled
 * into the intent.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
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
public class VIPEveryoneListenListFragment extends BaseListFragment<AlbumModel> {

    /**
     * Page count from the latest response; it starts at 0, so before any response loadMoreData
     * with page 1 skips the request and calls notifyAdapter(3).
     */
    private int totalPages;
    /**
     * Page number sent with requests; refresh resets it to 1.
     */
    int page; // 当前页
    private TextView hintView;
    /**
     * Ranking id for every request; it stays null when the fragment has no arguments or the key is
     * missing, and the query then carries null.
     */
    private String rankListId;

    /**
     * True until the first non-empty result sets the hint text.
     */
    private boolean firstLoad = true;

    @Override
    protected ListAdapter getAdapter() {
        // AppMethodBeat.i and AppMethodBeat.o wrap every method body with a matching id, and .o
        // runs before each return, early ones included.
        AppMethodBeat.i(118653);
        // The adapter is built over the shared items list, so edits to items followed by
        // notifyAdapter change what is shown.
        adapter = new AlbumModelAdapter(getHostActivity().getApplicationContext(), items);
        AppMethodBeat.o(118653);
        return adapter;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(118641);
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setVisibility(View.GONE);
        // The id is read here, so refresh and loadMoreData use whatever this step stored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankListId = bundle.getString("rank_list_id");
        }
        AppMethodBeat.o(118641);
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(118644);
        refresh();
        AppMethodBeat.o(118644);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(118652);
        refresh();
        AppMethodBeat.o(118652);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(118646);
        // Loading view only for an empty list, so refreshing keeps the current rows on screen.
        if (items.isEmpty()) {
            showLoading();
        }
        page = 1;
        RankListQueryModel queryModel = new RankListQueryModel();
        queryModel.setRanking_list_id(rankListId);
        queryModel.setPage(page);
        queryModel.setSize(12);

        DataFetcher.fetchRankList(queryModel, new VipEveryoneListenListCallback(this));
        AppMethodBeat.o(118646);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(118654);
        // Example: with total_page 2, page 1 or 2 sends a request and page 3 calls
        // notifyAdapter(3) without one.
        if (page <= totalPages) {
            RankListQueryModel queryModel = new RankListQueryModel();
            queryModel.setRanking_list_id(rankListId);
            queryModel.setPage(page);
            queryModel.setSize(12);

            DataFetcher.fetchRankList(queryModel, new VipEveryoneListenListLoadMoreCallback(VIPEveryoneListenListFragment.this));
        } else {
            notifyAdapter(3);
        }
        AppMethodBeat.o(118654);
    }

    final void handleAlbumResult(Object result, boolean refresh) {
        AppMethodBeat.i(118650);
        hideHintView();
        // result must be a NewesWelfareModel, or the cast throws ClassCastException; a null result
        // fails with NullPointerException at getTotal_page.
        NewesWelfareModel request = (NewesWelfareModel) result;

        totalPages = request.getTotal_page();
        List<AlbumModel> albums = request.getAlbums();
        // A null album list changes nothing beyond totalPages.
        if (albums != null) {
            if (albums.isEmpty()) {
                // The empty view appears only if no rows are shown; an empty extra page keeps the
                // existing rows.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // 界面的提示文字
                if (firstLoad) {
                    final AlbumModel model = albums.get(0);
                    if (getHostActivity() != null) {
                        // Posted to the UI thread. model is captured, so the hint names the first
                        // album of this response. Without a host activity the text is skipped, yet
                        // firstLoad is still cleared.
                        getHostActivity().runOnUiThread(() -> {
                            AppMethodBeat.i(118657);
                            hintView.setText("“我想听 ‘" + (model.getAlbumTitle()) + "’");
                            AppMethodBeat.o(118657);
                        });
                    }
                    firstLoad = false;
                }
                if (refresh) {
                    // A refresh replaces the rows, while a load-more appends to them.
                    items.clear();
                }

                // The status is 3 only for a load-more whose page equals totalPages, and 0 for any
                // refresh. Example: load-more with page 3 and total 3 gives 3; load-more with page
                // 1 and total 3 gives 0.
                items.addAll(albums);
                // 判断总页数是否为当前页数
                notifyAdapter((!refresh && page == totalPages) ? 3
                        : 0);
            }

        }
        AppMethodBeat.o(118650);
    }

    /**
     * Static description of onItemClick, built once at class load and reused for every click.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        AppMethodBeat.i(118659);
        ajc$preClinit();
        AppMethodBeat.o(118659);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(118660);
        // The strings give the class, the public void onItemClick(AdapterView, View, int, long)
        // signature and its parameter names.
        Factory factory = new Factory(
                "VIPEveryoneListenListFragment.java",
                VIPEveryoneListenListFragment.class);
        onItemClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPEveryoneListenListFragment",
                        "android.widget.AdapterView:android.view.View:int:long",
                        "parent:view:position:id", "", "void"), 162);
        AppMethodBeat.o(118660);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View conver, final int position, final long itemId) {
        AppMethodBeat.i(118655);
        // Reports the click and its four arguments, with position and id boxed, to PluginAgent
        // before the list is checked.
        JoinPoint joinPointObject = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent,conver,Conversions.intObject(position),Conversions.longObject(itemId)});
        PluginAgent.aspectOf().onItemLick(joinPointObject);
        // An empty adapter means there is nothing to open.
        if (adapter.getCount() == 0) {
            AppMethodBeat.o(118655);
            return;
        }
        // The album title becomes the title of the new screen, and albumToBundle carries the
        // album's data as extras.
        Album itemModel = (AlbumModel) adapter.getItem(position);
        Intent mainIntent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(), AlbumDetailFragment.class,
                itemModel.getAlbumTitle());
        mainIntent.putExtras(XimalayaUtil.albumToBundle(itemModel));
        startActivity(mainIntent);
        AppMethodBeat.o(118655);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
