/*
 * Parses the VIP floor response with org.json instead of a single Gson call, because
 * XimalayaApiClient decodes each floor's style, css and cookie parts according to its
 * floor_type_id. The result begins as a new empty VIPFloorModel, so an empty body still returns a
 * non-null model with no data list set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class VipFloorRequest implements BaseRequest.IRequestCallBack {
    VipFloorRequest() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120860);
        VIPFloorModel model = parseResponse(response);
        AppMethodBeat.o(120860);
        return model;
    }

    public VIPFloorModel parseResponse(String response) throws Exception {
        AppMethodBeat.i(120858);
        VIPFloorModel model = new VIPFloorModel();
        if (!ByteUtil.isEmpty(response)) {
            JSONObject root = new JSONObject(response);
            // getInt, getString and getJSONArray throw JSONException when a key is missing or has
            // the wrong type, and that exception propagates out of success.
            model.setCode(root.getInt("code"));
            model.setMessage(root.getString("message"));
            ArrayList<VIPFloorModel.FloorModel> floorList = new ArrayList<>();
            JSONArray dataArray = root.getJSONArray("data");
            // Floors keep their array order; for example, a data array of three objects yields a
            // three-element list whose indexes match.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject floorObject = dataArray.getJSONObject(i);
                int floorTypeId = floorObject.getInt("floor_type_id");
                // All three helpers receive the same floor_type_id and floor object, so each part
                // is decoded according to the floor's type.
                Object styleModel = XimalayaApiClient.parseStyleModel(floorTypeId, floorObject);
                Object cssStyle = XimalayaApiClient.parseCssStyle(floorTypeId, floorObject);
                Object cookie = XimalayaApiClient.parseCookie(floorTypeId, floorObject);
                // Gson fills the plain fields from this floor's JSON text, and the three
                // type-specific parts are then set on the resulting FloorModel.
                VIPFloorModel.FloorModel floorModel = (VIPFloorModel.FloorModel) new Gson().fromJson(floorObject.toString(), VIPFloorModel.FloorModel.class);
                floorModel.setStyle(styleModel);
                floorModel.setCss(cssStyle);
                floorModel.setCookie(cookie);
                floorList.add(floorModel);
            }
            // The list is attached only after every floor parses, so an exception on any floor
            // leaves no partial list on the model.
            model.setData(floorList);
        }
        AppMethodBeat.o(120858);
        return model;
    }
}
