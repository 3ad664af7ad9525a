/*
 * Lifecycle record of one request: creation and completion times, the final response, and a state
 * code that starts at 1 (pending).
 */
package com.ximalaya.prerequest;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RequestState {
    long completeTime;
    PreResponse response;
    long createTime;
    /**
     * 1: pending, 2: error, 3: success
     */
    @IRequestState
    int state;

    public RequestState() {
        AppMethodBeat.i(46166);
        createTime = System.currentTimeMillis();
        state = 1;
        AppMethodBeat.o(46166);
    }
}
