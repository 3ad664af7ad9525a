/*
 * Hosts a three-step flow for building or editing a custom command, and swaps one fragment at a
 * time into R.id.layout_content. initData reads the launch extras into the command fields and
 * creates the step fragments, handing each this activity as its callback. The fragments call back
 * through the OrionCommandBuild methods to record the command word, move to the second step, pick
 * a third-step mode and toggle the header and Next button; they read the shared fields through the
 * public getters. The back arrow pops the fragment back stack one step at a time and finishes the
 * activity once the stack is empty.
 */
package com.sdk.orion.lib.command;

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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildFirstStepFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildSecondStepFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildThirdStepFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildThirdStepMusicFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildThirdStepProgramFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildThirdStepRadioFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildThirdStepSayFragment;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Decription: 自定义指令UI入口
 */
public class OrionCommandBuildActivity extends BaseActivity implements View.OnClickListener, OrionCommandBuild {

    private ImageView mBack;
    private ImageView mStepNumPick;
    private TextView mHeadHint;
    private TextView mNext;
    private View mHeadHintView;
    private LinearLayout mLayoutNext;
    private LoadingDialog mLoading;

    private String mCommandWord;
    private String mAction; //自定义指令cuc的完整内容
    private int mCommandTaskType;// 101:一级指令编辑 100:广播指令编辑
    private int mCommandId;
    /**
     * Count read from COMMAND_NUM_KEY; a missing key reads as 0, and nothing in this class changes
     * it afterwards.
     */
    private int mCommandNum;
    private CommandBean mCommandBean;
    private CommandCUCBean mCommandCreateBean; //json 转化指令的cuc 内容
    /**
     * Both are filled only in CREATE_MODE when a CommandBean is passed; otherwise they stay 0.
     */
    private int mCommandExampleId;
    private int mIsExample;

    /**
     * All three are created in initData before any step is shown; mThirdStepFragment is replaced
     * by a mode-specific fragment each time the third step opens.
     */
    private OrionCommandBuildFirstStepFragment mFirstStepFragment;
    private OrionCommandBuildSecondStepFragment mSecondStepFragment;
    private OrionCommandBuildThirdStepFragment mThirdStepFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(46575);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_command_caterory);
        initView();
        AppMethodBeat.o(46575);
    }

    /**
     * initData must run before buildFirstStep, because buildFirstStep commits mFirstStepFragment,
     * which initData creates.
     */
    private void initView() {
        AppMethodBeat.i(46580);
        initTheme();
        mBack = (ImageView) findViewById(R.id.iv_left);
        mStepNumPick = (ImageView) findViewById(R.id.iv_step_num);
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        mHeadHint = (TextView) findViewById(R.id.tv_command_head_hint);
        mNext = (TextView) findViewById(R.id.tv_next);
        mNext.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        mHeadHintView = (View) findViewById(R.id.layout_header_hint);
        mLayoutNext = (LinearLayout)findViewById(R.id.layout_next);
        mBack.setOnClickListener(this);
        mNext.setOnClickListener(this);
        initData();
        buildFirstStep();
        AppMethodBeat.o(46580);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the task type changes here; the new intent's extras are not read, so the command
        // bean, action and counters from the first launch stay in place.
        AppMethodBeat.i(46583);
        super.onNewIntent(intent);
        mCommandTaskType = OrionCommandParamsUtil.UPDATE_TASK;//一级指令编辑任务类型
        AppMethodBeat.o(46583);
    }

    private void initTheme() {
        AppMethodBeat.i(46597);
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
        AppMethodBeat.o(46597);
    }

    @Override
    public void setStepNumPick(int rid) {
        AppMethodBeat.i(46599);
        mStepNumPick.setImageResource(rid);
        AppMethodBeat.o(46599);
    }

    @Override
    public void setHeadHintText(String text) {
        AppMethodBeat.i(46598);
        mHeadHint.setText(text);
        AppMethodBeat.o(46598);
    }

    public void setHeadHintVisible(int visible){
        AppMethodBeat.i(46621);
        mHeadHintView.setVisibility(visible);
        AppMethodBeat.o(46621);
    }

    public void setLayoutNextVisible(int visible){
        AppMethodBeat.i(46608);
        mLayoutNext.setVisibility(visible);
        AppMethodBeat.o(46608);
    }

    @Override
    public void setNextStatus(boolean enable) {
        // Enabled means a full-opacity background and view plus a clickable button; disabled drops
        // the background alpha to 50 of 255 and the view to half opacity, and clicks stop reaching
        // onClick.
        AppMethodBeat.i(46606);
        if (enable) {
            mNext.getBackground().setAlpha(255);
            mNext.setAlpha(1f);
            mNext.setClickable(true);
        } else {
            mNext.setClickable(false);
            mNext.getBackground().setAlpha(50);
            mNext.setAlpha(0.5f);
        }
        AppMethodBeat.o(46606);
    }

    /**
     * Set from outside this class; getCommandId returns 0 until this is called.
     */
    public void setCommandId(int commandId) {
        this.mCommandId = commandId;
    }

    @Override
    public void recordCommandWord(String commandWord) {
        this.mCommandWord = commandWord;
    }

    @Override
    public void startBuildSecondStepTask() {
        AppMethodBeat.i(46612);
        buildSecondStep();
        AppMethodBeat.o(46612);
    }

    @Override
    public void setBuildThirdStepLoadMode(int mode) {
        AppMethodBeat.i(46602);
        buildThridStep(mode);
        AppMethodBeat.o(46602);
    }

    /**
     * The first step is committed without addToBackStack, so with only it showing the back stack
     * is empty and the back arrow finishes the activity.
     */
    private void buildFirstStep() {
        AppMethodBeat.i(46647);
        getFragmentManager().beginTransaction().replace(R.id.layout_content, mFirstStepFragment).commitAllowingStateLoss();
        mHeadHint.setVisibility(View.VISIBLE);
        AppMethodBeat.o(46647);
    }

    private void buildSecondStep() {
        AppMethodBeat.i(46650);
        // Added to the back stack so the back arrow returns to the first step.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, mSecondStepFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        mHeadHint.setVisibility(View.VISIBLE);
        AppMethodBeat.o(46650);
    }

    /**
     * A new mode-specific fragment is built first, so each visit gets fresh arguments; the "mode"
     * int lets the fragment read which variant it is.
     */
    private void buildThridStep(int mode) {
        AppMethodBeat.i(46653);
        getThirdStepFragment(mode);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        mThirdStepFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, mThirdStepFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(46653);
    }

    /**
     * Modes 0 to 3 choose the say, music, program or radio fragment; any other value leaves
     * whichever fragment mThirdStepFragment already held.
     */
    private void getThirdStepFragment(int mode) {
        AppMethodBeat.i(46655);
        switch (mode) {
            case 0: {//customizing voice
                mThirdStepFragment = new OrionCommandBuildThirdStepSayFragment();
                break;
            }
            case 1: {//custom music
                mThirdStepFragment = new OrionCommandBuildThirdStepMusicFragment();
                break;
            }
            case 2: {//custom interactive program
                mThirdStepFragment = new OrionCommandBuildThirdStepProgramFragment();
                break;
            }
            case 3: {//custom radio
                mThirdStepFragment = new OrionCommandBuildThirdStepRadioFragment();
                break;
            }
        }
        // Runs for every mode, so the chosen fragment can call back into this activity.
        mThirdStepFragment.setCommandBuildInterface(this);
        AppMethodBeat.o(46655);
    }

    private void initData() {
        AppMethodBeat.i(46593);
        // The loading dialog is created here once and reused by showLoading and dismissLoading.
        mLoading = new LoadingDialog(this);
        mFirstStepFragment = new OrionCommandBuildFirstStepFragment();
        mSecondStepFragment = new OrionCommandBuildSecondStepFragment();
        mThirdStepFragment = new OrionCommandBuildThirdStepFragment();
        // Each fragment gets this activity as its callback before any transaction commits it.
        mFirstStepFragment.setCommandBuildInterface(this);
        mSecondStepFragment.setCommandBuildInterface(this);
        mThirdStepFragment.setCommandBuildInterface(this);
        // With no extras at all, the task type, bean, action and counters keep their defaults and
        // the flow starts with nothing prefilled.
        if (getIntent().getExtras() != null) {
            // An absent operation-mode key reads as 0, which goes to whichever case equals 0 or
            // else to default.
            int mMode = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE);
            mCommandNum = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
            switch (mMode) {
                case OrionCommandParamsUtil.EDIT_MODE: {
                    // EDIT_MODE reads COMMAND_INFO_KEY without a presence check, so callers using
                    // this mode pass a CommandBean.
                    mCommandBean = (CommandBean) getIntent().getExtras().getSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY);
                    mCommandTaskType = OrionCommandParamsUtil.UPDATE_TASK;//一级指令编辑任务类型
                    mAction = mCommandBean.getAction();
                    break;
                }
                case OrionCommandParamsUtil.CREATE_MODE: {
                    mCommandTaskType = OrionCommandParamsUtil.CREATE_TASK;//广播指令编辑
                    // CREATE_MODE may arrive without a bean. The task type is still CREATE_TASK,
                    // but the bean, example id, example flag and action keep their defaults.
                    if (getIntent().getExtras().containsKey(OrionCommandParamsUtil.COMMAND_INFO_KEY)) {
                        mCommandBean = (CommandBean) getIntent().getExtras()
                                .getSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY);
                        mCommandExampleId = mCommandBean.getCommand_id();
                        mIsExample = mCommandBean.getIs_example();
                        mAction = mCommandBean.getAction();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        AppMethodBeat.o(46593);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(46671);
        // A join point for this click is built and handed to PluginAgent's aspect before the click
        // is handled.
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.iv_left) {
            FragmentManager fragmentManager = getFragmentManager();
            // A non-empty back stack means the second or third step is showing; popping returns to
            // the step before it.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // Only an unspecified soft-input state is overwritten with hidden, so a mode a
                // fragment has set explicitly is kept.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        } else if (id == R.id.tv_next) {
            // Next always goes to the first-step fragment's word check, whichever step is on
            // screen.
            mFirstStepFragment.checkCommandWord();
        }
        AppMethodBeat.o(46671);
    }

    public int getCommandId() {
        return mCommandId;
    }

    public String getCommandWord() {
        return mCommandWord;
    }

    public int getCommandNum() {
        return mCommandNum;
    }

    public CommandBean getCommandInfo() {
        return mCommandBean;
    }

    public int getCommandTaskType() {
        return mCommandTaskType;
    }

    public int getCommandExampleId() {
        return mCommandExampleId;
    }

    public int getIsExample() {
        // A value equal to commandISExample[2] is rewritten to commandISExample[1] in the field
        // itself, so later reads return the rewritten value; any other value is returned
        // unchanged.
        if (mIsExample == OrionCommandParamsUtil.commandISExample[2]) {
            mIsExample = OrionCommandParamsUtil.commandISExample[1];
        }
        return mIsExample;
    }

    public CommandCUCBean getCommandCreateBean() {
        AppMethodBeat.i(46645);
        // Parsed once and cached. It stays null when mAction is null or empty, as it is with no
        // extras, a mode other than EDIT_MODE or CREATE_MODE, or CREATE_MODE without
        // COMMAND_INFO_KEY. Malformed JSON makes Gson throw here.
        if (mCommandCreateBean == null && !TextUtils.isEmpty(mAction))
            mCommandCreateBean = new Gson().fromJson(mAction, CommandCUCBean.class);
        AppMethodBeat.o(46645);
        return mCommandCreateBean;
    }

    /**
     * 自定义指令编辑、删除、发布 确认弹窗
     * @param msg
     */
    public void showDialog(String msg) {
        AppMethodBeat.i(46657);
        // An alert with a fixed title and one confirm button; touches outside do not dismiss it,
        // but the back key does.
        Dialog mDialog = DialogUtil.createAlertDialog(this, "温馨提示"
                , msg, "好的", null,"", null);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        // Any exception from building the join point, showing the dialog or the aspect call is
        // caught and printed, so a failed show does not propagate to the caller.
        try {
            JoinPoint joinPoint = Factory.makeJP(commonDialogShowPoint, this, mDialog);
            try {
                mDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(46657);
    }

    public void showLoading(String loadingText) {
        AppMethodBeat.i(46662);
        // The text is set before showing, so one dialog instance serves every loading message.
        mLoading.setLoadText(loadingText);
        Dialog dialog = mLoading;
        JoinPoint joinPoint = Factory.makeJP(loadingDialogShowPoint, this, dialog);
        // Unlike showDialog, nothing here catches an exception from show; the finally block still
        // runs the aspect and AppMethodBeat.o before it propagates.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(46662);
        }
    }

    public void dismissLoading() {
        AppMethodBeat.i(46665);
        // mLoading can be null here only after onDestroy has cleared it.
        if (mLoading != null) {
            mLoading.dismiss();
        }
        AppMethodBeat.o(46665);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(46667);
        super.onDestroy();
        // The dialog is dismissed and the field nulled only while it is showing; a hidden dialog
        // keeps its reference.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
        AppMethodBeat.o(46667);
    }

    /**
     * Static parts built once in the static block below and reused for every dialog show and click
     * in this class.
     */
    private static JoinPoint.StaticPart commonDialogShowPoint;
    private static JoinPoint.StaticPart loadingDialogShowPoint;
    private static JoinPoint.StaticPart onClickPoint;

    static {
        AppMethodBeat.i(46674);
        initJoinPoints();
        AppMethodBeat.o(46674);
    }

    /**
     * Each static part records a kind ("method-call" or "method-execution"), a signature naming
     * the method and its class, and a number; showDialog, showLoading and onClick read the
     * matching static field when building their join points.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(46678);
        Factory factory = new Factory("OrionCommandBuildActivity.java", OrionCommandBuildActivity.class);
        commonDialogShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 375);
        loadingDialogShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.LoadingDialog", "", "", "", "void"), 387);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.command.OrionCommandBuildActivity", "android.view.View", "view", "", "void"), 410);
        AppMethodBeat.o(46678);
    }
}
