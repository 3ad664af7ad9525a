/*
 * Shows a paged list of recommended albums for one album list id taken from the fragment
 * arguments. refresh requests page 1 from XimalayaApiClient.getAlbumFloorList, and loadMoreData
 * requests the current page, ten albums at a time. The callbacks pass each response to
 * onAlbumsLoaded. That method records the total page count, replaces or extends the items, and on
 * the first non-empty result fills the hint text from the first album's title. Tapping an album
 * opens AlbumDetailFragment with the album packed into the intent extras.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 猜你喜欢/定制推荐
 */
public class CustomizeRecommendFragment extends BaseListFragment<AlbumModel> {
    private TextView hintView2;

    /**
     * Stays 0 when the argument is missing, empty or not a valid long.
     */
    private long albumListId;

    /**
     * 最大页码
     */
    private int totalPages;
    /**
     * Page number sent with the next request; refresh sets it back to 1.
     */
    int page;

    /**
     * 标题显示一次
     */
    private boolean titleShown = true;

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
        hintView2 = (TextView) findViewById(R.id.tv_hint);
        hintView2.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String listId = arguments.getString("album_list_id");
            try {
                if (!TextUtils.isEmpty(listId)) {
                    // For example the string "42" gives 42; a value such as "abc" throws and is
                    // caught below.
                    albumListId = Long.parseLong(listId);
                }
            } catch (NumberFormatException ignored) {
                albumListId = 0L;
            }
        }
    }

    @Override
    protected void loadMoreData() {
        // totalPages is 0 until the first response arrives, so before then any page of 1 or more
        // goes to the else branch.
        if (page <= totalPages) {
            AlbumListModel albumListModel = new AlbumListModel();
            albumListModel.setAlbum_list_id(albumListId);
            albumListModel.setPage(page);
            albumListModel.setLimit(10);
            XimalayaApiClient.getAlbumFloorList(albumListModel, new CustomizeRecommendLoadMoreCallback(this));
        } else {
            // Passes tag 3, the same tag onAlbumsLoaded uses once the last page has been appended.
            notifyAdapter(3);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a tap arriving while the list is empty.
        if (adapter.getCount() == 0) {
            return;
        }
        Album albumModel = (AlbumModel) adapter.getItem(position);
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
        // The loading view is shown only when nothing is listed yet, so a pull-to-refresh keeps
        // the current albums on screen.
        if (items.isEmpty()) {
            showLoading();
        }
        page = 1;
        AlbumListModel albumListModel = new AlbumListModel();
        albumListModel.setAlbum_list_id(albumListId);
        albumListModel.setLimit(10);
        albumListModel.setPage(page);

        XimalayaApiClient.getAlbumFloorList(albumListModel, new CustomizeRecommendCallback(this));
    }

    /**
     * @param isRefresh true表示是刷新
     */
    final void onAlbumsLoaded(final Object resp, final boolean isRefresh) {

        // resp must be an AlbumListModel, or the cast throws; a null album list leaves the screen
        // unchanged.
        hideHintView();
        final AlbumListModel listModel = (AlbumListModel) resp;
        totalPages = listModel.getTotal_page();
        final List<AlbumModel> albums = listModel.getAlbums();

        if (albums != null) {
            // 没有专辑时
            if (albums.isEmpty()) {
                // An empty page shows the no-content view only when nothing is listed, so an empty
                // later page keeps the current items.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                if (titleShown) {
                    AlbumModel album = albums.get(0);
                    if (getActivity() != null) {
                        // The hint text is set on the UI thread and skipped if the fragment is no
                        // longer attached to an activity.
                        getActivity().runOnUiThread(() -> {
                            hintView2.setText("“我想听 ‘" + album.getAlbumTitle() + "’");
                        });
                    }

                    titleShown = false;
                }
                // A refresh replaces the list, while a load-more appends to it.
                if (isRefresh) {
                    items.clear();
                }
                items.addAll(albums);
                int tag = 0;
                // Tag 3 only marks a load-more that reached the last page, e.g. page 5 with
                // totalPages 5; a refresh always uses 0.
                if (!isRefresh && page == totalPages) {
                    tag = 3;
                }
                notifyAdapter(tag);
            }
        }
    }
}
