/*
 * Runs when the tab strip reports its global layout and starts an image fetch for tabs that have
 * an outer URL. The tab at the pager's current item is marked as selected. Each result arrives
 * through TabImagePreloadCallback, which sets that tab's background on ContentFragment.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.PagerSlidingTabStrip;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TabImagePreloader implements PagerSlidingTabStrip.onGlobalLayoutCallback {
    final ContentFragment contentFragment;

    TabImagePreloader(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void start() {
        AppMethodBeat.i(92053);
        // tabDataList must be non-null when this runs. Null entries and entries with an empty
        // outer URL are skipped.
        for (int i = 0; i < contentFragment.tabDataList.size(); i += 1) {
            HomePageTabModel.HomePageTabDataBean dataBean = contentFragment.tabDataList.get(i);
            if (dataBean == null || (TextUtils.isEmpty(dataBean.getOuter_url()) && TextUtils.isEmpty(dataBean.getOuter_url()))) {
                continue;
            }

            String url = null;
            boolean selected = false;

            // Only the selected flag differs between the current tab and the others; both use the
            // outer URL.
            if (contentFragment.viewPager.getCurrentItem() == i) {
                selected = true;
                url = dataBean.getOuter_url();
            } else {
                selected = false;
                url = dataBean.getOuter_url();
            }

            if (TextUtils.isEmpty(url)) {
                AppMethodBeat.o(92053);
                return;
            }

            ImageManager2.getInstance(contentFragment.getContext()).fetch3(url,
                    new TabImagePreloadCallback(this, i, url, selected),
                    false);
        }
        AppMethodBeat.o(92053);
    }
}
