/*
 * Shows a fixed-width hint dialog with a message, an optional custom body and one confirm button
 * that closes the dialog by default. Callers set the message, its gravity, the button text, the
 * listener and the body through the setters or the nested Builder before showing. These values are
 * only stored in fields, and initData copies them into the views during onCreate, so setters
 * called after the first show do not change what is on screen. onCreate inflates the layout
 * through LayoutInflaterAgent's around advice, which calls back into inflateBody through
 * HintDialogInflateClosure, then sizes the window and binds the views. A confirm click first
 * notifies PluginAgent, then calls the caller's listener, then the default listener, which
 * dismisses the dialog when autoClose is true.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 通用弹框，默认1个按钮，用于告知，默认点击自动关闭
 */

public class HintDialog extends Dialog implements View.OnClickListener {
    /**
     * Used in initView to resolve the confirm button's theme attributes; both constructors assign
     * it.
     */
    private Context mContext;
    public TextView mMessageTv;
    public Button mPositiveBtn;
    public FrameLayout mContentFlayout;
    private CharSequence mMessageText, mPositiveBtnText;
    /**
     * A null mContentView leaves the content frame's layout children as they are; mRootView is
     * null until onCreate inflates it.
     */
    private View mContentView = null, mRootView;
    private DialogInterface.OnClickListener mPositiveListener;
    /**
     * Centered unless setMessageGravity changes it before onCreate.
     */
    private int messageTvGravity = Gravity.CENTER;

    /**
     * The dialog is created in the constructor and every setter writes straight to that one
     * instance, so create() returns the same object each time it is called.
     */
    public static class Builder {
        private HintDialog mCurrentDialog;
        private Context mContext;

        public Builder(Context context) {
            AppMethodBeat.i(95990);
            mContext = context;
            mCurrentDialog = new HintDialog(mContext);
            AppMethodBeat.o(95990);
        }

        public HintDialog create() {
            return mCurrentDialog;
        }

        public Builder setCancelable(boolean cancelable) {
            AppMethodBeat.i(96016);
            mCurrentDialog.setCancelable(cancelable);
            AppMethodBeat.o(96016);
            return this;
        }

        public Builder setMessage(int messageRes) {
            AppMethodBeat.i(96001);
            // A zero id is skipped, which keeps any message set earlier.
            if (0 != messageRes)
                mCurrentDialog.setMessage(mContext.getText(messageRes));
            AppMethodBeat.o(96001);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            AppMethodBeat.i(96003);
            mCurrentDialog.setMessage(message);
            AppMethodBeat.o(96003);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            AppMethodBeat.i(96020);
            mCurrentDialog.setMessageGravity(gravity);
            AppMethodBeat.o(96020);
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(96007);
            // The id goes straight to Context.getText with no zero check, so an invalid id throws
            // Resources.NotFoundException.
            mCurrentDialog.setPositiveBtnText(mContext.getText(positiveButtonText));
            mCurrentDialog.setPositiveListener(listener);
            AppMethodBeat.o(96007);
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonText, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(96010);
            mCurrentDialog.setPositiveBtnText(positiveButtonText);
            mCurrentDialog.setPositiveListener(listener);
            AppMethodBeat.o(96010);
            return this;
        }

        public Builder setTitle(int titleId) {
            AppMethodBeat.i(95993);
            // Ids of 0 or 1 are skipped and leave the title unchanged.
            if (titleId > 1)
                mCurrentDialog.setTitle(mContext.getText(titleId));
            AppMethodBeat.o(95993);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            AppMethodBeat.i(95995);
            mCurrentDialog.setTitle(title);
            AppMethodBeat.o(95995);
            return this;
        }

        /***
         * custom body
         */
        public Builder setView(View v) {
            AppMethodBeat.i(96014);
            mCurrentDialog.setCommonView(v);
            AppMethodBeat.o(96014);
            return this;
        }
    }

    public HintDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    public HintDialog(Context context, int themeResId) {
        super(context, R.style.common_dialog_style);
        AppMethodBeat.i(96040);
        mContext = context;
        AppMethodBeat.o(96040);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(96044);
            super.onCreate(savedInstanceState);
            LayoutInflater layoutInflater = getLayoutInflater();
            int layoutId = R.layout.orion_sdk_hint_dialog_layout;
            // Describes the inflate(int, ViewGroup) call recorded in ajc$tjp_0, with this dialog,
            // the inflater, the boxed layout id and a null root.
            JoinPoint inflateJoinPoint = Factory.makeJP(ajc$tjp_0, this, layoutInflater, Conversions.intObject(layoutId), null);
            // The order here (dialog, inflater, layout id, root, join point) is the order
            // HintDialogInflateClosure.run casts by index, so reordering breaks those casts.
            Object[] closureState = {this, layoutInflater, Conversions.intObject(layoutId), null, inflateJoinPoint};
            // The inflation itself happens in inflateBody when the advice proceeds through the
            // closure; with a null root, the layout's own root layout params are not kept.
            mRootView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(
                    new HintDialogInflateClosure(closureState).linkClosureAndJoinPoint(4112));
            // Explicit params replace the dropped ones: a fixed 262dp width, with height fitting
            // the content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(mRootView, layoutParams);
            DisplayMetrics dm = SystemUtil.getScreenSize();
            //外部上下边距调整，内部padding=0
            View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            // Top and bottom margins are each 5% of the screen height, truncated; on a 1334 px
            // tall screen, 1334 × 0.05 = 66.7 gives 66 px.
            contentView.setPadding(0, (int) (dm.heightPixels * 0.05F),
                    0, (int) (dm.heightPixels * 0.05F));
            // initView must run first, because initData uses the views it looks up.
            initView(mRootView);
            initData();
            AppMethodBeat.o(96044);
        } catch (Throwable throwable) {
            // Lets any Throwable, checked ones included, leave onCreate unchanged even though
            // onCreate declares none.
            throw rethrow(throwable);
        }
    }

    private void initView(View root) {
        AppMethodBeat.i(96048);
        mMessageTv = (TextView) mRootView.findViewById(R.id.common_dialog_message_tv);
        mContentFlayout = (FrameLayout) mRootView.findViewById(R.id.common_dialog_content_flayout);
        mPositiveBtn = mRootView.findViewById(R.id.common_dialog_btn_ok);
        // The button's background and text colors come from the current theme's attributes on
        // mContext.
        mPositiveBtn.setBackgroundResource(AttrUtils.getAttrId(mContext, R.attr.orion_sdk_custom_border_selector_drawable));
        mPositiveBtn.setTextColor(AttrUtils.getColorStateListAttr(mContext, R.attr.orion_sdk_custom_text_selector_drawable));
        mPositiveBtn.setOnClickListener(this);
        AppMethodBeat.o(96048);
    }

    private void initData() {
        AppMethodBeat.i(96057);
        mMessageTv.setGravity(messageTvGravity);
        // A null or empty message hides the text view entirely.
        if (TextUtils.isEmpty(mMessageText)) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setVisibility(View.VISIBLE);
            mMessageTv.setText(mMessageText);
            mMessageTv.setVisibility(View.VISIBLE);
        }
        // With no button text the button is hidden, so the dialog has no confirm button to close
        // it.
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        }
        if (mContentView != null) {
            // The custom body replaces the frame's children; a view that already has a parent
            // makes addView throw IllegalStateException.
            mContentFlayout.removeAllViews();
            mContentFlayout.addView(mContentView);
        }
        AppMethodBeat.o(96057);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(96059);
        JoinPoint clickJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        // Only the confirm button is handled; the caller's listener runs while the dialog is still
        // showing, before the default dismiss.
        if (v.getId() == R.id.common_dialog_btn_ok) {
            if (null != mPositiveListener)
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        AppMethodBeat.o(96059);
    }

    /**
     * Both static parts stay null until initJoinPoints runs in the static initializer below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        AppMethodBeat.i(96067);
        initJoinPoints();
        AppMethodBeat.o(96067);
    }

    /**
     * 点击确认按钮默认操作，关闭弹框
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(95979);
            // autoClose is read at click time, so setAutoClose takes effect even while the dialog
            // is showing.
            if (autoClose)
                dialog.dismiss();
            AppMethodBeat.o(95979);
        }
    };

    private boolean autoClose = true;

    private static void initJoinPoints() {
        AppMethodBeat.i(96071);
        Factory aspectFactory = new Factory("HintDialog.java", HintDialog.class);
        // A method-call join point for LayoutInflater.inflate(int, ViewGroup) returning View, the
        // call onCreate routes through the advice.
        ajc$tjp_0 = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 68);
        // A method-execution join point for this class's onClick(View), passed to PluginAgent on
        // each click.
        ajc$tjp_1 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.HintDialog", "android.view.View", "view", "", "void"), 113);
        AppMethodBeat.o(96071);
    }

    static final View inflateBody(HintDialog dialog, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint inflate) {
        AppMethodBeat.i(96069);
        // Reached only through HintDialogInflateClosure.run; with a null viewGroup it returns the
        // inflated root, not attached to any parent.
        View layout = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(96069);
        return layout;
    }

    // Rethrows a checked throwable from the around advice without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site; the cast is erased, so the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }

    /*****************************************外部调用部分*************************************************************/
    public void setAutoClose(boolean justClose) {
        autoClose = justClose;
    }

    /**
     * Only stored here; initData adds it to the content frame during onCreate.
     */
    public void setCommonView(View view) {
        mContentView = view;
    }

    public void setMessage(CharSequence message) {
        mMessageText = message;
    }

    /**
     * Takes android.view.Gravity flags, for example Gravity.START | Gravity.CENTER_VERTICAL.
     */
    public void setMessageGravity(int gravity) {
        messageTvGravity = gravity;
    }

    public void setPositiveBtnText(CharSequence positiveBtnText) {
        mPositiveBtnText = positiveBtnText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        mPositiveListener = positiveListener;
    }

}
