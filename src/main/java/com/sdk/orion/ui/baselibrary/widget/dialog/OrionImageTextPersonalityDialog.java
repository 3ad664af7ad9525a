/*
 * Shows a dialog with a message, optional detail text, an image and up to two buttons. Callers
 * fill it through the setters or the nested Builder, which store values in fields. When the dialog
 * is first shown, onCreate inflates the layout, initView finds the views and initData copies the
 * stored values into them. A button click runs the caller's listener for that button and then
 * always dismisses the dialog.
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

import com.bumptech.glide.Glide;
import com.sdk.orion.ui.baselibrary.R;

public class OrionImageTextPersonalityDialog extends Dialog implements View.OnClickListener {

    //消息文本
    private CharSequence mMssageText;
    //消息详情文本
    private CharSequence mDetailText;
    //确认按钮文字
    private CharSequence mPositiveBtnText;
    //取消按钮文字
    private CharSequence mNegativeBtnText;
    //确认按钮点击监听事件
    private DialogInterface.OnClickListener mPositiveListener;
    //取消按钮点击监听事件
    private DialogInterface.OnClickListener mNegativeListener;

    /**
     * The view fields stay null until initView runs inside onCreate. Only the image setters check
     * for this and update a live view; the text setters just store their values.
     */
    private TextView mMsgTv;
    //消息图片
    private ImageView mTypeIv;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    private TextView mDetailTv;
    private Context mContext;
    //消息图片资源与地址，视图创建前先保存
    private int mTypeImgRes;
    /**
     * At most one image source is in effect, because each image setter clears the other one. A
     * non-zero resource wins in initData.
     */
    private String mTypeImgUrl;

    /**
     * Closes the dialog after every button click, whatever listener the caller gave, and ignores
     * which button was pressed.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener(){

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };


    public OrionImageTextPersonalityDialog(@NonNull Context context) {
        this(context,0);
        this.mContext = context;
    }

    public OrionImageTextPersonalityDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The style passed to the superclass is always common_dialog_style.
        super(context, R.style.common_dialog_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id that initView looks up, because those lookups have no
        // null checks. initView must run before initData, since initData writes into the views it
        // finds.
        setContentView(R.layout.orion_sdk_dialog_image_text_personality);
        initView();
        initData();
    }

    /**
     * Description: 初始化view
     */
    private void initView() {
        mMsgTv = findViewById(R.id.tv_msg);
        mTypeIv = findViewById(R.id.iv_type);
        mPositiveBtn = findViewById(R.id.btn_positive);
        mNegativeBtn = findViewById(R.id.btn_negative);
        mDetailTv = findViewById(R.id.tv_detail);

        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
    }

    /**
     * Description: 初始化参数
     */
    private void initData() {
        // A button whose text is null or empty is hidden. A dialog given no button text therefore
        // shows neither button.
        if(TextUtils.isEmpty(mPositiveBtnText)){
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        }

        if(TextUtils.isEmpty(mNegativeBtnText)){
            mNegativeBtn.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setText(mNegativeBtnText);
        }

        if(!TextUtils.isEmpty(mDetailText)){
            mDetailTv.setVisibility(View.VISIBLE);
            mDetailTv.setText(mDetailText);
        } else {
            mDetailTv.setVisibility(View.GONE);
        }

        // If no message was ever set, this passes null and the TextView shows no text.
        mMsgTv.setText(mMssageText);

        // Example: calling setTypeImageUrl and then setTypeImage with a non-zero id leaves
        // mTypeImgUrl null, so only the resource is shown. If neither was set, the layout's own
        // image is kept.
        if (mTypeImgRes != 0) {
            mTypeIv.setImageResource(mTypeImgRes);
        } else if (!TextUtils.isEmpty(mTypeImgUrl)) {
            Glide.with(mContext).load(mTypeImgUrl).into(mTypeIv);
        }
    }

    /**
     * Dispatches by view id. The caller's listener receives this dialog and BUTTON_POSITIVE or
     * BUTTON_NEGATIVE, and it runs before the dismiss.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_positive) {
            if(mPositiveListener != null){
                mPositiveListener.onClick(this,DialogInterface.BUTTON_POSITIVE);
            }
            mDefaultClickListener.onClick(this,DialogInterface.BUTTON_POSITIVE);
        } else if (id == R.id.btn_negative) {
            if(mNegativeListener != null){
                mNegativeListener.onClick(this,DialogInterface.BUTTON_NEGATIVE);
            }
            mDefaultClickListener.onClick(this,DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Description: 设置消息
     */
    public void setMssageText(CharSequence msg) {
        // Null or empty input is ignored, so an earlier message is kept. The value only reaches
        // the view through initData, so calling this after the first show does not refresh the
        // text.
        if(!TextUtils.isEmpty(msg)){
            this.mMssageText = msg;
        }
    }


    public void setNegativeBtnText(CharSequence negativeStr) {
        if(!TextUtils.isEmpty(negativeStr)){
            this.mNegativeBtnText = negativeStr;
        }
    }

    public void setPositiveBtnText(CharSequence positiveStr) {
        if(!TextUtils.isEmpty(positiveStr)){
            this.mPositiveBtnText = positiveStr;
        }
    }

    /**
     * Description: 设置消息详情
     */
    public void setMssageDetailText(CharSequence msgDetail) {
        if(!TextUtils.isEmpty(msgDetail)){
            this.mDetailText = msgDetail;
        }
    }

    /**
     * Description: 设置消息图片
     */
    public void setTypeImage(int imgRes) {
        // Zero counts as no resource and is ignored. Otherwise the URL is cleared so initData
        // picks this resource, and an already created view is updated at once.
        if (imgRes != 0) {
            mTypeImgRes = imgRes;
            mTypeImgUrl = null;
            if (mTypeIv != null) {
                mTypeIv.setImageResource(imgRes);
            }
        }
    }

    /**
     * Description: 设置消息图标
     */
    public void setTypeImageUrl(String imgUrl){
        // Null or empty input is ignored. Otherwise the resource is reset to 0 so initData loads
        // the URL, and a live view is loaded immediately through Glide using the stored context.
        if(!TextUtils.isEmpty(imgUrl)){
            mTypeImgUrl = imgUrl;
            mTypeImgRes = 0;
            if (mTypeIv != null) {
                Glide.with(mContext).load(imgUrl).into(mTypeIv);
            }
        }
    }

    /**
     * A null listener is allowed; the button then only dismisses the dialog.
     */
    public void setPositiveListener(DialogInterface.OnClickListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
    }

    /**
     * The Builder creates the dialog in its constructor, and each setter writes straight into it.
     * create therefore returns the same instance on every call, and setters called after create
     * still change that dialog.
     */
    public static class Builder {

        private Context mContext;
        private OrionImageTextPersonalityDialog mCurrentDialog;

        public Builder(Context context) {
            this.mContext = context;
            mCurrentDialog = new OrionImageTextPersonalityDialog(mContext);
        }

        public OrionImageTextPersonalityDialog create() {
            return mCurrentDialog;
        }

        /**
         * The text is resolved with Context.getText. If it resolves to empty, the button text is
         * left unchanged, and the button stays hidden unless it was set before.
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(mContext.getText(textId));
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(text);
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setMssageText(CharSequence text) {
            mCurrentDialog.setMssageText(text);
            return this;
        }
        public Builder setMssageDetailText(CharSequence text) {
            mCurrentDialog.setMssageDetailText(text);
            return this;
        }

        public Builder setTypeImage(int imgRes) {
            mCurrentDialog.setTypeImage(imgRes);
            return this;
        }
    }
}
