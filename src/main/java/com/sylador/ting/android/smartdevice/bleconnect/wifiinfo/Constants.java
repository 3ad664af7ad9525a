package com.sylador.ting.android.smartdevice.bleconnect.wifiinfo;

import java.util.UUID;

/**
 * GATT UUIDs of the speaker's Wi-Fi setup over BLE. The setup service is AA62 (as the BLE config in
 * SmartDeviceApplication names it); its write characteristic is AAD5 and its read/notify
 * characteristic AAD6. The tree names no other characteristics of the service, so every config
 * field is written to AAD5 in the order GattCallback queues them, and the speaker's answer comes on
 * AAD6. The rest are the Bluetooth SIG's standard services and characteristics.
 */
public class Constants {
    private static UUID uuid16(String hex) {
        return UUID.fromString("0000" + hex + "-0000-1000-8000-00805f9b34fb");
    }

    public static final UUID WIFI_SERVICE_UUID = uuid16("AA62");
    private static final UUID WIFI_WRITE_UUID = uuid16("AAD5");
    public static final UUID WiFiIntroducerConfigCharNotifyValueUUID = uuid16("AAD6");
    public static final UUID WiFiIntroducerConfigNWSecurityUUID = WIFI_WRITE_UUID;
    public static final UUID WiFiIntroducerConfigNWSSIDUUID = WIFI_WRITE_UUID;
    public static final UUID WiFiIntroducerConfigNWPassphraseUUID = WIFI_WRITE_UUID;
    public static final UUID WiFiIntroducerConfigCheckDataUUID = WIFI_WRITE_UUID;
    public static final UUID WiFiIntroducerConfigHideCharUUID = WIFI_WRITE_UUID;
    public static final UUID WiFiIntroducerConfigWifiEncryptionUUID = WIFI_WRITE_UUID;

    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = uuid16("2902");
    public static final UUID GAP_SERVICE_UUID = uuid16("1800");
    public static final UUID DEVICE_NAME_UUID = uuid16("2A00");
    public static final UUID DEVICE_INFO_SERVICE_UUID = uuid16("180A");
    public static final UUID SYSTEM_ID_UUID = uuid16("2A23");
    public static final UUID MODEL_NUMBER_UUID = uuid16("2A24");
    public static final UUID MANUFACTURER_NAME_UUID = uuid16("2A29");
    public static final UUID BATTERY_SERVICE_UUID = uuid16("180F");
    public static final UUID BATTERY_LEVEL_UUID = uuid16("2A19");
}
