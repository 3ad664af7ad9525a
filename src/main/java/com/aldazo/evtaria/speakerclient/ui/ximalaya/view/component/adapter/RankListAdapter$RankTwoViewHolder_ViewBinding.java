/*
 * Looks up tv_list under root and stores it in tvList of a RankListAdapter.RankTwoViewHolder, then
 * nulls that field and target on unbind.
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

public class RankListAdapter$RankTwoViewHolder_ViewBinding implements Unbinder {

    private RankListAdapter.RankTwoViewHolder target;

    @UiThread
    public RankListAdapter$RankTwoViewHolder_ViewBinding(RankListAdapter.RankTwoViewHolder rankTwoViewHolder, View root) {
        AppMethodBeat.i(124063);
        this.target = rankTwoViewHolder;
        // A layout without tv_list, or one where tv_list is not a TextView, makes this line throw
        // while the holder is being built.
        rankTwoViewHolder.tvList = Utils.findRequiredViewAsType(root, R.id.tv_list, "field 'tvList'", TextView.class);
        AppMethodBeat.o(124063);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124064);
        RankListAdapter.RankTwoViewHolder rankTwoViewHolder = this.target;
        // unbind is allowed only once per binding; the second call finds target null and throws
        // IllegalStateException.
        if (rankTwoViewHolder != null) {
            this.target = null;
            rankTwoViewHolder.tvList = null;
            AppMethodBeat.o(124064);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // Matches the i call at the top of unbind, even on the path that throws.
        AppMethodBeat.o(124064);
        throw illegalStateException;
    }
}
