/*
 * Converts push payloads in two steps: parseBoxStatus maps the protocol's data element onto a
 * BoxStatus, and toSpeakerStatus copies that into the SDK's SpeakerStatus, turning text fields
 * into ints. Both return null for null input, so callers check each step.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sdk.orion.bean.SpeakerStatus;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @desc 将推送数据转为业务对象
 */
public class StatusConverter {

    public static final String TAG = StatusConverter.class.getSimpleName();

    public static BoxStatus parseBoxStatus(MQTTProtocol protocol) {
        AppMethodBeat.i(65434);
        if (protocol == null) {
            AppMethodBeat.o(65434);
            return null;
        }

        if (protocol.getMqttData() == null) {
            AppMethodBeat.o(65434);
            return null;
        }

        BoxStatus boxStatus = null;
        // The data element is written back to a JSON string and parsed again as BoxStatus; any
        // exception in that round trip is logged and leaves boxStatus null.
        try {
            JsonElement mqttData = protocol.getMqttData();
            if (mqttData == null) {
                AppMethodBeat.o(65434);
                return null;
            }
            boxStatus = new Gson().fromJson(new Gson().toJson(mqttData), BoxStatus.class);
        } catch (Exception e) {
            Log.i(TAG, "extractBoxStatusFromProtocol： error " + "ignore=" + e.getMessage());
        }
        if (boxStatus != null) {
            Log.i(TAG, "handleMQTTMsg：" + "intentProtocol=" + boxStatus.toString());
        }
        AppMethodBeat.o(65434);
        return boxStatus;
    }

    public static SpeakerStatus toSpeakerStatus(BoxStatus boxStatus) {
        AppMethodBeat.i(65437);
        if (boxStatus == null) {
            AppMethodBeat.o(65437);
            return null;
        }

        // Stays null when getActionVod returns null, and that null is passed into SpeakerStatus
        // unchanged.
        SpeakerStatus.ActionInfo actionInfo = null;
        BoxStatus.ActionVod actionVod = boxStatus.getActionVod();
        if (actionVod != null) {
            actionInfo = new SpeakerStatus.ActionInfo(actionVod.getDomain(), actionVod.getAlbumId(),
                    actionVod.getAlbumTitle(), actionVod.getTrackId(), actionVod.getSource(), actionVod.getTrack(),
                    actionVod.getArtist(), actionVod.getBgImgSmall(), actionVod.getSub_source());
        }

        // Each numeric field goes through toInt, so one bad value becomes 0 without failing the
        // whole conversion.
        SpeakerStatus speakerStatus = new SpeakerStatus("",
                toInt(boxStatus.getNetworkStatus()),
                toInt(boxStatus.getNetworkStatus()),
                toInt(boxStatus.getVolume()),
                toInt(boxStatus.getBluetoothStatus()),
                toInt(boxStatus.getMicStatus()),
                boxStatus.getActionKey(),
                boxStatus.getAction(),
                toInt(boxStatus.getVolumeValue()),
                actionInfo);
        AppMethodBeat.o(65437);
        return speakerStatus;
    }

    /** The MQTT message carries the statuses as text; a missing or non-numeric one counts as 0. */
    private static int toInt(String value) {
        // Example: " 35 " trims to 35, while "3.5", "abc" and "99999999999" (beyond int range)
        // throw NumberFormatException and give 0.
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
