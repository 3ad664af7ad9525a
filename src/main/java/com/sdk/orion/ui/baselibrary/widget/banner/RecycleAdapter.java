/*
 * Pager adapter that maps a looping page range onto a data list and hands view binding to a
 * BaseViewBinder. In loop mode it reports a large virtual page count and reduces each page
 * position modulo the list size before binding.
 */
package com.sdk.orion.ui.baselibrary.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapter<T> extends BaseRecyclingPagerAdapter {

    /** 循环轮播 */
    private boolean isLoop;

    /** 轮播的页面数 */
    private static final int PAGE_COUNT_FACTOR = 100000;

    private Context mContext;
    private List<T> mList = new ArrayList<T>();
    private BaseViewBinder.OnPageClickListener<T> mOnPageClickListener;
    private BaseViewBinder mViewBinder;

    public RecycleAdapter(Context context, BaseViewBinder viewBinder) {
        this(context, viewBinder, null);
    }

    public RecycleAdapter(Context context, BaseViewBinder viewBinder, BaseViewBinder.OnPageClickListener<T> onPageClickListener) {
        AppMethodBeat.i(93487);
        isLoop = true;
        this.mContext = context;
        this.mOnPageClickListener = onPageClickListener;
        this.mViewBinder = viewBinder;
        AppMethodBeat.o(93487);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(93493);
        // In loop mode, 3 items give 3 × 100000 = 300000 pages. With looping off, the count is
        // just the list size.
        int count = isLoop ? getRealCount() * PAGE_COUNT_FACTOR : getRealCount();
        AppMethodBeat.o(93493);
        return count;
    }

    public int getFirstSelectedItem(int defaultPosition) {
        AppMethodBeat.i(93491);
        // 第一次进来的时候选中数据页面
        if (!isLoop || getRealCount() == 0) {
            AppMethodBeat.o(93491);
            return 0;
        }
        // Starts near the middle of the virtual range, at a position whose remainder matches
        // defaultPosition. With 3 items and default 1: 3 + 50000 − 2 + 1 = 50002, and 50002 % 3 =
        // 1. This leaves tens of thousands of pages in each direction.
        int firstItem = getRealCount() + PAGE_COUNT_FACTOR / 2 - ((PAGE_COUNT_FACTOR / 2) % getRealCount())
                + defaultPosition;
        AppMethodBeat.o(93491);
        return firstItem;
    }

    public int getRealCount() {
        AppMethodBeat.i(93494);
        int size = mList.size();
        AppMethodBeat.o(93494);
        return size;
    }

    public int getRealPosition(int position) {
        AppMethodBeat.i(93490);
        // With 3 items, position 50002 maps to item 1. With looping off, the position is used
        // unchanged.
        int realPosition = isLoop ? position % getRealCount() : position;
        AppMethodBeat.o(93490);
        return realPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(93496);
        T item = mList.get(getRealPosition(position));
        // The binder receives the data index rather than the pager position, so click listeners
        // see list positions.
        View view = mViewBinder.bindView(mContext, getRealPosition(position), item, mOnPageClickListener, convertView, parent);
        AppMethodBeat.o(93496);
        return view;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setDataList(List<T> list) {
        AppMethodBeat.i(93500);
        // The given list itself is stored, not a copy.
        this.mList = list;
        // A single item turns looping off, so only one page exists. Larger lists leave the flag as
        // it was, so looping stays off until setIsLoop(true) is called.
        if (this.mList.size() == 1) {
            isLoop = false;
        }
        notifyDataSetChanged();
        AppMethodBeat.o(93500);
    }

    /**
     * No notify is made here, so the page count changes only after the next data change
     * notification.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

}
