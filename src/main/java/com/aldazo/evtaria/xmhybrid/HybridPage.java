package com.aldazo.evtaria.xmhybrid;

import android.content.Intent;

import com.ximalaya.ting.android.hybridview.HybridAction;
import com.ximalaya.ting.android.hybridview.NativeResponse;

/** A hybrid web page shown in a fragment. */
public interface HybridPage {
    /** Hears the page's load state (the fragment reports success and failure to the popup layer). */
    interface StateListener {
    }

    /** Opens the pages a page asks for; the callback hears the opened page's result. */
    interface Host {
        NativeResponse startPage(Intent intent, HybridAction.ResultCallback callback);
    }
}
