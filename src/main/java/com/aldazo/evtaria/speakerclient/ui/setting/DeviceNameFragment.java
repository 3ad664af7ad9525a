/*
 * Lets the user rename a speaker. It pre-fills a text field, checks the new name when the
 * container's right button is tapped, and sends it with OrionClient.speakerUpdate. A
 * DeviceNameUpdateCallback handles the reply. initArguments supplies either a SpeakerInfo or a
 * fallback name. initView sets up the save button, fills the field, opens the keyboard after a
 * short delay, and shows a clear icon only while the field has text.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.EmojiUtils;
import com.aldazo.evtaria.speakerclient.utils.KeyboardUtils;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.io.Serializable;

public class DeviceNameFragment extends BaseFragment {
    /**
     * Used only to post the delayed keyboard opening in initView.
     */
    private FragmentHandler handler = new FragmentHandler(this);

    private EditText nameEditText;

    private SpeakerInfo speakerInfo;
    private String initialName;

    public DeviceNameFragment() {
    }

    @Override
    public void clickRightBtn() {
        String nameInputted = nameEditText.getText().toString();
        // isEmpty catches "" and the trim test catches whitespace-only input such as "   ".
        if (TextUtils.isEmpty(nameInputted) || nameInputted.trim().length() == 0) {
            showToast(R.string.device_name_empty);
            return;
        }
        // Trimming comes before the emoji and length checks, so " abc " counts as 3 characters.
        nameInputted = nameInputted.trim();
        if (EmojiUtils.containsEmoji(nameInputted)){  //判断是否有emoji表情
            showToast(R.string.device_name_not_sup_emoji);
            return;
        }
        // The limit depends on the speaker mode: 32 characters in screen mode, 10 otherwise. An
        // 11-character name passes in screen mode but is rejected in the other mode.
        if (OrionSpeakerMode.isModeScreen()) {
            if (nameInputted.length() > 32) {
                showToast(String.format(getString(R.string.device_name_too_long), 32));
                return;
            }
        } else {
            if (nameInputted.length() > 10) {
                showToast(String.format(getString(R.string.device_name_too_long), 10));
                return;
            }
        }
        KeyboardUtils.hideKeyboard(nameEditText);
        // The shared SpeakerInfo is changed before the request is sent. It must have come from the
        // "device" argument, because a name-only launch leaves speakerInfo null.
        speakerInfo.name = nameInputted;
        // The callback calls showContentView on both success and failure, which ends this loading
        // state.
        initLoadingHelper(R.id.device_name_editpart);
        OrionClient.getInstance().speakerUpdate(speakerInfo, new DeviceNameUpdateCallback(this, nameInputted));
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        Serializable deviceObject = bundle.getSerializable("device");
        if (null != deviceObject) {
            speakerInfo = (SpeakerInfo) deviceObject;
        }
        // The fallback name is read as a Serializable and turned into text with toString.
        Serializable deviceNameObject = bundle.getSerializable("device_name");
        if (null != deviceNameObject) {
            initialName = deviceNameObject.toString();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_name;
    }

    @Override
    protected void initView() {
        ContainsFragmentActivity containerActivity = (ContainsFragmentActivity) activity;
        containerActivity.setRightText(R.string.device_save_name);
        containerActivity.setRightTextColor(R.color.say_bed_save_button_color);

        nameEditText = findViewById(R.id.et_name);
        String deviceName;
        // The speaker's own name wins over initialName, and an empty string is used when neither
        // is present.
        if (speakerInfo != null) {
            deviceName =  speakerInfo.name;
        } else {
            deviceName = initialName != null ? initialName : "";
        }
        nameEditText.setText(deviceName);
        // After 300 ms the keyboard opens and the caret moves to the end of the pre-filled name.
        handler.postDelayed(() -> {
            final String text = deviceName;
            KeyboardUtils.setKeyboardVisible(getContext(), nameEditText, true);
            nameEditText.setSelection(text.length());
        }, 300);

        ImageView clearView = findViewById(R.id.iv_clear);

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the text to null from the clear icon empties the field, and this
                // callback then hides the icon.
                clearView.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearView.setOnClickListener(view -> nameEditText.setText(null));
    }
}
