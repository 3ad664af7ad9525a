/*
 * Watches one path for every inotify event and logs just delete and modify events with the
 * affected file name.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SslFileObserver extends FileObserver {
    /**
     * Monitor all events available to inotify
     */
    public SslFileObserver(String path) {
        super(path, FileObserver.ALL_EVENTS);
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        AppMethodBeat.i(27501);
        // Exact equality, so an event value carrying any extra bits besides DELETE or MODIFY is
        // not logged.
        if (event == FileObserver.DELETE || event == FileObserver.MODIFY) {
            Log.i("SSLAspectxxx", "FileObserver event " + event + " file path " + path);
        }
        AppMethodBeat.o(27501);
    }
}
