/*
 * Represents the reply sent back to page JavaScript, always with ret (the code), msg and data.
 * toString builds it with org.json, nesting data as an object or array when its text parses as
 * one. It caches the result only when cacheEnabled is set. If org.json throws, buildJsonString
 * produces the same shape by hand through JsonBuilder. Subclasses add fields by overriding
 * putExtraFields for the org.json path and appendExtraFields for the fallback path.
 */
package com.ximalaya.ting.android.hybridview;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回结果对应到json数据，为了保持js接口的统一性，ret、msg、data三个字段都会有
 * 如果有其他字段，根据业务需要自定义子类完成
 * 反馈的格式是String或者JsonBuilder对象
 */
public class NativeResponse implements JsonSerializable , JsResponseMarker {

    /**
     * -1 is the generic failure code; fail() and failJson() also use it.
     */
    public static final long CODE_ERROR = -1;

    /**
     * JsWebChromeClient sends these codes when the service, the action or the JS SDK check fails.
     */
    public static final long CODE_ERROR_SERVICE_NOT_EXIST = 6;
    public static final long CODE_ERROR_ACTION_NOT_EXIST = 2;
    public static final long CODE_ERROR_JS_SDK_VERSION = 5;

    private long code;
    private String msg;
    private Object data;
    //是否开启data的缓存
    private boolean cacheEnabled = false;
    private int dataType;//0-正常object、1-String
    // cache the json
    private String cachedJson;

    /**
     * Built lazily by failJson and shared by every caller; each build gives the same text, so
     * building it twice is harmless.
     */
    private static String cachedFailure;

    public NativeResponse(long code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public NativeResponse(long code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static NativeResponse successWithData(Object data) {
        AppMethodBeat.i(9425);
        NativeResponse response = new NativeResponse(0, "success", data);
        AppMethodBeat.o(9425);
        return response;
    }

    public static NativeResponse fail() {
        AppMethodBeat.i(9433);
        NativeResponse response = new NativeResponse(-1L, "fail");
        AppMethodBeat.o(9433);
        return response;
    }

    public static String failJson() {
        AppMethodBeat.i(9430);
        // Example output: {"ret":-1,"msg":"fail","data":""}.
        if (TextUtils.isEmpty(cachedFailure)) {
            NativeResponse response = new NativeResponse(-1L, "fail");
            cachedFailure = response.toString();
        }
        String out = cachedFailure;
        AppMethodBeat.o(9430);
        return out;
    }

    public static NativeResponse success() {
        AppMethodBeat.i(9424);
        NativeResponse response = new NativeResponse(0, "success");
        AppMethodBeat.o(9424);
        return response;
    }

    /**
     * Fallback serializer, used only when org.json throws in toString.
     */
    private String buildJsonString() {
        AppMethodBeat.i(9446);
        String dataStr = null;
        // Every non-null data value ends up as its toString text; a String is used as-is.
        if (String.class.isInstance(data)) {
            dataStr = (String) data;
        } else if (JSONObject.class.isInstance(data)
                || JSONArray.class.isInstance(data)) {
            dataStr = data.toString();
        } else if (data != null) {
            dataStr = data.toString();
        }

        JsonBuilder jsonBuilder;
        // Null or empty data becomes "", which appendField writes as "data":"". Non-empty data
        // sizes the builder to its length plus 20.
        if (TextUtils.isEmpty(dataStr)) {
            jsonBuilder = new JsonBuilder();
            dataStr = "";
        } else {
            jsonBuilder = new JsonBuilder(dataStr.length() + 20);
        }
        jsonBuilder.appendField("ret", code);
        try {
            // A msg that parses as a JSON object is forced into a quoted string; any other msg,
            // including null, follows appendField's type rules.
            JSONObject jsonObject = new JSONObject(msg);
            jsonBuilder.appendStringField("msg", msg);
        } catch (Exception e) {
            jsonBuilder.appendField("msg", msg);
        }
        appendExtraFields(jsonBuilder);
        // dataType 0 lets text starting with { or [ be embedded bare; any other dataType always
        // quotes it.
        if (dataType == 0) {
            jsonBuilder.appendField("data", dataStr);
        } else {
            jsonBuilder.appendStringField("data", dataStr);
        }

        String result = jsonBuilder.toJsonString();
        AppMethodBeat.o(9446);
        return result;
    }

    /**
     * Hook for the fallback path with no default fields; keep it in step with putExtraFields so
     * both paths emit the same fields.
     */
    protected void appendExtraFields(JsonBuilder json) {

    }

    @Override
    public String toString() {
        AppMethodBeat.i(9441);
        // 如果缓存过就返回缓存
        if (cacheEnabled && !TextUtils.isEmpty(cachedJson)) {
            String cached = cachedJson;
            AppMethodBeat.o(9441);
            return cached;
        }
        JSONObject jsonObject;
        String jsonString;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("ret", code);
            jsonObject.put("msg", msg);
            putExtraFields(jsonObject);
            // dataType 1 always sends data as a string, even when the text is valid JSON.
            if (dataType == 1) {
                jsonObject.put("data", data != null ? data.toString() : "");
            } else {
                // Null data is sent as an empty string, never as JSON null.
                if (data == null) {
                    jsonObject.put("data", "");
                } else {
                    if (data instanceof JSONObject
                            || data instanceof JSONArray) {
                        jsonObject.put("data", data);
                    } else {
                        // The text is tried as an object, then as an array, then kept as plain
                        // text. Example: "[1,2]" becomes an array, while "abc" stays the string
                        // "abc".
                        String dataStr = data.toString();
                        Object dataValue = null;
                        try {
                            dataValue = new JSONObject(dataStr);
                        } catch (Exception e) {
                            try {
                                dataValue = new JSONArray(dataStr);
                            } catch (Exception e1) {
                                dataValue = dataStr;
                            }
                        }
                        jsonObject.put("data", dataValue);
                    }
                }
            }
            jsonString = jsonObject.toString();

            // 如果开启了data缓存，则进行生成和缓存
            if (cacheEnabled) {
                cachedJson = jsonString;
            }
        } catch (JSONException e) {
            HybridLogger.e("NativeResponse", "---parseResponseError---" + e.getMessage());
            jsonString = buildJsonString();
        }
        AppMethodBeat.o(9441);
        return jsonString;
    }

    protected void putExtraFields(JSONObject json) {
    }

    /**
     * Carries no data, so data serializes as "".
     */
    public static NativeResponse withCode(long code, String msg) {
        AppMethodBeat.i(9434);
        NativeResponse response = new NativeResponse(code, msg);
        AppMethodBeat.o(9434);
        return response;
    }
}
