/*
 * Shows read-only details of one speaker and lets the user copy its serial number to the
 * clipboard. initArguments takes the SpeakerInfo from the arguments bundle under "device",
 * initView binds five text views, and loadData fills them from that object. loadData therefore
 * needs both the views from initView and the speaker from initArguments.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.sdk.orion.bean.SpeakerInfo;

public class DeviceInfoFragment extends BaseFragment implements View.OnClickListener {

    private SpeakerInfo speakerInfo;

    private TextView modelView;
    private TextView osVersionView;
    private TextView deviceNumberView;
    private TextView versionView;
    private TextView deviceIdView;

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing "device" entry gives null here, and loadData then leaves every view as laid
        // out.
        speakerInfo = (SpeakerInfo) bundle.getSerializable("device");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_info;
    }

    @Override
    protected void initView() {
        modelView = findViewById(R.id.tv_device_model);
        osVersionView = findViewById(R.id.tv_os_version);
        deviceNumberView = findViewById(R.id.tv_device_number);
        versionView = findViewById(R.id.tv_version);
        deviceIdView = findViewById(R.id.tv_device_id);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a speaker, the serial-number row gets no click listener, so copying is not
        // possible.
        if (speakerInfo != null) {
            modelView.setText(speakerInfo.productId);
            osVersionView.setText(speakerInfo.romVersion);
            deviceNumberView.setText(speakerInfo.sn);
            versionView.setText(speakerInfo.speakerVersion);
            // The device id comes from the app-side utility, not from the speaker object.
            deviceIdView.setText(DeviceUtils2.getDeviceIdOfApp());
            findViewById(R.id.ll_device_number).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_device_number) {
            // Copies whatever the serial view shows, which is speakerInfo.sn once loadData has
            // run.
            copyToClipboard(deviceNumberView.getText().toString());
        }
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the trimmed text, while the toast below shows the untrimmed text.
        ClipData clipData = ClipData.newPlainText(null, text.trim());
        clipboardManager.setPrimaryClip(clipData);
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        primaryClip.getItemAt(0).getText();
        showToast("已复制内容：" + text);
    }

}
