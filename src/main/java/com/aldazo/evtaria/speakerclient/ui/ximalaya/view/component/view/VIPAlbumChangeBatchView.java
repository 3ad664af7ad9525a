/*
 * Shows one audiobook category's albums in a three-column grid, with a change-batch button that
 * cycles through pages. A click advances currentPage, wrapping past maxPage back to 1, and asks
 * the registered OnLoadMoreListener for that page of the selected category. Results come back
 * through setValue, which resets paging when the category changes, derives maxPage from the total,
 * and replaces the grid only when a whole number of six-album batches arrives. setBlockInfo should
 * come before setValue, because setValue passes the block name and index to the adapter filter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPAlbumChangeBatchRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class VIPAlbumChangeBatchView extends LinearLayout implements ViewCallback<VIPAudiobookCategoryModel> {
    @BindView(R.id.rv_change_batch)
    RecyclerView rvChangeBatch;
    @BindView(R.id.tv_change_batch)
    TextView tvChangeBatch;
    private VIPAlbumChangeBatchRecycleAdapter adapter;
    private List<AlbumModel> albums = new ArrayList<>();
    /**
     * A 1-based page number; initView sets it to 1.
     */
    private int currentPage;
    /**
     * Stays 0 until the first setValue; with 0, every click wraps to page 1.
     */
    private int maxPage;
    private int selectedPosition;
    private OnLoadMoreListener loadMoreListener;
    private String blockName;
    private int blockIndex;

    /**
     * Receives the page to load and the position of the selected category.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage, int selection);
    }

    public VIPAlbumChangeBatchView(Context context) {
        super(context);
        AppMethodBeat.i(125320);
        initView();
        AppMethodBeat.o(125320);
    }

    public VIPAlbumChangeBatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125321);
        initView();
        AppMethodBeat.o(125321);
    }

    private void initView() {
        AppMethodBeat.i(125324);
        ButterKnife.bind(this, LinearLayout.inflate(getContext(), R.layout.layout_vip_album_change_batch_view, this));

        adapter = new VIPAlbumChangeBatchRecycleAdapter(getContext(), albums);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvChangeBatch.setLayoutManager(gridLayoutManager);
        rvChangeBatch.setAdapter(adapter);
        rvChangeBatch.addItemDecoration(new MyItemDecoration(ScreenUtils.dpToPx(8f), 3));
        rvChangeBatch.setItemAnimator(new DefaultItemAnimator());
        rvChangeBatch.setNestedScrollingEnabled(false);
        currentPage = 1;
        AppMethodBeat.o(125324);
    }

    @OnClick(R.id.tv_change_batch)
    public void onClick(View view) {
        AppMethodBeat.i(125326);
        if (view.getId() == R.id.tv_change_batch) {
            if (loadMoreListener != null) {
                currentPage++;
                if (currentPage > maxPage) {
                    currentPage = 1;
                }

                loadMoreListener.onLoadMore(currentPage, selectedPosition);
            }
        }
        AppMethodBeat.o(125326);
    }

    public void setBlockInfo(String blockName, int blockIndex) {
        this.blockName = blockName;
        this.blockIndex = blockIndex;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setValue(VIPAudiobookCategoryModel audiobookCategoryModel) {
        AppMethodBeat.i(125328);
        if (audiobookCategoryModel != null) {
            adapter.setFilter(blockName, blockIndex, audiobookCategoryModel.getKeyword_name());
            // Switching category resets to page 1, so the next click asks for page 2 of the new
            // category.
            if (selectedPosition != audiobookCategoryModel.getSelectedPosition()) {
                currentPage = 1;
            }
            selectedPosition = audiobookCategoryModel.getSelectedPosition();
            List<AlbumModel> albumModels = audiobookCategoryModel.getAlbums();

            // The button appears only for a total of at least 12, meaning at least two full
            // batches of six.
            tvChangeBatch.setVisibility(audiobookCategoryModel.getTotal() >= 12 ? VISIBLE : GONE);
            // Integer division drops a trailing partial batch; a total of 20 gives 3 pages, so the
            // last two albums fall on no page.
            maxPage = audiobookCategoryModel.getTotal() / 6;
            // The grid is replaced only when the size is a positive multiple of six; a response
            // of, for example, 4 albums leaves the previous albums on screen.
            if (albumModels != null && albumModels.size() > 0 && albumModels.size() % 6 == 0) {
                this.albums.clear();
                this.albums.addAll(albumModels);
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125328);
    }
}
