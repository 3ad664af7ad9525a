/*
 * Builds and shows an Android alert dialog from one custom layout, with a title, a message and up
 * to three buttons (ok, cancel, neutral). The constructor creates the AlertDialog, inflates the
 * layout and caches its text and button views. Text, callback and flag setters only record values
 * until show time, while the size and gravity setters change the cached views at once. Finish with
 * showWarning, showConfirm or showMultiButton: each shows the dialog through initMain, fills in
 * the text, then wires the buttons and separator lines. On dismiss, false is passed to
 * ViewUtil.setHasDialogShow, and destory detaches listeners and drops every view and dialog
 * reference.
 */
package com.sylador.ting.android.framework.smartdevice.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Build;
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

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.util.ViewUtil;
import com.ximalaya.ting.android.firework.dialog.BaseDialogBuilder;

import java.lang.ref.WeakReference;

/**
 * The base builder reaches the dialog only through getDialog, and this class's dismiss runs the
 * base dismiss first.
 */
public class DialogBuilder extends BaseDialogBuilder {
    public static final String TAG = DialogBuilder.class.getSimpleName();

    /**
     * Default texts, used when no setter replaces them; initMain and the applyX methods read them
     * only when a show method runs.
     */
    private String title = "温馨提示";
    private CharSequence message = "是否确认？";
    private String okBtnText = "确定";
    private String neutralBtnText = "忽略";
    private String cancelBtnText = "取消";
    /**
     * Each callback runs after its button has dismissed the dialog; a null callback means the
     * button only dismisses.
     */
    private DialogCallback okCallback;
    private DialogCallback cancelCallback;
    private DialogCallback neutralCallback;
    /**
     * When non-null, initMain parses the message as HTML and links in it are rebuilt as MyURLSpan
     * objects that report to this callback.
     */
    private UrlCallback urlCallback;

    /**
     * Installed on the dialog only at show time, and only when non-null.
     */
    private DialogInterface.OnKeyListener onKeyListener;
    private Context context;
    /**
     * Stays null when the constructor gets a null context, and is set to null again by destory.
     */
    private AlertDialog dialog;
    private View dialogView;
    /**
     * Cached from the inflated layout so the size and gravity setters can apply at once; the show
     * path looks views up again by id instead.
     */
    private TextView msgTv;
    private TextView titleTv;
    private Button cancelBtn;
    private Button okBtn;
    private Button neutralBtn;
    /**
     * Copied onto the dialog in initMain, so changes after a show method has run have no effect on
     * that showing.
     */
    private boolean cancelable = true;
    private boolean outsideTouchCancel = true;

    /**
     * Together with cancelApplyToButton, this picks which callback a cancel (outside touch or back
     * key) runs; see applyCancel.
     */
    private boolean outsideTouchExecCallback = true;
    private DialogCallback outSideCancelCallback;
    private boolean titleVisibility = true;
    private boolean cancelApplyToButton = true;
    /**
     * Applied as fake bold on the ok button's paint each time applyOk shows it, so false also
     * clears an earlier bold.
     */
    private boolean okBold = false;

    /**
     * Default dismiss listener; setOnDismissListener replaces it, and initMain installs whichever
     * listener is current at show time.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            ViewUtil.setHasDialogShow(false);
        }
    };

    /**
     * Link span that keeps the link's target and, when clicked, hands it to the UrlCallback in
     * place of the default URL handling.
     */
    private static class MyURLSpan extends ClickableSpan {
        private String mUrl;

        private UrlCallback mCallback;

        MyURLSpan(String url, UrlCallback mCallback) {
            this.mUrl = url;
            this.mCallback = mCallback;
        }

        @Override
        public void onClick(View widget) {
            if (mCallback != null) {
                mCallback.goToUrl(mUrl);
            }

        }
    }

    /**
     * With a null context it logs and returns, leaving the dialog and every view field null. On
     * API 11 and above the dialog uses the menuDialog theme. The layout is inflated with the
     * application context and no parent, and becomes the window content only in initMain.
     */
    @SuppressLint("NewApi")
    public DialogBuilder(Context actvity) {
        super(actvity);

        if (actvity == null) {
            Log.e(TAG, "actvity == null");
            return;
        }
        context = actvity;

        if (Build.VERSION.SDK_INT >= 11) {
            dialog = new AlertDialog.Builder(actvity, R.style.menuDialog).create();
        } else {
            dialog = new AlertDialog.Builder(actvity).create();
        }

        dialogView = LayoutInflater.from(actvity.getApplicationContext()).inflate(R.layout.smart_framework_alert_dialog,
                null);

        // Each cached field stays null if the layout has no view with that id.
        if (dialogView != null) {
            msgTv = (TextView) dialogView.findViewById(R.id.msg_tv);
            titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
            cancelBtn = (Button) dialogView.findViewById(R.id.cancel_btn);
            okBtn = (Button) dialogView.findViewById(R.id.ok_btn);
            neutralBtn = (Button) dialogView.findViewById(R.id.neutral_btn);
        }
    }

    /**
     * Tears down the builder without dismissing the dialog: it clears the three click listeners,
     * the key listener and the message movement method, removes all views from the content view's
     * parent, then nulls the callbacks, dialog and views. After this getDialog returns null.
     */
    public void destory() {
        if (this.dialogView != null) {
            Button okBtn = (Button) dialogView.findViewById(R.id.ok_btn);
            if (okBtn != null) {
                okBtn.setOnClickListener(null);
            }

            Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_btn);
            if (cancelBtn != null) {
                cancelBtn.setOnClickListener(null);
            }

            Button neutralBtn = (Button) dialogView.findViewById(R.id.neutral_btn);
            if (neutralBtn != null) {
                neutralBtn.setOnClickListener(null);
            }

            onKeyListener = null;

            TextView msgTv = ((TextView) dialogView.findViewById(R.id.msg_tv));
            msgTv.setMovementMethod(null);
        }

        if (this.dialog != null) {
            dialog.setOnKeyListener(null);

            if (dialogView.getParent() != null) {
                ((ViewGroup) dialogView.getParent()).removeAllViews();
            }
        }

        okCallback = null;
        cancelCallback = null;
        neutralCallback = null;
        urlCallback = null;

        // These references are dropped so that the builder no longer points at the dialog or its
        // views.
        dialog = null;
        dialogView = null;
        cancelBtn = null;
        okBtn = null;
        neutralBtn = null;
        msgTv = null;
        titleTv = null;

        // Passes the main looper to ViewUtil.flushStackLocalLeaks as the last teardown step.
        ViewUtil.flushStackLocalLeaks(Looper.getMainLooper());
    }

    @Override
    protected Dialog getDialog() {
        return dialog;
    }

    /**
     * Stored only; the title is written to its view in initMain, and only while titleVisibility is
     * true.
     */
    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The resource overloads resolve strings through the dialog's context, so they need a dialog
     * built from a non-null context.
     */
    public DialogBuilder setTitle(int stringId) {
        this.title = getDialog().getContext().getString(stringId);
        return this;
    }

    /**
     * With a URL callback set, initMain turns this into a plain string with toString and reparses
     * it as HTML, so spans already on the text are not kept.
     */
    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setMessage(int stringId) {
        this.message = getDialog().getContext().getString(stringId);
        return this;
    }


    /**
     * Changes only the label; any ok callback set earlier stays in place.
     */
    public DialogBuilder setOkBtn(String okBtnText) {
        this.okBtnText = okBtnText;
        return this;
    }

    public DialogBuilder setOkBtn(String okBtnText, DialogCallback okCallback) {
        this.okBtnText = okBtnText;
        this.okCallback = okCallback;
        return this;
    }

    /**
     * okBold takes effect when applyOk shows the button.
     */
    public DialogBuilder setOkBtn(String okBtnText, DialogCallback okCallback, boolean okBold) {
        this.okBtnText = okBtnText;
        this.okCallback = okCallback;
        this.okBold = okBold;
        return this;
    }

    public DialogBuilder setOkBtn(DialogCallback okCallback) {
        this.okCallback = okCallback;
        return this;
    }

    public DialogBuilder setOkBtn(int stringId, DialogCallback okCallback) {
        this.okBtnText = getDialog().getContext().getString(stringId);
        this.okCallback = okCallback;
        return this;
    }

    public DialogBuilder setOkBtn(int stringId) {
        this.okBtnText = getDialog().getContext().getString(stringId);
        return this;
    }

    /**
     * The cancel callback runs both on a cancel-button tap and, with the default flags, when the
     * dialog is cancelled; see applyCancel.
     */
    public DialogBuilder setCancelBtn(String cancelBtnText, DialogCallback cancelCallback) {
        this.cancelBtnText = cancelBtnText;
        this.cancelCallback = cancelCallback;
        return this;
    }

    public DialogBuilder setCancelBtn(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
        return this;
    }

    public DialogBuilder setCancelBtn(DialogCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public DialogBuilder setCancelBtn(int stringId, DialogCallback cancelCallback) {
        this.cancelBtnText = getDialog().getContext().getString(stringId);
        this.cancelCallback = cancelCallback;
        return this;
    }

    public DialogBuilder setCancelBtn(int stringId) {
        this.cancelBtnText = getDialog().getContext().getString(stringId);
        return this;
    }

    /**
     * Only showMultiButton shows the neutral button, so these values are unused by the other show
     * methods.
     */
    public DialogBuilder setNeutralBtn(String neutralBtnText, DialogCallback neutralCallback) {
        this.neutralBtnText = neutralBtnText;
        this.neutralCallback = neutralCallback;
        return this;
    }

    public DialogBuilder setNeutralBtn(int stringId, DialogCallback neutralCallback) {
        this.neutralBtnText = getDialog().getContext().getString(stringId);
        this.neutralCallback = neutralCallback;
        return this;
    }

    public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
        return this;
    }

    public DialogBuilder setUrlCallback(UrlCallback urlCallback) {
        this.urlCallback = urlCallback;
        return this;
    }

    /**
     * Applied to the message view at once; does nothing if that view was not found.
     */
    public DialogBuilder setMsgGravity(int gravity) {
        TextView tv = msgTv;
        if (tv != null) {
            tv.setGravity(gravity);
        }
        return this;
    }

    /**
     * The count goes to setMaxLines on the message view; initMain gives it a scrolling movement
     * method, so longer text scrolls inside those lines.
     */
    public DialogBuilder setMsgMinLines(int lines) {
        TextView tv = msgTv;
        if (tv != null) {
            tv.setMaxLines(lines);
        }
        return this;
    }

    /**
     * Ids of 0 or below are ignored. The dimension is resolved to whole pixels by
     * getDimensionPixelSize and set in pixel units, so it is not scaled a second time.
     */
    public DialogBuilder setMsgTextSizeId(int id) {
        if (id > 0) {
            TextView v = msgTv;
            if (v != null) {
                float size = dialog.getContext().getResources().getDimensionPixelSize(id);
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

        }

        return this;
    }

    public DialogBuilder setTitleTextSizeId(int id) {
        if (id > 0) {
            TextView v = titleTv;
            if (v != null) {
                float size = dialog.getContext().getResources().getDimensionPixelSize(id);
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

        }

        return this;
    }

    /**
     * One resolved pixel size is applied to all three buttons, including any that a show method
     * later hides.
     */
    public DialogBuilder setBtnTextSizeId(int id) {
        if (id > 0) {
            float size = dialog.getContext().getResources().getDimensionPixelSize(id);
            Button c = cancelBtn;
            if (c != null) {
                c.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

            Button o = okBtn;
            if (o != null) {
                o.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

            Button n = neutralBtn;
            if (n != null) {
                n.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        return this;
    }

    /**
     * Sizes of 0 or below are ignored; the plain setTextSize overload takes the value in scaled sp
     * units.
     */
    public DialogBuilder setMsgTextSize(float textSize) {
        if (textSize > 0) {
            TextView v = msgTv;
            if (v != null) {
                v.setTextSize(textSize);
            }
        }

        return this;
    }

    public DialogBuilder setTitleTextSize(float textSize) {
        if (textSize > 0) {
            TextView v = titleTv;
            if (v != null) {
                v.setTextSize(textSize);
            }
        }

        return this;
    }

    public DialogBuilder setBtnTextSize(float textSize) {
        if (textSize > 0) {
            Button c = cancelBtn;
            if (c != null) {
                c.setTextSize(textSize);
            }

            Button o = okBtn;
            if (o != null) {
                o.setTextSize(textSize);
            }

            Button n = neutralBtn;
            if (n != null) {
                n.setTextSize(textSize);
            }
        }

        return this;
    }

    /**
     * Passing false also turns off outside-touch cancel and the outside callback flag. Passing
     * true later does not turn those back on, so call the outside setters afterwards if needed.
     */
    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        if (!cancelable) {
            setOutsideTouchCancel(false);
            setOutsideTouchExecCallback(false);
        }

        return this;
    }

    /**
     * Passing false also clears outsideTouchExecCallback, while passing true leaves that flag as
     * it was.
     */
    public DialogBuilder setOutsideTouchCancel(boolean outside) {
        if (!outside) {
            outsideTouchExecCallback = false;
        }
        outsideTouchCancel = outside;

        return this;
    }

    public DialogBuilder setOutsideTouchExecCallback(boolean should) {
        outsideTouchExecCallback = should;
        return this;
    }

    /**
     * Runs on cancel in place of cancelCallback once outsideTouchExecCallback or
     * cancelApplyToButton is false.
     */
    public DialogBuilder setOutSideCancelListener(DialogCallback outSideCancelCallback){
        this.outSideCancelCallback = outSideCancelCallback;
        return this;
    }


    public DialogBuilder setTitleVisibility(boolean visibility) {
        titleVisibility = visibility;

        return this;
    }

    /**
     * When false, a cancel runs outSideCancelCallback and not the cancel button's callback.
     */
    public DialogBuilder setcancelApplyToButton(boolean applyToButton) {
        cancelApplyToButton = applyToButton;

        return this;
    }

    /**
     * Sets up the cancel button and then the dialog's cancel listener. The listener part runs even
     * when show is false, so showWarning also gets it. Traces: with the defaults (all three flags
     * true), an outside tap or back key runs cancelCallback. After
     * setOutsideTouchExecCallback(false) it runs outSideCancelCallback. After
     * setOutsideTouchCancel(false) no listener is set here.
     */
    private void applyCancel(boolean show) {
        if (dialogView == null || dialog == null) {

            return;
        }

        if (show) {
            Button btn = (Button) dialogView.findViewById(R.id.cancel_btn);

            btn.setText(cancelBtnText);
            btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Dismissing does not fire the cancel listener, so a tap on this button runs
                    // cancelCallback exactly once.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (cancelCallback != null) {
                        cancelCallback.onExecute();
                    }
                }
            });
            btn.setVisibility(View.VISIBLE);
        } else {
            dialogView.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        }
        // The listener is set only while outside-touch cancel is on; with it off, any earlier
        // listener on the dialog stays as it was.
        if (outsideTouchCancel) {
            if (outsideTouchExecCallback && cancelApplyToButton) {
                dialog.setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cancelCallback != null) {
                            cancelCallback.onExecute();
                        }
                    }
                });
            } else {
                dialog.setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (outSideCancelCallback != null) {
                            outSideCancelCallback.onExecute();
                        }
                    }
                });
            }
        }
    }

    /**
     * Same pattern as the ok button: dismiss first, then the neutral callback if one is set.
     */
    private void applyNeutral(boolean show) {
        if (show) {
            Button btn = (Button) dialogView.findViewById(R.id.neutral_btn);

            btn.setText(neutralBtnText);
            btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (neutralCallback != null) {
                        neutralCallback.onExecute();
                    }
                }
            });
            btn.setVisibility(View.VISIBLE);
        } else {
            dialogView.findViewById(R.id.neutral_btn).setVisibility(View.GONE);
        }
    }

    /**
     * The label, click handler and bold flag are set on each show, so values changed between
     * showings are picked up.
     */
    private void applyOk(boolean show) {
        if (show) {
            Button btn = (Button) dialogView.findViewById(R.id.ok_btn);

            btn.setText(okBtnText);
            btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (okCallback != null) {
                        okCallback.onExecute();
                    }
                }
            });
            btn.setVisibility(View.VISIBLE);
            btn.getPaint().setFakeBoldText(okBold);
        } else {
            dialogView.findViewById(R.id.ok_btn).setVisibility(View.GONE);
        }
    }

    /**
     * Any exception thrown by dismiss is printed and swallowed, so dismiss never passes it to the
     * caller.
     */
    private void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Wraps the listener so the shown-dialog flag is cleared before it runs. It only takes effect
     * when called before a show method, because initMain installs the listener.
     */
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        onDismissListener = new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                ViewUtil.setHasDialogShow(false);
                listener.onDismiss(dialog);
            }
        };
    }

    /**
     * Holds the listener weakly; once it has been collected, a dismiss only clears the
     * shown-dialog flag.
     */
    public void setOnDismissListener(final WeakReference<DialogInterface.OnDismissListener> ref) {
        onDismissListener = new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                ViewUtil.setHasDialogShow(false);

                if (ref != null && ref.get() != null) {
                    ref.get().onDismiss(dialog);
                }
            }
        };
    }

    /**
     * Runs only when the context is an Activity that is not finishing; otherwise nothing is shown,
     * but the show methods still go on to configure the buttons.
     */
    @SuppressLint("NewApi")
    private void initMain() {
        if (context instanceof Activity) {
            Activity act = (Activity) context;

            if (act.isFinishing()) {
                return;
            }

            // show runs first and the window content is then replaced with the inflated layout, so
            // the layout is installed each time a show method runs.
            dialog.show();
            ViewUtil.setHasDialogShow(true);

            dialog.setOnDismissListener(onDismissListener);

            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setContentView(dialogView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(outsideTouchCancel);

            // On API 14 and above the content behind the dialog is dimmed to half strength.
            if (Build.VERSION.SDK_INT >= 14) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.getWindow().setDimAmount(0.5f);
            }

            if (onKeyListener != null) {
                dialog.setOnKeyListener(onKeyListener);
            }

            // When titleVisibility is false the title view keeps whatever text and visibility the
            // layout gives it.
            if (titleVisibility) {
                ((TextView) dialogView.findViewById(R.id.title_tv)).setText(title);
                dialogView.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
            }

            // A URL callback switches the message to the HTML path; otherwise the CharSequence is
            // set as-is, keeping its spans.
            if (urlCallback != null) {
                setTextWithHtml((TextView) dialogView.findViewById(R.id.msg_tv), message.toString(), urlCallback);
            } else {
                ((TextView) dialogView.findViewById(R.id.msg_tv)).setText(message);
            }

            ((TextView) dialogView.findViewById(R.id.msg_tv)).setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    /**
     * Parses the text as HTML, collects its URLSpans, copies the text with every span cleared,
     * then puts a MyURLSpan over each link's old range. For example "see <a href='x'>here</a>"
     * gives "see here" with one span over positions 4 to 8 that reports "x". Other HTML styling is
     * dropped by clearSpans.
     */
    private static void setTextWithHtml(TextView textWidget, String text, UrlCallback callback) {
        textWidget.setText(Html.fromHtml(text));

        textWidget.setMovementMethod(LinkMovementMethod.getInstance());

        // The check matters because text from Html.fromHtml is Spanned, and only a Spannable copy
        // lets the link spans be read back by range.
        CharSequence mlinkText = textWidget.getText(); // 原来textview加了Html以后，变成Spanned了

        if (mlinkText instanceof Spannable) {

            int end = mlinkText.length();

            Spannable spannable = (Spannable) textWidget.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder style = new SpannableStringBuilder(mlinkText);
            style.clearSpans();

            // Replace each link span so that clicks go to the callback
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), callback);
                style.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url),
                              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textWidget.setText(style);
        }
    }

    /**
     * The count is how many separator lines to show between buttons: 0 hides both, 1 shows the
     * first, 2 shows both. Other values leave them as they are.
     */
    private void refreshBorder(int showCnt) {
        if (showCnt == 0) {
            dialogView.findViewById(R.id.btn_separator_border_1).setVisibility(View.GONE);
            dialogView.findViewById(R.id.btn_separator_border_2).setVisibility(View.GONE);
        } else if (showCnt == 1) {
            dialogView.findViewById(R.id.btn_separator_border_1).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.btn_separator_border_2).setVisibility(View.GONE);
        } else if (showCnt == 2) {
            dialogView.findViewById(R.id.btn_separator_border_1).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.btn_separator_border_2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ok button only, with a rounded-bottom background and no separators.
     */
    public void showWarning() {
        initMain();

        applyNeutral(false);
        applyCancel(false);
        applyOk(true);

        // Set only here, so a builder shown with showWarning keeps this background if it is shown
        // again with another mode.
        dialogView.findViewById(R.id.ok_btn).setBackgroundResource(R.drawable.smart_framework_round_bottom_btn_bg_selector);
        refreshBorder(0);
    }

    /**
     * Ok and cancel buttons with one separator; applyOk and applyCancel run after initMain so they
     * act on the installed layout.
     */
    public void showConfirm() {
        initMain();

        applyOk(true);
        applyCancel(true);
        applyNeutral(false);
        refreshBorder(1);
    }

    /**
     * All three buttons with both separators.
     */
    public void showMultiButton() {
        initMain();

        applyOk(true);
        applyCancel(true);
        applyNeutral(true);
        refreshBorder(2);
    }

    /**
     * Makes the whole message view clickable with the given listener and gives it link movement;
     * it acts at once, and initMain later sets a scrolling movement method on the same view.
     */
    public DialogBuilder setTextClickable(View.OnClickListener listener) {
        TextView view = (TextView) dialogView.findViewById(R.id.msg_tv);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setClickable(true);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * False when there is no dialog, such as after destory or a null context.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    /**
     * Unlike dismiss, cancel fires the cancel listener set in applyCancel, so a callback may run;
     * any exception is printed and swallowed.
     */
    public void cancle() {
        try {
            if (dialog != null) {
                dialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the base builder's dismiss, then the guarded dismissDialog.
     */
    public void dismiss() {
        super.dismiss();
        dismissDialog();
    }

    /**
     * Action run after a button or cancel has closed the dialog.
     */
    public interface DialogCallback {
        void onExecute();
    }

    /**
     * Receives the target of a link clicked in an HTML message.
     */
    public interface UrlCallback {
        void goToUrl(String url);
    }
}
