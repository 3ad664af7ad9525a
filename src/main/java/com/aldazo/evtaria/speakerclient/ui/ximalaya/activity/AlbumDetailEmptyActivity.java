/*
 * Shows no UI of its own: on creation it hands the URI it was started with to SchemeRouter and
 * then finishes.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AlbumDetailEmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(115024);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // Assumes the starting intent carries data. The whole URI string is routed, and finish()
        // follows at once so this activity closes right after routing.
        SchemeRouter.openScheme(getIntent().getData().toString());
        finish();
        AppMethodBeat.o(115024);
    }
}
