/*
 * Handles taps in the one-key-play category list. After reporting the tap to PluginAgent for
 * tracking, it scrolls the content list to the first channel of the tapped category and highlights
 * that category. The join-point description is built once in the static initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class OneKeyItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart pointcut = null;
    final OneKeyPlayNewFragment fragment;

    OneKeyItemClickListener(OneKeyPlayNewFragment oneKeyPlayNewFragment) {
        this.fragment = oneKeyPlayNewFragment;
    }

    private static void initPointcut() {
        AppMethodBeat.i(117565);
        Factory aspectFactory = new Factory("OneKeyPlayNewFragment.java", OneKeyItemClickListener.class);
        pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.OneKeyPlayNewFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 73);
        AppMethodBeat.o(117565);
    }
    static {
        AppMethodBeat.i(117563);
        initPointcut();
        AppMethodBeat.o(117563);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AppMethodBeat.i(117562);
        // AspectJ's Conversions box the int position and the long id so all four click arguments
        // fit in one Object array for the join point.
        JoinPoint makeJP = Factory.makeJP(pointcut, this, this, new Object[]{adapterView, view, org.aspectj.runtime.internal.Conversions.intObject(i), org.aspectj.runtime.internal.Conversions.longObject(j)});

        // PluginAgent's item-click hook is named onItemLick and receives the full join point.
        PluginAgent.aspectOf().onItemLick(makeJP);

        // The position is a category index, not a channel row; findPositionBySection maps it, e.g.
        // category 2 to the first row of section 2.
        fragment.contentListView.setSelection(fragment.contentAdapter.findPositionBySection(i));
        // Highlighting uses the raw category index i, while the content list uses the mapped row.
        fragment.categoryAdapter.setSelectedIndex(i);
        AppMethodBeat.o(117562);
    }
}
