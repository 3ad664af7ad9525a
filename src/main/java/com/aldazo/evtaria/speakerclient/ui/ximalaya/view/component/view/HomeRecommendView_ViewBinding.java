/*
 * Binds and releases the recommendation view's RecommendListView field. The constructor finds it
 * by id in the source view, and unbind nulls that field and the stored target, so calling unbind
 * twice throws IllegalStateException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RecommendListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomeRecommendView_ViewBinding implements Unbinder {
    private HomeRecommendView target;

    @UiThread
    public HomeRecommendView_ViewBinding(HomeRecommendView target, View source) {
        AppMethodBeat.i(125110);
        this.target = target;
        // findRequiredViewAsType fails when lv_home_recommend is absent or not a
        // RecommendListView, so the layout has to provide it.
        target.lvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.lv_home_recommend, "field 'lvHomeRecommend'", RecommendListView.class); AppMethodBeat.o(125110);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125112);
        HomeRecommendView target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The closing monitor call is made before throwing so that the entry call above stays
            // matched.
            AppMethodBeat.o(125112);
            throw exception;
        }
        this.target = null;

        target.lvHomeRecommend = null;

        AppMethodBeat.o(125112);
    }
}
