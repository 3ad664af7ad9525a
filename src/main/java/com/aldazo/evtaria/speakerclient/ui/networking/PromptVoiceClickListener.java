/*
 * Handles clicks on the voice-prompt screen's next control: it reports the click to PluginAgent
 * through an AspectJ join point, turns the mini player back on, opens the home activity and
 * finishes the current one. The join point's static part is built once when the class loads, so
 * each click only creates the per-call join point.
 */
package com.aldazo.evtaria.speakerclient.ui.networking;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PromptVoiceClickListener implements View.OnClickListener{


    /**
     * Filled once by the static initializer; onClick reads it on every click, so it must be set
     * before any click arrives.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PromptVoiceFragment fragment;
    PromptVoiceClickListener(PromptVoiceFragment promptVoiceFragment) {
        this.fragment = promptVoiceFragment;

    }

    static {
        AppMethodBeat.i(104435);
        initPointcuts();
        AppMethodBeat.o(104435);
    }
    private static void initPointcuts() {
        AppMethodBeat.i(104436);
        Factory factory = new Factory("PromptVoiceFragment.java",PromptVoiceClickListener.class);
        staticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.aldazo.evtaria.speakerclient.ui.networking.PromptVoiceFragment$1","android.view.View","view","","void"),52);
        AppMethodBeat.o(104436);
    }


    @Override
    public void onClick(View v) {
        AppMethodBeat.i(104434);
        JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJoinPoint);
        OrionMiniPlayerUtil.setShowEnabled(true);
        Intent intent = HomeActivity.getStartIntent(this.fragment.activity);
        this.fragment.activity.startActivity(intent);
        // Finishing after startActivity takes this screen off the back stack, so pressing back
        // from home does not return here.
        this.fragment.activity.finish();
        AppMethodBeat.o(104434);
    }
}
