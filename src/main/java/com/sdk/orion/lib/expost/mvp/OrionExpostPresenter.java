/*
 * Fetches the express list through the shared client and turns the reply into view calls. A
 * failure asks the view for a retry state. A reply is parsed from JSON into items, and the view
 * switches to the list, or to the empty state when nothing usable came back.
 */
package com.sdk.orion.lib.expost.mvp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.Convert;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Map;

public class OrionExpostPresenter extends OrionExpostContract.AbstractExpostPresenter {

    public OrionExpostPresenter(@NonNull OrionExpostContract.AbstractExpostView view) {
        super(view);
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void loadData() {
        AppMethodBeat.i(68626);
        // Results arrive through this callback rather than as a return value, so the view is
        // updated from onFailed or onSucceed.
        OrionClient.getInstance().getExpostList(new JsonXYCallback<String>() {
            @Override
            public void onFailed(int i, String s) {
                AppMethodBeat.i(68602);
                getView().showRetryView();
                AppMethodBeat.o(68602);
            }

            @Override
            public void onSucceed(String s) {
                AppMethodBeat.i(68600);
                onRecevicedData(s);
                AppMethodBeat.o(68600);
            }
        });
        AppMethodBeat.o(68626);
    }

    private void onRecevicedData(String s) {
        AppMethodBeat.i(68635);
        // The content view is shown before parsing, so the list or empty state chosen below
        // replaces whatever state was showing.
        getView().showContentView();
        if (!TextUtils.isEmpty(s)) {
            JsonParser parser = new JsonParser();
            JsonObject object = parser.parse(s).getAsJsonObject();

            // The items sit two levels deep: the top-level data_list object becomes a map, and
            // that map's own data_list entry is serialized back to JSON and reparsed as an array.
            // For {"data_list":{"data_list":[{...},{...}]}} the array has two elements.
            JsonElement details = object.get("data_list");
            Map<String, Object> map = details == null ? null : Convert.fromJson(details.toString(), new TypeToken<Map<String, Object>>() {}.getType());

            if (map != null && map.size() > 0) {
                JsonParser p = new JsonParser();
                Object o = map.get("data_list");
                String data_list = Convert.toJson(o);
                JsonArray array = o == null ? null : p.parse(data_list).getAsJsonArray();
                if (array != null && array.size() > 0) {
                    List<OrionExpostItem> list = Convert.fromJsonArray(array.toString(),
                            OrionExpostItem.class);
                    // An array that converts to no items still ends in the empty state.
                    if (list != null && !list.isEmpty()) {
                        getView().showListView();
                        getView().onLoadData(list);
                    } else {
                        getView().showEmptyView();
                    }
                    AppMethodBeat.o(68635);
                    return;
                }
            }
        }
        // Every path that skips the return above lands here: an empty reply, a missing key, an
        // empty map or an empty array.
        getView().showEmptyView();
        AppMethodBeat.o(68635);
    }
}
