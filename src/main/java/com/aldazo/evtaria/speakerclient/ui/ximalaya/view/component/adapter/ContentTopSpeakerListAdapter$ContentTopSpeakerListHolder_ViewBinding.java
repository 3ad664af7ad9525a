/*
 * Binds and later clears the four view fields of a speaker list row holder: the constructor looks
 * each id up in the row view and assigns the result to the holder, and unbind nulls them along
 * with its own reference to the holder. unbind may run only once; a second call throws.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ContentTopSpeakerListAdapter$ContentTopSpeakerListHolder_ViewBinding implements Unbinder {
    private ContentTopSpeakerListAdapter.ContentTopSpeakerListHolder target;

    @UiThread
    public ContentTopSpeakerListAdapter$ContentTopSpeakerListHolder_ViewBinding(ContentTopSpeakerListAdapter.ContentTopSpeakerListHolder target, View source) {
        AppMethodBeat.i(123801);
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or has another view type, and names
        // the field in its message.
        target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
        target.tvSpeakerName = Utils.findRequiredViewAsType(source, R.id.tv_speaker_name, "field 'tvSpeakerName'", TextView.class);
        target.tvSpeakerStatus = Utils.findRequiredViewAsType(source, R.id.tv_speaker_status, "field 'tvSpeakerStatus'", TextView.class);
        target.imgSpeakerSelected = Utils.findRequiredViewAsType(source, R.id.img_speaker_selected, "field 'imgSpeakerSelected'", ImageView.class);
        AppMethodBeat.o(123801);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(123804);
        ContentTopSpeakerListAdapter.ContentTopSpeakerListHolder target = this.target;
        // A null target means unbind already ran, so the second call throws instead of clearing
        // again.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The matching o call is made before throwing, so each i call still has its pair.
            AppMethodBeat.o(123804);
            throw e;
        } else {
            // Clearing target first makes any later unbind take the throwing branch.
            this.target = null;
            target.imgSpeaker = null;
            target.tvSpeakerName = null;
            target.tvSpeakerStatus = null;
            target.imgSpeakerSelected = null;
            AppMethodBeat.o(123804);
        }
    }
}
