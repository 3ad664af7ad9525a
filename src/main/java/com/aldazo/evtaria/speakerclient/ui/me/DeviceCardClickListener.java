/*
 * Click handler for a speaker card: after reporting the click to PluginAgent through an AspectJ
 * join point, it either shows a toast telling the user to configure the speaker in another app or
 * opens AddDevicesActivity. Which branch runs depends only on the global OrionSpeakerMode checks,
 * not on the clicked view.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DeviceCardClickListener implements View.OnClickListener {

  final DeviceCardFragment fragment;
  private static JoinPoint.StaticPart onClickStaticPart = null;

  DeviceCardClickListener(DeviceCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    AppMethodBeat.i(89173);
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    PluginAgent.aspectOf().onClick(joinPoint);

    // The nano and home mobile modes share one toast and the nano and home unicom modes another;
    // only when none of the four modes holds does the add-device flow start.
    if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
      ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
    } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
      ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
    } else {
      AddDevicesActivity.startIntent(fragment.getActivity(), "", false);
    }
    AppMethodBeat.o(89173);
  }

  private static void initStaticPart() {
    AppMethodBeat.i(89180);
    Factory factory = new Factory("DeviceCardFragment.java", DeviceCardClickListener.class);
    // The static part is created once in the static initializer, so it exists before any onClick
    // builds a join point from it.
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
        "com.aldazo.evtaria.speakerclient.ui.me.DeviceCardFragment$2", "android.view.View",
            "v", "", "void"), 186);
    AppMethodBeat.o(89180);
  }

  static {
    AppMethodBeat.i(89177);
    initStaticPart();
    AppMethodBeat.o(89177);
  }
}
