package com.ximalaya.ting.android.xmtrace.model;

import java.util.List;
import java.util.Map;

/**
 * A page of the trace config file: its name, its show (exposure) and leave (departure) events,
 * and the click, scroll and scroll-depth configs of its views.
 */
public class ConfigModel {
    public String pageId;
    public String pageTitle;
    public String pageName;
    public int isCommon;
    public Exposure exposureEvent;
    public Departure departureEvent;
    public List<Map<String, String>> keyProperties;
    public List<TrackEvent> trackEvents;
    public List<TrackEvent> pageScrolls;
    public List<ScrollDepths> scrollDepths;

    /** One property of an event: its name, the expression that gives its value, and the kind. */
    public static class Attr {
        public String name;
        public String express;
        public String type;
    }

    /** Page show (eventType 0) or leave event config. */
    public static class ExposureEvent {
        public String name;
        public String desc;
        public int dataId;
        public int metaId;
        public int eventType;
        public List<Attr> attrs;
        public List<GRes> greses;
        private transient boolean needWaiting;

        public boolean isShowPage() {
            return eventType == 0;
        }

        public boolean isNeedWaiting() {
            return needWaiting;
        }

        public void setNeedWaiting(boolean needWaiting) {
            this.needWaiting = needWaiting;
        }

        @Override
        public String toString() {
            return "name: " + name + " metaId: " + metaId + " eventType: " + eventType + " desc: " + desc;
        }
    }

    public static class Exposure extends ExposureEvent {
    }

    public static class Departure extends ExposureEvent {
        public Departure() {
            eventType = 1;
        }
    }

    public static class DialogExposure extends ExposureEvent {
        public List<Attr> exposureAttrs;
    }

    public static class DialogView {
        public String path;
        public DialogExposure dialogExposure;
        public List<TrackEvent> trackEvens;
    }

    /** A global resource group; greses holds the last parsed list, shared by later events. */
    public static class GRes {
        public static List<GRes> greses;
        public String name;
        public List<Attr> attrs;
        public Map<String, String> props;
    }

    public static class ScrollDepths extends BaseModel {
        public String name;
        public int dataId;
        public int metaId;
        public List<Attr> attrs;
    }

    /** Click (or scroll) event of a view. */
    public static class TrackEvent extends BaseModel {
        public String name;
        public String desc;
        public String type;
        public int dataId;
        public int metaId;
        public List<Attr> attrs;
        public List<GRes> greses;

        @Override
        public String toString() {
            return "viewId: " + viewId + " name: " + name + " metaId: " + metaId + " desc: " + desc;
        }
    }
}
