package com.sylador.ting.android.framework.smartdevice.model;

/** One row of a bottom sheet: icon, title, and the checked icon/title it shows when picked. */
public class BaseDialogModel {
    public int resId;
    public String title;
    public int position;
    public boolean checked;
    public int checkedResId;
    public String checkedTitle;
    public boolean hasColorFilter;
    public int color;

    public BaseDialogModel(int resId, String title, int position) {
        this.resId = resId;
        this.title = title;
        this.position = position;
    }
}
