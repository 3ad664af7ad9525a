/*
 * Parses the server's list of configurable functions and their type labels into the fragment, then
 * builds the options and shows the action list. The result must be a JSON array whose element 0
 * holds a button_list and whose element 1 holds a type_function. Each of these is turned back into
 * a string and read by Gson into a typed list. A request failure switches the fragment to its
 * retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 接收可用功能和类型的请求结果
 */
class BLActionDataCallback extends ContentCallBack<String> {

    final BLActionFragment fragment;

    BLActionDataCallback(BLActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(4640);

        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
        // An empty array leaves the fragment's view as it is; the closing AppMethodBeat.o call
        // still runs before returning.
        if (array == null || array.size() == 0){
            AppMethodBeat.o(4640);
            return;
        }

        try {
            JsonObject function = array.get(0).getAsJsonObject();
            JsonElement buttonList = function.get("button_list");
            String jsonFuncs = buttonList.toString();
            Gson gson = new Gson();

            // Options are built once element 1 is read. If anything later throws, functionBeans
            // stays set but showContentView() is never reached.
            fragment.functionBeans = gson.fromJson(jsonFuncs, new BLFunctionListTypeToken(this).getType());

            JsonObject types = array.get(1).getAsJsonObject();
            JsonElement typeData = types.get("type_function");
            String jsonTypes = typeData.toString();

            fragment.functionTypes = gson.fromJson(jsonTypes, new BLFunctionTypeListTypeToken(this).getType());
            fragment.buildFunctionOptions();
            fragment.showActionList();
            fragment.showContentView();
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(4640);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(4642);
        fragment.showRetryView();
        AppMethodBeat.o(4642);
    }
}
