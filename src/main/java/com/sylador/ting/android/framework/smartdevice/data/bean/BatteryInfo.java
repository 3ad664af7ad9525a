/*
 * Stores a battery reading as two text fields and hands them out as ints: each getter parses its
 * text and returns -1 when the field is null or not a whole number, and each setter stores the
 * decimal text of an int, so a set value reads back unchanged.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BatteryInfo {
    private String battery_capacity;
    private String battery_status;
    /**
     * Both -1 constants match the getters' fallback, so an unset or unparsable field reads the
     * same as these values.
     */
    public static final int BATTERY_NOT_USING = -1;
    public static final int STATUS_CHARGING = 1;
    public static final int STATUS_FINISH_CHARGING = 2;
    public static final int STATUS_NOT_CHARGING = 0;
    public static final int STATUS_OFFLINE = -1;


    public int getBattery_capacity() {
        AppMethodBeat.i(15540);
        int i = -1;
        if (battery_capacity != null) {
            try {
                i = Integer.parseInt(battery_capacity);
            } catch (NumberFormatException ignored) {}
        }
        AppMethodBeat.o(15540);
        return i;

    }

    public int getBattery_status() {
        AppMethodBeat.i(15537);
        int i = -1;
        if (battery_status != null) {
            try {
                i = Integer.parseInt(battery_status);
            } catch (NumberFormatException ignored) {}
        }
        AppMethodBeat.o(15537);
        return i;
    }

    public void setBattery_capacity(int battery_capacity) {
        AppMethodBeat.i(15541);
        this.battery_capacity = String.valueOf(battery_capacity);
        AppMethodBeat.o(15541);
    }

    public void setBattery_status(int battery_status) {
        AppMethodBeat.i(15539);
        this.battery_status = String.valueOf(battery_status);
        AppMethodBeat.o(15539);
    }
}
