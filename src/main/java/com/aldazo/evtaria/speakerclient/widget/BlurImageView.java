/*
 * Image view whose only behaviour is handing a URL, blur amount and x/y values to
 * ImageLoader.loadBlueRoundImage. Every constructor runs the empty initView between paired
 * AppMethodBeat enter and exit calls.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@SuppressLint("AppCompatCustomView")
public class BlurImageView extends ImageView {

    public BlurImageView(Context context) {
        super(context);
        AppMethodBeat.i(127836);
        initView();
        AppMethodBeat.o(127836);
    }

    public BlurImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(127837);
        initView();
        AppMethodBeat.o(127837);
    }

    public BlurImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(127839);
        initView();
        AppMethodBeat.o(127839);
    }

    private void initView() {

    }

    /**
     * The parameter order here is blur, dx, dy, but ImageLoader receives them as dx, dy, blur, so
     * callers must not assume the two orders match. This view is passed as the load target.
     */
    public void setUrl(String url, int blur, int dx, int dy) {
        AppMethodBeat.i(127840);
        ImageLoader.loadBlueRoundImage(url, dx, dy, blur, this);
        AppMethodBeat.o(127840);
    }
}
