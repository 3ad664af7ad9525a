/*
 * Gson type token capturing List<VoicePromptWordModel>, so Gson knows the list's element type at
 * runtime.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;

import java.util.List;

class VoicePromptWordListTypeToken extends TypeToken<List<VoicePromptWordModel>> {}
