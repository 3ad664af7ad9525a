/*
 * Fluent builder that collects string properties for one tracking event and dispatches them. Each
 * setter writes one key into props and returns this. dispatch, or trackEvent with appName "event",
 * posts an EventSendTask that reads the same map later, so setter calls made after dispatch can
 * still change what is sent.
 */
package com.aldazo.evtaria.xmlogin.xdcs.usertracker;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;

public class XdcsEventBuilder {
    /**
     * Package-visible so EventSendTask can read it. Every setter and dispatch do nothing when it
     * is null.
     */
    HashMap<String, String> props;

    public XdcsEventBuilder() {
        AppMethodBeat.i(34615);
        this.props = new HashMap<>();
        AppMethodBeat.o(34615);
    }

    /**
     * Null or empty values are skipped, so they never overwrite an earlier value for the key; the
     * other string setters follow the same rule.
     */
    public XdcsEventBuilder srcPage(String srcPage) {
        AppMethodBeat.i(34630);
        if (!(this.props == null || TextUtils.isEmpty(srcPage))) {
            this.props.put("srcPage", srcPage);
        }
        AppMethodBeat.o(34630);
        return this;
    }

    public XdcsEventBuilder srcModule(String srcModule) {
        AppMethodBeat.i(34645);
        if (!(this.props == null || TextUtils.isEmpty(srcModule))) {
            this.props.put("srcModule", srcModule);
        }
        AppMethodBeat.o(34645);
        return this;
    }

    public XdcsEventBuilder item(String item) {
        AppMethodBeat.i(35158);
        if (!(this.props == null || TextUtils.isEmpty(item))) {
            this.props.put("item", item);
        }
        AppMethodBeat.o(35158);
        return this;
    }

    public XdcsEventBuilder itemId(String itemId) {
        AppMethodBeat.i(35168);
        if (!(this.props == null || TextUtils.isEmpty(itemId))) {
            this.props.put("itemId", itemId);
        }
        AppMethodBeat.o(35168);
        return this;
    }

    /**
     * Unlike itemId, this always writes, so 0 becomes "0". Both methods share the key itemId, and
     * the last call wins.
     */
    public XdcsEventBuilder itemIdNumber(long itemId) {
        AppMethodBeat.i(35166);
        if (this.props != null) {
            HashMap<String, String> hashMap = this.props;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(itemId);
            hashMap.put("itemId", stringBuilder.toString());
        }
        AppMethodBeat.o(35166);
        return this;
    }

    public void trackEvent(String serviceId) {
        AppMethodBeat.i(35285);
        dispatch("event", serviceId);
        AppMethodBeat.o(35285);
    }

    public void dispatch(String appName, String serviceId) {
        AppMethodBeat.i(35286);
        if (this.props == null) {
            AppMethodBeat.o(35286);
        } else {
            // The task is handed to UiThreadHandler with zero delay rather than run here.
            UiThreadHandler.postDelayed(new EventSendTask(this, appName, serviceId), 0L);
            AppMethodBeat.o(35286);
        }
    }

    public XdcsEventBuilder id(String id) {
        AppMethodBeat.i(34627);
        if (!(this.props == null || TextUtils.isEmpty(id))) {
            this.props.put("id", id);
        }
        AppMethodBeat.o(34627);
        return this;
    }

    /**
     * Empty arguments are left out, so new XdcsEventBuilder("", "x") starts with only item set.
     */
    public XdcsEventBuilder(String srcPage, String item) {
        AppMethodBeat.i(34626);
        this.props = new HashMap<>();
        if (!TextUtils.isEmpty(srcPage)) {
            srcPage(srcPage);
        }
        if (!TextUtils.isEmpty(item)) {
            item(item);
        }
        AppMethodBeat.o(34626);
    }

    public XdcsEventBuilder loginType(String loginType) {
        AppMethodBeat.i(37215);
        if (!(this.props == null || TextUtils.isEmpty(loginType))) {
            this.props.put("loginType", String.valueOf(loginType));
        }
        AppMethodBeat.o(37215);
        return this;
    }
}
