/*
 * Groups small static nested classes that act as distinct tag types, so that code can tell one
 * case from another by class alone. The empty ones carry no data, while the others hold one or two
 * public, mutable fields that their constructor sets.
 */
package com.aldazo.evtaria.speakerclient.push;

import com.sdk.orion.bean.SpeakerInfo;

public class EventTag {

    public static class GetPushInfo {

    }

    public static class HistoryPushInfo {

    }

    public static class RefreshDeviceList {

    }

    public static class StartPopUp {

    }

    public static class ShowDialog {
        /**
         * Stored exactly as passed; nothing rejects a null serial.
         */
        public String sn;

        public ShowDialog(String sn) {
            this.sn = sn;
        }
    }

    public static class ShowUpgrade {
        public boolean isNetWorkOk;

        public ShowUpgrade(boolean isNetWorkOk) {
            this.isNetWorkOk = isNetWorkOk;
        }
    }

    public static class ChangeTitle {
        public String title;

        public ChangeTitle(String title) {
            this.title = title;
        }
    }

    public static class ChangeSpeaker {

    }

    public static class ChangePersonalityIcon {

    }

    public static class SwitchSpeaker {
        public SpeakerInfo speakerInfo;
        /**
         * Travels with speakerInfo unchanged; neither field is validated, so either may be null or
         * default.
         */
        public boolean isForbidChangeSpeakerToast;

        public SwitchSpeaker(SpeakerInfo speakerInfo, boolean isForbidChangeSpeakerToast) {
            this.speakerInfo = speakerInfo;
            this.isForbidChangeSpeakerToast = isForbidChangeSpeakerToast;
        }
    }
}
