/*
 * Shows a pull-to-refresh list of albums fetched page by page through
 * DataFetcher.fetchBigCoffeeLocal, using type 2 and ten items per page. refresh resets pageIndex
 * to 1 and sends a VipAudiobookListCallback. loadMoreData sends the current pageIndex with a
 * VIPAudiobookLoadMoreCallback, or marks the list as ended once pageIndex passes totalPages.
 * showAlbums merges each response into the shared items list and tells the adapter whether the end
 * was reached. Tapping a row opens the album detail screen.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class VIPAudiobookListFragment extends BaseListFragment<AlbumModel> {
    private String albumListId;
    /**
     * Page to request next. refresh sets it to 1, and it is package-visible while the rest of the
     * state is private.
     */
    int pageIndex;
    /**
     * Updated from every response and compared with pageIndex to decide whether another page
     * exists.
     */
    private int totalPages;
    /**
     * Cleared after the first non-empty response, so later pages and refreshes leave the hint text
     * alone.
     */
    private boolean firstLoad = true;
    private TextView hintView5;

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
        hintView5 = (TextView) findViewById(R.id.tv_hint);
        hintView5.setVisibility(View.GONE);
        Bundle data = getArguments();
        if (data != null) {
            albumListId = data.getString("album_list_id");
        }
    }

    @Override
    protected void loadMoreData() {
        // With totalPages 3, pageIndex 3 still fetches, while pageIndex 4 sends nothing and calls
        // notifyAdapter(3).
        if (pageIndex <= totalPages) {
            BigCoffeeOrAudiobookQueryModel queryModel = new BigCoffeeOrAudiobookQueryModel();
            queryModel.setType(2);
            queryModel.setPage(pageIndex);
            queryModel.setSize(10);
            DataFetcher.fetchBigCoffeeLocal(queryModel, new VIPAudiobookLoadMoreCallback(this));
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
        // The loading view only covers an empty list, so existing rows stay visible during a
        // refresh.
        if (items.isEmpty()) {
            showLoading();
        }
        pageIndex = 1;
        BigCoffeeOrAudiobookQueryModel queryModel = new BigCoffeeOrAudiobookQueryModel();
        queryModel.setType(2);
        queryModel.setPage(pageIndex);
        queryModel.setSize(10);
        DataFetcher.fetchBigCoffeeLocal(queryModel, new VipAudiobookListCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.getCount() == 0) {
            return;
        }
        // Rows are AlbumModel objects, used here through the Album type that the bundling helper
        // takes.
        Album album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        startActivity(intent);
    }

    final void showAlbums(Object o, boolean frombegin) {
        hideHintView();
        BigCoffeeOrAudiobookModel model = (BigCoffeeOrAudiobookModel) o;
        totalPages = model.getTotal_page();
        List<AlbumModel> albums = model.getAlbums();
        // A null album list changes nothing beyond totalPages and the hideHintView call.
        if (null != albums) {
            if (albums.isEmpty()) {
                // An empty page shows the no-content state only when nothing has been loaded yet.
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                // The first album's title is shown once as the hint text
                if (firstLoad) {
                    AlbumModel am = albums.get(0);
                    // The text update is posted to the UI thread and is skipped when the fragment
                    // is detached. firstLoad is still cleared in that case.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(()->{
                            hintView5.setText("“我想听 ‘" + am.getAlbumTitle() + "’");
                        });
                    }
                    firstLoad = false;
                }
                if (frombegin) {
                    // Clearing before adding keeps a refresh from stacking page 1 on top of the
                    // old rows.
                    items.clear();
                }
                items.addAll(albums);
                // A refresh always passes 0. A later page passes 3 when it is the last, e.g.
                // pageIndex 3 of totalPages 3.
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
