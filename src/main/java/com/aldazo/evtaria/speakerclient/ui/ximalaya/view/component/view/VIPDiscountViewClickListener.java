/*
 * Click handler for a VIPDiscountView. It reports the click to the tracing plugin, then opens
 * DiscountListFragment inside a ContainsFragmentActivity, passing the view's list name and
 * activity id. The static join point used for tracing is built once in the static initializer,
 * which runs before any instance exists.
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

class VIPDiscountViewClickListener implements View.OnClickListener {

    final VIPDiscountView discountView;
    private static JoinPoint.StaticPart onClickJoinPoint;

    VIPDiscountViewClickListener(VIPDiscountView discountView) {
        this.discountView = discountView;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125679);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The list name goes into the start intent and the activity id into the EXTRA_ACTIVITY_ID
        // extra; both are read from the view at click time, so later changes to them are picked
        // up.
        Intent intent = ContainsFragmentActivity.getStartIntent(discountView.getContext(), DiscountListFragment.class, discountView.listName);
        intent.putExtra("EXTRA_ACTIVITY_ID", discountView.activityId);
        discountView.getContext().startActivity(intent);
        AppMethodBeat.o(125679);
    }
    static {
        AppMethodBeat.i(125680);
        initTracePoints();
        AppMethodBeat.o(125680);
    }

    private static void initTracePoints() {
        AppMethodBeat.i(125681);
        // Builds the AspectJ static join point that describes onClick, so each click can wrap it
        // in a JoinPoint for PluginAgent.
        Factory factory = new Factory("VIPDiscountView.java", VIPDiscountViewClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPDiscountView$1", "android.view.View", "v", "", "void"), 88);
        AppMethodBeat.o(125681);
    }

}
