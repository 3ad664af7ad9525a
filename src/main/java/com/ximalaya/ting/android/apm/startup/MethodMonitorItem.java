package com.ximalaya.ting.android.apm.startup;

/** One timed method or stage of the launch: its name, cost and start (ms). */
public class MethodMonitorItem {
    private String methodName;
    private long methodCostTime;
    private long startTime;

    public MethodMonitorItem(String methodName, long methodCostTime, long startTime) {
        this.methodName = methodName;
        this.methodCostTime = methodCostTime;
        this.startTime = startTime;
    }

    public long getMethodCostTime() {
        return methodCostTime;
    }
}
