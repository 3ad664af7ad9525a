/*
 * Presents one feedback option as a tappable chip that toggles between a selected and an
 * unselected look, and tells a listener which way it went. The option is bound with
 * setFeedBackViewContent, which also sets the label. Every tap flips mIsSelect through
 * setViewStatus, restyles the chip from theme attributes, then passes the bound option to onSelect
 * or onDeselect. setSelectStatus restyles without notifying anyone. A listener has to be set
 * before the first tap, since the click handler calls it without a check.
 */
package com.sdk.orion.lib.history.widgets.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sdk.orion.bean.FeedBackOptionBean;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

public class FeedBackSelectTextView extends AppCompatTextView {

    private FeedBackOptionBean mFeedbackBean;
    /**
     * Starts false, which matches the unselected background and text colour that initView applies.
     */
    private boolean mIsSelect = false;
    private OnFeedBackSelectListener mOnFeedBackSelectListener;

    public FeedBackSelectTextView(Context context) {
        super(context);
        initView(context);
    }

    public FeedBackSelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedBackSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setBackgroundDrawable(AttrUtils.getDrawableAttr(getContext(), R.attr.orion_sdk_music_feedback_select_text_background));
        setTextSize(14);
        setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_music_feedback_select_text_text_color));
        setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Passes the old state and setViewStatus inverts it, so the check below sees the new
            // one: for example false becomes true and onSelect fires.
            setViewStatus(mIsSelect);
            if (mIsSelect) {
                mOnFeedBackSelectListener.onSelect(mFeedbackBean);
            } else {
                mOnFeedBackSelectListener.onDeselect(mFeedbackBean);
            }
        }
    };

    // Toggles the selection and updates background and text color to match
    private void setViewStatus(boolean isSelected) {
        mIsSelect = !isSelected;
        setBackgroundDrawable(mIsSelect ? AttrUtils.getDrawableAttr(getContext(), R.attr.orion_sdk_music_feedback_select_text_background_selected) :
                AttrUtils.getDrawableAttr(getContext(), R.attr.orion_sdk_music_feedback_select_text_background));
        setTextColor(mIsSelect ? AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_music_feedback_select_text_text_color_selected) :
                AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_music_feedback_select_text_text_color));
    }

    /**
     * Stores the option that is handed back to the listener and shows its getRstr text; bean must
     * not be null.
     */
    public void setFeedBackViewContent(FeedBackOptionBean bean) {
        mFeedbackBean = bean;
        setText(bean.getRstr());
    }

    /**
     * Shows the chip as selected or not, without reporting to the listener.
     */
    public void setSelectStatus(boolean isSelected) {
        // Negates the argument because setViewStatus inverts whatever it receives: passing true
        // gives false, which is then flipped back to true.
        setViewStatus(!isSelected);
    }

    public void setOnFeedBackSelectListener(OnFeedBackSelectListener onFeedBackSelectListener) {
        mOnFeedBackSelectListener = onFeedBackSelectListener;
    }

    public interface OnFeedBackSelectListener {
        void onDeselect(FeedBackOptionBean bean);

        void onSelect(FeedBackOptionBean bean);
    }
}
