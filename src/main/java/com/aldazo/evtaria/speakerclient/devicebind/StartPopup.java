/*
 * Decides whether a start-up popup from the server should be shown and shows it as a single-image
 * dialog. setResultCallback asks OrionClient through StartPopupCallback, and showConflictDialog
 * then builds the dialog from the first popup in startBean, so startBean has to be set before it
 * runs. The static shown flag is shared by all instances and blocks a second show until the dialog
 * closes. After showing, the popup's id is saved with the speaker serial number as JSON in
 * preferences, an analytics event is reported and PopupShowEvent is posted on EventBus.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.push.PopupDismissEvent;
import com.aldazo.evtaria.speakerclient.push.PopupShowEvent;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.bean.OnStartPopupsBean;
import com.sdk.orion.bean.OnStartPopupsList;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartPopup implements SpeakerCheckView {
    private StartDialog2 dialog;
    /**
     * Static, so it spans every StartPopup instance; set after a successful show and cleared by
     * the dismiss and cancel listeners.
     */
    public static boolean shown = false;
    OnStartBean startBean;
    OnStartPopupsList popupsList;

    private static JoinPoint.StaticPart showJoinPoint = null;

    static {
        AppMethodBeat.i(60643);
        initJoinPoints();
        AppMethodBeat.o(60643);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(60644);
        Factory aspectFactory = new Factory("StartPop.java", StartPopup.class);
        showJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.pop.StartDialog", "", "", "", "void"), 126);
        AppMethodBeat.o(60644);
    }

    // Stores that this popup has been shown for the current speaker
    private void recordPopup() {
        AppMethodBeat.i(60636);
        if (popupsList != null){
            List<OnStartPopupsBean> popupsBeanList = popupsList.getPopupsBeanList();
            // Appends an entry to the existing list and saves the whole list; when that list is
            // null or empty nothing is added or saved.
            if (popupsBeanList != null && popupsBeanList.size() > 0){

                OnStartPopupsBean onStartPopupsBean = new OnStartPopupsBean();
                // The entry's id is taken from the first popup in startBean, so startBean must
                // hold at least one popup here.
                onStartPopupsBean.setId(startBean.getPopups().get(0).getId());
                onStartPopupsBean.setPopUped(true);
                onStartPopupsBean.setSn(Constant.getSpeakerSn());
                popupsBeanList.add(onStartPopupsBean);
                popupsList.setPopupsBeanList(popupsBeanList);

                // The full list, earlier entries included, is serialized with Gson and replaces
                // the stored value.
                PreferenceFactory.getService().startPopId().put(new Gson().toJson(popupsList));

            }
        } else {
            // With no list loaded, a new one is started holding this single entry.
            OnStartPopupsList onStartPopupsList = new OnStartPopupsList();

            List<OnStartPopupsBean> popupsBeanList = onStartPopupsList.getPopupsBeanList();
            OnStartPopupsBean onStartPopupsBean = new OnStartPopupsBean();
            onStartPopupsBean.setId(startBean.getPopups().get(0).getId());
            onStartPopupsBean.setPopUped(true);
            onStartPopupsBean.setSn(Constant.getSpeakerSn());
            popupsBeanList.add(onStartPopupsBean);
            onStartPopupsList.setPopupsBeanList(popupsBeanList);

            PreferenceFactory.getService().startPopId().put(new Gson().toJson(onStartPopupsList));
        }

        AppMethodBeat.o(60636);
    }

    @Override
    public void setResultCallback(@NonNull final ResultCallback callback) {
        AppMethodBeat.i(60625);
        // While a start popup is on screen the result is false at once, with no server check.
        if (shown) {
            callback.onResult(false);
            AppMethodBeat.o(60625);
            return;
        }
        OrionClient.getInstance().checkOnStart(new StartPopupCallback(this,callback));
        AppMethodBeat.o(60625);
    }

    @Override
    public void showConflictDialog(Context context) {
        AppMethodBeat.i(60630);
        // Returns without showing while either this popup or the upgrade popup is up, so the two
        // never stack.
        if (shown || UpgradePopup.showing) {
            AppMethodBeat.o(60630);
            return;
        }
        dialog = DialogUtils.createSingleButtonDialog(context, startBean.getPopups().get(0).getImage_url(), new PopupClickListener(this));
        // Dismiss and cancel both clear the flag, and PopupDismissEvent is posted once per close,
        // so listeners learn the popup is gone either way.
        dialog.setOnDismissListener(dialog -> {
            AppMethodBeat.i(60639);
            boolean wasShown = shown;
            shown = false;
            if (wasShown) {
                EventBus.getDefault().post(new PopupDismissEvent());
            }
            AppMethodBeat.o(60639);
        });

        dialog.setOnCancelListener(dialogInterface -> {
            AppMethodBeat.i(60638);
            EventBus.getDefault().post(new PopupDismissEvent());
            shown = false;
            AppMethodBeat.o(60638);
        });
        JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, dialog);
        try {
            // If show throws, afterDialogShow still runs and the throwable propagates, leaving
            // shown false and nothing recorded.
            dialog.show();
        } catch (Throwable throwable) {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(60630);
            throw throwable;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);
        shown = true;

        recordPopup();

        // Reporting failures are only printed, so PopupShowEvent is still posted.
        try {
            reportEvent(26243, "dialogView");
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new PopupShowEvent());

        AppMethodBeat.o(60630);
    }

    final void reportEvent(int event, String type) {
        AppMethodBeat.i(60631);
        String title;
        String linkUrl;
        int id;
        // With no usable first popup the event is reported with empty title and link and id 0.
        if (this.startBean.getPopups() == null || this.startBean.getPopups().size() == 0
                || this.startBean.getPopups().get(0) == null) {
            title = "";
            linkUrl = "";
            id = 0;

        } else {
            title = this.startBean.getPopups().get(0).getTitle();
            linkUrl = this.startBean.getPopups().get(0).getLink_url();
            id = this.startBean.getPopups().get(0).getId();
        }
        AnalyticsTracker.getInstance().reportContentEvent(event, type, title, linkUrl, id);
        AppMethodBeat.o(60631);
    }

    public void dismissPopup() {
        AppMethodBeat.i(60632);

        // Only a visible dialog is dismissed; its dismiss listener then clears shown and posts
        // PopupDismissEvent.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        AppMethodBeat.o(60632);
    }

}
