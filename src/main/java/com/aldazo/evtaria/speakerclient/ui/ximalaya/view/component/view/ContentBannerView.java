/*
 * A looping image carousel built on a ViewPager, fed a list of ContentBannerModel objects.
 * bindFragment must run first: it picks a layout mode from the fragment type, sets margins and the
 * indicator, and creates the BannerPagerAdapter. setData then copies the list and jumps to a
 * middle page. The adapter reports a fixed virtual count of 300 pages and maps each page to a
 * model with modulo, filling pages from a small pool of BannerItemHolder objects. Auto-scroll is
 * posted on attach and removed on detach, and scroll positions are turned into colour broadcasts
 * over LocalBroadcastManager.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ViewUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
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

/**
 * 焦点图View <br>
 * 内部使用 {@link ContentBannerModel} 做存储 <br>
 */
public class ContentBannerView extends RelativeLayout implements ViewPager.PageTransformer, BannerVisibilityAware {

    /**
     * Static, so one switch is shared by every instance of the view in the process.
     */
    public static boolean autoScrollEnabled = true;
    public static boolean transformEnabled = true;

    /**
     * Static because BannerItemHolder is a static nested class and reads these when it builds its
     * image; every initViews call rewrites both with 4dp converted for that context.
     */
    private static int cornerRadius;
    private static int cornerRadiusAlt;

    /**
     * inflate with attachToRoot true returns the root passed in, so this ends up referring to the
     * banner view itself.
     */
    ViewGroup rootView;
    private View primaryView;
    ViewPagerInScroll viewPager;
    private CirclePageIndicator pageIndicator;

    /**
     * Stored at the end of bindFragment and read by checkHomePageTag when the view is attached.
     */
    private int fragmentType;

    BaseFragment fragment;
    List<ContentBannerModel> models;

    private OnBannerItemClickListener itemClickListener;
    List<ViewPager.OnPageChangeListener> pageChangeListeners;

    /**
     * Holds at most 3 idle holders: destroyItem returns them here and instantiateItem takes them
     * back before building new ones.
     */
    private Pools.SynchronizedPool<BannerItemHolder> holderPool = new Pools.SynchronizedPool<>(3);

    BannerPagerAdapter pagerAdapter;
    /**
     * Package-private, so other classes in this package can read and update these scroll-tracking
     * fields.
     */
    int lastPosition = 0; //最后一次页面
    long lastUpdateTime; //最后一次更新时间

    boolean touched = false;

    private Activity activity;
    private boolean showing = false;
    boolean detached = false;
    /**
     * 0 by default, 1 for fragment type 37, 2 for -3 or any type above 10000, 3 for -73618368; it
     * picks the margins, the indicator placement and the image corner radius.
     */
    private int layoutMode = 0;
    private boolean recycled = false;
    /**
     * Set by checkHomePageTag on attach and passed to newly built holders as their compact flag.
     */
    private boolean homePage = false;
    /**
     * Becomes true only after bindFragment has set the view's own tag, which arms the debug check
     * in setTag.
     */
    private boolean tagAllowed = false;
    /** 发送颜色回调的总开关 */
    boolean colorEnabled = true;

    /**
     * Each constructor builds the child views right away, so viewPager and pageIndicator are never
     * null once construction ends.
     */
    public ContentBannerView(Activity ctx) {
        super(ctx);
        initViews(ctx);
    }

    public ContentBannerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initViews(ctx);
    }

    public ContentBannerView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initViews(ctx);
    }

    /**
     * Returns 0 for a null or empty list and 1 for a single model. With two or more models it
     * returns a fixed 300 virtual pages so swiping seems endless; callers map a page back to a
     * model with % models.size().
     */
    final int getRealSize() {
        if (models == null) {
            return 0;
        }
        if (models.size() == 0) {
            return 0;
        }

        if (models.size() == 1) {
            return 1;
        }

        return 300;
    }

    /**
     * Converts the virtual pager position into a model index, e.g. 3 models at page 150 gives 150
     * % 3 = 0.
     */
    public int getCurrIndex() {
        if (viewPager == null || ComponentStateUtil.isCollectionEmpty(models)) {
            return 0;
        }
        int realCount = models.size();
        if (realCount == 0) {
            return 0;
        }
        return viewPager.getCurrentItem() % realCount;
    }

    /**
     * @return 当前页的主色调。如果当前没有颜色，返回 0 。
     */
    public int getCurrMainColor() {
        // getCurrIndex returns 0 when the list is empty, so the size check is what keeps get() in
        // range.
        int currIndex = getCurrIndex();
        if (models != null && models.size() > currIndex) {
            return models.get(currIndex).getEvaluatorColor();
        }
        return 0;
    }

    public OnBannerItemClickListener getOnBannerItemClickListener() {
        return itemClickListener;
    }

    /**
     * Resolves homePage before auto-scroll restarts, so holders created afterwards get the current
     * flag.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkHomePageTag();

        detached = false;
        startAutoScroll();
    }

    /**
     * The pending scroll task is removed before the window detach goes through, so it cannot fire
     * on a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        detached = true;
        super.onDetachedFromWindow();
    }

    /** 使用焦点图模型，设置其中所有列表元素的数据。*/
    public void setData(@Nullable List<ContentBannerModel> models) {
        // If the new list equals the current one, the call does nothing, so the current page is
        // kept. Otherwise the list is copied into a new ArrayList, so later changes to the
        // caller's list do not reach the adapter.
        if (!ComponentStateUtil.isListEqual(this.models, models)) {
            if (models != null) {
                this.models = new ArrayList<>(models);
            } else {
                this.models = new ArrayList<>();
            }

            // The indicator gets the real model count, not the 300 virtual pages.
            pageIndicator.setPagerRealCount(this.models.size());
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            pageIndicator.setVisibility(this.models.size() > 1 ? View.VISIBLE : View.GONE);

            // Starts near the middle on a page whose index is a multiple of the model count, so
            // model 0 shows with room to swipe both ways. Example with 4 models: half = 150, 150 %
            // 4 = 2, startIn = 148, and 148 % 4 = 0.
            if (this.models.size() > 1) {
                int realSize = getRealSize();
                int half = realSize / 2;
                int startIn = half - half % this.models.size();
                viewPager.setCurrentItem(startIn, false);
            } else if (this.models.size() == 1) {
                viewPager.setCurrentItem(0, false);
            }

            // While not showing, the current model is reported at once; once showing, setShowing
            // does the reporting instead.
            if (!showing && this.models.size() > 0) {
                onItemSelected(this.models.get(viewPager.getCurrentItem() % this.models.size()));
            }
        }
    }

    /**
     * Reports the current model only on the switch from not showing to showing, because the check
     * reads the old flag before it is updated.
     */
    public void setShowing(boolean v) {
        if (showing != v) {
            if (!showing && !ComponentStateUtil.isCollectionEmpty(models)) {
                onItemSelected(models.get(viewPager.getCurrentItem() % models.size()));
            }
            showing = v;
        }
    }

    /**
     * Empty hook, package-private and non-final, so a subclass in this package can react to the
     * selected model.
     */
    void onItemSelected(ContentBannerModel model) {
    }

    /**
     * In debug builds this throws after bindFragment has set "banner_tag". The tag that
     * bindFragment sets itself still goes through, because tagAllowed is set to true only after
     * that call.
     */
    @Override
    public void setTag(Object tag) {
        if (ConstantsOpenSdk.isDebug && tagAllowed) {
            throw new RuntimeException("此View不能设置tag");
        }
        super.setTag(tag);
    }

    /**
     * When transformMode is non-zero, page scale falls linearly from 1.0 at the centre to 0.85 one
     * page away and stays 0.85 further out. Example: position -0.5 gives 1 + 0.15 × (-0.5) =
     * 0.925.
     */
    @Override
    public void transformPage(View page, float position) {
        if (transformMode != 0) {
            if (position < -1) {
                page.setScaleY(0.85F);
                page.setScaleX(page.getScaleY());
            } else if (position < 0.0F) {
                page.setScaleY((float) (1.0F + 0.14999998F * position));
                page.setScaleX(page.getScaleY());
            } else if (position < 1.0F) {
                page.setScaleY((float) (1.0F - 0.14999998F * position));
                page.setScaleX(page.getScaleY());
            } else {
                page.setScaleY(0.85F);
                page.setScaleX(page.getScaleY());
            }
        } else {
            // With transformMode 0, the primary page recorded by setPrimaryItem keeps full height
            // and every other pager child is shrunk to 0.85 vertically.
            if (primaryView != null) {
                primaryView.setScaleY(1f);
                page.setScaleX(page.getScaleY());
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View child = viewPager.getChildAt(i);
                    if (child != primaryView) {
                        child.setScaleY(0.85f);
                        page.setScaleX(page.getScaleY());
                    }
                }
            }
        }
    }

    /**
     * Detaches the drawable's callback and drops the bitmap, so a pooled holder stops holding the
     * previous banner's image.
     */
    private static void clearImage(ImageView imageView) {
        if (imageView != null) {
            Drawable d = imageView.getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
            imageView.setImageBitmap(null);
        }
    }

    /**
     * Inflates the merge layout straight into this view, then installs a FixedDurationScroller
     * with a decelerating interpolator to change the page-scroll speed. The page-change listener
     * is registered on the indicator rather than the pager.
     */
    private void initViews(Context activityContext) {
        cornerRadius = XimalayaUtil.dpToPx(activityContext, 4);
        cornerRadiusAlt = XimalayaUtil.dpToPx(activityContext, 4);
        LayoutInflater layoutInflater = LayoutInflater.from(activityContext);
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.host_view_focus_image_merge, this, true);
        viewPager = (ViewPagerInScroll) rootView.findViewById(R.id.host_pager);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.host_indicator_dot);
        viewPager.setDisallowInterceptTouchEventView((ViewGroup) viewPager.getParent(), true);
        //替换viewpager中的mScroller以改变滚动速度。
        FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), new DecelerateInterpolator());
        ViewUtil.setViewPagerScroller(viewPager, scroller);
        pageIndicator.setOnPageChangeListener(new ContentBannerPageListener(this));
        viewPager.setOnTouchListener(new ContentBannerTouchListener(this));
    }

    /**
     * Each call creates a new adapter and attaches it to the pager and the indicator, so pages
     * only appear after this has run. In debug builds it throws if a tag is already present, which
     * includes the "banner_tag" from an earlier call with a colour-enabled type. Types that match
     * no rule keep the previous layoutMode, which starts at 0.
     */
    public void bindFragment(BaseFragment fragment, int fragmentType) {
        if (getTag() != null && ConstantsOpenSdk.isDebug) {
            throw new RuntimeException("此View不能设置tag");
        }
        //这两种类型不允许设置颜色
        if (-73618368 == fragmentType || -3 == fragmentType) {
            colorEnabled = false;
        } else {
            colorEnabled = true;
            this.setTag("banner_tag");
            tagAllowed = true;
        }
        if (fragmentType == 37) {
            layoutMode = 1;
        } else if (fragmentType == -3 || fragmentType > 10000) {
            layoutMode = 2;
        } else if (fragmentType == -73618368) {
            layoutMode = 3;
        }
        // Mode 2 turns off child clipping and adds 15dp side margins and a 15dp page margin, so
        // neighbouring pages peek in. The indicator is aligned to the right with a 25dp margin.
        if (layoutMode == 2) {
            viewPager.setOffscreenPageLimit(1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            viewPager.setClipChildren(false);
            if (layoutMode == 2) {
                layoutParams.leftMargin = XimalayaUtil.dpToPx(getContext(), 15);
                layoutParams.rightMargin = XimalayaUtil.dpToPx(getContext(), 15);
                viewPager.setPageMargin(XimalayaUtil.dpToPx(getContext(), 15));

                //指示器靠右
                ViewGroup.LayoutParams params = pageIndicator.getLayoutParams();
                if (params instanceof LayoutParams) {
                    ((LayoutParams) params).addRule(ALIGN_PARENT_RIGHT);
                }
                ViewUtil.setMargin(pageIndicator, XimalayaUtil.dpToPx(getContext(), 25), 3);
            }

            viewPager.setLayoutParams(layoutParams);
            this.setClipChildren(false);
        } else if (layoutMode != 3) {
            viewPager.setOffscreenPageLimit(1);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            viewPager.setClipChildren(false);

            layoutParams.leftMargin = XimalayaUtil.dpToPx(getContext(), 15);
            layoutParams.rightMargin = XimalayaUtil.dpToPx(getContext(), 15);
            viewPager.setPageMargin(XimalayaUtil.dpToPx(getContext(), 15));
            viewPager.setLayoutParams(layoutParams);

            pageIndicator.setCircle(true);
            pageIndicator.setBackgroundResource(R.drawable.host_focus_indicator);
            ViewGroup.LayoutParams params = pageIndicator.getLayoutParams();
            if (params instanceof LayoutParams) {
                ((LayoutParams) params).addRule(CENTER_HORIZONTAL);
            }
            this.setClipChildren(false);
        }
        // A null fragment leaves activity unchanged; holders later receive this activity as their
        // context.
        this.fragment = fragment;
        if (fragment != null) {
            activity = fragment.getHostActivity();
        }
        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        this.fragmentType = fragmentType;
    }

    /**
     * Walks up the ancestors until one is no longer a View, and stops at the first ViewPager
     * tagged true under framework_home_page_view_pager. Types -8, -73618368 and -3 never count as
     * home page. homePage is only ever set here and is not cleared when no tagged pager is found.
     */
    private void checkHomePageTag () {
        ViewParent parent = this;
        while (parent instanceof View) {
            parent = parent.getParent();
            if (parent instanceof ViewPager) {
                Object homePageTag = ((ViewPager) parent).getTag(R.id.framework_home_page_view_pager);
                if (homePageTag instanceof Boolean && (Boolean) homePageTag) {
                    homePage = true;
                    if (fragmentType == -8 || fragmentType == -73618368 || fragmentType == -3) {
                        homePage = false;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public ContentBannerView setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public void clearListeners() {
        if (pageChangeListeners != null) {
            pageChangeListeners.clear();
        }
        itemClickListener = null;
    }

    /**
     * Wraps a virtual position into a model index, e.g. 3 models and position 148 gives index 1.
     * An empty list yields index 0 and a colour of 0.
     */
    public int getColorAt(int position) {
        int count = models.size(), idx;
        if (count == 0) {
            idx = 0;
        } else {
            idx = position % count;
        }
        if (models.size() <= idx) {
            idx = 0;
        }
        if (models != null && models.size() > idx) {
            return models.get(idx).getEvaluatorColor();
        }
        return 0;
    }

    /**
     * Pages are represented by BannerItem holders rather than views, which is why isViewFromObject
     * compares against the holder's container.
     */
    class BannerPagerAdapter extends PagerAdapter {
        final ContentBannerView bannerView = ContentBannerView.this;

        private BannerPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof BannerItem) {
                BannerItem holder = (BannerItem) object;
                container.removeView(holder.getView());
                holder.recycle();
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return getRealSize();
        }

        /**
         * POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
         * so new data is always rebound.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            if (container == null) {
                return null;
            }
            if (pos < 0 || pos >= getRealSize()) {
                pos = 0;
            }
            if (ComponentStateUtil.isCollectionEmpty(models)) {
                return null;
            }
            int index = pos % models.size();
            final ContentBannerModel position = models.get(index);
            if (position == null) {
                return null;
            }
            int positionId = position.getId();
            int positionPosition = position.getPosition();
            String clickUrl, pageName, paraData;
            int clickType = position.getRouter_type();
            clickUrl = position.getH5_url();
            pageName = position.getName();
            paraData = position.getEvoke_code();

            BannerItemHolder holder = holderPool.acquire();
            if (holder == null) {
                holder = new BannerItemHolder(activity, container, holderPool, layoutMode, homePage);
            }
            if (holder == null) {
                return null;
            }
            holder.setOwner(ContentBannerView.this);
            View view = holder.getView();
            if (view == null) {
                return null;
            }
            container.addView(view);
            // The view is added to the container before bind starts loading its image.
            holder.bind(activity, fragment, position, index);
            try {
                view.setContentDescription(position.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            AutoTraceHelper.bindTraceDataWithModule(view, null, position);

            // The click reports the real model index (0 to size-1), not the virtual page number.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index, position);
                    }
                }
            });
            return holder;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (object instanceof View) {
                return view == object;
            } else if (object instanceof BannerItem) {
                return view == ((BannerItem)object).getView();
            }
            return false;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof BannerItem) {
                primaryView = ((BannerItem)object).getView();
            }
        }
    }

    /**
     * Contract between the adapter and a page: getView supplies the root that is added to the
     * container, recycle hands the page back, setOwner links it to the banner and bind loads a
     * model into it.
     */
    interface BannerItem<ViewHolder extends EmptyPlaceholder> {
        View getView();
        void recycle();
        void setOwner(ContentBannerView owner);
        void bind(Context ctx, BaseFragment fragment, ContentBannerModel model, int index);
    }

    /**
     * Static nested class, so it cannot see the banner's instance fields; it reads the static
     * corner radii and gets everything else through its constructor and bind.
     */
    static class BannerItemHolder implements BannerItem {
        ContentBannerView owner;
        boolean compact = false;
        private ContentBannerModel model;
        private RelativeLayout container;
        private RoundedImageView image;
        private Pools.SynchronizedPool<BannerItemHolder> pool;

        public BannerItemHolder(Activity ctx, ViewGroup parent, Pools.SynchronizedPool<BannerItemHolder> pool, int focusLayoutMode, boolean compact) {
            this.compact = compact;
            container = new RelativeLayout(ctx);
            image = new RoundedImageView(ctx);
            image.setId(R.id.host_banner_img);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Modes 0 and 1 use cornerRadius, mode 2 uses cornerRadiusAlt, and mode 3 leaves the
            // image's default corners.
            if ((focusLayoutMode == 1) || (focusLayoutMode == 0)) {
                image.setCornerRadius(cornerRadius);
            } else if (focusLayoutMode == 2) {
                image.setCornerRadius(cornerRadiusAlt);
            }
            image.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(image);

            RelativeLayout.LayoutParams ip = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ip.addRule(ALIGN_PARENT_BOTTOM);
            if (focusLayoutMode == 3) {
                ip.addRule(ALIGN_PARENT_LEFT);
            } else {
                ip.addRule(ALIGN_PARENT_RIGHT);
                ip.rightMargin = XimalayaUtil.dpToPx(ctx, 6);
                ip.bottomMargin = XimalayaUtil.dpToPx(ctx, 6);
            }
            this.pool = pool;
        }

        @Override
        public View getView() {
            return container;
        }

        /**
         * If the pool already holds 3 holders, release returns false and this holder is dropped.
         * Releasing a holder that is already in the pool makes Pools throw IllegalStateException.
         */
        @Override
        public void recycle() {
            clearImage(image);
            owner = null;
            if (pool != null) {
                pool.release(this);
            }
        }

        @Override
        public void setOwner(ContentBannerView owner) {
            this.owner = owner;
        }

        /**
         * A null model leaves the holder as it was. The picture URL is loaded through
         * ImageManager2 tied to the fragment, with a default focus image as placeholder. The
         * listener receives the holder, the model, a weak fragment reference and the real index.
         */
        @Override
        public void bind(Context context, BaseFragment fragment, ContentBannerModel model, final int index) {
            if (model == null) {
                return;
            }
            this.model = model;
            WeakReference<BaseFragment> ref = new WeakReference<>(fragment);

            ImageView imgView = (ImageView) container.findViewById(R.id.host_banner_img);
            int width = XimalayaUtil.getScreenWidth(context) - XimalayaUtil.dpToPx(context, 15) * 2;
            int height = (int) (width * 2 * 1.0f / 5);
            ImageManager2.getInstance(context).displayInFragment(fragment, imgView,
                model.getPicture_url(), R.drawable.host_default_focus_img,
                new ContentBannerImageListener(this, model, ref, index, fragment, context));
        }
    }

    /**
     * Colours are sent only while the fragment's user-visible hint is true and colorEnabled is
     * set. When scrolling settles (0 offset pixels, or an offset of exactly 0 or 1), it broadcasts
     * the final colour for the position. Otherwise it broadcasts the offset together with the
     * colour of the position.
     */
    final void onColorScroll(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffsetPixels == 0 || positionOffset == 1.0f || positionOffset == 0.0f) {
            //滚动停止时发送当前页颜色
            if (fragment != null && fragment.getUserVisibleHint() && colorEnabled) {
                ContentBannerView.sendColorBroadcast(getColorAt(position), getContext());
            }
            return;
        }

        if (models != null && fragment != null && fragment.getUserVisibleHint() && colorEnabled) {
            int color = getColorAt(position);
            Intent intent = new Intent("color_on_scroll_action");
            intent.putExtra("positionOffset", positionOffset);
            intent.putExtra("color", color);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Sends the colour inside this process only, through LocalBroadcastManager.
     */
    static void sendColorBroadcast(int color, Context context) {
        Intent intent = new Intent("color_change_action");
        intent.putExtra("color", color);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Samples the pixel 20px in from the top-right corner. If that is opaque white (-1) or fully
     * transparent (0), it tries the centre, then the top-right corner pixel. A failed getPixel,
     * such as on a bitmap narrower than 20px, keeps the previous value. The callback runs on the
     * calling thread, and gets 0 for a null or recycled bitmap.
     */
    public static void extractDominantColor(Bitmap source, final ColorCallback callback) {
        if (source != null && !source.isRecycled()) {
            int color = 0;
            try {
                color = source.getPixel(source.getWidth() - 20, 20);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (color == (-1) || color == 0x0) {
                try {
                    color = source.getPixel(source.getWidth() / 2, source.getHeight() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (color == (-1) || color == 0x0) {
                try {
                    color = source.getPixel(source.getWidth() - 1, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (callback != null) {
                callback.onColorExtracted(color);
            }
        } else {
            if (callback != null) {
                callback.onColorExtracted(0);
            }
        }
    }

    //焦点图自动滚动
    private final Runnable autoScrollTask = new ContentBannerAutoScroller(this);

    /**
     * Selects which branch transformPage takes; 0 keeps the primary-page scaling.
     */
    int transformMode = 0;

    /**
     * Removes any pending task before posting again, so at most one auto-scroll is queued; it
     * fires after 5000 ms on the view's handler.
     */
    public void startAutoScroll() {
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, 5000);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
    }

    public interface ColorCallback {
        void onColorExtracted(int color);
    }

    /**
     * onItemClick is called from a page's click listener with the real model index.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int index, ContentBannerModel model);
        void onItemExposed(int index, ContentBannerModel model);
    }

}
