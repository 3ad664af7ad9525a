/*
 * Binds the tv_list TextView of a RankListAdapter.RankFourViewHolder when constructed and clears
 * it on unbind. The holder is kept in target so that unbind knows which holder to clear.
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

public class RankListAdapter$RankFourViewHolder_ViewBinding implements Unbinder {

    private RankListAdapter.RankFourViewHolder target;

    @UiThread
    public RankListAdapter$RankFourViewHolder_ViewBinding(RankListAdapter.RankFourViewHolder rankFourViewHolder, View root) {
        AppMethodBeat.i(124051);
        this.target = rankFourViewHolder;
        // findRequiredViewAsType throws if tv_list is missing from root or is not a TextView, so
        // the holder's layout must contain one.
        rankFourViewHolder.tvList = Utils.findRequiredViewAsType(root, R.id.tv_list, "field 'tvList'", TextView.class);
        AppMethodBeat.o(124051);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124052);
        RankListAdapter.RankFourViewHolder rankFourViewHolder = this.target;
        // target doubles as the bound flag: the first unbind nulls it, so a second call falls
        // through to the IllegalStateException.
        if (rankFourViewHolder != null) {
            this.target = null;
            rankFourViewHolder.tvList = null;
            AppMethodBeat.o(124052);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // AppMethodBeat.o runs before the throw, so the matching i call is closed on both exits.
        AppMethodBeat.o(124052);
        throw illegalStateException;
    }
}
