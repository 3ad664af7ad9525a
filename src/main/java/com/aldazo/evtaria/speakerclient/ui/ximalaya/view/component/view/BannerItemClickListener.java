/*
 * Click handler for one banner page. It reports the click to the tracing plugin, notifies the
 * banner's item-click listener, then opens the banner's link through SchemeRouter and sends a
 * click analytics event. When no item-click listener is registered on the banner view, only the
 * tracing call happens. The join point that describes onClick is built once in the static
 * initializer and reused for every click.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.device.ByteUtil;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BannerItemClickListener implements View.OnClickListener {

    /**
     * Shared static description of onClick; initTracePoints builds it once and Factory.makeJP uses
     * it on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        AppMethodBeat.i(125461);
        initTracePoints();
        AppMethodBeat.o(125461);
    }

    final VIPBannerView.BannerPagerAdapter adapter;
    final int position;
    final VIPBannerStyleDataModel bannerModel;
    final String linkTitle;

    BannerItemClickListener(VIPBannerView.BannerPagerAdapter bannerPagerAdapter, int position,
                                   final VIPBannerStyleDataModel bannerModel,
                                   final String linkTitle) {
        this.adapter = bannerPagerAdapter;
        this.position = position;
        this.bannerModel = bannerModel;
        this.linkTitle = linkTitle;
    }

    private static void initTracePoints() {
        AppMethodBeat.i(125462);
        // Uses AspectJ's reflect Factory to build the static join point that PluginAgent expects;
        // it must exist before any onClick, and the static block guarantees that.
        Factory factory = new Factory("VIPBannerView.java", BannerItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBannerView$BannerAdapter$1", "android.view.View", "v", "", "void"), 797);
        AppMethodBeat.o(125462);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125460);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent pluginAgent = PluginAgent.aspectOf();
        pluginAgent.onClick(joinPoint);
        if (adapter.bannerView.getOnBannerItemClickListener() != null) {
            adapter.bannerView.getOnBannerItemClickListener().onItemClick(position, bannerModel);

            // When ByteUtil.isEmpty(linkTitle) holds, the listener is notified but nothing is
            // opened and no event is sent.
            if (ByteUtil.isEmpty(linkTitle)) {
                AppMethodBeat.o(125460);
                return;
            }

            if (bannerModel.getLink_url().startsWith("ovs://albumdetail")) {
                SchemeRouter.openScheme(bannerModel.getLink_url());
            }else if (bannerModel.getLink_url().startsWith("ovs://")) {
                SchemeRouter.openScheme(bannerModel.getLink_url() + "?list_title_name=" + bannerModel.getBanner_name());
            } else {
                SchemeRouter.openScheme(bannerModel.getLink_url());
            }

            // The analytics event fires only after a link was opened and carries a fixed page name
            // and page id.
            XMTraceApi.EventBuilder xmEvent = new XMTraceApi.EventBuilder();
            xmEvent.click(8298);
            xmEvent.put("currPage", "vipChannel");
            xmEvent.put("currPageId", "v215pg1909002");
            xmEvent.send();
        }

        AppMethodBeat.o(125460);
    }
}
