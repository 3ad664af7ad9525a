package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.view.WindowManager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RichWebView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ViewUtil2 {

    /**
     * Does nothing for a null view. A null context or description shows "暂无内容" instead, and the
     * scroll bars are left as they are.
     */
    public static void setWebViewData(RichWebView rwAlbumDetailContent, Context context, String description, RichWebView.TextStyle style) {
        AppMethodBeat.i(122558);
        if (rwAlbumDetailContent == null) {
            AppMethodBeat.o(122558);
            return;
        }
        if (context != null && description != null) {
            rwAlbumDetailContent.setHorizontalScrollBarEnabled(false);
            rwAlbumDetailContent.setVerticalScrollBarEnabled(false);
            rwAlbumDetailContent.setData(description, style);
        } else {
            rwAlbumDetailContent.setData("暂无内容", style);
        }
        AppMethodBeat.o(122558);
    }

    /**
     * Returns 0 for a null context.
     */
    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(122561);
        if (context == null) {
            AppMethodBeat.o(122561);
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        AppMethodBeat.o(122561);
        return height;
    }

}
