/*
 * Hosts a three-step wizard that creates or edits a custom voice command. Each step is a fragment
 * that calls back into this activity through OrionCommandBuild. The first step is the root of the
 * back stack, while the second and third steps are pushed onto it, so the back arrow pops one step
 * at a time and finishes the activity at the first step. Intent extras read in initData set the
 * task type, the original CommandBean and its action JSON. The step fragments read that state back
 * through the public getters, and the action JSON is parsed into a CommandCUCBean only when first
 * requested.
 */
package com.sdk.orion.lib.xb;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildFirstStepFragment;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildSecondStepFragment;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildThirdStepFragment;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildThirdStepMusicFragment;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildThirdStepProgramFragment;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildThirdStepRadioFragment;
import com.sdk.orion.lib.xb.fragment.OrionCommandBuildThirdStepSayFragment;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;

/**
 * 自定义指令
 */
public class OrionCommandBuildActivity extends BaseActivity implements View.OnClickListener, OrionCommandBuild {

    private TextView mTitleTv;
    private ImageView mBack;
    private ImageView mStepNumPick;
    private RelativeLayout mLayoutTitle;
    private TextView mHeadHint;
    private TextView mNext;
    private View mHeadHintView;
    private LinearLayout mLayoutNext;
    // 三个步骤页面对应的fragment
    private OrionCommandBuildFirstStepFragment mFirstStepFragment;
    private OrionCommandBuildSecondStepFragment mSecondStepFragment;
    /**
     * Replaced by a new subclass instance each time the third step is built, so this first
     * instance only exists until then.
     */
    private OrionCommandBuildThirdStepFragment mThirdStepFragment;

    private LoadingDialog mLoading;

    /**
     * Built lazily from mAction by getCommandCreateBean and cached after that.
     */
    private CommandCUCBean mCommandCreateBean;
    private String mCommandWord;

    /**
     * UPDATE_TASK when opened with EDIT_MODE or through onNewIntent, CREATE_TASK with
     * CREATE_MODE, otherwise 0.
     */
    private int mCommandTaskType;
    private CommandBean mCommandBean;//用户操作的原始属性
    /**
     * Read from the bean only in CREATE_MODE; getIsExample may rewrite it.
     */
    private int mIsExample;
    /**
     * Command id of the bean that a new command is created from; stays 0 unless CREATE_MODE
     * carries a bean.
     */
    private int mCommandExampleId;
    /**
     * Set only through setCommandId.
     */
    private int mCommandId;
    /**
     * Bundle.getInt returns 0 when the count extra is absent.
     */
    private int mCommandNum;
    /**
     * JSON text of the bean's action, parsed on demand by getCommandCreateBean.
     */
    private String mAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_command_caterory);

        initView();
    }

    private void initTheme() {
        // mHandleStatusBar is inherited from BaseActivity.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, com.sdk.orion.ui.baselibrary.R.id.rl_top);
        }
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        initTheme();
        mBack = (ImageView) findViewById(R.id.iv_left);
        mLayoutTitle = (RelativeLayout) findViewById(R.id.rl_top);
        // This skin uses a white title on a black bar with its own back icon.
        if (OrionResConfig.isXiaobao()) {
            mBack.setImageResource(R.drawable.back_selector_new);
            mTitleTv.setTextColor(getResources().getColor(R.color.white));
            mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.black));
        }
        mStepNumPick = (ImageView) findViewById(R.id.iv_step_num);

        View viewRight = findViewById(R.id.tv_right);
        viewRight.setVisibility(View.GONE);
        mHeadHint = (TextView) findViewById(R.id.tv_command_head_hint);
        mNext = (TextView) findViewById(R.id.tv_next);
        //根据换肤结果设置背景
        mNext.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        mHeadHintView = findViewById(R.id.layout_header_hint);
        mLayoutNext = (LinearLayout) findViewById(R.id.layout_next);

        mBack.setOnClickListener(this);
        mNext.setOnClickListener(this);
        // initData must run before buildFirstStep because it creates the fragment that
        // buildFirstStep places into the layout.
        initData();
        buildFirstStep();
    }

    private void initData() {
        mLoading = new LoadingDialog(this);
        mFirstStepFragment = new OrionCommandBuildFirstStepFragment();
        mSecondStepFragment = new OrionCommandBuildSecondStepFragment();
        mThirdStepFragment = new OrionCommandBuildThirdStepFragment();
        // Each fragment gets this activity as its callback before any of them is shown.
        mFirstStepFragment.setCommandBuildInterface(this);
        mSecondStepFragment.setCommandBuildInterface(this);
        mThirdStepFragment.setCommandBuildInterface(this);
        if (getIntent().getExtras() != null) {
            // A missing mode extra reads as 0, because getInt supplies that default.
            int mode = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE);
            mCommandNum = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
            // EDIT_MODE needs COMMAND_INFO_KEY in the extras. CREATE_MODE reads it only if present.
            // Any other mode leaves mCommandBean null and the task type 0.
            switch (mode) {
                case OrionCommandParamsUtil.EDIT_MODE:
                    mCommandBean = (CommandBean) getIntent().getExtras().getSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY);
                    mCommandTaskType = OrionCommandParamsUtil.UPDATE_TASK;
                    mAction = mCommandBean.getAction();
                    break;
                case OrionCommandParamsUtil.CREATE_MODE:
                    mCommandTaskType = OrionCommandParamsUtil.CREATE_TASK;
                    if (getIntent().getExtras().containsKey(OrionCommandParamsUtil.COMMAND_INFO_KEY)) {
                        mCommandBean = (CommandBean) getIntent().getExtras()
                                .getSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY);
                        // In create mode, the bean is a template for the new command. Its id is
                        // kept as the example id, not as the new command's id.
                        mCommandExampleId = mCommandBean.getCommand_id();
                        mIsExample = mCommandBean.getIs_example();
                        mAction = mCommandBean.getAction();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the task type changes. The new intent's extras are not read, so the bean, action
        // and counters from the first intent stay in place.
        mCommandTaskType = OrionCommandParamsUtil.UPDATE_TASK;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    public CommandBean getCommandInfo() {
        return mCommandBean;
    }

    private void buildFirstStep() {
        // Not added to the back stack, so this step is the root and the back arrow finishes the
        // activity from here. commitAllowingStateLoss lets the commit go through even after the
        // activity state has been saved.
        getFragmentManager().beginTransaction().replace(R.id.layout_content,
                mFirstStepFragment).commitAllowingStateLoss();
        mHeadHint.setVisibility(View.VISIBLE);
    }

    private void buildSecondStep() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, mSecondStepFragment);
        // Adding the second step to the back stack lets the back arrow return to the first step.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        mHeadHint.setVisibility(View.VISIBLE);

    }

    private void buildThridStep(int type) {
        // Picks a new fragment for the chosen type. The arguments and the "mode" key are set on
        // that new instance before the transaction that shows it.
        getThirdStepFragment(type);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", type);
        mThirdStepFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, mThirdStepFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void getThirdStepFragment(int type) {
        // Types 0 to 3 choose say, music, program or radio. Any other value keeps the current
        // fragment instance.
        switch (type) {
            case 0:
                mThirdStepFragment = new OrionCommandBuildThirdStepSayFragment();
                break;
            case 1:
                mThirdStepFragment = new OrionCommandBuildThirdStepMusicFragment();
                break;
            case 2:
                mThirdStepFragment = new OrionCommandBuildThirdStepProgramFragment();
                break;
            case 3:
                mThirdStepFragment = new OrionCommandBuildThirdStepRadioFragment();
                break;
        }
        // A newly created fragment has no callback yet, so it is attached again here.
        mThirdStepFragment.setCommandBuildInterface(this);
    }


    public int getCommandTaskType() {
        return mCommandTaskType;
    }

    public String getCommandWord() {
        return mCommandWord;
    }

    @Override
    public void setNextStatus(boolean enable) {
        // Both the background drawable alpha (255 or 50) and the view alpha (1 or 0.5) change, so
        // a disabled button is dimmed twice. Turning clickable off is what actually blocks
        // onClick.
        if (enable) {
            mNext.getBackground().setAlpha(255);
            mNext.setAlpha(1f);
            mNext.setClickable(true);
        } else {
            mNext.setClickable(false);
            mNext.getBackground().setAlpha(50);
            mNext.setAlpha(0.5f);
        }
    }

    @Override
    public void setBuildThirdStepLoadMode(int type) {
        buildThridStep(type);
    }

    @Override
    public void setHeadHintText(String text) {
        mHeadHint.setText(text);
    }

    /**
     * Affects the whole header layout, while the step builders only toggle the hint text inside
     * it.
     */
    public void setHeadHintVisible(int visible) {
        mHeadHintView.setVisibility(visible);
    }

    public void setLayoutNextVisible(int visible) {
        mLayoutNext.setVisibility(visible);
    }

    @Override
    public void setStepNumPick(int resourceId) {
        mStepNumPick.setImageResource(resourceId);
    }

    public CommandCUCBean getCommandCreateBean() {
        // Parses only once, while nothing is cached and the action text is non-empty. Without an
        // action it returns null.
        if (mCommandCreateBean == null && !TextUtils.isEmpty(mAction)) {
            mCommandCreateBean = new Gson().fromJson(mAction, CommandCUCBean.class);
        }
        return mCommandCreateBean;
    }

    @Override
    public void recordCommandWord(String commandWord) {
        mCommandWord = commandWord;
    }

    public int getCommandNum() {
        return mCommandNum;
    }

    public void setCommandId(int id) {
        mCommandId = id;
    }

    public int getCommandId() {
        return mCommandId;
    }

    public int getIsExample() {
        // Rewrites the field itself. If mIsExample holds element 2 of commandISExample, the first
        // call stores element 1, and that call and every later call return element 1.
        if (mIsExample == OrionCommandParamsUtil.commandISExample[2]) {
            mIsExample = OrionCommandParamsUtil.commandISExample[1];
        }
        return mIsExample;
    }


    public int getCommandExampleId() {
        return mCommandExampleId;
    }

    @Override
    public void startBuildSecondStepTask() {
        buildSecondStep();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a visible dialog before the window goes away avoids Android's leaked-window
        // error.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    public void showDialog(String content) {
        // One positive button with no listener and an empty negative label. The back key can
        // cancel the dialog, but a touch outside it cannot.
        Dialog dialog = DialogUtil.createAlertDialog(this, this.getString(R.string.orion_sdk_good_tip),
                content, this.getString(R.string.orion_sdk_good), null, "", null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void showLoading(String text) {
        // Works only after initData has created mLoading, and only while onDestroy has not cleared
        // it.
        mLoading.setLoadText(text);
        mLoading.show();
    }

    public void dismissLoading() {
        // mLoading can be null after onDestroy has cleared it.
        if (null != mLoading) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            FragmentManager mgr = getFragmentManager();
            int stackCount = mgr.getBackStackEntryCount();
            // A non-zero count means the second or third step is showing, so the back arrow pops
            // one step; at the first step it finishes the activity.
            if (stackCount > 0) {
                // The comparison with SOFT_INPUT_STATE_UNSPECIFIED, which is 0, holds only when no
                // state or adjust flag is set. In that case the keyboard is told to stay hidden
                // when the previous step takes focus.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
                mgr.popBackStack();
            } else {
                finish();
            }
        } else if (id == R.id.tv_next) {
            // Every next tap goes to the first-step fragment, whatever step is showing; that
            // fragment decides whether to move on.
            mFirstStepFragment.checkCommandWord();
        }
    }
}
