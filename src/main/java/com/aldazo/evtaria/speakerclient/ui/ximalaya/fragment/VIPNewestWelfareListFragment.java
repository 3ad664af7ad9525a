/*
 * Lists the newest VIP welfare albums in pages of 10, fetched through
 * DataFetcher.fetchNewestWelfare. initData and pull-to-refresh run refresh, which resets page to 1
 * and sends a NewestQueryModel. loadMoreData sends the stored page while it is within totalPages.
 * handleAlbumResult takes each NewesWelfareModel response, records the page count, replaces or
 * appends rows in items and picks the status passed to notifyAdapter. Tapping a row opens
 * AlbumDetailFragment with the album's bundle as extras.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestQueryModel;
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
 * 最新福利
 *
 */
public class VIPNewestWelfareListFragment extends BaseListFragment<AlbumModel> {

    /**
     * Page count from the most recent response; while it is still 0, loadMoreData with page 1
     * skips the request and calls notifyAdapter(3).
     */
    private int totalPages;
    /**
     * Page number sent with each request; refresh sets it back to 1.
     */
    int page; // 当前页
    private TextView hintView;
    /**
     * Read from the "album_list_id" argument in initView; it is null when there are no arguments
     * or the key is absent.
     */
    private String albumListId;

    /**
     * True until the first non-empty response has set the hint text.
     */
    private boolean firstLoad = true;

    @Override
    protected ListAdapter getAdapter() {
        // Each method body is wrapped in AppMethodBeat.i and AppMethodBeat.o with one shared id,
        // and .o runs before any return.
        AppMethodBeat.i(118709);
        // The adapter shares the items list, so handleAlbumResult updates the rows by editing
        // items and calling notifyAdapter.
        adapter = new AlbumModelAdapter(getHostActivity().getApplicationContext(), items);
        AppMethodBeat.o(118709);
        return adapter;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(118699);
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        // Hidden at start; handleAlbumResult later sets its text.
        hintView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if(bundle != null) {
            albumListId = bundle.getString("album_list_id");
        }
        AppMethodBeat.o(118699);
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(118701);
        refresh();
        AppMethodBeat.o(118701);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(118708);
        refresh();
        AppMethodBeat.o(118708);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(118702);
        // Loading view only while the list is empty, so a refresh over existing rows keeps them
        // visible.
        if (items.isEmpty()) {
            showLoading();
        }
        page = 1;
        NewestQueryModel queryModel = new NewestQueryModel();
        queryModel.setPage(page);
        // This list asks for 10 albums per page in both refresh and loadMoreData.
        queryModel.setSize(10);

        DataFetcher.fetchNewestWelfare(queryModel, new VipNewestWelfareRefreshCallback(this));
        AppMethodBeat.o(118702);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(118710);
        // Example: with total_page 4, page values 1 to 4 send a request and page 5 calls
        // notifyAdapter(3) without one.
        if (page <= totalPages) {
            NewestQueryModel queryModel = new NewestQueryModel();
            queryModel.setPage(page);
            queryModel.setSize(10);

            DataFetcher.fetchNewestWelfare(queryModel, new VipNewestWelfareLoadMoreCallback(VIPNewestWelfareListFragment.this));
        } else {
            notifyAdapter(3);
        }
        AppMethodBeat.o(118710);
    }

    final void handleAlbumResult(Object result, boolean refresh) {
        AppMethodBeat.i(118707);
        hideHintView();
        // The cast throws ClassCastException unless result is a NewesWelfareModel; a null result
        // throws NullPointerException on the next line.
        NewesWelfareModel request = (NewesWelfareModel) result;

        totalPages = request.getTotal_page();
        List<AlbumModel> albums = request.getAlbums();
        // For a null album list only totalPages changes.
        if (albums != null) {
            if (albums.isEmpty()) {
                // The empty view is shown only when the list has no rows, so an empty extra page
                // keeps what is already shown.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // 界面的提示文字
                if (firstLoad) {
                    final AlbumModel model = albums.get(0);
                    if(getHostActivity()!=null){
                        // The text update is posted to the UI thread and uses the captured first
                        // album of this response. If the host activity is gone, the hint is
                        // skipped but firstLoad is still cleared.
                        getHostActivity().runOnUiThread(() -> {
                            AppMethodBeat.i(118712);
                            hintView.setText("“我想听 ‘"+(model.getAlbumTitle())+"’");
                            AppMethodBeat.o(118712);
                        });
                    }
                    firstLoad = false;
                }
                if (refresh) {
                    // On refresh the old rows are removed first, so only the new page remains; a
                    // load-more appends.
                    items.clear();
                }

                // notifyAdapter then gets 3 only when this is a load-more and page equals
                // totalPages, and 0 otherwise. Example: refresh with page 1 and total 1 gives 0;
                // load-more with page 4 and total 4 gives 3.
                items.addAll(albums);
                // 判断总页数是否为当前页数
                notifyAdapter((!refresh && page == totalPages) ? 3
                        : 0);
            }

        }
        AppMethodBeat.o(118707);
    }

    /**
     * Describes onItemClick; it is set once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        AppMethodBeat.i(118714);
        ajc$preClinit();
        AppMethodBeat.o(118714);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(118715);
        // The strings name the class, the public void onItemClick(AdapterView, View, int, long)
        // method and its parameter names.
        Factory factory = new Factory(
                "VIPNewestWelfareListFragment.java",
                VIPNewestWelfareListFragment.class);
        onItemClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPNewestWelfareListFragment",
                        "android.widget.AdapterView:android.view.View:int:long",
                        "parent:view:position:id", "", "void"), 150);
        AppMethodBeat.o(118715);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View conver, final int position, final long itemId) {
        AppMethodBeat.i(118711);
        // Every click is first reported to PluginAgent, with position and id boxed into the
        // argument array.
        JoinPoint joinPointObject = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent,conver,Conversions.intObject(position),Conversions.longObject(itemId)});
        PluginAgent.aspectOf().onItemLick(joinPointObject);
        // Nothing to open when the adapter is empty.
        if (adapter.getCount() == 0) {
            AppMethodBeat.o(118711);
            return;
        }
        // The row position indexes the adapter directly. The album title names the new screen, and
        // albumToBundle provides the extras.
        Album itemModel = (AlbumModel) adapter.getItem(position);
        Intent mainIntent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(),
                AlbumDetailFragment.class, itemModel.getAlbumTitle());
        mainIntent.putExtras(XimalayaUtil.albumToBundle(itemModel));
        startActivity(mainIntent);
        AppMethodBeat.o(118711);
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
