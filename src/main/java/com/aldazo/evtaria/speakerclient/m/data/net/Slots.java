package com.aldazo.evtaria.speakerclient.m.data.net;

/**
 * The request slots of the app's speaker cloud calls: the SDK's Slots (inherited, e.g. Slots.MobileDeviceId),
 * plus the few that only the app sends. Gson writes them as the "slots" of an intent.
 */
public class Slots extends com.sdk.orion.utils.ParamsUtils.Slots {

    /** Parcel list / bound phone query: the common params only. */
    public static class ExpostList extends SlotsCommonParams {
    }

    /** Greeting (Hi) card query: the common params only. */
    public static class SpeakerHi extends SlotsCommonParams {
    }

    /** Cold-start tutorial state: "yes" once the user finished it. */
    public static class FirstBootEdu extends SlotsCommonParams {
        private final String edu_complete;

        public FirstBootEdu(String eduComplete) {
            this.edu_complete = eduComplete;
        }
    }

    /** The audio-content account's OAuth token, handed to the speaker cloud after sign-in. */
    public static class XmlyToken extends SlotsCommonParams {
        private final String uid;
        private final String access_token;
        private final String refresh_token;
        private final String scope;
        private final String expires_at;
        private final String device_id;

        public XmlyToken(String uid, String accessToken, String refreshToken, String scope, String expiresAt,
                         String deviceId) {
            this.uid = uid;
            this.access_token = accessToken;
            this.refresh_token = refreshToken;
            this.scope = scope;
            this.expires_at = expiresAt;
            this.device_id = deviceId;
        }
    }

    /** A morning/evening greeting: its time (slot type, text, value) and the sound to play. */
    public static class SayBedBean extends SlotsCommonParams {
        private final java.util.List<TimeBean> time = new java.util.ArrayList<>();
        private final SondInfo sound_info;

        public SayBedBean(String slotType, String text, Object value, SondInfo soundInfo) {
            time.add(new TimeBean(slotType, text, value));
            this.sound_info = soundInfo;
        }

        private static class TimeBean {
            private final String slot_type;
            private final String text;
            private final Object value;

            TimeBean(String slotType, String text, Object value) {
                this.slot_type = slotType;
                this.text = text;
                this.value = value;
            }
        }

        public static class SondInfo {
            private final String sound_id;
            private final String sound_url;
            private final String speaker_device_id;

            public SondInfo(String soundId, String soundUrl, String speakerDeviceId) {
                this.sound_id = soundId;
                this.sound_url = soundUrl;
                this.speaker_device_id = speakerDeviceId;
            }
        }
    }

    /** One greeting's on/off state. */
    public static class SayBedChildBean extends SlotsCommonParams {
        private final String sound_id;
        private final String speaker_device_id;
        private final int sound_status;
        private final String alarm_id;

        public SayBedChildBean(String soundId, String speakerDeviceId, int soundStatus, String alarmId) {
            this.sound_id = soundId;
            this.speaker_device_id = speakerDeviceId;
            this.sound_status = soundStatus;
            this.alarm_id = alarmId;
        }
    }

    /** Switches a greeting on or off. */
    public static class SayBedSwitch extends SlotsCommonParams {
        private final SayBedChildBean sound_info;

        public SayBedSwitch(SayBedChildBean soundInfo) {
            this.sound_info = soundInfo;
        }
    }
}
