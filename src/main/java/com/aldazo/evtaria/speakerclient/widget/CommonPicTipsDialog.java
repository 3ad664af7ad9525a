/*
 * Builds and runs a custom Android dialog with an optional title, an HTML message, a tip image, up
 * to three buttons and an optional custom content view. Setters and the nested Builder only store
 * values in fields. onCreate inflates the layout, sizes the window, finds the views in initView
 * and then applies every stored value in initData, so values set after the first show do not reach
 * the views. Button taps go to onClick, which calls the caller's listener for that button first
 * and then the default listener, which dismisses the dialog while autoClose is true.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.Html;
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

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.SystemUtil;

public class CommonPicTipsDialog extends Dialog implements View.OnClickListener {
	private CharSequence mTitleText;
	private CharSequence mMessageText;
	/**
	 * Drawable resource for the tip image; the value 0 hides the image view in initData.
	 */
	@DrawableRes
	private int mTipsIv;
	private CharSequence mPositiveBtnText;
	private CharSequence mNegativeBtnText;
	private CharSequence mNeutralBtnText;
	private View mContentView;

	private DialogInterface.OnClickListener mPositiveListener;
	private DialogInterface.OnClickListener mNegativeListener;
	private DialogInterface.OnClickListener mNeutralListener;

	public TextView titleTv, messageTv;
    public FrameLayout contentRootView;
	public Button positiveBtn, negativeBtn, neutralBtn;
	private ImageView picIv;
	private View rootView;
	/**
	 * -1 means no color resource was chosen, so the button keeps the color from the layout.
	 */
	private int negativeBtnColor = -1;
	private int neutralBtnColor = -1;
	private int positiveBtnColor = -1;
	private int messageTvGravity = Gravity.CENTER;

	/**
	 * Runs after any caller listener for every button tap; the tap closes the dialog only when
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

	public CommonPicTipsDialog(Context context) {
		this(context, 0);
	}

	public CommonPicTipsDialog(Context context, int theme) {
		// A theme of 0, which the one-argument constructor passes, falls back to the shared common
		// dialog style.
		super(context, theme != 0 ? theme : R.style.common_dialog_style);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater().inflate(R.layout.common_pic_dialog_layout, null);
		// Fixes the dialog width at 262dp, converted to pixels by DensityUtil.dip2px, and lets the
		// height follow the content.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262), ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(rootView, params);

		DisplayMetrics dm = SystemUtil.getScreenSize();
		// Pads the window content by 5% of the screen height at the top and at the bottom; on a
		// 1920 px tall screen that is 96 px each.
		getWindow().getDecorView().findViewById(android.R.id.content).setPadding(
				0,
				(int) (dm.heightPixels * 0.05f),
				0,
				(int) (dm.heightPixels * 0.05f));
		// initView must run before initData, because initData writes to the views that initView
		// looks up.
		initView(rootView);
		initData();
	}

	private void initView(View root) {
		titleTv = (TextView) rootView.findViewById(R.id.common_dialog_title_tv);
		messageTv = (TextView) rootView.findViewById(R.id.common_dialog_message_tv);
		contentRootView = (FrameLayout) rootView.findViewById(R.id.common_dialog_content_flayout);

		positiveBtn = (Button) rootView.findViewById(R.id.common_dialog_btn_ok);
		negativeBtn = (Button) rootView.findViewById(R.id.common_dialog_btn_cancel);
		neutralBtn = (Button) rootView.findViewById(R.id.common_dialog_btn_middle);
		picIv = (ImageView) rootView.findViewById(R.id.iv_tips);

		positiveBtn.setOnClickListener(this);
		negativeBtn.setOnClickListener(this);
		neutralBtn.setOnClickListener(this);
	}

	private void initData() {
		if (TextUtils.isEmpty(mTitleText)) {
			titleTv.setVisibility(View.GONE);
			// With no title, the content area gets the large top margin instead, so it does not
			// sit against the dialog's top edge.
			ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) contentRootView.getLayoutParams();
			mLayoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_large);
		} else {
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(mTitleText);
		}

		messageTv.setGravity(messageTvGravity);
		if (TextUtils.isEmpty(mMessageText)) {
			messageTv.setVisibility(View.GONE);
		} else {
			messageTv.setVisibility(View.VISIBLE);
			// The message goes through toString, which drops any spans a CharSequence carried, and
			// is then parsed as HTML after the red tags are rewritten.
			String s = mMessageText.toString();
			s = replaceRedLabel(s);
			messageTv.setText(Html.fromHtml(s));
			messageTv.setVisibility(View.VISIBLE);
		}

		if (mTipsIv == 0) {
			picIv.setVisibility(View.GONE);
		} else {
			picIv.setVisibility(View.VISIBLE);
			picIv.setImageResource(mTipsIv);
		}

		if (TextUtils.isEmpty(mPositiveBtnText)) {
			positiveBtn.setVisibility(View.GONE);
		} else {
			positiveBtn.setVisibility(View.VISIBLE);
			positiveBtn.setText(mPositiveBtnText);
		}

		if (TextUtils.isEmpty(mNegativeBtnText)) {
			negativeBtn.setVisibility(View.GONE);
		} else {
			negativeBtn.setVisibility(View.VISIBLE);
			negativeBtn.setText(mNegativeBtnText);
		}

		if (TextUtils.isEmpty(mNeutralBtnText)) {
			neutralBtn.setVisibility(View.GONE);
		} else {
			neutralBtn.setVisibility(View.VISIBLE);
			neutralBtn.setText(mNeutralBtnText);
		}

		// Each color field is a color resource id that is resolved here; the negative and positive
		// buttons also turn bold when given a color, and the neutral button does not.
		if (neutralBtnColor != -1) {
			neutralBtn.setTextColor(getContext().getResources().getColor(neutralBtnColor));
		}

		if (negativeBtnColor != -1) {
			negativeBtn.setTextColor(getContext().getResources().getColor(negativeBtnColor));
			negativeBtn.setTypeface(null, Typeface.BOLD);
		}

		if (positiveBtnColor != -1) {
			positiveBtn.setTextColor(getContext().getResources().getColor(positiveBtnColor));
			positiveBtn.setTypeface(null, Typeface.BOLD);
		}

		// Replaces any views already inside the content frame with the caller's view, so only the
		// custom view is shown there.
		if (mContentView != null) {
			contentRootView.removeAllViews();
			contentRootView.addView(mContentView);
		}
	}

	/**
	 * 比如&lt;red&gt;重要文件&lt;/red&gt;
	 */
	private String replaceRedLabel(String s) {
		// "a <red>b</red>" becomes "a \"<font color='#ff0000'>b</font>\"", so after Html.fromHtml
		// the marked text shows in that color inside literal double quotes.
		return s.replace("<red>", "\"<font color='#ff0000'>").replace("</red>", "</font>\"");
	}

	public void showTipView(String tip, View.OnClickListener onClickListener) {
		// rootView is set only in onCreate, so a call before the dialog is first shown does
		// nothing; an empty tip also leaves the tip view as it is.
		if (!TextUtils.isEmpty(tip) && rootView != null) {
			TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
			tvTip.setVisibility(View.VISIBLE);
			tvTip.setText(tip);
			tvTip.setOnClickListener(onClickListener);
		}
	}

	public void showTipView(SpannableString tip, View.OnClickListener onClickListener) {
		if (!TextUtils.isEmpty(tip) && rootView != null) {
			TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
			tvTip.setVisibility(View.VISIBLE);
			tvTip.setText(tip);
			tvTip.setOnClickListener(onClickListener);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_dialog_btn_ok:
				// The caller's listener runs before the default listener. It therefore sees the
				// dialog still open, and with autoClose off the dialog stays open unless the
				// listener closes it.
				if (mPositiveListener != null) {
					mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
				}
				mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
				break;
			case R.id.common_dialog_btn_middle:
				if (mNeutralListener != null) {
					mNeutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
				}
				mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
				break;
			case R.id.common_dialog_btn_cancel:
				if (mNegativeListener != null) {
					mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
				}
				mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
				break;
			default:
				break;
		}
	}

	@Override
	public void setTitle(CharSequence text) {
		// Stores the title only; it reaches the view in initData, so it must be set before the
		// dialog is first shown.
		mTitleText = text;
	}

	/**
	 * The parameter is a drawable resource id for the tip image, despite its name.
	 */
	public void setPicTips(@DrawableRes int title) {
		mTipsIv = title;
	}

	public void setMessage(CharSequence text) {
		mMessageText = text;
	}

	public void setPositiveBtnText(CharSequence text) {
		mPositiveBtnText = text;
	}

	public void setNegativeBtnText(CharSequence text) {
		mNegativeBtnText = text;
	}

	public void setNeutralBtnText(CharSequence text) {
		mNeutralBtnText = text;
	}

	public void setCommonView(View view) {
		mContentView = view;
	}

	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		mPositiveListener = listener;
	}

	public void setNegativeListener(DialogInterface.OnClickListener listener) {
		mNegativeListener = listener;
	}

	public void setNeutralListener(DialogInterface.OnClickListener listener) {
		mNeutralListener = listener;
	}

	/**
	 * 设置按钮颜色
	 */
	public void setButtonColor(int whichButton, @ColorRes int textColor) {
		// Only the three DialogInterface button constants are handled and other values are
		// ignored; the color resource is resolved when onCreate runs.
		switch (whichButton) {
			case DialogInterface.BUTTON_POSITIVE:
				positiveBtnColor = textColor;
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				negativeBtnColor = textColor;
				break;
			case DialogInterface.BUTTON_NEUTRAL:
				neutralBtnColor = textColor;
				break;
			default:
				break;
		}
	}

	/**
	 * 设置正文段内容显示方式
	 */
	public void setMessageGravity(int gravity) {
		messageTvGravity = gravity;
	}

	/**
	 * Turning this off makes button taps leave the dialog open, and the caller's listeners must
	 * dismiss it.
	 */
	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	public static class Builder {
		private Context mContext;
		private CommonPicTipsDialog mCurrentDialog;

		public Builder(Context context) {
			mContext = context;
			// The dialog instance exists from the moment the Builder is made; each setter writes
			// straight into it.
			mCurrentDialog = new CommonPicTipsDialog(mContext);
		}

		public Builder setTitle(int textId) {
			// Resource ids of 1 or less are ignored and leave the title unchanged, while
			// setMessage ignores only 0.
			if (textId > 1) {
				mCurrentDialog.setTitle(mContext.getText(textId));
			}
			return this;
		}

		public Builder setTitle(CharSequence text) {
			mCurrentDialog.setTitle(text);
			return this;
		}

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

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			// The button id is resolved with getText and passed without a check, unlike setTitle
			// and setMessage.
			mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
			mCurrentDialog.setPositiveListener(listener);
			return this;
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			mCurrentDialog.setPositiveBtnText(text);
			mCurrentDialog.setPositiveListener(listener);
			return this;
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			mCurrentDialog.setNegativeBtnText(mContext.getText(textId));
			mCurrentDialog.setNegativeListener(listener);
			return this;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			mCurrentDialog.setNegativeBtnText(text);
			mCurrentDialog.setNegativeListener(listener);
			return this;
		}

		public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
			mCurrentDialog.setNeutralBtnText(mContext.getText(textId));
			mCurrentDialog.setNeutralListener(listener);
			return this;
		}

		public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
			mCurrentDialog.setNeutralBtnText(text);
			mCurrentDialog.setNeutralListener(listener);
			return this;
		}

		public Builder setView(View contentView) {
			mCurrentDialog.setCommonView(contentView);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			mCurrentDialog.setCancelable(cancelable);
			return this;
		}

		public Builder setMessageGravity(int gravity) {
			mCurrentDialog.setMessageGravity(gravity);
			return this;
		}

		public Builder setPicTips(@DrawableRes int title) {
			mCurrentDialog.setPicTips(title);
			return this;
		}

		public CommonPicTipsDialog create() {
			// Returns the same instance on every call, so calling create twice gives one shared
			// dialog and not two.
			return mCurrentDialog;
		}
	}
}
