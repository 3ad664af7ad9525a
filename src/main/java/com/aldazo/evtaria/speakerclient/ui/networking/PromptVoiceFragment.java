/*
 * Sets up the voice-prompt screen from fragment_prompt_voice: it shows the prompt image and wires
 * the next text view to PromptVoiceClickListener, which moves on to the home screen.
 */
package com.aldazo.evtaria.speakerclient.ui.networking;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PromptVoiceFragment extends BaseFragment {

    @Override
    protected void initView() {
        AppMethodBeat.i(104446);
        TextView tvPromptTitle = (TextView) findViewById(R.id.tv_suc_prompt);
        ImageView ivPrompt = (ImageView) findViewById(R.id.iv_prompt_voice);
        Button btnOver = (Button) findViewById(R.id.btn_prompt_over);
        TextView tv = (TextView) findViewById(R.id.next);
        ivPrompt.setImageResource(R.drawable.networking_prompt_voice);
        // The listener keeps this fragment so it can reach its activity both to start home and to
        // finish it.
        tv.setOnClickListener(new PromptVoiceClickListener(this));
        AppMethodBeat.o(104446);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prompt_voice;
    }
}
