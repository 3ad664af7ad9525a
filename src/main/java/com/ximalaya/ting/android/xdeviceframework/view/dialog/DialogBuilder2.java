/*
 * Builds and shows a centered confirmation dialog whose layout holds a title, a message and three
 * button slots. The constructor creates the AlertDialog and inflates the layout through an
 * around-advice closure, and setters then store texts and callbacks in fields. A show method comes
 * last: it shows the dialog, swaps in the layout and wires each visible button to a listener that
 * dismisses the dialog and runs the matching callback. Those listeners read the callbacks and the
 * dialog from package-private fields. ViewUtil holds a global showing flag that is set on show and
 * cleared on dismiss.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.FrameworkResourceIds;
import com.ximalaya.ting.android.xdeviceframework.LayoutResources;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xdeviceframework.StyleResources;
import com.ximalaya.ting.android.xdeviceframework.util.ViewUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;

public class DialogBuilder2 {

	/**
	 * Assigned in the static block once the pointcuts exist, and used as the log tag when the
	 * constructor receives a null context.
	 */
	public static final String TAG;
	private String title = "";
	private String positiveText = "";
	private String neutralText = "";
	private String negativeText = "";
	private CharSequence message = "";
	private boolean cancelable = true;//是否可以取消
	private boolean cancelOnTouchOutside = true;//是否可以点击对话框外部取消
	private boolean backCancelable = true;
	private boolean titleVisible = true;//title是否可见
	private Context context;//上下文，为activity时才会显示
	ExecuteCallback negativeCallback;//取消回调
	ExecuteCallback positiveCallback;//确定回调
	ExecuteCallback neutralCallback;//中间按钮回调
	/**
	 * Runs through CancelCallbackListener, which configureNegativeButton installs when
	 * outside-touch cancel is on but back or key cancel is off.
	 */
	ExecuteCallback cancelCallback;
	private UrlCallback urlCallback;//点击http url回调
	AlertDialog dialog;//AlertDialog
	private TextView titleView;//标题 view
	private TextView messageView;//message view
	/**
	 * Together with backCancelable it decides which cancel listener configureNegativeButton
	 * installs; it is not passed to setCancelable.
	 */
	private boolean keyCancelable = true;
	private boolean positiveBold = false;//确定按钮是否加粗
	private Button negativeButton, positiveButton, neutralButton;//按钮view
    /**
     * Inflated alert layout. It stays null when the constructor got a null context, and both show
     * methods then return at once.
     */
    private View contentView;
	private DialogInterface.OnKeyListener keyListener;

	/**
	 * showDialog attaches whatever this field holds at that moment, so setOnDismissListener must
	 * be called before a show method to take effect.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DismissResetListener(this);//回调
	/**
	 * 需要实现这个接口处理点击http url回调
	 * 
	 */
	public static interface UrlCallback {
		void goToUrl(String url);
	}

	public static interface ExecuteCallback {
		void onExecute();
	}

	/**
	 * Static descriptors for the inflate call in the constructor and the show call in showDialog,
	 * built by initPointcuts.
	 */
	private static JoinPoint.StaticPart inflatePointcut = null;
	private static JoinPoint.StaticPart showPointcut = null;

	static {
		AppMethodBeat.i(23937);
		initPointcuts();
		TAG = DialogBuilder2.class.getSimpleName();
		AppMethodBeat.o(23937);
	}

	private DialogBuilder2() {
		AppMethodBeat.i(23695);
		AppMethodBeat.o(23695);
	}

	private static void initPointcuts()
	{
		AppMethodBeat.i(23943);
		// Uses the AspectJ runtime Factory to describe two method-call join points:
		// LayoutInflater.inflate(int, ViewGroup) returning View, and AlertDialog.show returning
		// void.
		Factory factory = new Factory("DialogBuilder.java", DialogBuilder2.class);
		inflatePointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 95);
		showPointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "android.app.AlertDialog", "", "", "", "void"), 412);
		AppMethodBeat.o(23943);
	}

	/**
	 * 支持Html
	 * 
	 */
	private static class UrlSpan extends ClickableSpan {
		private static JoinPoint.StaticPart pointcutOnClick = null;
		private String url;
		private UrlCallback callback;

		UrlSpan(String url, UrlCallback callback) {
			this.url = url;
			this.callback = callback;
		}

		static {
			AppMethodBeat.i(23669);
			initPointcut();
			AppMethodBeat.o(23669);
		}

		private static void initPointcut()
		{
			AppMethodBeat.i(23671);
			Factory factory = new Factory("DialogBuilder.java", UrlSpan.class);
			pointcutOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder$MyURLSpan", "android.view.View", "widget", "", "void"), 625);
			AppMethodBeat.o(23671);
		}

		@Override
		public void onClick(View widget)
		{
			AppMethodBeat.i(23667);
			if ((this instanceof View.OnClickListener))
				PluginAgent.aspectOf().onClick(Factory.makeJP(pointcutOnClick, this, this, widget));
			// Hands the url taken from the replaced URLSpan to the callback instead of opening it;
			// with a null callback the click does nothing.
			if (callback != null) {
				callback.goToUrl(url);
			}
			AppMethodBeat.o(23667);
		}

	}

	/**
	 * 设置确定对话框文字
	 * 
	 */
	public DialogBuilder2 setPositiveText(String text) {
		this.positiveText = text;
		return this;
	}

	/**
	 * 设置对话框标题
	 * 
	 */
	public DialogBuilder2 setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 设置中间按钮是否可见
	 * 
	 */
	private void configureNeutralButton(boolean show) {
		AppMethodBeat.i(23873);
		// When shown, the listener dismisses the dialog and then runs neutralCallback; when
		// hidden, the button is GONE so it takes no room in the row.
		if (show) {
			Button neutralButton = (Button) contentView
					.findViewById(ResourceIds.neutral_btn);
			neutralButton.setText(neutralText);
			neutralButton.setOnClickListener(new NeutralClickListener(this));
		} else {
			contentView.findViewById( ResourceIds.neutral_btn).setVisibility(
					android.view.View.GONE);
		}
		AppMethodBeat.o(23873);
	}

	public DialogBuilder2 setTitleVisible(boolean titleVisible) {
		// Only true makes showDialog write the title text and make the title view visible; false
		// leaves that view as the layout defines it.
		this.titleVisible = titleVisible;
		return this;
	}

	public DialogBuilder2 setPositiveButton(String text,
			ExecuteCallback callback) {
		// The text is copied onto the button when a show method runs, but the callback is read
		// from the field at click time, so replacing it later still takes effect.
		this.positiveText = text;
		this.positiveCallback = callback;
		return this;
	}

	/**
	 * 只显示确定按钮
	 * 
	 */
	public void showPositiveOnly() {
		AppMethodBeat.i(23848);
		// A null contentView means construction had no context; returning here keeps the configure
		// calls below from dereferencing it.
		if (contentView == null) {
			AppMethodBeat.o(23848);
			return;
		}
		showDialog();
		configureNeutralButton(false);
		configureNegativeButton(false);
		configurePositiveButton(true);
		// The single OK button gets the rounded-bottom background, and style 0 hides both
		// separators because no other button sits beside it.
		contentView.findViewById(
				ResourceIds.ok_btn).setBackgroundResource(
				FrameworkResourceIds.round_bottom_btn_bg_selector);
		setSeparatorStyle(0);
		AppMethodBeat.o(23848);
	}

	public DialogBuilder2 setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	public DialogBuilder2 setNegativeButton(String text,
			ExecuteCallback callback) {
		this.negativeText = text;
		this.negativeCallback = callback;
		return this;
	}

	/**
	 * 显示确定和取消按钮
	 * 
	 */
	public void showPositiveAndNegative() {
		AppMethodBeat.i(23849);
		if (contentView == null) {
			AppMethodBeat.o(23849);
			return;
		}
		showDialog();
		configurePositiveButton(true);
		configureNegativeButton(true);
		configureNeutralButton(false);
		// Style 1 keeps the first separator and hides the second, matching two visible buttons.
		setSeparatorStyle(1);
		AppMethodBeat.o(23849);
	}

	/**
	 * Does nothing unless the context is an Activity that is not finishing, which is why the
	 * constructor asks for an Activity.
	 */
	@SuppressLint("NewApi")
	private void showDialog() {
		AppMethodBeat.i(23856);
		if (this.context instanceof Activity) {
			if (this.context != null && ((Activity) this.context).isFinishing())
			{
				AppMethodBeat.o(23856);
				return;
			}
			// The join point lets PluginAgent.afterDialogShow run in the finally block even when
			// show throws.
			JoinPoint joinPoint = Factory.makeJP(showPointcut, this, dialog);
			try {
				dialog.show();
			} finally {
				PluginAgent.aspectOf().afterDialogShow(joinPoint);
			}

			ViewUtil.isDialogShowing = true;
			dialog.setOnDismissListener(dismissListener);
			dialog.getWindow().setGravity(Gravity.CENTER);
			// Set after show, once AlertDialog has built its own window content, so this layout
			// replaces the default alert views.
			dialog.getWindow().setContentView(contentView);
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
			if (Build.VERSION.SDK_INT >= 14) {
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.getWindow().setDimAmount(0.5f);
			}
			if (keyListener != null) {
				dialog.setOnKeyListener(keyListener);
			}
			if(titleVisible ){
				((TextView)contentView.findViewById( ResourceIds.title_tv)).setText(title);
				contentView.findViewById( ResourceIds.title_tv).setVisibility(View.VISIBLE);
			}
			if (urlCallback != null) {
				setHtmlMessage((TextView)this.contentView.findViewById( ResourceIds.msg_tv), message.toString(), urlCallback);
			} else {
				((TextView)this.contentView.findViewById( ResourceIds.msg_tv)).setText(message);
			}
			((TextView)this.contentView.findViewById( ResourceIds.msg_tv)).setMovementMethod(ScrollingMovementMethod.getInstance());
		}
		AppMethodBeat.o(23856);
	}
	

	/**
	 * 设置取消按钮文字
	 * 
	 */
	public DialogBuilder2 setNegativeText(String text) {
		this.negativeText = text;
		return this;
	}
	
	public DialogBuilder2 setMessageGravity(int gravity){
		// Acts at once on the view cached in the constructor, before or after showing; if
		// inflation left messageView null, the call only returns this.
		AppMethodBeat.i(23824);
		if(messageView != null ){
			messageView.setGravity(gravity);
		}
		AppMethodBeat.o(23824);
		return this;
	}

	/**
	 * 设置dialog上的取消按钮是否可见
	 * 
	 */
	private void configureNegativeButton(boolean show) {
		AppMethodBeat.i(23905);
		// This method also needs dialog because it installs the cancel listener below; the other
		// configure methods only touch contentView.
		if (contentView == null || dialog == null) {
			AppMethodBeat.o(23905);
			return;
		}
		if (show) {
			Button negativeButton = (Button) contentView
					.findViewById( ResourceIds.cancel_btn);
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new NegativeClickListener(this));
			negativeButton.setVisibility(View.VISIBLE);
		} else {
			contentView.findViewById(ResourceIds.cancel_btn).setVisibility(
					android.view.View.GONE);
		}
		// Decides what a cancel by outside touch or back key runs: with back and key cancel both
		// on, the negative callback, as if the cancel button were pressed; otherwise only
		// cancelCallback. With outside-touch cancel off, no cancel listener is set here.
		if (cancelOnTouchOutside) {
			if (backCancelable && keyCancelable) {
				dialog.setOnCancelListener(new NegativeCancelListener(this));
			} else {
				dialog.setOnCancelListener(new CancelCallbackListener(this));
			}
		}
		AppMethodBeat.o(23905);
	}

	/**
	 * 设置dialog上的分割线
	 * @param style 0表示全都不显示 1表示只显示第一条 2表示都显示
	 * 
	 */
	private void setSeparatorStyle(int style) {
		AppMethodBeat.i(23861);
		// Any value other than 0, 1 or 2 leaves both separators as they were.
		if (style == 0) {
			contentView.findViewById( ResourceIds.btn_separator_border_1)
					.setVisibility(android.view.View.GONE);
			contentView.findViewById( ResourceIds.btn_separator_border_2)
					.setVisibility(android.view.View.GONE);
		} else if (style == 1) {
			contentView.findViewById( ResourceIds.btn_separator_border_1)
					.setVisibility(android.view.View.VISIBLE);
			contentView.findViewById( ResourceIds.btn_separator_border_2)
					.setVisibility(android.view.View.GONE);
		} else if (style == 2) {
			contentView.findViewById( ResourceIds.btn_separator_border_1)
					.setVisibility(android.view.View.VISIBLE);
			contentView.findViewById( ResourceIds.btn_separator_border_2)
					.setVisibility(android.view.View.VISIBLE);
		}
		AppMethodBeat.o(23861);
	}


	public void setOnDismissListener(
            WeakReference<DialogInterface.OnDismissListener> weakListener) {
        AppMethodBeat.i(23859);
		// The builder keeps only the weak reference, so the caller's listener can be collected
		// while the dialog lives; it takes effect only if set before a show method.
		dismissListener = new WeakDismissListener(this, weakListener);
        AppMethodBeat.o(23859);
	}
	
	/**
	 * Parses the message as HTML and rebuilds it with each URLSpan swapped for a UrlSpan over the
	 * same range. Example: see <a href="x">here</a> becomes "see here", with a UrlSpan for x over
	 * characters 4 to 8.
	 */
	private static void setHtmlMessage(TextView messageView, String message, UrlCallback urlCallback) {
		AppMethodBeat.i(23916);
		messageView.setText(Html.fromHtml(message));
		// A movement method makes TextView keep its text as a Spannable, so the instanceof check
		// below can pass; otherwise the parsed text stays unchanged.
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence msgCS = messageView.getText();
		if (msgCS instanceof Spannable) {
			int end = msgCS.length();
			Spannable sp = (Spannable) messageView.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(msgCS);
			// clearSpans removes every span copied from the parsed text, formatting included, so
			// only the new link spans remain.
			style.clearSpans();
			for (URLSpan url : urls) {
				UrlSpan myUrlSpan = new UrlSpan(url.getURL(), urlCallback);
				style.setSpan(myUrlSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			messageView.setText(style);
		}
		AppMethodBeat.o(23916);
	}

	/**
	 * @param context 请传入activity，否则对话框不会显示
	 */
	@SuppressLint("NewApi")
	public DialogBuilder2(Context context) {
		// Any Throwable from the body, checked ones included, leaves unchanged through
		// sneakyThrow.
		try {
			AppMethodBeat.i(23709);
			// A null context leaves context, dialog and contentView null; both show methods then
			// return at once on the contentView check.
			if (context == null) {
				Log.e(TAG, "actvity == null");
				AppMethodBeat.o(23709);
				return;
			}
			this.context = context;
			if (Build.VERSION.SDK_INT >= 11) {//3.0 以上可以指定theme
				this.dialog = new AlertDialog.Builder(context, StyleResources.menuDialog)
						.create();
			} else {
				this.dialog = new AlertDialog.Builder(context).create();
			}
			// Inflating with the application context means the layout does not pick up the
			// Activity's theme.
			LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
			int layoutId = LayoutResources.alert_dialog;
			// Inflation runs through LayoutInflaterAgent's around advice. The state array holds
			// the builder, inflater, boxed layout id, null root and join point, in the order
			// DialogInflateClosure.run reads them back.
			JoinPoint joinPoint = Factory.makeJP(inflatePointcut, this, inflater, Conversions.intObject(layoutId), null);
			LayoutInflaterAgent inflaterAgent = LayoutInflaterAgent.aspectOf();
			Object[] state = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
			this.contentView = (View) inflaterAgent.aroundInflate(new DialogInflateClosure(state).linkClosureAndJoinPoint(4112));
				// Caching these views lets setMessageGravity act before any show call.
				if (contentView!= null) {
				messageView = (TextView) this.contentView
						.findViewById( ResourceIds.msg_tv);
				titleView = (TextView) this.contentView
						.findViewById( ResourceIds.title_tv);
				negativeButton = (Button) this.contentView
						.findViewById( ResourceIds.cancel_btn);
				positiveButton = (Button) this.contentView
						.findViewById( ResourceIds.ok_btn);
				neutralButton = (Button) this.contentView
						.findViewById( ResourceIds.neutral_btn);
				
			}
			AppMethodBeat.o(23709);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DialogBuilder2 setKeyCancelable(boolean keyCancelable) {
		this.keyCancelable = keyCancelable;
		return this;
	}

	/**
	 * 设置dialog上的确定按钮是否可见
	 * 
	 * 
	 */
	private void configurePositiveButton(boolean show) {
		AppMethodBeat.i(23864);
		if (show) {
			Button positiveButton = (Button) this.contentView.findViewById(
					 ResourceIds.ok_btn);
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new PositiveClickListener(this));
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.getPaint().setFakeBoldText(positiveBold);
		} else {
			this.contentView.findViewById( ResourceIds.ok_btn)
					.setVisibility(View.GONE);
		}
		AppMethodBeat.o(23864);
	}

	public void dismiss() {
		AppMethodBeat.i(23928);
		if (dialog != null) {
			// Uses cancel rather than dismiss, so the installed cancel listener runs its callback
			// first and the dismiss listener then clears the showing flag.
			dialog.cancel();
		}
		AppMethodBeat.o(23928);
	}


	static final View inflateView(DialogBuilder2 thiz, LayoutInflater layoutInflater, int layoutId, ViewGroup ret, JoinPoint joinPoint)
	{
		AppMethodBeat.i(23941);
		// Called from DialogInflateClosure.run; the constructor passes a null root, so the
		// returned view has no parent.
		View view = layoutInflater.inflate(layoutId, ret);
		AppMethodBeat.o(23941);
		return view;
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T lets any throwable leave as is; the RuntimeException return type
		// only lets callers write throw.
		throw (T) thrown;
	}
}
