/*
 * Lists the albums of one album list, named by the "album_list_id" argument, in a pull-to-refresh
 * list that asks for ten albums per request. refresh resets to page 1 and sends its request with
 * VipLectureRefreshCallback, while loadMoreData sends the current page with
 * VipLectureNextPageCallback. Results come back through handleAlbumList, which fills the shared
 * items list and updates the adapter footer. Tapping an album opens AlbumDetailFragment in a
 * container activity, with the album packed into the intent extras.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VIPXimaLectureListFragment extends BaseListFragment<AlbumModel> {

    /**
     * Package-private; refresh resets it to 1 and handleAlbumList compares it with totalPages to
     * pick the footer state.
     */
    int currentPage;
    private int totalPages;
    /**
     * Lets the hint text be set from the first non-empty result only.
     */
    private boolean isFirstLoad = true;
    private String albumListId;
    private TextView hintView;

    @Override
    protected ListAdapter getAdapter() {
        adapter = new AlbumModelAdapter(getActivity().getApplicationContext(), items);
        return adapter;
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void initView() {
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setVisibility(View.GONE);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Both request builders parse this with Long.parseLong, so it has to be a decimal
            // number; a missing argument leaves it null and the parse throws
            // NumberFormatException.
            albumListId = bundle.getString("album_list_id");
        }
    }

    @Override
    protected void loadMoreData() {
        // Requests while currentPage has not passed totalPages; e.g. currentPage 3 with totalPages
        // 3 still asks for page 3, while currentPage 4 ends in footer state 3.
        if (currentPage <= totalPages) {

            AlbumListModel model = new AlbumListModel();
            model.setAlbum_list_id(Long.parseLong(albumListId));
            model.setPage(currentPage);
            model.setLimit(10);

            XimalayaApiClient.getAlbumFloorList( model, new VipLectureNextPageCallback(this));
        } else {
            notifyAdapter(3);
        }
    }

    /**
     * Built once when the class loads and reused by every onItemClick call to describe that call
     * to PluginAgent.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint;

    static {
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        Factory factory = new Factory("VIPXimaLectureListFragment.java", VIPXimaLectureListFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPXimaLectureListFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 157);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        // The click is handed to PluginAgent before the empty check, so it is recorded even when
        // nothing opens.
        PluginAgent.aspectOf().onItemLick(joinPoint);
        if (adapter.getCount() == 0) {
            return;
        }
        // Items are AlbumModel, which the assignment shows is an Album, the type albumToBundle
        // takes.
        Album album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        startActivity(intent);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    protected void refresh() {
        // The loading view appears only while nothing is listed; later refreshes keep the current
        // items visible during the request.
        if (items.isEmpty()) {
            showLoading();
        }
        currentPage = 1;

        AlbumListModel model = new AlbumListModel();
        model.setAlbum_list_id(Long.parseLong(albumListId));
        model.setLimit(10);
        model.setPage(currentPage);

        XimalayaApiClient.getAlbumFloorList(model, new VipLectureRefreshCallback(this));
    }

    final void handleAlbumList(Object model, boolean isRefresh) {
        hideHintView();

        // The cast assumes the callbacks pass an AlbumListModel; totalPages follows whatever
        // response arrived last.
        AlbumListModel resultModel = (AlbumListModel) model;
        totalPages = resultModel.getTotal_page();
        List<AlbumModel> albumModels = resultModel.getAlbums();
        if (albumModels != null) {
            // An empty page shows the no-content view only when nothing is listed yet; a null list
            // changes nothing beyond totalPages.
            if (albumModels.isEmpty()) {
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                if (isFirstLoad) {
                    AlbumModel firstAlbumModel = albumModels.get(0);
                    if (getActivity() != null) {
                        // Set through runOnUiThread so it can run from a request callback;
                        // isFirstLoad is cleared even when the activity is gone, so the hint is
                        // not retried.
                        getActivity().runOnUiThread(() -> hintView.setText("\u201c我想听 ‘" + firstAlbumModel.getAlbumTitle() + "’"));
                    }
                    isFirstLoad = false;
                }
                if (isRefresh) {
                    items.clear();
                }
                items.addAll(albumModels);

                // A refresh always gives state 0; otherwise, e.g. currentPage 2 with totalPages 2
                // gives 3, and currentPage 1 of 2 gives 0.
                notifyAdapter(isRefresh || (currentPage != totalPages) ? 0 : 3);
            }
        }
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
