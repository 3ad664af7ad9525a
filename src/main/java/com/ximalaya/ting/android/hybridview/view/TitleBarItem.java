/*
 * Data holder for one title bar button: its label, title, key, icon resource, optional view and
 * index. It also holds a replaceable click listener; performClick forwards to that listener and
 * does nothing when none is set.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.view.View;

import com.ximalaya.ting.android.hybridview.JsonSerializable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * TitleBar中的按钮。
 */
public class TitleBarItem implements JsonSerializable {
    public String label;
    public CharSequence title;
    public String key;
    public int iconRes;
    public View view;
    public int index = -1;


    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onClick();
    }

    public TitleBarItem(String label, CharSequence title, String key, int iconRes, ItemClickListener clickListener) {
        this.label = label;
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void performClick() {
        AppMethodBeat.i(44570);
        if (clickListener != null) {
            clickListener.onClick();
        }
        AppMethodBeat.o(44570);
    }

}
