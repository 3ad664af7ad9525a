/*
 * Shows an app-upgrade prompt with a title, subtitle, message, close icon and one upgrade button;
 * the button is swapped for a progress bar while a download runs. Builder creates the dialog at
 * once, and the setters only store text, listener and flags in fields. onCreate inflates the
 * layout and initData copies those fields into views, so they must be set before the dialog is
 * first shown. After that, updateProgress and showProgressView change the views directly. The
 * upgrade button runs the positive listener, or a default that dismisses only when autoClose is
 * true, at most once per second.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;

public class UpgradeDialog extends Dialog {
    private Context mContext;
    private View rootView;
    private ImageView ivClode;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvContent;
    private Button btnUpgrade;
    private LinearLayout layoutProgress;
    private ProgressBar progressBar;
    private TextView tvProgress;

    /**
     * These values are read only once, by initData during onCreate, so setting them later does not
     * change the visible text.
     */
    private CharSequence mTitleText;
    private CharSequence mSubTitleText;
    private CharSequence mMessageText;
    private CharSequence mPositiveBtnText;

    private DialogInterface.OnClickListener mPositiveListener;

    /**
     * Controls only whether the close icon is shown; back-key cancelling is set separately through
     * Dialog.setCancelable.
     */
    private boolean mCanCancel;

    /**
     * Time of the last accepted upgrade click; it starts at 0, so the first click always passes.
     */
    private long lastClickTime;

    /**
     * Handles the upgrade button when no positive listener is set. It dismisses only while
     * autoClose is true.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (autoClose) {
                dialog.dismiss();
            }
        }
    };
    private boolean autoClose = true;

    public UpgradeDialog(Context context) {
        this(context, 0);
    }

    public UpgradeDialog(Context context, int theme) {
        super(context, R.style.UpgradeDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Use inflate to generate a View for a Dialog
         *
         * 使用inflate生成Dialog的view
         */
        rootView = getLayoutInflater().inflate(R.layout.layout_upgrade_dialog, null);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // initView must run before initData, because initData writes into the view fields that
        // initView assigns.
        setContentView(rootView);
        initView();
        initData();
    }

    private void initView() {
        ivClode = rootView.findViewById(R.id.upgrade_close);
        tvTitle = rootView.findViewById(R.id.dialog_title);
        tvSubTitle = rootView.findViewById(R.id.dialog_sub_title);
        tvContent = rootView.findViewById(R.id.upgrade_content);
        btnUpgrade = rootView.findViewById(R.id.btn_upgrade);
        progressBar = rootView.findViewById(R.id.progress_bar);
        layoutProgress = rootView.findViewById(R.id.ll_progress_bar);
        tvProgress = rootView.findViewById(R.id.progress_text);


        // The close icon dismisses even when mCanCancel is false, but it is INVISIBLE then, and
        // invisible views get no clicks.
        ivClode.setOnClickListener(v -> {
            dismiss();
        });
        // A custom positive listener replaces the default one, so autoClose has no effect then;
        // the dialog stays open unless that listener dismisses it.
        btnUpgrade.setOnClickListener(v -> {
            if (!isFastDoubleClick()) {
                (mPositiveListener != null ? mPositiveListener : mDefaultClickListener).onClick(UpgradeDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }


    /**
     * 计算两次点击的时间
     * */
    private boolean isFastDoubleClick() {
        // Example: an accepted click at t, then one at t+400 gives timeD 400 and is rejected
        // without moving lastClickTime. A click at t+1200 is accepted. A timeD of 0 or less, such
        // as after a clock change, also counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void initData() {
        tvTitle.setText(mTitleText);
        tvSubTitle.setText(mSubTitleText);
        // A null or empty message hides the content view instead of leaving an empty gap.
        if (TextUtils.isEmpty(mMessageText)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mMessageText);
            tvContent.setVisibility(View.VISIBLE);

        }

        // Without button text the upgrade button is hidden, so the user can only leave through the
        // close icon or the back key.
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            btnUpgrade.setVisibility(View.GONE);
        } else {
            btnUpgrade.setVisibility(View.VISIBLE);
            btnUpgrade.setText(mPositiveBtnText);
        }
        if (mCanCancel) {
            ivClode.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
            ivClode.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Overrides Dialog.setTitle to only store the text, which initData shows on creation.
     */
    @Override
    public void setTitle(CharSequence titleText) {
        mTitleText = titleText;
    }

    public void setSubTitle(CharSequence subTitleText) {
        mSubTitleText = subTitleText;
    }

    public void setMessage(CharSequence messageText) {
        mMessageText = messageText;
    }

    public void setPositiveBtnText(CharSequence positiveBtnText) {
        mPositiveBtnText = positiveBtnText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        mPositiveListener = positiveListener;
    }


    public void setCanCancel(boolean cancelled) {
        mCanCancel = cancelled;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }


    /**
     * Needs the views assigned in onCreate, so the dialog must have been created first. Values
     * outside 0..100 are ignored. For example, 100 hides the bar and turns the button into
     * install, while 40 shows the bar at 40 with the downloading title.
     */
    public void updateProgress(int progress) {
        if (progress < 0 || progress > 100) {
            return;
        }
        showProgressView(true);
        progressBar.setProgress(progress);
        if (progress == 100) {
            showProgressView(false);
            btnUpgrade.setText(mContext.getString(R.string.upgrade_install));
            tvTitle.setText(mContext.getString(R.string.upgrade_complete));
        } else {
            // The label is a fixed downloading string, not the percentage.
            tvProgress.setText(R.string.upgrade_downloading);
            tvTitle.setText(mContext.getString(R.string.upgrade_dialog_title_downloading));
        }
    }

    /**
     * 显示进度条
     */
    public void showProgressView(boolean show) {
        btnUpgrade.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * The dialog is built in the constructor, and create() returns that same instance on every
     * call.
     */
    public static class Builder {
        private Context mContext;

        private UpgradeDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new UpgradeDialog(mContext);
        }

        public UpgradeDialog create() {
            return mCurrentDialog;
        }

        public Builder setTitle(int textId) {
            // Only ids greater than 1 are looked up; otherwise the title is left as it was.
            if (textId > 1) {
                mCurrentDialog.setTitle(mContext.getText(textId));
            }
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }

        public Builder setSubTitle(int textId) {
            if (textId > 1) {
                mCurrentDialog.setSubTitle(mContext.getText(textId));
            }
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            mCurrentDialog.setSubTitle(subTitle);
            return this;
        }

        /**
         * Any non-zero id is looked up here, unlike the title and subtitle checks.
         */
        public Builder setMessage(int textId) {
            if (textId != 0) {
                mCurrentDialog.setMessage(mContext.getText(textId));
            }
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mCurrentDialog.setMessage(text);
            return this;
        }

        public Builder setPositiveButton(int positiveBtnText, DialogInterface.OnClickListener listener) {
            // There is no id check, so Context.getText throws Resources.NotFoundException for an
            // id that does not exist.
            mCurrentDialog.setPositiveBtnText(mContext.getText(positiveBtnText));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveBtnText, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(positiveBtnText);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        /**
         * 是否可以取消，设置true后可以返回或点击关闭按钮取消
         */
        public Builder setCancelable(boolean cancelable) {
            // Sets both the Dialog's own back-key cancelling and the close-icon visibility, so
            // both agree.
            mCurrentDialog.setCancelable(cancelable);
            mCurrentDialog.setCanCancel(cancelable);
            return this;
        }

    }
}
