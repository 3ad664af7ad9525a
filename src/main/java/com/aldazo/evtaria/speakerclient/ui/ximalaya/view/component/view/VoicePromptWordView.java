/*
 * Floor view that shows one voice prompt phrase in quotes and reacts to taps on it. setValue loads
 * the phrase list from the floor's style and shows the first entry. A tap fades the text out. If
 * the last entry is shown and a word listener is set, the tap instead reports that index and arms
 * pendingReset, so the next setValue fades out rather than showing text. currentIndex, words and
 * pendingReset are shared between setValue and onClick, and initViews must bind the ButterKnife
 * fields before either runs.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class VoicePromptWordView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean>, View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    @BindView(R.id.tv_prompt_word)
    TextView tvPromptWord;
    @BindView(R.id.fl_prompt_word)
    FrameLayout flPromptWord;

    /**
     * -1 means nothing is shown; setValue moves it to 0 when it loads a non-empty list.
     */
    int currentIndex = -1;

    /**
     * The view's own list, cleared and refilled by each non-empty setValue.
     */
    List<VoicePromptWordModel> words = new ArrayList<>();

    private OnClickWordListener listener;

    /**
     * Set when the last phrase was clicked with a listener present; the next non-empty setValue
     * consumes it.
     */
    private boolean pendingReset;

    private long channelId;

    static {
        AppMethodBeat.i(125863);
        initTracePoints();
        AppMethodBeat.o(125863);
    }

    public VoicePromptWordView(Context context) {
        super(context);
        AppMethodBeat.i(125849);
        initViews();
        AppMethodBeat.o(125849);
    }

    public VoicePromptWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125852);
        initViews();
        AppMethodBeat.o(125852);
    }

    private static void initTracePoints() {
        AppMethodBeat.i(125865);
        Factory factory = new Factory("VoicePromptWordView.java", VoicePromptWordView.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VoicePromptWordView", "android.view.View", "v", "", "void"), 91);
        AppMethodBeat.o(125865);
    }

    private void initViews() {
        AppMethodBeat.i(125853);
        // inflate attaches the layout to this view, and ButterKnife.bind fills tvPromptWord and
        // flPromptWord; that has to happen before the click listener is set on the frame.
        View view = inflate(getContext(), R.layout.layout_voice_prompt_word_view, this);
        ButterKnife.bind(this, view);
        flPromptWord.setOnClickListener(this);
        AppMethodBeat.o(125853);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean model) {
        AppMethodBeat.i(125855);
        this.channelId = model.getChannel_id();
        model.getId();
        if (model.getStyle() != null) {
            // The style object is taken as a list of VoicePromptWordModel; an empty list leaves
            // the current text, index and pendingReset untouched.
            List<VoicePromptWordModel> words = (List<VoicePromptWordModel>) model.getStyle();
            if (words != null && words.size() > 0) {
                // The index is reset to -1 and then incremented, so after a load it is 0 unless
                // pendingReset applies.
                currentIndex = -1;
                this.words.clear();
                this.words.addAll(words);
                currentIndex ++;
                // A pending reset from clicking the last phrase wins: the index returns to -1, the
                // text fades out and the flag clears, so no new phrase is shown this time.
                if(pendingReset) {
                    currentIndex = -1;
                    fadeOutPrompt();
                    pendingReset = false;
                    AppMethodBeat.o(125855);
                    return;
                }
                // Here the list is non-empty and the index is 0, so the first phrase is shown,
                // wrapped in curly quotes.
                if (currentIndex >= 0 && currentIndex <= this.words.size() - 1) {
                    tvPromptWord.setText("“" + this.words.get(currentIndex).getContent() + "”");
                }
            }
        }
        AppMethodBeat.o(125855);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125857);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == R.id.fl_prompt_word) {
            // A click while the last phrase is shown (index 2 of 3, say) hands the index to the
            // listener and skips the fade; without a listener the click falls through to the fade.
            if (currentIndex == words.size() - 1 && listener != null) {
                pendingReset = true;
                listener.onWordClick(currentIndex);
                AppMethodBeat.o(125857);
                return;
            }
            
            // The fade is skipped whenever DateTimeUtil.isDoubleClick() returns true.
            if (!DateTimeUtil.isDoubleClick()) {
                fadeOutPrompt();
            }
            
        }
        AppMethodBeat.o(125857);
    }

    public void setOnClickWordListener(OnClickWordListener l) {
        this.listener = l;
    }

    public interface OnClickWordListener {
        void onWordClick(int index);
    }

    private void fadeOutPrompt() {
        AppMethodBeat.i(125859);
        // Animates the text's alpha from 1 to 0 over 500 ms; VoicePromptWordAnimatorListener is
        // attached right after start.
        final ObjectAnimator oa = ObjectAnimator.ofFloat(tvPromptWord, "alpha", 1f, 0.0f);
        oa.setDuration(500);
        oa.start();
        oa.addListener(new VoicePromptWordAnimatorListener(this));
        AppMethodBeat.o(125859);
    }
}
