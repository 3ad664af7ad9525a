/*
 * Loads one skill's detail for the view. loadData starts a background task that queries the
 * repository by skill id and type. A cached result is posted straight to the view, while a network
 * result first passes through a second background task that compares JSON digests with the last
 * data shown. Results reach the view through a Handler, so onLoadData runs on that Handler's
 * looper and not on the worker thread. init must be called before loadData, because the query
 * reads mItemDataBean.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.mvp;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillDetailData;
import com.aldazo.evtaria.speakerclient.utils.Md5Util;

import java.util.List;

/**
 *
 *  DESC : 技能详情数据
 *
 */
public class SkillPresenter extends SkillContract.Presenter {

    private SkillItemBean.DataBean mItemDataBean;
    /**
     * Last detail data handed to the view. It is the baseline for change detection, and while it
     * is null onError offers a retry.
     */
    private SkillDetailData mData;

    public SkillPresenter(@NonNull SkillContract.View baseView) {
        super(baseView);
    }

    @Override
    public void init(SkillItemBean.DataBean itemBean) {
        mItemDataBean = itemBean;
    }

    @Override
    protected void onDestroy() {
    }

    @Override
    public void loadData() {
        new LoadTask().execute();
    }

    /**
     * Wraps the bean in a pooled Message so it crosses from the background thread to mLoadHandler.
     */
    private void postLoadView(SkillDetailData bean) {
        Message message = Message.obtain();
        message.obj = bean;
        mLoadHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private class LoadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            SkillDetailData data = (SkillDetailData) msg.obj;
            getView().onLoadData(data);
        }
    }
    /**
     * Built in a field initializer with the no-argument Handler constructor, so it binds to the
     * looper of the thread that constructs the presenter.
     */
    private LoadHandler mLoadHandler = new LoadHandler();


    /**
     * 通过异步任务检查刷新的数据是否更改，只有更改了才通知UI
     */
    private class CheckTask extends AsyncTask<SkillDetailData, Void, Void> {

        private String cacheKey;

        CheckTask(String key) {
            cacheKey = key;
        }

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param params The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        protected Void doInBackground(SkillDetailData... params) {
            SkillDetailData queryBean = params[0];
            if (queryBean != null) {
                Gson gson = new Gson();
                // A null preMD5 or a digest mismatch both count as a change. With no earlier data,
                // Gson serializes mData as the text null, which differs from any object's JSON.
                String preMD5 = Md5Util.getStringMd5(gson.toJson(mData));
                String curMD5 = Md5Util.getStringMd5(gson.toJson(queryBean));
                // 数据有更新，才去调用View
                if (!(preMD5 != null && preMD5.equals(curMD5))) {
                    // mData is updated before posting so the next comparison uses this result.
                    mData = queryBean;
                    postLoadView(mData);
                }
            }
            return null;
        }
    }


    private class LoadTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {

            // 缓存 Key，用于区别不同的技能数据
            final String cacheKey = "skill_" + mItemDataBean.getSkill_id() + "_" + mItemDataBean.getSkill_type();
            // The cacheKey built above (for example id 12 and type 3 give skill_12_3) is only
            // handed to CheckTask. The three handlers below decide what the view sees.
            BaseLoadDataCallback<List<SkillDetailData>> baseDataCallback = new BaseLoadDataCallback<List<SkillDetailData>>() {

                @Override
                public void onLoadCache(List<SkillDetailData> skillDetailDatas) {
                    super.onLoadCache(skillDetailDatas);

                    // Only the first element is used; a null or empty list posts null to the view.
                    SkillDetailData data = null;
                    if (skillDetailDatas != null && !skillDetailDatas.isEmpty()) {
                            data = skillDetailDatas.get(0);
                    }
                    postLoadView(data);
                    mData = data;
                }

                @Override
                public void onSuccess(List<SkillDetailData> skillDetailDatas) {
                    SkillDetailData data = null;
                    if (skillDetailDatas != null && !skillDetailDatas.isEmpty()) {
                        data = skillDetailDatas.get(0);
                    }
                    // The network result is not posted directly; CheckTask forwards it only when
                    // its JSON digest differs from mData's.
                    new CheckTask(cacheKey).execute(data);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // A retry view appears only when nothing has been shown yet; a failure after
                    // cached or earlier data keeps the existing content.
                    if (mData == null) {
                        mView.showRetryView();
                    }
                }
            };
            // 根据id和type发起查询动作
            ConnectRepositoryImpl.getInstance().invoke(baseDataCallback, IntentActions.SKILL_LIST_DETAIL,
                    new Slots.SkillDetail(mItemDataBean.getSkill_id(), mItemDataBean.getSkill_type()));
            return null;
        }
    }
}
