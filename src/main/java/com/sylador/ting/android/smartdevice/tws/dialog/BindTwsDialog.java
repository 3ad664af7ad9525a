/*
 * Shows a dialog pinned to the bottom of the screen. It holds a title, an optional image, two
 * optional text lines, a loading row and a clickable text, and reports clicks on that text and on
 * the close icon to a TwsBuildDialogListener. Callers configure it through its setters or through
 * the nested Builder, which wraps one instance and forwards to those setters. Settings are kept in
 * fields first. onCreate inflates the layout, finds the views in initView and then copies the
 * stored settings onto them in initData. Some setters also update their view at once when it
 * already exists, while the rest only take effect through that initData pass.
 */
package com.sylador.ting.android.smartdevice.tws.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylador.ting.android.smartdevice.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class BindTwsDialog extends Dialog implements View.OnClickListener {
    /**
     * Shared by all instances. It is filled once by the static initializer before any instance can
     * handle a click, and onClick passes it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Text fields start empty rather than null, so the TextUtils.isEmpty checks in initData leave
     * the layout's own text in place when a value was never set.
     */
    private String mTitleText = "";
    private String mTitleHTml = "";
    private String mFirstTextContent = "";
    private String mSecondTextContent = "";
    private String mBingTextContent = "";
    /**
     * Visibility defaults: both text lines and the loading row start hidden, while the image and
     * the clickable text start shown.
     */
    private Boolean mFirstTextVisible = false;
    private Boolean mSecondTextVisible = false;
    private Boolean mFirstImageViewVisible = true;
    private Boolean mVisibleLoadingVisible = false;
    private Boolean mBingTextVisible = true;
    private TextView mTvTile;
    private ImageView mIvClose;
    private LinearLayout mLlBinging;
    private TextView mTvBing;
    private ImageView mIvFirst;
    private TextView mTvFirstContent;
    private TextView mTvSecondContent;
    private Context mContext;
    /**
     * -1 means no image was chosen. initData only calls setImageResource for values above zero, so
     * both -1 and 0 keep the layout's image.
     */
    private int mFirstImageResourceID = -1;
    /**
     * Null unless it is passed to the three-argument constructor or to setTwsBuildDialogListener;
     * onClick checks it before each callback.
     */
    private TwsBuildDialogListener mTwsBuildDialogListener;

    /**
     * Uses the default dialog theme, and no listener is set until setTwsBuildDialogListener is
     * called.
     */
    public BindTwsDialog(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(81285);
        mContext = context;
        AppMethodBeat.o(81285);
    }

    public BindTwsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        AppMethodBeat.i(81288);
        mContext = context;
        AppMethodBeat.o(81288);
    }

    public BindTwsDialog(@NonNull Context context, int themeResId, TwsBuildDialogListener twsBuildDialogListener) {
        super(context, themeResId);
        AppMethodBeat.i(81290);
        mContext = context;
        mTwsBuildDialogListener = twsBuildDialogListener;
        AppMethodBeat.o(81290);
    }

    static {
        AppMethodBeat.i(81313);
        initJoinPoints();
        AppMethodBeat.o(81313);
    }

    // Builds the static join point used to trace clicks on this dialog.
    private static void initJoinPoints() {
        AppMethodBeat.i(81314);
        Factory Factory = new Factory("BindTwsDialog.java", BindTwsDialog.class);
        onClickJoinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.sylador.ting.android.smartdevice.tws.dialog.BindTwsDialog", "android.view.View", "v", "", "void"), 98);
        AppMethodBeat.o(81314);
    }

    /**
     * Needs initView to have run first, because it writes to the view fields without null checks.
     * Texts are written only when non-empty. Visibility is always written from its flag, so each
     * of these views ends up VISIBLE or GONE whatever the layout declares.
     */
    private void initData() {
        AppMethodBeat.i(81298);
        if (!TextUtils.isEmpty(mTitleText)) {
            mTvTile.setText(mTitleText);
        }
        // The plain title is applied before the HTML title, so when both are non-empty the HTML
        // one is what shows.
        if (!TextUtils.isEmpty(mTitleHTml)) {
            mTvTile.setText(Html.fromHtml(mTitleHTml));
        }
        if (!TextUtils.isEmpty(mFirstTextContent)) {
            mTvFirstContent.setText(mFirstTextContent);
        }
        if (mFirstTextVisible) {
            mTvFirstContent.setVisibility(View.VISIBLE);
        } else {
            mTvFirstContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mSecondTextContent)) {
            mTvSecondContent.setText(mSecondTextContent);
        }
        if (mSecondTextVisible) {
            mTvSecondContent.setVisibility(View.VISIBLE);
        } else {
            mTvSecondContent.setVisibility(View.GONE);
        }
        if (mFirstImageViewVisible) {
            mIvFirst.setVisibility(View.VISIBLE);
        } else {
            mIvFirst.setVisibility(View.GONE);
        }
        // For example, the default -1 and a value of 0 both skip this call.
        if (mFirstImageResourceID > 0) {
            mIvFirst.setImageResource(mFirstImageResourceID);
        }
        if (!TextUtils.isEmpty(mBingTextContent)) {
            mTvBing.setText(mBingTextContent);
        }

        if (mVisibleLoadingVisible) {
            mLlBinging.setVisibility(View.VISIBLE);
        } else {
            mLlBinging.setVisibility(View.GONE);
        }

        if (mBingTextVisible) {
            mTvBing.setVisibility(View.VISIBLE);
        } else {
            mTvBing.setVisibility(View.GONE);
        }
        AppMethodBeat.o(81298);
    }

    /**
     * Looks the views up in the content set by onCreate, so it must run after setContentView. Only
     * the close icon and the clickable text get this dialog as their click listener.
     */
    private void initView() {
        AppMethodBeat.i(81293);
        mTvTile = (TextView) findViewById(R.id.tv_title);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mTvBing = (TextView) findViewById(R.id.tv_bing);
        mLlBinging = (LinearLayout) findViewById(R.id.ll_binging);
        mIvFirst = (ImageView) findViewById(R.id.iv_first);
        mTvFirstContent = (TextView) findViewById(R.id.tv_first_content);
        mTvSecondContent = (TextView) findViewById(R.id.tv_second_content);
        mIvClose.setOnClickListener(this);
        mTvBing.setOnClickListener(this);
        AppMethodBeat.o(81293);
    }

    /**
     * Returns the stored text for the clickable view, which is empty until setBingText is called.
     */
    public String getBindText() {
        return mBingTextContent;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(81295);
        // The click is handed to the tracing agent before the null check below, so it reaches the
        // agent even when the method then returns early.
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        // The early return still calls AppMethodBeat.o, so every exit path pairs it with the
        // earlier i call.
        if (mContext == null) {
            AppMethodBeat.o(81295);
            return;
        }
        int id = v.getId();
        // The clickable text leaves the dialog open and only calls onBindClick; any view id other
        // than these two is ignored.
        if (id == R.id.tv_bing) {
            if (mTwsBuildDialogListener != null) {
                mTwsBuildDialogListener.onBindClick();
            }
        } else if (id == R.id.iv_close) {
            // Cancel is requested before onClose runs, so the listener is called after the dialog
            // has begun closing.
            cancel();
            if (mTwsBuildDialogListener != null) {
                mTwsBuildDialogListener.onClose();
            }
        }
        AppMethodBeat.o(81295);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(81292);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_dialog_bind_tws);
        // The window sits on the bottom edge with no offset, spans the full width and is only as
        // tall as its content.
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // initView must come before initData, which reads the views that initView finds.
        initView();
        initData();
        AppMethodBeat.o(81292);
    }

    /**
     * Updates the view at once when the dialog has already been created. Before that, the value is
     * only stored and initData applies it.
     */
    public void setBingText(String bingTextContent) {
        AppMethodBeat.i(81307);
        mBingTextContent = bingTextContent;
        if (mTvBing != null) {
            mTvBing.setText(mBingTextContent);
        }
        AppMethodBeat.o(81307);
    }

    /**
     * Follows the same pattern as setBingText: the flag is always stored, and the view changes at
     * once only if it exists yet.
     */
    public void setBingTextVisible(Boolean bingTextVisible) {
        AppMethodBeat.i(81309);
        mBingTextVisible = bingTextVisible;
        if (mTvBing != null) {
            if (mBingTextVisible) {
                mTvBing.setVisibility(View.VISIBLE);
            } else {
                mTvBing.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(81309);
    }

    /**
     * This setter and the content and visibility setters below store their value only. A change
     * made after onCreate has run does not reach the views.
     */
    public void setFirstImageResource(int firstImageResource) {
        mFirstImageResourceID = firstImageResource;
    }

    public void setFirstImageViewVisible(boolean firstImageViewVisible) {
        AppMethodBeat.i(81306);
        mFirstImageViewVisible = firstImageViewVisible;
        AppMethodBeat.o(81306);
    }

    public void setFirstTextContent(String firstTextContent) {
        mFirstTextContent = firstTextContent;
    }

    public void setFirstTextVisible(boolean firstTextVisible) {
        AppMethodBeat.i(81303);
        mFirstTextVisible = firstTextVisible;
        AppMethodBeat.o(81303);
    }

    public void setSecondTextContent(String secondTextContent) {
        mSecondTextContent = secondTextContent;
    }

    public void setSecondTextVisible(boolean secondTextVisible) {
        AppMethodBeat.i(81305);
        mSecondTextVisible = secondTextVisible;
        AppMethodBeat.o(81305);
    }

    /**
     * If both titles are set before creation, initData shows the HTML one. After creation,
     * whichever title setter ran last is shown.
     */
    public void setTitleText(String titleText) {
        AppMethodBeat.i(81299);
        mTitleText = titleText;
        if (mTvTile != null) {
            mTvTile.setText(mTitleText);
        }
        AppMethodBeat.o(81299);
    }

    /**
     * Html.fromHtml turns the markup into styled text, which the title view then displays.
     */
    public void setTitleTextHtml(String titleTextHtml) {
        AppMethodBeat.i(81300);
        mTitleHTml = titleTextHtml;
        if (mTvTile != null) {
            mTvTile.setText(Html.fromHtml(mTitleHTml));
        }
        AppMethodBeat.o(81300);
    }

    public void setTwsBuildDialogListener(TwsBuildDialogListener twsBuildDialogListener) {
        mTwsBuildDialogListener = twsBuildDialogListener;
    }

    /**
     * Shows or hides the loading row, at once if the row has been found, otherwise later through
     * initData.
     */
    public void setVisibleLoading(Boolean visibleLoading) {
        AppMethodBeat.i(81312);
        mVisibleLoadingVisible = visibleLoading;
        if (mLlBinging != null) {
            if (mVisibleLoadingVisible) {
                mLlBinging.setVisibility(View.VISIBLE);
            } else {
                mLlBinging.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(81312);
    }

    /**
     * onBindClick fires for the clickable text and leaves the dialog open; onClose fires after the
     * close icon has requested cancel.
     */
    public interface TwsBuildDialogListener {
        void onBindClick();

        void onClose();
    }

    /**
     * Wraps one dialog built with the given theme. Each setter forwards at once and returns this
     * for chaining, and create hands back that same instance each time, so calling it twice yields
     * one dialog.
     */
    public static class Builder {
        private final BindTwsDialog bindTwsDialog;
        private Context mBContext;

        public Builder(Context context, int themeResId) {
            AppMethodBeat.i(81260);
            mBContext = context;
            // The two-argument constructor leaves the listener null, so a listener must come from
            // setTwsBuildDialogListener.
            bindTwsDialog = new BindTwsDialog(context, themeResId);
            AppMethodBeat.o(81260);
        }

        public BindTwsDialog create() {
            return bindTwsDialog;
        }

        public Builder setBingText(String bingTextContent) {
            AppMethodBeat.i(81276);
            bindTwsDialog.setBingText(bingTextContent);
            AppMethodBeat.o(81276);
            return this;
        }

        public Builder setBingTextVisible(boolean bingTextVisible) {
            AppMethodBeat.i(81277);
            bindTwsDialog.setBingTextVisible(bingTextVisible);
            AppMethodBeat.o(81277);
            return this;
        }

        public Builder setFirstImageResource(int firstImageResource) {
            AppMethodBeat.i(81274);
            bindTwsDialog.setFirstImageResource(firstImageResource);
            AppMethodBeat.o(81274);
            return this;
        }

        public Builder setFirstImageViewVisible(boolean firstImageViewVisible) {
            AppMethodBeat.i(81273);
            bindTwsDialog.setFirstImageViewVisible(firstImageViewVisible);
            AppMethodBeat.o(81273);
            return this;
        }

        public Builder setFirstTextContent(String firstTextContent) {
            AppMethodBeat.i(81266);
            // Empty or null text is dropped here, so the dialog keeps its earlier value, which is
            // the empty default unless one was set before. The visibility, image, loading and
            // listener setters pass their values through unchanged.
            if (!TextUtils.isEmpty(firstTextContent)) {
                bindTwsDialog.setFirstTextContent(firstTextContent);
            }
            AppMethodBeat.o(81266);
            return this;
        }

        public Builder setFirstTextVisible(boolean firstTextVisible) {
            AppMethodBeat.i(81267);
            bindTwsDialog.setFirstTextVisible(firstTextVisible);
            AppMethodBeat.o(81267);
            return this;
        }

        public Builder setSecondTextContent(String secondTextContent) {
            AppMethodBeat.i(81269);
            if (!TextUtils.isEmpty(secondTextContent)) {
                bindTwsDialog.setSecondTextContent(secondTextContent);
            }
            AppMethodBeat.o(81269);
            return this;
        }

        public Builder setSecondTextVisible(boolean secondTextVisible) {
            AppMethodBeat.i(81271);
            bindTwsDialog.setSecondTextVisible(secondTextVisible);
            AppMethodBeat.o(81271);
            return this;
        }

        public Builder setTitleText(String titleText) {
            AppMethodBeat.i(81262);
            // Same empty-value filter. When this and setTitleTextHtml both receive text before the
            // dialog is shown, the HTML title is the one displayed.
            if (!TextUtils.isEmpty(titleText)) {
                bindTwsDialog.setTitleText(titleText);
            }
            AppMethodBeat.o(81262);
            return this;
        }

        public Builder setTitleTextHtml(String titleTextHtml) {
            AppMethodBeat.i(81263);
            if (!TextUtils.isEmpty(titleTextHtml)) {
                bindTwsDialog.setTitleTextHtml(titleTextHtml);
            }
            AppMethodBeat.o(81263);
            return this;
        }

        public Builder setTwsBuildDialogListener(TwsBuildDialogListener twsBuildDialogListener) {
            AppMethodBeat.i(81278);
            bindTwsDialog.setTwsBuildDialogListener(twsBuildDialogListener);
            AppMethodBeat.o(81278);
            return this;
        }

        public Builder setVisibleLoading(Boolean visibleLoading) {
            AppMethodBeat.i(81279);
            // The boxed value is forwarded as it is; the dialog stores it and applies it at once
            // if the loading row exists.
            bindTwsDialog.setVisibleLoading(visibleLoading);
            AppMethodBeat.o(81279);
            return this;
        }
    }

}
