/*
 * Shows a loading screen in a dialog that always uses loading_dialog_style. onCreate inflates the
 * full-screen layout as the content view and keeps a reference to its ProgressBar.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.sdk.orion.ui.baselibrary.R;

/**
 * Description: 等待加载框
 */

public class OrionLoadingDialog extends Dialog {

    private Context mContext;
    private View mRootView;
    private ProgressBar progressBar;

    public OrionLoadingDialog(Context context) {
        this(context, 0);
    }


    public OrionLoadingDialog(Context context, int themeResId) {
        super(context, R.style.loading_dialog_style);

        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so layout parameters set on the XML root are not applied.
        mRootView = getLayoutInflater().inflate(R.layout.orion_sdk_layout_loading_fullscreen, null);
        setContentView(mRootView);

        initView();
    }

    /**
     * Description: 初始化view
     */
    private void initView() {
        progressBar = mRootView.findViewById(R.id.progressbar);
    }


    /**
     * Creates the dialog when the Builder is constructed; create returns that one instance on
     * every call.
     */
    public static class Builder {

        private Context mContext;
        private OrionLoadingDialog mCurrentDialog;

        public Builder(Context context) {
            this.mContext = context;
            mCurrentDialog = new OrionLoadingDialog(mContext);
        }

        public OrionLoadingDialog create() {
            return mCurrentDialog;
        }
    }
}
