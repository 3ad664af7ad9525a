/*
 * A RelativeLayout whose height is always measured as exactly 41dp, while its width follows the
 * parent's spec. The two shorter constructors delegate to the three-argument one.
 * setOnClickResponseListener only stores the listener.
 */
package com.aldazo.evtaria.speakerclient.widget.list.response;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;

public class ResponseErrorView extends RelativeLayout {

    public ResponseErrorView(Context context){
        this(context, null);
    }

    public ResponseErrorView(Context context, AttributeSet attrs){
        this(context,attrs, 0);
    }

    public ResponseErrorView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

    }

    private ResponseClickListener listener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScreenUtils.dpToPx(41);
        // EXACTLY makes the 41dp height win over both the parent's height spec and the children's
        // needs.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }

    public void setOnClickResponseListener(ResponseClickListener listener) {
        this.listener = listener;
    }

    public interface ResponseClickListener {

    }

}
