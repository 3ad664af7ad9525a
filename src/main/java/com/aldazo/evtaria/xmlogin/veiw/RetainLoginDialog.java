/*
 * The public constructor builds everything at once: it sets a fixed message, stores the callback
 * and inflates the layout. The cancel button goes to CancelClickListener, which runs the callback
 * and then dismisses, and the confirm button goes to ConfirmClickListener, which only dismisses.
 * The window is centered and sized from the screen width.
 */
package com.aldazo.evtaria.xmlogin.veiw;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.SafeShowDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 放弃登陆提示对话框
 */
public class RetainLoginDialog extends SafeShowDialog {

    /**
     * Package-private so CancelClickListener can read it; if it is null, cancel only dismisses.
     */
    CancelCallback cancelCallback;

    public interface CancelCallback {
        void onCancel();
    }

    private TextView contentView;
    private String contentText;

    private RetainLoginDialog(@NonNull Context context) {
        super(context, R.style.host_share_dialog);
    }

    public RetainLoginDialog(@NonNull Context context, String contentText, CancelCallback cancelCallback) {
        this(context);
        AppMethodBeat.i(31767);
        // Requested before initView calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.contentText = "\u771f\u7684\u8981\u653e\u5f03\u672c\u6b21\u767b\u5f55\u5417?";
        this.cancelCallback = cancelCallback;
        // initView reads contentText, so the text must be assigned before this call.
        initView();
        AppMethodBeat.o(31767);
    }

    private void initView() {
        AppMethodBeat.i(31771);
        View view = View.inflate(getContext(), R.layout.login_layout_retain_login_dialog, null);
        view.findViewById(R.id.host_tv_cancel).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.host_tv_confirm).setOnClickListener(new ConfirmClickListener(this));
        contentView = view.findViewById(R.id.host_tv_content);
        contentView.setText(contentText);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        if (getWindow() != null) {
            // Skipped when there is no window. For example, on a 1080px-wide screen at density 3,
            // 100dp is 300px, so the dialog is 780px wide.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // screen width minus 100dp
            params.width = DensityUtil2.getScreenWidth(getContext()) - DensityUtil2.dp2px(getContext(), 100.0F);
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }
        AppMethodBeat.o(31771);
    }
}
