/*
 * TimeSource that reads its checker's lastCallbackTime on each call instead of copying it. It
 * therefore reports the wall-clock stamp taken just before the latest callback.
 */
package com.ximalaya.ting.android.pagemonitor;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TaskTimeSource implements TimeSource {
    BlankScreenChecker owner ;

    public TaskTimeSource(BlankScreenChecker owner) {
        this.owner = owner;
    }

    @Override
    public long getTime() {
        AppMethodBeat.i(1587);
        long lastTime = owner.getLastTime();
        AppMethodBeat.o(1587);
        return lastTime;
    }
}
