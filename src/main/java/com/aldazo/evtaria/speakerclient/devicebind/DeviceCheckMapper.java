/*
 * Declares an empty package-private class that implements o, typed from SpeakerCheckView to a_2 of
 * PopupManager.PopupResult.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import rx.a.o;
import rx.a_2;

class DeviceCheckMapper implements o<SpeakerCheckView, a_2<PopupManager.PopupResult>> {
}
