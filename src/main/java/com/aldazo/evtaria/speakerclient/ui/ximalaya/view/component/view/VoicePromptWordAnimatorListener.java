/*
 * Steps the voice prompt word view to its next word when an animation ends. The text view fades in
 * over 500 ms, and the next word, wrapped in curly quotes, replaces the text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VoicePromptWordAnimatorListener extends AnimatorListenerAdapter {
    final VoicePromptWordView view;

    VoicePromptWordAnimatorListener(VoicePromptWordView voicePromptWordView) {
        this.view = voicePromptWordView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppMethodBeat.i(125842);
        // With no words, nothing runs, not even the fade-in.
        if (this.view.words.size() <= 0) {
            AppMethodBeat.o(125842);
            return;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view.tvPromptWord, "alpha", new float[]{0.0f, 1.0f});
        ofFloat.setDuration(500);
        ofFloat.start();
        this.view.currentIndex++;
        // Past the last word the index keeps growing and the text stays on the last word. For
        // example, with 3 words currentIndex 2 becomes 3, setText is skipped, and the fade-in
        // still runs.
        if (this.view.currentIndex >= 0 && this.view.currentIndex <= this.view.words.size() - 1) {
            this.view.tvPromptWord.setText("“" + ((VoicePromptWordModel) this.view.words.get(this.view.currentIndex)).getContent() + "”");
        }
        AppMethodBeat.o(125842);
    }
}
