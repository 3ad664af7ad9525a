/*
 * Collects three free-text answers about a device problem: its type, its location and the action
 * taken. It posts them to the broadLinkFeedbackProblem endpoint of the smart home SDK. Each field
 * gets its own text watcher and the submit view has a click listener, both bound to this fragment;
 * hasEmptyInput lets them check whether all fields are filled.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.model.BLFeedback;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 用来收集博联(BroadLink)设备问题
 */

public class SmartHomeFeedbackFragment extends BaseFragment {

    TextView submitView;
    private EditText typeEdit;
    private EditText locationEdit;
    private EditText actionEdit;

    /**
     * True when any one of the three fields is empty, so all three must be filled for this to
     * return false.
     */
    final boolean hasEmptyInput() {
        AppMethodBeat.i(6181);
        boolean empty = isEditTextEmpty(actionEdit)
                || isEditTextEmpty(locationEdit)
                || isEditTextEmpty(typeEdit);
        AppMethodBeat.o(6181);
        return empty;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_feedback_fragment;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(6144);
        // Resizing keeps the fields and submit view above the keyboard, and the hidden state keeps
        // the keyboard closed when the screen opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        typeEdit = (EditText) findViewById(ViewIds.et_type);
        locationEdit = (EditText) findViewById(ViewIds.et_location);
        actionEdit = (EditText) findViewById(ViewIds.et_action);
        submitView = (TextView) findViewById(ViewIds.tv_submit);

        addInputWatcher(typeEdit);
        addInputWatcher(locationEdit);
        addInputWatcher(actionEdit);

        submitView.setOnClickListener(new SmartHomeFeedbackClickListener(this));
        AppMethodBeat.o(6144);
    }

    private void addInputWatcher(EditText editText) {
        AppMethodBeat.i(6174);
        editText.addTextChangedListener(new SmartHomeFeedbackTextWatcher(this));
        AppMethodBeat.o(6174);
    }

    public void submitFeedback() {
        AppMethodBeat.i(6150);
        // The constructor takes the fields in type, location, action order.
        BLFeedback blFeedback = new BLFeedback(getEditTextString(typeEdit), getEditTextString(locationEdit), getEditTextString(actionEdit));
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/broadLinkFeedbackProblem", blFeedback,
                new SmartHomeFeedbackCallback(this));
        AppMethodBeat.o(6150);
    }
}
