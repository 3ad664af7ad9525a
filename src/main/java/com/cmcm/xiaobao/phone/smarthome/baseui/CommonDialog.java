/*
 * A styled Dialog with an optional title, message, up to three buttons and a custom content view.
 * Builder creates the dialog at once, and the setters only store text, colors and listeners in
 * fields. No view is touched until onCreate inflates the layout through the inflater agent, sizes
 * it, binds the views and runs updateViews, which hides every part whose text is empty. Button
 * clicks return to onClick, which calls the matching listener and then anyListener. Values set
 * after onCreate are stored but not shown, because updateViews runs only from onCreate.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.support.DisplayHolder;

import com.cmcm.xiaobao.phone.smarthome.DimenResources;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ResStyle;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.widget.density.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class CommonDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public FrameLayout contentLayout;
    public Button okButton;
    public Button cancelButton;
    public Button middleButton;
    public View buttonDivider1;
    public View buttonDivider2;
    private ImageView lineBottomView;

    private CharSequence title;
    private CharSequence message;
    private CharSequence okText;
    private CharSequence cancelText;
    private CharSequence middleText;

    /**
     * Each holds a color resource id, not a color value, and is resolved with
     * ContextCompat.getColor in updateViews; -1 keeps the layout's own color.
     */
    private int cancelTextColor = -1;
    private int middleTextColor = -1;
    private int okTextColor = -1;

    private DialogInterface.OnClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener middleListener;

    private View customView;
    private View contentView;

    private int gravity = Gravity.CENTER;

    public static class Builder {

        /**
         * The dialog is built in the Builder's constructor and every setter changes that same
         * instance, so create returns it as is and repeated calls return the same object.
         */
        private CommonDialog dialog;
        private Context context;

        public Builder(Context context) {
            AppMethodBeat.i(15855);
            this.context = context;
            dialog = new CommonDialog(context);
            AppMethodBeat.o(15855);
        }

        public Builder setMessage(CharSequence message) {
            AppMethodBeat.i(15866);
            dialog.setMessage(message);
            AppMethodBeat.o(15866);
            return this;
        }

        /**
         * Forwards to the overridden setTitle below, which only stores the text for titleView.
         */
        public Builder setTitle2(CharSequence title) {
            AppMethodBeat.i(15861);
            dialog.setTitle(title);
            AppMethodBeat.o(15861);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(15872);
            dialog.setCancelText(text);
            dialog.setCancelListener(listener);
            AppMethodBeat.o(15872);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(15870);
            dialog.setOkText(text);
            dialog.setOkListener(listener);
            AppMethodBeat.o(15870);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            AppMethodBeat.i(15879);
            dialog.setCancelable(cancelable);
            AppMethodBeat.o(15879);
            return this;
        }

        /**
         * Returns without showing or creating the dialog, so views are built later, when the
         * Dialog runs onCreate.
         */
        public CommonDialog create() {
            return dialog;
        }
    }

    /**
     * Does not call super, so the window title stays unset; the text appears only through
     * titleView in updateViews.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * Created with the dialog and called after a button's own listener with the same which code.
     */
    private DialogInterface.OnClickListener anyListener = new DialogDismissListener(CommonDialog.this);

    public void setOkText(CharSequence okText) {
        this.okText = okText;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setOkListener(DialogInterface.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setCancelListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * which takes the DialogInterface BUTTON_ constants, and other values are ignored; color is a
     * resource id, applied only when updateViews runs.
     */
    public void setButtonTextColor(int which, int color) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                okTextColor = color;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                cancelTextColor = color;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                middleTextColor = color;
                break;
            default:
                break;
        }
    }

    private static JoinPoint.StaticPart inflateStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(15935);
        initStaticParts();
        AppMethodBeat.o(15935);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(15939);
        Factory factory = new Factory("CommonDialog.java", CommonDialog.class);
        // Both static parts are built once per class load: one describes the
        // LayoutInflater.inflate(int, ViewGroup) call in onCreate, the other this class's onClick.
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 83);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "android.view.View", "view", "", "void"), 202);
        AppMethodBeat.o(15939);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(15916);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        final int id = v.getId();
        // The three buttons share this listener and are told apart by view id. A button whose
        // listener is null does nothing on click, and anyListener is not called for it either.
        if (id == ViewIds.common_dialog_btn_ok) {
            if (okListener != null) {
                okListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                anyListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (id == ViewIds.common_dialog_btn_cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                anyListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else if (id == ViewIds.common_dialog_btn_middle) {
            if (middleListener != null) {
                middleListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                anyListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            }
        }
        AppMethodBeat.o(15916);
    }

    boolean cancelable = true;

    public CommonDialog(Context context) {
        this(context, 0);
    }

    public CommonDialog(Context context, int flag) {
        super(context, ResStyle.common_dialog_style);
        AppMethodBeat.i(15893);
        AppMethodBeat.o(15893);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any throwable, checked or not, is passed to rethrow and leaves onCreate unchanged.
        try {
            AppMethodBeat.i(15898);
            super.onCreate(savedInstanceState);

            LayoutInflater layoutInflater = getLayoutInflater();
            int layoutId = LayoutIds.sh_sdk_common_dialog_layout;
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, layoutInflater, Conversions.intObject(layoutId), null);
            // the inflate call is routed through the layout inflater aspect
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The closure carries the dialog, the inflater, the boxed layout id, a null root and
            // the join point, and aroundInflate returns the inflated view.
            Object[] closureArgs = {this, layoutInflater, Conversions.intObject(layoutId), null, joinPoint};
            contentView = (View) agent.aroundInflate(new InflateClosure(closureArgs).linkClosureAndJoinPoint(4112));
            // Fixed width of 262dp; the height follows the content.
            ViewGroup.LayoutParams viewGroup = new ViewGroup.LayoutParams(DensityUtil.dpToPx(getContext(), 262.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(contentView, viewGroup);

            DisplayMetrics dm = DisplayHolder.getDisplayMetrics();
            View view = getWindow().getDecorView().findViewById(android.R.id.content);
            // Equal top and bottom padding of 5% of the screen height; for a 1920-pixel-tall
            // display that gives (int)(1920 * 0.05) = 96 pixels on each side.
            final int dpHeight = (int) (dm.heightPixels * 0.05f);
            view.setPadding(0, dpHeight, 0, dpHeight);
            // bindViews must run first, because updateViews reads every view field it fills.
            bindViews(contentView);
            updateViews();
            AppMethodBeat.o(15898);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void updateViews() {
        AppMethodBeat.i(15907);
        // TextUtils.isEmpty treats null and "" alike; without a title, contentLayout gets a top
        // margin of sh_sdk_margin_large instead.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).topMargin = getContext().getResources().getDimensionPixelSize(DimenResources.sh_sdk_margin_large);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        messageView.setGravity(gravity);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(okText)) {
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(okText);
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }

        if (TextUtils.isEmpty(middleText)) {
            middleButton.setVisibility(View.GONE);
        } else {
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setText(middleText);
        }

        // Dividers are only ever hidden here, never shown. With only okText set, the middle and
        // cancel buttons are gone, so both dividers are hidden; with ok and cancel set, only
        // divider1 is hidden.
        if (middleButton.getVisibility() == View.GONE) {
            buttonDivider1.setVisibility(View.GONE);
        }

        if (cancelButton.getVisibility() == View.GONE ||
                okButton.getVisibility() == View.GONE) {
            buttonDivider2.setVisibility(View.GONE);
        }

        // Setting a cancel or ok color also makes that button's text bold; a middle color does
        // not.
        if (this.middleTextColor != -1) {
            middleButton.setTextColor(ContextCompat.getColor(getContext(), middleTextColor));
        }

        if (this.cancelTextColor != -1) {
            cancelButton.setTextColor(ContextCompat.getColor(getContext(), cancelTextColor));
            cancelButton.setTypeface(null, Typeface.BOLD);
        }

        if (this.okTextColor != -1) {
            okButton.setTextColor(ContextCompat.getColor(getContext(), okTextColor));
            okButton.setTypeface(null, Typeface.BOLD);
        }

        // Every child of contentLayout is removed before customView is added, and the bottom line
        // is then shown.
        if (customView != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(customView);
            lineBottomView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(15907);
    }

    /**
     * Plain inflater.inflate(resource, root); with the null root used in onCreate, the view is
     * returned without being attached. Only inflater, resource and root are read.
     */
    static final View inflateView(CommonDialog object, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint){
        AppMethodBeat.i(15938);
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(15938);
        return view;
    }

    /**
     * Looks views up through the contentView field, not rootView; onCreate passes contentView, so
     * both refer to the same view.
     */
    private void bindViews(View rootView) {
        AppMethodBeat.i(15900);
        titleView = contentView.findViewById(ViewIds.common_dialog_title_tv);
        messageView = contentView.findViewById(ViewIds.common_dialog_message_tv);
        contentLayout = contentView.findViewById(ViewIds.common_dialog_content_flayout);
        okButton = contentView.findViewById(ViewIds.common_dialog_btn_ok);
        cancelButton = contentView.findViewById(ViewIds.common_dialog_btn_cancel);
        middleButton = contentView.findViewById(ViewIds.common_dialog_btn_middle);
        lineBottomView = contentView.findViewById(ViewIds.lineBottom);
        buttonDivider1 = contentView.findViewById(ViewIds.common_dialog_btn_divider1);
        buttonDivider2 = contentView.findViewById(ViewIds.common_dialog_btn_divider2);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        middleButton.setOnClickListener(this);
        AppMethodBeat.o(15900);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
