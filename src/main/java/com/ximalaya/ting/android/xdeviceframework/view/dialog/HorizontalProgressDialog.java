/*
 * A ProgressDialog that swaps in a custom layout with a title, a message, a horizontal bar and a
 * percentage tag moved along that bar. Title and message are kept in fields, so they can be set
 * before show, which inflates the layout and applies them, or after it, when the views are updated
 * directly. setProgress does nothing until show has found the bar. delayShow posts show 500 ms
 * later, and dismiss sets a flag that stops that pending show; both lock on the class object.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.R;
import com.ximalaya.ting.android.xdeviceframework.util.BaseUtil;

public class HorizontalProgressDialog extends ProgressDialog {
	private TextView mProgressTag;
	private RelativeLayout mWrapProgress;
	private ProgressBar mProgressBar;
	private boolean indeterminate = false;

	private View layout;
	private String title;
	private String message;
	
	public HorizontalProgressDialog(Context context) {
		super(context);
	}

	public HorizontalProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	public void setMessage(CharSequence message) {
		// Null becomes an empty string; before show the text is only stored, and show applies it.
		this.message = message == null ? "" : message.toString();
		if(layout != null) {
			((TextView) layout.findViewById(R.id.msg_tv)).setText(this.message);
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		this.title = title == null ? "" : title.toString();
		if(layout != null) {
			((TextView) layout.findViewById(R.id.title_tv)).setText(this.title);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void show() {
		try{
		super.show();
		// A new layout is inflated on every show, so the progress views are looked up again each
		// time.
		layout = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_progress_dialog, null);
		getWindow().setContentView(layout);
		getWindow().setGravity(Gravity.CENTER);
		
		// With neither a title nor a message, a default loading message is shown; an empty title
		// falls back to the default title in both branches.
		if(TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
			layout.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);			
			((TextView)layout.findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
			((TextView)layout.findViewById(R.id.msg_tv)).setText("加载中...");
		} else {
			layout.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);	
			((TextView)layout.findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
			((TextView)layout.findViewById(R.id.msg_tv)).setText(message);
		}
		// Assigned only here, so setProgress is a no-op before the first show.
		mProgressBar = (ProgressBar) layout.findViewById(R.id.progress_bar);
		mProgressBar.setIndeterminate(indeterminate);
		mProgressTag = (TextView) layout.findViewById(R.id.tag_progress);
		mWrapProgress = (RelativeLayout) layout.findViewById(R.id.wrap_progress);

		//设置遮罩层
		if(Build.VERSION.SDK_INT >= 14) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setDimAmount(0.5f);
		}
		
		} catch (Exception e){
			// Failures while showing are printed and not rethrown.
			e.printStackTrace();
		}
	}

	@Override
	public void setProgress(int value) {
		if (mProgressBar != null){
			mProgressBar.setProgress(value);
			// The tag is removed and added again so that its new left margin is laid out.
			mWrapProgress.removeView(mProgressTag);
			//将进度下标移动到各自进度条对应位置
			mProgressTag.setText(value + "%");
			ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mProgressTag.getLayoutParams();
			margin.width = ViewGroup.LayoutParams.WRAP_CONTENT;

			// Places the tag at value percent of the wrapper width minus 20dp, shifted 50 px left,
			// with a floor of 20 px; e.g. value 50 with a 600 px wrapper and 20dp = 40 px gives
			// (int)(0.5 × 560) − 50 = 230, while value 5 gives 28 − 50 = −22, which is raised to
			// 20.
			int left = (int) (value / 100.0 * (mWrapProgress.getWidth() - BaseUtil.dp2px(getContext(), 20))) - 50;
			if(left < 20) {
				left = 20;
			}
			// At 100 the three-digit text is drawn at 10 sp; below that it uses 14 sp.
			if(value == 100) {
				mProgressTag.setTextSize(10);
			} else {
				mProgressTag.setTextSize(14);
			}
			margin.leftMargin = left;
			mProgressTag.setLayoutParams(margin);
			mWrapProgress.addView(mProgressTag);
			mProgressTag.invalidate();
			mWrapProgress.invalidate();
		}
	}
	
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * Set by dismiss and cleared by delayShow; the pending runnable checks it, so a dismiss during
	 * the delay stops the show.
	 */
	private boolean isDismiss = false;
	
	/**
	 * 延迟500毫秒显示dialog，期间调用dismiss则不再显示<br>
	 * 
	 */
	public void delayShow() {
		// Any earlier pending show is cancelled first, so repeated calls restart the 500 ms wait.
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one.
		synchronized(HorizontalProgressDialog.class) {
			removeDelay();
			isDismiss = false;
			mRunnable = new Runnable() {
				@Override
				public void run() {
					if(!isDismiss)
						show();
				}
			};
			mHandler = new Handler();
			mHandler.postDelayed(mRunnable, 500);
		}
	}
	
	private void removeDelay() {
		if(mHandler != null && mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
			mHandler = null;
			mRunnable = null;
		}
	}
	
	@Override
	public void dismiss() {
		synchronized(HorizontalProgressDialog.class) {
			isDismiss = true;
			// The flag is set even when the dialog is not showing, which is what cancels a pending
			// delayShow; the runnable stays posted and returns without showing.
			if(isShowing())
				super.dismiss();
		}
	}
	
}
