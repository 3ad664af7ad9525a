/*
 * Handles a tap on one content banner page. It first reports the click to PluginAgent through an
 * AspectJ join point. Then, if the banner view has an item click listener, it notifies that
 * listener with the page's position and model and navigates by item type. Type 2 opens url in a
 * web view and type 3 routes extra through SchemeRouter. Any other type only notifies.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Intent;
import android.view.View;

import com.cmcm.support.base.StringUtil;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContentBannerItemClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and built once in the static initializer, so onClick only wraps it
     * with this listener and the clicked view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ContentBannerView.BannerPagerAdapter adapter;
    final int position;
    final ContentBannerModel model;
    /**
     * Chooses the navigation in onClick; values other than 2 and 3 cause none.
     */
    final int itemType;
    final String url;
    final String title;
    final String extra;

    static {
        AppMethodBeat.i(124845);
        initStaticPart();
        AppMethodBeat.o(124845);
    }

    ContentBannerItemClickListener(ContentBannerView.BannerPagerAdapter bannerAdapter, int position, ContentBannerModel contentBannerModel, int itemType, String url, String title, String extra) {
        this.adapter = bannerAdapter;
        this.position = position;
        this.model = contentBannerModel;
        this.itemType = itemType;
        this.url = url;
        this.title = title;
        this.extra = extra;
    }

    private static void initStaticPart() {
        AppMethodBeat.i(124847);
        Factory factory = new Factory("ContentBannerView.java", ContentBannerItemClickListener.class);
        // The signature names the method, its declaring type, one View parameter called v and a
        // void return. These are the details PluginAgent receives with each click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.ContentBannerView$BannerAdapter$1", "android.view.View", "v", "", "void"), 817);
        AppMethodBeat.o(124847);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(124844);
        // Reported before the listener check, so every click is tracked even when no item listener
        // is set.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // With no item listener set, both the notification and the navigation are skipped.
        if (this.adapter.bannerView.getOnBannerItemClickListener() != null) {
            this.adapter.bannerView.getOnBannerItemClickListener().onItemClick(this.position, this.model);
            switch (this.itemType) {
                // Type 2 opens url in a web view when it is non-empty.
                // Intent.FLAG_ACTIVITY_NEW_TASK is required when starting an activity from
                // the application context.
                case 2:
                    if (!StringUtil.isNullOrEmpty(this.url)) {
                        BaseWebViewFragment.startWebViewActivityWithFlag(SpeakerApp.getAppContext(), this.title, this.url, Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    }
                    break;
                case 3:
                    // The extra string goes to SchemeRouter as is, with no emptiness check like
                    // the one type 2 applies to url.
                    SchemeRouter.openScheme(this.extra);
                    break;
            }
        }
        AppMethodBeat.o(124844);
    }
}
