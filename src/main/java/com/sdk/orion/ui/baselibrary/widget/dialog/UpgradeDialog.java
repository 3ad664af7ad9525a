/*
 * Shows an upgrade prompt with a title, subtitle, message, upgrade button, optional close icon and
 * download progress area. Builder creates the dialog at once and stores texts, cancelability and
 * the button listener in its fields. onCreate inflates the layout through
 * UpgradeDialogInflateClosure and LayoutInflaterAgent, finds the views in initView and copies the
 * fields into them in initData, so values set after the first show are not displayed. The caller
 * drives updateProgress, which swaps the button for the progress bar and back at 100. With no
 * listener set, a button click dismisses the dialog when autoClose is on.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UpgradeDialog extends Dialog {

    private Context mContext;

    private View mRootView;

    private TextView mTitleTv;//标题
    private TextView mSubTitleTv;//子标题
    private TextView mContentTv;//内容

    private ProgressBar mProgressBar;//进度条
    private LinearLayout mProgressLlayout;//进度条布局
    private TextView mProgressTv;//进度描述信息

    private ImageView mClodeIv;//关闭按钮
    private Button mUpgradeBtn;//升级按钮

    private static final int MIN_CLICK_DELAY = 1000;//毫秒

    /**
     * Time of the last accepted upgrade-button click. It starts at 0, so the first click is
     * accepted.
     */
    private long lastClickTime;

    /**
     * When null, button clicks go to mDefaultClickListener instead.
     */
    private DialogInterface.OnClickListener mPositiveListener;

    private CharSequence mTitleText;
    private CharSequence mSubTitleText;
    private CharSequence mMessageText;
    private CharSequence mPositiveBtnText;
    private boolean mCanCancel;//是否可关闭，即展示关闭按钮

    /**
     * Highest progress value updateProgress accepts. Reaching it switches the dialog to its
     * completed state.
     */
    private static final int PROGRESS_MAX = 100;

    /**
     * Read only by mDefaultClickListener. A custom positive listener bypasses it.
     */
    private boolean autoClose;

    public UpgradeDialog(Context context) {
        this(context, 0);
    }

    public UpgradeDialog(Context context, int themeResId) {
        super(context, R.style.Orion_sdk_UpgradeDialog);
        AppMethodBeat.i(98481);

        // Auto-close is on unless setAutoClose turns it off.
        this.autoClose = true;
        this.mContext = context;
        AppMethodBeat.o(98481);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(98482);
        super.onCreate(savedInstanceState);

        // 布局加载经由切面环绕执行
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = R.layout.orion_sdk_layout_upgrade_dialog;
        JoinPoint joinPoint = Factory.makeJP(inflatePoint, this, layoutInflater, Conversions.intObject(layoutId), null);
        // Same around-inflate path as StartDialog, with the root passed as null. Any Throwable is
        // rethrown as a RuntimeException.
        try { mRootView = (View) LayoutInflaterAgent.getInstance().aroundInflate(new UpgradeDialogInflateClosure(new Object[]{
                this,
                layoutInflater,
                Conversions.intObject(layoutId),
                null, joinPoint}).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        setContentView(mRootView);

        initView();
        // initData writes into the views that initView looks up, so the order is required.
        initData();
        AppMethodBeat.o(98482);
    }

    private void initView() {
        AppMethodBeat.i(98483);
        mClodeIv = mRootView.findViewById(R.id.upgrade_close);
        mTitleTv = mRootView.findViewById(R.id.dialog_title);
        mSubTitleTv = mRootView.findViewById(R.id.dialog_sub_title);
        mContentTv = mRootView.findViewById(R.id.upgrade_content);

        mUpgradeBtn = mRootView.findViewById(R.id.btn_upgrade);

        mProgressBar = mRootView.findViewById(R.id.progress_bar);
        mProgressLlayout = mRootView.findViewById(R.id.ll_progress_bar);
        mProgressTv = mRootView.findViewById(R.id.progress_text);

        // The close icon dismisses unconditionally, regardless of autoClose or the fast-click
        // check. Its visibility is decided later in initData.
        mClodeIv.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPoint;

            {
                AppMethodBeat.i(98453);
                initClickPoint();
                AppMethodBeat.o(98453);
            }

            private void initClickPoint() {
                AppMethodBeat.i(98454);
                Factory factory = new Factory("UpgradeDialog.java", getClass());
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.UpgradeDialog$2", "android.view.View", "v", "", "void"), 88);
                AppMethodBeat.o(98454);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(98452);
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                dismiss();
                AppMethodBeat.o(98452);
            }
        });

        mUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPoint;

            {
                AppMethodBeat.i(98459);
                initClickPoint();
                AppMethodBeat.o(98459);
            }

            private void initClickPoint() {
                AppMethodBeat.i(98460);
                Factory factory = new Factory("UpgradeDialog.java", getClass());
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.UpgradeDialog$3", "android.view.View", "v", "", "void"), 94);
                AppMethodBeat.o(98460);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(98457);
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                // Example: two taps 300 ms apart reach a listener only once. A custom listener
                // fully replaces the default, so it must dismiss the dialog itself if needed.
                // Either listener gets -1 (BUTTON_POSITIVE).
                if (!isFastDoubleClick()) {
                    (mPositiveListener != null ? mPositiveListener : mDefaultClickListener).onClick(UpgradeDialog.this, -1);
                }
                AppMethodBeat.o(98457);
            }
        });
        AppMethodBeat.o(98483);
    }

    private void initData() {
        AppMethodBeat.i(98485);
        // Title and subtitle are applied even when null, which leaves the TextView empty rather
        // than hidden.
        mTitleTv.setText(mTitleText);
        mSubTitleTv.setText(mSubTitleText);

        // A null or empty message removes the content view with GONE so it takes no space.
        if (TextUtils.isEmpty(mMessageText)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(mMessageText);
            mContentTv.setVisibility(View.VISIBLE);
        }

        // Without button text the button is GONE, so no positive click is possible until
        // updateProgress or showProgressView makes it visible again.
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            mUpgradeBtn.setVisibility(View.GONE);
        } else {
            mUpgradeBtn.setVisibility(View.VISIBLE);
            mUpgradeBtn.setText(mPositiveBtnText);
        }

        if (mCanCancel) {
            mClodeIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout while hiding it and blocking its
            // clicks.
            mClodeIv.setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(98485);
    }

    /**
     * 点击事件被快速点击
     */
    private boolean isFastDoubleClick() {
        AppMethodBeat.i(98484);
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Accepted only when the difference is 1000 ms or more, or not positive. For example, a
        // click 999 ms after the last accepted one is dropped.
        if (0 < timeD && timeD < MIN_CLICK_DELAY) {
            AppMethodBeat.o(98484);
            return true;
        }
        // Dropped clicks do not refresh the timestamp, so the window always counts from the last
        // accepted click.
        lastClickTime = time;
        AppMethodBeat.o(98484);
        return false;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Controls only the close icon's visibility. The platform cancel behavior is set separately
     * through Dialog.setCancelable, which Builder.setCancelable calls too.
     */
    public void setCanCancel(boolean canCancel) {
        this.mCanCancel = canCancel;
    }

    public void setMessage(CharSequence message) {
        this.mMessageText = message;
    }

    public void setPositiveBtnText(CharSequence text) {
        this.mPositiveBtnText = text;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.mPositiveListener = listener;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.mSubTitleText = subTitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mTitleText = title;
    }

    /**
     * 展示/隐藏进度布局，隐藏升级按钮布局
     */
    public void showProgressView(boolean isProgress) {
        AppMethodBeat.i(98494);
        mUpgradeBtn.setVisibility(isProgress ? View.GONE : View.VISIBLE);
        mProgressLlayout.setVisibility(isProgress ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(98494);
    }

    public void updateProgress(int progress) {
        AppMethodBeat.i(98492);

        // Values outside 0..100, such as -1 or 101, are ignored and leave the views unchanged.
        if (progress < 0 || progress > PROGRESS_MAX) {
            AppMethodBeat.o(98492);
            return;
        }

        // Example: 40 shows the progress area, sets the bar to 40 and shows downloading texts. 100
        // sets the bar, then hides it again, shows the button with the install text and sets the
        // complete title. The button keeps the same listener, so the next click goes to it.
        showProgressView(true);
        mProgressBar.setProgress(progress);

        if (progress == PROGRESS_MAX) {
            showProgressView(false);
            mUpgradeBtn.setText(mContext.getString(R.string.orion_sdk_upgrade_install));
            mTitleTv.setText(mContext.getString(R.string.orion_sdk_upgrade_complete));
        } else {
            mProgressTv.setText(R.string.orion_sdk_upgrade_downloading);
            mTitleTv.setText(mContext.getString(R.string.orion_sdk_upgrade_dialog_title_downloading));
        }
        AppMethodBeat.o(98492);
    }

    /**
     * Fallback for the upgrade button. It dismisses the given dialog only while autoClose is true,
     * otherwise the click does nothing.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(98443);
            if (autoClose) {
                dialog.dismiss();
            }
            AppMethodBeat.o(98443);
        }
    };

    /**
     * Fluent setup that writes into one dialog created in the constructor. create returns that
     * same instance each time.
     */
    public static class Builder {

        private UpgradeDialog mCurrentDialog;
        private Context mContext;

        public Builder(Context context) {
            AppMethodBeat.i(98465);
            this.mContext = context;
            mCurrentDialog = new UpgradeDialog(mContext);
            AppMethodBeat.o(98465);
        }

        public UpgradeDialog create() {
            return mCurrentDialog;
        }

        /**
         * Sets both the platform cancel flag and whether the close icon is visible, so the two
         * stay in step.
         */
        public Builder setCancelable(boolean cancelable) {
            AppMethodBeat.i(98480);
            mCurrentDialog.setCancelable(cancelable);
            mCurrentDialog.setCanCancel(cancelable);
            AppMethodBeat.o(98480);
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            AppMethodBeat.i(98471);
            // A resource id of 0 leaves any earlier message in place.
            if (messageId != 0) {
                mCurrentDialog.setMessage(mContext.getText(messageId));
            }
            AppMethodBeat.o(98471);
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, OnClickListener listener) {
            AppMethodBeat.i(98476);
            // Sets text and listener together. Passing a null listener restores the default
            // dismiss behavior.
            mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
            mCurrentDialog.setPositiveListener(listener);
            AppMethodBeat.o(98476);
            return this;
        }

        public Builder setSubTitle(@StringRes int titleId) {
            AppMethodBeat.i(98469);
            // Only ids greater than 1 are applied; other values leave the subtitle as it was.
            if (titleId > 1) {
                mCurrentDialog.setSubTitle(mContext.getText(titleId));
            }
            AppMethodBeat.o(98469);
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            AppMethodBeat.i(98466);
            // Only ids greater than 1 are applied; other values leave the title as it was.
            if (titleId > 1) {
                mCurrentDialog.setTitle(mContext.getText(titleId));
            }
            AppMethodBeat.o(98466);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            AppMethodBeat.i(98473);
            // The CharSequence overloads apply the value as given, including null or empty, which
            // then hides the message in initData.
            mCurrentDialog.setMessage(message);
            AppMethodBeat.o(98473);
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            AppMethodBeat.i(98470);
            mCurrentDialog.setSubTitle(subTitle);
            AppMethodBeat.o(98470);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            AppMethodBeat.i(98467);
            mCurrentDialog.setTitle(title);
            AppMethodBeat.o(98467);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            AppMethodBeat.i(98478);
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            AppMethodBeat.o(98478);
            return this;
        }
    }

    /**
     * Set once by the static initializer and used by each onCreate to build the inflate join
     * point.
     */
    private static JoinPoint.StaticPart inflatePoint;

    static {
        AppMethodBeat.i(98496);
        initJoinPoints();
        AppMethodBeat.o(98496);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(98498);
        Factory factory = new Factory("UpgradeDialog.java", UpgradeDialog.class);
        inflatePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 69);
        AppMethodBeat.o(98498);
    }

    /**
     * Performs the real inflate with the given root, which onCreate passes as null, so the
     * returned view is the layout root and has no parent. The dialog and join point are not used.
     */
    static final View doInflate(UpgradeDialog upgradeDialog, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinpoint) {
        AppMethodBeat.i(98497);
        View view = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(98497);
        return view;
    }
}
