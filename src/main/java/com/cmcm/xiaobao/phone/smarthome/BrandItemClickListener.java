/*
 * Opens the brand detail screen for a tapped row of the brand list, reading the row's item from
 * the fragment's adapter by position rather than from the data argument.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.sdk.orion.bean.SkillListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BrandItemClickListener implements NormalRecyclerViewAdapter.OnItemEventListener {
    final BrandListFragment fragment;

    BrandItemClickListener(BrandListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        AppMethodBeat.i(4813);
        // The item is looked up by position, so position must be inside the adapter's list; the
        // data argument is ignored.
        SkillListBean.DataBean dataBean = (SkillListBean.DataBean) this.fragment.adapter.getList().get(position);
        if (dataBean != null) {
            this.fragment.openBrandDetail(dataBean);
        }
        AppMethodBeat.o(4813);
    }

    @Override
    public void onItemLongClick(View v, Object data, int position) {
    }
}
