/*
 * Captures the parameterized type DataModel<AlbumPayDiscountInfo> for Gson; the parser reference
 * is stored but plays no part in the type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayDiscountInfo;

class DiscountInfoType extends TypeToken<DataModel<AlbumPayDiscountInfo>> {
    final DiscountInfoParser parser;

    DiscountInfoType(DiscountInfoParser par) {
        super();
        this.parser = par;
    }
}
