/*
 * Gson type token capturing List<SecondaryClassificationModel>, so Gson can build a list with that
 * element type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SecondaryClassificationModel;

import java.util.List;

class SecondaryClassificationListTypeToken extends TypeToken<List<SecondaryClassificationModel>> {}
