/*
 * Builds one AlertDialog whose window content is an inflated custom layout, and uses it as a
 * confirm, warning, multi-button, hint, loading or progress dialog. The setters only store text,
 * callbacks and flags, or switch views on the layout on or off; none of them shows anything. Each
 * show method first calls initMain, which shows the dialog, puts the layout in the window and
 * applies the stored title, icon or animation, message and cancel rules. It then sets up or hides
 * each button and chooses the separator borders. Button clicks dismiss the dialog before their
 * callback runs.
 */
package com.sylador.ting.android.smartdevice.util.shuke;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylador.ting.android.framework.smartdevice.manager.ScheduledExecutorServiceManager;
import com.sylador.ting.android.framework.smartdevice.view.CircleProgress;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.view.spinkit.sprite.SpriteGroup;
import com.sylador.ting.android.smartdevice.view.spinkit.style.ChasingDots;
import com.sylador.ting.android.smartdevice.view.spinkit.style.Circle;
import com.sylador.ting.android.smartdevice.view.spinkit.style.CubeGrid;
import com.sylador.ting.android.smartdevice.view.spinkit.style.DoubleBounce;
import com.sylador.ting.android.smartdevice.view.spinkit.style.FadingCircle;
import com.sylador.ting.android.smartdevice.view.spinkit.style.FoldingCube;
import com.sylador.ting.android.smartdevice.view.spinkit.style.Pulse;
import com.sylador.ting.android.smartdevice.view.spinkit.style.RotatingPlane;
import com.sylador.ting.android.smartdevice.view.spinkit.style.ThreeBounce;
import com.sylador.ting.android.smartdevice.view.spinkit.style.WanderingCubes;
import com.sylador.ting.android.smartdevice.view.spinkit.style.Wave;
import com.ximalaya.ting.android.firework.dialog.BaseDialogBuilder;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.util.TimerTask;

/**
 * 1、把显示和构建分开；2、同一个dialog既可以显示Alert，也可以显示Progress
 */
public class EnhanceDialogBuilder extends BaseDialogBuilder {
	private Context mContext;
	/**
	 * The single dialog is created in the constructor and reused by every show method, so settings
	 * persist between shows.
	 */
	private AlertDialog dialog;
	private String title = "温馨提示";
	private CharSequence message = "是否确认？";
	private String okBtnText = "确定";
	private String neutralBtnText = "忽略";
	/**
	 * Applied only when the builder was created with the extra-button layout.
	 */
	private String extraBtnText = "";
	private String cancelBtnText = "取消";
	/**
	 * True when setLoading chose an animation type other than NO_ANIMATION; initMain then uses
	 * animationDrawable instead of icon.
	 */
	private boolean isAnimating;
	/**
	 * Drawable resource id for the icon image view; initMain applies it only when no animation is
	 * set.
	 */
	private int icon;
	private Drawable animationDrawable;
	private CircleProgress mProgressBar;
	/**
	 * Passed to dialog.setCancelable in initMain; setting it false also turns off outside-touch
	 * cancel and the cancel callback.
	 */
	private boolean cancelable = true;
	private TimerTask mDismissTask;
	private boolean isAutoDismiss;
    /**
     * Passed to setCanceledOnTouchOutside; when false, outsideTouchExecCallback is forced false as
     * well.
     */
    private boolean outsideTouchCancel = true;
    /**
     * Together with outsideTouchCancel, decides whether applyCancel adds the OnCancelListener that
     * runs cancelCallback.
     */
    private boolean outsideTouchExecCallback = true;
	private boolean withExtraButton = false;
	
	private DialogCallback okCallback;
	private DialogCallback cancelCallback;
	private DialogCallback neutralCallback;
	private DialogCallback extraCallback;
	private DialogInterface.OnKeyListener onKeyListener;
	/**
	 * Inflated in the constructor with no parent, filled in by the setters, and made the window
	 * content in initMain.
	 */
	private View layout;

    /**
     * Delay in milliseconds for the auto-dismiss timer; it is used only if setAutoDismiss(true)
     * was called before a show method.
     */
    private int defaultDismissTime = 1500;
    /**
     * When set, initMain renders the message as HTML and sends link taps to this callback.
     */
    private UrlCallback urlCallback;

    /**
     * Animation type codes for setLoading; values 1 to 11 each select one spinner class in
     * setLoadingDrawable.
     */
    public static final int NO_ANIMATION = 0;
    public static final int CHASING_DOTS = 1;
    public static final int CIRCLE = 2;
    public static final int CUBE_GRID = 3;
    public static final int DOUBLE_BOUNCE = 4;
    public static final int FADING_CIRCLE = 5;
    public static final int FOLDING_CUBE = 6;
    public static final int PULSE = 7;
    public static final int ROTATING_PLANE = 8;
    public static final int THREE_BOUNCE = 9;
    public static final int WANDERING_CUBES = 10;
    public static final int WAVE = 11;
	
	public EnhanceDialogBuilder(Context context) {
		super(context);
		this.mContext = context;
		
		// The two-argument AlertDialog.Builder constructor that takes a theme exists from API 11,
		// so older devices get the default theme.
		if(Build.VERSION.SDK_INT >= 11)
			dialog = new AlertDialog.Builder(context, R.style.SmartDeviceMenuDialog).create();
		else
			dialog = new AlertDialog.Builder(context).create();
		
		layout = LayoutInflater.from(context).inflate(R.layout.smart_device_alert_dialog_enhance, null);
	}

	public EnhanceDialogBuilder(Context context, boolean withExtraBtn) {
		super(context);
		this.mContext = context;
		if(Build.VERSION.SDK_INT >= 11)
			dialog = new AlertDialog.Builder(context, R.style.SmartDeviceMenuDialog).create();
		else
			dialog = new AlertDialog.Builder(context).create();
		
		// Picks the layout with the extra button; applyExtra touches the extra views only when
		// withExtraButton is true.
		if(withExtraBtn)
			layout = LayoutInflater.from(context).inflate(R.layout.smart_framework_smartdevice_alert_dialog_with_button, null);
		else 
			layout = LayoutInflater.from(context).inflate(R.layout.smart_device_alert_dialog_enhance, null);
			
		withExtraButton = withExtraBtn;
	}

	public boolean isVisible() {
		// Reports the state of the wrapped AlertDialog.
		return dialog.isShowing();
	}

	public EnhanceDialogBuilder setTitle(int resId){
		// An empty string hides the title text and its border. A non-empty title does not show
		// them again, and the text is set only in initMain.
		title = dialog.getContext().getString(resId);
		if ("".equals(title)) {
			layout.findViewById(R.id.smartdevice_title_tv).setVisibility(View.GONE);
			layout.findViewById(R.id.smartdevice_title_border).setVisibility(View.GONE);
		}
		return this;
	}

	public EnhanceDialogBuilder setTitle(String title) {
		this.title = title;
		if ("".equals(title)) {
			layout.findViewById(R.id.smartdevice_title_tv).setVisibility(View.GONE);
			layout.findViewById(R.id.smartdevice_title_border).setVisibility(View.GONE);
		}
		return this;
	}

	public EnhanceDialogBuilder setIcon(int icon) {
		// Shows the icon frame and image view now; the image itself is set in initMain.
		this.icon = icon;
		layout.findViewById(R.id.smartdevice_fl_icon).setVisibility(View.VISIBLE);
		layout.findViewById(R.id.smartdevice_iv_icon).setVisibility(View.VISIBLE);
		return this;
	}

	public EnhanceDialogBuilder setNoButton() {
		// Hides the whole button row, whatever the show method does later.
		layout.findViewById(R.id.smartdevice_btn_layout).setVisibility(View.GONE);
		return this;
	}
	
	public EnhanceDialogBuilder setProgress() {
		// Shows the progress bar; its value is set through setProgress(int) after a show method
		// has run.
		layout.findViewById(R.id.smartdevice_fl_icon).setVisibility(View.VISIBLE);
		layout.findViewById(R.id.smartdevice_progress_bar).setVisibility(View.VISIBLE);
		return this;
	}

	public EnhanceDialogBuilder setLoading(int icon, String msg){
		// Uses FADING_CIRCLE and the theme color already resolved to a color int.
		return setLoading(
				icon, 
				msg, 
				EnhanceDialogBuilder.FADING_CIRCLE, 
				mContext.getResources().getColor(R.color.smartdevice_theme_darker));
	}

    /**
     * @param icon               0代表用默认的加载图标
     * @param animationType:     1. 2. 3. ... 11.
     * @param animationColorRes: 动画颜色值
     */
	public EnhanceDialogBuilder setLoading(int icon, String msg, int animationType, int animationColorRes){
		// With NO_ANIMATION an icon of 0 falls back to the default loading drawable; with an
		// animation, icon is left unchanged and the spinner is used.
		if(animationType == EnhanceDialogBuilder.NO_ANIMATION) {
			isAnimating = false;
			this.icon = icon == 0 ? R.drawable.smart_device_loading : icon;
		} else {
			isAnimating = true;
		}

		layout.findViewById(R.id.smartdevice_fl_icon).setVisibility(View.VISIBLE);
		((ImageView)layout.findViewById(R.id.smartdevice_iv_icon)).setVisibility(View.VISIBLE);
		// animationColorRes is handed on as a color value, as the two-argument overload passes the
		// result of getColor.
		setLoadingDrawable(animationType, animationColorRes);
		// A loading dialog has no title, no buttons and cannot be cancelled; an empty or null
		// message is replaced by a default text.
		setTitle("");
		setNoButton();
		setMessage((msg == null || msg.equals("")) ? "加载中" : msg);
		setCancelable(false);
		return this;
	}

	/**
	 * Maps an animation code to a new spinner drawable. For NO_ANIMATION or any unlisted code,
	 * animationDrawable keeps its previous value.
	 */
	private void setLoadingDrawable(int type, int colorRes){
		switch(type) {
			case CHASING_DOTS:
				animationDrawable = new ChasingDots();
				break;
			case CIRCLE:
				animationDrawable = new Circle();
				break;
			case CUBE_GRID:
				animationDrawable = new CubeGrid();
				break;
			case DOUBLE_BOUNCE:
				animationDrawable = new DoubleBounce();
				break;
			case FADING_CIRCLE:
				animationDrawable = new FadingCircle();
				break;
			case FOLDING_CUBE:
				animationDrawable = new FoldingCube();
				break;
			case PULSE:
				animationDrawable = new Pulse();
				break;
			case ROTATING_PLANE:
				animationDrawable = new RotatingPlane();
				break;
			case THREE_BOUNCE:
				animationDrawable = new ThreeBounce();
				break;
			case WANDERING_CUBES:
				animationDrawable = new WanderingCubes();
				break;
			case WAVE:
				animationDrawable = new Wave();
				break;
		}
		// NO_ANIMATION leaves no drawable to color
		if (animationDrawable != null)
			((SpriteGroup)animationDrawable).setColor(colorRes);
	}
	
	public EnhanceDialogBuilder setMessage(int resId){
		// Only stored; initMain writes it into the message view.
		message = dialog.getContext().getString(resId);
		return this;
	}

	public EnhanceDialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

    public EnhanceDialogBuilder setTextClickable(){
        ((TextView) layout.findViewById(R.id.smartdevice_msg_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

	public EnhanceDialogBuilder setOkBtn(int resId){
		okBtnText = dialog.getContext().getString(resId);
		return this;
	}

	public EnhanceDialogBuilder setOkBtn(String okBtnText) {
		this.okBtnText = okBtnText;
		return this;
	}

	/**
	 * Changes only the callback; the button text stays at its current value.
	 */
	public EnhanceDialogBuilder setOkBtn(DialogCallback callback) {
		okCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setOkBtn(int resId, DialogCallback callback){
		okBtnText = dialog.getContext().getString(resId);
		okCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setOkBtn(String okBtnText, DialogCallback callback) {
		this.okBtnText = okBtnText;
		okCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setCancelBtn(int resId){
		cancelBtnText = dialog.getContext().getString(resId);
		return this;
	}

	public EnhanceDialogBuilder setCancelBtn(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
		return this;
	}

	public EnhanceDialogBuilder setCancelBtn(DialogCallback callback) {
		cancelCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setCancelBtn(String cancelBtnText, DialogCallback callback) {
		this.cancelBtnText = cancelBtnText;
		cancelCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setCancelBtn(int cancelBtnRes, DialogCallback callback) {
		cancelBtnText = dialog.getContext().getString(cancelBtnRes);
		cancelCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setNeutralBtn(int resId, DialogCallback callback) {
		neutralBtnText = dialog.getContext().getString(resId);
		neutralCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setNeutralBtn(String neutralBtnText, DialogCallback callback) {
		this.neutralBtnText = neutralBtnText;
		neutralCallback = callback;
		return this;
	}

	public EnhanceDialogBuilder setExtraBtn(String extraBtnText, DialogCallback extraCallback) {
		this.extraBtnText = extraBtnText;
		this.extraCallback = extraCallback;
		return this;
	}

	/**
	 * Clearing cancelable also clears both outside-touch flags. Setting it true does not restore
	 * them.
	 */
	public EnhanceDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
        if(!cancelable){
            setOutsideTouchCancel(false);
            setOutsideTouchExecCallback(false);
        }
		return this;
	}

    public EnhanceDialogBuilder setOutsideTouchCancel(boolean res){
        this.outsideTouchCancel = res;
        // No cancel from outside touch also means no cancel callback from the listener.
        if(!res) {
            this.outsideTouchExecCallback = false;
        }
        return this;
    }

    public EnhanceDialogBuilder setOutsideTouchExecCallback(boolean res){
        this.outsideTouchExecCallback = res;
        return this;
    }
	
	public EnhanceDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
		this.onKeyListener = onKeyListener;
		return this;
	}

	public interface DialogCallback {
		/**
		 * Runs after the dialog has been dismissed by the button click.
		 */
		public void onExecute();
	}

	public interface UrlCallback{
		/**
		 * Receives the href of the tapped link.
		 */
		public void goToUrl(String url);
	}

	private void initMain() {
		// show() delegates to the base builder; the window is configured only after this call, and
		// a null window leaves the layout, title and message unapplied.
		show();
		if(dialog.getWindow() == null)
			return;
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(layout);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(outsideTouchCancel);
		// Dims the content behind the dialog to half strength on API 14 and up.
		if (Build.VERSION.SDK_INT >= 14) {
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.getWindow().setDimAmount(0.5f);
		}
		// Only replaces the key listener when one was given.
		if (onKeyListener != null)
			dialog.setOnKeyListener(onKeyListener);

		((TextView)layout.findViewById(R.id.smartdevice_title_tv)).setText(title);
		// The spinner is set as the background of the icon view and started; otherwise the icon
		// resource is set as its image.
		if(isAnimating) {
			layout.findViewById(R.id.smartdevice_iv_icon).setBackgroundDrawable(animationDrawable);
			((SpriteGroup)animationDrawable).start();
		}else {
			((ImageView) layout.findViewById(R.id.smartdevice_iv_icon)).setImageResource(icon);
		}

        if(urlCallback != null){
            setTextWithHtml((TextView) layout.findViewById(R.id.smartdevice_msg_tv), message, urlCallback);
        }
		else
		    ((TextView) layout.findViewById(R.id.smartdevice_msg_tv)).setText(message);
		
		// mProgressBar is assigned only here, so setProgress(int) must come after a show method.
		mProgressBar = (CircleProgress) layout.findViewById(R.id.smartdevice_progress_bar);
		if (isAutoDismiss)
			startDismissTimer();
	}

    /**
     * Parses the message as HTML, then rebuilds the text with every span removed and each URLSpan
     * replaced by a MyURLSpan over the same range. For example, "<a href='x'>here</a> now" becomes
     * "here now" with a clickable span over 0 to 4 that calls goToUrl("x"). Other HTML formatting
     * spans are dropped by clearSpans.
     */
    private static void setTextWithHtml(TextView tv, CharSequence message, UrlCallback callback) {
        tv.setText(Html.fromHtml(message.toString()));
        // Without a movement method, taps on ClickableSpan text do nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tv.getText();
        // If the parsed text has no spans and is not Spannable, it is left as plain parsed text.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {

                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), callback);

                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(style);
        }
    }
    /**
     * Sends the stored URL to the callback in place of the default link handling.
     */
    private static class MyURLSpan extends ClickableSpan {

        private UrlCallback mCallback;
        private String mUrl;

        MyURLSpan(String url, UrlCallback callback) {
            mUrl = url;
            mCallback = callback;
        }

        @Override
        public void onClick(View widget) {
            if(mCallback != null)
                mCallback.goToUrl(mUrl);
        }
    }

	public EnhanceDialogBuilder setAutoDismiss(boolean autoDismiss) {
		// Only switches the timer on or off; the delay comes from setAutoDismiss(int) or defaults
		// to 1500 ms.
		isAutoDismiss = autoDismiss;
		return this;
	}

    public EnhanceDialogBuilder setAutoDismiss(int ms) {
        defaultDismissTime = ms;
        return this;
    }
	
	/**
	 * Schedules a one-shot task after defaultDismissTime. It dismisses the dialog only if it is
	 * still showing, so a dialog closed earlier is left as it is.
	 */
	private void startDismissTimer() {
		mDismissTask = new TimerTask() {
			@Override
			public void run() {
				if (dialog.isShowing())
					dialog.dismiss();
			}
		};
		ScheduledExecutorServiceManager.getInstance()
				.postDelayed(mDismissTask, defaultDismissTime);
	}
	
	/**
	 * Sets text and click handler, then shows the button; with show false the button is hidden.
	 */
	private void applyOk(boolean show) {
		if (show) {
			Button okBtn = (Button) layout.findViewById(R.id.smartdevice_ok_btn);
			okBtn.setText(okBtnText);  
			okBtn.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) {
					// Dismisses before running the callback, so the callback always sees a closed
					// dialog.
					if (dialog != null)
						dialog.dismiss();
					if (okCallback != null)
						okCallback.onExecute();
				}
			});
			okBtn.setVisibility(View.VISIBLE);
            AutoTraceHelper.bindTraceData(okBtn, "");
		} else { 
			layout.findViewById(R.id.smartdevice_ok_btn).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Mode 0 hides both button separators, 1 shows only the first, 2 shows both; any other value
	 * leaves them as they are.
	 */
	private void refreshBorder(int mode) {
		if (mode == 0) {
			layout.findViewById(R.id.smartdevice_btn_separator_border_1).setVisibility(View.GONE);
			layout.findViewById(R.id.smartdevice_btn_separator_border_2).setVisibility(View.GONE);
		} else if (mode == 1) {
			layout.findViewById(R.id.smartdevice_btn_separator_border_1).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.smartdevice_btn_separator_border_2).setVisibility(View.GONE);
		} else if (mode == 2) {
			layout.findViewById(R.id.smartdevice_btn_separator_border_1).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.smartdevice_btn_separator_border_2).setVisibility(View.VISIBLE);
		} 
	}
	
	private void applyCancel(boolean show) {
		if (show) {
			Button cancelBtn = (Button)layout.findViewById(R.id.smartdevice_cancel_btn);
			cancelBtn.setText(cancelBtnText);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null)
						dialog.dismiss();
					if (cancelCallback != null)
						cancelCallback.onExecute();
				}
			});
			cancelBtn.setVisibility(View.VISIBLE);
            AutoTraceHelper.bindTraceData(cancelBtn, "");
		} else { 
			layout.findViewById(R.id.smartdevice_cancel_btn).setVisibility(View.GONE);
		}
        // The listener runs on any cancel of the dialog, such as an outside touch. A click on the
        // cancel button dismisses instead of cancelling, so its callback runs once.
        if(outsideTouchCancel && outsideTouchExecCallback){
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(cancelCallback != null)
                        cancelCallback.onExecute();
                }
            });
        }
	}
	
	private void applyNeutral(boolean show) {
		if (show) {
			Button neutralBtn = (Button) layout.findViewById(R.id.smartdevice_neutral_btn);
			neutralBtn.setText(neutralBtnText);
			neutralBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null)
						dialog.dismiss();
					if (neutralCallback != null)
						neutralCallback.onExecute();
				}
			});
			neutralBtn.setVisibility(View.VISIBLE);
            AutoTraceHelper.bindTraceData(neutralBtn, "");
		} else { 
			layout.findViewById(R.id.smartdevice_neutral_btn).setVisibility(View.GONE);
		}
	}
	
	/**
	 * The whole extra row is clickable, not just its label.
	 */
	private void applyExtra() {
		if (withExtraButton) {
			RelativeLayout rl = ((RelativeLayout)layout.findViewById(R.id.smartdevice_extra_layout));
			rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null)
						dialog.dismiss();
					if (extraCallback != null)
						extraCallback.onExecute();
				}
			});
			((TextView)layout.findViewById(R.id.smartdevice_extra_btn_tv)).setText(extraBtnText);
            AutoTraceHelper.bindTraceData(rl, "");
		}
	}

	public EnhanceDialogBuilder setUrlCallback(UrlCallback callback){
		urlCallback = callback;
		return this;
	}
	
	/**
	 * Shows ok and cancel with one separator between them.
	 */
	public void showConfirm() {
        setDialogId_2("enhanceDialogBuilder_show_confirm");
		initMain();
		applyExtra();
		applyOk(true);
		applyCancel(true);
		applyNeutral(false);
		refreshBorder(1);
	}
	
	/**
	 * Only ok is shown, so it gets the rounded bottom background and no separators are drawn.
	 */
	public void showWarning() {
        setDialogId_2("enhanceDialogBuilder_show_warning");
		initMain();
		applyExtra();
		applyNeutral(false);
		applyCancel(false);
		applyOk(true);
		layout.findViewById(R.id.smartdevice_ok_btn).setBackgroundResource(R.drawable.smart_framework_smartdevice_round_bottom_btn_bg_selector);
		refreshBorder(0);
	}
	
	/**
	 * Shows ok, cancel and neutral with two separators.
	 */
	public void showMultiButton() {
        setDialogId_2("enhanceDialogBuilder_show_multi_button");
		initMain();
		applyExtra();
		applyOk(true);
		applyCancel(true);
		applyNeutral(true);
		refreshBorder(2);
	}

	/**
	 * No buttons are set up; setNoButton hides the button row, though one separator is still
	 * turned on.
	 */
	public void showHint(){
        setDialogId_2("enhanceDialogBuilder_show_multi_hint");
		initMain();
		applyExtra();
		setNoButton();
		refreshBorder(1);
	}

	@Override
	public void show() {
		super.show();
	}
	
	@Override
	public void dismiss() {
		// Also dismisses the wrapped AlertDialog directly after the base builder's dismiss.
		super.dismiss();
		dialog.dismiss();
	}

	@Override
	public AlertDialog getDialog() {
		return dialog;
	}

	/**
	 * Updates the progress bar found in initMain; before any show method the field is still null.
	 */
	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

}
