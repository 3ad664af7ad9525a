/*
 * Collects tracking events in one shared instance and sends them on in batches. addEvent queues an
 * event and calls flush once ten events are pending, or once the newest event's timestamp is at
 * least ten minutes past the time the batch began. flush copies and clears the queue, then passes
 * the copy to JsonPostTask.postJson with an UploadCallback.
 */
package com.ximalaya.xiaoya.usertracker;

import client.sdk.core.UploadBatch;
import app.device.JsonPostTask;

import com.ximalaya.evtaria.model.AttributedEvent;
import com.ximalaya.evtaria.model.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class EventBatcher {
    private static volatile EventBatcher instance;
    private List<BaseEvent> pending = new ArrayList<>();
    /**
     * Set when an event joins an empty queue; the ten-minute window is measured from this value.
     */
    private long batchStartTime;

    public static EventBatcher getInstance(){
        if (instance == null){
            synchronized (EventBatcher.class){
                if (instance == null){
                    instance = new EventBatcher();
                }
            }
        }
        return instance;
    }

    public synchronized void flush() {
        if (pending.size() > 0) {
            // The copy goes to the upload, so pending can be cleared and refilled right away.
            List<BaseEvent> list = new ArrayList<>();
            list.addAll(pending);
            pending.clear();
            UploadBatch batch = new UploadBatch();
            batch.events = list;
            JsonPostTask.postJson(batch, new UploadCallback(this));
        }
    }

    /**
     * Returns true only when this call triggered a flush; a null event is rejected with false.
     */
    public synchronized boolean addEvent(AttributedEvent event) {
        if (event == null) return false;
        if (pending.size() == 0){
            batchStartTime = System.currentTimeMillis();
        }
        pending.add(event);
        // Example: with nine events pending and the batch begun five minutes ago, the tenth event
        // fails the size test and flushes. A second event stamped eleven minutes after the first
        // flushes at a size of two.
        if (pending.size() < 10 && (event.getTs() - batchStartTime) < 10 * 60 * 1000L) {
            return false;
        }
        flush();
        return true;
    }
}
