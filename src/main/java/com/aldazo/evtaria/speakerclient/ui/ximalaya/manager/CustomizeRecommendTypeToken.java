/*
 * Gson type token that captures CustomizeRecommendModel as the target type for JSON parsing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.CustomizeRecommendModel;

class CustomizeRecommendTypeToken extends TypeToken<CustomizeRecommendModel> {}
