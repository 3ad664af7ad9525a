/*
 * Shows a full-screen guide dialog whose one image steps through themed guide pictures as the user
 * taps it. onCreate inflates the layout and calls initView. initView loads the first drawable and
 * registers the dialog as the image's click listener. Each click is reported to PluginAgent as a
 * join point, and taps on the image are counted: the first tap loads the second drawable through
 * next, and reaching MAX_COUNT_NUMBER dismisses the dialog. If loading a drawable throws, the
 * dialog is dismissed.
 */
package com.sdk.orion.ui.baselibrary.widget.correctguide;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class CorrectDialogNew extends Dialog implements View.OnClickListener {

    private static final String TAG = CorrectDialogNew.class.getSimpleName();
    /**
     * Set by both constructors and used to resolve the guide drawables from theme attributes.
     */
    private Context mContext;

    private ImageView mGdideIv;

    // 引导图已点击的次数
    private int mCount = 0;
    /**
     * Tap count that triggers dismissal. With 2, the first tap gives mCount 1 and only swaps the
     * image, and the second tap gives mCount 2, which dismisses.
     */
    private static final int MAX_COUNT_NUMBER = 2;

    /**
     * Built once in the static block and shared by every onClick call to create its join point.
     */
    private static JoinPoint.StaticPart staticPart;

    static {
        AppMethodBeat.i(93821);
        initStaticPart();
        AppMethodBeat.o(93821);
    }

    public CorrectDialogNew(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CorrectDialogNew(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    // 点击埋点所用的切点信息
    private static void initStaticPart() {
        AppMethodBeat.i(93824);
        Factory factory = new Factory("CorrectDialogNew.java", CorrectDialogNew.class);
        // Describes onClick as taking a View named "view" and returning void, matching the method
        // below.
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.correctguide.CorrectDialogNew",
                        "android.view.View", "view", "", "void"), 64);
        AppMethodBeat.o(93824);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(93808);
        // The layout must be set before initView, because findViewById and getWindow sizing depend
        // on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_correct_dialog);
        initView();
        AppMethodBeat.o(93808);
    }

    private void initView() {
        AppMethodBeat.i(93812);
        mGdideIv = findViewById(R.id.iv_guide);
        try {
            // Any exception while resolving or setting the drawable is logged as out-of-memory and
            // closes the dialog.
            mGdideIv.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_history_correct_guide_first));
        } catch (Exception e) {
            Log.d(TAG, "CorrectDialogNew.initView oom");
            dismiss();
        }
        mGdideIv.setOnClickListener(this);

        // 充满全屏
        Window window = getWindow();
        // Stretches the window to MATCH_PARENT on both axes so the guide image covers the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        AppMethodBeat.o(93812);
    }

    private void next() {
        AppMethodBeat.i(93819);
        try {
            // Swaps in the second guide drawable. A failure is handled the same way as in
            // initView.
            mGdideIv.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_history_correct_guide_second));
        } catch (Exception e) {
            Log.d(TAG, "CorrectDialogNew.initView oom");
            dismiss();
        }
        AppMethodBeat.o(93819);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(93816);JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        // Every click is reported to PluginAgent, including clicks on other views, because the
        // report comes before the id check.
        PluginAgent.aspectOf().onClick(joinPoint);
        int viewId = v.getId();
        // Only the guide image advances the count; clicks on any other view return early.
        if(viewId != R.id.iv_guide) {
            AppMethodBeat.o(93816);
            return;
        }

        mCount++;
        if (mCount >= MAX_COUNT_NUMBER) {
            dismiss();
        }
        next();
        AppMethodBeat.o(93816);

    }
}
