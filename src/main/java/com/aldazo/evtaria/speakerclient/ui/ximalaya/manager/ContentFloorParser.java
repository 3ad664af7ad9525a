/*
 * Turns a content-floor JSON response into ContentFloorData, reading code and message from the top
 * level and building one FloorBean per entry of the "data" array. Each entry is mapped by Gson and
 * then given a style object that XimalayaApiClient.parseHomePageStyle builds from the same entry
 * and its floor_type_id.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ContentFloorParser implements BaseRequest.IRequestCallBack {
    ContentFloorParser() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120029);
        ContentFloorData data = parseResponse(response);
        AppMethodBeat.o(120029);
        return data;
    }

    /**
     * An empty or null response returns a model with nothing set. A missing code, message, data or
     * floor_type_id throws JSONException to the caller.
     */
    public ContentFloorData parseResponse(String response) throws Exception {
        AppMethodBeat.i(120028);
        ContentFloorData homePageModel = new ContentFloorData();
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = new JSONObject(response);
            homePageModel.setCode(jsonObject.getInt("code"));
            homePageModel.setMessage(jsonObject.getString("message"));
            List<ContentFloorData.FloorBean> floorBeans = new ArrayList<>();
            homePageModel.setData(floorBeans);
            JSONArray floorArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < floorArray.length(); i++) {
                JSONObject floorJsonObject = floorArray.getJSONObject(i);
                int floorTypeId = floorJsonObject.getInt("floor_type_id");
                Object style = XimalayaApiClient.parseHomePageStyle(floorJsonObject, floorTypeId);
                // For example, an entry {"floor_type_id": 3, ...} gets its style from
                // parseHomePageStyle(entry, 3), and setStyle replaces anything Gson mapped into
                // that field.
                ContentFloorData.FloorBean bean = new Gson().fromJson(floorJsonObject.toString(), ContentFloorData.FloorBean.class);
                bean.setStyle(style);
                floorBeans.add(bean);
            }
        }
        AppMethodBeat.o(120028);
        return homePageModel;
    }
}
