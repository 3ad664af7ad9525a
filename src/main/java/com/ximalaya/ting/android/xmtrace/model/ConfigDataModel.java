/*
 * Holds the parsed trace config and turns it into static lookup tables that events read when they
 * look up their config. initLogicPages first builds fresh local maps and matchers from pages,
 * resources and realTimeMetaIds. It then swaps them into the shared statics. getPageConfigModel
 * resolves a page by class and title and then checks its keyProperties through findProperties,
 * which reads item fields with getProperty. ConfigMatcher also records the view ids it registers,
 * so a caller can ask cheaply whether any config exists for a view.
 */
package com.ximalaya.ting.android.xmtrace.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmtrace.page.ModelMatcher;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trace config file as parsed from JSON: pages, dialogs, source resources and the metaIds
 * uploaded in real time. initLogicPages() builds the lookup tables (static, shared by all events)
 * that events use to find their config.
 */
public class ConfigDataModel {
    public List<ConfigModel> pages;
    public List<ConfigModel.DialogView> dialogs;
    public List<ResouceModel> resources;
    public List<Integer> realTimeMetaIds;

    /**
     * Keyed by pageId alone, or by pageId joined with pageTitle as a path segment when the page
     * has a title.
     */
    public static Map<String, ConfigModel> pageConfigs = new ConcurrentHashMap<>();
    /**
     * Resource configs keyed by metaId; a later resource with the same metaId replaces an earlier
     * one.
     */
    public static Map<Integer, ResouceModel> gResoucesMap = new ConcurrentHashMap<>();
    /** metaIds of page events, of click events, and click metaId -> metaId of its page. */
    public static Map<Integer, Boolean> traceMetaIdMap = new ConcurrentHashMap<>();
    public static Map<Integer, Boolean> clickMetaIdMap = new ConcurrentHashMap<>();
    public static Map<Integer, Integer> traceClickIdMap = new ConcurrentHashMap<>();
    /**
     * metaIds listed in realTimeMetaIds, each mapped to true.
     */
    public static Map<Integer, Boolean> realTimeMetaIdMap = new ConcurrentHashMap<>();
    /**
     * The three matchers are replaced as whole objects by initLogicPages rather than cleared and
     * refilled.
     */
    public static ConfigMatcher<ConfigModel.TrackEvent> trackEventConfigs = new ConfigMatcher<>();
    public static ConfigMatcher<ConfigModel.TrackEvent> pageScrollConfigs = new ConfigMatcher<>();
    public static ConfigMatcher<ConfigModel.ScrollDepths> scrollDepthConfigs = new ConfigMatcher<>();

    /** Fills the shared lookup tables from this config and gives it back. */
    public ConfigDataModel initLogicPages() {
        // Everything is built into locals first, so the shared tables are only touched in the
        // final swap steps.
        Map<String, ConfigModel> pageMap = new HashMap<>();
        Map<Integer, Boolean> traceIds = new HashMap<>();
        Map<Integer, Boolean> clickIds = new HashMap<>();
        Map<Integer, Integer> clickToPage = new HashMap<>();
        ConfigMatcher<ConfigModel.TrackEvent> trackEvents = new ConfigMatcher<>();
        ConfigMatcher<ConfigModel.TrackEvent> pageScrolls = new ConfigMatcher<>();
        ConfigMatcher<ConfigModel.ScrollDepths> scrollDepths = new ConfigMatcher<>();
        if (pages != null) {
            for (ConfigModel page : pages) {
                // A page without a pageId is skipped completely, including its click, scroll and
                // depth configs.
                if (page == null || TextUtils.isEmpty(page.pageId)) continue;
                String key = pageKey(page.pageId, page.pageTitle);
                // When two pages give the same key, the later one wins.
                pageMap.put(key, page);
                // A page with no exposure event gets page metaId 0. Its click metaIds are then
                // mapped to 0 in the click-to-page table.
                int pageMetaId = page.exposureEvent != null ? page.exposureEvent.metaId : 0;
                if (pageMetaId != 0) traceIds.put(pageMetaId, true);
                if (page.departureEvent != null && page.departureEvent.metaId != 0) {
                    traceIds.put(page.departureEvent.metaId, true);
                }
                if (page.trackEvents != null) {
                    for (ConfigModel.TrackEvent e : page.trackEvents) {
                        // Click events with metaId 0 are not indexed as clicks, but they are still
                        // passed to the matcher below.
                        if (e.metaId == 0) continue;
                        clickIds.put(e.metaId, true);
                        clickToPage.put(e.metaId, pageMetaId);
                    }
                }
                // Each matcher receives the page's keyProperties and key together with its event
                // list. A null or empty list registers nothing.
                trackEvents.registerModels(page.keyProperties, page.trackEvents, key);
                pageScrolls.registerModels(page.keyProperties, page.pageScrolls, key);
                scrollDepths.registerModels(page.keyProperties, page.scrollDepths, key);
            }
        }
        Map<Integer, ResouceModel> res = new HashMap<>();
        if (resources != null) {
            for (ResouceModel r : resources) {
                if (r != null) res.put(r.metaId, r);
            }
        }
        Map<Integer, Boolean> realTime = new HashMap<>();
        if (realTimeMetaIds != null) {
            for (Integer id : realTimeMetaIds) {
                if (id != null) realTime.put(id, true);
            }
        }
        // The concurrent maps are updated in place rather than reassigned, so readers holding a
        // reference to a map see the new contents.
        replace(pageConfigs, pageMap);
        replace(traceMetaIdMap, traceIds);
        replace(clickMetaIdMap, clickIds);
        replace(traceClickIdMap, clickToPage);
        replace(gResoucesMap, res);
        replace(realTimeMetaIdMap, realTime);
        trackEventConfigs = trackEvents;
        pageScrollConfigs = pageScrolls;
        scrollDepthConfigs = scrollDepths;
        return this;
    }

    /**
     * putAll before retainAll means a key present in both old and new stays visible throughout the
     * update. For example, old {1,2} and new {2,3} become {1,2,3} and then {2,3}. An empty values
     * map empties the target.
     */
    private static <K, V> void replace(Map<K, V> target, Map<K, V> values) {
        target.putAll(values);
        target.keySet().retainAll(values.keySet());
    }

    private static String pageKey(String pageId, String title) {
        // An empty or null title gives the bare pageId, the same key used for untitled pages.
        return TextUtils.isEmpty(title) ? pageId : TraceViewUtils.appendPathSegment(pageId, title);
    }

    public static boolean hasPageConfig() {
        return !pageConfigs.isEmpty();
    }

    /** The page config of a page class (and title); the title-qualified key is tried first. */
    public static ConfigModel getPageConfigModel(String pageId, String title, TraceViewUtils.TraceInfo traceInfo) {
        // Lookup order: the title-qualified key, then the bare pageId, then the simple class name
        // of pageId. The first hit wins.
        if (TextUtils.isEmpty(pageId)) return null;
        ConfigModel model = null;
        if (!TextUtils.isEmpty(title)) {
            model = pageConfigs.get(pageKey(pageId, title));
        }
        if (model == null) {
            model = pageConfigs.get(pageId);
        }
        if (model == null) {
            model = pageConfigs.get(ModelMatcher.getSimpleClassName(pageId));
        }
        // The property check runs only when the page has keyProperties and a traceInfo is given. A
        // null traceInfo skips it, and the model is returned.
        if (model != null && model.keyProperties != null && !model.keyProperties.isEmpty()
                && traceInfo != null && !findProperties(model.keyProperties, traceInfo)) {
            return null;
        }
        return model;
    }

    /**
     * Same result as getPageConfigModel.
     */
    public static ConfigModel findPageConfigModel(String pageClass, String title, TraceViewUtils.TraceInfo traceInfo) {
        return getPageConfigModel(pageClass, title, traceInfo);
    }

    /**
     * True when one of the property maps matches the item data of the view: every "datas.field"
     * entry equals that field of the data. No maps match anything.
     */
    public static boolean findProperties(List<Map<String, String>> keyProperties, TraceViewUtils.TraceInfo traceInfo) {
        if (keyProperties == null || keyProperties.isEmpty()) return true;
        // traceInfo.data is preferred; the dataProvider is asked only when data is null.
        // WrapModuleData is unwrapped to its item.
        Object data = traceInfo == null ? null : traceInfo.data;
        if (data == null && traceInfo != null && traceInfo.dataProvider != null) {
            data = traceInfo.dataProvider.getData();
        }
        if (data instanceof WrapModuleData) data = ((WrapModuleData) data).data;
        for (Map<String, String> props : keyProperties) {
            boolean all = true;
            for (Map.Entry<String, String> e : props.entrySet()) {
                String name = e.getKey();
                // Everything up to and including "datas." is stripped, so "datas.album.id" reads
                // the path "album.id". A name without that prefix is used whole.
                int i = name.indexOf("datas.");
                String field = i >= 0 ? name.substring(i + 6) : name;
                // TextUtils.equals treats two nulls as equal, so a config value of null matches a
                // missing field. A non-null value never matches a missing field.
                if (!TextUtils.equals(e.getValue(), getProperty(data, field))) {
                    all = false;
                    break;
                }
            }
            // The maps act as alternatives: one map with all its entries equal is enough. Within a
            // map, the first mismatch moves on to the next map.
            if (all) return true;
        }
        return false;
    }

    /** The value of a field path ("a.b") of an object or map, as a string; null when missing. */
    public static String getProperty(Object obj, String path) {
        if (obj == null || TextUtils.isEmpty(path)) return null;
        Object cur = obj;
        // Each dot-separated part steps one level down. Maps are read by key and other objects by
        // field through TraceViewUtils. A null midway ends the walk with null.
        for (String part : path.split("\\.")) {
            if (cur == null) return null;
            if (cur instanceof Map) {
                cur = ((Map<?, ?>) cur).get(part);
            } else {
                cur = TraceViewUtils.getFieldValue(cur, part);
            }
        }
        // Non-string values are converted with String.valueOf, so an Integer 42 compares as "42".
        return cur == null ? null : String.valueOf(cur);
    }

    /** Per-page matcher that also knows every view id it holds. */
    public static class ConfigMatcher<T extends BaseModel> extends ModelMatcher<T> {
        /**
         * View ids across all pages registered in this matcher, with no page information kept.
         */
        private final Set<String> viewIds = new HashSet<>();

        @Override
        public void clear() {
            super.clear();
            viewIds.clear();
        }

        @Override
        public void registerModels(List<Map<String, String>> properties, List<T> models, String pageKey) {
            if (models == null || models.isEmpty()) return;
            // The list is copied before iterating, and null models or null view ids are left out
            // of the id set but still passed to the parent.
            for (T m : new ArrayList<>(models)) {
                if (m != null && m.viewId != null) viewIds.add(m.viewId);
            }
            super.registerModels(properties, models, pageKey);
        }

        /**
         * True if any page registered a model with this view id. It does not check whether that
         * model would match the current view.
         */
        public boolean hasConfig(String viewId) {
            return viewId != null && viewIds.contains(viewId);
        }

        public T match(TraceViewUtils.TraceInfo traceInfo, SpecialProperty specialProperty) {
            // A null traceInfo gives null without calling the parent matcher.
            return traceInfo == null ? null : findModel(traceInfo, specialProperty);
        }

        public T matchConfig(TraceViewUtils.TraceInfo traceInfo, SpecialProperty specialProperty) {
            return match(traceInfo, specialProperty);
        }

        public T matchWithContext(TraceViewUtils.TraceInfo traceInfo, SpecialProperty specialProperty, MatchContext<T> context) {
            return traceInfo == null ? null : findModelWithContext(traceInfo, specialProperty, context);
        }
    }
}
