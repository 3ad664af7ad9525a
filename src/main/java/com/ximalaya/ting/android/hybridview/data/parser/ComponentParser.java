package com.ximalaya.ting.android.hybridview.data.parser;

import com.ximalaya.ting.android.hybridview.component.Component;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Builds components from their stored JSON (the preset list, database rows). */
public class ComponentParser {

    public static Component parseComponent(JSONObject json, String configText) throws JSONException {
        return json == null ? null : new Component(json, configText);
    }

    /** The preset list: a JSON array of components, or an object holding one under "list"; bad entries are skipped. */
    public static List<Component> parseComponents(String text) {
        List<Component> result = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return result;
        }
        try {
            String trimmed = text.trim();
            JSONArray array = trimmed.startsWith("[") ? new JSONArray(trimmed) : new JSONObject(trimmed).optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                try {
                    result.add(new Component(item, item.optString("config", null)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
