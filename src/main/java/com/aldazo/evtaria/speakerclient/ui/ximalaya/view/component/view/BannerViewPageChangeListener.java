/*
 * Drives a looping banner from its ViewPager. Every callback is first relayed to the banner's
 * extra page change listeners, and the scroll state is mirrored into the banner. When scrolling
 * stops at the first or last adapter position, the pager jumps without animation to the matching
 * position near the middle. onPageScrolled works out which page the user is heading to and how
 * far, and reports that to banner.handlePageScroll. onPageSelected records the selected position
 * and reports the banner model if a drag began within the last second.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerViewPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerView banner;
    /**
     * Offset in pixels from the previous onPageScrolled call; comparing it with the new offset
     * gives the scroll direction.
     */
    private int lastOffsetPixels;
    /**
     * Integer.MAX_VALUE means no target page has been decided for the current frame.
     */
    int targetPosition;
    private int scrollState;
    /**
     * Only updated while neither dragging nor settling, so it keeps the state from before the
     * current gesture began.
     */
    private int previousScrollState;
    /**
     * True when moving toward a lower position, which makes the reported fraction 1 minus the
     * offset.
     */
    boolean reversed;

    BannerViewPageChangeListener(BannerView banner) {
        this.banner = banner;
        scrollState = 0;
        targetPosition = Integer.MAX_VALUE;
        reversed = false;
        previousScrollState = ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(124616);
        banner.scrollState = state;
        scrollState = state;
        if (banner.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : banner.pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Jump back into the middle of the looping range without animation
            if (banner.selectedPosition == 0) {
                // For 1000 pages and 3 banners: 1000 / 2 = 500, and 500 - 500 % 3 = 498. That is a
                // multiple of 3, so it shows the same banner as position 0.
                int currentItem = banner.pagerAdapter.getCount() / 2;
                int firstItem = currentItem - currentItem % banner.bannerList.size();
                banner.viewPager.setCurrentItem(firstItem, false);
            } else if (banner.selectedPosition >= banner.pagerAdapter.getCount() - 1) {
                int firstItem = banner.bannerList.size();
                if (firstItem != 0) {
                    // Picks a middle position with the same remainder as the last one. For count
                    // 1000 and size 3, 1000 / 3 / 2 * 3 + 1 - 1 = 498, and 498 % 3 equals 999 % 3.
                    // A size of 0 skips the jump.
                    firstItem = banner.pagerAdapter.getCount() / firstItem / 2 * firstItem + banner.pagerAdapter.getCount() % firstItem - 1;
                    banner.viewPager.setCurrentItem(firstItem, false);
                }
            }
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Records the drag start time, which onPageSelected checks against its 1000 ms window.
            banner.lastEventTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(124616);
    }

    @Override
    public void onPageScrolled(int nextPosition, float nextPositionOffset, int nextPositionOffsetPixels) {
        AppMethodBeat.i(124614);
        if (banner.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : banner.pageChangeListeners) {
                listener.onPageScrolled(nextPosition, nextPositionOffset, nextPositionOffsetPixels);
            }
        }
        // At rest positions the raw fraction is reported; a drag reports the callback's position,
        // otherwise the pager's current item is used.
        if (nextPositionOffsetPixels == 0 || nextPositionOffset == 0f || nextPositionOffset == 1f) {
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                banner.handlePageScroll(nextPosition, nextPositionOffset, nextPositionOffsetPixels);
            } else {
                banner.handlePageScroll(banner.viewPager.getCurrentItem(), nextPositionOffset, nextPositionOffsetPixels);
            }
        } else {
            // Once a settle comes within 0.001 of the end, the current item is reported as
            // reached. The early return leaves lastOffsetPixels and previousScrollState unchanged.
            if (scrollState != ViewPager.SCROLL_STATE_DRAGGING && Float.compare(0.999f, nextPositionOffset) <= 0) {
                banner.handlePageScroll(banner.viewPager.getCurrentItem(), 0f, 0);
                AppMethodBeat.o(124614);
                return;
            }
            targetPosition = Integer.MAX_VALUE;
            // On the first drag out of idle, a target equal to the current item is moved one page
            // the other way and the direction is flipped. For example, with current item 5,
            // nextPosition 5 and shrinking offsets, target 5 becomes 6 and is not reversed.
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && previousScrollState == ViewPager.SCROLL_STATE_IDLE) {
                if (lastOffsetPixels > nextPositionOffsetPixels) {
                    reversed = true;
                    targetPosition = nextPosition;
                    if (targetPosition == banner.viewPager.getCurrentItem()) {
                        targetPosition += 1;
                        reversed = false;
                    }
                } else if (lastOffsetPixels < nextPositionOffsetPixels && lastOffsetPixels != 0) {
                    reversed = false;
                    targetPosition = nextPosition + 1;
                    if (targetPosition == banner.viewPager.getCurrentItem()) {
                        targetPosition -= 1;
                        reversed = true;
                    }
                }
            } else {
                if (lastOffsetPixels > nextPositionOffsetPixels) {
                    reversed = true;
                    targetPosition = nextPosition;
                } else if (lastOffsetPixels < nextPositionOffsetPixels && lastOffsetPixels != 0) {
                    reversed = false;
                    targetPosition = nextPosition + 1;
                }
            }
            if (targetPosition != Integer.MAX_VALUE) {
                // Nothing is reported when no direction was found; a backward move at offset 0.3
                // reports 0.7.
                banner.handlePageScroll(targetPosition, reversed ? 1 - nextPositionOffset : nextPositionOffset, nextPositionOffsetPixels);
            }
        }
        if (scrollState != ViewPager.SCROLL_STATE_DRAGGING && scrollState != ViewPager.SCROLL_STATE_SETTLING) {
            previousScrollState = scrollState;
        }

        lastOffsetPixels = nextPositionOffsetPixels;
        AppMethodBeat.o(124614);
    }

    @Override
    public void onPageSelected(int nextPosition) {
        AppMethodBeat.i(124611);
        banner.selectedPosition = nextPosition;
        if (banner.bannerList != null) {
            int currentPosition = 0;
            if (banner.bannerList.size() != 0) {
                // Maps the looping position to a list index; for example, 500 with 3 banners is
                // index 2. An empty list leaves 0, and the size check then skips reporting.
                currentPosition = nextPosition % banner.bannerList.size();
            }
            if (banner.bannerList.size() > currentPosition) {
                BannerModel model = banner.bannerList.get(currentPosition);
                // Report the banner only when it was reached by a recent drag
                if (model != null && System.currentTimeMillis() - banner.lastEventTime < 1000) {
                    banner.onBannerSelected(model);
                }
            }
        }
        if (banner.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : banner.pageChangeListeners) {
                listener.onPageSelected(nextPosition);
            }
        }
        AppMethodBeat.o(124611);
    }
}
