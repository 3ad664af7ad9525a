/*
 * Captures DiscountModel as a Gson type token, so responses can be deserialized into that model.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DiscountModel;

class DiscountModelTypeToken extends TypeToken<DiscountModel> {
}
