/*
 * Builds the feedback form and sends it. initView finds the views, fills the horizontal template
 * row from FeedbackUtil.getSuggestTemplate, and ties the adapter's selection changes to
 * updateSubmitButton, so the button follows the chosen templates as well as the text. On submit,
 * buildSuggest joins the chosen templates and the typed text, the button is disabled, and one
 * Slots.Feedback goes to OrionClient.feedback. Success shows a toast and closes the activity.
 * Failure shows a toast and re-checks the button on the UI thread, so the user can send again.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.os.Build;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.AppUtils;
import com.aldazo.evtaria.speakerclient.utils.AppInfo;
import com.sdk.orion.callback.XYFeedbackCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

/**
 * Native feedback page (Me "意见反馈", ovs://mine/feedback): template tags, free text with a counter,
 * a contact field, and a submit that sends the cloud's FEEDBACK intent.
 */
public class FeedbackFragment extends BaseFragment {

    EditText contentEdit;
    EditText contactEdit;
    Button submitButton;
    CheckedRecyclerAdapter templateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_e2;
    }

    @Override
    protected void initView() {
        contentEdit = findViewById(R.id.et_feedback_content);
        contactEdit = findViewById(R.id.et_feedback_contact);
        submitButton = findViewById(R.id.btn_feedback_submit);
        TextView counter = findViewById(R.id.tv_feedback_count);
        RecyclerView templates = findViewById(R.id.rv_feedback_template);
        templateAdapter = new CheckedRecyclerAdapter(getActivity());
        templateAdapter.setSelectionListener(this::updateSubmitButton);
        templates.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        templates.setAdapter(templateAdapter);
        contentEdit.addTextChangedListener(new CharCountWatcher(this, counter));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
        // Sets the first button state before the user has typed or chosen anything.
        updateSubmitButton();
        // A failed template load is ignored, and the row stays as it was.
        FeedbackUtil.getSuggestTemplate().subscribe(templateAdapter::setItems, e -> { });
    }

    /**
     * Submit is enabled once there is some text or a chosen template.
     */
    void updateSubmitButton() {
        // Because of trim, whitespace-only text counts as empty: "  " with no template chosen
        // leaves the button disabled.
        submitButton.setEnabled(contentEdit.getText().toString().trim().length() > 0
                || !templateAdapter.getSelectedItem().isEmpty());
    }

    /**
     * The chosen templates come first, then the typed text.
     */
    String buildSuggest() {
        StringBuilder sb = new StringBuilder();
        List<String> chosen = templateAdapter.getSelectedItem();
        // Each template is followed by ';'. Templates A and B with the text "slow" give
        // "A;B;slow", and with no text the result still ends in ';'.
        for (String t : chosen) {
            sb.append(t).append(';');
        }
        sb.append(contentEdit.getText().toString().trim());
        return sb.toString();
    }

    void onSubmitFeedback() {
        String suggest = buildSuggest();
        // This is empty only when no template is chosen and the trimmed text is empty.
        if (suggest.isEmpty()) {
            showToast(R.string.feedback_content_empty_e2);
            return;
        }
        // Disabled before the request so a second tap cannot send the same feedback again while it
        // runs; onFailed restores the state.
        submitButton.setEnabled(false);
        // The contact is trimmed and may be empty. The device version and id come from the speaker
        // selected in AccountManager, and the OS release and model come from Build.
        Slots.Feedback feedback = new Slots.Feedback(suggest, contactEdit.getText().toString().trim(),
                Build.VERSION.RELEASE, AccountManager.getSelectedDeviceVersion(), AppUtils.getAppVersionName(),
                AccountManager.getSelectedDeviceId(), AppInfo.getChannelIdString(), Build.MODEL);
        OrionClient.getInstance().feedback(feedback, new XYFeedbackCallback() {
            @Override
            public void onResponse() {
                showToastMainThread(R.string.feedback_success_e2);
                // The callback can arrive after the fragment is detached, when getActivity() is
                // null; then nothing is closed.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMainThread(R.string.feedback_fail_e2);
                if (getActivity() != null) {
                    // updateSubmitButton touches views, so it runs on the UI thread. It enables
                    // submit again only if the form still has content.
                    getActivity().runOnUiThread(FeedbackFragment.this::updateSubmitButton);
                }
            }
        });
    }
}
