/*
 * Lets the user pick one of two rows, rl_midea or rl_mismart. A click sends that row's id, 11 or
 * 12, to /SmartHome/setMideaPlatform, shows the check mark on the chosen row only and opens a
 * "切换中" progress dialog. SwitchPlatformCallBack gets this fragment, and dismissProgressDialog is
 * the package-visible way to close the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.PlatformId;
import com.sdk.orion.orion.OrionClient;

import app.log.LogUtil;

public class MideaSwitchPlatformFragment extends BaseFragment implements View.OnClickListener {

    private ProgressDialog progressDialog;

    /**
     * Opens the fragment inside ContainsFragmentActivity under the given title.
     */
    public static void start(Context context, String title) {
        context.startActivity(ContainsFragmentActivity
                .getStartIntent(context, MideaSwitchPlatformFragment.class, title));
    }

    @Override
    protected void initView() {
        findViewById(R.id.rl_midea).setOnClickListener(this);
        findViewById(R.id.rl_mismart).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_fragment_midea_switch_platform;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_midea) {
            switchPlatform(11);
            findViewById(R.id.iv_mismart).setVisibility(View.GONE);
            findViewById(R.id.iv_midea).setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.rl_mismart) {
            switchPlatform(12);
            findViewById(R.id.iv_midea).setVisibility(View.GONE);
            findViewById(R.id.iv_mismart).setVisibility(View.VISIBLE);
        } else {
            // A click from any other view returns before a dialog is created or a request is sent.
            return;
        }
        // The request is sent before the dialog opens. The field keeps the dialog so
        // dismissProgressDialog can close it.
        progressDialog = ProgressDialog.show(activity, null, "切换中");
    }

    private void switchPlatform(int id) {
        LogUtil.log("MideaSwitchPlatform", "switchPlatform = " + id);
        OrionClient.getInstance()
                .getSmartHomeSdk("/SmartHome/setMideaPlatform",
                        new PlatformId(id), new SwitchPlatformCallBack(this));
    }

    /**
     * Clearing the field after dismissing means a second call does nothing.
     */
    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
