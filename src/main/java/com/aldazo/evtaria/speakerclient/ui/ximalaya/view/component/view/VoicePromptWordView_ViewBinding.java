/*
 * ButterKnife binding for VoicePromptWordView. The constructor looks up the prompt text and its
 * frame in the given source view and assigns them to the target's fields, and unbind clears those
 * fields and the stored target. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VoicePromptWordView_ViewBinding implements Unbinder {
    private VoicePromptWordView target;

    @UiThread
    public VoicePromptWordView_ViewBinding(VoicePromptWordView target, View source) {
        AppMethodBeat.i(125867);
        this.target = target;
        // findRequiredViewAsType throws if either id is missing from the source or the view has a
        // different type; the quoted field name appears in the message.
        target.tvPromptWord = Utils.findRequiredViewAsType(source, R.id.tv_prompt_word, "field 'tvPromptWord'", TextView.class);
        target.flPromptWord = Utils.findRequiredViewAsType(source, R.id.fl_prompt_word, "field 'flPromptWord'", FrameLayout.class);
        AppMethodBeat.o(125867);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125868);
        VoicePromptWordView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(125868);
            throw illegalStateException;
        }

        // Clearing target first makes any later unbind hit the null check above.
        this.target = null;
        target.tvPromptWord = null;
        target.flPromptWord = null;
        AppMethodBeat.o(125868);
    }
}
