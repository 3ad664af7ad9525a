/*
 * A ViewPager adapter that shows a list of banners and fakes endless paging. initData drops the
 * old holders and copies the banners. prepare must come after it (and after setInnerPadding and
 * setPageClickListener) to build one GalleryHolder per banner. It keeps adding full copies of that
 * set until there are at least 3 holders, or 5 with padding. With more than one holder, getCount
 * reports Integer.MAX_VALUE and each pager position is taken modulo the holder count.
 * getRealPosition maps a page back to its banner index, and currentItem picks a starting page in
 * the middle of the range.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sdk.orion.bean.SkillBannerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 轮播Banner的适配器
 */
class GalleryAdapter extends PagerAdapter {

    /**
     * Holds one holder per banner, possibly repeated several times by copyDataIfNeed; mBanners
     * keeps the original list.
     */
    private List<GalleryHolder> mHolders = new ArrayList<>();
    private List<SkillBannerBean> mBanners = new ArrayList<>();
    private Context mContext;
    private OnPageClickListener mListener;
    private int mInnerPadding = 0;

    GalleryAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getCount() {
        int size = mHolders.size();
        // Zero or one holder reports its true count, so a single banner neither repeats nor
        // scrolls.
        if (size > 1) {
            return Integer.MAX_VALUE;
        } else {
            return size;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        position = modifyPosition(position);
        if (position < 0 || position > mHolders.size()) {
            position = 0;
        }
        ImageView imageIv = mHolders.get(position).getImageView();
        // A holder's view may still be attached from an earlier page, and ViewGroup.addView throws
        // if the child already has a parent.
        clearParent(imageIv);
        container.addView(imageIv);
        return imageIv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mHolders.size() == 0) return;
        position = modifyPosition(position);
        if (position < 0 || position > mHolders.size()) {
            position = 0;
        }
        ImageView imageView = mHolders.get(position).getImageView();
        container.removeView(imageView);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new holders
        // from prepare are shown.
        return POSITION_NONE;
    }

    /**
     * 在无限轮播时，记录的position不一样，需要转换位置
     *
     * @param position pos
     * @return realPos
     */
    int getRealPosition(int position) {
        position = modifyPosition(position);
        // The holder's own position is the banner index from setHolderData; for example, 2 banners
        // copied into 4 holders give 0,1,0,1, so page 7 becomes 7 % 4 = 3, which is banner 1.
        return mHolders.get(position).getPosition();
    }

    private int modifyPosition(int position) {
        int size = mHolders.size();
        // With no holders the position is returned unchanged, which avoids a modulo by zero.
        if (size != 0) {
            position = position % size;
        }
        return position;
    }

    /**
     * 清空holder
     */
    void release() {
        if (mHolders.size() == 0) return;
        Iterator<GalleryHolder> iterator = mHolders.iterator();
        while (iterator.hasNext()) {
            GalleryHolder holder = iterator.next();
            iterator.remove();
            // Clearing the drawable frees the loaded image along with the holder.
            holder.getImageView().setImageDrawable(null);
        }
    }

    /**
     * 初始化数据
     *
     * @param banners 数据
     */
    void initData(@NonNull List<SkillBannerBean> banners) {
        // Only replaces the data; the holders stay empty until prepare is called.
        release();
        mBanners.clear();
        mBanners.addAll(banners);
    }

    void setInnerPadding(int innerPadding) {
        mInnerPadding = innerPadding;
    }

    void prepare() {
        setHolderData();
        copyDataIfNeed();
    }

    private void setHolderData() {
        int dataSize = mBanners.size();
        // Padding is dropped when there is one banner or none.
        if (dataSize <= 1) {
            mInnerPadding = 0;
        }
        for (int i = 0; i < dataSize; i++) {
            GalleryHolder holder = new GalleryHolder(mContext, i, mBanners.get(i), mInnerPadding);
            holder.process(mListener);
            mHolders.add(holder);
        }
    }

    private void copyDataIfNeed() {
        if (mHolders.size() <= 1) {
            return;
        }
        // Each pass appends one full copy; for example, 2 banners with no padding become 4
        // holders, and with padding they become 6.
        int itemLimit = mInnerPadding != 0 ? 5 : 3;
        while (mHolders.size() < itemLimit) {
            setHolderData();
        }
    }

    void setPageClickListener(OnPageClickListener listener){
        mListener = listener;
    }

    private void clearParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    int currentItem(int position) {
        int size = mHolders.size();
        if (position == 0 && size > 1) {
            // Starts near the middle of the range, on a multiple of the holder count; with 4
            // holders, 1073741823 - 3 = 1073741820, which maps to holder 0.
            int realItem = (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % size;
            int offsetPos = modifyPosition(realItem);
            if (offsetPos != 0) {
                realItem -= offsetPos;
            }
            return realItem;
        }
        // Any nonzero position, or a count of 0 or 1, passes through as it is.
        return position;
    }
}
