/*
 * Stores battery level and charging status as Strings but exposes them as ints, with getters that
 * parse the text and fall back to -1 when it is absent or not an integer.
 */
package com.sdk.orion.bean;

public class BatteryInfo {

    /**
     * 电池电量
     */
    private String battery_capacity;
    /**
     * 电池充电状态
     */
    private String battery_status;

    /**
     * 默认不接入，重置为 -1
     */
    public static final int BATTERY_NOT_USING = -1;

    /**
     * 充电状态-离线
     */
    public static final int STATUS_OFFLINE = -1;
    /**
     * 充电状态-未充电
     */
    public static final int STATUS_NOT_CHARGING = 0;
    /**
     * 充电状态-充电中
     */
    public static final int STATUS_CHARGING = 1;
    /**
     * 充电状态-充电完成
     */
    public static final int STATUS_FINISH_CHARGING = 2;


    /**
     * Returns BATTERY_NOT_USING (-1) for null or unparsable text; STATUS_OFFLINE is also -1, so a
     * missing status reads the same as offline. Example: "1" gives 1, while "x" or "3000000000"
     * (overflows int) gives -1.
     */
    public int getBattery_status() {
        int res = BATTERY_NOT_USING;
        if (battery_status != null) {
            try {
                res = Integer.parseInt(battery_status);
            } catch (NumberFormatException e) {
                res = BATTERY_NOT_USING;
            }
        }
        return res;
    }

    /**
     * Stores the int as its decimal text, so getBattery_status returns the same value afterwards.
     */
    public void setBattery_status(int battery_status) {
        this.battery_status = String.valueOf(battery_status);
    }

    /**
     * Same parsing rule as the status: "85" gives 85, " 85" with a leading space fails parseInt
     * and gives -1, null gives -1.
     */
    public int getBattery_capacity() {
        int res = BATTERY_NOT_USING;
        if (battery_capacity != null) {
            try {
                res = Integer.parseInt(battery_capacity);
            } catch (NumberFormatException e) {
                res = BATTERY_NOT_USING;
            }
        }
        return res;
    }

    public void setBattery_capacity(int battery_capacity) {
        this.battery_capacity = String.valueOf(battery_capacity);
    }
}
