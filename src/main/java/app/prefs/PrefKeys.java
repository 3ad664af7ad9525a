/*
 * Declares the stored settings. KEY names each entry, DEFAULT gives its default as text, and the
 * generic argument picks the stored type.
 */
package app.prefs;

import com.cmcm.xiaobao.phone.commons.sharedpref.config.DEFAULT;
import com.cmcm.xiaobao.phone.commons.sharedpref.config.KEY;

import app.prefs.value.PrefValue;

public interface PrefKeys {
    @KEY("smart_home_mijia_device_id")
    @DEFAULT("")
    PrefValue<String> mijiaDeviceId();

    @KEY("wifi_connect_key")
    @DEFAULT("-1")
    PrefValue<Integer> wifiConnectKey();
}
