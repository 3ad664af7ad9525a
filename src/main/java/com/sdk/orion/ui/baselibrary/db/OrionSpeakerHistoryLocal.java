/*
 * Keeps speaker history lists as JSON in the json_text column of speaker_history_local, keyed by
 * speaker serial number and user id. The set and get overloads fill both keys from Constant, so
 * callers pass only data or a callback.
 */
package com.sdk.orion.ui.baselibrary.db;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.db.base.AbsTractLocalDao;
import com.sdk.orion.ui.baselibrary.db.base.AbstractLocal;
import com.sdk.orion.ui.baselibrary.db.base.LocalListener;
import com.sdk.orion.utils.Constant;

import java.util.List;

public class OrionSpeakerHistoryLocal extends AbstractLocal<List<XYSpeakerHistory.ListBean>> {

    public OrionSpeakerHistoryLocal() {
        super(new AbsTractLocalDao(OrionSdkSQLiteHelper.getInstance(), OrionSdkSQLiteHelper.TABLE_SPEAKER_HISTORY_LOCAL) {

            @Override
            @NonNull
            protected String[] getKeyNameInTable() {
                // Key values are bound in this order, so callers must pass the sn first and the
                // user_id second, as set and get below do.
                return new String[]{"sn", "user_id"};
            }

            @Override
            protected String getDataNameInTable() {
                return "json_text";
            }
        }, new TypeToken<List<XYSpeakerHistory.ListBean>>(){}.getType());
    }

    public void set(List<XYSpeakerHistory.ListBean> data) {
        // The user id is turned into text to match the varchar column, e.g. 42 becomes "42".
        super.set(data, Constant.getSpeakerSn(), String.valueOf(Constant.getUserID()));
    }

    public void get(LocalListener<List<XYSpeakerHistory.ListBean>> callBack) {
        super.get(callBack, Constant.getSpeakerSn(), String.valueOf(Constant.getUserID()));
    }
}
