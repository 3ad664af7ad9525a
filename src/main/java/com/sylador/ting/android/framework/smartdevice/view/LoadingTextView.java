/*
 * Shows animated loading text by cycling through four strings on a shared scheduler, then replaces
 * it with a final word. start2Loading schedules a periodic task that marks the view as loading and
 * posts the next frame to the view. stopLoading cancels that task, clears the flag and sets the
 * end text.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylador.ting.android.framework.smartdevice.manager.ScheduledExecutorServiceManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

public class LoadingTextView extends TextView {

    /**
     * The frames differ only by zero to three trailing dots. The task picks index % 4, so ticks 0,
     * 1, 2, 3, 4 show frames 0, 1, 2, 3, 0.
     */
    final String[] mLoadingString = new String[]{"正在获取", "正在获取.", "正在获取..", "正在获取..."};
    /**
     * Becomes true only when the first tick runs, not when start2Loading is called, so isLoading
     * reads false during the initial delay.
     */
    boolean mIsLoading;

    /**
     * Holds only the most recent task: calling start2Loading twice replaces the reference, and
     * stopLoading cancels only the latest.
     */
    private TimerTask mTask;

    public LoadingTextView(Context context) {
        super(context);
        AppMethodBeat.i(39889);
        AppMethodBeat.o(39889);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(39892);
        AppMethodBeat.o(39892);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(39890);
        AppMethodBeat.o(39890);
    }

    /**
     * Queues setText on the view's message queue, so it runs on the UI thread whatever thread the
     * task runs on.
     */
    private void postTextView(final String text) {
        AppMethodBeat.i(39895);
        post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(39888);
                setText(text);
                AppMethodBeat.o(39888);
            }
        });
        AppMethodBeat.o(39895);
    }


    public boolean isLoading() {
        return mIsLoading;
    }

    public void start2Loading() {
        AppMethodBeat.i(39893);
        mTask = new TimerTask() {
            // Counts ticks for this task only, so a task started later begins again at the first
            // frame.
            int index = 0;

            @Override
            public void run() {
                AppMethodBeat.i(39887);
                mIsLoading = true;
                postTextView(mLoadingString[index % mLoadingString.length]);
                index++;
                AppMethodBeat.o(39887);
            }
        };
        ScheduledExecutorServiceManager.getInstance().postPeriodic(mTask, 500, 500);
        AppMethodBeat.o(39893);
    }


    /**
     * Cancels the loading task and shows endWord, also when it is the text shown before loading.
     */
    public void stopLoading(String endWord) {
        AppMethodBeat.i(39896);
        ScheduledExecutorServiceManager.getInstance().cancel(mTask);
        mIsLoading = false;
        setText(endWord);
        AppMethodBeat.o(39896);
    }

}
