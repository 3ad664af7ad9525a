/*
 * Pages through an album list identified by the "album_list_id" argument via
 * XimalayaApiClient.getAlbumFloorList, ten albums per request, with pull-to-refresh and load-more.
 * refresh asks for page 1 with a VipDiscountRefreshCallback. loadMoreData asks for pageIndex with
 * a VipDiscountLoadMoreCallback while pageIndex is at most totalPages. showAlbums merges each
 * AlbumListModel reply into the shared items list and reports to the adapter when the end is
 * reached. Tapping an album opens its detail screen.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class VIPDiscountBenefitListFragment extends BaseListFragment<AlbumModel> {
    /**
     * Both requests pass this to Long.parseLong, so it must be a decimal number. A null or
     * non-numeric value throws NumberFormatException.
     */
    private String albumListId;
    /**
     * Next page to request. refresh resets it to 1, and it is package-visible.
     */
    int pageIndex;
    /**
     * Updated by every reply and checked by loadMoreData to stop once pageIndex passes it.
     */
    private int totalPages;
    /**
     * Makes the hint text come from the first non-empty reply only.
     */
    private boolean firstLoad = true;
    private TextView hintView7;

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
        hintView7 = (TextView) findViewById(R.id.tv_hint);
        hintView7.setVisibility(View.GONE);
        Bundle data = getArguments();
        if (data != null) {
            albumListId = data.getString("album_list_id");
        }
    }

    @Override
    protected void loadMoreData() {
        // Example: totalPages 4 and pageIndex 5 send nothing and call notifyAdapter(3). pageIndex
        // 4 still fetches.
        if (pageIndex <= totalPages) {
            AlbumListModel m = new AlbumListModel();
            m.setAlbum_list_id(Long.parseLong(albumListId));
            m.setPage(pageIndex);
            m.setLimit(10);
            XimalayaApiClient.getAlbumFloorList(m, new VipDiscountLoadMoreCallback(this));
        } else {
            notifyAdapter(3);
        }
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    protected void refresh() {
        // The loading view is shown only for an empty list, and loaded rows stay visible during a
        // refresh.
        if (items.isEmpty()) {
            showLoading();
        }
        // Starting again at page 1 on every refresh, whatever page loading had reached.
        pageIndex = 1;
        AlbumListModel m = new AlbumListModel();
        m.setAlbum_list_id(Long.parseLong(albumListId));
        m.setLimit(10);
        m.setPage(pageIndex);
        XimalayaApiClient.getAlbumFloorList(m, new VipDiscountRefreshCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.getCount() == 0) {
            return;
        }
        // Rows are AlbumModel values, handled as Album for the start intent and bundle.
        Album album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        startActivity(intent);
    }

    final void showAlbums(Object o, boolean frombegin) {
        hideHintView();
        AlbumListModel model = (AlbumListModel) o;
        totalPages = model.getTotal_page();
        List<AlbumModel> albums = model.getAlbums();
        // A null album list only updates totalPages, besides the hideHintView call.
        if (null != albums) {
            if (albums.isEmpty()) {
                // The no-content state appears only when an empty reply meets an empty list.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // The first album's title is shown once as the hint text
                if (firstLoad) {
                    AlbumModel am = albums.get(0);
                    // The hint update runs on the UI thread and only while attached. firstLoad is
                    // cleared regardless.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(()->{
                            hintView7.setText("“我想听 ‘" + am.getAlbumTitle() + "’");
                        });
                    }
                    firstLoad = false;
                }
                if (frombegin) {
                    // Old rows are dropped on a refresh so page 1 is not appended twice.
                    items.clear();
                }
                items.addAll(albums);
                // Refreshes pass 0. Loading more passes 3 when pageIndex equals totalPages, for
                // instance 4 of 4.
                notifyAdapter(!frombegin && pageIndex == totalPages ? 3 : 0);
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
