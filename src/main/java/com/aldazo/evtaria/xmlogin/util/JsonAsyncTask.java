/*
 * Serializes one object to JSON with Gson on a background thread and hands the string to an
 * optional callback once the task finishes. executeWithCallback builds a fresh task on each call,
 * sets the callback before starting it and passes the object as the only argument.
 */
package com.aldazo.evtaria.xmlogin.util;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class JsonAsyncTask extends MyAsyncTask {
    private JsonResultCallback callback;

    public static void executeWithCallback(Object data, JsonResultCallback jsonCallback) {
        AppMethodBeat.i(29840);
        JsonAsyncTask jsonAsyncTask = new JsonAsyncTask();
        jsonAsyncTask.setCallback(jsonCallback);
        jsonAsyncTask.myexec(data);
        AppMethodBeat.o(29840);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        AppMethodBeat.i(29849);
        String result = toJsonString(objArr);
        AppMethodBeat.o(29849);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        AppMethodBeat.i(29846);
        deliverResult((String) result);
        AppMethodBeat.o(29846);
    }

    /**
     * Only the first argument is serialized. No arguments, or a Gson failure, gives an empty
     * string, so the callback receives a String in every case.
     */
    protected String toJsonString(Object... objArr) {
        String result;
        AppMethodBeat.i(29842);
        if (objArr == null || objArr.length <= 0) {
            result = "";
            AppMethodBeat.o(29842);
            return result;
        }
        try {
            result = new Gson().toJson(objArr[0]);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        AppMethodBeat.o(29842);
        return result;
    }

    /**
     * Runs the parent post-execute step before the callback; with no callback set, the JSON is
     * dropped.
     */
    protected void deliverResult(String result) {
        AppMethodBeat.i(29844);
        super.onPostExecute(result);
        if (this.callback != null) {
            this.callback.execute(result);
        }
        AppMethodBeat.o(29844);
    }

    public void setCallback(JsonResultCallback jsonCallback) {
        this.callback = jsonCallback;
    }

    public interface JsonResultCallback {
        void execute(String json);
    }
}
