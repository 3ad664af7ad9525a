/*
 * ViewPager listener for the carousel that forwards each page callback, in list order, to every
 * listener in the view's pageChangeListeners, and forwards nothing when that list is null. On
 * selection it first stores the new position in currentItem, the same field the auto-scroll task
 * increments, so a manual swipe sets where the next automatic step starts.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PageChangeDispatcher implements ViewPager.OnPageChangeListener {

    final FocusImageView focusImageView;

    PageChangeDispatcher(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(124537);
        // The field is read again on every callback, so listeners added to the list later still
        // receive events.
        if (focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : focusImageView.pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
        AppMethodBeat.o(124537);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll progress is passed through unchanged, with no wrapping of the position.
        AppMethodBeat.i(124536);
        if (focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : focusImageView.pageChangeListeners) {
                listener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }
        AppMethodBeat.o(124536);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(124534);
        // 设置viewPager滚动结束当前的页面position改变
        focusImageView.currentItem = position;

        if (focusImageView.bannerList != null && focusImageView.bannerListener != null) {

            int currentNum = position % focusImageView.bannerList.size();
            if (focusImageView.bannerList.size() > currentNum) {
                BannerModel mBannerList = focusImageView.bannerList.get(currentNum);
            }
        }

        // Forwarding happens after currentItem is updated, so a listener that reads it sees the
        // new position.
        if (focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : focusImageView.pageChangeListeners) {
                listener.onPageSelected(position);
            }
        }
        AppMethodBeat.o(124534);
    }
}
