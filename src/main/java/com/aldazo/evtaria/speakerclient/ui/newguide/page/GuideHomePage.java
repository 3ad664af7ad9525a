/*
 * Final guide step: it shows a prompt line built from the controller's show text, and hands the
 * next button to a FeedbackClickListener. inflateLayout finds the views, sets the voice icon and
 * calls updatePrompt. When no show text is available, the prompt falls back to a fixed default
 * line.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.newguide.presenter.GuidePresenterImpl;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GuideHomePage extends BaseSubGuidePage {

    private TextView promptView;

    public GuideHomePage(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout() {
        AppMethodBeat.i(106762);
        super.inflateLayout();
        TextView promptView = (TextView) findViewById(R.id.tv_suc_prompt);
        // This field holds tv_suc_prompt3, and it is the only view that updatePrompt writes to.
        this.promptView = (TextView) findViewById(R.id.tv_suc_prompt3);
        ImageView promptVoice = (ImageView) findViewById(R.id.iv_prompt_voice);
        TextView next = (TextView) findViewById(R.id.next);
        promptVoice.setImageResource(R.drawable.networking_prompt_voice);
        next.setOnClickListener(new FeedbackClickListener(this));
        updatePrompt();
        AppMethodBeat.o(106762);
    }

    /**
     * Does nothing while controller is null. Otherwise it appends a closing quotation mark to the
     * show text; a null or empty show text gives a fixed default that ends with the same mark.
     */
    public void updatePrompt() {
        AppMethodBeat.i(106772);
        // Reads the controller field once into a local, so the null check and the use see the same
        // reference.
        GuidePresenterImpl controller = this.controller;
        if (controller != null) {
            String showText = controller.getShowText();
            if (!TextUtils.isEmpty(showText)) {
                this.promptView.setText(showText + "”");
            } else {
                this.promptView.setText("我想听三国第一集”");
            }
        }
        AppMethodBeat.o(106772);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_home;
    }

}
