/*
 * Single-click handler for the guide home page that sends the beginner click-feedback request with
 * argument 2. It passes a new ClickFeedbackCallback that routes home through this listener's page.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.view.View;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;

class FeedbackClickListener extends AbstractOnSingleClickListener {
    final GuideHomePage page;

    FeedbackClickListener(GuideHomePage homePage) {
        this.page = homePage;
    }

    @Override
    protected void onSingleClick(View v) {
        OrionClient.getInstance().getBeginnerClickFeedback(2, new ClickFeedbackCallback(this));
    }
}
