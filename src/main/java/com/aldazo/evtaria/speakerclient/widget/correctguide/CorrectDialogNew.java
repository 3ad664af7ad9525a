/*
 * Full-screen guide dialog with two tap areas. Tapping the first swaps the guide image to the
 * answer and counts taps. The second closes the dialog only once the first has been tapped at
 * least once, so the user must see the answer image before leaving.
 */
package com.aldazo.evtaria.speakerclient.widget.correctguide;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;

public class CorrectDialogNew extends Dialog implements View.OnClickListener{

    private ImageView mIvGuideIv;
    /**
     * Counts taps on the first area; it is only compared with zero, so extra taps change nothing.
     */
    private int mCount = 0;
    private Context mContext;

    public CorrectDialogNew(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CorrectDialogNew(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_correct_dialog);
        initView();
    }

    private void initView() {
        mIvGuideIv = (ImageView) findViewById(R.id.iv_guide);
        View mTvGuide1View = findViewById(R.id.view_guide1);
        View mTvGuide2View = findViewById(R.id.view_guide2);
        mTvGuide1View.setOnClickListener(this);
        mTvGuide2View.setOnClickListener(this);
        // Applied after setContentView so the window fills the screen instead of wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view_guide1:
                mCount++;
                next();
                break;
            case R.id.view_guide2:
                // Before any tap on the first area, for example with mCount at 0, taps here are
                // ignored and the dialog stays open.
                if (mCount > 0) {
                    dismiss();
                }
                break;
        }
    }

    private void next() {
        // Sets the same image on every call, so repeated taps leave the screen unchanged.
        mIvGuideIv.setImageResource(R.drawable.bg_guide_answer);
    }
}
