/*
 * Attaches the three sort-option text views of a DefaultRecommendViewSubTitle layout to its fields
 * and gives each one a click listener. The constructor finds each view by id inside the source
 * view, casts it into the target's field and keeps the raw view for later. unbind nulls the
 * fields, removes the listeners and can run only once.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DefaultRecommendViewSubTitle_ViewBinding implements Unbinder {
    private DefaultRecommendViewSubTitle target;
    /**
     * These fields keep the clickable views so unbind can clear their listeners after the target's
     * fields are nulled.
     */
    private View complexSortView;
    private View playMostView;
    private View recentUpdateView;

    @UiThread
    public DefaultRecommendViewSubTitle_ViewBinding(final DefaultRecommendViewSubTitle target, View source) {
        AppMethodBeat.i(124986);
        this.target = target;
        // Each view is found untyped so that one View can be cast into the field and also get a
        // listener; Butter Knife throws if the id is missing or the type does not match.
        View view = Utils.findRequiredView(source, R.id.tv_complex_sort, "field 'tvComplexSort' and method 'onClick'");
        target.tvComplexSort = Utils.castView(view, R.id.tv_complex_sort, "field 'tvComplexSort'", TextView.class);
        this.complexSortView = view;
        view.setOnClickListener(new DefaultRecommendViewSubTitleClickListener(this, target));
        View playMost = Utils.findRequiredView(source, R.id.tv_play_most, "field 'tvPlayMost' and method 'onClick'");
        target.tvPlayMost = Utils.castView(playMost, R.id.tv_play_most, "field 'tvPlayMost'", TextView.class);
        this.playMostView = playMost;
        // Each view gets an instance of a different listener class, and every instance is built
        // from this binding and the target.
        playMost.setOnClickListener(new DefaultRecommendViewSubTitleSecondaryClickListener(this, target));
        View recentUpdate = Utils.findRequiredView(source, R.id.tv_recent_update, "field 'tvRecentUpdate' and method 'onClick'");
        target.tvRecentUpdate = Utils.castView(recentUpdate, R.id.tv_recent_update, "field 'tvRecentUpdate'", TextView.class);
        this.recentUpdateView = recentUpdate;
        recentUpdate.setOnClickListener(new SubTitleClickListener(this, target));
        AppMethodBeat.o(124986);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124987);
        DefaultRecommendViewSubTitle target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws. The
        // exit hook still runs first to match the entry call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(124987);
            throw illegalStateException;
        }
        this.target = null;
        target.tvComplexSort = null;
        target.tvPlayMost = null;
        target.tvRecentUpdate = null;
        // Listeners are removed through the stored views, since the target's fields were nulled
        // just above.
        this.complexSortView.setOnClickListener(null);
        this.complexSortView = null;
        this.playMostView.setOnClickListener(null);
        this.playMostView = null;
        this.recentUpdateView.setOnClickListener(null);
        this.recentUpdateView = null;
        AppMethodBeat.o(124987);
    }
}
