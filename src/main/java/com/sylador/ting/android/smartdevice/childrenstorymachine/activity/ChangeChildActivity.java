/*
 * Lets the user pick one child profile from a two-column grid and then opens the child machine
 * screen for that child. Each time the screen starts, loadData checks the network and fetches the
 * children list. getThirdInfo then fetches binding info for the device serial on a background
 * thread and marks each child whose id shows up in that info as bound. On the UI thread it adds an
 * "add" tile when there are fewer than five children, restores the selection from the baby id
 * extra and hands the list to the adapter. The selection lives in mBaby and mCurrentItemBean,
 * which the load path, item clicks and the next button all share; pull-to-refresh and the loading
 * helper's retry both run loadData again.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sylador.ting.android.framework.opensdk.constants.AppConstants;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog;
import com.sylador.ting.android.smartdevice.bleconnect.widget.LoadingHelper;
import com.sylador.ting.android.smartdevice.childrenstorymachine.adapter.ChangeChildListAdapter;
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildrenBean;
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.XYThirdInfo;
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.ServerError;
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYChildStoryRequest;
import com.sylador.ting.android.smartdevice.util.DialogUtil;
import com.sylador.ting.android.smartdevice.util.NetUtil;
import com.aldazo.evtaria.xmhybrid.util.HybridHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>切换孩子页面
 */
public class ChangeChildActivity extends BaseFragmentActivity2 implements View.OnClickListener,
        OnItemClickListener, OnRefreshListener {

    /**
     * Intent extra keys; only CHILD_SN and BABY_ID are written by the start helpers and read back
     * in onCreate and onNewIntent.
     */
    public static String CHILD_SN = "child_sn";
    public static String ISFINISH = "isFinish";
    public static String CHILD_BIRTHDAY = "birthday";
    public static String BABY_ID = "baby_id";
    /**
     * Request code from startIntentForResult; when it is not -1, closing the screen sets
     * RESULT_OK. It is static, so every instance of this activity shares it.
     */
    private static int acceptRequestCode = -1;
    /**
     * Device serial from the launching intent; it is passed to getChildrenThirdInfo and to
     * AddChildFirstActivity.
     */
    private String mChildSn;
    /**
     * Id of the selected child as a string; empty means nothing is selected. It is parsed with
     * Long.parseLong to match bean ids, and it is the value sent on by the next button.
     */
    private String mBaby = "";
    private ConstraintLayout mClParent;
    private Button mBtnNext;
    private RecyclerView mRv;
    private SmartRefreshLayout mSmartRefreshLayout;
    private CommonPicTipsDialog connectPicDialog;
    private ChangeChildListAdapter mAdapter;
    /**
     * The list given to the adapter when it is built and again through setList; each load appends
     * its children here.
     */
    private List<ChildrenBean.ChidrenItemBean> mDataList = new ArrayList<>();
    /**
     * Bean of the selected child, kept in step with mBaby and cleared together with it in
     * clearSelectedBaby.
     */
    private ChildrenBean.ChidrenItemBean mCurrentItemBean;
    private LoadingHelper mLoadingHelper;
    /**
     * Message resource the tips dialog last showed. Its starting value is the already-bound tip,
     * the same message the dialog is built with, so the first show does not reset the text.
     */
    private int mCurrentMessage = R.string.smart_child_change_child_dialog_already_bind_tips;

    /**
     * Starts the screen with the device serial and a preselected child id, without asking for a
     * result.
     */
    public static void startIntent(Context context, String childSn, String babyId) {
        Intent intent = new Intent(context, ChangeChildActivity.class);
        intent.putExtra(CHILD_SN, childSn);
        intent.putExtra(BABY_ID, babyId);
        context.startActivity(intent);
    }


    /**
     * Casts the context to Activity, so the caller must pass an Activity; it also stores
     * requestCode so the back paths know to set a result.
     */
    public static void startIntentForResult(Context activity, String childSn, String babyId, int requestCode) {
        Intent intent = new Intent(activity, ChangeChildActivity.class);
        intent.putExtra(CHILD_SN, childSn);
        intent.putExtra(BABY_ID, babyId);
        acceptRequestCode = requestCode;
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.smart_device_activity_change_child;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the title bar by the status bar height so the title sits below it.
        int top = BaseUtil.getStatusBarHeight(this);
        View title_container = findViewById(R.id.rl_title_change_child_name);
        title_container.setPadding(title_container.getPaddingLeft(), top, title_container.getPaddingLeft(), 0);

        // Reads the serial and the preselected child id; if there is no intent, mChildSn stays
        // null and mBaby stays empty.
        Intent intent = getIntent();
        if (null != intent) {
            mChildSn = intent.getStringExtra(CHILD_SN);
            mBaby = intent.getStringExtra(BABY_ID);
        }
        initView();
    }

    /**
     * Only updates the serial and child id from the new intent; the list is reloaded by the next
     * onStart, not here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (null != intent) {
            mChildSn = intent.getStringExtra(CHILD_SN);
            mBaby = intent.getStringExtra(BABY_ID);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart means the list is fetched again whenever the screen comes back, such
        // as after adding a child on AddChildFirstActivity.
        loadData();
    }

    /**
     * Drops the selection and disables the next button so it cannot go on without a chosen child.
     */
    private void clearSelectedBaby() {
        mBaby = "";
        mCurrentItemBean = null;
        mBtnNext.setEnabled(false);
    }

    /**
     * Runs the blocking binding-info request off the UI thread and then updates the views on the
     * UI thread. It is reached only from loadData with a non-empty children list.
     */
    private void getThirdInfo(List<ChildrenBean.ChidrenItemBean> babyList) {
        HandlerManager.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Synchronous call; any Throwable it throws, including a ServerError, is
                    // handled by the catch block below.
                    XYThirdInfo childrenThirdInfo = XYChildStoryRequest.INSTANCE.getChildrenThirdInfo(mChildSn, 6);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            mSmartRefreshLayout.finishRefresh(true);
                            // A null list from the server skips the bound marking and only
                            // rebuilds the grid.
                            if (childrenThirdInfo.getList() != null) {
                                List<XYThirdInfo.ListBean> list = childrenThirdInfo.getList();
                                int total = 0;
                                // A child counts as bound when any sub entry of any list entry has
                                // its id. For example, with children 11 and 12 and one entry whose
                                // sub ids are 12 and 30, only 12 is marked and total is 1. Flags
                                // are only set to true here, so a flag already true on the bean
                                // stays true.
                                for (ChildrenBean.ChidrenItemBean childBean : babyList) {
                                    for (XYThirdInfo.ListBean listBean : list) {
                                        List<XYThirdInfo.ListBean.SubBean> sub = listBean.getSub();
                                        if (sub != null && sub.size() > 0) {
                                            for (XYThirdInfo.ListBean.SubBean subBean : sub) {
                                                if (subBean.getId() == childBean.getId()) {
                                                    childBean.setBinding(true);
                                                }
                                            }

                                        }
                                    }
                                    if (childBean.isBinding()) {
                                        total += 1;
                                    }
                                }

                                // Clears the adapter's data so the appended list below does not
                                // repeat the old items.
                                mAdapter.getData().clear();

                                // The add tile is an item built with true and is added only below
                                // five children: three children give four grid items, five give
                                // none.
                                if (babyList.size() < 5) {
                                    babyList.add(new ChildrenBean.ChidrenItemBean(true));
                                }

                                // total counts only real children, so the dialog shows only when
                                // there are five and each one is bound.
                                if (total == 5) {
                                    showDialogTips(R.string.smart_child_change_child_dialog_already_bind_tips);
                                }
                            } else {
                                mAdapter.getData().clear();

                                if (babyList.size() < 5) {
                                    babyList.add(new ChildrenBean.ChidrenItemBean(true));
                                }
                            }
                            // Restores the selection from mBaby. If that id is not in the new
                            // list, the selection is cleared and the next button is disabled; if
                            // mBaby is empty, no item is selected.
                            if (!TextUtils.isEmpty(mBaby)) {
                                boolean isContain = false;
                                for (ChildrenBean.ChidrenItemBean bean : babyList) {
                                    if (Long.parseLong(mBaby) == bean.getId()) {
                                        mCurrentItemBean = bean;
                                        bean.setSelected(true);
                                        isContain = true;
                                        mBtnNext.setEnabled(true);
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    clearSelectedBaby();
                                }
                            }
                            // Appends the rebuilt list, add tile included, and pushes it to the
                            // adapter before the content view is shown.
                            mDataList.addAll(babyList);
                            mAdapter.setList(mDataList);
                            showContentView();
                        }
                    });
                } catch (Throwable e) {
                    // Error path. It still hides the loading view and ends the refresh before
                    // deciding what to show.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            mSmartRefreshLayout.finishRefresh(true);
                            if (e instanceof ServerError) {
                                int code = ((ServerError) e).getCode();
                                String message = ((ServerError) e).getMessage();
                                // For this one server code and message pair, the grid is still
                                // built, using the bound flags already on the beans instead of the
                                // third-party info.
                                if (code == 500 && "5005".equals(message)) {
                                    int total = 0;
                                    for (ChildrenBean.ChidrenItemBean bean : babyList) {
                                        // Unlike the success path, a missing id here does not
                                        // clear the selection, and the loop keeps going so it can
                                        // count every bound child.
                                        if (!TextUtils.isEmpty(mBaby) && Long.parseLong(mBaby) == bean.getId()) {
                                            mCurrentItemBean = bean;
                                            bean.setSelected(true);
                                            mBtnNext.setEnabled(true);
                                        }
                                        // 该孩子已经被绑过数量统计
                                        if (bean.isBinding()) {
                                            total += 1;
                                        }
                                    }
                                    mAdapter.getData().clear();
                                    if (babyList.size() < 5) {
                                        babyList.add(new ChildrenBean.ChidrenItemBean(true));
                                    }
                                    mDataList.addAll(babyList);
                                    mAdapter.setList(mDataList);
                                    showContentView();

                                    if (total == 5) {
                                        showDialogTips(R.string.smart_child_change_child_dialog_already_bind_tips);
                                    }

                                    return;
                                }
                                //Adapter中没有数据,则显示网络异常界面
                                if (mAdapter.getData().isEmpty()) {
                                    showRetryView();
                                } else {
                                    mSmartRefreshLayout.finishRefresh(true);
                                    showContentView();
                                }
                            } else {
                                //Adapter中没有数据,则显示网络异常界面
                                if (mAdapter.getData().isEmpty()) {
                                    showRetryView();
                                } else {
                                    mSmartRefreshLayout.finishRefresh(true);
                                    showContentView();
                                }
                            }
                            Log.e("ChangeChildActivity", "getThirdInfo" + e);
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts to the UI thread, so callers on either thread can use it; it does nothing before the
     * loading helper exists.
     */
    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingHelper != null) {
                    mLoadingHelper.hideLoading();
                }
            }
        });
    }

    private void initView() {
        findViewById(R.id.iv_change_child_name).setOnClickListener(this);
        findViewById(R.id.tv_right_change_child_name).setOnClickListener(this);

        mClParent = findViewById(R.id.cl_parent);
        mBtnNext = findViewById(R.id.btn_change_child_next);
        mBtnNext.setOnClickListener(this);

        mSmartRefreshLayout = findViewById(R.id.sr_layout);
        mRv = findViewById(R.id.rv_change_child);
        // Two-column grid over mDataList; load-more is turned off because the whole list comes
        // back in one request.
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ChangeChildListAdapter(R.layout.smart_device_item_children_change, mDataList);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setEnableLoadMore(false);


    }

    private void loadData() {
        // Creates the loading helper on the first load only; later loads reuse it.
        initLoadingHelper(mClParent);

        // Without a network the request is skipped: a toast shows, the retry view appears and any
        // pull-to-refresh is ended.
        if (!NetUtil.isNetworkConnected()) {
            hideLoading();
            ToastManager.showToast("现在没有网了哦，请检查一下");
            showRetryView();
            mSmartRefreshLayout.finishRefresh(true);
            return;
        }
        XYChildStoryRequest.INSTANCE.getChildrenList(new IDataCallBack<List<ChildrenBean.ChidrenItemBean>>() {
            @Override
            public void onSuccess(@Nullable List<ChildrenBean.ChidrenItemBean> babyList) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoading();
                        // A non-empty list goes on to getThirdInfo, which ends the refresh itself;
                        // a null or empty list clears the grid and shows the retry view.
                        if (babyList != null && babyList.size() > 0) {
                            getThirdInfo(babyList);
                        } else {
                            hideLoading();
                            mSmartRefreshLayout.finishRefresh(true);
                            mAdapter.getData().clear();
                            showRetryView();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errmsg) {
                // Keeps any list already shown; the error toast appears in either case.
                XYLogger.e("ChildMachine", "ChangeChildActivity——错误码：" + errorCode + ",错误信息：" + errmsg);
                runOnUiThread(() -> {
                    hideLoading();
                    if (mAdapter.getData().isEmpty()) {
                        showRetryView();
                    } else {
                        mSmartRefreshLayout.finishRefresh(true);
                        showContentView();
                    }

                    ToastManager.showToastInCenter(R.string.smart_request_error_toast);
                });
            }
        });
    }

    /**
     * Builds the dialog once, with the given message, an action that opens the help page and one
     * that only dismisses. Later calls only change the text when it differs from the last message
     * shown.
     */
    private void showDialogTips(@StringRes int string) {
        if (connectPicDialog == null) {
            connectPicDialog = DialogUtil.createPicTipsDialog(this,
                    R.string.smart_child_change_child_dialog_title,
                    Typeface.defaultFromStyle(Typeface.BOLD),
                    R.color.framework_color_333333_cfcfcf,
                    16,
                    R.color.smartdevice_color_000000,
                    R.string.smart_child_change_child_dialog_negative_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    R.color.smartdevice_text_color_b31f1f1f,
                    R.string.smart_child_change_child_dialog_positive_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HybridHelper.openUrl(ChangeChildActivity.this, AppConstants.CHILD_STORY_HELP);
                            dialog.dismiss();
                        }
                    },
                    R.color.framework_white_ffffff,
                    string);
        }

        // setMessage runs only when a different message resource is asked for than the one last
        // shown.
        if (mCurrentMessage != string) {
            connectPicDialog.setMessage(getContext().getString(string));
        }
        mCurrentMessage = string;
        connectPicDialog.setAutoClose(true);
        connectPicDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the selection before reloading, so after a pull-to-refresh no child is
        // preselected, even one that came from the intent.
        if (null != refreshLayout) {
            clearSelectedBaby();
            loadData();
        }
    }

    /**
     * The add tile opens AddChildFirstActivity. A bound child only shows a toast and leaves the
     * selection as it was. Any other child becomes the only selected item, and the next button is
     * enabled.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ChildrenBean.ChidrenItemBean item = (ChildrenBean.ChidrenItemBean) adapter.getItem(position);

        if (null != item) {
            if (null != adapter) {
                if (item.isShowAddView()) {
                    // 点击了添加按钮
                    AddChildFirstActivity.startIntent(getContext(), mChildSn, false);
                } else {
                    if (item.isBinding()) {
                        // 该孩子已被绑定过
                        ToastManager.showToast(getResources().getString(R.string.smart_child_has_machine_toast));
                        return;
                    }
                    mBaby = String.valueOf(item.getId());
                    mCurrentItemBean = item;

                    mCurrentItemBean.setSelected(true);

                    // Deselects by id, not by reference, so every other bean is cleared even if
                    // the list holds other objects with other ids.
                    for (ChildrenBean.ChidrenItemBean bean : (List<ChildrenBean.ChidrenItemBean>) adapter.getData()) {
                        if (bean.getId() != mCurrentItemBean.getId()) {
                            bean.setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    mBtnNext.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened for a result, closing it reports RESULT_OK, the same as the
        // back icon in onClick.
        if (!isFinishing()) {
            if (acceptRequestCode != -1) {
                setResult(RESULT_OK);
            }
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        /* 快速点击无效 */
        if (!OneClickHelper.getInstance().onClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_change_child_name) {
            if (!isFinishing()) {
                if (acceptRequestCode != -1) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        } else if (i == R.id.tv_right_change_child_name) {
            HybridHelper.openUrl(this, AppConstants.CHILD_STORY_HELP);
        } else if (i == R.id.btn_change_child_next) {
            // Sends mBaby on; the button is enabled only after a child is selected.
            ChildMachineActivity.startIntent(this, mBaby, true);
        }
    }

    /**
     * 本地发送的广播接收者
     */
    public class LocalFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Whatever the action, the receiver removes this activity from SmartActivityManager.
            String action = intent.getAction();

            SmartActivityManager.removeActivity(ChangeChildActivity.this);
        }
    }

    /**
     * Only the first call creates the helper; its retry button runs loadData again.
     */
    public void initLoadingHelper(View view) {
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(this, view, new LoadingHelper.OnClickRetryListener() {
                @Override
                public void onClickRetry() {
                    loadData();
                }
            }, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading view and dismisses the dialog; the field is set to null so the dialog
        // is not reused after destroy.
        hideLoading();
        if (connectPicDialog != null) {
            connectPicDialog.dismiss();
            connectPicDialog = null;
        }
    }

    /**
     * Does nothing until loadData has created the loading helper.
     */
    public void showContentView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showContentView();
    }

    /**
     * Does nothing until loadData has created the loading helper; otherwise it shows the helper's
     * retry view.
     */
    public void showRetryView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showRetryView();
    }
}
