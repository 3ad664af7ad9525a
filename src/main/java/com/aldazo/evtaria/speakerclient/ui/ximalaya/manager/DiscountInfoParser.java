/*
 * Parses a response string into DataModel<AlbumPayDiscountInfo> for the SDK request hook; null or
 * empty input, as judged by TextUtils.isEmpty, yields null without calling Gson.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DiscountInfoParser implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(119970);
        DataModel<AlbumPayDiscountInfo> discountInfo = parseDiscountInfo(s);
        AppMethodBeat.o(119970);
        return discountInfo;
    }

    public DataModel<AlbumPayDiscountInfo> parseDiscountInfo(String json) throws Exception {
        AppMethodBeat.i(119969);
        DataModel<AlbumPayDiscountInfo> discountInfo = null;
        if (!TextUtils.isEmpty(json)) {
            // A generic wrapper type cannot be written as a Class literal, so the TypeToken
            // subclass DiscountInfoType supplies the full parameterized Type to Gson.
            DiscountInfoType type = new DiscountInfoType(this);
            discountInfo = new Gson().fromJson(json, type.getType());
        }
        AppMethodBeat.o(119969);
        return discountInfo;
    }
}
