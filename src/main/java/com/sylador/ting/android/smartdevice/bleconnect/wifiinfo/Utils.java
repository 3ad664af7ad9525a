/*
 * Turns a characteristic's permission or property bit mask into readable text for logs, with both
 * public methods passing a flag table and a matching name table to one shared formatter.
 */
package com.sylador.ting.android.smartdevice.bleconnect.wifiinfo;

import android.bluetooth.BluetoothGattCharacteristic;

/** Names a characteristic's permission and property bits for the GATT logs. */
public class Utils {
    /**
     * Each of the eight listed permission flags set in the mask adds its name, e.g.
     * PERMISSION_READ with PERMISSION_WRITE gives "READ|WRITE".
     */
    public static String getCharPermission(int permission) {
        return names(permission, new int[]{
                BluetoothGattCharacteristic.PERMISSION_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED,
                BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM, BluetoothGattCharacteristic.PERMISSION_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED, BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM,
                BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED, BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED_MITM},
                new String[]{"READ", "READ_ENCRYPTED", "READ_ENCRYPTED_MITM", "WRITE", "WRITE_ENCRYPTED",
                        "WRITE_ENCRYPTED_MITM", "WRITE_SIGNED", "WRITE_SIGNED_MITM"});
    }

    /**
     * Same scheme for properties, e.g. PROPERTY_READ with PROPERTY_NOTIFY gives "READ|NOTIFY".
     */
    public static String getCharPropertie(int property) {
        return names(property, new int[]{
                BluetoothGattCharacteristic.PROPERTY_BROADCAST, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS},
                new String[]{"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE",
                        "SIGNED_WRITE", "EXTENDED_PROPS"});
    }

    /**
     * flags and names must be the same length and in matching order; names come out in table
     * order, not bit order.
     */
    private static String names(int bits, int[] flags, String[] names) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < flags.length; i++) {
            if ((bits & flags[i]) != 0) {
                // The separator goes only between names, never before the first.
                sb.append(sb.length() == 0 ? "" : "|").append(names[i]);
            }
        }
        // A mask with none of the listed bits, such as 0, gives "NONE"; bits outside the table are
        // left out.
        return sb.length() == 0 ? "NONE" : sb.toString();
    }
}
