/*
 * Passes list scroll-height changes on to the fragment. The voice prompt word view inside the
 * list's child at position 1 and the scrollHeight go to fragment.updateVoiceHintAlpha.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.View;
import android.widget.AbsListView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ScrollHeightListener implements RefreshLoadMoreListView.OnScrollHeightChangeListener {
    final HomePageContentFragment fragment;

    ScrollHeightListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollHeightChange(int scrollHeight) {
        AppMethodBeat.i(95390);
        // The child at position 1 is looked up with the fragment's findChildAtPosition on the
        // refreshable view, cast to AbsListView; a null child skips the update.
        View itemView = fragment.findChildAtPosition((AbsListView) fragment.mListView.getRefreshableView(), 1);
        if (itemView != null) {
            View voiceView = itemView.findViewById(R.id.voice_prompt_word_view);
            // The update runs only when the child holds a VoicePromptWordView under
            // voice_prompt_word_view and fragment.fromTab is true.
            if (!(voiceView == null || !(voiceView instanceof VoicePromptWordView) || !fragment.fromTab)) {
                fragment.updateVoiceHintAlpha((VoicePromptWordView) voiceView, scrollHeight);
            }
        }
        AppMethodBeat.o(95390);
    }
}
