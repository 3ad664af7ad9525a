/*
 * Shows a preview of a voice command (its trigger phrase, the device's spoken response text and,
 * when present, a media card) and routes the bottom button to editing, to the command list, or to
 * collecting a market command. onCreate reads the command type from the intent. Command launches
 * are filled at once from intent extras through initData, while market launches fetch details from
 * OrionClient and fill the same views in getCommandMarketDetailSuccess. Both paths share
 * initDisplayInfo, which parses the display-info JSON with Gson into the response and media views.
 * A loading dialog is shown before each network call and dismissed in its callbacks, and dialog
 * shows and clicks are reported to PluginAgent through static join points built when the class
 * initializes.
 */
package com.sdk.orion.lib.xb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sdk.orion.lib.xb.fragment.OrionCommandFragment;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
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
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 指令预览页
 */
public class OrionCommandPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values for the COMMAND_TYPE extra. Any value other than TYPE_MARKET takes the local-command
     * path, and a missing extra defaults to TYPE_COMMAND.
     */
    public static final int TYPE_COMMAND = 10;
    public static final int TYPE_MARKET = 11;
    public static final String COMMAND_TYPE = "command_type";
    public static final String MARKET_COMMAND_ID = "market_command_id";
    /**
     * Result extra set to true when a market command is collected, just before the activity
     * finishes with RESULT_OK.
     */
    public static final String PARAM_COLLECTED_SUCCESS = "param_collected_success";

    private TextView mTitleTv;
    private ImageView mMusicBg;
    private ImageView mVoiceIcon;
    private TextView mBtnComplete;
    private TextView mCommandWord;
    private TextView mResponseText;
    private TextView mHeadTextHint;
    private RelativeLayout mLayoutTitle;
    private TextView mDisplayHintl;

    /**
     * displayInfoStr holds the display-info JSON later parsed by initDisplayInfo. In edit mode
     * both fields come from the bean, and in preview mode from separate extras.
     */
    private String mCommandText, displayInfoStr;   //指令文本
    /**
     * Set only in initData, so on market launches it keeps its default value.
     */
    private int mOperationMode;     //指令操作模式

    /**
     * Shown in the header hint text and passed on to the build screen in edit mode.
     */
    private int mCommandNum;
    private int mCommandId;
    private CommandBean mCommandBean;

    private int mCommandType;
    /**
     * Id sent with the detail request; it is 0 when the extra is missing.
     */
    private int mCommandMarketId;
    private TextView mVoiceTitle, mVoiceDesc;
    /**
     * Set only after a successful detail fetch; onMarketBtnClick ignores taps while it is null.
     */
    private CommandMarketDetailBean.DetailBean mMarketDetailBean;

    /**
     * Created on the first show and reused for every later show.
     */
    private OrionLoadingDialog mLoadingDialog;

    /**
     * Sets only the type and market id; initData reads further OrionCommandParamsUtil extras that
     * this method does not put.
     */
    public static Intent getIntent(Context context, int commandType, int marketCommandId) {
        Intent intent = new Intent(context, OrionCommandPreviewActivity.class);
        intent.putExtra(COMMAND_TYPE, commandType);
        intent.putExtra(MARKET_COMMAND_ID, marketCommandId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_command_preview);

        final Intent intent = getIntent();
        mCommandType = intent.getIntExtra(COMMAND_TYPE, TYPE_COMMAND);
        mCommandMarketId = intent.getIntExtra(MARKET_COMMAND_ID, 0);
        // initView has to run before either data path, because both write into the views it looks
        // up.
        initView();

        if (mCommandType == TYPE_MARKET) {
            initMarketData();
        } else {
            initData();
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * 获取Intent数据
     */
    private void initData() {
        // Without extras, the bean and mode keep their defaults and neither mode branch runs;
        // initDisplayInfo then receives null and returns false.
        if (getIntent().getExtras() != null) {
            mCommandBean = (CommandBean) getIntent().getExtras().getSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY);
            mOperationMode = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE);
            mCommandNum = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
        }

        //编辑状态
        if (mOperationMode == OrionCommandParamsUtil.EDIT_MODE) {
            // Edit mode takes text, display JSON and id from the serialized CommandBean, so that
            // extra is required here.
            displayInfoStr = mCommandBean.getDisplay_info();
            mCommandText = mCommandBean.getCommand_text();
            mCommandId = mCommandBean.getCommand_id();
            setEditView();
        }

        //显示状态
        if (mOperationMode == OrionCommandParamsUtil.PREVIEW_MODE) {
            // Preview mode reads text, display JSON and id from separate extras; the task extra
            // only selects the header wording.
            displayInfoStr = getIntent().getExtras().getString(OrionCommandParamsUtil.COMMAND_DISPLAY_STR_KEY);
            mCommandText = getIntent().getExtras().getString(OrionCommandParamsUtil.COMMAND_WORD_KEY);
            mCommandId = getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_ID_KEY);
            setDispalView(getIntent().getExtras().getInt(OrionCommandParamsUtil.COMMAND_TASK_KEY));
        }
        mCommandWord.setText(mCommandText);
        initDisplayInfo(displayInfoStr);
    }

    private void initMarketData() {
        // The market header embeds the configured name; everything else waits for the detail
        // response.
        mHeadTextHint.setText(getString(R.string.orion_sdk_command_preview_head_hint, OrionResConfig.getInstance().getName()));
        showLoadingDialog();
        getCommandMarketDetail();
    }

    private void initView() {
        initTheme();

        findViewById(R.id.tv_right).setVisibility(View.GONE);
        ImageView backButton = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mMusicBg = findViewById(R.id.iv_music_bg);
        mVoiceIcon = findViewById(R.id.iv_voice_icon);
        mBtnComplete = findViewById(R.id.tv_complete);
        mCommandWord = findViewById(R.id.tv_command_word);
        mResponseText = findViewById(R.id.tv_box_text);
        mHeadTextHint = findViewById(R.id.tv_command_head_hint);
        mDisplayHintl = findViewById(R.id.tv_command_display_hint);
        mVoiceTitle = findViewById(R.id.tv_voice_title);
        mVoiceDesc = findViewById(R.id.tv_voice_desc);
        mLayoutTitle = findViewById(R.id.rl_top);

        backButton.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        // The background comes from a theme attribute, so each theme supplies its own button
        // selector.
        mBtnComplete.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        // When this OrionResConfig flag is set, the title bar switches to white text on black with
        // a matching back icon.
        if (OrionResConfig.isXiaobao()) {
            backButton.setImageResource(R.drawable.back_selector_new);
            mTitleTv.setTextColor(getResources().getColor(R.color.white));
            mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    private void initTheme() {
        // mHandleStatusBar comes from BaseActivity; only when it is set does OrionResConfig adjust
        // the rl_top title bar.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
    }

    /**
     * 显示页面
     */
    private void setDispalView(int task) {
        // Preview mode hides the back arrow and onKeyDown also swallows the back key, so the
        // complete button is the way to leave.
        findViewById(R.id.iv_left).setVisibility(View.GONE);
        mBtnComplete.setText(R.string.orion_sdk_command_complete_text);

        // CREATE_TASK picks tokens 1/2. Any other value picks tokens 3/4. mCommandNum is placed
        // between the two tokens.
        Spanned spanned = task == OrionCommandParamsUtil.CREATE_TASK ?
                Html.fromHtml(getString(R.string.orion_sdk_command_token_1) + mCommandNum + getString(R.string.orion_sdk_command_token_2)) :
                Html.fromHtml(getString(R.string.orion_sdk_command_token_3) + mCommandNum + getString(R.string.orion_sdk_command_token_4));
        mHeadTextHint.setText(spanned);
        String name = OrionResConfig.getInstance().getName();
        // The hint is fixed text, the name, more fixed text, the name twice more, a full-width
        // comma, the command text and a closing double quote. With name N and text T it reads
        // please_face N say N N，T". setEditView and the market path build the same format.
        mDisplayHintl.setText(getString(R.string.orion_sdk_please_face) + name + getString(R.string.orion_sdk_say)
                + name + name + "，" + mCommandText + "\"");
    }

    /**
     * 编辑页面
     */
    private void setEditView() {
        mBtnComplete.setText(R.string.orion_sdk_command_edit_command);
        //示例指令不更新提示文字
        if (mCommandId >= OrionCommandParamsUtil.COMMAND_EXAMPLE_ID && mCommandId < OrionCommandParamsUtil.COMMAND_EXAMPLE_ID + 2) {
            return;
        }
        // Edit mode uses tokens 5/6 around the command number regardless of task.
        Spanned spanned = Html.fromHtml(getString(R.string.orion_sdk_command_token_5) + mCommandNum + getString(R.string.orion_sdk_command_token_6));
        mHeadTextHint.setText(spanned);
        String name = OrionResConfig.getInstance().getName();
        mDisplayHintl.setText(getString(R.string.orion_sdk_please_face) + name + getString(R.string.orion_sdk_say)
                + name + name + "，" + mCommandText + "\"");
    }

    /**
     * 初始化指令显示信息
     */
    private boolean initDisplayInfo(String displayInfo) {
        // Gson returns null for a null or empty string, which the check below treats the same as
        // missing response info.
        CommandDisplayInfo displayInfo1 = new Gson().fromJson(displayInfo, CommandDisplayInfo.class);
        mCommandWord.setText(mCommandText);
        // The market path shows the not-found dialog on false; the command path ignores the
        // result.
        if (displayInfo1 == null || displayInfo1.getResponse_info() == null) {
            return false;
        }
        CommandDisplayInfo.ResponseInfo responseInfo = displayInfo1.getResponse_info();
        // The response text is set even when the media card stays hidden.
        mResponseText.setText(responseInfo.getText());
        // The card needs both an image and text; with only one of them, just the response text is
        // shown.
        if (!TextUtils.isEmpty(responseInfo.getImage()) && !TextUtils.isEmpty(responseInfo.getText())) {
            findViewById(R.id.layout_voice_card).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_music_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.music_bg_tran).setVisibility(View.VISIBLE);
            // The title is hidden only when artist and album are both empty. Otherwise it shows
            // the artist, falling back to the album: with an empty artist and album "A", it shows
            // "A".
            mVoiceTitle.setVisibility(TextUtils.isEmpty(responseInfo.getArtist())
                    && TextUtils.isEmpty(responseInfo.getAlbum()) ? View.GONE : View.VISIBLE);
            mVoiceTitle.setText(TextUtils.isEmpty(responseInfo.getArtist()) ?
                    responseInfo.getAlbum() : responseInfo.getArtist());
            mVoiceDesc.setText(responseInfo.getTitle());
            // Glide is bound to the application context rather than this activity. The background
            // is center-cropped and then passed through GlideRoundTransform, while the icon loads
            // unchanged.
            Glide.with(BaseApp.getAppContext())
                    .load(responseInfo.getImage())
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                    .into(mMusicBg);
            Glide.with(BaseApp.getAppContext())
                    .load(responseInfo.getImage())
                    .into(mVoiceIcon);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to PluginAgent before handling it, using the join point built in
        // initJoinPoints.
        PluginAgent.aspectOf().onClick(Factory.makeJP(tjpOnClick, this, this, v));
        int i = v.getId();
        if (i == R.id.iv_left) {
            finish();
        } else if (i == R.id.tv_complete) {
            // Market launches return here and never reach the mode branches below.
            if (mCommandType == TYPE_MARKET) {
                onMarketBtnClick();
                return;
            }

            //编辑状态
            if (mOperationMode == OrionCommandParamsUtil.EDIT_MODE) {
                // Reopens the build screen with the same bean, EDIT_MODE and command number; this
                // activity stays in the stack.
                Intent intent1 = new Intent(this, OrionCommandBuildActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, mCommandBean);
                bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.EDIT_MODE);
                bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, mCommandNum);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }

            //显示预览状态
            if (mOperationMode == OrionCommandParamsUtil.PREVIEW_MODE) {
                Intent intent = ContainsFragmentActivity.getStartIntent(this, OrionCommandFragment.class
                        , getString(R.string.orion_sdk_command_head_title),
                         false, true, OrionResConfig.isXiaobao());
                // If the fragment host activity is already in the task, CLEAR_TOP closes the
                // activities above it, this preview included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    private void getCommandMarketDetail() {
        OrionClient.getInstance().getCommandMarketDetail(mCommandMarketId, new JsonXYCallback<CommandMarketDetailBean>() {
            @Override
            public void onSucceed(CommandMarketDetailBean bean) {
                getCommandMarketDetailSuccess(bean);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                dismissLoadingDialog();
                // A failure with code 200 only closes the loading dialog. Any other code shows an
                // alert whose button finishes this activity.
                if (code != 200) {
                    showDialog(mActivity, errorMsg);
                }
            }
        });
    }

    private void onMarketBtnClick() {
        // Null while the detail is loading or after a failed fetch, so taps then do nothing.
        if (mMarketDetailBean == null) {
            return;
        }
        // Collected commands do nothing here; onMarketCollected has also disabled the button for
        // them.
        if (!mMarketDetailBean.isIs_collect()) {
            // 获取
            showLoadingDialog();
            OrionClient.getInstance().collectCommandMarketById(mMarketDetailBean.getMarket_command_id(),
                    new JsonXYCallback<CommandMarketCollectBean>() {
                        @Override
                        public void onSucceed(CommandMarketCollectBean bean) {
                            dismissLoadingDialog();
                            if (bean != null) {
                                collectCommandMarketSuccee(bean);
                            } else {
                                // A null body reuses the failure path with code 999 and a generic
                                // message; the repeated dismiss does nothing because the dialog is
                                // no longer showing.
                                onFailed(999, getString(R.string.orion_sdk_get_failure));
                            }
                        }

                        @Override
                        public void onFailed(int code, String errorMsg) {
                            dismissLoadingDialog();
                            ToastUtils.showToast(errorMsg);
                        }
                    });
        }
    }

    private void collectCommandMarketSuccee(CommandMarketCollectBean bean) {
        // On success the button shows the collected state, the result carries
        // PARAM_COLLECTED_SUCCESS and the activity finishes; otherwise the server's desc is shown
        // as a toast.
        if (bean.isIs_collect()) {
            ToastUtils.showToast(getString(R.string.orion_sdk_get_success));
            onMarketCollected(true);
            Intent intent = new Intent();
            intent.putExtra(PARAM_COLLECTED_SUCCESS, true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(bean.getDesc());
        }
        // Sent for both outcomes; finish() only requests closing, so this line still runs after
        // it.
        CommandReport.report("1", mMarketDetailBean.getCommand_text(), "",
                mMarketDetailBean.getText(), "2", "2");
    }

    private void onMarketCollected(boolean collected) {
        // The collected state also disables the button, so the collect request cannot be sent
        // twice from this screen.
        mBtnComplete.setText(collected ?
                R.string.orion_sdk_command_collected_text :
                R.string.orion_sdk_command_collect_text);
        mBtnComplete.setEnabled(!collected);
    }

    private void getCommandMarketDetailSuccess(CommandMarketDetailBean bean) {
        dismissLoadingDialog();
        // A null response only closes the loading dialog and shows no alert, leaving the screen
        // unfilled.
        if (bean == null) {
            return;
        }
        mMarketDetailBean = bean.getDetail();
        if (mMarketDetailBean == null) {
            // A missing detail shows the alert whose button finishes this activity.
            showDialog(mActivity, getString(R.string.orion_sdk_not_find_resource));
            return;
        }
        findViewById(R.id.iv_preview_smiling).setVisibility(View.VISIBLE);
        onMarketCollected(mMarketDetailBean.isIs_collect());
        String name = OrionResConfig.getInstance().getName();
        mDisplayHintl.setText(getString(R.string.orion_sdk_please_face) + name + getString(R.string.orion_sdk_say)
                + name + name + "，" + mMarketDetailBean.getCommand_text() + "\"");
        // Replaced so that initDisplayInfo, which also writes mCommandWord, shows the market
        // command text.
        mCommandText = mMarketDetailBean.getCommand_text();
        mCommandWord.setText(mCommandText);
        // Missing response info also shows the not-found alert, even though the hint and command
        // text are already filled.
        if (!initDisplayInfo(mMarketDetailBean.getDisplay_info())) {
            showDialog(mActivity, getString(R.string.orion_sdk_not_find_resource));
        }
    }

    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(this).create();
        }
        Dialog dialog = mLoadingDialog;
        // The join point is built before showing, and finally makes afterDialogShow run even if
        // show throws.
        JoinPoint joinPoint = Factory.makeJP(tjpShowLoading, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is no longer showing, so both
        // callbacks can call it freely.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Static, so it gets the activity as a parameter. It does nothing when the activity is null or
     * finishing, and its single button finishes the activity; the empty second label and null
     * listener go to DialogUtil as given.
     */
    private static void showDialog(final Activity activity, String content) {
        if (activity != null && !activity.isFinishing()) {
            Dialog dialog = DialogUtil.createAlertDialog(activity,
                    BaseApp.getAppContext().getString(R.string.orion_sdk_good_tip),
                    content,
                    BaseApp.getAppContext().getString(R.string.orion_sdk_good),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }, "", null);
            // Passes null as this because the method is static.
            JoinPoint joinPoint = Factory.makeJP(tjpShowDialog, null, dialog);
            try {
                dialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Preview mode consumes the back key by returning true, so the default back handling
            // does not run.
            if (mOperationMode == OrionCommandParamsUtil.PREVIEW_MODE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // AspectJ 连接点信息
    static {
        // Runs once when the class initializes, so the join point statics are set before any
        // instance method uses them. The fields below have no initializers, so these values are
        // not overwritten.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart tjpShowDialog;
    private static JoinPoint.StaticPart tjpOnClick;
    private static JoinPoint.StaticPart tjpShowLoading;

    private static void initJoinPoints() {
        // Each static part records a join point kind ("method-call" or "method-execution"), a
        // method signature given as modifiers, name, declaring type, parameter types, parameter
        // names, exceptions and return type, and a position number.
        Factory factory = new Factory("OrionCommandPreviewActivity.java", OrionCommandPreviewActivity.class);
        tjpShowDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 260);
        tjpOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.xb.OrionCommandPreviewActivity", "android.view.View", "view", "", "void"), 306);
        tjpShowLoading = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog", "", "", "", "void"), 405);
    }
}
