/*
 * Orders banner beans by ascending banner id; SkillBannerView sorts its list with it before the
 * list reaches the adapter.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import com.sdk.orion.bean.BannerListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Comparator;

class BannerIdComparator implements Comparator<BannerListBean> {
    final SkillBannerView bannerView;

    BannerIdComparator(SkillBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public int compare(BannerListBean o1, BannerListBean o2) {
        AppMethodBeat.i(23890);
        // The sign of the id difference gives the order: ids 3 and 7 yield -4, so id 3 comes
        // first.
        int result = o1.getBanner_id() - o2.getBanner_id();
        AppMethodBeat.o(23890);
        return result;
    }
}
