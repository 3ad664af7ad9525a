/*
 * Builds and shows a message dialog with up to three buttons. A Builder, or the setters directly,
 * store the title, message, button texts, listeners and colours in fields; no view is touched
 * until onCreate inflates common_dialog_layout through a LayoutInflaterAgent around closure
 * (DialogViewInflater), sizes the window, binds the child views and calls refreshViews to apply
 * the stored values. Text, colour and gravity setters called after onCreate therefore only change
 * fields, because refreshViews is called from onCreate alone. Button clicks reach onClick, which
 * reports a join point to PluginAgent, calls the matching caller listener and then
 * defaultListener, which dismisses the dialog while autoDismiss is true.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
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

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class CommonDialog2 extends CommonDialog implements View.OnClickListener {
    /**
     * Static join-point descriptors built once by initPointcuts; onCreate uses inflatePointcut for
     * the layout inflate call and onClick uses clickPointcut for each click.
     */
    private static JoinPoint.StaticPart inflatePointcut ;
    private static JoinPoint.StaticPart clickPointcut;

    /**
     * Fluent wrapper that creates the dialog in its constructor and forwards each setter straight
     * to it, so build() hands back that same instance and Builder calls made after build() still
     * change the returned dialog.
     */
    public static class Builder {
        private Context context;
        private CommonDialog2 dialog;


        public Builder(Context context) {
            AppMethodBeat.i(127874);
            this.context = context;
            dialog = new CommonDialog2(this.context);
            AppMethodBeat.o(127874);
        }

        public Builder setMessage(CharSequence content) {
            AppMethodBeat.i(127878);
            dialog.setMessage(content);
            AppMethodBeat.o(127878);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            AppMethodBeat.i(127876);
            dialog.setTitle(title);
            AppMethodBeat.o(127876);
            return this;
        }

        /**
         * Stores the negative button's label and listener; a null or empty label leaves the button
         * GONE once the dialog is created, although the listener is still kept.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(127882);
            dialog.setCancelText(text);
            dialog.setCancelListener(listener);
            AppMethodBeat.o(127882);
            return this;
        }

        /**
         * Same as setNegativeButton for the positive button; its listener is invoked with
         * BUTTON_POSITIVE.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(127880);
            dialog.setOkText(text);
            dialog.setOkListener(listener);
            AppMethodBeat.o(127880);
            return this;
        }

        /**
         * Forwards to the dialog's own setCancelable and leaves autoDismiss untouched, and
         * autoDismiss alone decides whether a button click dismisses.
         */
        public Builder setCancelable(boolean cancelable) {
            AppMethodBeat.i(127886);
            dialog.setCancelable(cancelable);
            AppMethodBeat.o(127886);
            return this;
        }

        /**
         * Returns the instance created in the constructor, not yet shown; repeated calls return
         * the same object.
         */
        public CommonDialog2 build() {
            return dialog;
        }
    }

    private View contentView;
    private ImageView bottomLine;
    /**
     * Public view references, null until bindViews runs inside onCreate, so they cannot be used
     * before the dialog is created.
     */
    public TextView titleView;
    public TextView messageView;
    public FrameLayout contentFrame;
    public Button okButton;
    public Button cancelButton;
    public Button middleButton;
    public View firstDivider;
    public View secondDivider;

    /**
     * Pending content read by refreshViews; a null or empty text hides the matching title, message
     * or button.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence okText;
    private CharSequence cancelText;
    private CharSequence middleText;
    private DialogInterface.OnClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener middleListener;
    private View customView;
    /**
     * Package-private so CommonDialogDismissListener can read it at click time; set to true in the
     * constructor and not changed anywhere else in this class.
     */
    boolean autoDismiss;

    static {
        // Builds the descriptors while the class loads, before any instance reaches onCreate or
        // onClick.
        AppMethodBeat.i(127898);
        initPointcuts();
        AppMethodBeat.o(127898);
    }

    public CommonDialog2(Context context) {
        this(context, 0);
    }

    private static void initPointcuts() {
        AppMethodBeat.i(127900);
        Factory factory = new Factory("CommonDialog.java", CommonDialog2.class);
        // Describes a public (modifier mask "1") LayoutInflater.inflate(int resource, ViewGroup
        // root) call returning View.
        inflatePointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 88);
        // Describes execution of a public onClick(View view) returning void, declared on
        // CommonDialog.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "android.view.View", "view", "", "void"), 217);
        AppMethodBeat.o(127900);
    }


    /**
     * Stores the text for the in-layout title view and does not call super, so the window's own
     * title is left alone.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setOkText(CharSequence okText) {
        this.okText = okText;
    }

    public void setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setOkListener(DialogInterface.OnClickListener okListener) {
        this.okListener = okListener;
    }

    /**
     * -1 means no colour was set and the layout's colour stays; any other value is treated as a
     * colour resource id.
     */
    private int cancelColor = -1;

    private int middleColor = -1;

    private int okColor = -1;

    private int gravity = Gravity.CENTER; // message text align

    /**
     * which must be one of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL;
     * other values are ignored. color is a resource id that refreshViews resolves with getColor,
     * not an ARGB value.
     */
    public void setButtonColor(int which, int color) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            okColor = color;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            cancelColor = color;
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            middleColor = color;
        }

    }

    /**
     * Takes Gravity flags for the message text; they are applied only when refreshViews runs in
     * onCreate.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }


    /**
     * Pushes the stored fields into the bound views; it needs every view field non-null, which
     * bindViews ensures only when the layout contains all the looked-up ids.
     */
    private void refreshViews() {
        AppMethodBeat.i(127891);
        // title
        if (TextUtils.isEmpty(title)) {
            // With no title, the content frame's top margin is replaced by the margin_large
            // dimension; this cast assumes the frame's layout params are MarginLayoutParams.
            titleView.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) contentFrame.getLayoutParams()).topMargin
                    = getContext().getResources().getDimensionPixelSize(R.dimen.margin_large);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // message
        messageView.setGravity(gravity);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            // The message is parsed as HTML: formatRedTags turns the red markers into font tags,
            // so a literal '<' or '&' in a plain message is read as markup. Example: "Pay
            // <red>5</red>" becomes "Pay "<font color='#ff0000'>5</font>"", which shows 5 in red
            // between literal double quotes.
            String htmlString = formatRedTags(message.toString());
            messageView.setText(Html.fromHtml(htmlString));
            messageView.setVisibility(View.VISIBLE);
        }

        // buttons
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

        // Dividers are only hidden here, never made visible, so they keep their layout visibility
        // whenever the related buttons show. firstDivider depends on the middle button alone;
        // secondDivider needs both ok and cancel visible.
        if (middleButton.getVisibility() == View.GONE) {
            firstDivider.setVisibility(View.GONE);
        }

        if (cancelButton.getVisibility() == View.GONE || okButton.getVisibility() == View.GONE) {
            secondDivider.setVisibility(View.GONE);
        }

        if (middleColor != -1) {
            middleButton.setTextColor(getContext().getResources().getColor(middleColor));
        }

        // A custom colour also makes the cancel or ok label bold; the middle button only changes
        // colour.
        if (cancelColor != -1) {
            cancelButton.setTextColor(getContext().getResources().getColor(cancelColor));
            cancelButton.setTypeface(null, Typeface.BOLD);
        }
        if (okColor != -1) {
            okButton.setTextColor(getContext().getResources().getColor(okColor));
            okButton.setTypeface(null, Typeface.BOLD);
        }

        // A custom view replaces all current children of contentFrame and makes the bottom line
        // visible.
        if (customView != null) {
            contentFrame.removeAllViews();
            contentFrame.addView(customView);
            bottomLine.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(127891);
    }

    /**
     * Dispatches by view id: the caller's listener, if set, runs first with the matching BUTTON_*
     * constant, then defaultListener, which may dismiss. The PluginAgent report comes before the
     * switch, so clicks on views with any other id are reported too.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(127895);
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.common_dialog_btn_ok:
                // click event
                if (okListener != null) {
                    okListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                defaultListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.common_dialog_btn_cancel:
                // click event
                if (cancelListener != null) {
                    cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                defaultListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                break;
            case R.id.common_dialog_btn_middle:
                // click event
                if (middleListener != null) {
                    middleListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                }
                defaultListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                break;
            default:
                break;
        }
        AppMethodBeat.o(127895);
    }

    /**
     * Order matters: the layout must be inflated and set as content before bindViews looks up
     * children, and refreshViews needs the bound views. Any Throwable is rethrown unchanged
     * through sneakyThrow, so checked exceptions escape without a throws clause.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(127889);
            super.onCreate(savedInstanceState);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The state array order {dialog, inflater, boxed layout id, null root, join point}
            // must match the indexes DialogViewInflater.run reads back.
            JoinPoint joinPoint = Factory.makeJP(inflatePointcut, this, layoutInflater, Conversions.intObject(R.layout.common_dialog_layout), null);
            Object[] objs = new Object[]{this, layoutInflater, Conversions.intObject(R.layout.common_dialog_layout), null, joinPoint};
            contentView = (View) LayoutInflaterAgent.getInstance().aroundInflate(new DialogViewInflater(objs).linkClosureAndJoinPoint(4112));
            // With a null root the inflated view carries no layout params, so width and height are
            // set here: 262 dp in pixels (about 786 px at density 3.0) by wrap_content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dpToPx(getContext(), 262.0f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            setContentView(contentView, params);
            DisplayMetrics dm = ScreenUtil.getDisplayMetrics();

            View decor = getWindow().getDecorView();
            View frame = decor.findViewById(android.R.id.content);
            int heightPixels = dm.heightPixels;
            // Pads the window's content frame by 5% of the screen height at top and bottom; a 1920
            // px tall screen gives 96 px on each side, so a tall dialog stops that far short of
            // each edge.
            frame.setPadding(0, (int) (heightPixels * 0.05f), 0, (int) (heightPixels * 0.05f));

            bindViews(contentView);
            refreshViews();
            AppMethodBeat.o(127889);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CommonDialog2(Context context, int themeResId) {
        super(context, R.style.common_dialog_style);
        AppMethodBeat.i(127888);
        autoDismiss = true;
        AppMethodBeat.o(127888);
    }
    /**
     * Does the real inflate when the around closure proceeds; package-visible and static so
     * DialogViewInflater can reach it. With a null container the returned view is the layout root
     * and is not attached to any parent.
     */
    static final View inflateContent(CommonDialog2 dialog, LayoutInflater inflate, int resource, ViewGroup container, JoinPoint joinPoint) {
        AppMethodBeat.i(127899);
        View view = inflate.inflate(resource, container);
        AppMethodBeat.o(127899);
        return view;
    }

    /**
     * Makes this dialog the click listener of all three buttons, which is how clicks reach
     * onClick; any id missing from the layout leaves a null that refreshViews would dereference.
     */
    private void bindViews(View contentView) {
        AppMethodBeat.i(127890);
        titleView = contentView.findViewById(R.id.common_dialog_title_tv);
        messageView = contentView.findViewById(R.id.common_dialog_message_tv);
        contentFrame = contentView.findViewById(R.id.common_dialog_content_flayout);
        okButton = contentView.findViewById(R.id.common_dialog_btn_ok);
        cancelButton = contentView.findViewById(R.id.common_dialog_btn_cancel);
        middleButton = contentView.findViewById(R.id.common_dialog_btn_middle);
        bottomLine = contentView.findViewById(R.id.lineBottom);

        firstDivider = contentView.findViewById(R.id.common_dialog_btn_divider1);
        secondDivider = contentView.findViewById(R.id.common_dialog_btn_divider2);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        middleButton.setOnClickListener(this);
        AppMethodBeat.o(127890);
    }

    private String formatRedTags(String original) {
        AppMethodBeat.i(127892);
        // Plain string replacement: every occurrence is rewritten, and opening and closing markers
        // are converted independently of each other.
        String formatted = original.replace("<red>", "\"<font color='#ff0000'>");
        formatted = formatted.replace("</red>", "</font>\"");
        AppMethodBeat.o(127892);
        return formatted;
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * clicking auto dismiss
     */
    private DialogInterface.OnClickListener defaultListener = new CommonDialogDismissListener(this);
}
