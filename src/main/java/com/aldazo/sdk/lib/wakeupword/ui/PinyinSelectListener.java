/*
 * Records the row tapped in WakeWordSelectDialog as the activity's selected candidate and
 * spelling, which PinyinConfirmClickListener later checks and scores.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.aldazo.sdk.lib.wakeupword.widget.WakeWordSelectDialog;
import com.sdk.orion.bean.WakeWordCheckBean;

import java.util.List;

class PinyinSelectListener implements WakeWordSelectDialog.WakeWordSelectListener {

    final WakeWordBuildActivity activity;
    final List list;

    PinyinSelectListener(WakeWordBuildActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onSelected(int position) {
        // A negative position means no row, so the earlier choice is kept untouched.
        if (position < 0) {
            return;
        }
        activity.selectedCandidate = (WakeWordCheckBean.WakeWordBean) list.get(position);
        // A null entry updates selectedCandidate to null but leaves selectedSpelling as it was.
        if (activity.selectedCandidate != null) {
            activity.selectedSpelling = activity.selectedCandidate.getWake_word_spelling();
        }
    }
}
