/*
 * Gson type token capturing List<BannerModel>, so lists of banners can be deserialized despite
 * erasure.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;

import java.util.List;

class BannerListTypeToken extends TypeToken<List<BannerModel>> {}
