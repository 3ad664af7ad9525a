/*
 * Reacts to a banner page tap by opening the banner's link and then sending two click reports with
 * its title, id and 1-based slot. The adapter calls onPageClick with untyped item data, which is
 * cast to a banner bean and passed on.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.infoc.BannerNewReport;
import com.sdk.orion.ui.baselibrary.infoc.BannerReport;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.ui.baselibrary.widget.banner.BaseViewBinder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerPageClickListener implements BaseViewBinder.OnPageClickListener {
    final SkillBannerView bannerView;

    BannerPageClickListener(SkillBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageClick(int position, Object itemData) {
        AppMethodBeat.i(23959);
        // itemData must be a BannerListBean; any other type throws ClassCastException here.
        handleBannerClick(position, (BannerListBean) itemData);
        AppMethodBeat.o(23959);
    }

    public void handleBannerClick(int position, BannerListBean bean) {
        AppMethodBeat.i(23958);
        // The jump runs before the reports, so a failing report cannot stop navigation.
        JumpUtil.goToWhere(bean.getLink());
        // Report exceptions are printed and dropped; the jump has already happened by then.
        try {
            BannerReport.report("1", bean.getTitle(), String.valueOf(bean.getBanner_id()), "2");
            BannerNewReport.report("click", String.valueOf(bean.getBanner_id()), "智能家居页", position + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(23958);
    }
}
