/*
 * Time slot of a greeting. type and sub_type are raw ints whose codes are not defined here. begin
 * holds one WakeUpTimeData for a one-off time, and each LoopValue wraps one for a repeating time.
 * begin and loop_value stay null until set.
 */
package com.sdk.orion.bean;

import java.util.List;

/**
 * The time slot value of a greeting: type/sub_type say once (begin) or repeating (loop_value).
 */
public class WakeUpValueBean {

    private int type;
    private int sub_type;
    /**
     * Null unless setBegin was called.
     */
    private BeginBean begin;
    /**
     * Null until set; no empty default list is created.
     */
    private List<LoopValue> loop_value;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSub_type() { return sub_type; }
    public void setSub_type(int sub_type) { this.sub_type = sub_type; }
    public BeginBean getBegin() { return begin; }
    public void setBegin(BeginBean begin) { this.begin = begin; }
    public List<LoopValue> getLoop_value() { return loop_value; }
    public void setLoop_value(List<LoopValue> loop_value) { this.loop_value = loop_value; }

    /** A one-off time. */
    public static class BeginBean {
        /**
         * Held by reference, so later edits to the WakeUpTimeData show through this bean.
         */
        private WakeUpTimeData time;

        public BeginBean(WakeUpTimeData time) {
            this.time = time;
        }

        public WakeUpTimeData getTime() { return time; }
    }

    /** A repeating time; workday marks the workday-only variant. */
    public static class LoopValue {
        private WakeUpTimeData time;
        private boolean workday;

        public LoopValue(WakeUpTimeData time) {
            // Delegates with workday set to false.
            this(time, false);
        }

        public LoopValue(WakeUpTimeData time, boolean workday) {
            this.time = time;
            // Only the constructor sets workday; it cannot change afterwards.
            this.workday = workday;
        }

        public WakeUpTimeData getTime() { return time; }
        public boolean isWorkday() { return workday; }
    }
}
