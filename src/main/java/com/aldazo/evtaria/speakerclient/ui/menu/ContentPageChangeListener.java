/*
 * Drives the colour transitions of the home tab pager. As the ViewPager scrolls, it works out
 * which page the user is heading to. It then blends the previous banner colour toward the target
 * banner and tab colours with the fragment's ArgbEvaluator and pushes the results into
 * ContentFragment. Scroll state changes pause and resume BannerView auto scroll. Page selection
 * fetches the new tab's outer image and refreshes the foreground colour. The scrollState read in
 * onPageScrolled is whatever onPageScrollStateChanged stored last. Direction comes from comparing
 * each frame's offsetPixels with the previous frame's.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Desc : 滚动监听
 */
class ContentPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The page whose colours were last computed. It starts at -1, so the first target page always
     * triggers computeTabColor.
     */
    private int selectedPage;
    private int scrollState;
    /**
     * The last scroll state that was neither dragging nor settling. It is used to spot the first
     * drag after idle, when the target must be checked against the current item.
     */
    private int lastActiveScrollState;
    /**
     * The offsetPixels from the previous onPageScrolled call, compared with the new value to tell
     * scroll direction.
     */
    private int lastOffsetPixels;
    /**
     * Integer.MAX_VALUE means no target page has been decided for the current frame.
     */
    int targetPage;
    /**
     * True when the pager is moving toward a lower index; the blend fraction is then flipped to 1
     * - offset.
     */
    boolean scrollingBackward;
    final ContentFragment contentFragment;

    ContentPageChangeListener(ContentFragment fragment) {
        this.contentFragment = fragment;
        this.selectedPage = -1;
        this.scrollState = 0;
        this.targetPage = Integer.MAX_VALUE;
        this.scrollingBackward = false;
        this.lastActiveScrollState = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(91931);
        this.scrollState = state;

        // enableAutoScroll is a static field on BannerView, shared across instances. It is cleared
        // while the pager drags or settles and set again in any other state.
        if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
            BannerView.enableAutoScroll = false;
        } else {
            BannerView.enableAutoScroll = true;
        }
        // The state is mirrored onto the fragment so other fragment code can read it.
        contentFragment.pagerScrollState = state;
        AppMethodBeat.o(91931);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        AppMethodBeat.i(91921);
        // Before the tab adapter exists, no colour work is done. lastOffsetPixels,
        // lastActiveScrollState and the fragment's pageSelected are not updated on this path.
        if (null == contentFragment.tabAdapter) {
            AppMethodBeat.o(91921);
            return;
        }

        // This is a mid-scroll frame, with offset strictly between 0 and 1. Frames at rest fall to
        // the else branch, which applies a settled page colour.
        if (offsetPixels != 0 && offset != 0 && offset != 1) {
            // The target is reset every frame. It stays MAX_VALUE when offsetPixels is unchanged
            // or grew from a previous 0, and then no blending happens for that frame.
            this.targetPage = Integer.MAX_VALUE;
            // On the first drag after idle, a target equal to the current item is the page being
            // left, so target and direction are flipped. Example: current item 3, position 3,
            // offsetPixels falls from 120 to 110. The target would be 3, so it becomes 4 and the
            // scroll counts as forward.
            if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING && lastActiveScrollState == ViewPager.SCROLL_STATE_IDLE) {
                if (this.lastOffsetPixels > offsetPixels) {
                    this.scrollingBackward = true;
                    this.targetPage = position;
                    if (this.targetPage == contentFragment.viewPager.getCurrentItem()) {
                        this.targetPage++;
                        this.scrollingBackward = false;
                    }
                } else if (this.lastOffsetPixels < offsetPixels && this.lastOffsetPixels != 0) {
                    this.scrollingBackward = false;
                    this.targetPage = position + 1;
                    if (this.targetPage == contentFragment.viewPager.getCurrentItem()) {
                        this.targetPage--;
                        this.scrollingBackward = true;
                    }
                }
            } else if (this.lastOffsetPixels > offsetPixels) {
                this.scrollingBackward = true;
                targetPage = position;
            } else if (this.lastOffsetPixels < offsetPixels && this.lastOffsetPixels != 0) {
                this.scrollingBackward = false;
                targetPage = position + 1;
            }

            if (targetPage != Integer.MAX_VALUE) {
                // Target colours are recomputed when the target page changes, when the banner
                // colour is 0 or the default, or when the tab colour still equals the fragment
                // default.
                if (selectedPage != targetPage || contentFragment.currentBannerColor == 0
                        || contentFragment.currentBannerColor == BannerModel.DEFUALT_COLOR
                        || contentFragment.currentTabColor == contentFragment.defaultColor) {
                    this.selectedPage = this.targetPage;
                    contentFragment.computeTabColor(this.selectedPage, false, true);
                }

                // With the flip, the fraction runs from 0 on the starting page to 1 on the target
                // in both directions. Example: dragging back from 3 toward 2 at offset 0.75 gives
                // 0.25.
                float current = offset;
                if (scrollingBackward) {
                    current = 1f - offset;
                }

                // A banner colour of 0 falls back to the tab colour, so the banner blend has a
                // non-zero end colour when one is available.
                if (contentFragment.currentBannerColor == 0 && contentFragment.currentTabColor != 0) {
                    contentFragment.currentBannerColor = contentFragment.currentTabColor;
                }
                // Both blends start from lastBannerColor. The first ends at the banner colour and
                // the second at the tab colour.
                int colorBackground = (Integer) contentFragment.argbEvaluator.evaluate(current,
                        contentFragment.lastBannerColor, contentFragment.currentBannerColor);
                int colorBg = (Integer) contentFragment.argbEvaluator.evaluate(current,
                        contentFragment.lastBannerColor, contentFragment.currentTabColor);

                // 最后的颜色切换
                if (contentFragment.lastBannerColor == 0) {
                    if (contentFragment.currentBannerColor == -1) {
                        colorBackground = 0;
                    }

                    if (contentFragment.currentTabColor == -1) {
                        colorBg = 0;
                    }
                } else if (contentFragment.lastBannerColor != -1) {
                    if (contentFragment.lastBannerColor == contentFragment.currentTabColor) {
                        colorBackground = 0;
                    }
                } else {
                    if (contentFragment.currentBannerColor == 0) {
                        colorBackground = 0;
                    }

                    if (contentFragment.currentTabColor == 0) {
                        colorBg = 0;
                    }
                }

                // The third argument to updateScrollState depends on the colours. It is the
                // fraction when both target colours are 0, 1 - fraction when starting from colour
                // 0, and 0 otherwise.
                if (contentFragment.currentBannerColor == 0 && contentFragment.currentTabColor == 0) {
                    contentFragment.updateScrollState(colorBackground, colorBg, current);
                } else {
                    if (contentFragment.lastBannerColor == 0) {
                        contentFragment.updateScrollState(colorBackground, colorBg, 1 - current);
                    } else {
                        contentFragment.updateScrollState(colorBackground, colorBg, 0);
                    }
                }
            }
        } else {
            // At rest, the reported position is used while dragging; otherwise the pager's current
            // item is used. applyTabColor then sets that page's settled colours.
            if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                this.selectedPage = position;
            } else {
                this.selectedPage = contentFragment.viewPager.getCurrentItem();
            }

            contentFragment.applyTabColor(selectedPage);
        }

        // Only non-moving states are recorded, so lastActiveScrollState keeps the state from
        // before the current drag or settle.
        if (this.scrollState != ViewPager.SCROLL_STATE_DRAGGING && this.scrollState != ViewPager.SCROLL_STATE_SETTLING) {
            this.lastActiveScrollState = this.scrollState;
        }
        this.lastOffsetPixels = offsetPixels;

        // This runs on every frame that passed the adapter check, both mid-scroll and at rest.
        contentFragment.updateForegroundColor(position);

        // This refreshes the flag that AppBarOffsetListener checks before toggling
        // pull-to-refresh.
        contentFragment.pageSelected = contentFragment.shouldRouteH5(position);

        AppMethodBeat.o(91921);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(91902);
        // Nothing happens before the tab data list has been set.
        if (null == contentFragment.tabDataList) {
            AppMethodBeat.o(91902);
            return;
        }

        // Only the entry at position can act, and only when the tab strip says its picture must
        // change for that URL. A non-empty URL is fetched asynchronously and handled by
        // TabImageLoadCallback. An empty URL sets the tab background at once with a null bitmap.
        for (int i = 0; i < contentFragment.tabDataList.size(); i++) {
            if (position == i && contentFragment.tabStrip.needChangePic(position,
                    contentFragment.tabDataList.get(position).getOuter_url())) {
                if (!TextUtils.isEmpty(contentFragment.tabDataList.get(position).getOuter_url())) {
                    ImageManager2.getInstance(contentFragment.getContext()).fetch3(contentFragment.tabDataList.get(position).getOuter_url(),
                            new TabImageLoadCallback(this, i, position), false);
                } else {
                    contentFragment.setTabBackground(i, null,
                            contentFragment.tabDataList.get(position).getOuter_url(), true);
                }
            }
        }
        // The foreground colour uses the pager's current item rather than the position argument.
        contentFragment.updateForegroundColor(contentFragment.viewPager.getCurrentItem());

        Boolean ageType = (Boolean) PreferenceFactory.getService().getAgeTypePreference().get();

        if (!ageType) {
            contentFragment.tabDataList.get(position).isIs_router_h5();
        }

        AppMethodBeat.o(91902);
    }
}
