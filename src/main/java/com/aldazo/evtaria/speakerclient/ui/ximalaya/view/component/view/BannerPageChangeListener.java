/*
 * ViewPager page-change listener that drives VIPBannerView's looping banner. It forwards every
 * callback to the view's extra listeners and recenters the pager when it comes to rest at either
 * edge of the adapter's oversized page range. It also turns raw scroll callbacks into
 * onBannerScrolled calls with a target page and an offset. It shares state with the view by
 * writing transformMode, scrollState and lastTouchTime. Its own fields carry the last scroll state
 * and pixel offset between successive onPageScrolled calls, which it uses to infer swipe
 * direction.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final VIPBannerView bannerView;
    /**
     * Latest ViewPager scroll state, kept apart from the view's scrollState, which holds the
     * selected page.
     */
    private int scrollState;
    /**
     * Last state that was neither dragging nor settling; a drag that starts from idle gets the
     * current-item correction below.
     */
    private int lastSettledState;
    /**
     * Pixel offset from the previous onPageScrolled call; 0 means no earlier movement, so a rise
     * from 0 is not taken as a forward swipe.
     */
    private int lastOffset;
    /**
     * Integer.MAX_VALUE marks that no target was computed for the current callback.
     */
    int targetPosition;
    boolean reverse;

    BannerPageChangeListener(final VIPBannerView bannerView) {
        this.bannerView = bannerView;
        this.scrollState = 0;
        this.targetPosition = Integer.MAX_VALUE;
        this.reverse = false;
        this.lastSettledState = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(125424);
        bannerView.transformMode = state;
        this.scrollState = state;
        if (bannerView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : bannerView.pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Coming to rest on page 0 jumps, without animation, to the middle of the range,
            // rounded down to a multiple of the data size so the same item stays on screen: with
            // 1000 pages and 3 items, 500 - 500 % 3 = 498, and 498 % 3 = 0.
            if (bannerView.scrollState == 0) {
                int _elementCount = bannerView.adapter.getCount() / 2;
                _elementCount = _elementCount - (_elementCount % bannerView.dataList.size());
                bannerView.viewPager.setCurrentItem(_elementCount, false);
            } else if (bannerView.scrollState >= bannerView.adapter.getCount() - 1) {
                int _elementCount = bannerView.dataList.size();
                // An empty data list would divide by zero in the formula below, so the method
                // returns here.
                if (_elementCount == 0) {
                    AppMethodBeat.o(125424);
                    return;
                }
                int _value = bannerView.adapter.getCount() / _elementCount / 2 * _elementCount + (bannerView.adapter.getCount() % _elementCount) - 1;
                bannerView.viewPager.setCurrentItem(_value, false);
            }

        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Drag start time; onPageSelected treats a selection within 1000 ms of it as
            // user-initiated.
            bannerView.lastTouchTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(125424);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(125420);
        if (bannerView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : bannerView.pageChangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
        // At rest or exactly on a page boundary, a drag reports the callback's own position;
        // otherwise the pager's current item is reported.
        if (positionOffsetPixels == 0.0F || positionOffset == 0.0F || positionOffset == 1.0F) {
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                bannerView.onBannerScrolled(position, positionOffset, positionOffsetPixels);
            } else {

                bannerView.onBannerScrolled(bannerView.viewPager.getCurrentItem(), positionOffset, positionOffsetPixels);
            }
        } else {
            // While settling or idle, an offset of 0.999 or more counts as arrived, so the current
            // item is reported with zero offset; this early return also leaves lastOffset
            // unchanged.
            if (scrollState != ViewPager.SCROLL_STATE_DRAGGING && Float.compare(0.999f, positionOffset) <= 0) {
                bannerView.onBannerScrolled(bannerView.viewPager.getCurrentItem(), 0.0F, 0);
                AppMethodBeat.o(125420);
                return;
            }
            targetPosition = Integer.MAX_VALUE;

            // The direction of the swipe follows from how the pixel offset changed since the last call
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && lastSettledState == ViewPager.SCROLL_STATE_IDLE) {

                // A shrinking offset means the swipe heads for the page at position, and reverse
                // makes the reported offset 1 - positionOffset, so 0.3 becomes 0.7. If that page
                // is the current item, the target moves forward one page instead.
                if (lastOffset > positionOffsetPixels) {
                    reverse = true;
                    targetPosition = position;


                    if (targetPosition == bannerView.viewPager.getCurrentItem()) {
                        targetPosition++;
                        reverse = false;
                    }

                } else if (lastOffset < positionOffsetPixels && lastOffset != 0) {

                    // A growing offset means the swipe heads for position + 1, reported with the
                    // raw offset; if that page is already the current item, the target falls back
                    // one page with reverse set.
                    reverse = false;
                    targetPosition = position + 1;


                    if (targetPosition == bannerView.viewPager.getCurrentItem()) {
                        targetPosition--;
                        reverse = true;
                    }
                }

            } else {
                // Same direction rules without the current-item correction; used while settling or
                // during a drag that did not start from idle.
                if (lastOffset > positionOffsetPixels) {
                    reverse = true;
                    targetPosition = position;

                } else if (lastOffset < positionOffsetPixels && lastOffset != 0) {
                    reverse = false;
                    targetPosition = position + 1;

                }
            }

            // Nothing is reported when the offset is unchanged or grew from 0.
            if (targetPosition != Integer.MAX_VALUE)
                bannerView.onBannerScrolled(targetPosition, reverse ? 1 - positionOffset : positionOffset, positionOffsetPixels);
        }
        // Records only resting states, so lastSettledState shows whether the current drag began
        // from idle.
        if (scrollState != ViewPager.SCROLL_STATE_DRAGGING && scrollState != ViewPager.SCROLL_STATE_SETTLING) {
            lastSettledState = scrollState;
        }
        lastOffset = positionOffsetPixels;
        AppMethodBeat.o(125420);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(125416);
        // The view's scrollState holds the selected page index, which the edge checks in
        // onPageScrollStateChanged read once scrolling stops.
        bannerView.scrollState = position;

        if (bannerView.dataList != null && bannerView.rootView != null) {
            int index = 0;
            if (bannerView.dataList.size() != 0) {
                // Maps the pager position onto the data list: position 499 with 3 items gives
                // index 1. An empty list keeps index 0, and the size check below then skips
                // notification.
                index = position % bannerView.dataList.size();

            }
            if (bannerView.dataList.size() > index) {
                VIPBannerStyleDataModel model = bannerView.dataList.get(index);
                // Only a selection within 1000 ms of the last drag start notifies the banner, so
                // page changes made by code alone do not.
                if (model != null && (System.currentTimeMillis() - bannerView.lastTouchTime < 1000)) {
                    bannerView.notifyBannerSelected(model);
                }
            }
        }
        if (bannerView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : bannerView.pageChangeListeners) {
                listener.onPageSelected(position);
            }
        }
        AppMethodBeat.o(125416);
    }
}
