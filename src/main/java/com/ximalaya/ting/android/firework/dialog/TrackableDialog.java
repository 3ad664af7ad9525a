/*
 * Lets BaseDialogBuilder read a dialog's title and push the results of its check into it.
 */
package com.ximalaya.ting.android.firework.dialog;

public interface TrackableDialog {
    String getRealTitle();

    void setChecked(boolean checked);

    void setIgnore(boolean ignore);

    void setPageId(String pageId);

    void setDlgTitle(String title);
}
