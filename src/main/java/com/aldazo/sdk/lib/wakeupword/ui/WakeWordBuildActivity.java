/*
 * Screen for creating a custom wake word from exactly four typed Chinese characters. Tapping build
 * validates the text, shows a loading dialog and sends the word to OrionClient.checkWakeWord. The
 * result arrives through WakeWordCheckCallback. A candidate list passed to showCandidates is
 * either scored at once, when it holds a single spelling, or offered in a WakeWordSelectDialog.
 * Scoring and adding go through OrionClient with WakeWordBuildCallback and
 * WakeWordBuildStartCallback. WakeWordProgressController reports the outcome through onSuccess or
 * onFailed, and success opens WakeWordPreviewActivity. While pinyinPending is true, both the back
 * arrow and the system back key open the rollback dialog instead of closing the screen. Several
 * fields and methods are package-visible, so the helper objects in this package that receive this
 * activity can reach them.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldazo.sdk.lib.wakeupword.widget.HorizontalProgressBar;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordSelectDialog;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordProgressController;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollbackHelper;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.WakeWordReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.wakeword.sdk.lib.AttrIds;
import app.resource.LayoutRes2;
import app.resource.StringIds;
import app.resource.StyleRes2;
import app.resource.ViewIds;
import ui.dialog.DialogHelper;
import ui.dialog.WakeWordConstants;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class WakeWordBuildActivity extends BaseActivity implements View.OnClickListener, WakeWordProgressController.ProgressResultListener {
    /**
     * Static join-point descriptions for onClick, the two dialog show calls and onBackPressed. All
     * four are built once in the static initializer before any instance runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    /**
     * Shown and hidden by input handling; the clear action hides it again.
     */
    ImageView clearButton;
    private EditText inputEditText;
    private ImageView backButton;
    private TextView titleView;
    private TextView buildButton;
    private HorizontalProgressBar progressBar;
    private TextView hintView;
    LinearLayout shadeLayout;
    LoadingDialog loadingDialog;
    /**
     * Filled from the candidate's spelling when the check returns exactly one candidate.
     */
    String selectedSpelling;
    /**
     * When true, leaving the screen goes through the rollback dialog; onSuccess and onFailed reset
     * it to false.
     */
    boolean pinyinPending;
    String wakeWord;
    WakeWordCheckBean.WakeWordBean selectedCandidate;
    /**
     * Index handed to WakeWordRollbackHelper when a pending build is backed out.
     */
    int selectedIndex;
    /**
     * Created in initData and stopped in onDestroy, so onCreate must have run before the activity
     * is destroyed.
     */
    WakeWordProgressController wakeWordChecker;

    private TextWatcher inputWatcher;

    public WakeWordBuildActivity() {
        AppMethodBeat.i(42817);
        this.selectedSpelling = null;
        this.pinyinPending = false;
        // The watcher is created in the constructor so it already exists when initView registers
        // it on the input field.
        this.inputWatcher = new WakeWordTextWatcher(this);
        AppMethodBeat.o(42817);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    static {
        AppMethodBeat.i(42946);
        ajc$preClinit();
        AppMethodBeat.o(42946);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(42954);
        Factory factory = new Factory("WakeWordBuildActivity.java", WakeWordBuildActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.sdk.lib.wakeupword.ui.WakeWordBuildActivity", "android.view.View", "view", "", "void"), 129);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.sdk.lib.wakeupword.widget.PinyinSelectDialog", "", "", "", "void"), 234);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.LoadingDialog", "", "", "", "void"), 311);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.sdk.lib.wakeupword.ui.WakeWordBuildActivity", "", "", "", "void"), 391);
        AppMethodBeat.o(42954);
    }

    /**
     * Valid input is non-empty, exactly 4 UTF-16 units long and accepted by
     * InputFilter.checkChineseCHaracters. "abcd" fails the character check; three Chinese
     * characters fail the length check.
     */
    private boolean isInputValid() {
        AppMethodBeat.i(42858);
        if (TextUtils.isEmpty(this.inputEditText.getText())) {
            AppMethodBeat.o(42858);
            return false;
        }
        String inputText = this.inputEditText.getText().toString();
        if (inputText.length() != 4 || !InputFilter.checkChineseCHaracters(inputText)) {
            AppMethodBeat.o(42858);
            return false;
        }
        AppMethodBeat.o(42858);
        return true;
    }

    private void onBuildClicked() {
        AppMethodBeat.i(42855);
        if (!isInputValid()) {
            // Invalid input only shows a prompt and sends no request.
            DialogHelper.showPromptDialog(this, getString(StringIds.orion_sdk_wake_word_build_nonsupport));
        } else {
            this.wakeWord = this.inputEditText.getText().toString();
            checkWakeWord2(this.wakeWord);
        }
        // This report runs for both valid and invalid input.
        WakeWordReport.report("1", "1", "", "", "");
        AppMethodBeat.o(42855);
    }

    /**
     * Builds the bean handed to the preview screen. It always carries the typed word, and carries
     * a spelling only when a candidate has been chosen.
     */
    private void openPreview() {
        AppMethodBeat.i(42862);
        WakeWordBean wakeWordBean = new WakeWordBean();
        wakeWordBean.setWake_word(this.wakeWord);
        WakeWordCheckBean.WakeWordBean wakeWordBean2 = this.selectedCandidate;
        if (wakeWordBean2 != null) {
            wakeWordBean.setWake_word_spelling(wakeWordBean2.getWake_word_spelling());
        }
        Intent previewIntent = new Intent(this, WakeWordPreviewActivity.class);
        // Mode 1 is sent under WakeWordConstants.modeKey for the preview screen to read.
        previewIntent.putExtra(WakeWordConstants.modeKey, 1);
        previewIntent.putExtra(WakeWordConstants.editInfoKey, wakeWordBean);
        startActivity(previewIntent);
        AppMethodBeat.o(42862);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(42868);
        // Clearing the flag before opening the preview means backing out afterwards no longer
        // triggers the rollback dialog.
        this.pinyinPending = false;
        ToastUtils.showToast(StringIds.orion_sdk_wake_word_switch_success);
        WakeWordReport.report("1", "3", "", "", "");
        openPreview();
        AppMethodBeat.o(42868);
    }

    @Override
    public void onFailed() {
        AppMethodBeat.i(42872);
        this.pinyinPending = false;
        ToastUtils.showToast(StringIds.orion_sdk_wake_word_build_fail);
        AppMethodBeat.o(42872);
    }

    /**
     * Cancellation from the progress controller is ignored here, so pinyinPending keeps its
     * current value.
     */
    @Override
    public void onCancel() {
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(42878);
        super.onDestroy();
        this.wakeWordChecker.stop();
        AppMethodBeat.o(42878);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(42874);
        // The Firework hook runs before the pending check, so it fires on every back press.
        FireworkAgent.getInstance().beforeBackPressed(Factory.makeJP(ajc$tjp_3, this, this));
        if (this.pinyinPending) {
            WakeWordRollbackHelper.showRollbackDialog(this, this.selectedIndex);
            AppMethodBeat.o(42874);
            return;
        }
        finish();
        AppMethodBeat.o(42874);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(42818);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.orion_sdk_fragment_wake_word_add);
        // initView must run before initData, because initData uses titleView, hintView,
        // progressBar and buildButton found there.
        initView();
        initData();
        AppMethodBeat.o(42818);
    }

    private void initView() {
        AppMethodBeat.i(42824);
        initTheme();
        this.inputEditText = (EditText) findViewById(ViewIds.et_wake_word_input);
        this.clearButton = (ImageView) findViewById(ViewIds.iv_clear_input);
        this.backButton = (ImageView) findViewById(ViewIds.iv_left);
        this.titleView = (TextView) findViewById(ViewIds.tv_title);
        this.buildButton = (TextView) findViewById(ViewIds.tv_wake_word_build);
        this.shadeLayout = (LinearLayout) findViewById(ViewIds.layout_shade);
        this.progressBar = (HorizontalProgressBar) findViewById(ViewIds.pb_progress_bar);
        this.hintView = (TextView) findViewById(ViewIds.tv_hint);
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.buildButton.setOnClickListener(this);
        this.inputEditText.addTextChangedListener(this.inputWatcher);
        initData();
        AppMethodBeat.o(42824);
    }

    private void initTheme() {
        AppMethodBeat.i(42837);
        // mHandleStatusBar comes from BaseActivity; when it is false the title bar gets no extra
        // handling.
        if (this.mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, ViewIds.rl_top);
        }
        AppMethodBeat.o(42837);
    }

    /**
     * When disabled, the build button cannot be clicked, its background alpha drops from 255 to 50
     * and its view alpha drops to 0.5; enabling restores 255 and 1.0.
     */
    void setBuildEnabled(boolean enable) {
        AppMethodBeat.i(42851);
        if (enable) {
            this.buildButton.getBackground().setAlpha(255);
            this.buildButton.setAlpha(1.0f);
            this.buildButton.setClickable(true);
        } else {
            this.buildButton.setClickable(false);
            this.buildButton.getBackground().setAlpha(50);
            this.buildButton.setAlpha(0.5f);
        }
        AppMethodBeat.o(42851);
    }

    private void initData() {
        AppMethodBeat.i(42834);
        setBuildEnabled(false);
        this.titleView.setText(StringIds.orion_sdk_wake_word_title_add);
        String highLightColor = AttrUtils.getColorStringAttr(this, AttrIds.orion_sdk_custom_indicator_color);
        // The hint format takes four arguments in order: highlight color, assistant name,
        // highlight color, assistant name. The formatted text is then parsed as HTML, so the color
        // appears in markup.
        this.hintView.setText(HtmlCompat.fromHtml(String.format(getResources().getString(StringIds.orion_sdk_wake_word_add_hint), highLightColor, OrionResConfig.getInstance().getName(), highLightColor, OrionResConfig.getInstance().getName())));
        // The controller drives the progress bar and reports back to this activity as its
        // ProgressResultListener.
        this.wakeWordChecker = new WakeWordProgressController(this, this.progressBar);
        this.wakeWordChecker.setResultListener(this);
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setLoadText("");
        AppMethodBeat.o(42834);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(42846);
        // The click join point goes to PluginAgent before the view id is dispatched, so tracking
        // covers every click.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == ViewIds.iv_clear_input) {
            // Clearing resets the field, hides the clear icon and disables build until new text
            // arrives.
            this.inputEditText.setText("");
            this.clearButton.setVisibility(View.GONE);
            setBuildEnabled(false);
        } else if (id == ViewIds.tv_wake_word_build) {
            onBuildClicked();
            ClickReport.report("\u6dfb\u52a0\u5524\u9192\u8bcd\u9875", "", "\u751f\u6210");
        } else if (id == ViewIds.iv_left) {
            WakeWordReport.report("1", "2", "", "", "");
            // The back arrow follows the same pending rule as onBackPressed, but also sends a
            // report first.
            if (this.pinyinPending) {
                WakeWordRollbackHelper.showRollbackDialog(this, this.selectedIndex);
            } else {
                finish();
            }
        }
        AppMethodBeat.o(42846);
    }

    /**
     * A null or empty list returns without acting and leaves the UI as it was. A single candidate
     * is chosen and scored with no dialog. Two or more open the selection dialog.
     */
    void showCandidates(List<WakeWordCheckBean.WakeWordBean> candidates) {
        AppMethodBeat.i(42860);
        if (candidates == null) {
            AppMethodBeat.o(42860);
        } else if (candidates.size() == 0) {
            AppMethodBeat.o(42860);
        } else if (candidates.size() == 1) {
            this.selectedCandidate = candidates.get(0);
            this.selectedSpelling = this.selectedCandidate.getWake_word_spelling();
            scoreWakeWord(this.selectedCandidate);
            AppMethodBeat.o(42860);
        } else {
            WakeWordSelectDialog pinyinSelectDialog = new WakeWordSelectDialog(this, StyleRes2.common_dialog_style, candidates);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, pinyinSelectDialog);
            try {
                pinyinSelectDialog.show();
            } catch (Throwable throwable) {
                // The after-show hook and method-exit marker also run when show() throws, before
                // the throwable is rethrown, so each enter marker still gets its exit.
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(42860);
                throw throwable;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            // Title and listeners are attached after show(). The selection listener receives the
            // same candidate list so it can map a choice back to its bean.
            pinyinSelectDialog.setTitle(getString(StringIds.orion_sdk_please_choose_voice_right));
            pinyinSelectDialog.setAutoDismiss(false);
            pinyinSelectDialog.setConfirmListener(new PinyinConfirmClickListener(this));
            pinyinSelectDialog.setCancelListener(new DismissClickListener(this));
            pinyinSelectDialog.setSelectionListener(new PinyinSelectListener(this, candidates));
            AppMethodBeat.o(42860);
        }
    }

    /**
     * A null candidate sends no score request.
     */
    void scoreWakeWord(WakeWordCheckBean.WakeWordBean candidate) {
        AppMethodBeat.i(42861);
        if (candidate == null) {
            AppMethodBeat.o(42861);
            return;
        }
        OrionClient.getInstance().wakeWordScore(candidate, new WakeWordBuildCallback(this, candidate));
        AppMethodBeat.o(42861);
    }

    private void checkWakeWord2(String word) {
        AppMethodBeat.i(42864);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this.loadingDialog);
        try {
            // The loading dialog is shown before the check request goes out, using the same hook
            // pattern on failure as showCandidates.
            this.loadingDialog.show();
        } catch (Throwable throwable) {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(42864);
            throw throwable;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);
        OrionClient.getInstance().checkWakeWord(word, new WakeWordCheckCallback(this));
        AppMethodBeat.o(42864);
    }

    /**
     * Forwards word, source and spelling unchanged to OrionClient.addWakeWord; its reply goes to a
     * WakeWordBuildStartCallback bound to this activity.
     */
    final void addWakeWord2(String word, String source, String spelling) {
        AppMethodBeat.i(42865);
        OrionClient.getInstance().addWakeWord(word, source, spelling, new WakeWordBuildStartCallback(this));
        AppMethodBeat.o(42865);
    }
}
