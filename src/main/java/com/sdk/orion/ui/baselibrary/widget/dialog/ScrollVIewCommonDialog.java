/*
 * Shows a dialog made of a title, a scrolling message or custom content view, and up to three
 * buttons. The caller fills fields through setters or the nested Builder before the dialog is
 * first shown. onCreate then inflates mLayoutId at 300x360 dp, pads the window content by 5% of
 * screen height above and below, finds the views and applies the stored fields. The setters write
 * only fields, so values set after onCreate reach the views only for the tip view. Each button
 * click goes to the caller's listener first and then to a default listener that dismisses the
 * dialog when autoClose is set.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;

public class ScrollVIewCommonDialog extends Dialog implements View.OnClickListener {
    private View mRootView;
    public TextView mTitleTv;
    public TextView mMessageTv;
    public FrameLayout mContentFlayout;
    public Button mPositiveBtn;
    public Button mNegativeBtn;
    public Button mNeutralBtn;
    public View mBottomDivider1;
    public View mBottomDivider2;

    private View mContentView;
    private CharSequence mTitleText;
    private CharSequence mMessageText;
    private CharSequence mPositiveBtnText;
    private CharSequence mNegativeBtnText;
    private CharSequence mNeutralBtnText;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private DialogInterface.OnClickListener mNeutralListener;
    /**
     * Color resource ids for the buttons; -1 means no color was chosen, so the layout's own text
     * color and typeface stay.
     */
    private int negativeBtnColor = -1;
    private int neutralBtnColor = -1;
    private int positiveBtnColor = -1;
    private int messageTvGravity = Gravity.CENTER;
    private ImageView mLineBottomIv;

    /**
     * Runs after the caller's listener on every button click and reads autoClose at click time, so
     * setAutoClose(false) keeps the dialog open after a click.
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
    /** The layout onCreate inflates; a caller's own layout carries the same view ids. */
    protected int mLayoutId = R.layout.orion_sdk_common_dialog_scrollview_layout;

    public ScrollVIewCommonDialog(Context context) {
        this(context, 0);
    }

    public ScrollVIewCommonDialog(Context context, int style) {
        // A style of 0 selects common_dialog_style; any other value is passed to Dialog as given.
        super(context, style != 0 ? style : R.style.common_dialog_style);
    }

    private void initData() {
        // With no title, the title view is hidden and the content frame is given the large top
        // margin instead; its layout params are changed in place before the first layout.
        if (TextUtils.isEmpty(mTitleText)) {
            mTitleTv.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mContentFlayout.getLayoutParams();
            lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.orion_sdk_margin_large);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mTitleText);
        }
        // Gravity defaults to CENTER unless setMessageGravity stored another value before
        // onCreate.
        mMessageTv.setGravity(messageTvGravity);
        //消息内容区域控制
        if (TextUtils.isEmpty(mMessageText)) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setText(mMessageText);
            mMessageTv.setVisibility(View.VISIBLE);
        }
        //确定按钮
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        }
        //取消按钮
        if (TextUtils.isEmpty(mNegativeBtnText)) {
            mNegativeBtn.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setText(mNegativeBtnText);
        }
        //中间按钮
        if (TextUtils.isEmpty(mNeutralBtnText)) {
            mNeutralBtn.setVisibility(View.GONE);
        } else {
            mNeutralBtn.setVisibility(View.VISIBLE);
            mNeutralBtn.setText(mNeutralBtnText);
        }
        //中间按钮对应的分割线处理
        if (mNeutralBtn.getVisibility() == View.GONE) {
            mBottomDivider1.setVisibility(View.GONE);
        }
        //取消按钮
        if (mNegativeBtn.getVisibility() == View.GONE || mPositiveBtn.getVisibility() == View.GONE) {
            mBottomDivider2.setVisibility(View.GONE);
        }
        //设置按钮颜色
        if (neutralBtnColor != -1) {
            // The neutral button gets only the color; the negative and positive buttons below also
            // switch to bold.
            mNeutralBtn.setTextColor(ContextCompat.getColor(getContext(), neutralBtnColor));
        }
        if (negativeBtnColor != -1) {
            mNegativeBtn.setTextColor(ContextCompat.getColor(getContext(), negativeBtnColor));
            mNegativeBtn.setTypeface(null, Typeface.BOLD);
        }
        if (positiveBtnColor != -1) {
            mPositiveBtn.setTextColor(ContextCompat.getColor(getContext(), positiveBtnColor));
            mPositiveBtn.setTypeface(null, Typeface.BOLD);
        }
        //自定义内容
        if (mContentView != null) {
            mContentFlayout.removeAllViews();
            mContentFlayout.addView(mContentView);
            mLineBottomIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads from mRootView, so it must run after onCreate has inflated the layout and before
     * initData touches the views.
     */
    private void initView(View rootView) {
        //标题
        mTitleTv = (TextView) mRootView.findViewById(R.id.common_dialog_title_tv);
        mMessageTv = (TextView) mRootView.findViewById(R.id.common_dialog_message_tv);
        //内容区域
        mContentFlayout = (FrameLayout) mRootView.findViewById(R.id.common_dialog_content_flayout);
        //确定按钮,取消按钮
        mPositiveBtn = (Button) mRootView.findViewById(R.id.common_dialog_btn_ok);
        mNegativeBtn = (Button) mRootView.findViewById(R.id.common_dialog_btn_cancel);
        mNeutralBtn = (Button) mRootView.findViewById(R.id.common_dialog_btn_middle);
        mLineBottomIv = mRootView.findViewById(R.id.lineBottom);
        //中间按钮对应的分割线
        mBottomDivider1 = mRootView.findViewById(R.id.common_dialog_btn_divider1);
        //取消按钮竖直方向分页线
        mBottomDivider2 = mRootView.findViewById(R.id.common_dialog_btn_divider2);
        //监听事件
        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
        mNeutralBtn.setOnClickListener(this);
    }

    private String replaceRedLabel(String content) {
        return content.replace("<red>", "\"<font color='#ff0000'>").replace("</red>", "</font>\"");
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by id, and each passes its matching DialogInterface constant to
        // both listeners.
        int id = view.getId();
        if (id == R.id.common_dialog_btn_ok) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            // Called even when the caller set no listener, so a click with autoClose left on
            // always ends in dismiss.
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (id == R.id.common_dialog_btn_cancel) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (id == R.id.common_dialog_btn_middle) {
            if (mNeutralListener != null) {
                mNeutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            }
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局
        mRootView = getLayoutInflater().inflate(mLayoutId, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 300), DensityUtil.dip2px(getContext(), 360));
        setContentView(mRootView, params);

        // Dialog上下预留5%高度
        DisplayMetrics metrices = SystemUtil.getScreenSize();
        // Pads Android's content container rather than the dialog root. On a 2000 px tall screen,
        // for example, 0.05f gives 100 px at the top and 100 px at the bottom.
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setPadding(0, (int) (metrices.heightPixels * 0.05f), 0, (int) (metrices.heightPixels * 0.05f));
        //初始化视图
        initView(mRootView);
        //初始化数据
        initData();
    }

    /**
     * Affects only the default listener; it does not change cancel on back press or touch outside.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * 设置btn color<br>
     * whicn:<b>{@link DialogInterface#BUTTON_POSITIVE},
     * {@link DialogInterface#BUTTON_NEGATIVE},
     * or {@link DialogInterface#BUTTON_NEUTRAL}</b>
     *
     * @param which     the button color which needs to set
     * @param btnColors the button text color which you want set to
     */
    public void setButtonColor(int which, @ColorRes int btnColors) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveBtnColor = btnColors;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeBtnColor = btnColors;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralBtnColor = btnColors;
                break;
        }
    }

    /**
     * Stored and added to the content frame in onCreate; setting it later has no visible effect.
     */
    public void setCommonView(View contentView) {
        mContentView = contentView;
    }

    public void setMessage(CharSequence message) {
        mMessageText = message;
    }

    public void setMessageGravity(int gravity) {
        this.messageTvGravity = gravity;
    }

    public void setNegativeBtnText(CharSequence negativeButtonText) {
        mNegativeBtnText = negativeButtonText;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        mNegativeListener = negativeListener;
    }

    public void setNeutralBtnText(CharSequence neutralButtonText) {
        mNeutralBtnText = neutralButtonText;
    }

    public void setNeutralListener(DialogInterface.OnClickListener neutralListener) {
        mNeutralListener = neutralListener;
    }

    public void setPositiveBtnText(CharSequence positiveButtonText) {
        mPositiveBtnText = positiveButtonText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        mPositiveListener = positiveListener;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleText = title;
    }

    /**
     * 设置tipview内容
     *
     * @param spannableString
     * @param clickListener
     */
    public void showTipView(SpannableString spannableString, View.OnClickListener clickListener) {
        if (!TextUtils.isEmpty(spannableString) && mRootView != null) {
            TextView tvTip = mRootView.findViewById(R.id.tv_tip);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(spannableString);
            tvTip.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置tipview内容
     *
     * @param content
     * @param clickListener
     */
    public void showTipView(String content, View.OnClickListener clickListener) {
        if (!TextUtils.isEmpty(content) && mRootView != null) {
            TextView tvTip = mRootView.findViewById(R.id.tv_tip);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(content);
            tvTip.setOnClickListener(clickListener);
        }
    }

    /**
     * Creates the dialog at once and forwards each call to its setters, so every setting lands on
     * one shared instance.
     */
    public static class Builder {

        private Context mContext;

        private ScrollVIewCommonDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new ScrollVIewCommonDialog(mContext);
        }

        /**
         * @return 返回dialog实例
         */
        public ScrollVIewCommonDialog create() {
            return mCurrentDialog;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(@StringRes int title) {
            // Only ids greater than 1 are looked up; any other value leaves the title as it was,
            // and initData then hides the title view.
            if (title > 1) {
                mCurrentDialog.setTitle(mContext.getText(title));
            }
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            // An id of 0 is skipped, so the message stays unset and initData hides the message
            // view.
            if (message != 0) {
                mCurrentDialog.setMessage(mContext.getText(message));
            }
            return this;
        }

        public Builder setPositiveButton(@StringRes int positiveButtonText,
                                         final DialogInterface.OnClickListener listener) {
            // The id is looked up with no check, so it must name an existing string, or
            // Resources.NotFoundException is thrown; the same holds for the other two button
            // methods that take ids.
            mCurrentDialog.setPositiveBtnText(mContext.getText(positiveButtonText));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeButton(@StringRes int negativeButtonText,
                                         final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(mContext.getText(negativeButtonText));
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNeutralButton(@StringRes int neutralButtonText,
                                        final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(mContext.getText(neutralButtonText));
            mCurrentDialog.setNeutralListener(listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Goes straight to Dialog.setCancelable, so it takes effect at once, even after the
            // dialog is shown.
            mCurrentDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setView(final View view) {
            mCurrentDialog.setCommonView(view);
            return this;
        }

        public Builder setMessageGravity(final int gravity) {
            mCurrentDialog.setMessageGravity(gravity);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }

        /**
         * Empty or null text hides the button in initData, while the listener is still stored.
         */
        public Builder setPositiveButton(CharSequence positiveButtonText,
                                         final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(positiveButtonText);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText,
                                         final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(negativeButtonText);
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence neutralButtonText,
                                        final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(neutralButtonText);
            mCurrentDialog.setNeutralListener(listener);
            return this;
        }
    }
}
