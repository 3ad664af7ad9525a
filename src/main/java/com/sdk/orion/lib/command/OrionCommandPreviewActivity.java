/*
 * Shows one command's preview and, for market commands, lets the user collect it. onCreate reads
 * the type and market id, binds the views in initView, then takes one of two paths. The market
 * path shows a loading dialog and asks OrionClient for the detail, whose callback fills the page.
 * The local path (initData) reads either a CommandBean or separate extras, depending on the
 * operation mode. Both paths end in initDisplayInfo, which parses display-info JSON and fills the
 * response card. The complete button's action then depends on mCommandType and mOperationMode.
 */
package com.sdk.orion.lib.command;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDisplayInfo;
import com.sdk.orion.bean.CommandMarketCollectBean;
import com.sdk.orion.bean.CommandMarketDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.fragment.OrionCommandFragment;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.GlideRoundTransform;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Preview page for one AI command, in two modes. TYPE_MARKET loads a market command from the
 * server by its id and lets the user collect it. Any other type reads the command from intent
 * extras, where EDIT_MODE previews an existing command and PREVIEW_MODE is the page shown right
 * after a command is created or edited.
 */
public class OrionCommandPreviewActivity extends BaseActivity implements View.OnClickListener {

    public static final String COMMAND_TYPE = "command_type";
    public static final String MARKET_COMMAND_ID = "market_command_id";
    public static final String PARAM_COLLECTED_SUCCESS = "param_collected_success";

    public static final int TYPE_COMMAND = 10;
    public static final int TYPE_MARKET = 11;

    /**
     * Set once in onCreate; it defaults to TYPE_COMMAND when the extra is absent. It chooses both
     * the loading path and what the complete button does.
     */
    private int mCommandType;
    private ImageView mMusicBg;
    private ImageView mVoiceIcon;
    private ImageView mPersonalityIv;
    private ImageView mBoxIcon;
    private TextView mBtnComplete;
    /**
     * Assigned only in initData, so on the market path it keeps its default value; onClick and
     * onKeyDown both compare it against the mode constants.
     */
    private int mOperationMode;
    private String displayInfoStr;
    /**
     * Ordinal shown in the header hint and passed on unchanged when the edit screen is opened.
     */
    private int mCommandNum;
    private CommandBean mCommandBean;
    private String mCommandText;
    private int mCommandId;
    private TextView mCommandWord;
    private TextView mResponseText;
    private TextView mHeadTextHint;
    private TextView mDisplayHintl;
    private TextView mVoiceTitle;
    private TextView mVoiceDesc;
    private int mCommandMarketId;
    /**
     * Stays null until a market detail load succeeds with a detail body, so onMarketBtnClick does
     * nothing before that.
     */
    private CommandMarketDetailBean.DetailBean mMarketDetailBean;
    /**
     * Created lazily by showLoadingDialog and reused for the market detail load and for the
     * collect request.
     */
    private OrionLoadingDialog mLoadingDialog;

    /**
     * Static helper that builds the launch intent; it does not override Activity.getIntent(),
     * which onCreate calls with no arguments. marketId is only read when type is TYPE_MARKET.
     */
    public static Intent getIntent(Context context, int type, int marketId) {
        AppMethodBeat.i(46775);
        Intent intent = new Intent(context, OrionCommandPreviewActivity.class);
        intent.putExtra(COMMAND_TYPE, type);
        intent.putExtra(MARKET_COMMAND_ID, marketId);
        AppMethodBeat.o(46775);
        return intent;

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(46780);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_command_preview);
        Intent intent = getIntent();
        // A missing type extra falls back to TYPE_COMMAND, so callers that pass only command
        // extras get the local path.
        mCommandType = intent.getIntExtra(COMMAND_TYPE, TYPE_COMMAND);
        mCommandMarketId = intent.getIntExtra(MARKET_COMMAND_ID, 0);
        // Must run before either data path, because both write into the views that initView looks
        // up.
        initView();
        if (mCommandType == TYPE_MARKET) {
            initMarketData();
        } else {
            initData();
        }
        AppMethodBeat.o(46780);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void initView() {
        AppMethodBeat.i(46788);
        initTheme();
        // The title bar's right-hand item is never used on this page.
        findViewById(R.id.tv_right).setVisibility(View.GONE);

        ImageView finishIv = (ImageView) findViewById(R.id.iv_left);
        mMusicBg = (ImageView) findViewById(R.id.iv_music_bg);
        mVoiceIcon = (ImageView) findViewById(R.id.iv_voice_icon);
        mPersonalityIv = findViewById(R.id.iv_preview_smiling);
        mBoxIcon = findViewById(R.id.box_icon);
        mBtnComplete = findViewById(R.id.tv_complete);
        mCommandWord = findViewById(R.id.tv_command_word);
        mResponseText = findViewById(R.id.tv_box_text);
        mHeadTextHint = findViewById(R.id.tv_command_head_hint);
        mDisplayHintl = findViewById(R.id.tv_command_display_hint);
        mVoiceTitle = findViewById(R.id.tv_voice_title);
        mVoiceDesc = findViewById(R.id.tv_voice_desc);
        finishIv.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        // The button background comes from the current theme attribute, so it follows whichever
        // theme the activity runs with.
        mBtnComplete.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));

        // Personality images load only when a personality name is set. The box icon shows
        // ic_launcher_xy both on load error and when the source is null.
        if (null != Constant.getPersonalityName()) {
            Glide.with(this).load(Constant.getPersonalityImage()).into(mPersonalityIv);
            Glide.with(this).load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(mBoxIcon);
        }
        AppMethodBeat.o(46788);
    }

    /**
     * 处理 状态栏 标题栏
     */
    private void initTheme() {
        AppMethodBeat.i(46837);
        // mHandleStatusBar comes from BaseActivity; the rl_top title bar is adjusted only when it
        // is set.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
        AppMethodBeat.o(46837);
    }

    private void initData() {
        AppMethodBeat.i(46797);
        // EDIT_MODE takes everything from the serialized CommandBean. PREVIEW_MODE takes separate
        // extras. Any other mode leaves the text and display info unset.
        if (null != getIntent().getExtras()) {//口令信息
            // These extras are read only when a bundle exists; otherwise the bean stays null and
            // the mode and count keep their defaults.
            mCommandBean = (CommandBean) getIntent().getExtras().getSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY);
            mOperationMode = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE);
            mCommandNum = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
        }
        if (mOperationMode == OrionCommandParamsUtil.EDIT_MODE) {
            displayInfoStr = mCommandBean.getDisplay_info();
            mCommandText = mCommandBean.getCommand_text();
            mCommandId = mCommandBean.getCommand_id();
            setEditView();
        }
        if (mOperationMode == OrionCommandParamsUtil.PREVIEW_MODE) {
            displayInfoStr = getIntent().getExtras().getString(OrionCommandParamsUtil.COMMAND_DISPLAY_STR_KEY);
            mCommandText = getIntent().getExtras().getString(OrionCommandParamsUtil.COMMAND_WORD_KEY);
            mCommandId = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_ID_KEY);
            int command_task_status = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_TASK_KEY);
            setDispalView(command_task_status);
        }
        // Runs whatever the mode. If neither mode matched, mCommandText is still null and the word
        // view is set to null text.
        mCommandWord.setText(mCommandText);
        initDisplayInfo(displayInfoStr);
        AppMethodBeat.o(46797);
    }

    /**
     * Returns false when the JSON gives no object or no response_info, and the market path turns
     * that into a "not found" dialog. Gson returns null for null or empty input, so a command with
     * no display info also yields false.
     */
    private boolean initDisplayInfo(String info) {
        AppMethodBeat.i(46810);
        CommandDisplayInfo commandDisplayInfo = new Gson().fromJson(info, CommandDisplayInfo.class);
        mCommandWord.setText(mCommandText);
        if (null == commandDisplayInfo || commandDisplayInfo.getResponse_info() == null) {
            AppMethodBeat.o(46810);
            return false;
        }
        CommandDisplayInfo.ResponseInfo responseInfo = commandDisplayInfo.getResponse_info();
        mResponseText.setText(responseInfo.getText());

        // The music card appears only when both image and text are non-empty. With text alone,
        // only the response text is shown.
        if (!TextUtils.isEmpty(responseInfo.getImage()) && !TextUtils.isEmpty(responseInfo.getText())) {
            findViewById(R.id.layout_voice_card).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_music_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.music_bg_tran).setVisibility(View.VISIBLE);
            // The title is hidden only when artist and album are both empty. Otherwise artist
            // wins: artist empty and album "A" shows "A", while artist "B" and album "A" shows
            // "B".
            mVoiceTitle.setVisibility(TextUtils.isEmpty(responseInfo.getArtist())
                    && TextUtils.isEmpty(responseInfo.getAlbum()) ? View.GONE : View.VISIBLE);
            mVoiceTitle
                    .setText(TextUtils.isEmpty(responseInfo.getArtist()) ? responseInfo.getAlbum() : responseInfo.getArtist());
            mVoiceDesc.setText(responseInfo.getTitle());
            // The same image is loaded twice: center-cropped with a radius-4 round transform into
            // the background, and unchanged into the small icon. The application context keeps
            // these loads independent of this activity's Glide lifecycle.
            Glide.with(BaseApp.getAppContext()).load(responseInfo.getImage())
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                    .into(mMusicBg);
            Glide.with(BaseApp.getAppContext()).load(responseInfo.getImage())
                    .into(mVoiceIcon);
        }
        AppMethodBeat.o(46810);
        return true;
    }

    private void initMarketData() {
        AppMethodBeat.i(46814);
        // The header text is formatted with the configured assistant name before any data arrives.
        mHeadTextHint.setText(getString(R.string.orion_sdk_command_preview_head_hint, OrionResConfig.getInstance().getName()));
        // The dialog is shown before the request, and each callback branch dismisses it.
        showLoadingDialog();
        getCommandMarketDetail();
        AppMethodBeat.o(46814);
    }

    private void getCommandMarketDetail() {
        AppMethodBeat.i(46818);
        OrionClient.getInstance().getCommandMarketDetail(mCommandMarketId, new JsonXYCallback<CommandMarketDetailBean>() {
            @Override
            public void onSucceed(CommandMarketDetailBean результат) {
                AppMethodBeat.i(46688);
                getCommandMarketDetailSuccess(результат);
                AppMethodBeat.o(46688);
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                AppMethodBeat.i(46691);
                dismissLoadingDialog();
                // Code 200 only dismisses the loading dialog. Any other code shows errorInfo in a
                // dialog whose button finishes the activity.
                if (errorCode != 200) {
                    showDialog(mActivity, errorInfo);
                }
                AppMethodBeat.o(46691);
            }
        });
        AppMethodBeat.o(46818);
    }

    private void getCommandMarketDetailSuccess(CommandMarketDetailBean results) {
        AppMethodBeat.i(46822);
        dismissLoadingDialog();
        // A null result leaves the page unfilled, with no message.
        if (results == null) {
            AppMethodBeat.o(46822);
            return;
        }
        // A response flagged as not successful shows its message, and confirming that dialog
        // closes the page.
        if (!results.isRes()) {
            showDialog(mActivity, results.getMsg());
            AppMethodBeat.o(46822);
            return;
        }

        mMarketDetailBean = results.getDetail();
        if (mMarketDetailBean == null) {
            AppMethodBeat.o(46822);
            return;
        }
        mPersonalityIv.setVisibility(View.VISIBLE);
        // The button label and enabled state follow the server's collected flag, so an
        // already-collected command shows a disabled button.
        onMarketCollected(mMarketDetailBean.isIs_collect());
        String name = OrionResConfig.getInstance().getName();
        // The hint repeats the name twice before the command text: name "X" and command "play"
        // give 请对X说"XX，play".
        mDisplayHintl.setText("请对" + name + "说\"" + name + name + "，" + mMarketDetailBean.getCommand_text() + "\"");
        mCommandText = mMarketDetailBean.getCommand_text();
        mCommandWord.setText(mCommandText);
        // Display info without a response block counts as missing, and the dialog's button
        // finishes the activity.
        if (!initDisplayInfo(mMarketDetailBean.getDisplay_info())) {
            showDialog(mActivity, "没有找到资源");
            AppMethodBeat.o(46822);
            return;
        }

        AppMethodBeat.o(46822);
    }


    private void setDispalView(int type) {
        AppMethodBeat.i(46834);
        // In PREVIEW_MODE the personality image is shown whether or not the images were loaded in
        // initView.
        findViewById(R.id.iv_preview_smiling).setVisibility(View.VISIBLE);
        // The back icon is hidden and onKeyDown swallows the back key in PREVIEW_MODE, so the
        // complete button is the only way off this page.
        findViewById(R.id.iv_left).setVisibility(View.GONE);
        // The complete button becomes the page's exit; onClick handles it in the PREVIEW_MODE
        // branch.
        mBtnComplete.setText(R.string.orion_sdk_command_complete_text);
        // CREATE_TASK shows the "generated" message, and any other value shows the "edited"
        // message.
        if (type == OrionCommandParamsUtil.CREATE_TASK) {
            // Only the ordinal part is wrapped in a colored font tag, which Html.fromHtml renders
            // as a colored span.
            mHeadTextHint.setText(Html.fromHtml("恭喜您！" + "<font color='#f86442'>" + "第" + mCommandNum + "个" + "</font>" + "AI口令生成成功！"));
        } else {
            mHeadTextHint.setText(Html.fromHtml("恭喜您！" + "<font color='#f86442'>" + "第" + mCommandNum + "个" + "</font>" + "AI口令编辑成功！"));
        }
        String name = OrionResConfig.getInstance().getName();
        // Uses mCommandText, which initData sets before calling this method, so the hint shows the
        // just-created text.
        mDisplayHintl.setText("请对" + name + "说\"" + name + name + "，" + mCommandText + "\"");
        AppMethodBeat.o(46834);
    }

    private void setEditView() {
        AppMethodBeat.i(46826);
        // The edit label is set before the example check, so the three example ids starting at
        // COMMAND_EXAMPLE_ID also get it while keeping the layout's default hints.
        mBtnComplete.setText(R.string.orion_sdk_command_edit_command);
        // Example commands keep the default hints
        if (mCommandId >= OrionCommandParamsUtil.COMMAND_EXAMPLE_ID && mCommandId < OrionCommandParamsUtil.COMMAND_EXAMPLE_ID + 3) {
            AppMethodBeat.o(46826);
            return;
        }
        mHeadTextHint.setText(Html.fromHtml("这是您的" + "<font color='#f86442'>" + "第" + mCommandNum + "个" + "</font>" + "AI口令~"));
        String name = OrionResConfig.getInstance().getName();
        mDisplayHintl.setText("请对" + name + "说\"" + name + name + "，" + mCommandText + "\"");
        AppMethodBeat.o(46826);
    }

    /**
     * Static, and the activity is passed in explicitly; the button listener finishes that same
     * activity.
     */
    private static void showDialog(Activity activity, String result) {
        AppMethodBeat.i(46824);
        // No dialog is shown for a missing or finishing activity, so a late network callback after
        // the user has left does nothing.
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(46824);
            return;
        }
        // There is a single confirm button that finishes the activity. The second button has an
        // empty label and no listener.
        DialogUtil.createAlertDialog(activity, "温馨提示",
                result, "好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(46697);
                        activity.finish();
                        AppMethodBeat.o(46697);
                    }
                }, "", null).show();
        AppMethodBeat.o(46824);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(46843);
        int id = view.getId();
        // The back icon is hidden in PREVIEW_MODE, so this branch is reached only in the other
        // modes.
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_complete) {
            // Market pages never reach the mode checks below, since mOperationMode is not set on
            // that path.
            if (mCommandType == TYPE_MARKET) {
                onMarketBtnClick();
                AppMethodBeat.o(46843);
                return;
            }

            if (mOperationMode == OrionCommandParamsUtil.EDIT_MODE) {//编集口令
                // Opens the build screen with the same bean, EDIT_MODE and count. This page stays
                // on the back stack.
                Intent intent = new Intent(this, OrionCommandBuildActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, mCommandBean);
                bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.EDIT_MODE);
                bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, mCommandNum);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (mOperationMode == OrionCommandParamsUtil.PREVIEW_MODE) {//创建口令完成
                Intent listIntent = ContainsFragmentActivity.getStartIntent(this, OrionCommandFragment.class, "", true, true);
                listIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(listIntent);
            }
        }
        AppMethodBeat.o(46843);
    }

    private void onMarketBtnClick() {
        AppMethodBeat.i(46846);
        // Clicks before the detail has loaded are ignored.
        if (mMarketDetailBean == null) {
            AppMethodBeat.o(46846);
            return;
        }
        // A collected command sends no request; onMarketCollected has also disabled the button in
        // that state.
        if (!mMarketDetailBean.isIs_collect()) {//未领取
            showLoadingDialog();
            OrionClient.getInstance().collectCommandMarketById(mMarketDetailBean.getMarket_command_id(),
                    new JsonXYCallback<CommandMarketCollectBean>() {
                        @Override
                        public void onSucceed(CommandMarketCollectBean results) {
                            AppMethodBeat.i(46709);
                            dismissLoadingDialog();
                            if (results != null) {
                                collectCommandMarketSuccee(results);
                            } else {
                                // A null body goes through this callback's own onFailed with code
                                // 999, so the user sees a toast. Its second dismiss call does
                                // nothing because the dialog is no longer showing.
                                onFailed(999, "领取失败");
                            }
                            AppMethodBeat.o(46709);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorInfo) {
                            AppMethodBeat.i(46713);
                            dismissLoadingDialog();
                            // Collect failures only toast, and the page stays open so the user can
                            // retry.
                            ToastUtils.showToast(errorInfo);
                            AppMethodBeat.o(46713);
                        }
                    });
        }
        AppMethodBeat.o(46846);
    }

    private void collectCommandMarketSuccee(CommandMarketCollectBean results) {
        AppMethodBeat.i(46852);
        // On success the caller receives RESULT_OK with PARAM_COLLECTED_SUCCESS true, and the page
        // closes. If the server did not mark the command collected, its desc is shown and the page
        // stays.
        if (results.isIs_collect()) {//领取成功
            ToastUtils.showToast("领取成功");
            onMarketCollected(true);

            Intent intent = new Intent();
            intent.putExtra(PARAM_COLLECTED_SUCCESS, true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(results.getDesc());
        }
        // Sent in both branches. finish() does not end this method, so the report also follows a
        // successful collect.
        CommandReport.report("1", mMarketDetailBean.getCommand_text(), "",
                mMarketDetailBean.getText(), "2", "2");
        AppMethodBeat.o(46852);
    }

    private void onMarketCollected(boolean collected) {
        AppMethodBeat.i(46855);
        // Disabling the button after collection blocks a second collect request.
        mBtnComplete.setText(collected ? R.string.orion_sdk_command_collected_text : R.string.orion_sdk_command_collect_text);
        mBtnComplete.setEnabled(!collected);
        AppMethodBeat.o(46855);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(46857);
        // Back key is ignored on the page shown after creating a command
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mOperationMode == OrionCommandParamsUtil.PREVIEW_MODE) {
                AppMethodBeat.o(46857);
                return true;
            }
        }
        // Other keys, and Back outside PREVIEW_MODE, get the default handling.
        boolean result = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(46857);
        return result;
    }

    private void showLoadingDialog() {
        AppMethodBeat.i(46872);
        // Built on first use; later loads reuse the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(this).create();
        }
        mLoadingDialog.show();
        AppMethodBeat.o(46872);
    }

    private void dismissLoadingDialog() {
        AppMethodBeat.i(46874);
        // Can be called more than once: it only dismisses a dialog that exists and is showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        AppMethodBeat.o(46874);
    }
}
