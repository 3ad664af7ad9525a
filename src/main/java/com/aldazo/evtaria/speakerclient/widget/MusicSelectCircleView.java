/*
 * Builds, in code, a vertical column with an image above a text, and toggles the view's selected
 * state on each click. setCircleViewContent fills both parts and stores the bean's id, which the
 * listener receives on select or deselect.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.ui.guide.bean.ColdBootMusicBean;

/**
 * One pick of the first-start guide: a round picture over the entry's name. A tap selects or
 * deselects it and tells the listener the entry's id.
 */
public class MusicSelectCircleView extends LinearLayout {

    /**
     * Both callbacks receive the id stored by setCircleViewContent.
     */
    public interface OnMusicSelectListener {
        void onSelect(int position);

        void onDeselect(int position);
    }

    private final ImageView imageView;
    private final TextView nameView;
    private OnMusicSelectListener listener;
    private int id;

    public MusicSelectCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        nameView = new TextView(context);
        addView(imageView);
        addView(nameView);
        // The state flips before the listener is called, so isSelected() already reads the new
        // state. Without a listener, a tap still toggles the selection.
        setOnClickListener(v -> {
            setSelected(!isSelected());
            if (listener == null) {
                return;
            }
            if (isSelected()) {
                listener.onSelect(id);
            } else {
                listener.onDeselect(id);
            }
        });
    }

    public void setOnMusicSelectListener(OnMusicSelectListener listener) {
        this.listener = listener;
    }

    public void setCircleViewContent(ColdBootMusicBean bean, int picId) {
        id = bean.getId();
        imageView.setImageResource(picId);
        nameView.setText(bean.getName());
        // Refilling the view always starts it deselected and calls no listener.
        setSelected(false);
    }
}
