/*
 * Feeds a RecyclerView for a skill center page: position 0 is a banner header backed by a
 * placeholder bean, and each later position is a category whose style picks the holder and layout.
 * setData rebuilds the list behind a new placeholder, and setBanners stores banner data; both
 * refresh the whole list with notifyDataSetChanged. The grid and list category holders each host a
 * nested RecyclerView driven by an OrionSkillItemAdapter, and the adapter-level click listener is
 * handed down to them. Rows with nothing to show stay in the list but are collapsed to zero size
 * with visibility GONE.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.utils.GlideRoundImageView;
import com.sdk.orion.lib.skillbase.utils.MarginDecoration;
import com.sdk.orion.lib.skillbase.widget.PickerScrollView;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.BannerNewReport;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.widget.gallery.GalleryViewPager;
import com.sdk.orion.ui.baselibrary.widget.gallery.OnPageClickListener;
import com.sdk.orion.ui.baselibrary.widget.gallery.OnPageShowListener;

import java.util.ArrayList;
import java.util.List;

public class OrionSkillCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "OrionSkillCenterAdapter";
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Index 0 is always the placeholder added by setData, so a list index equals the adapter
     * position and getItemCount includes the banner row.
     */
    private List<SkillCenterBean> mCenterBeanList;
    /**
     * Grid holders read this on every bind, but the update and advice holders copy it once when
     * they are created, so a listener set later only reaches those rows once new holders are
     * built.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setBanners gets a non-empty list; a later null or empty call keeps the
     * previous banners.
     */
    private List<SkillBannerBean> mBannerData;
    /**
     * 添加依赖的fragment，便于BANNER上报判断fragment是否展示
     */
    private BaseFragment mAttachFragment;

    public OrionSkillCenterAdapter(Context context, BaseFragment attachFragment) {
        this.mContext = context;
        mAttachFragment = attachFragment;
        this.inflater = LayoutInflater.from(context);
        mCenterBeanList = new ArrayList<>();
    }

    public List<SkillCenterBean> getDataList() {
        return mCenterBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // position 0 is the banner header
        if (position == 0) {
            return 10;
        } else {
            // Position 0 never reaches here, so the placeholder bean's style is never read.
            SkillCenterBean dataBean = mCenterBeanList.get(position);
            return dataBean.getCategoryStyle();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps view types to holders: 10 gives the banner, 1 the update list, 3 the advice list, 2
        // the grid layout, 4 the hot query picker, and any other style the normal layout through
        // the grid-style ViewHolder. For example, a category with style 7 gets the normal layout.
        return viewType == 10 ?
                new BannerViewHolder(inflater.inflate(R.layout.orion_sdk_adapter_skill_banner, parent, false)) :
                viewType == 1 ?
                        new SkillUpdateViewHolder(inflater.inflate(R.layout.orion_adapter_skill_category_update, parent, false), viewType) :
                        viewType == 3 ?
                                new SkillAdviceViewHolder(inflater.inflate(R.layout.orion_adapter_skill_category_advice, parent, false), viewType) :
                                viewType == 2 ?
                                        new ViewHolder(inflater.inflate(R.layout.orion_adapter_skill_category_gril, parent, false), viewType) :
                                        viewType == 4 ?
                                                new SkillHotQueryViewHolder(inflater.inflate(R.layout.orion_adapter_skill_category_hot, parent, false)) :
                                                new ViewHolder(inflater.inflate(R.layout.orion_adapter_skill_category_nomal, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check sits outside the else-if chain below; the chain has no ViewHolder branch, so
        // a grid or normal row is bound only here.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(mCenterBeanList.get(position));
        }
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setData(mBannerData);
        } else if (holder instanceof SkillUpdateViewHolder) {
            ((SkillUpdateViewHolder) holder).setData(mCenterBeanList.get(position));
        } else if (holder instanceof SkillAdviceViewHolder) {
            ((SkillAdviceViewHolder) holder).setData(mCenterBeanList.get(position));
        } else if (holder instanceof SkillHotQueryViewHolder) {
            ((SkillHotQueryViewHolder) holder).setData(mCenterBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, so the count is 0 before the first setData and
        // at least 1 after it, because of the banner placeholder.
        return mCenterBeanList == null ? 0 : mCenterBeanList.size();
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise, for example, three categories give
     * a list of four, and positions 1 to 3 show dataList items 0 to 2.
     */
    public void setData(List<SkillCenterBean> dataList) {
        if (dataList != null) {
            mCenterBeanList.clear();
            SkillCenterBean skillCenterBean = new SkillCenterBean();
            mCenterBeanList.add(skillCenterBean);
            // After the single placeholder, inserting at index 1 is the same as appending, which
            // keeps each category one position after its dataList index.
            mCenterBeanList.addAll(1, dataList);
            notifyDataSetChanged();
        }
    }

    public void setBanners(List<SkillBannerBean> bannerData) {
        // Both branches refresh; the empty case just leaves mBannerData unchanged, so the header
        // keeps or hides whatever it showed before.
        if (bannerData == null || bannerData.size() == 0) {
            notifyDataSetChanged();
        } else {
            mBannerData = bannerData;
            notifyDataSetChanged();
        }
    }

    /**
     * Used for style 2 and for any unknown style, laying out the category's skills in a two-column
     * grid.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mCategoryTv;
        private View mLineView;
        private RecyclerView mRecyclerView;
        private OrionSkillItemAdapter mOrionSkillItemAdapter;
        private int mViewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mViewType = viewType;
            mCategoryTv = itemView.findViewById(R.id.skill_item_category);
            mLineView = itemView.findViewById(R.id.iv_bg_line);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mRecyclerView.setNestedScrollingEnabled(false);
            initData();
        }

        private void initData() {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
            // The lookup reads mOrionSkillItemAdapter, which is assigned a few lines below. That
            // works because spans are only queried during layout, after setAdapter has run.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: two consecutive items of type 2 take one span each and share a row,
                    // and an item of any other type takes both spans and fills its own row.
                    int itemType = mOrionSkillItemAdapter.getItemViewType(position);
                    // item type 2 takes half a row, everything else the full row
                    return itemType == 2 ? 1 : 2;
                }
            });
            mOrionSkillItemAdapter = new OrionSkillItemAdapter(mContext, mViewType);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            // Runs once per holder from the constructor, so recycling and rebinding the holder do
            // not stack extra decorations.
            mRecyclerView.addItemDecoration(new MarginDecoration(mContext, 0, 0));
            mRecyclerView.setAdapter(mOrionSkillItemAdapter);
        }

        public void setData(SkillCenterBean dataBean) {
            // A category with a null or empty skill list collapses the whole row.
            boolean isVisible = dataBean.getSkillCollect() != null && dataBean.getSkillCollect().size() > 0;
            setVisibility(itemView, isVisible);
            if (isVisible) {
                mCategoryTv.setText(dataBean.getCategoryName());
                mLineView.setVisibility(View.GONE);
                mOrionSkillItemAdapter.setData(dataBean);
                // Set on every bind, so a listener assigned after this holder was created still
                // reaches the inner items.
                mOrionSkillItemAdapter.setOnItemClickListener(mOnItemClickListener);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Holder for style 1, listing a category's skills vertically.
     */
    private class SkillUpdateViewHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryTv;
        private View mLineView;
        private RecyclerView mRecyclerView;
        private OrionSkillItemAdapter mOrionSkillItemAdapter;
        private int mViewType;

        public SkillUpdateViewHolder(View itemView, int viewType) {
            super(itemView);
            mViewType = viewType;
            mCategoryTv = itemView.findViewById(R.id.skill_item_category);
            mLineView = itemView.findViewById(R.id.iv_bg_line);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mRecyclerView.setNestedScrollingEnabled(false);
            initData();
        }

        private void initData() {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mOrionSkillItemAdapter = new OrionSkillItemAdapter(mContext, mViewType);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mOrionSkillItemAdapter);
            // Copied once at creation, so later calls to setOnItemClickListener do not update this
            // holder.
            mOrionSkillItemAdapter.setOnItemClickListener(mOnItemClickListener);
        }

        public void setData(SkillCenterBean dataBean) {
            if (dataBean == null) {
                setVisibility(itemView, false);
            } else {
                if (dataBean.getSkillCollect() == null) {
                    setVisibility(itemView, false);
                } else {
                    boolean isVisible;
                    int count = 0;
                    int size = dataBean.getSkillCollect().size();
                    // The row shows only if at least one skill has update flag 1. Example: flags
                    // 0, 1, 0 give count 1, so the row is shown. The inner adapter still receives
                    // the whole bean, not only the flagged skills.
                    for (int i = 0; i < size; i++) {
                        SkillCenterBean.SkillCollect skillCollect = dataBean.getSkillCollect().get(i);
                        // count skills flagged as updated
                        if (skillCollect.getSkillUpdate() == 1) {
                            count++;
                        }
                    }
                    isVisible = count > 0;
                    setVisibility(itemView, isVisible);
                    if (isVisible) {
                        mCategoryTv.setText(dataBean.getCategoryName());
                        mLineView.setVisibility(View.GONE);
                        mOrionSkillItemAdapter.setData(dataBean);
                    }
                }
            }

        }
    }

    /**
     * Holder for style 3: a vertical list of up to three skills plus a category image that opens
     * the category link.
     */
    private class SkillAdviceViewHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryTv;
        private View mLineView;
        private RecyclerView mRecyclerView;
        private ImageView mAdviceIv;
        private OrionSkillItemAdapter mOrionSkillItemAdapter;
        private int mViewType;

        public SkillAdviceViewHolder(View itemView, int viewType) {
            super(itemView);
            mViewType = viewType;
            mCategoryTv = itemView.findViewById(R.id.skill_item_category);
            mLineView = itemView.findViewById(R.id.iv_bg_line);
            mAdviceIv = itemView.findViewById(R.id.iv_advice);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mRecyclerView.setNestedScrollingEnabled(false);
            initData();
        }

        private void initData() {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mOrionSkillItemAdapter = new OrionSkillItemAdapter(mContext, mViewType);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mOrionSkillItemAdapter);
            mOrionSkillItemAdapter.setOnItemClickListener(mOnItemClickListener);
        }

        public void setData(SkillCenterBean dataBean) {
            // Caps how many skills the advice row shows.
            final int MAX_MATCH_NUM = 3;
            final String skillModuleName = dataBean.getCategoryName();
            final String skillModuleId = dataBean.getCategoryId();
            // A null skill list counts as size 0, which hides the row.
            int size = dataBean.getSkillCollect() == null ? 0 : dataBean.getSkillCollect().size();
            boolean isVisible = dataBean.getSkillCollect() != null && size > 0;
            setVisibility(itemView, isVisible);
            if (isVisible) {
                final String url = dataBean.getCategoryUrl();
                mCategoryTv.setText(dataBean.getCategoryName());
                mLineView.setVisibility(View.GONE);
                // Example: five skills are cut to the first three. setSkillCollect stores the
                // shortened list on the bean held in mCenterBeanList, so a later bind of the same
                // position finds only three skills.
                if (dataBean.getSkillCollect().size() > MAX_MATCH_NUM) {
                    List<SkillCenterBean.SkillCollect> skillCollectList = new ArrayList<>();
                    for (int i = 0; i < MAX_MATCH_NUM; i++) {
                        skillCollectList.add(dataBean.getSkillCollect().get(i));
                    }
                    dataBean.setSkillCollect(skillCollectList);
                }
                mOrionSkillItemAdapter.setData(dataBean);
                // Glide first fits the image to the view and then rounds its corners with radius
                // 20, leaving out the corners chosen by setExceptCorner.
                GlideRoundImageView transformation = new GlideRoundImageView(mContext, 20);
                transformation.setExceptCorner(false, false, true, true);
                Glide.with(mContext).load(dataBean.getCategoryImg())
                        .asBitmap().transform(new MultiTransformation(new FitCenter(mContext), transformation))
                        .into(mAdviceIv);
                // A new listener replaces the old one on each bind, so a recycled view always
                // reports the category id, name and link captured from the bean it last showed.
                mAdviceIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BannerNewReport.report("click", skillModuleId, skillModuleName, 1);
                        BaseApp.getInstance().getHostJumpListener().onClick(url);//跳转链接
                    }
                });
            }
        }
    }

    /**
     * Holder for style 4, showing the category's hot queries in a PickerScrollView.
     */
    private class SkillHotQueryViewHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryTv;
        private View mLineView;
        private PickerScrollView mPickerScrollView;

        public SkillHotQueryViewHolder(View itemView) {
            super(itemView);
            mPickerScrollView = itemView.findViewById(R.id.pickerscrlllview);
            mCategoryTv = itemView.findViewById(R.id.skill_item_category);
            mLineView = itemView.findViewById(R.id.iv_bg_line);
        }

        public void setData(SkillCenterBean dataBean) {
            // The row needs at least five queries. Example: four queries hide the row, and five
            // show it.
            boolean isVisible = dataBean.getQueryCollect() != null && dataBean.getQueryCollect().size() >= 5;
            setVisibility(itemView, isVisible);
            if (isVisible) {
                mPickerScrollView.setData(dataBean.getQueryCollect());
                mCategoryTv.setText(dataBean.getCategoryName());
                mLineView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Header row at position 0. Its layout is a GalleryViewPager that is configured again on every
     * bind.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {

        private BannerViewHolder(View itemView) {
            super(itemView);
        }

        private void setData(final List<SkillBannerBean> data) {
            if (data == null || data.size() == 0) {
                setVisibility(false);
            } else {
                setVisibility(true);
                // URLs are collected in banner order, so a gallery page index can be used directly
                // as an index into data in the callbacks below.
                List<String> urls = new ArrayList<>();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    urls.add(data.get(i).getPic());
                }
                GalleryViewPager vp = itemView.findViewById(R.id.gvp);
                vp.getSetter().setGalleryMargin(DensityUtil.dip2px(mContext, 10)).setScrollFactor(2.5)
                        .setUrls(urls).setAlwaysScroll(true).setAutoScroll(true).setOnPagerClickListener(new OnPageClickListener() {//viewpager点击
                    @Override
                    public void onPageClick(int position) {
                        // Reported positions are 1-based, so the first page is sent as 1.
                        // Afterwards the banner's link goes to the host's jump listener.
                        BannerNewReport.report("click", data.get(position).getBannerId(), "技能指令页", position + 1);
                        BaseApp.getInstance().getHostJumpListener().onClick(data.get(position).getLink());//跳转链接
                    }
                }).setOnPageShowListener(new OnPageShowListener() {
                    @Override
                    public void onPageShow(int position) {
                        LogUtils.d(TAG + "mAttachFragment" + mAttachFragment);
                        LogUtils.d(TAG + " fragment is show ? " + (mAttachFragment != null && mAttachFragment.isBannerShow()));

                        // An expose event is sent only while the attached fragment says its banner
                        // is visible. Otherwise a page change is only logged, so pages that scroll
                        // off screen are not counted.
                        if (mAttachFragment != null && mAttachFragment.isBannerShow()) {
                            BannerNewReport.report("expose", data.get(position).getBannerId(), "技能指令页", position + 1);
                        } else {
                            LogUtils.d(TAG + "banner page show but fragment not show");
                        }
                    }
                }).apply();
            }
        }

        /**
         * Same collapse logic as the adapter-level setVisibility. This one-argument version always
         * acts on the banner's own itemView.
         */
        private void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Store the listener before the first rows are created, because the update and advice holders
     * copy it when they are built.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(SkillCenterBean.SkillCollect skillCollectList, SkillCenterBean skillCenterBean);
    }
    /**
     * Setting GONE alone would not be enough here, so the row's layout params are also set to 0 by
     * 0 and the row takes no space in the list. Showing the row again restores a full-width,
     * wrap-content height. The cast works because item views are inflated with the RecyclerView as
     * parent and then attached by it, which gives them RecyclerView.LayoutParams.
     */
    private void setVisibility(View itemView, boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isVisible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }

}
