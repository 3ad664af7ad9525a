/*
 * Video placeholder: a black image view fills the layout, with an optional centered play button on
 * top. Whether the button exists comes from the first styleable attribute, which defaults to true.
 * setBackground loads an image by URL with Glide, center-cropped into the black view.
 * setClickListener attaches the listener to the button when there is one, or to the whole player
 * otherwise.
 */
package com.aldazo.evtaria.speakerclient.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.AttrStyleables;
import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 播放视频的Player
 */
public class FullVideoPlayer extends RelativeLayout {

    private ImageView backgroundView;
    private ImageView playButton;
    private boolean showPlayButton;

    /**
     * The shorter constructors delegate down to the three-argument one, so all setup finishes
     * before their own timing calls run.
     */
    public FullVideoPlayer(Context context) {
        this(context, null);
        AppMethodBeat.i(129410);
        AppMethodBeat.o(129410);
    }

    public FullVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        AppMethodBeat.i(129411);
        AppMethodBeat.o(129411);
    }

    public FullVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(129412);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.orion_sdk_FullVideoPlayer, defStyleAttr, 0);
        // Must be read before initViews, which uses this flag to decide whether to create the
        // button.
        showPlayButton = a.getBoolean(0, true);
        a.recycle();
        initViews();
        AppMethodBeat.o(129412);
    }

    private void initViews() {
        AppMethodBeat.i(129413);
        // background image view
        backgroundView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backgroundView.setLayoutParams(params);
        backgroundView.setBackgroundColor(Color.parseColor("#000000"));
        addView(backgroundView);

        // play button
        if (showPlayButton) {
            playButton = new ImageView(getContext());
            LayoutParams playButtonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            playButtonParams.addRule(CENTER_IN_PARENT, TRUE);
            playButton.setLayoutParams(playButtonParams);
            playButton.setImageResource(R.drawable.jc_click_play_selector);
            addView(playButton);
        }
        AppMethodBeat.o(129413);
    }

    public void setBackground(String url) {
        AppMethodBeat.i(129415);
        Glide.with(getContext()).load(url).centerCrop().into(backgroundView);
        AppMethodBeat.o(129415);
    }

    /**
     * The placeholder resource is shown until the URL finishes loading.
     */
    public void setBackground(String url, int defaultImageRes) {
        AppMethodBeat.i(129416);
        Glide.with(getContext()).load(url).centerCrop().placeholder(defaultImageRes).into(backgroundView);
        AppMethodBeat.o(129416);
    }

    public void setClickListener(View.OnClickListener listener) {
        AppMethodBeat.i(129414);
        // With a button present, only taps on it reach the listener; taps on the rest of the
        // player are not handled here.
        if (showPlayButton && playButton != null) {
            playButton.setOnClickListener(listener);
        } else {
            setOnClickListener(listener);
        }
        AppMethodBeat.o(129414);
    }
}
