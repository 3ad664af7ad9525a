/*
 * Listens to the content banner's ViewPager and turns page events into banner behavior, forwarding
 * every callback to the view's pageChangeListeners as well. Scroll offsets become onColorScroll
 * calls that name the page whose color to blend toward and by how much, using the previous pixel
 * offset to tell the direction. When scrolling goes idle at either end of the adapter range, the
 * pager jumps without animation to an equivalent middle page. Each selection updates lastPosition,
 * reports exposure and, shortly after a drag, selects the item.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.graphics.Rect;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentBannerPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Pixel offset from the previous onPageScrolled call; comparing it with the new one gives the
     * scroll direction.
     */
    private int lastOffsetPixels;
    final ContentBannerView bannerView;
    private int scrollState;
    /**
     * Page whose color is blended toward; Integer.MAX_VALUE means no direction was found for this
     * event, and then no color call is made.
     */
    int targetPosition;
    /**
     * When true, the fraction passed on is 1 - positionOffset, since progress toward the left page
     * is the complement of the offset.
     */
    boolean reverse;
    /**
     * Last scroll state seen that was neither dragging nor settling.
     */
    private int lastStableState;

    ContentBannerPageListener(ContentBannerView contentBannerView) {
        this.bannerView = contentBannerView;
        this.scrollState = 0;
        this.targetPosition = Integer.MAX_VALUE;
        this.reverse = false;
        this.lastStableState = 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(124834);
        if (this.bannerView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.bannerView.pageChangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
        if (positionOffsetPixels != 0 && positionOffset != 0.0f && positionOffset != 1.0f) {
            // A settling or idle scroll at 0.999 or more counts as arrived, so the current item's
            // color is shown with no blend.
            if (this.scrollState != ViewPager.SCROLL_STATE_DRAGGING && Float.compare(0.999f, positionOffset) <= 0) {
                this.bannerView.onColorScroll(this.bannerView.viewPager.getCurrentItem(), 0.0f, 0);
                AppMethodBeat.o(124834);
                return;
            }
            this.targetPosition = Integer.MAX_VALUE;
            // Example: with current item 5 and position 4, an offset that shrinks from 0.8 to 0.7
            // means the pager is moving left, so the target is 4 with a fraction of 1 - 0.7 = 0.3.
            // If position equals the current item, the target flips to the neighbor on the other
            // side.
            if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING && this.lastStableState == ViewPager.SCROLL_STATE_IDLE) {
                if (this.lastOffsetPixels > positionOffsetPixels) {
                    this.reverse = true;
                    this.targetPosition = position;
                    if (this.targetPosition == this.bannerView.viewPager.getCurrentItem()) {
                        this.targetPosition++;
                        this.reverse = false;
                    }
                } else if (this.lastOffsetPixels < positionOffsetPixels && this.lastOffsetPixels != 0) {
                    this.reverse = false;
                    this.targetPosition = position + 1;
                    if (this.targetPosition == this.bannerView.viewPager.getCurrentItem()) {
                        this.targetPosition--;
                        this.reverse = true;
                    }
                }
            } else if (this.lastOffsetPixels > positionOffsetPixels) {
                this.reverse = true;
                this.targetPosition = position;
            } else if (this.lastOffsetPixels < positionOffsetPixels && this.lastOffsetPixels != 0) {
                this.reverse = false;
                this.targetPosition = position + 1;
            }
            if (this.targetPosition != Integer.MAX_VALUE) {
                this.bannerView.onColorScroll(this.targetPosition, this.reverse ? 1.0f - positionOffset : positionOffset, positionOffsetPixels);
            }
        } else if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            this.bannerView.onColorScroll(position, positionOffset, positionOffsetPixels);
        } else {
            this.bannerView.onColorScroll(this.bannerView.viewPager.getCurrentItem(), positionOffset, positionOffsetPixels);
        }
        if (!(this.scrollState == ViewPager.SCROLL_STATE_DRAGGING || this.scrollState == ViewPager.SCROLL_STATE_SETTLING)) {
            this.lastStableState = this.scrollState;
        }
        this.lastOffsetPixels = positionOffsetPixels;
        AppMethodBeat.o(124834);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(124835);
        this.bannerView.transformMode = state;
        this.scrollState = state;
        if (this.bannerView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.bannerView.pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // when idle at either end of the looping range, jump back to an equivalent page in the middle
            int loopCenter;
            if (this.bannerView.lastPosition == 0) {
                // Moves to a middle page that maps to model 0. For example, if pager count
                // returns 1000 and there are 3 models, 500 - 500 % 3 = 498.
                loopCenter = this.bannerView.pagerAdapter.getCount() / 2;
                this.bannerView.viewPager.setCurrentItem(loopCenter - (loopCenter % this.bannerView.models.size()), false);
            } else if (this.bannerView.lastPosition >= this.bannerView.pagerAdapter.getCount() - 1) {
                int size = this.bannerView.models.size();
                if (size != 0) {
                    this.bannerView.viewPager.setCurrentItem(this.bannerView.pagerAdapter.getCount() / size / 2 * size + this.bannerView.pagerAdapter.getCount() % size - 1, false);
                }
            }
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Drag start time: onPageSelected calls onItemSelected only within 1000 ms of it, so
            // selections made by auto-scroll long after a drag do not.
            this.bannerView.lastUpdateTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(124835);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(124833);
        this.bannerView.lastPosition = position;
        if (!(this.bannerView.models == null || this.bannerView.rootView == null)) {
            int modelIndex = 0;
            if (this.bannerView.models.size() != 0) {
                // Maps the looping page to a model, for example page 499 with 3 models gives model
                // 1. With no models it stays 0, and the size check below skips the lookup.
                modelIndex = position % this.bannerView.models.size();
            }
            if (this.bannerView.models.size() > modelIndex) {
                ContentBannerModel contentBannerModel = this.bannerView.models.get(modelIndex);
                if (contentBannerModel != null) {
                    // Exposure is reported only while the pager has some area visible on screen.
                    if (this.bannerView.getOnBannerItemClickListener() != null && this.bannerView.viewPager.getGlobalVisibleRect(new Rect())) {
                        this.bannerView.getOnBannerItemClickListener().onItemExposed(modelIndex, contentBannerModel);
                    }
                    if (System.currentTimeMillis() - this.bannerView.lastUpdateTime < 1000) {
                        this.bannerView.onItemSelected(contentBannerModel);
                    }
                }
            }
        }
        if (this.bannerView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.bannerView.pageChangeListeners) {
                listener.onPageSelected(position);
            }
        }
        AppMethodBeat.o(124833);
    }
}
