/*
 * Builds and shows a styled alert dialog with up to three buttons (ok, cancel, neutral) from one
 * inflated layout. The constructor creates the AlertDialog and caches the layout's views. Most
 * chained setters only store text, callbacks and flags, while the text-size, gravity and clickable
 * setters change the cached views at once. showWarning, showConfirm or showMultiButton then calls
 * initMain to show the window and fill in the title and message, binds the chosen buttons and sets
 * separator visibility. ViewUtil.haveDialogShow is set on show and cleared by the dismiss
 * listener, and destory drops every reference.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.R;
import com.ximalaya.ting.android.xdeviceframework.util.ViewUtil;

/** 这是dialog弹出框封装类
 */
public class DialogBuilder {

	public static final String TAG = DialogBuilder.class.getSimpleName();
	
	/**
	 * Created once in the constructor and null when the context was null or after destory;
	 * isShowing, cancle and the button handlers check for that.
	 */
	private AlertDialog dialog;
	/**
	 * Inflated from R.layout.alert_dialog and installed as the window content on each show; the
	 * show methods and setTextClickable look up child views in it by id.
	 */
	private View layout;	//dialog布局
	private Context context;
	/**
	 * These defaults apply when the matching setter is never called; the String setters replace
	 * them with whatever is passed.
	 */
	private String title = "温馨提示";	//标题
	/**
	 * When a UrlCallback is set, initMain converts this with toString and parses it as HTML, so
	 * any spans already in a Spannable message are lost in that case.
	 */
	private CharSequence message = "是否确认？";	//主体信息
	private String okBtnText = "确定";	//“确定”按钮文字
	private String neutralBtnText = "忽略";	//“忽略”按钮文字
	private String cancelBtnText = "取消";	//“取消”按钮文字
	private DialogCallback okCallback;	//点击“确定”后的回调函数
	private DialogCallback cancelCallback;	//点击“取消”后的回调函数
	private DialogCallback neutralCallback;	//点击“忽略”后的回调函数
	private boolean cancelable = true;
	/**
	 * This and the next flag are checked together in applyCancel: the cancel callback is tied to
	 * the dialog's own cancel event only when both are true.
	 */
	private boolean outsideTouchCancel = true;	//外部点击，是否可以cancel掉弹出框
	private boolean outsideTouchExecCallback = true;	//外部点击是否触发取消回调函数，默认为true
	private boolean titleVisibility = true;
	private OnKeyListener onKeyListener;
	private UrlCallback urlCallback;	//当文本信息中有url链接时，点击后的回调
	
	/**
	 * Applied as fake bold on the ok button's paint in applyOk.
	 */
	private boolean okBold = false;
	
	/**
	 * These are cached in the constructor so the size and gravity setters can act before show; the
	 * show path finds the same views again by id.
	 */
	private TextView titleTv;
	private TextView msgTv;
	
	private Button cancelBtn;
	private Button okBtn;
	private Button neutralBtn;
	
	/**
	 * setOnDismissListener replaces this, and initMain installs it on the dialog, so the value
	 * current at show time is the one used.
	 */
	private OnDismissListener onDismissListener = new OnDismissListener(){
		@Override
		public void onDismiss(DialogInterface dialog) {
			ViewUtil.haveDialogShow = false;
		}
	};
	/**
	 * Keeps callers on the Context constructor.
	 */
	private DialogBuilder(){}

	/** 链接点击时的回调
	 */
	public interface UrlCallback {
		public void goToUrl(String url);
	}
	
	/** dialog按钮事件回调
	 */
	public interface DialogCallback {
		public void onExecute();
	}
	
	/** url对应的metadata实现接口
	 */
	private static class MyURLSpan extends ClickableSpan {
	    private String mUrl;
	    private UrlCallback mCallback;
	    MyURLSpan(String url, UrlCallback callback) {
	        mUrl = url;
	        mCallback = callback;
	    }
	    @Override
	    public void onClick(View widget) {
	        if (mCallback != null)
	        	mCallback.goToUrl(mUrl);
	    }
	}
	
	/** 初始化dialog及布局文件的关联
	 * @param actvity
	 */
	@SuppressLint("NewApi")
	public DialogBuilder(Context actvity) {
		// With a null context only an error is logged; dialog, layout and the cached views all
		// stay null.
		if (actvity == null) {
			Log.e(TAG, "actvity == null");
			return;
		} else {
			context = actvity;
			// AlertDialog.Builder accepts a theme only from API 11, so older systems get the
			// default style.
			if(android.os.Build.VERSION.SDK_INT >= 11) {
				dialog = new AlertDialog.Builder(actvity, R.style.menuDialog).create();
			} else {
				dialog = new AlertDialog.Builder(actvity).create();
			}
			// Inflated without a parent so that initMain can hand it to the window as its content
			// view.
			layout = LayoutInflater.from(actvity.getApplicationContext()).inflate(R.layout.alert_dialog, null);
			if(layout != null) {
				msgTv = (TextView) layout.findViewById(R.id.msg_tv);
				titleTv = (TextView)layout.findViewById(R.id.title_tv);
				cancelBtn = (Button)layout.findViewById(R.id.cancel_btn);
				okBtn = (Button)layout.findViewById(R.id.ok_btn);
				neutralBtn = (Button)layout.findViewById(R.id.neutral_btn);
			}
		}
	}

	/** 设置title
	 * @param title
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setTitle(String title){
		this.title = title;
		return this;
	}

	/** 是否显示title，并设置参数
	 * @param is_visibility
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setTitleVisibility(boolean is_visibility){
		this.titleVisibility = is_visibility;
		return this;
	}
	
	/** 设置title
	 * @param titleId
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setTitle(int titleId){
		// Resource lookups go through the dialog's context, so the int overloads need the dialog
		// made by the constructor.
		this.title = dialog.getContext().getString(titleId);
		return this;
	}
	
	/** 设置文本信息
	 * @param message
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setMessage(CharSequence message){
		this.message = message;
		return this;
	}
	
	/** 设置文本信息
	 * @param messageId
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setMessage(int messageId){
		this.message = dialog.getContext().getString(messageId);
		return this;
	}
	
	/** 设置“确定”按钮文字
	 * @param okBtnText
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOkBtn(String okBtnText) {
		this.okBtnText = okBtnText;
		return this;
	}
	
	/** 设置“确定”按钮文字
	 * @param okBtnTextId
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOkBtn(int okBtnTextId) {
		this.okBtnText = dialog.getContext().getString(okBtnTextId);
		return this;
	}
	
	/** 设置“确定”按钮文字以及对应的回调
	 * @param okBtnText
	 * @param callback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOkBtn(String okBtnText, DialogCallback callback) {
		this.okBtnText = okBtnText;
		this.okCallback = callback;
		return this;
	}
	
	/**
	 * 设置确认按钮文字，回调函数和该文字是否加粗
	 *
	 * @param okBtnText
	 * @param callback
	 * @param isBold
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOkBtn(String okBtnText, DialogCallback callback, boolean isBold) {
		this.okBtnText = okBtnText;
		this.okCallback = callback;
		this.okBold = isBold;
		return this;
	}
	
	/** 设置“确定”按钮对应的回调
	 * @param callback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOkBtn(DialogCallback callback) {
		this.okCallback = callback;
		return this;
	}
	
	/** 设置“确定”按钮文字及对应的回调
	 * @param okBtnTextId
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOkBtn(int okBtnTextId, DialogCallback callback) {
		this.okBtnText = dialog.getContext().getString(okBtnTextId);
		this.okCallback = callback;
		return this;
	}
	
	/** 设置“忽略”按钮文字及对应的回调
	 * @param okBtnText
	 * @param okCallback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setNeutralBtn(String okBtnText, DialogCallback okCallback) {
		this.neutralBtnText = okBtnText;
		this.neutralCallback = okCallback;
		return this;
	}
	
	/** 设置“忽略”按钮文字及对应的回调
	 * @param okBtnTextId
	 * @param okCallback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setNeutralBtn(int okBtnTextId, DialogCallback okCallback) {
		this.neutralBtnText = dialog.getContext().getString(okBtnTextId);
		this.neutralCallback = okCallback;
		return this;
	}
	
	/** 设置“取消”按钮文字及对应的回调
	 * @param okBtnText
	 * @param okCallback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setCancelBtn(String okBtnText, DialogCallback okCallback) {
		this.cancelBtnText = okBtnText;
		this.cancelCallback = okCallback;
		return this;
	}
	
	/** 设置“取消”按钮文字及对应的回调
	 * @param okBtnTextId
	 * @param okCallback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setCancelBtn(int okBtnTextId, DialogCallback okCallback) {
		this.cancelBtnText = dialog.getContext().getString(okBtnTextId);
		this.cancelCallback = okCallback;
		return this;
	}
	
	/** 设置“取消”按钮回调
	 * @param callback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setCancelBtn(DialogCallback callback) {
		this.cancelCallback = callback;
		return this;
	}
	
	/** 设置“取消”按钮文字
	 * @param cancelBtnText
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setCancelBtn(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
		return this;
	}
	
	/** 设置“取消”按钮文字
	 * @param cancelBtnTextId
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setCancelBtn(int cancelBtnTextId) {
		this.cancelBtnText = dialog.getContext().getString(cancelBtnTextId);
		return this;
	}
	
	/** 设置dialog title文字大小，单位为sp
	 * @param titleTextSize
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setTitleTextSize(float titleTextSize) {
		// Non-positive sizes are ignored; the float is taken in sp, as TextView.setTextSize(float)
		// uses.
		if(titleTextSize > 0 && titleTv != null) {
			titleTv.setTextSize(titleTextSize);
		}
		return this;
	}
	
	/** 设置dialog msg文字大小，单位为sp
	 * @param msgTextSize
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setMsgTextSize(float msgTextSize) {
		if(msgTextSize > 0 && msgTv != null) {
			msgTv.setTextSize(msgTextSize);
		}
		return this;
	}
	
	/** 设置dialog button文字大小，单位为sp
	 * @param btnTextSize
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setBtnTextSize(float btnTextSize) {
		if(btnTextSize > 0) {
			if(cancelBtn != null)
				cancelBtn.setTextSize(btnTextSize);
			if(okBtn != null)
				okBtn.setTextSize(btnTextSize);
			if(neutralBtn != null)
				neutralBtn.setTextSize(btnTextSize);
		}
		return this;
	}
	
	/** 设置dialog title文字大小
	 * @param titleTextSize
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setTitleTextSizeId(int titleTextSize) {
		if(titleTextSize > 0 && titleTv != null) {
			// The argument is a dimension resource id, resolved to whole pixels and applied in px
			// units; e.g. a 16dp dimension on a 2x-density screen gives 32 px.
			titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.getContext().getResources().getDimensionPixelSize(titleTextSize));
		}
		return this;
	}
	
	/** 设置dialog msg文字大小
	 * @param msgTextSize
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setMsgTextSizeId(int msgTextSize) {
		if(msgTextSize > 0 && msgTv != null) {
			msgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.getContext().getResources().getDimensionPixelSize(msgTextSize));
		}
		return this;
	}
	
	/** 设置dialog button文字大小
	 * @param btnTextSize
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setBtnTextSizeId(int btnTextSize) {
		if(btnTextSize > 0) {
			// Resolved once and shared by all three buttons.
			int size = dialog.getContext().getResources().getDimensionPixelSize(btnTextSize);
			if(cancelBtn != null)
				cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			if(okBtn != null)
				okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			if(neutralBtn != null)
				neutralBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
		return this;
	}
	
	/** 设置dialog展示时，主体TextView可显示的最多视图行数
	 * @param minLines
	 */
	public DialogBuilder setMsgMinLines(int minLines) {
		if(msgTv != null)
			msgTv.setMaxLines(minLines);
		return this;
	}
	
	/** 设置dialog主体文字布局
	 * @param gravity
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setMsgGravity(int gravity) {
		if(msgTv != null)
			msgTv.setGravity(gravity);
		return this;
	}

	/** 可否点击关闭，正常来说很多交互点击了按钮以后其实不需要点击关闭的
	 * 	并且点击关闭的话，如果是确认框，那么会执行取消回调，很多时候是不需要的
	 * @param cancelable
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setCancelable(boolean cancelable) {
		// Turning cancel off also clears both outside-touch flags; turning it back on leaves them
		// as they are, so they must be set again if wanted.
		this.cancelable = cancelable;
		if(cancelable == false) {
			setOutsideTouchCancel(false);
			setOutsideTouchExecCallback(false);
		}
		return this;

	}
	
	/** 设置dialog弹出框，如果点击外部区域，是否可以cancel dialog
	 * @param outsideTouchCancel 为true时，可以cancel; 为false时，不可以cancel
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOutsideTouchCancel(boolean outsideTouchCancel) {
		// An outside tap that can't cancel can't run the callback either, so that flag is cleared
		// too; passing true does not restore it.
		if(outsideTouchCancel == false) {
			this.outsideTouchExecCallback = false;
		}
		this.outsideTouchCancel = outsideTouchCancel;
		return this;
	}
	
	/** 设置dialog弹出框，如果点击外部区域，执行对应的取消回调函数
	 * @param outsideTouchExecCallback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOutsideTouchExecCallback(boolean outsideTouchExecCallback) {
		this.outsideTouchExecCallback = outsideTouchExecCallback;
		return this;
	}
	
	/** 设置文本信息中url链接的回调方法
	 * @param urlCallback
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setUrlCallback(UrlCallback urlCallback) {
		// When set, initMain parses the message as HTML and sends link taps here.
		this.urlCallback = urlCallback;
		return this;
	}
	
	/** 设置按键监听器
	 * @param onKeyListener
	 * @return 当前的dialogBuilder
	 */
	public DialogBuilder setOnKeyListener(OnKeyListener onKeyListener) {
		// initMain installs this only if it is non-null, so it must be set before a show method.
		this.onKeyListener = onKeyListener;
		return this;
	}
	
	/** 展示警告框，显示一个“确定”按钮
	 */
	public void showWarning() {
		//主要样式
		initMain();
		//按钮
		applyNeutral(false);
		// applyCancel(false) still installs the cancel listener when both outside-touch flags
		// hold, so an outside tap or the back key runs cancelCallback even though no cancel button
		// is shown.
		applyCancel(false);
		applyOk(true);

		//更改ok btn背景
		layout.findViewById(R.id.ok_btn).setBackgroundResource(R.drawable.round_bottom_btn_bg_selector);
		// A single ok button with the rounded-bottom background, so no separators are shown.
		refreshBorder(0);
	}
	
	/** 展示确认框，显示一个“确定”按钮和一个“取消”按钮
	 */
	public void showConfirm() {
		//主要样式
		initMain();
		//按钮
		applyOk(true);
		applyCancel(true);
		applyNeutral(false);
		// Two buttons, so only the first separator is shown.
		refreshBorder(1);
	}
	
	/** 展示可显示三个按钮的框，显示“确定”、“取消”、“忽略”三个按钮
	 */
	public void showMultiButton() {
		//主要样式
		initMain();
		//按钮
		applyOk(true);
		applyCancel(true);
		applyNeutral(true);
		// Three buttons, so both separators are shown.
		refreshBorder(2);
	}
	
	/** 将dialog解除绑定关系，注销dialog所有相关资源
	 */
	public void destory() {
		// Click listeners and the movement method are detached before the references are dropped,
		// so the views no longer point back at the callbacks held here.
		if(layout != null) {
			Button button = ((Button)layout.findViewById(R.id.ok_btn));
			if(button != null)
				button.setOnClickListener(null);
			button = ((Button)layout.findViewById(R.id.cancel_btn));
			if(button != null)
				button.setOnClickListener(null);
			button = ((Button)layout.findViewById(R.id.neutral_btn));
			if(button != null)
				button.setOnClickListener(null);
			onKeyListener = null;
			((TextView)layout.findViewById(R.id.msg_tv)).setMovementMethod(null);
		}
		// Dismissing here runs the dismiss listener, which clears ViewUtil.haveDialogShow.
		if(dialog != null) {
			dialog.setOnKeyListener(null);
			if(dialog.isShowing())
				dialog.dismiss();
			// Removes the layout from the window's container so that it no longer has a parent.
			if(layout.getParent() != null) {
				((ViewGroup)layout.getParent()).removeAllViews();
			}
		}
		// After this, the show methods and setTextClickable would dereference a null layout, so
		// the instance can't be shown again; isShowing and cancle remain null-safe.
		okCallback = null;
		cancelCallback = null;
		neutralCallback = null;
		urlCallback = null;
		dialog = null;
		layout = null;
		cancelBtn = null;
		okBtn = null;
		neutralBtn = null;
		msgTv = null;
		titleTv = null;
		ViewUtil.flushStackLocalLeaks(Looper.getMainLooper());
	}
	
	/** 当前dialog是否显示中
	 * @return 显示状态
	 */
	public boolean isShowing(){
		if(dialog != null)
			return dialog.isShowing();
		return false;
	}
	
	/** 取消该dialog
	 */
	public void cancle() {
		// cancel fires the OnCancelListener installed in applyCancel, if there is one, and so runs
		// cancelCallback; after destory it does nothing.
		if(dialog != null)
			dialog.cancel();
	}
	
	@SuppressLint("NewApi")
	private void initMain() {
		// Nothing is shown unless the context is an Activity that is not finishing; the calling
		// show method still goes on to set up buttons on the unshown layout.
		if(!(context instanceof Activity) || ((Activity)context).isFinishing()) {
			return ;
		}
		// Showing first lets AlertDialog build its default content, which setContentView then
		// replaces with the custom layout.
		dialog.show();
		ViewUtil.haveDialogShow = true;
		dialog.setOnDismissListener(onDismissListener);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(layout);
		dialog.setCancelable(this.cancelable);
		// The cancelable and outside-touch flags are read only here, so their setters must come
		// before a show method.
		dialog.setCanceledOnTouchOutside(this.outsideTouchCancel);

		//背景遮罩自定义
		if(android.os.Build.VERSION.SDK_INT >= 14) {
			// Dims the window behind the dialog to half brightness.
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.getWindow().setDimAmount(0.5f);
		}
		
		if(onKeyListener != null) {
			dialog.setOnKeyListener(onKeyListener);
		}
		// When titleVisibility is false, the title view is hidden.
		if(titleVisibility) {
			((TextView)layout.findViewById(R.id.title_tv)).setText(this.title);
			layout.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
		} else {
			layout.findViewById(R.id.title_tv).setVisibility(View.GONE);
		}
		// With a UrlCallback the message goes through setTextWithHtml; otherwise it is set as
		// given and keeps any spans it has.
		if(urlCallback != null) {
			setTextWithHtml(((TextView)layout.findViewById(R.id.msg_tv)), message.toString(), urlCallback);
		} else {
			((TextView)layout.findViewById(R.id.msg_tv)).setText(message);
		}
		((TextView)layout.findViewById(R.id.msg_tv)).setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	/**
	 * show方法之前调用才有意义
	 *
	 * @param dismissListener
	 */
	public void setOnDismissListener(final DialogInterface.OnDismissListener dismissListener) {
		// Wraps the caller's listener so that haveDialogShow is still cleared; only the field
		// changes, so a dialog already shown keeps its old listener until the next show.
		onDismissListener = new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				ViewUtil.haveDialogShow = false;
				dismissListener.onDismiss(dialog);;
			}
		};
	}

	/**
	 * buttonNum counts the visible separators: 0 hides both, 1 shows the first and 2 shows both;
	 * any other value leaves them unchanged.
	 */
	private void refreshBorder(int buttonNum) {
		if (buttonNum == 0) {
			layout.findViewById(R.id.btn_separator_border_1).setVisibility(View.GONE);
			layout.findViewById(R.id.btn_separator_border_2).setVisibility(View.GONE);
		}
		else if(buttonNum == 1) {
			layout.findViewById(R.id.btn_separator_border_1).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.btn_separator_border_2).setVisibility(View.GONE);
		}
		else if(buttonNum == 2) {
			layout.findViewById(R.id.btn_separator_border_1).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.btn_separator_border_2).setVisibility(View.VISIBLE);
		}
	}
	
	/** 设置okbtn
	 * @param isShow
	 */
	private void applyOk(boolean isShow) {
		if(isShow) {
			// Found by id; this local shadows the cached field of the same name.
			Button okBtn = (Button)layout.findViewById(R.id.ok_btn);
			okBtn.setText(okBtnText);
			// The dialog is dismissed before the callback runs; dismiss does not fire
			// OnCancelListener, so clicking a button never also triggers the cancel callback.
			okBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(dialog != null)
						dialog.dismiss();
					if(okCallback != null)
						okCallback.onExecute();
	            }
			});
			okBtn.setVisibility(View.VISIBLE);
			// Applied on each show, so okBold set between shows takes effect on the next one.
			okBtn.getPaint().setFakeBoldText(okBold);
		} else {
			layout.findViewById(R.id.ok_btn).setVisibility(View.GONE);
		}
	}
	
	/** 设置neutralBtn
	 * @param isShow
	 */
	private void applyNeutral(boolean isShow) {
		if(isShow) {
			Button neutralBtn = (Button)layout.findViewById(R.id.neutral_btn);
			neutralBtn.setText(neutralBtnText);
			neutralBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(dialog != null)
						dialog.dismiss();
					if(neutralCallback != null)
						neutralCallback.onExecute();
				}
			});
			neutralBtn.setVisibility(View.VISIBLE);
		} else {
			layout.findViewById(R.id.neutral_btn).setVisibility(View.GONE);
		}
	}
	
	/** 设置cancelBtn
	 * @param isShow
	 */
	private void applyCancel(boolean isShow) {
		if(isShow) {
			Button cancelBtn = (Button)layout.findViewById(R.id.cancel_btn);
			cancelBtn.setText(cancelBtnText);
			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(dialog != null)
						dialog.dismiss();
					if(cancelCallback != null)
						cancelCallback.onExecute();
				}
			});
			cancelBtn.setVisibility(View.VISIBLE);
		} else {
			layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		}
		
		// Only cancel events (outside tap, back key while cancelable, cancle) reach this listener;
		// the cancel button uses dismiss, so cancelCallback runs once per close.
		if(outsideTouchCancel && outsideTouchExecCallback) {
			dialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if(cancelCallback != null)
						cancelCallback.onExecute();
				}
			});
		}
	}
	
	/** 如果设置了url callback，将url与点击动作相关联
	 * @param tv
	 * @param html
	 * @param callback
	 */
	private static void setTextWithHtml(TextView tv, String html, UrlCallback callback) {
		// The message is parsed as HTML and link movement is turned on so that spans respond to
		// taps.
		tv.setText(Html.fromHtml(html));
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tv.getText();
		if(text instanceof Spannable)
		{
			int end = text.length();
			Spannable sp = (Spannable)tv.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			// The copy is stripped of every span, then each URLSpan's range gets a MyURLSpan; e.g.
			// <a href='x'>here</a> becomes the text "here" with a span that calls
			// callback.goToUrl("x").
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();
			for(URLSpan url : urls)
			{
				MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), callback);
				style.setSpan(myURLSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			tv.setText(style);
		}
	}
	
	/** 设置主体内容区域可点击，可以增加自定义的点击事件 <br>
	 *  需要设置其他dialog参数，可以在此方法后进行链式调用
	 * @param listener
	 * @return
	 */
	public DialogBuilder setTextClickable(OnClickListener listener) {
		// Acts on the layout at once, before or after show; the listener receives taps on the
		// whole message view.
		TextView content = ((TextView)layout.findViewById(R.id.msg_tv));
		content.setMovementMethod(LinkMovementMethod.getInstance());
		content.setClickable(true);
		content.setOnClickListener(listener);
		return this;
	}
}
