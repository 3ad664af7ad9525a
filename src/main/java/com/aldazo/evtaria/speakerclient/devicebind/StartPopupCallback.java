/*
 * Takes the start response for the start popup and decides whether its first popup should show.
 * handleStart stores the response in the shared StartPopup and saves its grey value. It then
 * reports a verdict through the result callback, unless there is no popup at all; in that case it
 * may post a PushMarkerP event and reports nothing. The verdict is false only when a saved record
 * for the current speaker marks that same popup as already shown.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.push.PushMarkerP;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.bean.OnStartPopupsBean;
import com.sdk.orion.bean.OnStartPopupsList;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class StartPopupCallback extends JsonXYCallback<OnStartBean> {

	final StartPopup store;

	final SpeakerCheckView.ResultCallback resultCallback;

	StartPopupCallback(StartPopup store, SpeakerCheckView.ResultCallback resultCallback) {
		this.store = store;
		this.resultCallback = resultCallback;
	}

	public void handleStart(OnStartBean onStartBean) {
		AppMethodBeat.i(60613);
		store.startBean = onStartBean;
		if (null != store.startBean) {
			SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).saveInt("grey", store.startBean.getGrey());
		}
		// resultCallback is never called in this branch, so a waiting subscriber gets no verdict;
		// the event is also skipped while UpgradePopup.showing is set.
		if (store.startBean == null || store.startBean.getPopups() == null || store.startBean.getPopups().size() == 0) {
			if (!UpgradePopup.showing) {
				EventBus bus = EventBus.getDefault();
				PushMarkerP event = new PushMarkerP();
				bus.post(event);
			}
			AppMethodBeat.o(60613);
			return;
		}
		// The saved record is JSON; a parse error is printed and leaves store.popupsList with its
		// earlier value.
		String sidJson = (String) PreferenceFactory.getService().startPopId().get();
		try {
			Gson gson = new Gson();
			store.popupsList = gson.fromJson(sidJson, OnStartPopupsList.class);
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
		if (null != store.popupsList && null != store.popupsList.getPopupsBeanList() && store.popupsList.getPopupsBeanList().size() > 0) {
			boolean shouldShow = true; // 默认展示
			// The loop does not stop at a match. Example: take a first popup with id 7 and a saved
			// entry with the current speaker's sn, id 7 and isPopUped true, which gives false; a
			// different sn or id, or isPopUped false, leaves true.
			for (int i = 0; i < store.popupsList.getPopupsBeanList().size(); i++) {
				OnStartPopupsBean pb = store.popupsList.getPopupsBeanList().get(i);
				if (null != pb) {
					String sn = pb.getSn();
					if (Constant.getSpeakerSn().equals(sn)) {
						if (store.startBean.getPopups().get(0).getId() == pb.getId() && pb.isPopUped()) {
							shouldShow = false;
						}
					}
				}
			}
			resultCallback.onResult(shouldShow);
		} else {
			resultCallback.onResult(true);
		}
		AppMethodBeat.o(60613);
	}

	@Override
	public void onFailed(int errorCode, String errMsg) {
		AppMethodBeat.i(60615);
		AppLogger.debug("test_pop", "onFailed errorCode : " + errorCode + ", msg : " + errMsg);
		AppMethodBeat.o(60615);
	}

	@Override
	public void onSucceed(OnStartBean onStartBean) {
		AppMethodBeat.i(60616);
		handleStart(onStartBean);
		AppMethodBeat.o(60616);
	}

}
