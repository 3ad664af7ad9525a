/*
 * Opens the feedback screen when its view is clicked. It picks one of two screens from a stored
 * preference read at click time, and launches it from the owning SuggestListFragment's activity.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.utils.flutter.FlutterRouter;

import java.util.HashMap;

class FeedbackClickListener implements View.OnClickListener {
    final SuggestListFragment fragment;

    FeedbackClickListener(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 opens the Flutter route with isShowMessage "0". Any other value starts
        // FeedbackFragment inside ContainsFragmentActivity, titled with the menu_feedback string.
        if (PreferenceFactory.getService().feedbackPageMode().get() == 1) {
            HashMap params = new HashMap();
            params.put("isShowMessage",  "0");
            FlutterRouter.openPage(fragment.activity, "sample://flutterPage", params);
        } else {
            fragment.activity.startActivity(ContainsFragmentActivity.getStartIntent(fragment.activity, FeedbackFragment.class,
                    fragment.activity.getString(R.string.menu_feedback), true));
        }
    }
}
