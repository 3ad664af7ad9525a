/*
 * Gson type token capturing List<BannerModel>, the same generic type that BannerListTypeToken
 * captures.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;

import java.util.List;

class SecondaryBannerListTypeToken extends TypeToken<List<BannerModel>> {}
