/*
 * Runs popup checks as one-shot RxJava observables and passes on their verdicts. Subscribing to a
 * wrapped SpeakerCheckView step installs a result callback that emits one PopupResult and then
 * completes. showPopups hands a fresh UpgradePopup and its verdict to the caller.
 * showStartPopupIfNeeded reuses one lazily created StartPopup, posts a PushMarkerP event when
 * nothing should show, and otherwise asks the step to show its dialog on the current activity.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.push.PushMarkerP;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class PopupManager {

	/**
	 * Carries a verdict together with the step that produced it, so a subscriber can call back
	 * into that same step.
	 */
	private static class PopupResult {

		SpeakerCheckView step;
		boolean shouldShow = true; // 默认展示

		public void setStep(SpeakerCheckView step) {
			this.step = step;
		}

		public SpeakerCheckView getStep() {
			return step;
		}

		public boolean isShouldShow() {
			return shouldShow;
		}

		public void setShouldShow(boolean shouldShow) {
			this.shouldShow = shouldShow;
		}
	}

	public interface PopupCallback {
		void onResult( UpgradePopup upgradePopup, boolean shouldShow);
	}

	// 单例实现
	private static class SingletonHolder {
		/**
		 * Built when the JVM first initialises SingletonHolder, which happens on the first
		 * getInstance call and not when PopupManager itself is loaded.
		 */
		private static final PopupManager INSTANCE;

		static {
			AppMethodBeat.i(60504);
			INSTANCE = new PopupManager();
			AppMethodBeat.o(60504);
		}
	}

	private PopupManager() {
		AppMethodBeat.i(60506);
		steps = new ArrayList<>();
		registerDefaultSteps();
		AppMethodBeat.o(60506);
	}

	/**
	 * Created on demand by getStore and kept afterwards; clearStore dismisses its popup but leaves
	 * the instance in place, so the next start check reuses it.
	 */
	private StartPopup startPopup;

	private List<SpeakerCheckView> steps;

	private void registerDefaultSteps() {
		AppMethodBeat.i(60507);
		steps.add(new SpeakerCheckPresenter());
		AppMethodBeat.o(60507);
	}

	public static PopupManager getInstance() {
		AppMethodBeat.i(60508);
		PopupManager instance = SingletonHolder.INSTANCE;
		AppMethodBeat.o(60508);
		return instance;
	}

	private StartPopup getStore() {
		AppMethodBeat.i(60511);
		if (null == startPopup) {
			startPopup = new StartPopup();
		}
		AppMethodBeat.o(60511);
		return startPopup;
	}

	public void showPopups(PopupCallback callback) {
		AppMethodBeat.i(60510);
		final UpgradePopup upgradePopup = new UpgradePopup();
		// The lambda runs when the step reports its verdict, which may be after showPopups has
		// already returned.
		createStepObservable(upgradePopup).subscribe((Action1<PopupResult>) popupResult -> {
			AppMethodBeat.i(60519);
			boolean shouldShow = popupResult.isShouldShow();
			callback.onResult(upgradePopup, shouldShow);
			AppMethodBeat.o(60519);
		});
		AppMethodBeat.o(60510);
	}

	public void showStartPopupIfNeeded() {
		AppMethodBeat.i(60512);
		// Nothing is checked or shown for a logged-out user.
		if (!AccountManager.isLoggedIn()) {
			AppMethodBeat.o(60512);
			return;
		}
		StartPopup startPopup = getStore();
		Observable<PopupResult> observable = createStepObservable(startPopup);
		observable.subscribe((Action1<PopupResult>) popupResult -> {
			AppMethodBeat.i(60518);
			boolean shouldShow = popupResult.isShouldShow();
			// A negative verdict is broadcast as a PushMarkerP event on the default EventBus
			// instead of showing anything.
			if (!shouldShow) {
				EventBus bus = EventBus.getDefault();
				PushMarkerP event = new PushMarkerP();
				bus.post(event);
				AppMethodBeat.o(60518);
				return;
			}
			Activity activity = SpeakerApp.getSpeakerApp().getCurrentActivity();
			// With no current activity the verdict is dropped and no dialog is shown.
			if (activity != null) {
				popupResult.getStep().showConflictDialog(activity);
			}
			AppMethodBeat.o(60518);
		});
		AppMethodBeat.o(60512);
	}

	public void clearStore() {
		AppMethodBeat.i(60513);
		if (null != startPopup) {
			startPopup.dismissPopup();
		}
		AppMethodBeat.o(60513);
	}

	private Observable<PopupResult> createStepObservable(final SpeakerCheckView step) {
		AppMethodBeat.i(60514);
		// Nothing runs until subscribe; each subscription calls setResultCallback on the step with
		// a callback tied to that subscriber.
		Observable observable = Observable.create(new Observable.OnSubscribe<Object>() {
			@Override
			public void call(final Subscriber<? super Object> subscriber) {
				AppMethodBeat.i(60515);
				step.setResultCallback(shouldShow -> {
					AppMethodBeat.i(60516);
					PopupResult popupResult = new PopupResult();
					popupResult.setStep(step);
					popupResult.setShouldShow(shouldShow);
					// One value is emitted and the stream then completes, so a subscription yields
					// a single verdict per callback invocation.
					subscriber.onNext(popupResult);
					subscriber.onCompleted();
					AppMethodBeat.o(60516);
				});
				AppMethodBeat.o(60515);
			}
		});
		AppMethodBeat.o(60514);
		return observable;
	}

}
