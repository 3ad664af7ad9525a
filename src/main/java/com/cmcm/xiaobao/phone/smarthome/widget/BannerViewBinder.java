/*
 * Binds banner beans to pager pages. It supplies the item layout, wraps each inflated page in a
 * BannerViewHolder, and on bind loads the image, attaches tracing data and installs a click
 * listener. The click listener receives the position and bean of that bind, so taps report the
 * item shown at bind time.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.view.View;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.widget.banner.BaseViewBinder;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerViewBinder extends BaseViewBinder<BannerListBean, SkillBannerView.BannerViewHolder> {
    final SkillBannerView bannerView;

    BannerViewBinder(SkillBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void initViewHolder(SkillBannerView.BannerViewHolder holder, Context context, int position, BannerListBean itemData, OnPageClickListener listener) {
        AppMethodBeat.i(23945);
        // The picture is loaded center-cropped with rounded corners, with 5 as the corner value
        // passed to the loader.
        ImageLoader.loadCenterCropRoundImage(itemData.getPic(), 5, holder.imageView);
        AutoTraceHelper.bindTraceDataWithModule(holder.imageView, null, itemData);
        // A fresh listener on each bind keeps position and item in step when a holder is reused
        // for another page.
        holder.imageView.setOnClickListener(new BannerItemClickListener(this, listener, position, itemData));
        AppMethodBeat.o(23945);
    }

    @Override
    public int getLayoutId() {
        return R.layout.skill_banner_item;
    }

    @Override
    public SkillBannerView.BannerViewHolder getViewHolder(View itemView) {
        AppMethodBeat.i(23939);
        // The holder constructor also fixes the image width to the screen width minus 50dp.
        SkillBannerView.BannerViewHolder holder = new SkillBannerView.BannerViewHolder(itemView);
        AppMethodBeat.o(23939);
        return holder;
    }
}
