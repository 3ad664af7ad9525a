/*
 * Shows one skill's detail, using cached data first when it can. loadData builds a cache-key URL
 * from the item's id and type, then asks OrionSkillDetailLocal for stored data with this presenter
 * as the listener. The network request starts from onLocal, not from loadData. When cached entries
 * can be used, the first one is shown at once and a silent fetch only refreshes the cache.
 * Otherwise the fetch result is shown directly, and a failed fetch shows the retry view. init must
 * run before loadData.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.OrionSkillConfig;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.db.OrionSkillDetailLocal;
import com.sdk.orion.ui.baselibrary.db.base.LocalListener;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.utils.Urls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionSkillPresenter extends OrionSkillContract.Presenter implements LocalListener {
    private String mSkillId;
    private int mSkillType;
    private String mUrl;
    private SkillListBean.DataBean mItemDataBean;
    private OrionSkillDetailLocal mLocal;


    public OrionSkillPresenter(@NonNull OrionSkillContract.View view) {
        super(view);
    }

    @Override
    public void init(SkillListBean.DataBean itemDataBean) {
        mItemDataBean = itemDataBean;
    }


    @Override
    public void loadData() {
        AppMethodBeat.i(42471);
        mSkillId = mItemDataBean.getSkill_id();
        mSkillType = mItemDataBean.getSkill_type();
        // Example: id "abc" and type 2 give the base URL plus "?skill_id=abc&skill_type=2". The
        // same string serves as the key for both get and set.
        mUrl =  Urls.getXYUrl()+"?skill_id=" + mSkillId + "&skill_type=" + mSkillType;
        mLocal = new OrionSkillDetailLocal();
        mLocal.get(this, mUrl);

        if (getView() != null) {
            getView().initSkillViewData();
        }

        AppMethodBeat.o(42471);
    }


    @Override
    protected void onDestroy() {

    }

    /**
     * isUpdate decides whether the view reacts: true pushes the result or the retry state to it,
     * while false only refreshes the cache.
     */
    private void getSkillDetail(final boolean isUpdate) {
        AppMethodBeat.i(42476);
        Log.d("网络加载成功", "技能详情uisdk");
        OrionClient.getInstance().getSkillDetail(mSkillId, mSkillType, new JsonXYCallback<SkillDetailData>() {

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(42462);
                if (isUpdate && getView() != null)
                    getView().showRetryView();
                AppMethodBeat.o(42462);

            }

            @Override
            public void onSucceed(SkillDetailData skillDetailData) {
                AppMethodBeat.i(42461);
                SkillDetailData.DataBean dataBean = null;
                // Only the first entry is displayed. A null response or an empty list stops here,
                // with no cache write and no view update.
                if (null != skillDetailData && !skillDetailData.getData().isEmpty()) {
                    dataBean = skillDetailData.getData().get(0);
                }

                if (dataBean == null) {
                    AppMethodBeat.o(42461);
                    return;
                }

                // The whole list is stored, not just the first entry, and only when a key exists
                // and the skill type allows caching.
                if (mLocal != null && !TextUtils.isEmpty(mUrl) && OrionSkillConfig.useLocalCache(mSkillType)) {
                    LogUtils.d("网络加载成功，更新Cache缓存");
                    mLocal.set(skillDetailData.getData(), mUrl);
                }

                if (isUpdate && getView() != null)
                    getView().onLoadData(dataBean);
                AppMethodBeat.o(42461);
            }
        });
        AppMethodBeat.o(42476);
    }

    @Override
    public void onLocal(Object data) {
        AppMethodBeat.i(42479);
        onLocal((List<SkillDetailData.DataBean>) data);
        AppMethodBeat.o(42479);

    }

    public void onLocal(List<SkillDetailData.DataBean> dataList) {
        AppMethodBeat.i(42478);
        boolean useLocalCache = OrionSkillConfig.useLocalCache(mSkillType);
        //本地有缓存数据会先加载本地数据，然后再拉取服务端数据更新缓存
        if (dataList == null || dataList.isEmpty() || !useLocalCache) {
            if (useLocalCache) {
                LogUtils.d("不使用Cache，直接网络加载");
            } else {
                LogUtils.d("Cache不存在，进行网络加载");
            }
            getSkillDetail(true);
        } else {
            LogUtils.d("使用Cache数据，同步网络请求");
            if (getView() != null)
                getView().onLoadData(dataList.get(0));

            getSkillDetail(false);
        }
        AppMethodBeat.o(42478);
    }
}
