/*
 * Progress dialog whose content is an inflated custom layout holding one title text view, sized to
 * the full screen width and 15% of the screen height. Both setTitle overloads only store the text
 * in a field, and onCreate copies it into the view once, so the title must be set before the
 * dialog is first shown.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.ting.android.smartdevice.R;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;

/**
 * 自定义的ProgressDialog
 */
public class CustomProgressDialog extends ProgressDialog {

    protected TextView titleTv;
    /**
     * Pending title text, null until a setTitle overload runs.
     */
    private String title;

    public CustomProgressDialog(Context context) {
        super(context, 0);
    }

    // 始终使用 common_dialog_style 主题，theme 参数不生效
    public CustomProgressDialog(Context context, int theme) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.smart_device_custom_progress_dialog, null);
        titleTv = (TextView) view.findViewById(R.id.title);
        titleTv.setText(title);
        DisplayMetrics metric = SystemUtil.getScreenSize();
        int width = metric.widthPixels * 1;     // 宽度
        // For a 1080x1920 screen this gives a 1080 by 288 pixel content area.
        int height = (int) (metric.heightPixels * 0.15);   // 高度
        setContentView(view, new LinearLayout.LayoutParams(width, height));
    }

    @Override
    public void setTitle(int resId) {
        // Overrides the platform setTitle, so the resource string goes into the custom title view
        // and not a system title bar.
        title = getContext().getResources().getString(resId);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
