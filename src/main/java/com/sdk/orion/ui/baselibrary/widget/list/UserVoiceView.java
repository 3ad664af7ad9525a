/*
 * Shows a recognized voice phrase with an optional correction below it, a voice icon above and a
 * divider between. When a correction is set, the original phrase is struck through and dimmed.
 * updateLayout stacks icon, divider, phrase and correction top to bottom, and aligns icon and
 * divider to the right edge of the longer visible text. Child views are bound in onFinishInflate,
 * so the view must be inflated from XML holding those ids before setCorrectText or updateLayout is
 * called.
 */
package com.sdk.orion.ui.baselibrary.widget.list;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UserVoiceView extends RelativeLayout {

    private TextView primaryText;
    private TextView correctText;
    private ImageView voiceIcon;
    private View dividerView;

    /**
     * Kept across calls and changed in place; addRule replaces any earlier value for the same
     * verb, so repeated updateLayout calls do not pile up rules.
     */
    private LayoutParams iconParams;
    private LayoutParams dividerParams;
    private LayoutParams primaryTextParams;
    private LayoutParams correctTextParams;

    public UserVoiceView(Context context) {
        super(context);
        AppMethodBeat.i(129442);

        // The icon height is fixed at 34 dp; the divider is one pixel high.
        iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(34.0F));
        dividerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        primaryTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        correctTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        AppMethodBeat.o(129442);
    }

    public UserVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(129445);

        iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(34.0F));
        dividerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        primaryTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        correctTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        AppMethodBeat.o(129445);
    }

    public UserVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(129446);

        iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(34.0F));
        dividerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        primaryTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        correctTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        AppMethodBeat.o(129446);
    }

    private void bindViews() {
        AppMethodBeat.i(129448);
        primaryText = findViewById(R.id.item_voice_text);
        correctText = findViewById(R.id.item_voice_text_correct);
        voiceIcon = findViewById(R.id.item_voice);
        dividerView = findViewById(R.id.item_divider);
        AppMethodBeat.o(129448);
    }

    public void updateLayout() {
        AppMethodBeat.i(129452);
        int directionId;
        // 最长的一句决定direction
        if (correctText.getVisibility() == VISIBLE && correctText.length() > primaryText.length()) {
            directionId = R.id.item_voice_text_correct;
        } else {
            directionId = R.id.item_voice_text;
        }
        // 方向和icon对齐
        iconParams.addRule(ALIGN_RIGHT, directionId);
        voiceIcon.setLayoutParams(iconParams);

        dividerParams.addRule(ALIGN_RIGHT, directionId);
        dividerParams.addRule(ALIGN_LEFT, directionId);
        dividerParams.addRule(BELOW, R.id.item_voice);
        dividerView.setLayoutParams(dividerParams);

        // primary text
        if (directionId == R.id.item_voice_text_correct) {
            primaryTextParams.addRule(ALIGN_RIGHT, R.id.item_voice_text_correct);
            correctTextParams.addRule(ALIGN_RIGHT, 0);
        } else {
            primaryTextParams.addRule(ALIGN_RIGHT, 0);
            correctTextParams.addRule(ALIGN_RIGHT, R.id.item_voice_text);
        }
        primaryTextParams.addRule(BELOW, R.id.item_divider);
        primaryTextParams.setMargins(0, DimenUtils.dp2px(10.0F), 0, 0);
        primaryText.setLayoutParams(primaryTextParams);

        // correct text
        correctTextParams.addRule(BELOW, R.id.item_voice_text);
        correctTextParams.setMargins(0, DimenUtils.dp2px(10.0F), 0, 0);
        correctText.setLayoutParams(correctTextParams);

        // refresh
        requestLayout();
        AppMethodBeat.o(129452);
    }

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(129449);
        super.onFinishInflate();

        // Children exist only once inflation finishes, so the lookups happen here rather than in
        // the constructors.
        bindViews();
        AppMethodBeat.o(129449);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(129450);
        super.onLayout(changed, l, t, r, b);
        AppMethodBeat.o(129450);
    }

    public void setCorrectText(@Nullable String text) {
        AppMethodBeat.i(129451);
        if (TextUtils.isEmpty(text)) {
            correctText.setVisibility(GONE);
            // Clears only the strike-through bit, keeping the other paint flags, and restores full
            // opacity.
            primaryText.getPaint().setFlags(primaryText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            primaryText.setAlpha(1f);
        } else {
            correctText.setText(text);
            correctText.setVisibility(VISIBLE);
            // Strikes through the phrase and dims it to half opacity while a correction is shown.
            primaryText.getPaint().setFlags(primaryText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            primaryText.setAlpha(0.5f);
        }

        // Re-runs alignment because the longer visible text may have changed.
        updateLayout();
        AppMethodBeat.o(129451);
    }
}
