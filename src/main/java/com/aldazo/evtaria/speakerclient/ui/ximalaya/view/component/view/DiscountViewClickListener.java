/*
 * Handles a click on a DiscountView. It reports the click to PluginAgent through a join point
 * built once at class load. It then opens DiscountListFragment inside ContainsFragmentActivity,
 * with the view's title as page title and its activityId under EXTRA_ACTIVITY_ID. Both values are
 * read at click time, so whatever the DiscountView holds at that moment is sent.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.DiscountListFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DiscountViewClickListener implements View.OnClickListener {
    /**
     * Filled by the static block below, which runs at class load before any onClick despite its
     * position in the file.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final DiscountView discountView;

    DiscountViewClickListener(DiscountView discountView) {
        this.discountView = discountView;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125022);
        JoinPoint e = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(e);
        Intent intent = ContainsFragmentActivity.getStartIntent(
                discountView.getContext(),
                DiscountListFragment.class,
                discountView.title
        );
        intent.putExtra("EXTRA_ACTIVITY_ID", discountView.activityId);
        discountView.getContext().startActivity(intent);
        AppMethodBeat.o(125022);
    }

    static {
        AppMethodBeat.i(125023);
        initJoinPoints();
        AppMethodBeat.o(125023);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(125024);
        // The signature names onClick(View), so the traced event describes this click handler.
        Factory factory = new Factory("DiscountView.java", DiscountViewClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DiscountView$1", "android.view.View", "v", "", "void"),
                79);
        AppMethodBeat.o(125024);
    }

}
