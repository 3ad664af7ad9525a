/*
 * Builds analytics events for page exposure and departure, view clicks, scrolls, scroll depth and
 * dialogs, matches each one against the loaded configuration, and fills a properties map by
 * evaluating each configured attribute expression. An expression is read from the event payload,
 * the page Bundle, the page append data or the SpecialProperty object. Static factories create an
 * instance, and the private constructor copies the current page's data into trace and scroll
 * events. A find-and-parse method then picks the matching config and calls parsePageTraceData,
 * parseViewTraceData or findAndParseDialogViewEvent. Static state shared by every instance holds
 * the current page event, a stack of shown pages, per-page show counts, stay-time start times and
 * a pending source module. A view or scroll event therefore sees only a page whose exposure was
 * parsed before that event was constructed.
 */
package com.ximalaya.ting.android.xmtrace.model;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import time.server.clock.api.base.ServerClock;

import com.google.gson.annotations.Expose;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmtrace.page.ModelMatcher;
import com.ximalaya.ting.android.xmtrace.page.PageTracker;
import com.ximalaya.ting.android.xmtrace.utils.TraceLog;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 埋点事件：查找页面、控件、滚动和弹窗的埋点配置，并按配置从数据对象中解析属性值。
 */
public class Event {

    /**
     * Values stored in eventType. The constructor, initPageData and parseProperties branch on
     * them, and an instance from the no-arg constructor keeps -1.
     */
    public static final int EVENT_TYPE_TRACE_EVENT = 0;
    public static final int EVENT_TYPE_EXPOSURE_EVENT = 1;
    public static final int EVENT_TYPE_SCROLL_EVENT = 2;
    public static final int EVENT_TYPE_DIALOG_TRACE_EVENT = 3;
    public static final int EVENT_TYPE_DIALOG_VIEW_EVENT = 4;
    public static final int EVENT_TYPE_SCROLL_MULTI_EVENT = 5;
    public static final int EVENT_TYPE_NO_TRACK_EVENT = 6;
    public static final int EVENT_TYPE_SCROLL_DEPTH_EVENT = 7;
    // 普通数据 {@link #data}
    public static final String DATA_TYPE_NORMAL = "datas";
    public static final String DATA_DATA_TYPE_NORMAL = "datas.data";
    // 特殊类型数据 {@link #specialProperty}
    public static final String DATA_TYPE_SPECIAL = "special";
    // pageData数据 {@link #pageDataObj}
    public static final String DATA_TYPE_PAGE = "pageData";
    // pageData append数据{@link #pageAppendData}
    public static final String DATA_PRE_PAGE = "append#data";
    /**
     * Attr.type codes. "2" copies express into properties verbatim. "3" does the same and may also
     * stage the value as the pending source module. parsePageProperties and parseProperties
     * compare against the literals rather than these constants.
     */
    public static final String VALUE_TYPE_FINAL_ATTR_VALUE = "2";
    public static final String VALUE_TYPE_SOURCE_MODULE = "3";
    /**
     * Most recently exposed page. It is replaced by each parsed page exposure, and by the new
     * stack top when the current page departs. Trace and scroll events take their current page
     * name, Bundle and append data from it.
     */
    private static CachePageEvent currPageEvent;
    /**
     * Last-resort current page name for checkCurrPageEvent, used only when no own, cached or
     * configured page name exists; each parsed page exposure clears it.
     */
    private static transient String externalCurrPage;
    /**
     * Pages pushed on exposure and removed on departure, with the last element as the top. Being
     * copy-on-write, each add or remove copies the backing array.
     */
    public static List<PageShowStack> pageShowStacks = new CopyOnWriteArrayList<>();
    /**
     * Set together with specialProperty.heatMapIndex by addHeatMapIndex.
     */
    public transient String heatMapIndex;
    /**
     * Built only by createPageEvent. Its eventType 0 selects exposure handling and any other value
     * selects departure handling in findPageConfig and both parsePageTraceData overloads.
     */
    @Expose public ConfigModel.ExposureEvent exposureEvent;

    @Expose public ConfigModel.DialogExposure dialogExposure;
    @Expose public ConfigModel.TrackEvent trackEvent;
    /**
     * Either the GRes groups parsed for this event, or the shared ConfigModel.GRes.greses list
     * taken as it is.
     */
    @Expose public List<ConfigModel.GRes> greses;

    /**
     * Extra keyed property groups added by addProperties; null until the first non-empty group
     * arrives.
     */
    public List<UploadEvent.PropsM> propsM;

    /**
     * Source module remembered per pageId by checkSrcModule, so a page shown again without a fresh
     * pending module reuses the one it first received.
     */
    private static Map<String, SrcModule> sSrcModuleMap = new ConcurrentHashMap<>();
    /**
     * Pending source module staged by setSrcModuleStr, saveCurrModule or a type "3" attr. It is
     * consumed and reset to null by the next page exposure in checkSrcModule, or by
     * getSrcModuleStr.
     */
    private static SrcModule srcModule = null;
    /**
     * elapsedRealtime in ms of the latest exposure of each page object string; computePageStayTime
     * removes the entry when the page departs.
     */
    private static Map<String, Long> sPageStayTimeMap = new ConcurrentHashMap<>();
    /**
     * Show counter and previous page per page object string. Entries are created in
     * checkPrePageLeftEvent and dropped only through removePageShowInfo.
     */
    private static Map<String, PageShowInfo> pageShowInfoMap = new ConcurrentHashMap<>();
    /**
     * Previous page name as last resolved by checkPrePageLeftEvent; getPrePageStr returns it.
     */
    private static String prePageStr = null;
    /**
     * One-shot previous page name, cleared by the first page exposure that uses it.
     */
    private static String externalPrePageStr = null;
    /**
     * Copied from whichever config matched, and included in parameter error reports from
     * parseProperties.
     */
    public transient int metaId;
    @Expose public int dataId;
    /** 服务id * */
    @Expose private String serviceId;

    @Expose private String pageName;
    @Expose private HashMap<String, String> properties;
    /**
     * Wall-clock ms. The constructor falls back to ServerClock when the caller passes 0 or less,
     * and page exposures record it as the stack entry's show time.
     */
    @Expose private long clientTime;
    private String pageKey;
    /**
     * elapsedRealtime at construction. It is monotonic since boot, unlike clientTime, and stay
     * times are computed from it.
     */
    private transient long cpuTime;
    private int cid;
    private transient int eventType = -1;
    // ui 唯一识别码
    private transient String viewId;
    private transient String viewPath;
    /**
     * Attr list of the matched config. parseTraceProperties compares a list with it by identity to
     * decide whether to write into this.properties.
     */
    private transient List<ConfigModel.Attr> attrs = null;
    /**
     * Key for one page instance in the show-count, stay-time and stack bookkeeping; when it is
     * empty, those steps do nothing.
     */
    private transient String pageObjStringValue = null;
    private transient String pageId;

    public transient Map<String, String> logTag;

    private transient String pageTitle;

    public String triggerPage;
    private transient String currPage;
    private transient String prePage;

    private transient String appendPageId;
    private transient SpecialProperty specialProperty;

    /**
     * Held weakly, so the event does not keep the provider reachable; getDataProvider returns null
     * once the provider is collected.
     */
    private transient WeakReference<AutoTraceHelper.IDataProvider> dataProviderWeakReference;

    /**
     * Page-level Bundle that pageData expressions read; trace and scroll events inherit the
     * current page's Bundle in initPageData.
     */
    private transient Bundle pageDataObj;
    /**
     * Object that append#data expressions read. It can be filled from the data provider, from
     * wrapView's provider or from the current page event.
     */
    private transient Object pageAppendData;
    /**
     * View payload that datas expressions read; a String passed to the constructor is stored as a
     * one-entry map instead.
     */
    private transient Object data;

    private transient String scrollViewId;

    private transient String viewIndex;

    /**
     * Source for pageData expressions on dialog events, used in place of the page Bundle.
     */
    private transient Object dialogData;

    private transient String dialogId;
    /**
     * Set when a departure yields a stay time of zero seconds or less; the event's attrs are then
     * not parsed.
     */
    private transient boolean invalid = false;
    public String ubtTraceId;
    public String ubtPrevTraceId;
    public List<UbtSourceModel> ubtSource = new ArrayList<>();
    /**
     * Matching context for the config lookups. Its dataBundle and dataProvider also override the
     * page data in parsePageData.
     */
    private transient TraceViewUtils.TraceInfo wrapView;
    private boolean isCommonPage;
    private long seq;
    /**
     * Null unless createErrorInfo was called. setError records nothing while it is null, and
     * updatePageShowNum skips counting once it exists.
     */
    private transient ErrorInfo error;

    private Event() {}

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns null when no provider was set or the weakly held one has been collected.
     */
    public AutoTraceHelper.IDataProvider getDataProvider() {
        AutoTraceHelper.IDataProvider dataProvider = null;
        if (null != dataProviderWeakReference) {
            dataProvider = dataProviderWeakReference.get();
        }

        return dataProvider;
    }

    public ErrorInfo getError() {
        return error;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPageObjStringValue() {
        return pageObjStringValue;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * A null argument leaves any earlier reference in place instead of clearing it.
     */
    public void setDataProvider(AutoTraceHelper.IDataProvider dataProvider) {
        if (null != dataProvider) {
            this.dataProviderWeakReference =
                    new WeakReference<AutoTraceHelper.IDataProvider>(dataProvider);
        }
    }

    public Bundle getPageDataObj() {
        return pageDataObj;
    }

    public void setPageDataObj(Bundle dataObj) {
        this.pageDataObj = dataObj;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    /**
     * Looks up only when both scrollViewId and pageId are non-empty, although the match itself
     * uses wrapView and specialProperty rather than those ids.
     */
    public ConfigModel.TrackEvent findScrollEventConfig() throws Exception {
        ConfigModel.TrackEvent trackEvent = null;
        if (!TextUtils.isEmpty(scrollViewId) && !TextUtils.isEmpty(pageId)) {
            trackEvent = ConfigDataModel.pageScrollConfigs.match(wrapView, specialProperty);
        }
        return trackEvent;
    }

    public void findAndParseScrollEvent() throws Exception {
        ConfigModel.TrackEvent trackEvent = findScrollEventConfig();
        if (null != trackEvent) {
            parseViewTraceData(trackEvent);
        }
    }

    /**
     * Keeps a partial copy of the matched config (descriptive fields and ids, without attrs or
     * greses). It resolves currPage before parsing attrs, so special.currPage expressions see it.
     * GRes groups on the config are parsed with trace rules; otherwise the shared list from an
     * earlier parse is reused.
     */
    public void parseViewTraceData(@NonNull ConfigModel.TrackEvent trackEvent) {
        attrs = trackEvent.attrs;
        this.trackEvent = new ConfigModel.TrackEvent();
        metaId = trackEvent.metaId;
        partCloneTraceEvent(trackEvent, this.trackEvent);
        checkCurrPageEvent();
        if (null != attrs) {
            if (attrs.size() > 0) {
                // attrs is the same list object passed here, so parseTraceProperties writes into
                // and returns this.properties, and entries added earlier, such as exploreType,
                // survive.
                properties =
                        (HashMap<String, String>) parseTraceProperties(attrs);
            }
        }
        if (trackEvent.greses != null) {
            parseGSrc(true, trackEvent.greses);
        } else if (ConfigModel.GRes.greses != null) {
            greses = ConfigModel.GRes.greses;
        }
    }

    /**
     * Runs the same steps as parseViewTraceData, including publishing any parsed GRes groups to
     * the shared list.
     */
    public void parseViewTraceDataForCheck(@NonNull ConfigModel.TrackEvent trackEvent) {
        attrs = trackEvent.attrs;
        this.trackEvent = new ConfigModel.TrackEvent();
        metaId = trackEvent.metaId;
        partCloneTraceEvent(trackEvent, this.trackEvent);
        checkCurrPageEvent();
        if (null != attrs) {
            if (attrs.size() > 0) {
                properties =
                        (HashMap<String, String>) parseTraceProperties(attrs);
            }
        }
        if (trackEvent.greses != null) {
            parseGSrc(true, trackEvent.greses);
        } else if (ConfigModel.GRes.greses != null) {
            greses = ConfigModel.GRes.greses;
        }
    }

    /**
     * Sets specialProperty.currPage by priority: this event's currPage, then the cached page
     * event's name, then this event's pageName, then the external page. If all are null, the field
     * keeps its value. specialProperty must be non-null, which the private constructor guarantees.
     */
    private void checkCurrPageEvent() {
        if (null != currPage) {
            specialProperty.currPage = currPage;
        } else if (null != currPageEvent && null != currPageEvent.pageEvent) {
            specialProperty.currPage = currPageEvent.pageEvent.pageName;
        } else if (null != pageName) {
            specialProperty.currPage = pageName;
        } else if (null != externalCurrPage) {
            specialProperty.currPage = externalCurrPage;
        }
    }

    /**
     * Passes clientTime 0 so the constructor stamps the server time. pageName, the object string
     * and the Bundle start null, so for EVENT_TYPE_SCROLL_EVENT initPageData fills page data from
     * the current page and exploreType is copied into properties.
     */
    public static Event createScrollEvent(
            String pageId,
            String viewId,
            String pageTitle,
            String appendPageId,
            String scrollViewId,
            Object dataChain,
            SpecialProperty specialProperty,
            int eventType,
            long seq) {
        Event scrollEvent =
                new Event(
                        0,
                        null,
                        null,
                        null,
                        pageId,
                        pageTitle,
                        appendPageId,
                        viewId,
                        scrollViewId,
                        dataChain,
                        specialProperty,
                        eventType,
                        seq);
        return scrollEvent;
    }

    /**
     * Keeps the caller's clientTime and leaves scrollViewId null, so findScrollEventConfig finds
     * nothing for this event.
     */
    public static Event createViewEvent(
            long clientTime,
            String pageId,
            String viewId,
            String pageTitle,
            String appendPageId,
            Object dataChain,
            SpecialProperty specialProperty,
            int eventType,
            long seq) {

        Event event =
                new Event(
                        clientTime,
                        null,
                        null,
                        null,
                        pageId,
                        pageTitle,
                        appendPageId,
                        viewId,
                        null,
                        dataChain,
                        specialProperty,
                        eventType,
                        seq);
        return event;
    }

    /**
     * Creates the exposure or departure holder at once, because findPageConfig and
     * parsePageTraceData read exposureEvent.eventType: exposureType 0 means exposure and any other
     * value means departure.
     */
    public static Event createPageEvent(
            String pageObjStringValue,
            Bundle dataObj,
            String pageId,
            String pageTitle,
            String appendPageId,
            SpecialProperty specialProperty,
            int eventType,
            long seq,
            int exposureType) {
        Event pageEvent =
                new Event(
                        0,
                        pageObjStringValue,
                        dataObj,
                        null,
                        pageId,
                        pageTitle,
                        appendPageId,
                        null,
                        null,
                        null,
                        specialProperty,
                        eventType,
                        seq);
        // Passes exposureType, which is separate from eventType, so the holder's type does not
        // depend on the event type constant.
        pageEvent.createExposureEvent(exposureType);
        return pageEvent;
    }

    /**
     * Feeds special.index expressions and the position fallback in parseProperties; it does
     * nothing when specialProperty is null.
     */
    public void addViewIndex(String viewIndex) {
        if (null != specialProperty) {
            specialProperty.index = viewIndex;
        }
    }

    /**
     * Passes a null specialProperty, so the constructor supplies an empty one; dialogData and
     * dialogId are set after construction because the constructor has no parameters for them.
     */
    public static Event createDialogExposureEvent(
            Object data, String dialogId, int eventType, long seq) {
        Event exposureEvent =
                new Event(
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        eventType,
                        seq);
        exposureEvent.dialogData = data;
        exposureEvent.dialogId = dialogId;
        return exposureEvent;
    }

    /**
     * Takes the first dialog whose path equals dialogId and that has an exposure config, and the
     * loop stops there even if that config has no attrs. attrs is assigned just before parsing, so
     * the parse writes into the existing properties map.
     */
    public void findAndParseDialogViewEvent(ConfigDataModel configModel) {
        if (configModel.dialogs == null || configModel.dialogs.size() == 0) {
            return;
        }
        for (ConfigModel.DialogView v : configModel.dialogs) {
            if (v.path.equals(dialogId) && v.dialogExposure != null) {
                ConfigModel.DialogExposure event = new ConfigModel.DialogExposure();
                event.dataId = v.dialogExposure.dataId;
                event.metaId = v.dialogExposure.metaId;
                event.name = v.dialogExposure.name;
                metaId = event.metaId;

                dialogExposure = event;
                if (v.dialogExposure.exposureAttrs != null
                        && v.dialogExposure.exposureAttrs.size() > 0) {
                    // Resolves currPage first so that special.currPage expressions in the dialog
                    // attrs read the current page.
                    checkCurrPageEvent();
                    this.attrs = v.dialogExposure.exposureAttrs;
                    properties =
                            (HashMap<String, String>)
                                    parseTraceProperties(attrs);
                }

                break;
            }
        }
    }

    /**
     * The dialog path is stored as dialogId after construction and later matched against
     * ConfigModel.DialogView.path in findDialogTrace.
     */
    public static Event createDialogTraceEvent(
            String dialogPath,
            String viewId,
            Object data,
            SpecialProperty specialProperty,
            int eventType,
            long seq) {
        Event dialogTraceEvent =
                new Event(
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        viewId,
                        null,
                        data,
                        specialProperty,
                        eventType,
                        seq);
        dialogTraceEvent.dialogId = dialogPath;
        return dialogTraceEvent;
    }

    public void findAndParseDialogTraceEvent(ConfigDataModel configDataModel) {
        ConfigModel.TrackEvent trackEvent = findDialogTrace(configDataModel);
        if (null != trackEvent) {
            parseViewTraceData(trackEvent);
        }
    }

    /**
     * Returns the first track event whose viewId equals this viewId among dialogs whose path
     * equals dialogId. A matching dialog without a track list ends the search with null, while one
     * whose list has no match lets the scan continue to later dialogs.
     */
    private ConfigModel.TrackEvent findDialogTrace(ConfigDataModel configDataModel) {
        List<ConfigModel.DialogView> list = configDataModel.dialogs;
        if (null == list || list.size() == 0) {
            return null;
        }

        for (ConfigModel.DialogView dialogView : configDataModel.dialogs) {
            if (dialogView.path.equals(dialogId)) {
                List<ConfigModel.TrackEvent> trackEvents = dialogView.trackEvens;
                if (null == trackEvents) {
                    return null;
                }
                for (ConfigModel.TrackEvent trackEvent : trackEvents) {
                    if (trackEvent.viewId.equals(viewId)) {
                        return trackEvent;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the no-arg constructor, so properties, specialProperty and exposureEvent stay null and
     * eventType stays -1.
     */
    public static Event createEmptyEvent() {
        Event event = new Event();
        return event;
    }

    /**
     * Type 0 gets an Exposure holder and any other value a Departure holder; both record the type
     * for the later branch in findPageConfig.
     */
    private void createExposureEvent(int eventType) {
        if (eventType == 0) {
            exposureEvent = new ConfigModel.Exposure();
        } else {
            exposureEvent = new ConfigModel.Departure();
        }
        exposureEvent.eventType = eventType;
    }

    /**
     * 事件构造函数。
     *
     * @param clientTime 客户端时间戳，小于等于 0 时取当前时间
     * @param pageId 页面id
     */
    private Event(
            long clientTime,
            String pageObjStringValue,
            Bundle dataObj,
            String pageName,
            String pageId,
            String pageTitle,
            String appendPageId,
            String viewId,
            String scrollViewId,
            Object data,
            SpecialProperty specialProperty,
            int eventType,
            long seq) {
        this.pageObjStringValue = pageObjStringValue;
        this.pageDataObj = dataObj;
        this.pageName = pageName;
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.appendPageId = appendPageId;
        this.viewId = viewId;
        this.scrollViewId = scrollViewId;
        this.data = data;
        this.eventType = eventType;
        properties = new HashMap<>();
        this.clientTime = clientTime;
        // createPageEvent, createScrollEvent and the dialog factories pass 0, so their events
        // carry the server clock time of construction.
        if (clientTime <= 0) {
            this.clientTime = ServerClock.currentTimeMillis();
        }
        cpuTime = SystemClock.elapsedRealtime();
        attrs = null;
        this.seq = seq;
        // A caller-supplied SpecialProperty is kept by reference, so values later written into it,
        // such as currPage, prePage or index, are visible through the caller's object too.
        if (null == specialProperty) {
            this.specialProperty = new SpecialProperty();
        } else {
            this.specialProperty = specialProperty;
        }
        String exploreType = this.specialProperty.exploreType;
        if (exploreType != null) {
            // exploreType is copied into properties only for EVENT_TYPE_SCROLL_EVENT.
            if (eventType == EVENT_TYPE_SCROLL_EVENT) {
                properties.put("exploreType", exploreType);
            }
        }

        // A plain String payload becomes the map {property: value}; parseProperties reads this
        // single-entry map back when an expression has no dot.
        if (data instanceof String) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("property", data);
            this.data = map;
        }

        // Runs last because it branches on eventType and reads pageDataObj and pageAppendData,
        // which are assigned above.
        initPageData();
    }

    private void checkAndHandleIfPageShowAheadOfLastPageExit(Event event) {
        // 不是同一个页面时，将事件时间设为当前页面事件时间的前 1 毫秒
        if (null != currPageEvent) {
            if (null != currPageEvent.pageEvent) {
                if (!currPageEvent.pageEvent.pageName.equals(event.pageName)) {
                    event.clientTime = currPageEvent.pageEvent.clientTime - 1;
                }
            }
        }
    }

    /**
     * Resolves specialProperty.currPage and prePage for a page exposure. prePage priority: the
     * event's own prePage field, then the previous page remembered in this page's PageShowInfo,
     * then the one-shot external previous page (which is then cleared), then the page on the stack
     * top (which is then remembered). Example: with A on top and no info for B, B's exposure gets
     * prePage A, and B shown again later under the same object string still gets A.
     */
    private void checkPrePageLeftEvent(PageShowStack pageShowStack) {
        if (null != currPage) {
            specialProperty.currPage = currPage;
        } else {
            specialProperty.currPage = pageName;
        }

        PageShowInfo pageShowInfo = null;
        if (!TextUtils.isEmpty(pageObjStringValue)) {
            pageShowInfo = pageShowInfoMap.get(pageObjStringValue);
        }
        if (pageShowInfo == null) {
            // A new record starts with count 0 and is stored only when the object string is
            // non-empty, so counting by updatePageShowNum works only for keyed pages.
            pageShowInfo = new PageShowInfo(null, 0);
            if (!TextUtils.isEmpty(pageObjStringValue)) {
                pageShowInfoMap.put(pageObjStringValue, pageShowInfo);
            }
        }
        if (null != prePage) {
            specialProperty.prePage = prePage;
            prePageStr = specialProperty.prePage;
        } else {
            if (null != pageShowInfo.getPrePage()) {
                specialProperty.prePage = pageShowInfo.getPrePage();
            } else if (!TextUtils.isEmpty(externalPrePageStr)) {
                // 使用外部设置的前页面
                specialProperty.prePage = externalPrePageStr;
                prePageStr = specialProperty.prePage;
                externalPrePageStr = null;
            } else if (null != pageShowStack) {
                specialProperty.prePage = pageShowStack.getPageName();
                pageShowInfo.setPrePage(specialProperty.prePage);
            }
            prePageStr = specialProperty.prePage;
        }
    }

    /**
     * Returns null until a page exposure has been parsed.
     */
    public static String getCurrPageStr() {
        if (null != currPageEvent
                && null != currPageEvent.pageEvent) {
            return currPageEvent.pageEvent.pageName;
        }
        return null;
    }

    /**
     * When the current page id contains ':', an empty tag returns the current page name. A tag
     * that, appended to pageId, equals the current id returns the stored previous page, and any
     * other tag falls through to prePageStr. Without ':', a current page with a different id is
     * returned as the previous page. Example: current id Home:rec with call (Home, :rec) returns
     * prePageStr.
     */
    public static String getPrePageStr(String pageId, String pageStartTag) {
        if (null != currPageEvent && null != currPageEvent.pageEvent) {
            if (null != currPageEvent.pageEvent.pageId && currPageEvent.pageEvent.pageId.contains(":")) {
                if (TextUtils.isEmpty(pageStartTag)) {
                    return currPageEvent.pageEvent.pageName;
                } else if (currPageEvent.pageEvent.pageId.equals(pageId + pageStartTag)) {
                    return prePageStr;
                }
            } else if (null != currPageEvent.pageEvent.pageId && !currPageEvent.pageEvent.pageId.equals(pageId)) {
                return currPageEvent.pageEvent.pageName;
            }
        }
        return prePageStr;
    }

    /**
     * A pending module with a value is consumed: it is applied, remembered under pageId and
     * cleared. Without one, the module remembered for pageId is applied again, so returning to a
     * page keeps its first source module.
     */
    private void checkSrcModule() {
        if (null != srcModule && !TextUtils.isEmpty(srcModule.moduleValue)) {
            specialProperty.srcModule = srcModule.moduleValue;
            sSrcModuleMap.put(pageId, srcModule);
            srcModule = null;
        } else {
            SrcModule srcModule = sSrcModuleMap.get(pageId);
            if (null != srcModule) {
                if (!TextUtils.isEmpty(srcModule.moduleValue)) {
                    specialProperty.srcModule = srcModule.moduleValue;
                }
            }
        }
    }

    /**
     * Copies the counter as text, such as "1" after the first counted showing; it stays unset when
     * the page has no record.
     */
    private void checkPageShowNum() {
        if (TextUtils.isEmpty(pageObjStringValue)) {
            return;
        }
        PageShowInfo pageShowInfo = pageShowInfoMap.get(pageObjStringValue);
        if (null != pageShowInfo) {
            specialProperty.pageShowNum = "" + pageShowInfo.getShowNum();
        }
    }

    /**
     * Writes the stay time in seconds to specialProperty.pageStayTime and logs it alongside the
     * page key.
     */
    private long checkPageStayTime() {
        long stayTime = computePageStayTime(pageObjStringValue, cpuTime);
        specialProperty.pageStayTime = String.valueOf(stayTime);
        TraceLog.logDebug("Event", "页面停留时间： " + pageObjStringValue + "  " + stayTime);
        return stayTime;
    }

    /**
     * Removes the start time, so a second departure of the same page object yields 0. The stay is
     * rounded up to whole seconds: a start of 10000 and now 12300 gives ceil(2.3) = 3. A missing
     * or non-positive start gives 0.
     */
    public long computePageStayTime(String pageObjStringValue, long cpuTime) {
        if (TextUtils.isEmpty(pageObjStringValue)) {
            return 0;
        }
        Long startTime = sPageStayTimeMap.remove(pageObjStringValue);

        if (null != startTime && startTime > 0) {
            long stayTime = (long) Math.ceil(((double) (cpuTime - startTime)) / 1000);
            return stayTime;
        }

        return 0;
    }

    /**
     * Overwrites any earlier start, so repeated exposures without a departure measure from the
     * latest one.
     */
    private void savePageShowEventForStayTime() {
        if (!TextUtils.isEmpty(pageObjStringValue)) {
            sPageStayTimeMap.put(pageObjStringValue, cpuTime);
        }
    }

    /**
     * null clears the pending module; any other value, even an empty one, replaces it.
     */
    public static void setSrcModuleStr(String moduleValue) {
        if (null == moduleValue) {
            srcModule = null;
        } else {
            srcModule = new SrcModule("srcModule", moduleValue);
        }
    }

    /**
     * Empty input is ignored and leaves any pending module in place rather than clearing it.
     */
    public static void saveCurrModule(String currModule) {
        if (TextUtils.isEmpty(currModule)) {
            return;
        }

        srcModule = new SrcModule("currModule", currModule);
    }

    /**
     * The attr's name becomes the module name and its express becomes the value.
     */
    private static void saveSrcModule(ConfigModel.Attr attr) {
        srcModule = new SrcModule(attr.name, attr.express);
    }

    /**
     * The key is a pageId, matching what checkSrcModule stores.
     */
    public static void removeSrcModule(String s) {
        sSrcModuleMap.remove(s);
    }

    public static void removePageShowInfo(String pageObjStringValue) {
        pageShowInfoMap.remove(pageObjStringValue);
    }

    /**
     * Consumed by the next page exposure that has neither an explicit prePage nor a remembered
     * one.
     */
    public static void setExternalPrePageStr(String prePageStr) {
        externalPrePageStr = prePageStr;
    }

    public static boolean prePageIsNull() {
        return false;
    }

    public static void setExternalCurrPage(String currPage) {
        externalCurrPage = currPage;
    }

    public static void clearSrcModule() {}

    /**
     * Read-and-clear: a second call returns null until a module is staged again.
     */
    public static String getSrcModuleStr() {
        if (null != srcModule) {
            String moduleValue = srcModule.moduleValue;
            srcModule = null;
            return moduleValue;
        }
        return null;
    }

    /**
     * Increments only when a record exists and no ErrorInfo is attached, so events carrying an
     * ErrorInfo leave the count unchanged.
     */
    private void updatePageShowNum() {
        if (TextUtils.isEmpty(pageObjStringValue)) {
            return;
        }
        PageShowInfo pageShowInfo = pageShowInfoMap.get(pageObjStringValue);
        if (null != pageShowInfo) {
            if (null == error) {
                pageShowInfo.addShowNum();
            }
        }
    }

    private void letupPageShowNum() {
        if (TextUtils.isEmpty(pageObjStringValue)) {
            return;
        }
        PageShowInfo pageShowInfo = pageShowInfoMap.get(pageObjStringValue);
        if (null != pageShowInfo) {
            pageShowInfo.letUp();
        }
    }

    /**
     * Pops the top page. If that page has a PageShowInfo record, the record's prePage is replaced.
     * Otherwise the popped entry is renamed to prePageName and pushed back, so in that case the
     * stack size is unchanged.
     */
    public static void setPrePageNameWhenFromBack(String prePageName) {
        PageShowStack pageShowStack = popPageShowStack();
        if (null != pageShowStack) {
            PageShowInfo pageShowInfo = pageShowInfoMap.get(pageShowStack.getPageObjStringValue());
            if (null != pageShowInfo) {
                pageShowInfo.setPrePage(prePageName);
            } else {
                pageShowStack.setPageName(prePageName);
                putPageShow(pageShowStack);
            }
        }
    }

    public static class PageShowInfo {
        private int showNum;
        private String prePage;

        public PageShowInfo(String prePage, int showNum) {
            this.prePage = prePage;
            this.showNum = showNum;
        }

        public String getPrePage() {
            return prePage;
        }

        public void setPrePage(String prePage) {
            this.prePage = prePage;
        }

        public int getShowNum() {
            return showNum;
        }

        public void setShowNum(int showNum) {
            this.showNum = showNum;
        }

        public void addShowNum() {
            this.showNum++;
        }

        /**
         * Never goes below zero.
         */
        public void letUp() {
            if (this.showNum > 0) {
                this.showNum--;
            }
        }
    }

    public static CachePageEvent getPrePageLeftEvent() {
        return null;
    }

    /**
     * Appends to the end, which getTopPage and popPageShowStack treat as the top.
     */
    public static void putPageShow(PageShowStack pageShow) {
        if (null != pageShowStacks) {
            pageShowStacks.add(pageShow);
        }
    }

    @Nullable
    public static PageShowStack getTopPage() {
        if (null != pageShowStacks && pageShowStacks.size() > 0) {
            return pageShowStacks.get(pageShowStacks.size() - 1);
        }
        return null;
    }

    /**
     * Searches from the top down and removes only the most recent entry with that value. Example:
     * in stack [A, B, A], popping A removes the last A and leaves [A, B]. Empty keys and misses
     * return null.
     */
    @Nullable
    public static PageShowStack popByPageObjString(@NonNull String pageObjStringValue) {
        if (TextUtils.isEmpty(pageObjStringValue)) {
            return null;
        }
        if (null != pageShowStacks && pageShowStacks.size() > 0) {
            for (int i = pageShowStacks.size() - 1; i >= 0; i--) {
                PageShowStack pageShowStack = pageShowStacks.get(i);
                if (TextUtils.equals(pageShowStack.pageObjStringValue, pageObjStringValue)) {
                    pageShowStacks.remove(i);
                    return pageShowStack;
                }
            }
        }
        return null;
    }

    @Nullable
    public static PageShowStack popPageShowStack() {
        if (null != pageShowStacks && pageShowStacks.size() > 0) {
            int size = pageShowStacks.size();
            PageShowStack last = pageShowStacks.remove(size - 1);
            return last;
        }
        return null;
    }

    public String getTriggerPage() {
        return triggerPage;
    }

    /**
     * Empty input becomes null rather than an empty string.
     */
    public void setTriggerPage(String triggerPage) {
        if (!TextUtils.isEmpty(triggerPage)) {
            this.triggerPage = "" + triggerPage;
        } else {
            this.triggerPage = null;
        }
    }

    public boolean getIsCommonPage() {
        return isCommonPage;
    }

    /**
     * 点击和滚动事件从当前页面事件中补全当前页面名称、页面数据和附加数据。
     */
    private void initPageData() {
        // Only trace and scroll events inherit page data. Their own Bundle and append data take
        // precedence because the getters below return those first.
        if (eventType == EVENT_TYPE_TRACE_EVENT || eventType == EVENT_TYPE_SCROLL_EVENT) {
            currPage = getCurrPageStr();
            pageDataObj = getCurrPageDataObj();
            pageAppendData = getCurrPageAppendDataObj();
        }
    }

    /**
     * Returns the event's own append data first, otherwise the current page event's, otherwise
     * null.
     */
    @NonNull
    private Object getCurrPageAppendDataObj() {
        if (pageAppendData != null) {
            return pageAppendData;
        }
        if (null != currPageEvent && null != currPageEvent.pageEvent) {
            return currPageEvent.pageEvent.pageAppendData;
        }
        return null;
    }

    /**
     * Returns the event's own Bundle first, otherwise the current page event's Bundle, otherwise
     * null.
     */
    @NonNull
    private Bundle getCurrPageDataObj() {
        if (null != pageDataObj) {
            return pageDataObj;
        }
        if (null != currPageEvent && null != currPageEvent.pageEvent) {
            return currPageEvent.pageEvent.pageDataObj;
        }
        return null;
    }

    /**
     * Matches using wrapView and specialProperty through a context, then overwrites pageName,
     * pageId and viewId with the context's resolved values even when no config matched. The
     * trigger page is updated only for a non-empty page name.
     */
    public ConfigModel.TrackEvent findViewTraceConfig(ConfigDataModel configDataModel) {
        ModelMatcher.MatchContext<ConfigModel.TrackEvent> matchContext = new ModelMatcher.MatchContext<>();
        ConfigModel.TrackEvent trackEvent =
                ConfigDataModel.trackEventConfigs.matchWithContext(wrapView, specialProperty, matchContext);
        TraceLog.logDebug(
                "FindConfig",
                "寻找配置项：\n"
                        + (null == trackEvent
                                ? "没有找到相关的配置项 viewid: " + viewId
                                : trackEvent.toString()));
        pageName = matchContext.currentPage;
        pageId = matchContext.resolvedKey;
        viewId = matchContext.matchedKey;
        if (!TextUtils.isEmpty(pageName)) {
            setTriggerPage(pageName);
        }

        return trackEvent;
    }

    /**
     * Runs clearSrcModule before the lookup.
     */
    public void findViewTraceConfigAndPackData(ConfigDataModel configDataModel) throws Exception {
        clearSrcModule();
        ConfigModel.TrackEvent trackEvent = findViewTraceConfig(configDataModel);
        if (null != trackEvent) {
            parseViewTraceData(trackEvent);
        }
    }

    /**
     * 查找页面相关配置，并且解析对应的数据内容。
     *
     * @return true 页面有配置项，false 没有配置项
     */
    public boolean findPageEventConfigAndParseValue(ConfigDataModel configDataModel)
            throws Exception {
        ConfigModel.ExposureEvent configPageModel = findPageConfig(configDataModel);
        if (null != configPageModel) {
            parsePageTraceData(configPageModel);
            return true;
        }
        return false;
    }

    /**
     * 寻找页面配置项。
     *
     * @param configDataModel 配置模型
     * @return 页面配置项，依赖于当前事件类型；没有找到时为 null。
     */
    @Nullable
    public ConfigModel.ExposureEvent findPageConfig(ConfigDataModel configDataModel) {
        if (!ConfigDataModel.hasPageConfig()) {
            return null;
        }

        // Records the tracker's previous page name as specialProperty.lastPage before matching, so
        // that value is in place for the lookup and for the later attr parse.
        if (null != specialProperty) {
            this.specialProperty.lastPage = PageTracker.getPreviousPageName();
        }

        ConfigModel pageEvent = null;
        // A title-qualified lookup runs first. On a hit, pageId gains the title as a path segment,
        // so the stored id differs from the plain one.
        boolean needFindWithPageTitle = !TextUtils.isEmpty(pageTitle);
        if (needFindWithPageTitle) {
            pageEvent = ConfigDataModel.getPageConfigModel(pageId, this.pageTitle, wrapView);
            if (null != pageEvent) {
                pageId = TraceViewUtils.appendPathSegment(pageId, pageTitle);
            }
        }

        if (null == pageEvent) {
            // The fallback keeps only the part before the first ':', so Home:rec becomes Home, and
            // then looks up without a title.
            if (!TextUtils.isEmpty(pageId) && pageId.contains(":")) {
                String[] items = pageId.split(":");
                pageId = items[0];
            }
            pageEvent = ConfigDataModel.getPageConfigModel(pageId, null, wrapView);
        }

        if (null == pageEvent) {
            return null;
        }

        ConfigModel.ExposureEvent exposureEvent;
        // Relies on the holder made by createPageEvent; exposure type 0 takes the page's exposure
        // config and any other type takes its departure config.
        if (this.exposureEvent.eventType == 0) {
            exposureEvent = pageEvent.exposureEvent;
        } else {
            exposureEvent = pageEvent.departureEvent;
        }
        // Marks the page as common only when the config's isCommon is exactly 1.
        isCommonPage = pageEvent.isCommon == 1;

        if (null != pageEvent) {
            pageName = pageEvent.pageName;
        }

        TraceLog.logDebug(
                "FindConfig",
                "寻找页面：\n"
                        + (null == exposureEvent
                                ? "没有找到相关的配置项 pageId: " + pageId
                                : exposureEvent.toString()));
        return exposureEvent;
    }

    /**
     * Copies the ids and name into metaId, dataId and serviceId, then parses attrs into
     * this.properties; because the same list is passed, existing entries are kept. Returns null
     * with no fields touched when nothing matches.
     */
    public ConfigModel.ScrollDepths findAndParseScrollDepthsConfig() {
        ConfigModel.ScrollDepths scrollDepths =
                ConfigDataModel.scrollDepthConfigs.match(wrapView, specialProperty);
        if (scrollDepths == null) {
            return null;
        }
        metaId = scrollDepths.metaId;
        dataId = scrollDepths.dataId;
        serviceId = scrollDepths.name;
        attrs = scrollDepths.attrs;
        properties = (HashMap<String, String>) parseTraceProperties(attrs);
        return scrollDepths;
    }

    /**
     * Does the same work as findAndParseScrollDepthsConfig but reports only whether a config
     * matched.
     */
    public boolean findAndParseScrollDepthsEvent() {
        ConfigModel.ScrollDepths scrollDepths =
                ConfigDataModel.scrollDepthConfigs.match(wrapView, specialProperty);
        if (scrollDepths == null) {
            return false;
        }
        metaId = scrollDepths.metaId;
        dataId = scrollDepths.dataId;
        serviceId = scrollDepths.name;
        attrs = scrollDepths.attrs;
        properties = (HashMap<String, String>) parseTraceProperties(attrs);
        return true;
    }

    /**
     * 按当前曝光事件类型更新页面展示次数，或计算页面停留时间。
     */
    public void parsePageTraceData() {
        // Unlike the overload that takes a config, this path does not touch currPageEvent, the
        // source module or prePage, and it pushes nothing onto the stack. An exposure records the
        // start time and bumps and reads the counter; a departure computes the stay and removes
        // the stack entry.
        if (exposureEvent.eventType == 0) {
            savePageShowEventForStayTime();

            updatePageShowNum();

            checkPageShowNum();
            // pageShowNum reaches properties only when checkPageShowNum found a record for this
            // page.
            if (properties != null && specialProperty != null && !TextUtils.isEmpty(specialProperty.pageShowNum)) {
                properties.put("pageShowNum", specialProperty.pageShowNum);
            }
        } else {
            specialProperty.currPage = pageName;
            long stayTime = checkPageStayTime();
            if (null != properties) {
                properties.put("durationTime", "" + stayTime);
            }

            popByPageObjString(pageObjStringValue);

            // A departure with no recorded start is marked invalid and stops before the currPage
            // fallback and the GRes step.
            if (stayTime <= 0) {
                invalid = true;
                return;
            }
        }

        // Fallback for exposures whose currPage was never set; departures set it just above.
        if (specialProperty.currPage == null) {
            specialProperty.currPage = pageName;
        }

        // Reuses the shared GRes list from the last parse, because this path parses no groups of
        // its own.
        if (ConfigModel.GRes.greses != null) {
            greses = ConfigModel.GRes.greses;
        }
    }

    /**
     * 解析页面曝光或退出事件的配置。
     *
     * @param pageEvent 页面事件配置
     */
    public void parsePageTraceData(ConfigModel.ExposureEvent pageEvent) {
        if (null == pageEvent) {
            return;
        }

        // Copies the descriptive fields and ids into the existing holder, which keeps the
        // eventType that createPageEvent gave it.
        attrs = pageEvent.attrs;
        exposureEvent.name = pageEvent.name;
        exposureEvent.dataId = pageEvent.dataId;
        exposureEvent.desc = pageEvent.desc;
        exposureEvent.metaId = pageEvent.metaId;
        metaId = pageEvent.metaId;

        if (exposureEvent.eventType == 0) {
            // The exposure becomes the current page before anything else, so checkCurrPageEvent at
            // the end and later trace or scroll events resolve to this page.
            currPageEvent = new CachePageEvent(clientTime, this);
            externalCurrPage = null;
            // 如果已经设置了来源模块，则将模块更新到当前事件中
            checkSrcModule();

            // The start time must be saved here, because a departure of this page object string
            // computes its stay from it.
            savePageShowEventForStayTime();

            // The stack top is still the previous page at this point, because this page is pushed
            // only below.
            checkPrePageLeftEvent(getTopPage());

            // Counting happens before reading, so pageShowNum includes this showing: a page's
            // first counted exposure reads 1.
            updatePageShowNum();

            checkPageShowNum();
            // The stack entry stores pageId as its class name and clientTime as its show time; a
            // later departure fallback reuses both.
            putPageShow(
                    new PageShowStack(
                            pageObjStringValue,
                            pageName,
                            pageId,
                            PageShowStack.PageState.PAGE_SHOWING,
                            clientTime));
            // Runs after currPageEvent was replaced, so currPage resolves to this page's name
            // unless the event carries its own currPage.
            checkCurrPageEvent();
        } else {
            // Set before computing the stay, so the departure's special.currPage is the departing
            // page itself.
            specialProperty.currPage = pageName;
            long stayTime = checkPageStayTime();

            // Removes the departed entry from the stack.
            popByPageObjString(pageObjStringValue);

            // The stay is rounded up, so it is zero only when no start was recorded or the elapsed
            // time is not positive; such events return before their attrs are parsed.
            if (stayTime <= 0) {
                invalid = true;
                return;
            }

            // When the departing page is the current one, the page now on top of the stack becomes
            // current. It is rebuilt as a bare Event holding only the object string, name and id,
            // with its recorded show time, so later trace events inherit no Bundle or append data
            // from it.
            if (null != currPageEvent) {
                if (null != currPageEvent.pageEvent) {
                    if (TextUtils.equals(
                            currPageEvent.pageEvent.pageObjStringValue, pageObjStringValue)) {
                        PageShowStack pageShowStack = getTopPage();
                        if (null != pageShowStack) {
                            Event pageEvent2 = new Event();
                            pageEvent2.pageObjStringValue = pageShowStack.pageObjStringValue;
                            pageEvent2.pageName = pageShowStack.pageName;
                            pageEvent2.pageId = pageShowStack.pageClassName;
                            currPageEvent =
                                    new CachePageEvent(
                                            pageShowStack.showTime,
                                            pageEvent2);
                        }
                    }
                }
            }
        }

        if (this.attrs != null) {
            if (this.attrs.size() > 0) {
                if (specialProperty.currPage == null) {
                    specialProperty.currPage = pageName;
                }

                // 拿不到页面附加数据时先标记为等待，不解析属性
                AutoTraceHelper.IDataProvider dataProvider = getDataProvider();
                // If a provider exists but returns null, the event is marked as waiting and
                // returns before attrs and GRes are parsed; parseWaitingPageEvent parses attrs
                // without this check.
                if (null == pageAppendData && null != dataProvider) {
                    pageAppendData = dataProvider.getData();
                    if (null == pageAppendData) {
                        exposureEvent.setNeedWaiting(true);
                        return;
                    } else {
                        exposureEvent.setNeedWaiting(false);
                    }
                } else {
                    exposureEvent.setNeedWaiting(false);
                }
                // parsePageProperties returns a new map, so entries previously in properties are
                // replaced rather than kept.
                properties =
                        (HashMap<String, String>)
                                parsePageProperties(attrs);
            }
        }

        // Config GRes groups are parsed with page rules, which read the page Bundle rather than
        // the view payload.
        if (pageEvent.greses != null) {
            parseGSrc(false, pageEvent.greses);
        } else if (ConfigModel.GRes.greses != null) {
            greses = ConfigModel.GRes.greses;
        }
    }

    /**
     * 解析等待队列中的页面
     *
     * @param event 页面事件配置
     */
    public void parseWaitingPageEvent(ConfigModel.ExposureEvent event) {
        // Repeats only the config copy and the attr parse of parsePageTraceData. It does no stack,
        // count or stay-time work, and it clears the waiting flag even if the provider still
        // returns null.
        if (null == event) {
            return;
        }
        this.attrs = event.attrs;
        exposureEvent.name = event.name;
        exposureEvent.dataId = event.dataId;
        exposureEvent.desc = event.desc;
        exposureEvent.metaId = event.metaId;
        metaId = event.metaId;
        if (attrs != null && attrs.size() > 0) {
            if (specialProperty.currPage == null) {
                specialProperty.currPage = pageName;
            }
            AutoTraceHelper.IDataProvider dataProvider = getDataProvider();
            if (null == pageAppendData && null != dataProvider) {
                pageAppendData = dataProvider.getData();
            }
            exposureEvent.setNeedWaiting(false);

            properties =
                    (HashMap<String, String>)
                            parsePageProperties(attrs);
        }

        if (event.greses != null) {
            parseGSrc(false, event.greses);
        } else if (ConfigModel.GRes.greses != null) {
            greses = ConfigModel.GRes.greses;
        }
    }

    /**
     * Adds one parsed entry for each group with non-empty attrs, skipping the others, then
     * publishes this event's list as the shared ConfigModel.GRes.greses. If greses already refers
     * to a list, the entries are added to that list.
     */
    private void parseGSrc(boolean isTrace, @NonNull List<ConfigModel.GRes> gress) {
        if (gress == null || gress.isEmpty()) {
            return;
        }
        if (greses == null) {
            greses = new ArrayList<>();
        }

        for (ConfigModel.GRes gres : gress) {
            String name = gres.name;
            List<ConfigModel.Attr> attrsTemp = gres.attrs;
            if (attrsTemp == null || attrsTemp.size() <= 0) {
                continue;
            }

            Map<String, String> props;
            // Trace rules read the view payload through parseTraceProperties; page rules read the
            // page Bundle through parsePageProperties.
            if (isTrace) {
                props = parseTraceProperties(gres.attrs);
            } else {
                props = parsePageProperties(gres.attrs);
            }
            ConfigModel.GRes parsedRes = new ConfigModel.GRes();
            parsedRes.name = name;
            parsedRes.props = props;
            greses.add(parsedRes);
        }
        ConfigModel.GRes.greses = greses;
    }

    /**
     * Type "2" copies express as it is. Any other express that contains ':' keeps only the part
     * right after the first ':', so x:pageData.albumId becomes pageData.albumId. special
     * expressions go to parseSpecialValue, and all others are read from the page Bundle by
     * parsePageData. A failure on one attr is logged and recorded as code 2 for a missing field or
     * 3 otherwise, and the loop continues.
     */
    private Map<String, String> parsePageProperties(
            @NonNull List<ConfigModel.Attr> attrList) {
        Map<String, String> properties = new HashMap<String, String>();
        for (int i = 0; i < attrList.size(); i++) {
            ConfigModel.Attr attr = attrList.get(i);
            String type = attr.type;
            String name = attr.name;
            String express = attr.express;
            try {
                if ("2".equals(type)) {
                    getFinalAttValue(attr, properties);
                    continue;
                }
                if (express.contains(":")) {
                    String[] items = express.split(":");
                    String prefix = items[0];
                    express = items[1];
                }

                if (express.startsWith(DATA_TYPE_SPECIAL)) {
                    parseSpecialValue(express, name, properties, error);
                } else {
                    parsePageData(pageDataObj, express, name, properties, error);
                }
            } catch (Exception e) {
                TraceViewUtils.logError(e);
                if (e instanceof NoSuchFieldException)
                    setError(name, 2);
                else setError(name, 3);
            }
        }
        return properties;
    }

    /**
     * Used for type "2" attrs: the configured express itself is the value, with no lookup.
     */
    private void getFinalAttValue(ConfigModel.Attr attr, Map<String, String> properties)
            throws Exception {
        properties.put(attr.name, attr.express);
    }

    /**
     * 根据埋点属性配置，从事件数据中解析属性值。
     */
    private Map<String, String> parseTraceProperties(List<ConfigModel.Attr> list) {
        // Results for this event's own attrs go into its own properties map when one exists, so
        // values already put there, such as exploreType, are kept.
        HashMap<String, String> properties = list == attrs ? this.properties : null;
        if (properties == null) {
            properties = new HashMap<>();
        }
        // An empty or null list returns the map untouched, after the identity check above has
        // picked it.
        if (list == null || list.isEmpty()) return properties;
        Object dataObj = data;
        int index = -1;
        if (dataObj != null) {
            // A DataWrap supplies both the real payload and a list index. Otherwise index stays
            // -1, which disables the data.index shortcut below.
            if (dataObj instanceof AutoTraceHelper.DataWrap) {
                index = ((AutoTraceHelper.DataWrap) dataObj).getIndex();
                dataObj = ((AutoTraceHelper.DataWrap) dataObj).getData();
            }
        }
        parseProperties(list, dataObj, index, properties);
        return properties;
    }

    private void parseProperties(List<ConfigModel.Attr> list,
            Object target, final int index, Map<String, String> properties) {
        Object data = target;
        // Iterates the list given to parseTraceProperties.
        for (ConfigModel.Attr attr : list) {
            String type = attr.type;
            String name = attr.name;
            String express = attr.express;
            // Collects error details only in the catch blocks; a non-empty map triggers one report
            // after this attr.
            Map<String, Object> map = new HashMap<>(3);
            try {
                if ("2".equals(type)) {
                    getFinalAttValue(attr, properties);
                    continue;
                } else if ("3".equals(type)) {
                    if (!TextUtils.isEmpty(attr.express)) {
                        if (eventType == EVENT_TYPE_EXPOSURE_EVENT || (eventType == EVENT_TYPE_TRACE_EVENT || eventType == EVENT_TYPE_DIALOG_TRACE_EVENT)) {
                            saveSrcModule(attr);
                        }
                        properties.put(attr.name, attr.express);
                    }
                    continue;
                }
                // Keeps only the segment after the first ':', so a:datas.data.title becomes
                // datas.data.title.
                if (express.contains(":")) {
                    String[] items = express.split(":");
                    express = items[1];
                }

                if (express.startsWith(DATA_TYPE_SPECIAL)) {
                    parseSpecialValue(express, name, properties, error);
                } else if (express.startsWith(DATA_TYPE_PAGE)) {
                    // Dialog view and dialog trace events read pageData expressions from
                    // dialogData when it is set; other events read the page Bundle.
                    if (null != dialogData
                            && (eventType == EVENT_TYPE_DIALOG_VIEW_EVENT
                                    || eventType == EVENT_TYPE_DIALOG_TRACE_EVENT)) {
                        parsePageData(dialogData, express, name, properties, error);
                    } else {
                        parsePageData(getPageDataObj(), express, name, properties, error);
                    }
                } else {
                    // An express without a dot names the payload itself. A wrapped String payload
                    // {property: s} yields s, and any other map yields nothing. A non-map object
                    // is stored through String.valueOf, so 42 gives "42" and a null payload gives
                    // the text null.
                    if (!express.contains(".")) {
                        if (target instanceof Map) {
                            Object deepValue = target;
                            Map deepMap = (Map) deepValue;
                            if (deepMap != null && deepMap.size() == 1) {
                                deepValue = deepMap.get("property");
                                if (deepValue instanceof String) {
                                    properties.put(name, String.valueOf("" + deepValue));
                                }
                            }
                        } else {
                            properties.put(name, String.valueOf("" + data));
                        }
                        continue;
                    }

                    // Drops six leading characters, so datas.data.title becomes data.title.
                    express = express.substring(6, express.length());
                    // With a DataWrap index of 3, datas.data.index yields "3" without any
                    // reflection.
                    if (TextUtils.equals("data.index", express)
                            && index != -1) {
                        properties.put(name, "" + index);
                        continue;
                    }
                    String[] itemArray = express.split("\\.");
                    Object deepData = data;
                    int valueIndex = 0;
                    // A leading data segment is resolved on the payload, as map key data or as a
                    // field named data. The payload itself is used when that value is null, and
                    // the walk then starts at the next segment. Example: data.title on {data:
                    // {title: T}} yields T. If the lookup throws, the walk starts from the payload
                    // at segment data.
                    if (itemArray.length > 1 && TextUtils.equals(itemArray[0], "data")) {
                        try {
                            if (target instanceof Map) {
                                deepData = ((Map) target).get("data");
                            } else {
                                deepData = TraceViewUtils.getFieldValue(target, "data");
                            }
                            if (deepData == null) {
                                deepData = data;
                            }
                            valueIndex = 1;
                        } catch (Exception e) {
                            TraceViewUtils.logError(e);
                        }
                    }

                    // Each segment is a map key, a list index or a field name looked up by
                    // TraceViewUtils; a null step ends the walk and stores nothing for this attr.
                    for (; valueIndex < itemArray.length; valueIndex++) {
                        String value = itemArray[valueIndex];
                        Object object = null;
                        if (deepData instanceof Map) {
                            object = ((Map) deepData).get(value);
                        } else if (deepData instanceof List) {
                            try {
                                int valueIndex2 = Integer.parseInt(value);
                                List deepList = (List) deepData;
                                if (deepList == null || deepList.isEmpty()) {
                                    break;
                                }
                                // 列表元素直接作为下一级数据继续解析
                                deepData = deepList.get(valueIndex2);
                                continue;
                            } catch (Exception e) {
                                TraceViewUtils.logError(e);
                                break;
                            }
                        } else {
                            object = TraceViewUtils.getFieldValue(deepData, value);
                        }

                        if (object == null) {
                            break;
                        }
                        if (valueIndex == itemArray.length - 1) {
                            // For a property named position, a final index or position segment
                            // whose value prints as 0 is replaced by specialProperty.index, the
                            // value set by addViewIndex.
                            if (TextUtils.equals(name, "position")) {
                                if ((TextUtils.equals(value, "index") || TextUtils.equals(value, "position")) && (object == null || TextUtils.equals(String.valueOf(object), "0"))) {
                                    properties.put(name, "" + specialProperty.index);
                                    break;
                                }
                            }
                            properties.put(name, checkValueType(object, name, error));
                            break;
                        }
                        deepData = object;
                    }
                }
            } catch (NoSuchFieldException nse) {
                TraceViewUtils.logError(nse);
                setError(name, 2);
                map.put("metaId", metaId);
                map.put("viewId", viewId);
                map.put("type", "" + express + ": no such field ");
                map.put("dataObj", target == null ? "data is null" : target.getClass().getSimpleName());
                map.put("oex", attr.express);
            } catch (IllegalAccessException iae) {
                TraceViewUtils.logError(iae);
                setError(name, 3);
                map.put("metaId", metaId);
                map.put("viewId", viewId);
                map.put("type", "" + express + ": " + iae.getMessage());
                map.put("dataObj", target == null ? "data is null" : target.getClass().getSimpleName());
                map.put("oex", attr.express);
            } catch (Exception e) {
                TraceViewUtils.logError(e);
                setError(name, 3);
                map.put("metaId", metaId);
                map.put("viewId", viewId);
                map.put("type", "" + express + ": " + e.getMessage());
                map.put("dataObj", target == null ? "data is null" : target.getClass().getSimpleName());
                map.put("oex", attr.express);
            }

            // The map is filled only in the catch blocks, so successful attrs and those ended by
            // continue send no report.
            if (map.size() > 0) {
                XMTraceApi.getInstance().reportParamError(map);
            }
        }
    }

    private void parsePageData(
            Object obj,
            String express,
            String name,
            Map<String, String> properties,
            @Nullable ErrorInfo error)
            throws Exception {
        boolean dataFromAppend = false;
        // A non-empty wrapView bundle overrides whatever source the caller passed, including
        // dialogData.
        if (null != wrapView && null != wrapView.dataBundle) {
            if (!wrapView.dataBundle.isEmpty()) {
                obj = wrapView.dataBundle;
            }
        }

        // A null source falls back to the event's own or the current page's Bundle.
        if (null == obj) {
            obj = getCurrPageDataObj();
        }
        // A non-null value from wrapView's provider replaces pageAppendData on the event itself,
        // not only for this lookup.
        if (null != wrapView && null != wrapView.dataProvider) {
            if (null != wrapView.dataProvider.getData()) {
                pageAppendData = wrapView.dataProvider.getData();
            }
        }

        if (null == pageAppendData) {
            pageAppendData = getCurrPageAppendDataObj();
        }

        // Drops nine leading characters, so pageData.albumId becomes albumId.
        if (express.startsWith(DATA_TYPE_PAGE))
            express = express.substring(9, express.length());

        if (express.contains(".")) {
            // Drops twelve leading characters, so append#data.user.name becomes user.name and is
            // read from pageAppendData.
            if (express.startsWith(DATA_PRE_PAGE)) {
                express = express.substring(12);
                dataFromAppend = true;
            }

            String[] values = express.split("\\.");
            if (dataFromAppend) {
                obj = pageAppendData;
            } else if (obj instanceof Bundle) {
                obj = ((Bundle) obj).get(values[0]);
                if (values.length == 1) {
                    properties.put(name, checkValueType(obj, values[0], error));
                    return;
                }
                values[0] = null;
            }
            if (obj == null) {
                return;
            }
            for (int i = 0; i < values.length; i++) {
                String item = values[i];
                if (item != null) {
                    Object object = getPropertyValue(obj, item, error);
                    // A null result on a segment named data is skipped and the walk stays on the
                    // same object, so data.title on an object without a data field reads title
                    // directly.
                    if (object != null || !TextUtils.equals(item, "data")) {
                        // A list or array uses the segment as an index when it parses and is in
                        // range; otherwise the value from getPropertyValue stands.
                        if (obj instanceof List) {
                            try {
                                List list = (List) obj;
                                int index = Integer.parseInt(item);
                                if (index >= 0 && index < list.size()) {
                                    object = list.get(index);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (obj.getClass().isArray()) {
                            try {
                                int length = Array.getLength(obj);
                                int index = Integer.parseInt(item);
                                if (index >= 0 && index < length) {
                                    object = Array.get(obj, index);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The last segment, or any null step, stores its value; a null is stored
                        // as null and records error code 0.
                        if (i == values.length - 1 || object == null) {
                            properties.put(name, checkValueType(object, name, error));
                            break;
                        }
                        obj = object;
                    }
                }
            }

        } else if (obj != null) {
            // A null Bundle value records code 0 through checkValueType, and additionally code 2
            // when the key is absent from the Bundle altogether; null is still stored.
            if (obj instanceof Bundle == true) {
                Bundle b = (Bundle) obj;
                Object bundleObj = b.get(express);
                String value = checkValueType(bundleObj, name, error);
                if (null == bundleObj) {
                    List<String> keys = new ArrayList<String>(b.keySet());
                    if (!keys.contains(express)) {
                        setError(name, 2);
                    }
                }
                properties.put(name, value);
            } else {
                properties.put(
                        name, checkValueType(getPropertyValue(obj, express, error), name, error));
            }
        } else if (null != pageAppendData && pageAppendData instanceof Map == true) {
            Map<Object, Object> appendMap = (Map<Object, Object>) pageAppendData;
            Object value = appendMap.get(express);
            if (null != value) {
                properties.put(name, String.valueOf(value));
            }
        }
    }

    /**
     * Drops eight leading characters and reads the named field of SpecialProperty by reflection,
     * so special.currPage reads currPage. A second segment is used as a key when the field holds a
     * Map and is ignored otherwise. An unknown field throws NoSuchFieldException to the caller's
     * catch, and a null field records code 0 but stores nothing.
     */
    private void parseSpecialValue(
            String express,
            String name,
            Map<String, String> properties,
            @Nullable ErrorInfo error)
            throws NoSuchFieldException, IllegalAccessException {
        String subStr = express.substring(8, express.length());
        Object subStrValue = null;
        if (subStr.contains(".")) {
            String[] values = subStr.split("\\.");
            subStr = values[0];
            subStrValue = values[1];
        }
        Field f = specialProperty.getClass().getDeclaredField(subStr);
        f.setAccessible(true);
        Object newObj = f.get(specialProperty);
        if (null != newObj) {
            if (newObj instanceof Map) {
                if (null != subStrValue) {
                    Object value = ((Map) newObj).get(subStrValue);
                    properties.put(name, checkValueType(value, name, error));
                } else {
                    properties.put(name, checkValueType(newObj, name, error));
                }
            } else {
                properties.put(name, checkValueType(newObj, name, error));
            }
        } else {
            checkValueType(newObj, name, error);
        }
    }

    /**
     * Converts with String.valueOf. null returns null and records code 0 under the given name; a
     * conversion failure returns the literal errorValue and records code 1.
     */
    private String checkValueType(Object object, String express, @Nullable ErrorInfo error) {
        String errorValue = "errorValue";
        try {
            if (null == object) {
                errorValue = null;
                setError(express, 0);
            } else {
                errorValue = String.valueOf(object);
            }
        } catch (Exception e) {
            setError(express, 1);
            errorValue = "errorValue";
        }
        return errorValue;
    }

    /**
     * Handles name[i] segments: items[2] reads field items and takes element 2 of its List or
     * array, falling back to element 0 when out of range, while an empty one yields null. Without
     * a numeric bracket, a Map is read by key and other objects by a field searched up the class
     * chain; a missing field is logged and yields null.
     */
    private Object getPropertyValue(Object obj, String itemTemp, @Nullable ErrorInfo error)
            throws Exception {
        String subString = null;
        if (itemTemp.endsWith("]")) {
            subString = itemTemp.substring(itemTemp.indexOf("[") + 1, itemTemp.indexOf("]"));
            itemTemp = itemTemp.substring(0, itemTemp.indexOf("["));
        }
        Object object = null;
        if (subString != null && TextUtils.isDigitsOnly(subString)) {
            int index = Integer.valueOf(subString);
            Field field = getPropertyFiled(obj, itemTemp);
            field.setAccessible(true);
            Object arrayObject = field.get(obj);
            if (arrayObject instanceof List) {
                List list = (List) arrayObject;
                if (index >= 0 && index < list.size()) {
                    object = list.get(index);
                } else if (list.size() > 0) {
                    object = list.get(0);
                }
            } else if (arrayObject.getClass().isArray()) {
                if (index >= 0 && index < Array.getLength(arrayObject)) {
                    object = Array.get(arrayObject, index);
                } else if (Array.getLength(arrayObject) > 0) {
                    object = Array.get(arrayObject, 0);
                }
            }
        } else if (obj instanceof Map) {
            object = ((Map) obj).get(itemTemp);
        } else {
            Field field = getPropertyFiled(obj, itemTemp);
            if (null != field) {
                field.setAccessible(true);
                object = field.get(obj);
            } else {
                TraceLog.logError("event", "getPropertyValue field==null : " + itemTemp);
            }
        }
        return object;
    }

    /** 从object获取field，包括父类中获取 */
    @Nullable
    private Field getPropertyFiled(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            return field;
        } catch (NoSuchFieldException e) {
            // 继续在父类中查找
        }
        Class clazz = object.getClass();
        // Checks each superclass in turn, up to and including Object, for a declared field of any
        // visibility; the first match wins and null means none was found.
        while (clazz.getSuperclass() != null) {
            try {
                Field field = clazz.getSuperclass().getDeclaredField(fieldName);
                return field;
            } catch (Exception e1) {
                // 继续在更上层父类中查找
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * Copies only the descriptive fields and ids; attrs and greses stay on the source config and
     * are parsed separately by the caller.
     */
    private void partCloneTraceEvent(
            @NonNull ConfigModel.TrackEvent srcEvent, @NonNull ConfigModel.TrackEvent desEvent) {
        desEvent.desc = srcEvent.desc;
        desEvent.name = srcEvent.name;
        desEvent.type = srcEvent.type;
        desEvent.viewId = srcEvent.viewId;
        desEvent.dataId = srcEvent.dataId;
        desEvent.metaId = srcEvent.metaId;
    }

    private void partCloneExposureEvent(
            @NonNull ConfigModel.ExposureEvent srcEvent, ConfigModel.ExposureEvent desEvent) {
        desEvent.name = srcEvent.name;
        desEvent.eventType = srcEvent.eventType;
        desEvent.desc = srcEvent.desc;
    }

    @Override
    public String toString() {
        return "eventType: "
                + eventType
                + " viewId: "
                + viewId
                + " pageId: "
                + pageId
                + " pageTitle: "
                + pageTitle
                + " pageName: "
                + pageName
                + " seq: "
                + seq;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Must run before parsing for error codes to be collected, and it also stops updatePageShowNum
     * from counting; repeated calls keep the existing record.
     */
    public void createErrorInfo() {
        if (null == error) {
            error = new ErrorInfo();
        }
    }

    /**
     * Silently ignored while no ErrorInfo exists, so parsing never fails merely because errors are
     * not being tracked.
     */
    private void setError(String express, int type) {
        if (null != error) {
            error.putError(express, type);
        }
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setDialogData(Object dialogData) {
        this.dialogData = dialogData;
    }

    public Object getPageAppendData() {
        return pageAppendData;
    }

    public void setPageAppendData(Object pageAppendData) {
        this.pageAppendData = pageAppendData;
    }

    /**
     * Replaces the map that parseTraceProperties writes into for this event's own attrs.
     */
    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    /**
     * A null or empty group is ignored; each call otherwise appends a new group, even for a key
     * already present.
     */
    public void addProperties(String key, Map<String, String> properties) {
        if (properties != null && !properties.isEmpty()) {
            if (propsM == null) {
                propsM = new ArrayList<>();
            }
            propsM.add(new UploadEvent.PropsM(key, properties));
        }
    }

    /**
     * Empty keys or values are ignored, and nothing is stored when properties is null, as on an
     * event from createEmptyEvent.
     */
    public void addDefaultProps(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (properties != null) {
                properties.put(key, value);
            }
        }
    }

    /**
     * The value is also written to specialProperty so special.heatMapIndex expressions can read
     * it.
     */
    public void addHeatMapIndex(String heatMapIndex) {
        if (null != specialProperty) {
            specialProperty.heatMapIndex = heatMapIndex;
        }
        this.heatMapIndex = heatMapIndex;
    }

    public long getClientTime() {
        return clientTime;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    /**
     * Appends to the existing list rather than replacing it; null or empty input changes nothing.
     */
    public void addSources(List<UbtSourceModel> ubtSource) {
        if (ubtSource != null && !ubtSource.isEmpty()) {
            this.ubtSource.addAll(ubtSource);
        }
    }

    public TraceViewUtils.TraceInfo getWrapView() {
        return wrapView;
    }

    public void setWrapViewData(TraceViewUtils.TraceInfo wrapView) {
        this.wrapView = wrapView;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Pairs the current page event with a time: parsePageTraceData passes the exposure's
     * clientTime, or the stack top's show time when falling back after a departure.
     */
    public static class CachePageEvent {
        private long leftTime;
        public Event pageEvent;

        public CachePageEvent(long leftTime, Event pageEvent) {
            this.leftTime = leftTime;
            this.pageEvent = pageEvent;
        }

        public Event getPageEvent() {
            return pageEvent;
        }
    }

    /**
     * moduleName is srcModule, currModule or an attr name depending on who staged it; only
     * moduleValue is read in this class.
     */
    public static class SrcModule {
        public String moduleName;
        public String moduleValue;

        public SrcModule(String moduleName, String moduleValue) {
            this.moduleName = moduleName;
            this.moduleValue = moduleValue;
        }
    }

    /**
     * Stack entry for a shown page; parsePageTraceData passes pageId as the class name, and the
     * departure fallback copies it back into an Event's pageId.
     */
    public static class PageShowStack {
        private String pageObjStringValue;
        private String pageName;
        private String pageClassName;
        private int pageState;
        private long showTime;

        public PageShowStack(
                String pageObjStringValue,
                String pageName,
                String pageClassName,
                int pageState,
                long showTime) {
            this.pageObjStringValue = pageObjStringValue;
            this.pageName = pageName;
            this.pageClassName = pageClassName;
            this.pageState = pageState;
            this.showTime = showTime;
        }

        public String getPageObjStringValue() {
            return pageObjStringValue;
        }

        public void setPageObjStringValue(String pageObjStringValue) {
            this.pageObjStringValue = pageObjStringValue;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public String getPageClassName() {
            return pageClassName;
        }

        public void setPageClassName(String pageClassName) {
            this.pageClassName = pageClassName;
        }

        public int getPageState() {
            return pageState;
        }

        public void setPageState(int pageState) {
            this.pageState = pageState;
        }

        public long getShowTime() {
            return showTime;
        }

        public void setShowTime(long showTime) {
            this.showTime = showTime;
        }

        /**
         * Source-retention int constants for pageState; page exposures push entries with
         * PAGE_SHOWING.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface PageState {
            int PAGE_SHOWING = 4112;
            int PAGE_HIDDEN = 4113;
        }
    }

    public static class PageStayTime {
        public String pageId;
        public long startTime;

        public PageStayTime(String pageId, long startTime) {
            this.pageId = pageId;
            this.startTime = startTime;
        }
    }
}
