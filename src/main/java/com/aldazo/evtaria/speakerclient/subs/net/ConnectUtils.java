/*
 * Builds the signed pieces of a speaker-service intent call: an intent JSON string, a
 * comment-argument string made from the current access token, and a signature over both. Each
 * builder fills a caller-supplied ConnectParam instead of returning a value, and getCacheUrl joins
 * the three pieces into one key for disk caching. The two builders differ only in how the varargs
 * become the slots field: parseUrlParams turns each argument into one element of a JSON array,
 * while parseUrlListParams serializes the whole varargs array and keeps only its first element.
 */
package com.aldazo.evtaria.speakerclient.subs.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.aldazo.evtaria.speakerclient.m.data.net.ServiceApiInvokeTool;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentProtocol;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

public class ConnectUtils {

    public static void parseUrlParams(@NonNull ConnectParam connectParam, IntentActions.Action action, Object... params) {
        String accessToken = AccountManager.getAccessToken();
        IntentProtocol intentProtocol = new IntentProtocol();
        intentProtocol.setAction(action);
        intentProtocol.setSlots(null);
        // With no params, slots stays null, and a default Gson leaves null fields out, so the
        // serialized protocol then has no slots entry.
        if (params != null && params.length > 0) {
            JsonArray slots = new JsonArray();
            JsonParser jsonParser = new JsonParser();
            Gson gson = new Gson();
            // Each bean makes a round trip through a JSON string so any object becomes a
            // JsonElement; two params A and B give slots [A, B] in argument order.
            for (Object bean : params) {
                JsonElement jsonElement = jsonParser.parse(gson.toJson(bean));
                slots.add(jsonElement);
            }
            intentProtocol.setSlots(slots);
        }
        // The single protocol object is wrapped in brackets, so intentStr is always a one-element
        // JSON array such as "[{...}]".
        String intentStr = "[" + new Gson().toJson(intentProtocol) + "]";
        // A null or empty token is turned into "" before getCommentArguments sees it.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = "";
        }
        String commentStr = ServiceApiInvokeTool.getCommentArguments(accessToken);
        // The signature is computed over the final intent and comment strings, so changing either
        // afterwards would leave sign out of step with them.
        String sign = ServiceApiInvokeTool.getSign("nonsense", intentStr, commentStr);
        connectParam.setIntentStr(intentStr);
        connectParam.setCommentStr(commentStr);
        connectParam.setSign(sign);
    }

    public static void parseUrlListParams(@NonNull ConnectParam connectParam, IntentActions.Action action, Object... params) {
        String accessToken = AccountManager.getAccessToken();
        IntentProtocol intentProtocol = new IntentProtocol();
        intentProtocol.setAction(action);
        intentProtocol.setSlots(null);
        if (params != null && params.length > 0) {
            JsonParser jsonParser = new JsonParser();
            Gson gson = new Gson();
            // gson.toJson(params) serializes the Object[] itself as a JSON array, and only element
            // 0 is kept; a single List argument therefore becomes the slots array directly, and
            // any further arguments are dropped.
            JsonElement jsonElement = ((JsonArray) jsonParser.parse(gson.toJson(params))).get(0);
            intentProtocol.setSlots(jsonElement);
        }
        String intentStr = "[" + new Gson().toJson(intentProtocol) + "]";
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = "";
        }
        String commentStr = ServiceApiInvokeTool.getCommentArguments(accessToken);
        String sign = ServiceApiInvokeTool.getSign("nonsense", intentStr, commentStr);
        connectParam.setIntentStr(intentStr);
        connectParam.setCommentStr(commentStr);
        connectParam.setSign(sign);
    }

    /**
     * The key is built with parseUrlParams, so it matches only calls whose slots are built the
     * same way; the same action, params and token give the same key.
     */
    public static String getCacheUrl(IntentActions.Action action, Object... params) {
        ConnectParam connectParam = new ConnectParam();
        parseUrlParams(connectParam, action, params);
        return connectParam.getIntentStr() + connectParam.getCommentStr() + connectParam.getSign();
    }

    /**
     * Carries the three output strings from a builder to its caller; all three stay null until a
     * builder has run.
     */
    public static class ConnectParam {
        private String intentStr;
        private String commentStr;
        private String sign;

        public String getIntentStr() {
            return intentStr;
        }

        public void setIntentStr(String intentStr) {
            this.intentStr = intentStr;
        }

        public String getCommentStr() {
            return commentStr;
        }

        public void setCommentStr(String commentStr) {
            this.commentStr = commentStr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
