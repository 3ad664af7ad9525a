/*
 * Gson type token capturing List<QuickEntryModel>, keeping the element type at runtime despite
 * erasure.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.QuickEntryModel;

import java.util.List;

class QuickEntryListTypeToken extends TypeToken<List<QuickEntryModel>> {}
