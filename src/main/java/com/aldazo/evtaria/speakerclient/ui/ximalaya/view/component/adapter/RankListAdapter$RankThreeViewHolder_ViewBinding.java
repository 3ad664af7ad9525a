/*
 * Binds tvList of a RankListAdapter.RankThreeViewHolder to the tv_list view found under root, and
 * releases it again when unbind is called.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RankListAdapter$RankThreeViewHolder_ViewBinding implements Unbinder {

    private RankListAdapter.RankThreeViewHolder target;

    @UiThread
    public RankListAdapter$RankThreeViewHolder_ViewBinding(RankListAdapter.RankThreeViewHolder rankThreeViewHolder, View root) {
        AppMethodBeat.i(124057);
        this.target = rankThreeViewHolder;
        // If tv_list is absent from root or is not a TextView, this lookup throws and the holder
        // is never bound.
        rankThreeViewHolder.tvList = Utils.findRequiredViewAsType(root, R.id.tv_list, "field 'tvList'", TextView.class);
        AppMethodBeat.o(124057);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124059);
        RankListAdapter.RankThreeViewHolder rankThreeViewHolder = this.target;
        // A null target means unbind already ran once; clearing it first makes any later call fail
        // instead of silently doing nothing.
        if (rankThreeViewHolder != null) {
            this.target = null;
            rankThreeViewHolder.tvList = null;
            AppMethodBeat.o(124059);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // The o call is made before throwing, so it is paired with the i call at the start of
        // unbind on both paths.
        AppMethodBeat.o(124059);
        throw illegalStateException;
    }
}
