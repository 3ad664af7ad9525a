/*
 * Describes one configuration plan with its status, bucket, stats type and attached action, and
 * offers simple checks on status and stats type plus an in-place update from a fresher copy.
 */
package com.ximalaya.ting.android.configurecenter.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Plan {

    public static long MAX_ID = 0;

    private static final int PLAN_STATUS_ON = 1;

    public int id;
    public String name;
    public int status;//方案状态 1:开启，其他不开启
    public int bucketId;
    public int statsType;
    public String signature;

    public Action action;

    public boolean report = false;

    public boolean ignoreCookie() {
        // statsType 2 is the only value that returns true; any other value, including the default
        // 0, returns false.
        return statsType == 2;
    }

    public boolean isOn() {
        return status == PLAN_STATUS_ON;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(6356);
        String description = "planId=" + id + " name=" + name + " statues=" + status + " bucketId=" + bucketId +" action=" + (action == null ? "null" : action.toString());
        AppMethodBeat.o(6356);
        return description;
    }

    /**
     * A null plan leaves this one untouched. id, statsType and report are kept, and action becomes
     * the same object as the source plan's, not a copy.
     */
    public void update(Plan plan) {
        if (plan == null) {
            return;
        }
        this.name = plan.name;
        this.status = plan.status;
        this.bucketId = plan.bucketId;
        this.signature = plan.signature;
        this.action = plan.action;
    }
}
