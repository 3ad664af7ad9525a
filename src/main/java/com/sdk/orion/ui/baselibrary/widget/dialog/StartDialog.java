/*
 * Shows a dialog made of one image, loaded from a URL with Glide, and a close icon. A caller sets
 * it up through Builder, which creates the dialog at once and stores the URL and image click
 * listener on it. These fields are read only in onCreate, so they must be set before the dialog is
 * first shown. onCreate inflates the layout by passing a StartDialogInflateClosure to
 * LayoutInflaterAgent, which performs the real inflate through doInflate. An image click reaches
 * the listener unless it comes within a second of the last accepted one; the close icon dismisses
 * the dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class StartDialog extends Dialog {

    private Context mContext;

    private View mRootView;

    private ImageView mCloseIv;
    private ImageView mImageIv;

    /**
     * Window in milliseconds after an accepted image click during which further image clicks are
     * dropped.
     */
    private static final int MIN_CLICK_DELAY = 1000;//毫秒

    /**
     * Time of the last accepted image click. It starts at 0, so the first click is always
     * accepted.
     */
    private long lastClickTime;

    private String mImageUrl;
    private DialogInterface.OnClickListener mOnImageClickListener;

    public StartDialog(@NonNull Context context) {
        this(context, 0);
    }

    public StartDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.Orion_sdk_OnStartDialog);

        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(98417);
        super.onCreate(savedInstanceState);

        // 布局加载经由切面环绕执行
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = R.layout.orion_sdk_layout_start_dialog;
        // Join point for this inflate call, built from the static inflatePoint, with the inflater
        // as target and the layout id and a null root as arguments.
        JoinPoint joinPoint = Factory.makeJP(inflatePoint, this, layoutInflater, Conversions.intObject(layoutId), null);
        // The agent receives the closure and may run it, which calls doInflate. Any Throwable from
        // the around call is rethrown as a RuntimeException, so onCreate declares no checked
        // exception.
        try { mRootView = (View) LayoutInflaterAgent.getInstance().aroundInflate(new StartDialogInflateClosure(new Object[]{
                this,
                layoutInflater,
                Conversions.intObject(layoutId),
                null, joinPoint}).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        setContentView(mRootView);

        // initView must run before initData, because initData loads the image into mImageIv, which
        // is looked up in initView.
        initView();
        initData();
        AppMethodBeat.o(98417);
    }

    private void initView() {
        AppMethodBeat.i(98418);
        mCloseIv = mRootView.findViewById(R.id.close);
        mImageIv = mRootView.findViewById(R.id.image);

        // The close icon dismisses the dialog at once, with no fast-click check.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPoint;

            {
                AppMethodBeat.i(98377);
                // Builds the static part of the click join point once per listener instance, in
                // the instance initializer, so each click only has to make the dynamic part.
                initClickPoint();
                AppMethodBeat.o(98377);
            }

            private void initClickPoint() {
                AppMethodBeat.i(98379);
                Factory factory = new Factory("StartDialog.java", getClass());
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.StartDialog$1", "android.view.View", "v", "", "void"), 62);
                AppMethodBeat.o(98379);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(98375);
                // Each click creates a join point, with the listener as both this and target and
                // the view as argument, and reports it to PluginAgent before the listener's own
                // work.
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                dismiss();
                AppMethodBeat.o(98375);
            }
        });

        mImageIv.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPoint;

            {
                AppMethodBeat.i(98386);
                initClickPoint();
                AppMethodBeat.o(98386);
            }

            private void initClickPoint() {
                AppMethodBeat.i(98397);
                Factory factory = new Factory("StartDialog.java", getClass());
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.StartDialog$2", "android.view.View", "v", "", "void"), 68);
                AppMethodBeat.o(98397);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(98385);
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                // isFastDoubleClick is evaluated first, so an accepted click updates lastClickTime
                // even when no listener is set. The listener gets -1 (BUTTON_POSITIVE), and the
                // dialog stays open unless the listener dismisses it.
                if (!isFastDoubleClick() && mOnImageClickListener != null) {
                    mOnImageClickListener.onClick(StartDialog.this, -1);
                }
                AppMethodBeat.o(98385);
            }
        });
        AppMethodBeat.o(98418);
    }

    private void initData() {
        AppMethodBeat.i(98424);
        // A null or empty URL skips loading, and the image view keeps what the layout gives it.
        if (!TextUtils.isEmpty(mImageUrl)) {
            try {
                // Glide caches to disk with DiskCacheStrategy.ALL and shows a placeholder resolved
                // from the theme attribute while loading.
                Glide.with(mContext)
                        .load(mImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//硬盘缓存
                        .placeholder(AttrUtils.getAttrId(mContext, R.attr.orion_sdk_dialog_start_image))
                        .into(mImageIv);
            } catch (Exception e) {
                // A failure to start the load is only printed, and the dialog still shows without
                // the image.
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(98424);
    }

    /**
     * 图片是否被快速点击
     */
    private boolean isFastDoubleClick() {
        AppMethodBeat.i(98421);
        // Example: if the last accepted click was at 5000 ms, a click at 5400 gives timeD 400,
        // which is under 1000, so it counts as fast. A click at 6100 gives 1100 and is accepted. A
        // zero or negative difference, as from a clock set back, is also accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < MIN_CLICK_DELAY) {
            AppMethodBeat.o(98421);
            return true;
        }
        // Only accepted clicks move the timestamp, so the window is always measured from the last
        // accepted click, not the last dropped one.
        lastClickTime = time;
        AppMethodBeat.o(98421);
        return false;
    }

    /**
     * Read only in initData, so a URL set after onCreate has no effect on the shown image.
     */
    private void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    private void setOnImageClickListener(DialogInterface.OnClickListener onClickListener) {
        this.mOnImageClickListener = onClickListener;
    }

    /**
     * Fluent setup that writes straight into one dialog created in the constructor.
     */
    public static class Builder {
        private StartDialog mCurrentDialog;
        private Context mContext;

        public Builder(Context context) {
            AppMethodBeat.i(98402);
            this.mContext = context;
            mCurrentDialog = new StartDialog(mContext);
            AppMethodBeat.o(98402);
        }

        public StartDialog create() {
            // Returns the same instance on every call, so repeated create calls share state.
            return mCurrentDialog;
        }

        public Builder setImageUrl(String imageUrl) {
            AppMethodBeat.i(98405);
            mCurrentDialog.setImageUrl(imageUrl);
            AppMethodBeat.o(98405);
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener onClickListener) {
            AppMethodBeat.i(98406);
            mCurrentDialog.setOnImageClickListener(onClickListener);
            AppMethodBeat.o(98406);
            return this;
        }
    }

    /**
     * Set by the static initializer before any instance exists, and reused by every onCreate.
     */
    private static JoinPoint.StaticPart inflatePoint;

    static {
        AppMethodBeat.i(98439);
        initJoinPoints();
        AppMethodBeat.o(98439);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(98441);
        Factory factory = new Factory("StartDialog.java", StartDialog.class);
        // Static signature describing a call to LayoutInflater.inflate(int, ViewGroup).
        inflatePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 49);
        AppMethodBeat.o(98441);
    }

    /**
     * Runs the real inflate for the closure. With a null root, inflate returns the layout's own
     * root view, not attached to any parent. The dialog and join point arguments are not used.
     */
    static final View doInflate(StartDialog startDialog, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinpoint) {
        AppMethodBeat.i(98440);
        View view = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(98440);
        return view;
    }
}
