/*
 * Shows a paged list of albums for one discount activity whose id comes from the fragment
 * arguments. refresh requests page 1 through DataFetcher.fetchAlbumListModel, and loadMoreData
 * requests the current page, ten albums per request. Both callbacks pass each response to
 * onAlbumsLoaded, which updates totalPages and replaces or extends the items. Unlike the recommend
 * list, the hint view stays hidden and no title is taken from the results. Tapping an album opens
 * AlbumDetailFragment with the album packed into the intent extras.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class DiscountListFragment extends BaseListFragment<AlbumModel> {
    private TextView hintView3;

    /**
     * Bundle.getLong returns 0 when the key is absent, so this stays 0 without the argument.
     */
    private long activityId;

    /**
     * 最大页码
     */
    private int totalPages;
    /**
     * Page number sent with the next request; refresh sets it back to 1.
     */
    int page;


    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }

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
        hintView3 = (TextView) findViewById(R.id.tv_hint);
        hintView3.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            activityId = arguments.getLong("EXTRA_ACTIVITY_ID");
        }
    }

    @Override
    protected void loadMoreData() {
        // Until the first response arrives totalPages is 0, so this branch is skipped and the end
        // tag is sent instead.
        if (page <= totalPages) {
            AlbumListModel albumListModel = new AlbumListModel();
            albumListModel.setDiscounts_activity_id(activityId);
            albumListModel.setPage(page);
            albumListModel.setLimit(10);
            DataFetcher.fetchAlbumListModel(albumListModel, new DiscountRefreshCallback(this));
        } else {
            // Tag 3 is also what onAlbumsLoaded passes when a load-more reaches the last page.
            notifyAdapter(3);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while the list is empty.
        if (adapter.getCount() == 0) {
            return;
        }
        AlbumModel albumModel = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, albumModel.getAlbumTitle());
        intent.putExtras(XimalayaUtil.albumToBundle(albumModel));
        startActivity(intent);
    }

    @Override
    protected void onRefresh(PtrFrameLayout pullToRefreshBase) {
        refresh();
    }

    @Override
    protected void refresh() {
        // The loading view appears only on the first load; later refreshes keep the existing
        // albums visible.
        if (items.isEmpty()) {
            showLoading();
        }
        page = 1;
        AlbumListModel albumListModel = new AlbumListModel();
        albumListModel.setDiscounts_activity_id(activityId);
        albumListModel.setLimit(10);
        albumListModel.setPage(page);

        DataFetcher.fetchAlbumListModel(albumListModel, new DiscountListCallback(this));
    }

    /**
     * @param isRefresh true表示是刷新
     */
    final void onAlbumsLoaded(final Object resp, final boolean isRefresh) {

        // resp must be an AlbumListModel or the cast throws; when the album list is null nothing
        // else changes.
        hideHintView();
        final AlbumListModel listModel =  (AlbumListModel) resp;
        totalPages = listModel.getTotal_page();
        final List<AlbumModel> albums = listModel.getAlbums();

        if (albums != null) {
            // 没有专辑时
            if (albums.isEmpty()) {
                // The no-content view appears only if nothing is listed yet; an empty later page
                // leaves the items as they are.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // A refresh replaces the items, while a load-more appends after them.
                if (isRefresh) {
                    items.clear();
                }
                items.addAll(albums);
                int tag = 0;
                // For example, appending page 4 when totalPages is 4 passes tag 3; a refresh
                // always passes 0.
                if (!isRefresh && page == totalPages) {
                    tag = 3;
                }
                notifyAdapter(tag);
            }
        }
    }
}
