/*
 * Shows a dialog with a type image, a message, an optional detail line and up to two buttons, each
 * of which dismisses the dialog after the caller's listener runs. Values come in through setters
 * or the nested Builder and are stored in fields. onCreate sets the layout, initView looks up the
 * views and attaches click handling, and initData copies the stored fields into them. The text
 * setters skip null or empty input, so once a text is set it cannot be cleared back to empty.
 * setTypeImage is the one setter that also updates its view directly when the view already exists.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 图片+文案+详情+按钮的弹框
 */
public class OrionImageTextDialog extends Dialog implements View.OnClickListener {
    private TextView mMsgTv, mDetailTv;
    private Button mPositiveBtn, mNegativeBtn;
    private ImageView mTypeIv;
    private CharSequence mPositiveBtnText, mNegativeBtnText, mMssageText, mDetailText;
    private DialogInterface.OnClickListener mPositiveListener, mNegativeListener;
    /**
     * Zero means no image was chosen, and the layout's own image is kept.
     */
    private int mTypeImageRes;

    public OrionImageTextDialog(@NonNull Context context) {
        this(context, 0);
    }

    public OrionImageTextDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.common_dialog_style);
        AppMethodBeat.i(96093);
        AppMethodBeat.o(96093);
    }

    private void initView() {
        AppMethodBeat.i(96099);
        // These lookups need setContentView to have run first; otherwise they return null and
        // attaching the click listeners throws.
        mMsgTv = findViewById(R.id.tv_msg);
        mTypeIv = findViewById(R.id.iv_type);
        mPositiveBtn = findViewById(R.id.btn_positive);
        mNegativeBtn = findViewById(R.id.btn_negative);
        mDetailTv = findViewById(R.id.tv_detail);
        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
        AppMethodBeat.o(96099);
    }

    private void initData() {
        AppMethodBeat.i(96102);
        // A null or empty button text hides that button; if both are hidden, the dialog has no
        // button to close it.
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        }

        if (TextUtils.isEmpty(mNegativeBtnText)) {
            mNegativeBtn.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setText(mNegativeBtnText);
        }

        // The detail line appears only when its text is non-empty.
        if (!TextUtils.isEmpty(mDetailText)) {
            mDetailTv.setVisibility(View.VISIBLE);
            mDetailTv.setText(mDetailText);
        } else {
            mDetailTv.setVisibility(View.GONE);
        }
        // A zero resource keeps whatever image the layout defines.
        if (0 != mTypeImageRes) {
            mTypeIv.setImageResource(mTypeImageRes);
        }
        // Set even when no message was given; a null value shows an empty text view.
        mMsgTv.setText(mMssageText);

        AppMethodBeat.o(96102);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(96105);
        JoinPoint clickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        int id = v.getId();
        // Both buttons follow the same order: the optional caller listener first, then an
        // unconditional dismiss.
        if (id == R.id.btn_positive) {
            if (null != mPositiveListener)
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (id == R.id.btn_negative) {
            if (null != mNegativeListener)
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        AppMethodBeat.o(96105);
    }

    /**
     * Null until the static initializer below runs initJoinPoints.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        AppMethodBeat.i(96119);
        initJoinPoints();
        AppMethodBeat.o(96119);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(96121);
        Factory aspectFactory = new Factory("OrionImageTextDialog.java", OrionImageTextDialog.class);
        // A method-execution join point for this class's onClick(View), passed to PluginAgent on
        // each click.
        ajc$tjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.OrionImageTextDialog", "android.view.View", "view", "", "void"), 94);
        AppMethodBeat.o(96121);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(96096);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches this content.
        setContentView(R.layout.orion_sdk_dialog_image_text);
        // initView runs before initData, because initData writes to the views it finds.
        initView();
        initData();
        AppMethodBeat.o(96096);
    }

    /**
     * Unlike a flag-controlled close, this listener always dismisses, whichever button was
     * pressed.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(96073);
            dialog.dismiss();
            AppMethodBeat.o(96073);
        }
    };

    /***********************************************外部调用********************************************************/

    public void setMssageDetailText(CharSequence momentDetail) {
        AppMethodBeat.i(96116);
        // Values set after onCreate are stored but not shown, since only initData copies them into
        // the views.
        if (!TextUtils.isEmpty(momentDetail))
            this.mDetailText = momentDetail;
        AppMethodBeat.o(96116);
    }

    public void setMssageText(CharSequence momentText) {
        AppMethodBeat.i(96114);
        if (!TextUtils.isEmpty(momentText))
            this.mMssageText = momentText;
        AppMethodBeat.o(96114);
    }

    public void setNegativeBtnText(CharSequence negativeBtnText) {
        AppMethodBeat.i(96112);
        // Ignoring empty input means passing an empty string cannot hide a negative button that
        // already has text.
        if (!TextUtils.isEmpty(negativeBtnText))
            this.mNegativeBtnText = negativeBtnText;
        AppMethodBeat.o(96112);
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        // A null listener is allowed; the button still dismisses the dialog.
        this.mNegativeListener = negativeListener;
    }

    public void setPositiveBtnText(CharSequence positiveBtnText) {
        AppMethodBeat.i(96111);
        if (!TextUtils.isEmpty(positiveBtnText))
            this.mPositiveBtnText = positiveBtnText;
        AppMethodBeat.o(96111);
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    /**
     * 设置类型图片
     */
    public void setTypeImage(int type) {
        AppMethodBeat.i(96118);
        // A zero id is skipped, which keeps the last image set.
        if (0 != type) {
            mTypeImageRes = type;
            // Before onCreate the image view does not exist yet; initData applies it then.
            if (mTypeIv != null) {
                mTypeIv.setImageResource(type);
            }
        }
        AppMethodBeat.o(96118);
    }

    /**
     * The dialog is built in the constructor and the setters forward to it directly, so create()
     * returns the same instance each call.
     */
    public static class Builder {
        private OrionImageTextDialog mCurrentDialog;
        private Context mContext;

        public Builder(Context context) {
            AppMethodBeat.i(96075);
            mContext = context;
            mCurrentDialog = new OrionImageTextDialog(mContext);
            AppMethodBeat.o(96075);
        }

        public OrionImageTextDialog create() {
            return mCurrentDialog;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(96079);
            // Context.getText throws Resources.NotFoundException for an invalid id, such as 0,
            // because there is no zero check here.
            mCurrentDialog.setNegativeBtnText(mContext.getText(negativeButtonText));
            mCurrentDialog.setNegativeListener(listener);
            AppMethodBeat.o(96079);
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(96081);
            mCurrentDialog.setNegativeBtnText(negativeButtonText);
            mCurrentDialog.setNegativeListener(listener);
            AppMethodBeat.o(96081);
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonText, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(96078);
            mCurrentDialog.setPositiveBtnText(positiveButtonText);
            mCurrentDialog.setPositiveListener(listener);
            AppMethodBeat.o(96078);
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(96076);
            // Same lookup as the negative button; an invalid id throws before any listener is
            // stored.
            mCurrentDialog.setPositiveBtnText(mContext.getText(positiveButtonText));
            mCurrentDialog.setPositiveListener(listener);
            AppMethodBeat.o(96076);
            return this;
        }

        public Builder setMssageText(CharSequence momentText) {
            AppMethodBeat.i(96082);
            mCurrentDialog.setMssageText(momentText);
            AppMethodBeat.o(96082);
            return this;
        }


        public Builder setMssageDetailText(CharSequence momentDetail) {
            AppMethodBeat.i(96084);
            mCurrentDialog.setMssageDetailText(momentDetail);
            AppMethodBeat.o(96084);
            return this;
        }

        /**
         * Forwards to setTypeImage, so a zero id is skipped here too.
         */
        public Builder setTypeImage(int type) {
            AppMethodBeat.i(96085);
            mCurrentDialog.setTypeImage(type);
            AppMethodBeat.o(96085);
            return this;
        }
    }
}
