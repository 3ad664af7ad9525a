/*
 * Small static Android view helpers. They convert between dp and pixels using the display density,
 * fill a RichWebView with content or a placeholder, show a paid-content notice dialog, and read
 * the default display's height from a Context.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RichWebView;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;

public class UiUtil {
    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel, so 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context ctx, int dipValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * A null view does nothing. A null context or content shows the "暂无内容" placeholder and leaves
     * the scroll bars as they were.
     */
    public static void setRichContentToWebView(RichWebView tv, Context context, String richContent,
            RichWebView.RichWebViewAttr richWebViewAttr) {
        if (tv == null) return;
        if (context == null || richContent == null) {
            tv.setData("暂无内容", richWebViewAttr);
            return;
        }
        //customize you WebView
        tv.setHorizontalScrollBarEnabled(false);
        tv.setVerticalScrollBarEnabled(false);
        //set data
        tv.setData(richContent, richWebViewAttr);
    }
    
    public static boolean haveDialogShow;
    /**
     * 显示付费提示
     * @param context
     */
    public static void showPayHindDialog(Context context, DialogBuilder.DialogCallback okCallback) {
        // A touch outside does not dismiss the dialog, and okCallback runs when OK is tapped, so
        // it must be non-null by then.
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setOutsideTouchCancel(false);
        dialogBuilder.setTitleVisibility(false).
                setMessage("您点播的是付费节目，请前往喜马拉雅app购买！").
                setOkBtn("好的", () -> {
                    okCallback.onExecute();
                }).
                showWarning();
    }

    /**
     * @param context 上下文
     * @return 当前屏幕高度
     */
    public static int getWindowHeight(Context context) {
        // Returns 0 for a null context, and otherwise the default display's height in pixels.
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int height = defaultDisplay.getHeight();
        return height;
    }
}
