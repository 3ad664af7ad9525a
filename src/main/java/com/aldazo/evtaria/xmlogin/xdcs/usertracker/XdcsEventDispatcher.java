/*
 * Singleton queue for tracking events. addEvent appends an event and reports whether a flush
 * condition holds: the queue size reached flushThreshold, the event's timestamp is 600000 ms past
 * the arrival of the batch's first event, or the event's serviceId is openIting or viewSuccess.
 * firstEventTime is shared state, set only when an event arrives at an empty queue.
 */
package com.aldazo.evtaria.xmlogin.xdcs.usertracker;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.model.xdcs.XdcsEvent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class XdcsEventDispatcher {
    /**
     * When isDebug is set, the threshold of 1 makes every non-null event report true. Otherwise
     * the tenth queued event does.
     */
    private static final int flushThreshold = (ConstantsOpenSdk.isDebug ? 1 : 10);
    private static volatile XdcsEventDispatcher instance;
    private long firstEventTime;
    private List<XdcsEvent> pendingEvents;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static XdcsEventDispatcher getInstance() {
        AppMethodBeat.i(37401);
        if (instance == null) {
            synchronized (XdcsEventDispatcher.class) {
                if (instance == null) {
                    instance = new XdcsEventDispatcher();
                }
            }
        }
        XdcsEventDispatcher xdcsEventDispatcher = instance;
        AppMethodBeat.o(37401);
        return xdcsEventDispatcher;
    }

    /**
     * Public, so callers can also create instances separate from the one getInstance returns.
     */
    public XdcsEventDispatcher() {
        AppMethodBeat.i(37399);
        this.pendingEvents = new ArrayList<>();
        AppMethodBeat.o(37399);
    }

    /**
     * Matches only an exact serviceId value; a null event or null props returns false, as in
     * isViewSuccessEvent.
     */
    private boolean isOpenItingEvent(XdcsEvent xdcsEvent) {
        AppMethodBeat.i(37405);
        if (xdcsEvent == null || xdcsEvent.getProps() == null || !xdcsEvent.getProps().containsKey("serviceId") || !"openIting".equals(xdcsEvent.getProps().get("serviceId"))) {
            AppMethodBeat.o(37405);
            return false;
        }
        AppMethodBeat.o(37405);
        return true;
    }

    private boolean isViewSuccessEvent(XdcsEvent xdcsEvent) {
        AppMethodBeat.i(37404);
        if (xdcsEvent == null || xdcsEvent.getProps() == null || !xdcsEvent.getProps().containsKey("serviceId") || !"viewSuccess".equals(xdcsEvent.getProps().get("serviceId"))) {
            AppMethodBeat.o(37404);
            return false;
        }
        AppMethodBeat.o(37404);
        return true;
    }

    public boolean addEvent(XdcsEvent xdcsEvent) {
        AppMethodBeat.i(37403);
        if (xdcsEvent == null) {
            AppMethodBeat.o(37403);
            return false;
        }
        // Example: a first event arriving at t=1000 starts the window, and a later event stamped
        // 601000 meets the 600000 ms limit even if the queue is short.
        if (this.pendingEvents.size() == 0) {
            this.firstEventTime = System.currentTimeMillis();
        }
        this.pendingEvents.add(xdcsEvent);
        // Flush when enough events are queued, ten minutes have passed, or the event is urgent
        if (this.pendingEvents.size() >= flushThreshold || xdcsEvent.getTs() - this.firstEventTime >= 600000 || isOpenItingEvent(xdcsEvent) || isViewSuccessEvent(xdcsEvent)) {
            AppMethodBeat.o(37403);
            return true;
        }
        AppMethodBeat.o(37403);
        return false;
    }
}
