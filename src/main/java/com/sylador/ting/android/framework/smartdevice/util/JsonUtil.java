/*
 * Offers two JSON helpers. optJsonForClass reads the first present key from a list of fallback
 * keys and converts its value according to the requested class. toJson serializes any object with
 * Gson in a task: each call builds a fresh JsonUtil, stores the IResult through setResult, and
 * starts it with myexec. Following the AsyncTask pattern these overrides implement, the String
 * that doInBackground returns is what onPostExecute receives and passes on to the IResult.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil extends MyAsyncTask<Object, Void, String> {
    /**
     * Set by toJson before execution; when left null, onPostExecute drops the serialized string.
     */
    private IResult iResult;

    /**
     * 获取object中某个key对应的值，如果没有该值则获取另一个key对应的值
     */
    public static Object optJsonForClass(Class elementsClass, JSONObject object, String... keysIndecate) {
        AppMethodBeat.i(33291);
        // A null or empty key list returns null at once, and a null object skips the loop and also
        // returns null.
        if (null == keysIndecate || keysIndecate.length <= 0) {
            AppMethodBeat.o(33291);
            return null;
        }
        if (null != object) {
            // Keys are tried in order and the first one present wins, even when its value has
            // another type; the opt call then returns its default. For {"b":5} with keys ("a","b")
            // and Integer.class, "a" is skipped and 5 is returned; with String.class the result is
            // "5".
            for (String keyIndecate : keysIndecate) {
                if (object.has(keyIndecate)) {

                    // Classes are compared with ==, so a primitive such as int.class falls through
                    // to the final branch and gets the raw opt value.
                    if (elementsClass == String.class) {
                        String stringValue = object.optString(keyIndecate);
                        AppMethodBeat.o(33291);
                        return stringValue;
                    } else if (elementsClass == JSONObject.class) {
                        JSONObject jsonObject = object.optJSONObject(keyIndecate);
                        AppMethodBeat.o(33291);
                        return jsonObject;
                    } else if (elementsClass == JSONArray.class) {
                        JSONArray jsonArray = object.optJSONArray(keyIndecate);
                        AppMethodBeat.o(33291);
                        return jsonArray;
                    } else if (elementsClass == Boolean.class) {
                        Boolean booleanValue = object.optBoolean(keyIndecate);
                        AppMethodBeat.o(33291);
                        return booleanValue;
                    } else if (elementsClass == Long.class) {
                        Long longValue = object.optLong(keyIndecate);
                        AppMethodBeat.o(33291);
                        return longValue;
                    } else if (elementsClass == Double.class) {
                        // The explicit 0 replaces the NaN that optDouble returns by default for a
                        // value that is not a number.
                        Double doubleValue = object.optDouble(keyIndecate, 0);
                        AppMethodBeat.o(33291);
                        return doubleValue;
                    } else if (elementsClass == Integer.class) {
                        Integer integerValue = object.optInt(keyIndecate);
                        AppMethodBeat.o(33291);
                        return integerValue;
                    } else {
                        Object objValue = object.opt(keyIndecate);
                        AppMethodBeat.o(33291);
                        return objValue;
                    }
                }
            }
        }
        AppMethodBeat.o(33291);
        return null;
    }

    public static void toJson(Object jsonObject, IResult iResult) {
        AppMethodBeat.i(33286);
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.setResult(iResult);
        jsonUtil.myexec(jsonObject);
        AppMethodBeat.o(33286);
    }

    public void setResult(IResult iResult) {
        this.iResult = iResult;
    }

    @Override
    protected String doInBackground(Object... params) {
        AppMethodBeat.i(33293);
        // Only params[0] is serialized; having no argument and a Gson exception both yield an
        // empty string, so the callback cannot tell them apart.
        if (params != null && params.length > 0) {
            try {
                String result = new Gson().toJson(params[0]);
                AppMethodBeat.o(33293);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(33293);
                return "";
            }
        }
        AppMethodBeat.o(33293);
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        AppMethodBeat.i(33295);
        super.onPostExecute(result);
        if (iResult != null) {
            iResult.execute(result);
        }
        AppMethodBeat.o(33295);
    }

    public interface IResult {
        void execute(String json);
    }

}
