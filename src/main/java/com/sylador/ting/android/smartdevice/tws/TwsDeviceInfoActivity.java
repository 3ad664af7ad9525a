/*
 * Shows details of a TWS device passed in the launching intent and lets the user copy either
 * earbud's serial number. onCreate binds the text views, sets this activity as click listener for
 * the back button and both serial-number rows, then fills the views through updateUI when the
 * intent carries a TWSDetailInfo. onClick then either finishes the activity or hands the tapped
 * row's displayed text to clipContent for the clipboard.
 */
package com.sylador.ting.android.smartdevice.tws;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.tws.model.TWSDetailInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * TWS设备信息
 */
public class TwsDeviceInfoActivity extends BaseFragmentActivity2 implements View.OnClickListener {
    /**
     * Assigned in onCreate before any use; updateUI and onClick both assume they are already
     * bound.
     */
    private TextView mTvDeviceInfoModelNumber;
    private TextView mTvSystemVersionLeft;
    private TextView mTvSystemVersionRight;
    private TextView mTvEquipmentNumberLeft;
    private TextView mTvEquipmentNumberRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(71132);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_activity_device_info);
        mTvDeviceInfoModelNumber = findViewById(R.id.tv_device_info_model_number);
        mTvSystemVersionLeft = findViewById(R.id.tv_system_version_left);
        mTvSystemVersionRight = findViewById(R.id.tv_system_version_right);
        mTvEquipmentNumberLeft = findViewById(R.id.tv_equipment_number_left);
        mTvEquipmentNumberRight = findViewById(R.id.tv_equipment_number_right);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_equipment_number_right).setOnClickListener(this);
        findViewById(R.id.ll_equipment_number_left).setOnClickListener(this);
        int statusBarHeight = BaseUtil.getStatusBarHeight(this);
        View view = findViewById(R.id.cl_title_layout);
        // Top padding becomes the status bar height so the title clears it; left padding is kept,
        // while right and bottom are reset to zero.
        view.setPadding(view.getPaddingLeft(), statusBarHeight, 0, 0);
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent or this extra is missing, updateUI is skipped and every text view
            // keeps whatever its layout defines.
            TWSDetailInfo infos = intent.getParcelableExtra(TwsBaseSetActivity.TWS_DETAIL_INFO);
            if (infos != null) {
                updateUI(infos);
            }
        }
        AppMethodBeat.o(71132);
    }

    private void updateUI(TWSDetailInfo TwsDetails) {
        AppMethodBeat.i(71146);
        // The model number is a fixed literal for every device; only the versions and serial
        // numbers come from TwsDetails.
        mTvDeviceInfoModelNumber.setText("AI-HBL01");
        mTvSystemVersionLeft.setText(TwsDetails.getLeft_version());
        mTvSystemVersionRight.setText(TwsDetails.getRight_version());
        mTvEquipmentNumberLeft.setText(TwsDetails.getSn_left());
        mTvEquipmentNumberRight.setText(TwsDetails.getSn_right());
        AppMethodBeat.o(71146);
    }


    @Override
    public void onClick(View v) {
        AppMethodBeat.i(71143);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_equipment_number_right) {
            // Copies what the view currently shows, so without device info this is the layout's
            // own text.
            clipContent(mTvEquipmentNumberRight.getText().toString());
        }else if(v.getId() == R.id.ll_equipment_number_left){
            clipContent(mTvEquipmentNumberLeft.getText().toString());
        }
        AppMethodBeat.o(71143);
    }

    private void clipContent(String content) {
        AppMethodBeat.i(71150);
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip holds the trimmed text with no label, while the toast below shows the untrimmed
        // content.
        ClipData mClipData = ClipData.newPlainText(null, content.trim());
        clipboardManager.setPrimaryClip(mClipData);
        ClipData clipData = clipboardManager.getPrimaryClip();
        ClipData.Item itemAt = clipData.getItemAt(0);
        CharSequence copyContent = itemAt.getText();
        ToastManager.showToast("已复制内容：" + content);
        AppMethodBeat.o(71150);
    }
}
