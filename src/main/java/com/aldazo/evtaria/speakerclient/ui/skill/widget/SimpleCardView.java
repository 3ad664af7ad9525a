/*
 * Displays a single line of black text at 70% alpha, 14sp, centred inside a command-word
 * background. The TextView is created in initView, which every constructor runs, so either setText
 * overload can be called right after construction.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;

public class SimpleCardView extends RelativeLayout {

  private TextView mContent;

  public SimpleCardView(Context context) {
    super(context);
    initView();
  }

  public SimpleCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SimpleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void setText(String text) {
    mContent.setText(text);
  }

  public void setText(String text, String url) {
    mContent.setText(text);
  }

  private void initView() {
    setBackgroundResource(R.drawable.bg_command_word);

    mContent = new TextView(getContext());
    mContent.setTextColor(Color.parseColor("#000000"));
    mContent.setAlpha(0.7f);
    mContent.setTextSize(14);
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Both width and height are wrap_content, so centring in the parent keeps short text in the
    // middle of whatever height the parent list assigns.
    textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    mContent.setLayoutParams(textParams);
    addView(mContent);
  }
}
