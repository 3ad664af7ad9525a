/*
 * Turns a text and a duration into a ToastShowTask tagged with a type number (0 plain, 1 notice, 2
 * alert) and posts it to a Handler on the main looper, so callers may be on any thread. Each
 * public method passes through postToast, enqueueToast and dispatchOnMain, all synchronized on the
 * class, so concurrent calls run one at a time and the nested calls re-enter the same lock. When
 * BaseApplication reports no top activity, the task is wrapped in a DelayedPostTask and posted 20
 * ms later instead of at once. matchSuccessMessage separately maps short texts onto a fixed list
 * of messages.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

public class ToastManager2 {
	/**
	 * Bound to the main looper, so every posted task runs on the UI thread.
	 */
	final static Handler mainHandler;

	/**
	 * Each entry is four characters long, which is why matchSuccessMessage only accepts texts of
	 * length 4 or 5.
	 */
	private final static String successMessages[];

	static {
        AppMethodBeat.i(19727);
		mainHandler = new Handler(Looper.getMainLooper());
		// matchSuccessMessage checks these in array order.
		successMessages = new String[]{"关注成功",
									   "发布成功",
									   "订阅成功",
									   "评论成功",
									   "分享成功",
									   "保存成功"};
        AppMethodBeat.o(19727);
	}

	/**
	 * 显示一个 toast 消息，采用默认时长 LENGTH_SHORT。
	 *
	 * @param text  消息文本。
	 */
	public synchronized static void show(CharSequence text) {
        AppMethodBeat.i(19638);
		postToast(0, text, Toast.LENGTH_SHORT);
        AppMethodBeat.o(19638);
	}

	/**
	 * 显示一个 toast 消息。
	 *
	 * @param text      消息文本。
	 * @param duration  显示时长，参考 {@link Toast#LENGTH_SHORT}, {@link Toast#LENGTH_LONG}
	 *                  以及 {@link Toast#setDuration(int)} 参数的使用说明。它们的取值为 0 和 1。
	 */
	public synchronized static void showWithDuration(CharSequence text, int duration) {
        AppMethodBeat.i(19641);
		postToast(0, text, duration);
        AppMethodBeat.o(19641);
	}

	public synchronized static void showAlert(CharSequence text, int duration) {
        AppMethodBeat.i(19677);
		postToast(2, text, duration);
        AppMethodBeat.o(19677);
	}

	public synchronized static void showNotice(CharSequence text, int duration) {
        AppMethodBeat.i(19671);
		postToast(1, text, duration);
        AppMethodBeat.o(19671);
	}


	/**
	 * Returns "" for null, for any non-String CharSequence such as a Spanned text, and for lengths
	 * other than 4 or 5. Otherwise it returns the first entry the text starts with. Example: a
	 * five-character String whose first four characters equal an entry returns that entry, while a
	 * six-character one returns "" before any comparison.
	 */
	static synchronized String matchSuccessMessage(CharSequence text) {
        AppMethodBeat.i(19718);
		if (text == null) {
            AppMethodBeat.o(19718);
			return "";
		}
		if (!(text instanceof String)) {
            AppMethodBeat.o(19718);
			return "";
		}
		if (text.length() != 4 && text.length() != 5) {
            AppMethodBeat.o(19718);
			return "";
		}

		for (String successMessage : successMessages) {
			if (successMessage != null && ((String) text).startsWith(successMessage)) {
                AppMethodBeat.o(19718);
				return successMessage;
			}
		}
        AppMethodBeat.o(19718);
		return "";
	}

	private synchronized static void postToast(int toastType, CharSequence text, int duration) {
        AppMethodBeat.i(19700);
		// Every toast posted from the shown entry points carries no action.
		enqueueToast(toastType, text, duration, null);
        AppMethodBeat.o(19700);
	}

	private synchronized static void enqueueToast(int toastType, CharSequence text, int duration, ToastAction action) {
        AppMethodBeat.i(19702);
		ToastShowTask toastShowTask = new ToastShowTask(text, toastType, duration, action);
		dispatchOnMain(toastShowTask);
        AppMethodBeat.o(19702);
	}

	private synchronized static void dispatchOnMain(Runnable task) {
        AppMethodBeat.i(19713);
		if (task == null) {
            AppMethodBeat.o(19713);
			return;
		}

		Activity topActivity = BaseApplication.getTopActivity();
		// A loaded class always has a non-empty name, so in practice this branch depends only on
		// whether a top activity exists.
		if ((topActivity != null) && !TextUtils.isEmpty(topActivity.getClass().getName())) {
			Logger.e("ToastManager", "是MainActivty");
			mainHandler.post(task);
		} else {
			Logger.e("ToastManager", "不是MainActivty");
			//延迟 20 毫秒后交由 DelayedPostTask 处理
			mainHandler.postDelayed(new DelayedPostTask(task), 20);
		}
        AppMethodBeat.o(19713);
	}

}
