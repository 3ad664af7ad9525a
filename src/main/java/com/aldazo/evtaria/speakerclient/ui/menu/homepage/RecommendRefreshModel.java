/*
 * Extends ListModeBase with a list of keyword tags, either passed in directly or parsed from the
 * same JSON string whose array the superclass reads.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于封装服务器返回的数据实体。
 * @param <T>
 */
public class RecommendRefreshModel<T> extends ListModeBase<T> {

	/*较之基础模型新增字段*/
	public List<RecommendCategoryTag> keywords;

	public RecommendRefreshModel(List<T> list, List<RecommendCategoryTag> keywords) {
		super();
		this.setList(list);
		this.keywords = keywords;
	}


	public RecommendRefreshModel(String jSONString, Class<T> cls, String arrayPropName)
			throws JSONException {
		super(jSONString, cls, arrayPropName);


		// Failures in this block are printed and swallowed, leaving keywords null; the superclass
		// call sits outside this try.
		try {
			// ---------------------------------
			JSONObject jsonObject = new JSONObject(jSONString);

			// When the key is absent, keywords stays null rather than empty.
			if (jsonObject.has("keywords")) {
				Type type = new TypeToken<List<RecommendCategoryTag>>() {
				}.getType();

				Gson gson = new Gson();
				// optString turns the keywords value back into JSON text so Gson can read it with
				// the TypeToken's generic list type.
				keywords = gson.fromJson(jsonObject.optString("keywords"), type);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
