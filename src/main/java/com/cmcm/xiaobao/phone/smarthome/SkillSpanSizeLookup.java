/*
 * Sets the span sizes for the three-column skill grid.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sdk.orion.bean.SkillListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SkillSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SkillListCallback callback;

    SkillSpanSizeLookup(SkillListCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getSpanSize(int position) {
        AppMethodBeat.i(4828);
        // Uses the first category's item count. For example, with 5 items, position 5 spans 3
        // columns and positions 0 to 4 span 1. skillList must be non-empty.
        int spanSize = position == ((SkillListBean) this.callback.fragment.skillList.get(0)).getData().size() ? 3 : 1;
        AppMethodBeat.o(4828);
        return spanSize;
    }
}
