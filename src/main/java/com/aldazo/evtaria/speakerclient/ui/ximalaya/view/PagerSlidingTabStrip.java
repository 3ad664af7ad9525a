/*
 * Tabs are built from the pager adapter's page titles into one horizontal LinearLayout inside this
 * scroll view. setViewPager hooks a page listener that updates currentPosition, recolours the tabs
 * and redraws the indicator, then forwards each event to the optional delegate.
 * notifyDataSetChanged rebuilds every tab and must run after setViewPager; otherwise there are no
 * tabs. onDraw paints the indicator under the tab at currentPosition, inset by tabPadding on both
 * sides. After each rebuild, a one-shot layout listener notifies globalCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles above a ViewPager: one TextView per page title, a line under the current one,
 * a tap on a tab moves the pager (PagerTabClickListener).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Marks a pager adapter whose titles this strip shows. */
    public interface TipTabProvider {
        /** The view a tab shows (a title with a tip mark). */
        View getTabWidget(int position);
    }

    /** Told once the tabs are laid out (after each notifyDataSetChanged). */
    public interface onGlobalLayoutCallback {
        /**
         * Runs once per notifyDataSetChanged, on the first global layout after the rebuild.
         */
        void start();
    }

    public interface OnTabClickListener {
        void onTabClick();
    }

    /**
     * Null until setViewPager; notifyDataSetChanged and setCurrentItem treat null as no pager.
     */
    ViewPager pager;
    OnTabClickListener tabClickListener;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds a single delegate, and setting it again replaces it. The wrapper reads it at each
     * event, so it may be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener delegateListener;
    private onGlobalLayoutCallback globalCallback;
    /**
     * Index of the tab drawn as current. onDraw skips the indicator when this is outside the tab
     * range.
     */
    private int currentPosition;
    /**
     * Horizontal padding of each tab, in px. It is also the indicator's inset from the tab edges.
     * It starts at 12 dp, e.g. 24 px at density 2.
     */
    private int tabPadding;
    private int activateTextColor = Color.BLACK;
    private int deactivateTextColor = Color.GRAY;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab row to the full width when the tabs together are
        // narrower than the view.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this line the indicator would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabPadding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // Default indicator colour until setIndicatorColor.
        indicatorPaint.setColor(0xFFF86442);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Updating currentPosition before recolouring and invalidating makes both the text
                // colours and the indicator move to the new tab.
                currentPosition = position;
                updateTabStyles();
                invalidate();
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs at once, so the strip shows the adapter set on the pager at this moment.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs, their click listeners and any backgrounds set on them are discarded.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        // With no pager or no adapter the count is 0, so the strip is empty and no indicator is
        // drawn.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab rather than failing.
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            // Each tab's listener carries its index, e.g. the third tab gets 2.
            tab.setOnClickListener(new PagerTabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Re-reads the pager's page, because the rebuild may follow a page change or a new
        // adapter.
        currentPosition = pager != null ? pager.getCurrentItem() : 0;
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at the first call, so start runs once per rebuild
                // and not on every later layout. It reads globalCallback at that time, so a
                // callback set just after notifyDataSetChanged is still used.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (globalCallback != null) {
                    globalCallback.start();
                }
            }
        });
    }

    /**
     * Only TextView children are recoloured: the tab at currentPosition gets activateTextColor and
     * all the others get deactivateTextColor.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentPosition ? activateTextColor : deactivateTextColor);
            }
        }
    }

    public void setCurrentItem(int position) {
        if (pager != null) {
            // The strip itself changes only when the pager reports onPageSelected through the
            // listener added in setViewPager.
            pager.setCurrentItem(position);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setmGlobalCallback(onGlobalLayoutCallback callback) {
        this.globalCallback = callback;
    }

    public void setTabPaddingLeftRight(int padding) {
        // Applies to existing tabs now and to tabs built by later rebuilds. The indicator inset
        // follows on its next draw.
        this.tabPadding = padding;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
    }

    public void setActivateTextColor(int color) {
        activateTextColor = color;
        updateTabStyles();
    }

    public void setDeactivateTextColor(int color) {
        deactivateTextColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Shows a picture (the tab's image from url) in place of the tab's text background. */
    public void setTvBackgroundByPositionRes(int position, Bitmap bitmap, String url) {
        // An out-of-range position or a null bitmap is ignored.
        if (position < 0 || position >= tabsContainer.getChildCount() || bitmap == null) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        tab.setBackground(new BitmapDrawable(getResources(), bitmap));
        // The tag keeps the url the bitmap came from.
        tab.setTag(url);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentPosition < 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        // The indicator line is 2 dp high.
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        // Example: a tab spanning 100 to 260 px, padding 24 px, view height 96 px and density 2
        // give the rectangle 124..236 × 92..96.
        canvas.drawRect(tab.getLeft() + tabPadding, getHeight() - lineHeight, tab.getRight() - tabPadding, getHeight(),
                indicatorPaint);
    }

    /** Outer image URL each tab last asked for, so a tab's image is fetched again only when it changes. */
    private final android.util.SparseArray<String> tabPicUrls = new android.util.SparseArray<>();

    /** True when the tab at position should load url as its image (it is not the one it already has). */
    public boolean needChangePic(int position, String url) {
        // The url is recorded before any load happens, so a second request with the same url
        // returns false even if the first load failed. Example: (2, "a") gives true, then false
        // again for "a", then true for "b".
        String last = tabPicUrls.get(position);
        // A null url never matches, so passing null returns true every time.
        if (last != null && last.equals(url)) {
            return false;
        }
        tabPicUrls.put(position, url);
        return true;
    }
}
