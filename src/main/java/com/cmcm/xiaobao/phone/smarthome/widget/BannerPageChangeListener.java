/*
 * Reports a banner exposure each time the pager settles on a page, but only while the owning
 * fragment says the banner is shown. The pager's raw page index is mapped to a list index through
 * the adapter, and scroll callbacks are ignored.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import androidx.viewpager.widget.ViewPager;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.infoc.BannerNewReport;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final SkillBannerView bannerView;

    BannerPageChangeListener(SkillBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int p) {
        AppMethodBeat.i(23906);
        // The looping adapter exposes more pages than there are banners, so the raw index is
        // mapped back to a list index first.
        int position = bannerView.adapter.getRealPosition(p);
        // Skips when there is no list or the index is past its end, for example index 3 with 3
        // banners.
        if (bannerView.bannerList == null || position > bannerView.bannerList.size() - 1) {
            AppMethodBeat.o(23906);
            return;
        }
        BannerListBean bean = bannerView.bannerList.get(position);
        try {
            LogUtils.d("SkillBannerViewmAttachedFragment" + String.valueOf(bannerView.fragment));
            if (bannerView.fragment != null && bannerView.fragment.isBannerShow()) {
                // The reported slot is 1-based: list index 0 reports 1.
                BannerNewReport.report("expose", String.valueOf(bean.getBanner_id()), "智能家居页", position + 1);
            }
        } catch (Exception e) {
            // Report failures are printed and swallowed, so paging carries on.
            e.printStackTrace();
        }
        AppMethodBeat.o(23906);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
