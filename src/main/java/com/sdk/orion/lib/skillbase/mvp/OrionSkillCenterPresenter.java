/*
 * Loads the detail of one skill-center entry from the network and hands it to the view. init must
 * store the SkillCollect before loadData runs, because loadData reads its skill id and
 * getSkillDetail reads its version. On success the whole response goes to the view, and a dialog
 * is added only for certain reminder codes. On failure the view shows its retry state.
 */
package com.sdk.orion.lib.skillbase.mvp;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.callback.SkillCenterListDetailCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.db.OrionSkillDetailLocal;
import com.sdk.orion.ui.baselibrary.db.base.LocalListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionSkillCenterPresenter extends OrionSkillCenterContract.Presenter implements LocalListener {
    private String mUrl;
    private SkillCenterBean.SkillCollect mItemDataBean;
    private OrionSkillDetailLocal mLocal;
    private String mSkillId;



    public OrionSkillCenterPresenter(@NonNull OrionSkillCenterContract.View view) {
        super(view);
    }

    @Override
    public void init(SkillCenterBean.SkillCollect itemDataBean) {
        mItemDataBean = itemDataBean;
    }


    @Override
    public void loadData() {
        AppMethodBeat.i(40755);
        // If init was not called first, mItemDataBean is null and this line throws a
        // NullPointerException.
        mSkillId = mItemDataBean.getSkillId();

        if (getView() != null) {
            getView().initSkillViewData();
        }

        getSkillDetail();
        AppMethodBeat.o(40755);
    }


    @Override
    protected void onDestroy() {

    }

    private void getSkillDetail() {
        AppMethodBeat.i(40758);
        // Requests the detail with the stored skill id, the version from the stored item, and an
        // empty string as the third argument.
        OrionClient.getInstance().getSkillCenterDetailXY(mSkillId,
                mItemDataBean.getSkillVersion(),
                "",
                new SkillCenterListDetailCallBack() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppMethodBeat.i(40748);
                        getView().showRetryView();
                        AppMethodBeat.o(40748);
                    }

                    @Override
                    public void onResponse(SkillCenterDetailBean skillDetailData) {
                        AppMethodBeat.i(40746);
                        if (null != skillDetailData) {
                            // onLoadData runs before the remind check, so the view already holds
                            // the data when a dialog opens.
                            SkillCenterDetailBean.RemindBean remindBean = skillDetailData.getRemind();
                            getView().onLoadData(skillDetailData);
                            if (remindBean != null) {
                                int reminderCode = remindBean.getCode();
                                // Only these three codes open a dialog; any other code, or a
                                // missing remind section, leaves just the loaded data.
                                if (reminderCode == 632 || reminderCode == 633 || reminderCode == 634) {
                                    getView().showDialog(reminderCode, remindBean.getDesc());
                                }
                            }
                        }
                        AppMethodBeat.o(40746);
                    }
                });
        AppMethodBeat.o(40758);
    }



    @Override
    public void onLocal(Object data) {
        AppMethodBeat.i(40760);
        // The generic cast is unchecked, so only a payload that is not a List fails here.
        onLocal((List<SkillDetailData>) data);
        AppMethodBeat.o(40760);
    }

    public void onLocal(List<SkillDetailData> dataList){



    }


}
