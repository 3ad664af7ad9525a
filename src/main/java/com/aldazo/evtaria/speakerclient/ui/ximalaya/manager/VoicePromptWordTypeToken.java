/*
 * TypeToken subclass that gives Gson the full generic type DataModel<List<VoicePromptWordModel>>
 * at runtime. The owning VoicePromptWordRequestCallback is kept as parent.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;

import java.util.List;

class VoicePromptWordTypeToken extends TypeToken<DataModel<List<VoicePromptWordModel>>> {
    final VoicePromptWordRequestCallback parent;

    VoicePromptWordTypeToken(VoicePromptWordRequestCallback owner) {
        super();
        this.parent = owner;
    }
}
