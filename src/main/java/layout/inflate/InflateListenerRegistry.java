/*
 * Keeps one static list of inflate listeners and hands each inflate event to all of them in list
 * order. The list is a CopyOnWriteArrayList, so dispatch iterates a snapshot: a listener added or
 * removed during a dispatch causes no ConcurrentModificationException and only takes effect on the
 * next event.
 */
package layout.inflate;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * view被inflate时的监听器
 */
public class InflateListenerRegistry {

    public interface InflateListener {
        /**
         * view被inflate时调用
         *
         * @param view     inflate 成的view
         * @param layoutId inflate的资源ID
         * @param duration 耗时(单位：毫秒)
         */
        void onInflated(View view, int layoutId, long duration);
    }

    private static List<InflateListener> mListeners;

    static {
        AppMethodBeat.i(21423);
        mListeners = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(21423);
    }

    public static void dispatchInflated(View view, int layoutId, long duration) {
        AppMethodBeat.i(21417);
        // An exception from one listener stops the loop, so later listeners miss that event and
        // the exception reaches the caller.
        for (InflateListener listener : mListeners) {
            listener.onInflated(view, layoutId, duration);
        }
        AppMethodBeat.o(21417);
    }
}
