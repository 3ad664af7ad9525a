/*
 * Android view for the ask-free screen. bind wires it to the fragment's layout, and taps on the
 * switch image go to the presenter's toggleSwitch. The presenter calls back into setSwitchState,
 * showConfirmDialog and showMessage. bind must run before these, because they use the fields it
 * sets.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.askfree.AskFreeFragment;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;

/**
 * View的实现
 */
public class AskFreeViewImpl extends AskFreeView implements View.OnClickListener {
    private AskFreeFragment fragment;
    private ImageView switchButton;
    private ImageView instructionImage;
    private Context context;

    public void bind(AskFreeFragment fragment, View root) {
        this.fragment = fragment;
        attach(root.findViewById(R.id.askfree_container));
        switchButton = root.findViewById(R.id.iv_askfree_switch);
        switchButton.setOnClickListener(this);
        instructionImage = root.findViewById(R.id.iv_askfree_instruction);
        // Captured once here and used to resolve dialog strings.
        context = fragment.getContext();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_askfree_switch) {
            getPresenter().toggleSwitch();
        }
    }

    @Override
    public void showMessage(int messageResId) {
        fragment.showToast(messageResId);
    }

    @Override
    public void setSwitchState(final boolean on) {
        // Each state swaps the switch image and the instruction picture together.
        if (on) {
            switchButton.setImageResource(R.mipmap.ic_switch_on_144_90);
            instructionImage.setImageResource(R.mipmap.pic_on_askfree);
        } else {
            switchButton.setImageResource(R.mipmap.ic_switch_off_144_90);
            instructionImage.setImageResource(R.mipmap.pic_off_askfree);
        }
    }

    @Override
    public void showConfirmDialog(int titleRes, int messageRes) {
        // Both buttons only dismiss the dialog; it triggers no action.
        Dialog dialog = DialogUtil.createAlertDialog(context,
                context.getString(titleRes),
                context.getString(messageRes),
                "", (dialog1, which) -> dialog1.dismiss(),
                context.getString(R.string.hour_ok), (dialog1, which) -> dialog1.dismiss());
        // Neither an outside touch nor back closes it, so the user must press the confirm button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
