/*
 * Lets the user type a child's name and send it, with the sex and birthday taken from the
 * launching intent, to the server to create a child account. The extras are read in onCreate and
 * read again in onNewIntent, so the next request uses the newest values. A text watcher shows the
 * clear icon while there is text and enables confirm only for names of two or more characters.
 * Confirm checks the network, hides the keyboard, checks the length again and then calls
 * createChild, which shows a loading view and sends the request. On success it opens
 * ChangeChildActivity with the device serial and the new baby id, and can finish all activities;
 * on error it shows a toast.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylador.ting.android.framework.opensdk.constants.AppConstants;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.data.bean.Slots;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.widget.LoadingHelper;
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildrenBean;
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYChildStoryRequest;
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.KeyboardUtil;
import com.sylador.ting.android.smartdevice.util.NetUtil;

import com.aldazo.evtaria.xmhybrid.util.HybridHelper;

public class EditChildNameActivity extends BaseFragmentActivity2 implements View.OnClickListener {

    //儿童性别,1:男,2:女
    public static String CHILD_SEX = "child_sex";

    /**
     * Values for the CHILD_SEX extra; a missing extra leaves currentSex at -1.
     */
    public static int CHILD_SEX_BOY = 1;
    public static int CHILD_SEX_GIRL = 2;

    private EditText mEtName;
    private ImageView mIvClose;
    private Button mBtConfirm;
    private KeyboardUtil mKeyboardUtil;
    private ConstraintLayout mClParent;
    /**
     * Both defaults are replaced by getStringExtra when an intent is present, which gives null if
     * the extra is absent.
     */
    private String mChildSn = "";
    private String mBirthday = "";
    /**
     * Sent as the sex in the create request; -1 when the intent has no CHILD_SEX extra.
     */
    private int currentSex;

    private LoadingHelper mLoadingHelper;

    /**
     * When true, a successful creation also calls SmartActivityManager.finishAll after opening
     * ChangeChildActivity.
     */
    private boolean isFinish;

    @Override
    public int getContainerLayoutId() {
        return R.layout.smart_device_activity_edit_child_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar gets the status bar height as top padding, so its content starts below the
        // status bar.
        int height = BaseUtil.getStatusBarHeight(this);
        View titleLayout = findViewById(R.id.rl_title_layout_edit_name);
        titleLayout.setPadding(titleLayout.getPaddingLeft(), height, titleLayout.getPaddingRight(), 0);
        // Enabled here and disabled in onDestroy; the two calls must stay paired.
        mKeyboardUtil = new KeyboardUtil(this, R.id.cl_top);
        mKeyboardUtil.enable();
        Intent intent = getIntent();
        if (intent != null) {
            currentSex = intent.getIntExtra(CHILD_SEX, -1);
            mChildSn = intent.getStringExtra(ChangeChildActivity.CHILD_SN);
            mBirthday = intent.getStringExtra(ChangeChildActivity.CHILD_BIRTHDAY);
            isFinish = intent.getBooleanExtra(ChangeChildActivity.ISFINISH, false);
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back_edit_name).setOnClickListener(this);
        findViewById(R.id.tv_right_edit_name).setOnClickListener(this);
        mClParent = findViewById(R.id.cl_top);
        mEtName = findViewById(R.id.et_name);
        mIvClose = findViewById(R.id.iv_close);
        mBtConfirm = findViewById(R.id.btn_edit_name_confirm);
        mBtConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mEtName.addTextChangedListener(textWatcher);
    }

    /**
     * The clear icon shows only while the field has text.
     */
    private void updateUI(boolean isTransformUI) {
        if (isTransformUI) {
            mIvClose.setVisibility(View.VISIBLE);
        } else {
            mIvClose.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // A false result from OneClickHelper makes this click do nothing.
        if (!OneClickHelper.getInstance().onClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back_edit_name) {
            if (!EditChildNameActivity.this.isFinishing()) {
                finish();
            }
        } else if (id == R.id.tv_right_edit_name) {
            HybridHelper.openUrl(this, AppConstants.CHILD_STORY_HELP);
        } else if (id == R.id.btn_edit_name_confirm) {
            // The network is checked first, so an offline user gets the network toast even for a
            // name that is too short.
            if (!NetUtil.isNetworkConnected()) {
                ToastManager.showToast("现在没有网了哦，请检查一下");
                return;
            }
            hideSoftInput();
            String name = mEtName.getText().toString();
            // Checked again here even though the watcher disables the button; e.g. "A" has length
            // 1 and only shows the rule toast.
            if (name.length() < 2) {
                ToastManager.showToast(getResources().getString(R.string.smart_name_rule_toast));
            } else {
                createChild(name);
            }
        } else if (id == R.id.iv_close) {
            // Clearing the text fires the watcher, which hides this icon and disables confirm.
            mEtName.setText("");
        }
    }


    /**
     * Only afterTextChanged does any work; it sets both the clear icon and the confirm button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example "L" shows the icon but disables confirm, "Li" enables it, and an empty
            // field hides the icon and disables it.
            updateUI(!TextUtils.isEmpty(mEtName.getText().toString()));
            // the name needs at least two characters before it can be confirmed
            if (!TextUtils.isEmpty(mEtName.getText().toString())) {
                if (mEtName.getText().toString().length() < 2) {
                    mBtConfirm.setEnabled(false);
                } else {
                    mBtConfirm.setEnabled(true);
                }
            } else {
                mBtConfirm.setEnabled(false);
            }
        }
    };

    /**
     * Shows loading over the root layout, then sends the request; both callbacks post their UI
     * work with runOnUiThread.
     */
    private void createChild(String name) {
        initLoadingHelper(mClParent);
        XYChildStoryRequest.INSTANCE.createChildrenAccount(new Slots.CreateChildAccount(currentSex, name, 12, mBirthday), new IDataCallBack() {
            @Override
            public void onSuccess(@Nullable Object object) {
                // The success payload is cast to ChildrenBean; its numeric baby id is passed on to
                // ChangeChildActivity as a string.
                final ChildrenBean result = (ChildrenBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        long babyid = result.getBabyId();
                        ChangeChildActivity.startIntent(getContext(), mChildSn, String.valueOf(babyid));
                        // Only when the launcher asked for it and this activity is not already
                        // finishing.
                        if (isFinish && !isFinishing()) {
                            SmartActivityManager.finishAll(getContext());
                        }
                    }
                });
            }

            @Override
            public void onError(final int code, final String message) {
                // The code is logged before the toast is chosen.
                XYLogger.e("BaseFragmentActivity2", "onError-code=" + code);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // 9999 carries a message meant for the user
                        if (code == 9999) {
                            ToastManager.showToastInCenter(message);
                        } else {
                            ToastManager.showToastInCenter(R.string.smart_request_error_toast);
                        }
                    }
                });

            }
        });
    }

    /**
     * Does nothing if createChild has never created the helper.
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

    /**
     * The first call only builds the helper over parentView; later calls reuse it and call
     * showLoadingView(true).
     */
    public void initLoadingHelper(View parentView) {
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(this, parentView, new LoadingHelper.OnClickRetryListener() {
                @Override
                public void onClickRetry() {

                }
            }, true);
        } else {
            mLoadingHelper.showLoadingView(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKeyboardUtil.disable();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, and the fields are re-read so
        // the next request uses its extras.
        setIntent(intent);
        if (intent != null) {
            currentSex = intent.getIntExtra(CHILD_SEX, -1);
            mChildSn = intent.getStringExtra(ChangeChildActivity.CHILD_SN);
            mBirthday = intent.getStringExtra(ChangeChildActivity.CHILD_BIRTHDAY);
            isFinish = intent.getBooleanExtra(ChangeChildActivity.ISFINISH, false);
        }
    }
}
