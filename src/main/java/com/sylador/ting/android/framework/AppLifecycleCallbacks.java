/*
 * Counts started activities so the shared BaseApplication can report moves between foreground and
 * background. Only the started and stopped callbacks act: they change the application's appCount
 * directly and call onDispatchForeground when the count moves between zero and one.
 */
package com.sylador.ting.android.framework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Counts started activities to notify foreground / background changes.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final BaseApplication application;

    AppLifecycleCallbacks(BaseApplication application) {
        this.application = application;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
        AppMethodBeat.i(1528);
        // Only the first start, when the count is still zero, sets updateFlag and reports
        // foreground. For example, starting A (0 to 1) fires the event, and then starting B (1 to
        // 2) does not.
        if (this.application.appCount == 0) {
            this.application.updateFlag = true;
            this.application.onDispatchForeground(true);
        }
        this.application.appCount++;
        AppMethodBeat.o(1528);
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
        AppMethodBeat.i(1537);
        // The count is lowered before the check so that the last stop reaches zero. Stopping B (2
        // to 1) stays silent, and then stopping A (1 to 0) sets backGroundFlag and reports
        // background.
        this.application.appCount--;
        if (this.application.appCount == 0) {
            this.application.backGroundFlag = true;
            this.application.onDispatchForeground(false);
        }
        AppMethodBeat.o(1537);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
