/*
 * Error panel with an optional error-code line, a message with a default fallback, and retry and
 * back buttons that appear only when given listeners. Only the (Context, boolean) constructor
 * inflates the layout and binds these views. With the other constructors the views stay null, and
 * showError only makes the panel visible.
 */
package com.ximalaya.ting.android.hybridview.view.tipview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.IdResources;
import com.ximalaya.ting.android.hybridview.LayoutRes2;

public class DefaultTipErrorView extends LinearLayout {
   private TextView backButton;
   private TextView noNetButton;
   /**
    * Starts from HybridConfig and can be overridden by setShowErrorInfo. It decides whether the
    * error-code line is shown.
    */
   private boolean showErrorInfo;
   private boolean darkMode;
   private TextView errorCodeText;
   private TextView errorMsgText;

   public DefaultTipErrorView(Context context) {
      super(context);
      showErrorInfo = HybridConfig.isShowErrorInfo();
   }

   public DefaultTipErrorView(Context context, boolean darkMode) {
      super(context, null);
      showErrorInfo = HybridConfig.isShowErrorInfo();

      this.darkMode = darkMode;
      LayoutInflater inflater = LayoutInflater.from(getContext());
      View view = inflater.inflate(LayoutRes2.component_tip_error, this);

      noNetButton = (TextView) findViewById(IdResources.btn_no_net);
      backButton = (TextView) findViewById(IdResources.btn_go_back);
      errorCodeText = (TextView) findViewById(IdResources.tv_error_code);
      errorMsgText = (TextView) findViewById(IdResources.tv_error_msg);
   }

   public DefaultTipErrorView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      showErrorInfo = HybridConfig.isShowErrorInfo();
   }

   public DefaultTipErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      showErrorInfo = HybridConfig.isShowErrorInfo();
   }

   public void setShowErrorInfo(boolean show) {
      showErrorInfo = show;
   }

   public void showError(
           int errorCode, String errMsg, View.OnClickListener netListener, final View.OnClickListener backListener) {

      if (errorCodeText != null) {
         if (showErrorInfo) {
            errorCodeText.setVisibility(VISIBLE);
            // For example, code 404 is shown as "errorCode:404".
            errorCodeText.setText("errorCode:" + errorCode);
         } else {
            errorCodeText.setVisibility(GONE);
         }
      }

      if (errorMsgText != null) {
         errorMsgText.setText(errMsg);
         // A null or empty message is replaced with the default network hint.
         if (TextUtils.isEmpty(errMsg)) {
            errorMsgText.setText("请检查网络设置后重试");
         }
      }

      if (noNetButton != null) {
         if (netListener != null) {
            noNetButton.setOnClickListener(netListener);
            noNetButton.setVisibility(VISIBLE);
         } else {
            noNetButton.setVisibility(GONE);
         }
      }

      if (backButton != null) {
         // The back button is visible only when a listener is given. The listener is assigned
         // either way, including null.
         backButton.setVisibility(backListener != null ? VISIBLE : GONE);
         backButton.setOnClickListener(backListener);
      }

      setVisibility(VISIBLE);

   }

}
