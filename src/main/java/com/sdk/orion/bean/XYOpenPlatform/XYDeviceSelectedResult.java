/*
 * Carries one done flag that has a getter but no setter, so it reads false unless something
 * outside this class sets the field.
 */
package com.sdk.orion.bean.XYOpenPlatform;

public class XYDeviceSelectedResult {
    private boolean is_done;

    public boolean isDone() {
        return is_done;
    }
}
