/*
 * Handles a click on one tab item in CategoryFragmentV2. It reports the click to the trace agent,
 * sets the tab-changed preference flag to true, and looks up the tab at its fixed position. It
 * then labels the tab with a source string, posts it on the default EventBus and finishes the host
 * activity. The static join-point template is built once at class load and reused for every click.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

class CategoryTabClickListener implements View.OnClickListener {
    final CategoryFragmentV2 categoryView;
    /**
     * Adapter index captured at creation but looked up only at click time, so it must still point
     * at a valid item then; the bean is used without a null check.
     */
    final int position;

    private static JoinPoint.StaticPart tracePoint;

    static {
        AppMethodBeat.i(116732);
        // Runs once when the class loads, so tracePoint is already set when onClick passes it to
        // makeJP.
        initTracePoints();
        AppMethodBeat.o(116732);
    }

    CategoryTabClickListener(CategoryFragmentV2 categoryFragment, int position) {
        this.categoryView = categoryFragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(116430);
        JoinPoint joinPoint = Factory.makeJP(tracePoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        PreferenceFactory.getService().tabChangedFlag().put(true);
        HomePageTabModel.HomePageTabDataBean tab = this.categoryView.categoryAdapter.getItemBean(this.position);
        tab.setSource("全部频道页");
        EventBus.getDefault().post(new CategoryFragmentV2.TabItem(tab));
        this.categoryView.getHostActivity().finish();
        AppMethodBeat.o(116430);
    }

    private static void initTracePoints() {
        AppMethodBeat.i(116769);
        Factory fac = new Factory("CategoryFragmentV2.java", CategoryTabClickListener.class);
        tracePoint = fac.makeSJP("method-execution",
                fac.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CategoryFragmentV2$1", "android.view.View", "view", "",
                        "void"),
                79);
        AppMethodBeat.o(116769);
    }
}
