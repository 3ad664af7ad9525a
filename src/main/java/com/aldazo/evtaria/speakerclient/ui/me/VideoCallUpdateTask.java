/*
 * Runnable that shows the video-call update text, taken from the fragment's string resources, as
 * an upgrade tip on its DeviceCardFragment each time it runs.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VideoCallUpdateTask implements Runnable {

  final DeviceCardFragment fragment;

  VideoCallUpdateTask(DeviceCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    AppMethodBeat.i(89210);
    fragment.showUpgradeTips(fragment.getString(R.string.video_call_update_text));
    AppMethodBeat.o(89210);
  }
}
