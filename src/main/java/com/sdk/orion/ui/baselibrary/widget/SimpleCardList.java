/*
 * Builds a vertical stack of text cards that callers append one at a time. Both add methods skip
 * empty text, create a SimpleCardView and hand it to a shared helper that sizes, records and
 * attaches it. Only cards added with a tag report clicks, and they read the listener at click
 * time, so it may be set before or after adding.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单卡片列表
 */
public class SimpleCardList extends LinearLayout {

    /**
     * Cards in the order they were added.
     */
    private List<SimpleCardView> mLists;
    private OnClickCardListener mOnClickCardListener;

    public SimpleCardList(Context context) {
        super(context);
        mLists = new ArrayList<>();
        initView();
    }

    public SimpleCardList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLists = new ArrayList<>();
        initView();
    }

    public SimpleCardList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLists = new ArrayList<>();
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Each card fills the width, is 40dp tall and sits 20dp below whatever precedes it; the first
     * card also gets this top margin.
     */
    private void addCardImpl(SimpleCardView card) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(40));
        layoutParams.setMargins(0, DimenUtils.dp2px(20), 0, 0);
        card.setLayoutParams(layoutParams);
        mLists.add(card);
        addView(card);
    }

    public void addCard(String text) {
        // Null or empty text adds nothing, so no blank card appears.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SimpleCardView simpleCardView = new SimpleCardView(getContext());
        simpleCardView.setText(text);
        addCardImpl(simpleCardView);
    }

    public void addCard(String text, String tag) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SimpleCardView simpleCardView = new SimpleCardView(getContext());
        simpleCardView.setText(text, tag);
        simpleCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while no listener is set are dropped.
                if (null == mOnClickCardListener) {
                    return;
                }
                // Tag comes first, then text.
                mOnClickCardListener.onClick(tag, text);
            }
        });
        addCardImpl(simpleCardView);
    }

    /**
     * Passing null stops click reports.
     */
    public void setClickCardListener(OnClickCardListener listener) {
        mOnClickCardListener = listener;
    }

    public interface OnClickCardListener {
        void onClick(String tag, String text);
    }
}
