/*
 * A RelativeLayout that shows a looping, auto-advancing image carousel. It inflates a pager and a
 * dot indicator into itself. Its inner adapter reports a virtual count of 300 pages for lists of
 * two or more banners and maps each page back to a BannerModel with modulo. setupBanner chooses a
 * style from the page type, then creates and attaches the adapter; setData then supplies the list
 * and positions the pager. Scroll callbacks send local color broadcasts while the owning fragment
 * is visible, and page views come from a pool of three reusable holders.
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
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.RankMainFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ViewUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage.FixedDurationScroller;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage.ViewPagerInScroll;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import layout.inflate.LayoutInflaterAgent;

public class BannerView extends RelativeLayout implements ViewPager.PageTransformer, BannerVisibilityAware {
    public static boolean enableAutoScroll = true;
    public static boolean enableTouchScroll = true;
    /**
     * Static so the static BannerItemHolder can read it; every initViews call rewrites both radii
     * from the density of the context being inflated.
     */
    private static int cornerRadius;
    private static int cornerRadiusSmall;
    ViewPagerInScroll viewPager;
    BannerPagerAdapter pagerAdapter;
    long lastEventTime;
    ViewGroup rootView;
    BaseFragment fragment;
    /**
     * Zero selects the transformPage branch that rescales children relative to currentView; any
     * other value scales each page by its scroll offset.
     */
    int transformMode;
    private CirclePageIndicator indicator;
    private OnBannerItemClickListener onItemClickListener;
    /**
     * View of the pager's primary page, recorded by setPrimaryItem and read by transformPage.
     */
    private View currentView;
    private int pageType;
    private boolean isShowing;
    boolean isDetached;
    /**
     * Computed on attach by updateHomePageState and handed to newly built holders as isFullWidth.
     */
    private boolean isHomePage;
    /**
     * Once true, setTag throws in debug builds, so the tag written by setupBanner cannot be
     * replaced.
     */
    private boolean hasTagSet;
    private Activity activity;
    List<ViewPager.OnPageChangeListener> pageChangeListeners;
    boolean isDragging;
    /**
     * Gates both color broadcasts in handlePageScroll; cleared for page types -73618368 and -3.
     */
    boolean colorChangeEnabled;
    /**
     * 0 by default, 1 for page type 37, 2 for page type -3 or above 10000, 3 for page type
     * -73618368; it drives layout in setupBanner and corner radius in BannerItemHolder.
     */
    private int bannerStyle;
    private boolean isLoading;
    /**
     * A private copy made in setData, so later changes to the caller's list do not reach the
     * adapter.
     */
    List<BannerModel> bannerList;
    /**
     * Holds at most three idle page holders; destroyItem returns holders here and instantiateItem
     * takes them back out.
     */
    private Pools.SynchronizedPool<BannerItemHolder> itemPool;
    private final Runnable autoScrollTask;
    /**
     * Filled by the static initializer before any constructor can run, because initViews passes it
     * to makeJP.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    int scrollState;
    int selectedPosition;

    /**
     * All three constructors assign the same defaults before calling initViews. initViews creates
     * listeners that receive this instance, and those listeners should see initialized state.
     */
    public BannerView(Activity activity) {
        super(activity);
        AppMethodBeat.i(124728);
        itemPool = new Pools.SynchronizedPool<>(3);
        scrollState = 0;
        isDragging = false;
        isShowing = false;
        isDetached = false;
        bannerStyle = 0;
        isLoading = false;
        isHomePage = false;
        hasTagSet = false;
        colorChangeEnabled = true;
        autoScrollTask = new AutoScrollTask(this);
        transformMode = 0;
        initViews(activity);
        AppMethodBeat.o(124728);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(124730);
        itemPool = new Pools.SynchronizedPool(3);
        scrollState = 0;
        isDragging = false;
        isShowing = false;
        isDetached = false;
        bannerStyle = 0;
        isLoading = false;
        isHomePage = false;
        hasTagSet = false;
        colorChangeEnabled = true;
        autoScrollTask = new AutoScrollTask(this);
        transformMode = 0;
        initViews(context);
        AppMethodBeat.o(124730);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(124731);
        itemPool = new Pools.SynchronizedPool(3);
        scrollState = 0;
        isDragging = false;
        isShowing = false;
        isDetached = false;
        bannerStyle = 0;
        isLoading = false;
        isHomePage = false;
        hasTagSet = false;
        colorChangeEnabled = true;
        autoScrollTask = new AutoScrollTask(this);
        transformMode = 0;
        initViews(context);
        AppMethodBeat.o(124731);
    }

    /**
     * Must run before data is useful, since it creates and attaches the only adapter. Examples:
     * page type 37 gives style 1 and a tag; -3 gives style 2 with no tag and no color changes;
     * 20000 gives style 2 with a tag; 5 leaves bannerStyle at its current value.
     */
    public void setupBanner(BaseFragment fragment, int pageType) {
        AppMethodBeat.i(124749);
        // The view reserves its tag for itself, so in debug builds a tag that already exists is an
        // error. This also means a second setupBanner call on a tagged view throws.
        if (this.getTag() != null && ConstantsOpenSdk.isDebug) {
            AppMethodBeat.o(124749);
            throw new RuntimeException("\u6b64View\u4e0d\u80fd\u8bbe\u7f6etag");
        }

        if (-73618368 != pageType && -3 != pageType) {
            this.colorChangeEnabled = true;
            // setTag runs before hasTagSet becomes true; with the opposite order, the overridden
            // setTag would throw on this very call in debug builds.
            this.setTag("banner_tag");
            this.hasTagSet = true;
        } else {
            this.colorChangeEnabled = false;
        }

        if (pageType == 37) {
            this.bannerStyle = 1;
        } else if (pageType != -3 && pageType <= 10000) {
            if (pageType == -73618368) {
                this.bannerStyle = 3;
            }
        } else {
            this.bannerStyle = 2;
        }

        // Style 2 uses 15dp side margins with a right-aligned indicator. Style 3 leaves the layout
        // untouched. Styles 0 and 1 use 15dp margins with a centered circular indicator.
        int style = this.bannerStyle;
        if (style == 2) {
            this.viewPager.setOffscreenPageLimit(1);
            LayoutParams layoutParams = (LayoutParams) this.viewPager.getLayoutParams();
            this.viewPager.setClipChildren(false);
            if (this.bannerStyle == 2) {
                layoutParams.leftMargin = XimalayaUtil.dpToPx(this.getContext(), 15.0F);
                layoutParams.rightMargin = XimalayaUtil.dpToPx(this.getContext(), 15.0F);
                this.viewPager.setPageMargin(XimalayaUtil.dpToPx(this.getContext(), 15.0F));
                android.view.ViewGroup.LayoutParams indicatorLayoutParams = this.indicator.getLayoutParams();
                if (indicatorLayoutParams instanceof LayoutParams) {
                    ((LayoutParams) indicatorLayoutParams).addRule(ALIGN_PARENT_RIGHT);
                }

                ViewUtil.setMargin(this.indicator, XimalayaUtil.dpToPx(this.getContext(), 25.0F), 3);
            }

            this.viewPager.setLayoutParams(layoutParams);
            // Clipping is turned off on both the pager and this view, so neighbouring pages can be
            // drawn into the 15dp side margins.
            this.setClipChildren(false);
        } else if (style != 3) {
            this.viewPager.setOffscreenPageLimit(1);
            LayoutParams layoutParams = (LayoutParams) this.viewPager.getLayoutParams();
            this.viewPager.setClipChildren(false);
            layoutParams.leftMargin = XimalayaUtil.dpToPx(this.getContext(), 15.0F);
            layoutParams.rightMargin = XimalayaUtil.dpToPx(this.getContext(), 15.0F);
            this.viewPager.setPageMargin(XimalayaUtil.dpToPx(this.getContext(), 15.0F));
            this.viewPager.setLayoutParams(layoutParams);
            this.indicator.setCircle(true);
            this.indicator.setBackgroundResource(R.drawable.host_focus_indicator);
            android.view.ViewGroup.LayoutParams indicatorLayoutParams = this.indicator.getLayoutParams();
            if (indicatorLayoutParams instanceof LayoutParams) {
                ((LayoutParams) indicatorLayoutParams).addRule(CENTER_HORIZONTAL);
            }

            this.setClipChildren(false);
        }

        // The host activity is the context for new page holders; it stays at its previous value
        // when the fragment is null.
        this.fragment = fragment;
        if (this.fragment != null) {
            this.activity = this.fragment.getHostActivity();
        }

        // A fresh adapter replaces any earlier one, and the indicator is bound after the pager has
        // an adapter.
        this.pagerAdapter = new BannerPagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.indicator.setViewPager(this.viewPager);
        this.pageType = pageType;
        AppMethodBeat.o(124749);
    }

    public BannerView setOnBannerItemClickListener(BannerView.OnBannerItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * The count the adapter reports: 0 for a null or empty list and 1 for a single banner. Any
     * larger list reports 300 virtual pages, so the user can swipe in either direction for a long
     * time; every page index is reduced modulo the real list size.
     */
    final int getRealSize() {
        AppMethodBeat.i(124761);
        int realSize;
        if (this.bannerList != null) {
            if (this.bannerList.size() == 0) {
                realSize = 0;
            } else {
                realSize = this.bannerList.size() == 1 ? 1 : 300;
            }
        } else {
            realSize = 0;
        }
        AppMethodBeat.o(124761);
        return realSize;
    }

    /**
     * Maps the pager's virtual item back to a list index. With 3 banners, item 150 gives 0 and
     * item 151 gives 1; the result is 0 when the pager or list is missing.
     */
    public int getCurrIndex() {
        AppMethodBeat.i(124766);
        int index;
        if (this.viewPager != null && !ComponentStateUtil.isCollectionEmpty(this.bannerList)) {
            int realSize = this.bannerList.size();
            index = realSize == 0 ? 0 : this.viewPager.getCurrentItem() % realSize;
        } else {
            index = 0;
        }
        AppMethodBeat.o(124766);
        return index;
    }

    /**
     * Returns the evaluator color of the banner at the current index, or 0 when there is no such
     * banner.
     */
    public int getCurrMainColor() {
        AppMethodBeat.i(124767);
        int index = this.getCurrIndex();
        int color = this.bannerList != null && this.bannerList.size() > index ? ((BannerModel) this.bannerList.get(index)).getEvaluatorColor() : 0;
        AppMethodBeat.o(124767);
        return color;
    }

    /**
     * Reduces a virtual position modulo the list size before the lookup. For example, position 152
     * with 3 banners reads banner 2.
     */
    public int getColorAtPosition(int pos) {
        AppMethodBeat.i(124768);
        int readSize = this.bannerList.size();
        if (readSize == 0) {
            pos = 0;
        } else {
            pos = pos % readSize;
        }

        if (this.bannerList.size() <= pos) {
            pos = 0;
        }

        int color = this.bannerList != null && this.bannerList.size() > pos ? ((BannerModel) this.bannerList.get(pos)).getEvaluatorColor() : 0;
        AppMethodBeat.o(124768);
        return color;
    }

    public BannerView.OnBannerItemClickListener getOnBannerItemClickListener() {
        return this.onItemClickListener;
    }

    /**
     * updateHomePageState needs the parent chain, which exists only once attached; auto scroll
     * restarts on every attach.
     */
    protected void onAttachedToWindow() {
        AppMethodBeat.i(124759);
        super.onAttachedToWindow();
        this.updateHomePageState();
        this.isDetached = false;
        this.startAutoScroll();
        AppMethodBeat.o(124759);
    }

    protected void onDetachedFromWindow() {
        AppMethodBeat.i(124760);
        // Pending auto-scroll posts are removed before detaching, so none fire on a view that has
        // left the window.
        this.stopAutoScroll();
        this.isDetached = true;
        super.onDetachedFromWindow();
        AppMethodBeat.o(124760);
    }

    /**
     * Does nothing when ComponentStateUtil.isListEqual reports the new list equal to the current
     * one. A null list is stored as an empty list, which hides the indicator and makes the adapter
     * report zero pages.
     */
    public void setData(@Nullable List<BannerModel> data) {
        AppMethodBeat.i(124751);
        if (!ComponentStateUtil.isListEqual(this.bannerList, data)) {
            if (data != null) {
                this.bannerList = new ArrayList(data);
            } else {
                this.bannerList = new ArrayList();
            }

            this.indicator.setPagerRealCount(this.bannerList.size());
            if (this.pagerAdapter != null) {
                this.pagerAdapter.notifyDataSetChanged();
            }

            this.indicator.setVisibility(this.bannerList.size() > 1 ? VISIBLE : GONE);
            if (this.bannerList.size() > 1) {
                // Starts near the middle of the virtual range on a multiple of the list size, so
                // the first banner shows with room to swipe both ways. With 3 banners: half is
                // 150, and 150 - 0 = 150. With 4 banners: 150 - 2 = 148, and 148 % 4 is 0.
                int half = this.getRealSize() / 2;
                int current = half - half % this.bannerList.size();
                this.viewPager.setCurrentItem(current, false);
            } else if (this.bannerList.size() == 1) {
                this.viewPager.setCurrentItem(0, false);
            }

            // While the banner is not showing, the newly current banner is reported through
            // onBannerSelected.
            if (!this.isShowing && this.bannerList.size() > 0) {
                int pos = this.viewPager.getCurrentItem() % this.bannerList.size();
                this.onBannerSelected((BannerModel) this.bannerList.get(pos));
            }
        }

        AppMethodBeat.o(124751);
    }

    /**
     * Only a change from not showing to showing reports the current banner; other changes just
     * store the flag.
     */
    public void setShowing(boolean isShowing) {
        AppMethodBeat.i(124764);
        if (this.isShowing != isShowing) {
            if (!this.isShowing && !ComponentStateUtil.isCollectionEmpty(this.bannerList)) {
                this.onBannerSelected((BannerModel) this.bannerList.get(this.viewPager.getCurrentItem() % this.bannerList.size()));
            }

            this.isShowing = isShowing;
        }

        AppMethodBeat.o(124764);
    }

    /**
     * Hook called with the banner that becomes current; its body is empty here.
     */
    void onBannerSelected(BannerModel data) {
    }

    /**
     * In debug builds, a tag cannot be replaced after setupBanner has set one; other builds always
     * store the tag.
     */
    public void setTag(Object tag) {
        AppMethodBeat.i(124743);
        if (ConstantsOpenSdk.isDebug && this.hasTagSet) {
            AppMethodBeat.o(124743);
            throw new RuntimeException("\u6b64View\u4e0d\u80fd\u8bbe\u7f6etag");
        } else {
            super.setTag(tag);
        }
        AppMethodBeat.o(124743);
    }

    /**
     * For any non-zero mode, scale falls linearly from 1.0 at the center to 0.85 one page away.
     * For example, position -0.5 gives 1 - 0.5 × 0.15 = 0.925, and anything beyond ±1 stays at
     * 0.85.
     */
    public void transformPage(View page, float position) {
        AppMethodBeat.i(124763);
        if (this.transformMode != 0) {
            if (position < -1.0F) {
                page.setScaleY(0.85F);
                page.setScaleX(page.getScaleY());
            } else if (position < 0.0F) {
                page.setScaleY(1.0F + position * 0.14999998F);
                page.setScaleX(page.getScaleY());
            } else if (position < 1.0F) {
                page.setScaleY(1.0F - position * 0.14999998F);
                page.setScaleX(page.getScaleY());
            } else {
                page.setScaleY(0.85F);
                page.setScaleX(page.getScaleY());
            }
        } else if (this.currentView != null) {
            this.currentView.setScaleY(1.0F);
            page.setScaleX(page.getScaleY());

            for (int i = 0; i < this.viewPager.getChildCount(); ++i) {
                View childAt = this.viewPager.getChildAt(i);
                if (childAt != this.currentView) {
                    childAt.setScaleY(0.85F);
                    page.setScaleX(page.getScaleY());
                }
            }
        }

        AppMethodBeat.o(124763);
    }

    /**
     * Takes a page position with its fractional and pixel scroll offsets. When the fragment is
     * user-visible and color change is enabled, a partial scroll sends color_on_scroll_action with
     * the offset. At rest (offset 0 or 1, or zero pixels), it sends color_change_action for the
     * color at that position.
     */
    final void handlePageScroll(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(124740);
        if (positionOffsetPixels != 0 && positionOffset != 1.0F && positionOffset != 0.0F) {
            // mid-scroll: broadcast the color together with the scroll offset
            if (this.bannerList != null) {
                Fragment currentFragment = this.fragment;
                if (currentFragment != null && currentFragment.getUserVisibleHint() && this.colorChangeEnabled) {
                    int color = this.getColorAtPosition(position);
                    Intent intent = new Intent("color_on_scroll_action");
                    intent.putExtra("positionOffset", positionOffset);
                    intent.putExtra("color", color);
                    LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
                }
            }

            AppMethodBeat.o(124740);
            return;
        }

        Fragment currentFragment = this.fragment;
        if (currentFragment != null && currentFragment.getUserVisibleHint() && this.colorChangeEnabled) {
            broadcastColor(this.getColorAtPosition(position), this.getContext());
        }

        AppMethodBeat.o(124740);
    }

    /**
     * Both corner radii are 4dp. The merge layout is inflated into this view with attachToRoot
     * true, so its pager and indicator become direct children.
     */
    private void initViews(Context context) {
        AppMethodBeat.i(124738);
        cornerRadius = XimalayaUtil.dpToPx(context, 4.0F);
        cornerRadiusSmall = XimalayaUtil.dpToPx(context, 4.0F);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflate call is routed through LayoutInflaterAgent's around advice. The join point
        // and closure carry the same arguments: layout id, this view as root, and true.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.host_view_focus_image_merge), this, org.aspectj.runtime.internal.Conversions.booleanObject(true)});
        LayoutInflaterAgent inflaterAgent = LayoutInflaterAgent.aspectOf();
        Object[] closureArgs = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.host_view_focus_image_merge), this, org.aspectj.runtime.internal.Conversions.booleanObject(true), joinPoint};
        // With attachToRoot true, inflate returns the root, so rootView is this view. Any
        // Throwable from the advice is rethrown unchecked.
        try { this.rootView = (ViewGroup) inflaterAgent.aroundInflate(new BannerViewCreator(closureArgs).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        this.viewPager = (ViewPagerInScroll) this.rootView.findViewById(R.id.host_pager);
        this.indicator = (CirclePageIndicator) this.rootView.findViewById(R.id.host_indicator_dot);
        this.viewPager.setDisallowInterceptTouchEventView((ViewGroup) this.viewPager.getParent(), true);
        // Replaces the pager's scroller so page changes animate with a decelerating interpolator.
        FixedDurationScroller scroller = new FixedDurationScroller(this.viewPager.getContext(), new DecelerateInterpolator());
        ViewUtil.setViewPagerScroller(this.viewPager, scroller);
        // The page change listener is set on the indicator, which setupBanner later binds to the
        // pager.
        this.indicator.setOnPageChangeListener(new BannerViewPageChangeListener(this));
        this.viewPager.setOnTouchListener(new BannerViewTouchListener(this));
        AppMethodBeat.o(124738);
    }

    /**
     * Walks up parent by parent until the parent is no longer a View. The first ViewPager ancestor
     * tagged true under framework_home_page_view_pager marks this as the home page, unless the
     * page type is -8, -73618368 or -3. Untagged ViewPagers are passed over.
     */
    private void updateHomePageState() {
        AppMethodBeat.i(124746);
        View view = this;

        // walk up the hierarchy looking for the home page ViewPager
        while (true) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }

            view = (View) parent;
            if (parent instanceof ViewPager) {
                Object tag = ((ViewPager) parent).getTag(R.id.framework_home_page_view_pager);
                if (tag instanceof Boolean && (Boolean) tag) {
                    this.isHomePage = true;
                    int type = this.pageType;
                    if (type == -8 || type == -73618368 || type == -3) {
                        this.isHomePage = false;
                    }

                    AppMethodBeat.o(124746);
                    return;
                }
            }
        }

        AppMethodBeat.o(124746);
    }

    /**
     * Drops the click listener and empties the page change listener list when it exists.
     */
    public void clearListeners() {
        AppMethodBeat.i(124758);
        if (this.pageChangeListeners != null) {
            this.pageChangeListeners.clear();
        }

        this.onItemClickListener = null;
        AppMethodBeat.o(124758);
    }

    public void startAutoScroll() {
        AppMethodBeat.i(124755);
        // Removing before posting keeps at most one pending task, so the next advance happens 5
        // seconds after the latest call.
        this.removeCallbacks(this.autoScrollTask);
        this.postDelayed(this.autoScrollTask, 5000L);
        AppMethodBeat.o(124755);
    }

    public void stopAutoScroll() {
        AppMethodBeat.i(124753);
        this.removeCallbacks(this.autoScrollTask);
        AppMethodBeat.o(124753);
    }

    /**
     * Detaches the drawable's callback so it no longer refers to the ImageView, then clears the
     * image before the holder is pooled.
     */
    private static void releaseImage(ImageView imageView) {
        AppMethodBeat.i(124733);
        if (imageView != null) {
            if (imageView.getDrawable() != null) {
                imageView.getDrawable().setCallback((android.graphics.drawable.Drawable.Callback) null);
            }

            imageView.setImageBitmap((Bitmap) null);
        }

        AppMethodBeat.o(124733);
    }

    /**
     * LocalBroadcastManager delivers only to receivers in this process.
     */
    static void broadcastColor(int color, Context context) {
        AppMethodBeat.i(124742);
        Intent intent = new Intent("color_change_action");
        intent.putExtra("color", color);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        AppMethodBeat.o(124742);
    }

    public static int getDefaultPadding(Context context) {
        AppMethodBeat.i(124771);
        int padding = XimalayaUtil.dpToPx(context, 8.0F);
        AppMethodBeat.o(124771);
        return padding;
    }

    /**
     * Samples three points in turn until one is neither -1 nor 0. For a 100×50 bitmap these are
     * (80,20), then (50,25), then (99,0). Out-of-range reads are caught and leave the previous
     * value. A bitmap narrower than 20px fails the first read with 0 and moves on. A null or
     * recycled bitmap reports 0.
     */
    public static void extractDominantColor(Bitmap bitmap, BannerView.OnColorExtractListener listener) {
        AppMethodBeat.i(124769);
        if (bitmap != null && !bitmap.isRecycled()) {
            int pixel;
            try {
                pixel = bitmap.getPixel(bitmap.getWidth() - 20, 20);
            } catch (Exception e) {
                e.printStackTrace();
                pixel = 0;
            }

            // fall back to other sample points while the pixel is white or transparent
            if (pixel == -1 || pixel == 0) {
                try {
                    pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pixel == -1 || pixel == 0) {
                    try {
                        pixel = bitmap.getPixel(bitmap.getWidth() - 1, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (listener != null) {
                listener.onColorExtracted(pixel);
            }
        } else if (listener != null) {
            listener.onColorExtracted(0);
        }

        AppMethodBeat.o(124769);
    }

    public static int[] getBannerSize(Context context) {
        AppMethodBeat.i(124770);
        int screenWidth = XimalayaUtil.getScreenWidth(context);
        // Height is two fifths of the width left after two 15dp margins. For example, a 1080px
        // screen at 3× density gives (1080 - 90) × 2 / 5 = 396.
        int screenHeight = (int) ((float) ((screenWidth - XimalayaUtil.dpToPx(context, 15.0F) * 2) * 2) * 1.0F / 5.0F);
        int[] size = new int[]{screenWidth, screenHeight};
        AppMethodBeat.o(124770);
        return size;
    }

    /**
     * rankTitle must be non-null because equals is called on it. "rank_id_free" selects the
     * played-end-users ranking and any other value selects the paid ranking.
     */
    void openRankPage(String rankTitle) {
        AppMethodBeat.i(124772);
        Intent rankIntent = ContainsFragmentActivity.getStartIntent(this.getContext(), RankMainFragment.class, "\u6392\u884c\u699c");
        rankIntent.putExtra("extra_rank_type", rankTitle);
        rankIntent.putExtra("extra_rank_id", rankTitle.equals("rank_id_free") ? "ranking:album:playedEndUsers:30:0" : "ranking:album:paid:1:0");
        this.getContext().startActivity(rankIntent);
        AppMethodBeat.o(124772);
    }

    /**
     * Builds the static join point describing the call to LayoutInflater.inflate(int, ViewGroup,
     * boolean) used by initViews.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(124788);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BannerView.java", BannerView.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 189);
        AppMethodBeat.o(124788);
    }

    /**
     * Performs the actual inflate for the inflate closure.
     */
    static final View inflateView(BannerView inst, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(124786);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(124786);
        return view;
    }

    static {
        AppMethodBeat.i(124785);
        // Runs once when the class loads, before any constructor reaches makeJP.
        initJoinPoints();
        AppMethodBeat.o(124785);
    }

    /**
     * Serves pages from bannerList through pooled holders and returns each holder, not its view,
     * as the page key.
     */
    class BannerPagerAdapter extends PagerAdapter {
        final BannerView bannerView = BannerView.this;
        private BannerPagerAdapter() {
        }

        public int getCount() {
            AppMethodBeat.i(124647);
            int realSize = BannerView.this.getRealSize();
            AppMethodBeat.o(124647);
            return realSize;
        }

        /**
         * Accepts both bare views and holders, because instantiateItem returns a holder whose view
         * is what gets added to the pager.
         */
        public boolean isViewFromObject(View view, Object object) {
            AppMethodBeat.i(124648);
            boolean result;
            if (object instanceof View) {
                result = view == object;
            } else if (object instanceof BannerView.BannerHolder) {
                View holderView = ((BannerView.BannerHolder) object).getView();
                result = view == holderView;
            } else {
                result = false;
            }
            AppMethodBeat.o(124648);
            return result;
        }

        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every page is destroyed and rebuilt after
            // notifyDataSetChanged and new data replaces the old views.
            return -2;
        }

        /**
         * Out-of-range positions fall back to 0 before the modulo; with 3 banners, position 151
         * binds banner 1. Returns null for a null container, an empty list or a null model.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(124652);
            if (container == null) {
                AppMethodBeat.o(124652);
                return null;
            } else {
                if (position < 0 || position >= BannerView.this.getRealSize()) {
                    position = 0;
                }

                if (ComponentStateUtil.isCollectionEmpty(BannerView.this.bannerList)) {
                    AppMethodBeat.o(124652);
                    return null;
                } else {
                    position %= BannerView.this.bannerList.size();
                    BannerModel model = (BannerModel) BannerView.this.bannerList.get(position);
                    if (model == null) {
                        AppMethodBeat.o(124652);
                        return null;
                    } else {
                        model.getId();
                        model.getPosition_number();
                        model.getChannel_id();
                        model.getGeneral_id();
                        int routerType = model.getRouter_type();
                        int nativeType = model.getNative_type_id();
                        String nativeParam = model.getNative_params();
                        String h5Url = model.getH5_url();
                        String albumList = model.getAlbum_list_name();
                        String title = model.getName();
                        // Reuses an idle holder when the pool has one; otherwise a new holder is
                        // built with the current style and home-page flag.
                        BannerView.BannerItemHolder holder = (BannerView.BannerItemHolder) BannerView.this.itemPool.acquire();
                        if (holder == null) {
                            holder = new BannerView.BannerItemHolder(BannerView.this.activity, container, BannerView.this.itemPool, BannerView.this.bannerStyle, BannerView.this.isHomePage);
                        }

                        if (holder == null) {
                            AppMethodBeat.o(124652);
                            return null;
                        } else {
                            holder.setBannerView(BannerView.this);
                            View holderView = holder.getView();
                            if (holderView == null) {
                                AppMethodBeat.o(124652);
                                return null;
                            } else {
                                // The view is added before binding, so the image loads into a view
                                // already in the pager.
                                container.addView(holderView);
                                holder.bindData(BannerView.this.activity, BannerView.this.fragment, model, position);

                                try {
                                    holderView.setContentDescription(model.getName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The click listener captures the real index and the model's
                                // routing fields as they were at bind time.
                                holderView.setOnClickListener(new BannerViewItemClickListener(this, position, model, routerType, h5Url, title, nativeType, nativeParam, albumList));
                                AppMethodBeat.o(124652);
                                return holder;
                            }
                        }
                    }
                }
            }
        }

        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(124663);
            super.setPrimaryItem(container, position, object);
            if (object instanceof BannerView.BannerHolder) {
                // Records the primary page's view for transformPage's mode 0 scaling.
                BannerView.this.currentView = ((BannerView.BannerHolder) object).getView();
            }

            AppMethodBeat.o(124663);
        }

        public void finishUpdate(ViewGroup container) {
            AppMethodBeat.i(124661);

            try {
                // Exceptions from the base finishUpdate are printed and swallowed, so a failed
                // page transaction does not crash the view.
                super.finishUpdate(container);
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppMethodBeat.o(124661);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(124653);
            if (object instanceof BannerView.BannerHolder) {
                BannerView.BannerHolder holder = (BannerView.BannerHolder) object;
                // The view is removed before the holder is recycled. Once the pool holds three
                // holders, release keeps no more.
                container.removeView(holder.getView());
                holder.recycle();
            }

            AppMethodBeat.o(124653);
        }
    }

    /**
     * Wraps one page: a RelativeLayout whose only child is a full-size rounded image. Styles 0 and
     * 1 use cornerRadius, style 2 uses cornerRadiusSmall, and style 3 sets no radius.
     */
    static class BannerItemHolder implements BannerView.BannerHolder {
        BannerView bannerView;
        boolean isFullWidth;
        private BannerModel model;
        private RelativeLayout containerLayout;
        private RoundedImageView imageView;
        private Pools.SynchronizedPool<BannerView.BannerItemHolder> pool;

        public BannerItemHolder(Activity activity, ViewGroup container, Pools.SynchronizedPool<BannerView.BannerItemHolder> pool, int bannerStyle, boolean isHomePage) {
            AppMethodBeat.i(124704);
            this.isFullWidth = isHomePage;
            this.containerLayout = new RelativeLayout(activity);
            this.imageView = new RoundedImageView(activity);
            // The fixed id lets bindData find the image inside containerLayout.
            this.imageView.setId(R.id.host_banner_img);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (bannerStyle != 1 && bannerStyle != 0) {
                if (bannerStyle == 2) {
                    this.imageView.setCornerRadius(BannerView.cornerRadiusSmall);
                }
            } else {
                this.imageView.setCornerRadius(BannerView.cornerRadius);
            }

            this.imageView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            this.containerLayout.addView(this.imageView);
            LayoutParams lp = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            if (bannerStyle == 3) {
                lp.addRule(ALIGN_PARENT_LEFT);
            } else {
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.rightMargin = XimalayaUtil.dpToPx(activity, 6.0F);
                lp.bottomMargin = XimalayaUtil.dpToPx(activity, 6.0F);
            }

            this.pool = pool;
            AppMethodBeat.o(124704);
        }

        public View getView() {
            return this.containerLayout;
        }

        /**
         * Clears the image and the back-reference to the banner before returning the holder to the
         * pool, so a pooled holder keeps neither alive.
         */
        public void recycle() {
            AppMethodBeat.i(124718);
            BannerView.releaseImage(this.imageView);
            this.bannerView = null;
            if (this.pool != null) {
                this.pool.release(this);
            }

            AppMethodBeat.o(124718);
        }

        public void setBannerView(BannerView view) {
            this.bannerView = view;
        }

        /**
         * Loads the model's picture into the image with a default placeholder through
         * ImageManager2, bound to the fragment; a null model leaves the holder unchanged.
         */
        public void bindData(Context context, BaseFragment fragment, BannerModel model, int position) {
            AppMethodBeat.i(124717);
            if (model != null) {
                this.model = model;
                WeakReference<BaseFragment> ref = new WeakReference(fragment);
                ImageManager2.getInstance(context).displayInFragment(fragment, (ImageView) this.containerLayout.findViewById(R.id.host_banner_img), model.getPicture_url(), R.drawable.host_default_focus_img, new BannerImageListener(this, model, ref, position, fragment, context));
            }

            AppMethodBeat.o(124717);
        }
    }

    /**
     * Contract the adapter uses to add, bind and recycle page views.
     */
    interface BannerHolder<ViewHolder extends EmptyPlaceholder> {
        View getView();

        void recycle();

        void bindData(Context context, BaseFragment fragment, BannerModel item, int position);

        void setBannerView(BannerView view);
    }

    /**
     * Receives the sampled pixel color, or 0 when no bitmap is usable.
     */
    public interface OnColorExtractListener {
        void onColorExtracted(int color);
    }

    /**
     * Callback for a tapped banner, given its real list index and model.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position, BannerModel item);
    }
}
