/*
 * Turns a tap on a configure-list item into the activity's result: the part of the item string
 * before the first "===" is returned as selected_action with RESULT_OK (-1), and the activity
 * finishes. Long presses are accepted and ignored.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Intent;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BLConfigureItemClickListener implements NormalRecyclerViewAdapter.OnItemEventListener {

    final BLConfigureActionFragment fragment;

    BLConfigureItemClickListener(BLConfigureActionFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelectionResult(View view, String value, int position) {
        AppMethodBeat.i(4684);
        Intent data = new Intent();

        // For a value "a===b" the extra is "a"; a value without the separator is returned whole.
        String function = value.split("===")[0];
        data.putExtra("selected_action", function);

        fragment.activity.setResult(-1, data);
        fragment.activity.finish();
        AppMethodBeat.o(4684);
    }

    public void onLongSelectionIgnored(View view, String value, int position) {
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        AppMethodBeat.i(4686);
        // The item data must be a String; any other type fails the cast.
        onSelectionResult(view, (String) data, position);
        AppMethodBeat.o(4686);
    }

    @Override
    public void onItemLongClick(View view, Object data, int position) {
        AppMethodBeat.i(4685);
        onLongSelectionIgnored(view, (String) data, position);
        AppMethodBeat.o(4685);
    }
}
