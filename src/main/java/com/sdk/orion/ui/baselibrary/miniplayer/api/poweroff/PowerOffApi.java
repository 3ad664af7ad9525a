/*
 * Offers one static power-off call whose body is empty, so calling it does nothing.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api.poweroff;

public class PowerOffApi {

    public static void setPowerOff() {
    }
}
