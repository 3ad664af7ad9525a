/*
 * Fetches the item list through the shared ConnectRepositoryImpl instance and drives the view with
 * the outcome. On success it unwraps a nested data_list structure into ExpostItem objects and
 * shows either the list or the empty state. On error it shows the retry state.
 */
package com.aldazo.evtaria.speakerclient.ui.expost.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.m.expost.ExpostItem;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.utils.callback.Convert;

import java.util.List;
import java.util.Map;

public class ExpostPresenter extends ExpostContract.AbstractPresenter {
    public ExpostPresenter(@NonNull ExpostContract.AbstractView baseView) {
        super(baseView);
    }

    @Override
    protected void onDestroy() {
        // DO NOTHING
    }

    @Override
    public void loadData() {
        // The request is identified by IntentActions.GET_EXPOST_LIST with a fresh
        // Slots.ExpostList, and its outcome arrives in the callback below.
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Called on every success before the payload is checked; each path below still
                // ends in showListView or showEmptyView.
                getView().showContentView();
                if (!TextUtils.isEmpty(result)) {
                    // The payload nests two levels. For example,
                    // {"data_list":{"data_list":[{...},{...}]}} yields a two-item list. The outer
                    // value is read here and the inner one below.
                    JsonElement dataList = new JsonParser().parse(result).getAsJsonObject().get("data_list");
                    Map<String, Object> data = null;
                    if (dataList != null) {
                        data = Convert.fromJson(dataList.toString(),
                                new TypeToken<Map<String, Object>>() {
                                }.getType());
                    }
                    if (data != null) {
                        // The inner value is turned back into JSON and reparsed so it can be
                        // tested as an array. Anything other than a non-empty array falls through
                        // to the empty view.
                        String dataListJson = Convert.toJson(data.get("data_list"));
                        JsonElement element = new JsonParser().parse(dataListJson);
                        JsonArray array = element.isJsonArray() ? element.getAsJsonArray() : null;
                        if (array != null && array.size() > 0) {
                            List<ExpostItem> expostItems = Convert.fromJsonArray(array.toString(), ExpostItem.class);
                            if (expostItems != null && !expostItems.isEmpty()) {
                                getView().showListView();
                                getView().onLoadData(expostItems);
                            } else {
                                getView().showEmptyView();
                            }
                            // Returns so the showEmptyView call after the branches doesn't
                            // override the list.
                            return;
                        }
                    }
                }
                getView().showEmptyView();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Any error code leads to the retry state, and errorMsg is not shown.
                getView().showRetryView();
            }
        }, IntentActions.GET_EXPOST_LIST, new Slots.ExpostList());
    }
}
