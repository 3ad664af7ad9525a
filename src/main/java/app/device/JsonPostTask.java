/*
 * Serializes one object to JSON with Gson during MyAsyncTask's background step and passes the
 * resulting string to a Callback2 in onPostExecute. postJson creates a task, sets the callback
 * before starting it with myexec, and passes the object as the only parameter. A missing parameter
 * or a serialization exception produces "" instead of an error, so the callback still receives a
 * string.
 */
package app.device;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class JsonPostTask extends MyAsyncTask {
    private Callback2 callback;

    public static void postJson(Object data, Callback2 callback) {
        AppMethodBeat.i(76590);
        JsonPostTask task = new JsonPostTask();
        task.setCallback(callback);
        task.myexec(new Object[]{data});
        AppMethodBeat.o(76590);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        AppMethodBeat.i(76606);
        String result = toJson(params);
        AppMethodBeat.o(76606);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        AppMethodBeat.i(76605);
        onResult((String) result);
        AppMethodBeat.o(76605);
    }

    /**
     * Only the first element is serialized; any further elements are ignored.
     */
    protected String toJson(Object... objects) {
        AppMethodBeat.i(76598);
        String result = "";
        if (objects == null || objects.length <= 0) {
            AppMethodBeat.o(76598);
            return result;
        }
        try {
            result = new Gson().toJson(objects[0]);
            AppMethodBeat.o(76598);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76598);
            return result;
        }
    }

    protected void onResult(String result) {
        AppMethodBeat.i(76601);
        // The superclass's onPostExecute runs before the callback is invoked.
        super.onPostExecute(result);
        if (this.callback != null) {
            this.callback.execute(result);
        }
        AppMethodBeat.o(76601);
    }

    /**
     * Must be set before myexec starts the task; with a null callback the result is simply
     * discarded.
     */
    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public interface Callback2 {
        void execute(String json);
    }
}
