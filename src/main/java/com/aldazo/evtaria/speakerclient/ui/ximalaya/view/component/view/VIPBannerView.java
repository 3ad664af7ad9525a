/*
 * Shows a looping carousel of VIP banner models in a ViewPager, with a dot indicator, timed
 * auto-scroll, page scaling and color broadcasts. bindFragment chooses a style from the tab type,
 * lays out the pager and indicator, and installs a fresh adapter. setData then copies the list,
 * updates the indicator and adapter, and moves the pager near the middle of the virtual page
 * range. The adapter maps each virtual position back to a data index by modulo and takes item
 * holders from a small pool. Scroll positions are turned into the current model's color and sent
 * as local broadcasts. Attaching and detaching the view start and stop the delayed auto-scroll
 * runnable.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ViewUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage.FixedDurationScroller;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage.ViewPagerInScroll;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VIPBannerView extends RelativeLayout implements ViewPager.PageTransformer, IComponentView {
    /**
     * Static, so shared by every banner instance: init overwrites both radii from whichever
     * context was used last. BannerItemHolder reads them when it sets the image corner radius.
     */
    private static int cornerRadiusNormal;
    private static int cornerRadiusRound;
    ViewPagerInScroll viewPager;
    private CirclePageIndicator indicator;
    BaseFragment fragment;
    /**
     * Private copy made by setData, so later changes to the caller's list do not reach the pager.
     */
    List<VIPBannerStyleDataModel> dataList;
    private Activity activity;
    /**
     * Stays 0 until bindFragment maps the tab type to 1, 2 or 3. Each new holder is built with the
     * value current at that moment.
     */
    private int bannerStyle;
    /**
     * Gates both broadcasts in onBannerScrolled; bindFragment clears it for two specific tab
     * types.
     */
    boolean colorCallbackEnabled;
    long lastTouchTime;
    private OnBannerItemClickListener onItemClickListener;
    ViewGroup rootView;
    BannerPagerAdapter adapter;
    int scrollState;
    /**
     * Set by the adapter's setPrimaryItem; transformPage reads it when transformMode is 0.
     */
    private View currentPrimaryView;
    /**
     * Set once bindFragment has tagged this view; in debug builds it makes any later setTag call
     * throw.
     */
    private boolean hasTag;
    /**
     * Worked out by checkInHomePager on each attach, and passed to holders created after that.
     */
    private boolean inHomePager;
    private boolean showing;
    private int tabType;
    private boolean touchLocked;
    /**
     * Non-zero selects position-based scaling in transformPage; 0 scales around the recorded
     * primary page instead.
     */
    int transformMode;
    boolean detached;
    /**
     * Keeps at most three released holders for instantiateItem to reuse; when the pool is full,
     * release drops the holder.
     */
    private Pools.SynchronizedPool<BannerItemHolder> holderPool;
    /**
     * Posted by startAutoScroll and removed by stopAutoScroll; it is one instance, so
     * removeCallbacks can cancel it.
     */
    private final Runnable autoScrollRunnable;
    public static boolean globalSwitchOn = true;
    public static boolean secondarySwitchOn = true;
    List<ViewPager.OnPageChangeListener> pageChangeListeners;
    boolean pendingScroll;

    /**
     * The activity field is not set here; only bindFragment sets it, from the fragment's host
     * activity. Holders created by the adapter receive that field.
     */
    public VIPBannerView(Activity activity) {
        super(activity);
        this.holderPool = new Pools.SynchronizedPool<>(3);
        this.scrollState = 0;
        this.pendingScroll = false;
        this.showing = false;
        this.detached = false;
        this.bannerStyle = 0;
        this.touchLocked = false;
        this.inHomePager = false;
        this.hasTag = false;
        this.colorCallbackEnabled = true;
        this.autoScrollRunnable = new BannerAutoScroll(this);
        this.transformMode = 0;
        init(activity);
    }

    /**
     * All three constructors repeat the same field defaults before calling init, so a new field
     * default has to be added to each of them.
     */
    public VIPBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.holderPool = new Pools.SynchronizedPool<>(3);
        this.scrollState = 0;
        this.pendingScroll = false;
        this.showing = false;
        this.detached = false;
        this.bannerStyle = 0;
        this.touchLocked = false;
        this.inHomePager = false;
        this.hasTag = false;
        this.colorCallbackEnabled = true;
        this.autoScrollRunnable = new BannerAutoScroll(this);
        this.transformMode = 0;
        init(context);
    }

    public VIPBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.holderPool = new Pools.SynchronizedPool<>(3);
        this.scrollState = 0;
        this.pendingScroll = false;
        this.showing = false;
        this.detached = false;
        this.bannerStyle = 0;
        this.touchLocked = false;
        this.inHomePager = false;
        this.hasTag = false;
        this.colorCallbackEnabled = true;
        this.autoScrollRunnable = new BannerAutoScroll(this);
        this.transformMode = 0;
        init(context);
    }

    /**
     * Virtual page count: 0 for a null or empty list, 1 for a single item (no looping), otherwise
     * a fixed 300 so the user can swipe both ways from the middle. For example, with 4 items page
     * 150 shows item 150 % 4 = 2.
     */
    final int getRealSize() {
        int realSize;
        List<VIPBannerStyleDataModel> list = this.dataList;
        if (list != null) {
            if (list.size() == 0) {
                return 0;
            }
            if (this.dataList.size() == 1) {
                return 1;
            }
            return 300;
        }
        realSize = 0;
        return realSize;
    }

    /**
     * Maps the pager's virtual item back to a data index, e.g. current item 151 with 4 items gives
     * 3. A missing pager or empty data gives 0.
     */
    public int getCurrIndex() {
        if (this.viewPager == null || ComponentStateUtil.isCollectionEmpty(this.dataList) || this.dataList.size() == 0) {
            return 0;
        }
        return this.viewPager.getCurrentItem() % this.dataList.size();
    }

    /**
     * Evaluator color of the model currently shown, or 0 when there is no matching model.
     */
    public int getCurrMainColor() {
        int currIndex = getCurrIndex();
        List<VIPBannerStyleDataModel> list = this.dataList;
        if (list == null || list.size() <= currIndex) {
            return 0;
        }
        return this.dataList.get(currIndex).getEvaluatorColor();
    }

    public OnBannerItemClickListener getOnBannerItemClickListener() {
        return this.onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs before auto-scroll starts so holders built after attaching get the right home-pager
        // flag; it reads tabType, so bindFragment should run before attach.
        checkInHomePager();
        this.detached = false;
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending runnable before the view leaves the window, so no scroll step is
        // posted to a detached view.
        stopAutoScroll();
        this.detached = true;
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the merge layout straight into this view, finds the pager and indicator, replaces
     * the pager scroller with a fixed-duration decelerating one, and registers the page-change and
     * touch listeners.
     */
    private void init(Context context) {
        cornerRadiusNormal = XimalayaUtil.dpToPx(context, 4.0f);
        cornerRadiusRound = XimalayaUtil.dpToPx(context, 4.0f);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.rootView = (ViewGroup) inflater.inflate(R.layout.host_view_focus_image_merge, this, true);
        this.viewPager = (ViewPagerInScroll) this.rootView.findViewById(R.id.host_pager);
        this.indicator = (CirclePageIndicator) this.rootView.findViewById(R.id.host_indicator_dot);
        this.viewPager.setDisallowInterceptTouchEventView((ViewGroup) this.viewPager.getParent(), true);
        FixedDurationScroller fixedDurationScroller = new FixedDurationScroller(this.viewPager.getContext(), new DecelerateInterpolator());
        ViewUtil.setViewPagerScroller(this.viewPager, fixedDurationScroller);
        this.indicator.setOnPageChangeListener(new BannerPageChangeListener(this));
        this.viewPager.setOnTouchListener(new BannerTouchListener(this));
    }

    public void setData(@Nullable List<VIPBannerStyleDataModel> list) {
        // Does nothing when isListEqual reports the old and new lists equal; a null list is stored
        // as an empty one.
        if (!ComponentStateUtil.isListEqual(this.dataList, list)) {
            if (list != null) {
                this.dataList = new ArrayList(list);
            } else {
                this.dataList = new ArrayList();
            }
            // 处理数据刷新
            this.indicator.setPagerRealCount(this.dataList.size());
            PagerAdapter pagerAdapter = this.adapter;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            // Shows dots only for two or more items; 8 is View.GONE.
            this.indicator.setVisibility((this.dataList.size() > 1) ? View.VISIBLE : 8);
            if (this.dataList.size() > 1) {
                // Starts near the middle of the 300 pages on a page that maps to item 0. With 7
                // items: 300 / 2 = 150, 150 % 7 = 3, so the start is 147, and 147 % 7 = 0.
                int realSize = getRealSize() / 2;
                this.viewPager.setCurrentItem(realSize - (realSize % this.dataList.size()), false);
            } else if (this.dataList.size() == 1) {
                this.viewPager.setCurrentItem(0, false);
            }
            // While the banner is not marked as showing, the model on the current page is passed
            // to notifyBannerSelected.
            if (!this.showing && this.dataList.size() > 0) {
                notifyBannerSelected(this.dataList.get(this.viewPager.getCurrentItem() % this.dataList.size()));
            }
        }
    }

    /**
     * Walks up the ancestors to the first non-View parent. It stops at the first ViewPager tagged
     * Boolean.TRUE under framework_home_page_view_pager. The flag is set true there, except for
     * tab types -8, -73618368 and -3, which set it false. Reaching the root leaves the flag as it
     * was.
     */
    private void checkInHomePager() {
        View view = this;
        while (true) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                if (parent instanceof ViewPager) {
                    Object tag = ((ViewPager) parent).getTag(R.id.framework_home_page_view_pager);
                    if ((tag instanceof Boolean) && ((Boolean) tag).booleanValue()) {
                        this.inHomePager = true;
                        int type = this.tabType;
                        if (type == -8 || type == -73618368 || type == -3) {
                            this.inHomePager = false;
                            return;
                        }
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Only a change matters. Going from hidden to shown with data passes the current page's model
     * to notifyBannerSelected.
     */
    public void setShowing(boolean showing) {
        if (this.showing != showing) {
            if (!this.showing && !ComponentStateUtil.isCollectionEmpty(this.dataList)) {
                notifyBannerSelected(this.dataList.get(this.viewPager.getCurrentItem() % this.dataList.size()));
            }
            this.showing = showing;
        }
    }

    void notifyBannerSelected(VIPBannerStyleDataModel model) {
    }

    @Override
    public void setTag(Object tag) {
        // Release builds always accept tags. In debug builds the call throws once bindFragment has
        // tagged the view; bindFragment's own setTag passes because hasTag is set after it.
        if (!ConstantsOpenSdk.isDebug || !this.hasTag) {
            super.setTag(tag);
            return;
        }
        throw new RuntimeException("此View不能设置tag");
    }

    @Override
    public void transformPage(View view, float position) {
        if (this.transformMode != 0) {
            if (position < -1.0f) {
                view.setScaleY(0.85f);
                view.setScaleX(view.getScaleY());
            } else if (position < 0.0f) {
                view.setScaleY((position * 0.14999998f) + 1.0f);
                view.setScaleX(view.getScaleY());
            } else if (position < 1.0f) {
                view.setScaleY((position * -0.14999998f) + 1.0f);
                view.setScaleX(view.getScaleY());
            } else {
                view.setScaleY(0.85f);
                view.setScaleX(view.getScaleY());
            }
        } else if (this.currentPrimaryView != null) {
            this.currentPrimaryView.setScaleY(1.0f);
            view.setScaleX(view.getScaleY());
            for (int index = 0; index < this.viewPager.getChildCount(); index++) {
                View childAt = this.viewPager.getChildAt(index);
                if (childAt != this.currentPrimaryView) {
                    childAt.setScaleY(0.85f);
                    view.setScaleX(view.getScaleY());
                }
            }
        }
    }

    /**
     * Receives the data index, not the virtual page index, together with the model.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position, VIPBannerStyleDataModel model);
    }

    /**
     * Creates pages for the virtual positions reported by getRealSize. Page keys are BannerItem
     * holders, so their views are recycled through the pool.
     */
    class BannerPagerAdapter extends PagerAdapter {
        final VIPBannerView bannerView = VIPBannerView.this;
        private BannerPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            if (object instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem) object;
                viewGroup.removeView(bannerItem.getView());
                bannerItem.recycle();
            }
        }

        @Override
        public void finishUpdate(ViewGroup viewGroup) {
            try {
                super.finishUpdate(viewGroup);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return VIPBannerView.this.getRealSize();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            if (viewGroup == null) {
                return null;
            }
            // An out-of-range position falls back to 0, which maps to the first data item.
            if (position < 0 || position >= VIPBannerView.this.getRealSize()) {
                position = 0;
            }
            if (ComponentStateUtil.isCollectionEmpty(VIPBannerView.this.dataList)) {
                return null;
            }
            // Virtual position to data index, e.g. 302 with 4 items gives 2.
            int realPosition = position % VIPBannerView.this.dataList.size();
            VIPBannerStyleDataModel model = VIPBannerView.this.dataList.get(realPosition);
            if (model == null) {
                return null;
            }
            model.getBanner_id();
            model.getBanner_pic_url();
            String link_url = model.getLink_url();
            model.getBanner_name();
            // A pooled holder keeps the style and home-pager flag it was built with. Only newly
            // created holders pick up the current bannerStyle and inHomePager.
            BannerItem bannerItem = (BannerItem) VIPBannerView.this.holderPool.acquire();
            if (bannerItem == null) {
                bannerItem = new BannerItemHolder(VIPBannerView.this.activity, viewGroup, VIPBannerView.this.holderPool, VIPBannerView.this.bannerStyle, VIPBannerView.this.inHomePager);
            }
            if (bannerItem == null) {
                return null;
            }
            // The holder's back-reference is set on each reuse, because recycle clears it.
            bannerItem.setParent(VIPBannerView.this);
            View view = bannerItem.getView();
            if (view == null) {
                return null;
            }
            // The view goes into the pager before the model is bound and the image load starts.
            viewGroup.addView(view);
            bannerItem.bind(VIPBannerView.this.activity, VIPBannerView.this.fragment, model, realPosition);
            try {
                view.setContentDescription(model.getBanner_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AutoTraceHelper.bindTraceDataWithModule(view, null, model);
            // The click listener captures the data index, the model and the link URL at the time
            // the page is built.
            view.setOnClickListener(new BannerItemClickListener(this, realPosition, model, link_url));
            // The holder itself is the page key, which isViewFromObject resolves through getView.
            return bannerItem;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (object instanceof View) {
                return view == object;
            }
            if (object instanceof BannerItem) {
                return view == ((BannerItem) object).getView();
            }
            return false;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so each notifyDataSetChanged destroys and rebuilds
            // every live page instead of keeping it.
            return -2;
        }

        @Override
        public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
            super.setPrimaryItem(viewGroup, position, object);
            if (object instanceof BannerItem) {
                VIPBannerView.this.currentPrimaryView = ((BannerItem) object).getView();
            }
        }
    }

    /**
     * Holders are added to the pager through getView, filled by bind, and given back through
     * recycle after removal.
     */
    interface BannerItem<ViewHolder extends EmptyPlaceholder> {
        void bind(Context context, BaseFragment baseFragment, VIPBannerStyleDataModel model, int position);

        View getView();

        void recycle();

        void setParent(VIPBannerView bannerView);
    }

    /**
     * Builds a RelativeLayout holding a full-size RoundedImageView with id host_banner_img and
     * FIT_XY scaling. Styles 0 and 1 use the normal radius, style 2 uses the round one, and other
     * styles set no radius.
     */
    static class BannerItemHolder implements BannerItem {
        private VIPBannerStyleDataModel model;
        VIPBannerView parent;
        boolean homePagerFlag;
        private RelativeLayout container;
        private RoundedImageView imageView;
        private Pools.SynchronizedPool<VIPBannerView.BannerItemHolder> pool;

        public BannerItemHolder(Activity activity, ViewGroup viewGroup, Pools.SynchronizedPool<BannerItemHolder> synchronizedPool, int style, boolean inHomePager) {
            this.homePagerFlag = inHomePager;
            this.container = new RelativeLayout(activity);
            this.imageView = new RoundedImageView(activity);
            this.imageView.setId(R.id.host_banner_img);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (style == 1 || style == 0) {
                this.imageView.setCornerRadius(cornerRadiusNormal);
            } else if (style == 2) {
                this.imageView.setCornerRadius(cornerRadiusRound);
            }
            this.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.container.addView(this.imageView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (style == 3) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = XimalayaUtil.dpToPx(activity, 6.0f);
                layoutParams.bottomMargin = XimalayaUtil.dpToPx(activity, 6.0f);
            }
            this.pool = synchronizedPool;
        }

        @Override
        public void bind(Context context, BaseFragment baseFragment, VIPBannerStyleDataModel model, int position) {
            if (model != null) {
                this.model = model;
                WeakReference weakReference = new WeakReference(baseFragment);
                ImageManager2.getInstance(context).displayInFragment(baseFragment, (ImageView) this.container.findViewById(R.id.host_banner_img), model.getBanner_pic_url(), R.drawable.host_default_focus_img, new BannerImageLoadListener(this, model, weakReference, position, baseFragment, context));
            }
        }

        @Override
        public View getView() {
            return this.container;
        }

        @Override
        public void recycle() {
            releaseImage(this.imageView);
            this.parent = null;
            Pools.SynchronizedPool<BannerItemHolder> synchronizedPool = this.pool;
            if (synchronizedPool != null) {
                synchronizedPool.release(this);
            }
        }

        @Override
        public void setParent(VIPBannerView bannerView) {
            this.parent = bannerView;
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public VIPBannerView setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onItemClickListener = onBannerItemClickListener;
        return this;
    }

    /**
     * Detaches the drawable's callback before clearing the bitmap, so the old drawable no longer
     * points back at this view.
     */
    private static void releaseImage(@Nullable ImageView imageView) {
        if (imageView != null) {
            if (imageView.getDrawable() != null) {
                imageView.getDrawable().setCallback(null);
            }
            imageView.setImageBitmap(null);
        }
    }

    public void startAutoScroll() {
        // Removing first keeps at most one pending post, and each call restarts the full 5000 ms
        // delay.
        removeCallbacks(this.autoScrollRunnable);
        postDelayed(this.autoScrollRunnable, 5000);
    }

    public void stopAutoScroll() {
        removeCallbacks(this.autoScrollRunnable);
    }

    public void setFloorTypeId(int floorTypeId) {
    }

    /**
     * Sends the color as the "color" extra of a local "color_change_action" broadcast.
     */
    static void broadcastColor(int color, Context context) {
        Intent intent = new Intent("color_change_action");
        intent.putExtra("color", color);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // Broadcasts the blended color while a page is dragged, or the settled page color otherwise
    final void onBannerScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Counts as mid-drag only when the pixel offset is non-zero and the fraction lies strictly
        // between 0 and 1. Then a "color_on_scroll_action" broadcast carries the offset and the
        // color for position. Otherwise the settled color goes out through broadcastColor. Both
        // paths need a visible fragment and colorCallbackEnabled.
        if (positionOffsetPixels != 0 && positionOffset != 1.0f && positionOffset != 0.0f) {
            if (this.dataList != null) {
                Fragment hostFragment = this.fragment;
                if (hostFragment != null && hostFragment.getUserVisibleHint() && this.colorCallbackEnabled) {
                    int color = getColorForPosition(position);
                    Intent intent = new Intent("color_on_scroll_action");
                    intent.putExtra("positionOffset", positionOffset);
                    intent.putExtra("color", color);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }
            return;
        }
        Fragment hostFragment = this.fragment;
        if (hostFragment != null && hostFragment.getUserVisibleHint() && this.colorCallbackEnabled) {
            broadcastColor(getColorForPosition(position), getContext());
        }
    }

    /**
     * In debug builds a second bind throws, because the first bind tagged the view for most tab
     * types; release builds always proceed. Tab type 37 gives style 1, -3 or any value above 10000
     * gives style 2, and -73618368 gives style 3. Other values keep the current style, which is 0
     * on the first call.
     */
    public void bindFragment(BaseFragment baseFragment, int tabType) {
        /**
         * 传入信息找到对应的tabtype
         */
        if (getTag() == null || !ConstantsOpenSdk.isDebug) {
            // These two tab types turn off color broadcasts and leave the view untagged.
            if (-73618368 == tabType || -3 == tabType) {
                this.colorCallbackEnabled = false;
            } else {
                this.colorCallbackEnabled = true;
                setTag("banner_tag");
                this.hasTag = true;
            }
            if (tabType == 37) {
                this.bannerStyle = 1;
            } else if (tabType == -3 || (tabType > 10000)) {
                this.bannerStyle = 2;
            } else if (tabType == -73618368) {
                this.bannerStyle = 3;
            }

            // Style 2 adds 15 dp side margins and page spacing, lets neighbor pages show past the
            // edges, and moves the dots to the right. Styles 0 and 1 use the same spacing with
            // centered circular dots on a background. Style 3 keeps the layout as inflated.
            if (this.bannerStyle == 2) {
                this.viewPager.setOffscreenPageLimit(1);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.viewPager.getLayoutParams();
                this.viewPager.setClipChildren(false);
                if (this.bannerStyle == 2) {
                    layoutParams.leftMargin = XimalayaUtil.dpToPx(getContext(), 15.0f);
                    layoutParams.rightMargin = XimalayaUtil.dpToPx(getContext(), 15.0f);
                    this.viewPager.setPageMargin(XimalayaUtil.dpToPx(getContext(), 15.0f));
                    ViewGroup.LayoutParams layoutParams1 = this.indicator.getLayoutParams();
                    if (layoutParams1 instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) layoutParams1).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    ViewUtil.setMargin(this.indicator, XimalayaUtil.dpToPx(getContext(), 25.0f), 3);
                }
                this.viewPager.setLayoutParams(layoutParams);
                setClipChildren(false);
            } else if (this.bannerStyle != 3) {
                this.viewPager.setOffscreenPageLimit(1);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.viewPager.getLayoutParams();
                this.viewPager.setClipChildren(false);
                layoutParams.leftMargin = XimalayaUtil.dpToPx(getContext(), 15.0f);
                layoutParams.rightMargin = XimalayaUtil.dpToPx(getContext(), 15.0f);
                this.viewPager.setPageMargin(XimalayaUtil.dpToPx(getContext(), 15.0f));
                this.viewPager.setLayoutParams(layoutParams);
                this.indicator.setCircle(true);
                this.indicator.setBackgroundResource(R.drawable.host_focus_indicator);
                ViewGroup.LayoutParams layoutParams1 = this.indicator.getLayoutParams();
                if (layoutParams1 instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams1).addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                setClipChildren(false);
            }
            // The activity is updated only for a non-null fragment; otherwise it keeps its
            // previous value.
            this.fragment = baseFragment;
            BaseFragment baseFragment2 = this.fragment;
            if (baseFragment2 != null) {
                this.activity = baseFragment2.getHostActivity();
            }
            // Every bind installs a new adapter, so all existing pages are rebuilt.
            this.adapter = new BannerPagerAdapter();
            this.viewPager.setAdapter(this.adapter);
            this.indicator.setViewPager(this.viewPager);
            // Stored last; checkInHomePager reads it on the next attach.
            this.tabType = tabType;
            return;
        }
        throw new RuntimeException("此View不能设置tag");
    }

    /**
     * Reduces a virtual position modulo the list size, e.g. 302 with 4 items gives index 2. A null
     * list returns 0, and an empty list ends with 0 through the size checks.
     */
    public int getColorForPosition(int position) {
        if (this.dataList == null) {
            return 0;
        }
        int size = this.dataList.size();
        if (size == 0) {
            position = 0;
        } else {
            position %= size;
        }
        if (this.dataList.size() <= position) {
            position = 0;
        }
        List<VIPBannerStyleDataModel> list = this.dataList;
        if (list == null || list.size() <= position) {
            return 0;
        }
        return this.dataList.get(position).getEvaluatorColor();
    }

    /**
     * A null or recycled bitmap reports 0. Otherwise the first sample is taken 20 px from the
     * right edge and 20 px down. If that fails, or gives -1 (opaque white) or 0 (fully
     * transparent), the center is tried, then the top-right pixel. Out-of-bounds reads, such as on
     * a bitmap under 20 px wide, are caught and keep the previous value.
     */
    public static void extractColor(Bitmap bitmap, PixelColorCallback pixelColorCallback) {
        int color;
        int pixel = 0;
        if (bitmap == null || bitmap.isRecycled()) {
            if (pixelColorCallback != null) {
                pixelColorCallback.onColorExtracted(0);
            }
            return;
        }
        try {
            pixel = bitmap.getPixel(bitmap.getWidth() - 20, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pixel == -1 || pixel == 0) {
            try {
                color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            } catch (Exception e) {
                e.printStackTrace();
                color = pixel;
            }
            if (color == -1 || color == 0) {
                try {
                    color = bitmap.getPixel(bitmap.getWidth() - 1, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pixelColorCallback != null) {
                pixelColorCallback.onColorExtracted(color);
            }
        } else if (pixelColorCallback != null) {
            color = pixel;
            pixelColorCallback.onColorExtracted(color);
        }
    }

    public static int getDefaultCornerRadius(Context context) {
        // 8 dp converted to pixels for the given context.
        return XimalayaUtil.dpToPx(context, 8.0f);
    }

    public static int[] getBannerSize(Context context) {
        // The full screen width, with height (width − 30 dp) / 2.5. For example, a 1080 px screen
        // at density 3 gives {1080, (1080 − 90) / 2.5 = 396}.
        int horizontalPadding = XimalayaUtil.dpToPx(context, 15.0f) * 2;
        int screenWidth = XimalayaUtil.getScreenWidth(context);
        return new int[]{screenWidth, (int) ((1.0f * ((float) (screenWidth - horizontalPadding))) / 2.5f)};
    }

    public void release() {
        // Drops the stored page-change listeners and the click listener so they are no longer
        // referenced from this view.
        List<ViewPager.OnPageChangeListener> list = this.pageChangeListeners;
        if (list != null) {
            list.clear();
        }
        this.onItemClickListener = null;
    }

    /**
     * Called once per extractColor call when a callback is given; 0 is passed for a null or
     * recycled bitmap.
     */
    public interface PixelColorCallback {
        void onColorExtracted(int color);
    }
}
