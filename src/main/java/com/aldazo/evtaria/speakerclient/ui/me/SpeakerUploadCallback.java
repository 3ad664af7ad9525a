/*
 * Completes a speaker selection for a DeviceCardFragment once the upload responds: it saves the
 * speaker through AccountManager, posts it on the EventBus, and then asks the fragment to refresh
 * its status. Failures are ignored, so nothing is saved or posted.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.push.TextWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SpeakerUploadCallback extends XYUploadSelectedSpeakerCallback {

  final SpeakerInfo speakerInfo;
  final DeviceCardFragment fragment;

  SpeakerUploadCallback(DeviceCardFragment fragment, SpeakerInfo info) {
    this.fragment = fragment;
    this.speakerInfo = info;
  }

  @Override
  public void onResponse() {
    AppMethodBeat.i(89189);
    AccountManager.saveSelectedSpeaker(speakerInfo);
    // A speaker with no name first posts the home_app string as a TextWrapper, before the
    // SpeakerInfo event.
    if (TextUtils.isEmpty((speakerInfo.name))) {
      EventBus.getDefault().post(new TextWrapper(fragment.getString(R.string.home_app)));
    }
    EventBus.getDefault().post(speakerInfo);

    fragment.refreshStatus();
    AppMethodBeat.o(89189);
  }

  @Override
  public void onFailed(int errorCode, String errorMessage) {
  }
}
