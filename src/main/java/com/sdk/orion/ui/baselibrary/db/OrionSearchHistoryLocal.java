/*
 * Stores search history as one Gson-serialized List<String> in the item_key column of
 * search_history. The only key column is id, so callers of get and set pass a row id as their
 * single key.
 */
package com.sdk.orion.ui.baselibrary.db;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.ui.baselibrary.db.base.AbsTractLocalDao;
import com.sdk.orion.ui.baselibrary.db.base.AbstractLocal;

import java.util.List;

public class OrionSearchHistoryLocal extends AbstractLocal<List<String>> {

    public OrionSearchHistoryLocal() {
        super(new AbsTractLocalDao(OrionSdkSQLiteHelper.getInstance(), OrionSdkSQLiteHelper.TABLE_SEARCH_HISTORY) {

            @Override
            @NonNull
            protected String[] getKeyNameInTable() {
                // Matching on id means a set with an id not yet stored inserts a row carrying both
                // item_key and that id.
                return new String[]{ID};
            }

            @Override
            protected String getDataNameInTable() {
                return "item_key";
            }
        }, new TypeToken<List<String>>(){}.getType());
    }
}
