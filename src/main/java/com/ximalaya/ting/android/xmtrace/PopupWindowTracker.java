package com.ximalaya.ting.android.xmtrace;

import android.view.View;
import android.widget.PopupWindow;

/** Exposure of a shown popup window: its root view is tagged with the popup's class name. */
public class PopupWindowTracker {

    public static void onPopupShown(PopupWindow popupWindow) {
        View view = popupWindow.getContentView();
        String descString = PluginAgent.aspectOf().getDialogClassName(popupWindow);
        if (view != null) {
            view = view.getRootView();
            view.setTag(ResourceIds.trace_id_key_pop_class_name, descString);
        }
        PluginAgent.createDialogShowEvent(popupWindow, view, descString);
    }
}
