/*
 * Opens WakeWordPreviewActivity for a tapped row of the wake word list, passing mode 2 and the
 * row's WakeWordBean as a Serializable extra. Rows whose type equals
 * WakeWordConstants.stateDefault ignore taps.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.Intent;
import android.view.View;

import com.evlavo.swipe.SwipeItemClickListener;
import com.sdk.orion.bean.WakeWordBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

import ui.dialog.WakeWordConstants;

class WakeWordItemClickListener implements SwipeItemClickListener {
    final WakeWordFragment fragment;

    WakeWordItemClickListener(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        AppMethodBeat.i(43047);
        // Skips positions past the adapter's end; for example, position 5 with five items is
        // skipped.
        if (fragment.adapter.getItemCount() > position) {
            // getType must be non-null here, since equals is called on its result.
            if (!((WakeWordBean) fragment.adapter.getData().get(position)).getType().equals(WakeWordConstants.stateDefault)) {
                Intent intent = new Intent(fragment.getActivity(), WakeWordPreviewActivity.class);
                intent.putExtra(WakeWordConstants.modeKey, 2);
                intent.putExtra(WakeWordConstants.editInfoKey, (Serializable) fragment.adapter.getData().get(position));
                fragment.startActivity(intent);
            }
        }
        AppMethodBeat.o(43047);
    }
}
