/*
 * Handles clicks on the sort control of an AlbumViewPagerIndicator. After reporting the click to
 * PluginAgent's aspect as an AspectJ join point, it flips the sort view's tag between "asc" and
 * "desc" and asks the indicator to redraw its sort direction. It then passes the new tag to the
 * tab click listener's onTabSelected.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class IndicatorSortClickListener implements View.OnClickListener {
    final AlbumViewPagerIndicator indicator;

    IndicatorSortClickListener(AlbumViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Created once in the static initializer and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(122667);
        initJoinPoint();
        AppMethodBeat.o(122667);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(122971);
        Factory factory = new Factory("AlbumViewPagerIndicator.java", IndicatorSortClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.AlbumViewPagerIndicator$3", "android.view.View", "v", "", "void"), 152);
        AppMethodBeat.o(122971);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(122665);
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        //切换排序方向
        this.indicator.sortView.setTag("asc".equals(this.indicator.sortView.getTag()) ? "desc" : "asc");
        //改变 sort view 的显示方向
        this.indicator.setSortDescending(this.indicator.sortDescending);
        // The tag is read after the flip, so the listener receives the new order. Any starting tag
        // other than "asc", including null, becomes "asc" on the first click.
        if (this.indicator.tabClickListener != null) {
            this.indicator.tabClickListener.onTabSelected((String) this.indicator.sortView.getTag());
        }
        AppMethodBeat.o(122665);
    }
}
