/*
 * Shows one category's books in a three-column grid with a button that asks for the next batch. A
 * parent calls setValue with a category model. setValue resets paging when the category position
 * changes and pads short lists to six by repeating the first book. It then copies the result into
 * the list the adapter renders. A click on the batch button advances page, wrapping past pageCount
 * back to 1, and hands page and the current position to the registered OnLoadMoreListener. The
 * view fetches nothing itself; the grid changes only when setValue runs again.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPTrackChangeBatchRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类书籍的 换一批
 */
public class VIPTrackChangeBatchView extends LinearLayout implements ViewCallback<XimaLectureCategoryModel> {

    /**
     * Join point describing onClick, built once in the static initializer and passed to
     * PluginAgent on each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.rv_change_batch)
    RecyclerView rvChangeBatch;
    @BindView(R.id.tv_change_batch)
    TextView tvChangeBatch;
    private VIPTrackChangeBatchRecycleAdapter adapter;

    /**
     * Passed to the adapter at construction; setValue only clears and refills it, never reassigns
     * it.
     */
    private List<XimaLectureBookModel> books = new ArrayList<>();
    /**
     * One-based batch number: it starts at 1 in initView, cycles through 1 to pageCount on clicks,
     * and returns to 1 when a different category is shown.
     */
    private int page;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Number of full six-book batches, book_count / 6 with integer division; for example 20 books
     * give 3.
     */
    private int pageCount;
    /**
     * Index of the shown category in the parent's list, sent back as the position argument of
     * onLoadMore.
     */
    private int selectedPosition;
    /**
     * Passed with blockType to adapter.setFilters on each setValue, so setBlockInfo has to run
     * before setValue for the values to take effect.
     */
    private String blockName;
    private int blockType;

    static {
        AppMethodBeat.i(125799);
        initStaticParts();
        AppMethodBeat.o(125799);
    }

    public VIPTrackChangeBatchView(Context context) {
        super(context);
        AppMethodBeat.i(125786);
        initView();
        AppMethodBeat.o(125786);
    }

    public VIPTrackChangeBatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125788);
        initView();
        AppMethodBeat.o(125788);
    }

    // 点击埋点织入所用的连接点
    private static void initStaticParts() {
        AppMethodBeat.i(125800);
        Factory factory = new Factory("VIPTrackChangeBatchView.java", VIPTrackChangeBatchView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPTrackChangeBatchView",
                        "android.view.View", "view", "", "void"), 70);
        AppMethodBeat.o(125800);
    }

    private void initView() {
        AppMethodBeat.i(125790);
        View root = inflate(getContext(), R.layout.layout_vip_album_change_batch_view, this);
        ButterKnife.bind(this, root);

        adapter = new VIPTrackChangeBatchRecycleAdapter(getContext(), books);
        // Three columns, so a six-book batch fills two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvChangeBatch.setLayoutManager(manager);
        rvChangeBatch.setAdapter(adapter);
        // Spacing of 8 dp converted to pixels, given the same column count of 3 as the layout
        // manager.
        rvChangeBatch.addItemDecoration(new MyItemDecoration(ScreenUtils.dpToPx(8.0F), 3));
        rvChangeBatch.setItemAnimator(new DefaultItemAnimator());
        rvChangeBatch.setNestedScrollingEnabled(false);

        page = 1;
        AppMethodBeat.o(125790);
    }


    @OnClick({R.id.tv_change_batch})
    public void onClick(View view) {
        AppMethodBeat.i(125793);
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(onClickStaticPart, this, this, view));
        }
        if (view.getId() == R.id.tv_change_batch) {
            // Without a listener the click does nothing and page is not advanced.
            if (loadMoreListener != null) {
                page++;
                // Wrap after the last batch: with pageCount 3, page goes 2, 3, then 1. With
                // pageCount 0 (under six books) every click yields 1.
                if (page > pageCount) {
                    page = 1;
                }
                loadMoreListener.onLoadMore(page, selectedPosition);
            }
        }
        AppMethodBeat.o(125793);
    }

    public void setBlockInfo(String blockName, int blockType) {
        this.blockName = blockName;
        this.blockType = blockType;
    }

    /**
     * Receives the one-based page to fetch and the position of the category shown when the button
     * was clicked.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int position);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void setValue(XimaLectureCategoryModel categoryModel) {
        AppMethodBeat.i(125797);
        if (categoryModel != null) {
            adapter.setFilters(blockName, blockType, categoryModel.getCategory_name());
            // A different category position starts paging over at 1. The same position keeps the
            // current page, so data arriving for the shown category doesn't reset it.
            if (selectedPosition != categoryModel.getSelectedPosition()) {
                page = 1;
            }
            selectedPosition = categoryModel.getSelectedPosition();
            List<XimaLectureBookModel> bookModels = categoryModel.getData();
            // The batch button appears only when there are at least two full batches, that is 12
            // or more books.
            tvChangeBatch.setVisibility(categoryModel.getBook_count() >= 12 ? VISIBLE : GONE);
            pageCount = categoryModel.getBook_count() / 6;
            int size = bookModels != null ? bookModels.size() : 0;
            // Pad 1 to 5 books up to six by appending the first book again; for example 4 books
            // get 2 copies of book 0. The copies go into the list returned by getData.
            if (bookModels != null && size > 0 && size < 6) {
                XimaLectureBookModel bookModel = bookModels.get(0);
                int databaseSize = 6 - size;
                for (int i = 0; i < databaseSize; i++) {
                    bookModels.add(bookModel);
                }
            }
            // Only a non-empty list whose size is a multiple of six replaces the grid. For example
            // 7 or 11 books, null data or an empty list all leave the previous books on screen.
            if (bookModels != null && bookModels.size() > 0 && bookModels.size() % 6 == 0) {
                books.clear();
                books.addAll(bookModels);
                // The album id reaches the adapter before the refresh, so rebound items see it.
                adapter.setTrackId(categoryModel.getAlbumId());
                adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125797);
    }


}
