/*
 * Receives the skill categories, keeps those whose name matches the smart-home category string,
 * and sets up the brand grid from them. Each matching entry is flagged as smart-home, its platform
 * id goes into the shared id list, and the category is appended to the fragment's skillList, which
 * the adapter and the span lookup read later. An empty reply or no match shows the retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cmcm.xiaobao.phone.smarthome.util.DividerGridItemDecoration;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SkillListCallback extends JsonXYCallback<List<SkillListBean>> {
    final BrandListFragment fragment;
    final List skillIds;

    SkillListCallback(BrandListFragment fragment, List list) {
        this.fragment = fragment;
        this.skillIds = list;
    }

    @Override
    public void onFailed(int errorCode, String message) {
        AppMethodBeat.i(4845);
        this.fragment.showRetryView();
        AppMethodBeat.o(4845);
    }

    @Override
    public void onSucceed(List<SkillListBean> skillList) {
        AppMethodBeat.i(4844);
        // A null or empty reply is handled the same way as a failure.
        if (skillList == null || skillList.isEmpty()) {
            this.fragment.showRetryView();
            AppMethodBeat.o(4844);
            return;
        }
        for (SkillListBean skillListBean : skillList) {
            // Matching is exact string equality against a string resource, and every matching
            // category is added, not just the first.
            if (BaseApp.getAppContext().getString(SmartHomeStrings.smarthome_skill).equals(skillListBean.getCategory_name())) {
                for (SkillListBean.DataBean bean : skillListBean.getData()) {
                    this.skillIds.add(bean.getOvs_platform_id());
                    bean.setIs_smarthome(1);
                }
                this.fragment.skillList.add(skillListBean);
            }
        }
        // The three-column grid and the divider are installed before the empty check, so they are
        // in place even when the retry view is shown.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.fragment.activity, 3);
        this.fragment.recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new SkillSpanSizeLookup(this));
        this.fragment.recyclerView.addItemDecoration(new DividerGridItemDecoration(this.fragment.activity));
        if (this.fragment.skillList == null || this.fragment.skillList.size() == 0) {
            this.fragment.showRetryView();
            AppMethodBeat.o(4844);
            return;
        }
        this.fragment.initAdapter();
        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        this.fragment.loadingHelper.showContent();
        AppMethodBeat.o(4844);
    }
}
