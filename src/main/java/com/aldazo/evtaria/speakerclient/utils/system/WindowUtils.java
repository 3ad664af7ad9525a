/*
 * Shows a history card, or a default teaching prompt when the history is null, either as a
 * full-screen TYPE_TOAST window added straight to WindowManager or as a transparent AlertDialog.
 * The window path keeps its state in static fields: showPopupWindow fills mView, mWindowManager
 * and isShown, and hidePopupWindow reads them to remove the view. cardLinearLayout refers to the
 * card built most recently by either path, and that card is what hidePopupWindowAnimation hides.
 * addViewToWindow is a separate entry point that wraps WindowManager.addView with reflective MIUI
 * and Meizu adjustments around the call.
 */
package com.aldazo.evtaria.speakerclient.utils.system;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.ui.animation.AnimationUtil;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryListItemFactory;
import com.aldazo.evtaria.speakerclient.utils.DimenUtils;
import com.sdk.orion.bean.SpeakerHistory;

import java.lang.reflect.Field;

public class WindowUtils {
    private final static String LOG_TAG = "WindowUtils";
    /**
     * Stays set after hidePopupWindow, so isShown, not this field, tells whether the view is
     * attached.
     */
    private static View mView = null;
    /**
     * Null until a non-null history is shown; afterwards it keeps the last card even after its
     * window or dialog is gone.
     */
    private static RelativeLayout cardLinearLayout;
    private static WindowManager mWindowManager = null;
    public static Boolean isShown = false;

    /**
     * A second call before hidePopupWindow first removes the previous view, then replaces mView.
     */
    public static void showPopupWindow(SpeakerHistory.History history,Context context) {
        hidePopupWindow();
        isShown = true;
        LogUtil.i(LOG_TAG, "showPopupWindow");
        mWindowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        mView = setUpView(history,context);
        // MATCH_PARENT in both directions makes the window cover the screen, and the translucent
        // format lets the transparent parts of the layout show what lies beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.flags = 0x00800000;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        mWindowManager.addView(mView, params);
        LogUtil.i(LOG_TAG, "add view");
    }

    public static void hidePopupWindow() {
        LogUtil.i(LOG_TAG, "hide " + isShown + ", " + mView);
        // Both conditions guard a repeated call: after removal isShown is false, so hiding again
        // does nothing instead of removing a detached view.
        if (isShown && null != mView) {
            LogUtil.i(LOG_TAG, "hidePopupWindow");
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    /**
     * Only slides the card up and hides it; the window stays attached and isShown stays true, so
     * hidePopupWindow is still needed to remove it.
     */
    public static void hidePopupWindowAnimation() {
        if (cardLinearLayout != null) {
            cardLinearLayout.setAnimation(AnimationUtil.moveToViewTop());
            cardLinearLayout.setVisibility(View.GONE);
        }
    }

    private static View setUpView(final SpeakerHistory.History history,final Context context) {
        LogUtil.i(LOG_TAG, "setUp view");
        View mView = LayoutInflater.from(context).inflate(R.layout.bg_dialog_parten, null);
        // A null history shows the teaching layout; its confirm button hides that layout and calls
        // HomeActivity.setCasetCardVisvable.
        if (history == null) {
            //如果数据为空，弹出默认提示
            final RelativeLayout teach_layout = (RelativeLayout) mView.findViewById(R.id.dialog_teach_layout);
            teach_layout.setVisibility(View.VISIBLE);
            final TextView teach_sure_text = (TextView) mView.findViewById(R.id.dialog_teach_sure_text);
            teach_sure_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(LOG_TAG, "ok on click");
                    teach_layout.setAnimation(AnimationUtil.moveToViewTop());
                    teach_layout.setVisibility(View.GONE);
                    HomeActivity.setCasetCardVisvable();
                }
            });
        } else {
            LinearLayout mCardLayout = (LinearLayout) mView.findViewById(R.id.card_layout);
            cardLinearLayout = (RelativeLayout) mView.findViewById(R.id.ll_dialog_layout);
            RelativeLayout close_layout = (RelativeLayout) mView.findViewById(R.id.close_dialog_layout);
            // The card slides in with moveToViewLocation, and the factory fills card_layout with
            // the response view for this history.
            cardLinearLayout.setAnimation(AnimationUtil.moveToViewLocation());
            cardLinearLayout.setVisibility(View.VISIBLE);
            OrionHistoryListItemFactory.getItemViewFactory().createResponseView(history, mCardLayout);
            // Closing only hides the card; on the window path the full-screen view stays added
            // until hidePopupWindow runs.
            close_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(LOG_TAG, "cancel on click");
                    cardLinearLayout.setAnimation(AnimationUtil.moveToViewTop());
                    cardLinearLayout.setVisibility(View.GONE);
                }
            });
        }
        return mView;
    }

    /**
     * Repeats setUpView's view construction with the same layout and listeners, so a change to the
     * card needs both copies, then shows the result as a dialog with the given cancelability.
     */
    public  static void showDialog(SpeakerHistory.History history ,Context context ,Boolean isCancelable){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dialogTransparent);
        builder.setCancelable(isCancelable);
        View mView = LayoutInflater.from(context).inflate(R.layout.bg_dialog_parten, null);
        if (history == null) {
            //如果数据为空，弹出默认提示
            final RelativeLayout teach_layout = (RelativeLayout) mView.findViewById(R.id.dialog_teach_layout);
            teach_layout.setVisibility(View.VISIBLE);
            final TextView teach_sure_text = (TextView) mView.findViewById(R.id.dialog_teach_sure_text);
            teach_sure_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(LOG_TAG, "ok on click");
                    teach_layout.setAnimation(AnimationUtil.moveToViewTop());
                    teach_layout.setVisibility(View.GONE);
                    HomeActivity.setCasetCardVisvable();
                }
            });
        }else{
            LinearLayout mCardLayout = (LinearLayout) mView.findViewById(R.id.card_layout);
            cardLinearLayout = (RelativeLayout) mView.findViewById(R.id.ll_dialog_layout);
            RelativeLayout close_layout = (RelativeLayout) mView.findViewById(R.id.close_dialog_layout);
            cardLinearLayout.setAnimation(AnimationUtil.moveToViewLocation());
            cardLinearLayout.setVisibility(View.VISIBLE);
            OrionHistoryListItemFactory.getItemViewFactory().createResponseView(history, mCardLayout);
            close_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(LOG_TAG, "cancel on click");
                    cardLinearLayout.setAnimation(AnimationUtil.moveToViewTop());
                    cardLinearLayout.setVisibility(View.GONE);
                }
            });
        }
        builder.setView(mView);
        final AlertDialog dialog  = builder.create();
        dialog.show();
        //设置dialog宽度不显示边框
        dialog.getWindow().setLayout(DimenUtils.getWindowWidth() ,DimenUtils.getScreenHeight());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Order matters: the MIUI flag is set and the Meizu params are attached before addView, and
     * the MIUI flag is set back to false once addView returns.
     */
    public static void addViewToWindow(WindowManager wm, View view, WindowManager.LayoutParams params){
        beforeAddToWindow(params);
        wm.addView(view, params);
        afterAddToWindow();
    }

    private static void beforeAddToWindow(WindowManager.LayoutParams params){
        setMiUI_International(true);
        setMeizuParams(params);
    }

    private static void afterAddToWindow(){
        setMiUI_International(false);
    }

    //切换MIUI的IS_INTERNATIONAL_BUILD标志
    private static void setMiUI_International(boolean flag){
        try{
            // miui.os.Build exists only on MIUI builds; elsewhere Class.forName throws, the
            // exception is printed, and nothing changes.
            Class  classType = Class.forName("miui.os.Build");
            Field field = classType.getDeclaredField("IS_INTERNATIONAL_BUILD");
            field.setAccessible(true);
            // The target is null because the field is static, so the value changes for the whole
            // process until afterAddToWindow resets it.
            field.setBoolean(null, flag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //为魅族设备的LayoutParams附加MeizuLayoutParams
    private static void setMeizuParams(WindowManager.LayoutParams params){
        try{
            Class MeizuParamsClass =  Class.forName("android.view.MeizuLayoutParams");
            Field mengziFlagsField = MeizuParamsClass.getDeclaredField("flags");
            mengziFlagsField.setAccessible(true);

            Object meizuParams = MeizuParamsClass.newInstance();
            mengziFlagsField.setInt(meizuParams, 0x00000040);

            // getField finds only public fields, so on LayoutParams without a public meizuParams
            // field this throws and params is left as it was.
            Field paramsField = params.getClass().getField("meizuParams");
            paramsField.set(params, meizuParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
