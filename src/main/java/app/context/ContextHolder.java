/*
 * Holds one process-wide Android Context in a static field: setContext, called on the lazily
 * created instance, stores it, and the static getContext reads it back, returning null until a
 * context has been set.
 */
package app.context;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ContextHolder {
    private static ContextHolder instance;
    public static Context context;
    public static ContextHolder getInstance(){
        AppMethodBeat.i(2793);
        if (instance == null){
            instance = new ContextHolder();
        }
        ContextHolder contextHolder = instance;
        AppMethodBeat.o(2793);
        return contextHolder;
    }
    public void setContext(Context context){
        this.context = context;
    }
    public static Context getContext(){
        return context;
    }
}
