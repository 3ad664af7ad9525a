/*
 * Indexes trace configuration models by page key and finds the model for a traced view.
 * registerModels files each page's models into ModelGroups, which hold a viewId-to-models map and
 * optional group-level key properties; models whose viewId names another class go into that
 * class's first group. findModel resolves a page map through resolveViewMap, trying tagged and
 * simple keys before the bare class. findModelWithContext then tries a position-suffix lookup, the
 * tag-inserted view key, the full name, the short name, candidates without key properties, and
 * finally a segment-by-segment path match, with MatchContext carrying state between these steps.
 */
package com.ximalaya.ting.android.xmtrace.page;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmtrace.model.BaseModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModelMatcher<T extends BaseModel> {

    /**
     * Maps a page key to its groups. resolveViewMap looks up full class names, simple class names
     * and the tagged keys built by buildPageKey and buildSimpleKey, so a registered key must take
     * one of those forms to be found.
     */
    public Map<String, List<ModelGroup<T>>> modelsByPage;

    public ModelMatcher() {
        AppMethodBeat.i(86235);
        modelsByPage = new ConcurrentHashMap<>();
        AppMethodBeat.o(86235);
    }

    public void clear() {
        AppMethodBeat.i(86237);
        modelsByPage.clear();
        AppMethodBeat.o(86237);
    }

    public boolean hasPage(String pageKey) {
        AppMethodBeat.i(86241);
        boolean has = modelsByPage.containsKey(pageKey);
        AppMethodBeat.o(86241);
        return has;
    }

    /**
     * Builds the tag key from the simple class name. For "a.b.HomeFragment", tag "tab1" gives
     * "HomeFragment:tab1#" and tag "tab1#" gives "HomeFragmenttab1#". An empty tag, or a class
     * part already ending in "#", gives just "HomeFragment", and an empty pageCls gives null.
     */
    public static String buildSimpleKey(@NonNull String pageCls, String pageTag) {
        AppMethodBeat.i(86268);
        // Every return path calls AppMethodBeat.o with the same id as the opening i call, and any
        // new return needs the same pairing.
        if (TextUtils.isEmpty(pageCls)) {
            AppMethodBeat.o(86268);
            return null;
        }
        // lastIndexOf gives -1 when there is no dot, so the whole string is kept.
        String cls = pageCls.substring(pageCls.lastIndexOf(".") + 1);
        if (TextUtils.isEmpty(pageTag) || cls.endsWith("#")) {
            AppMethodBeat.o(86268);
            return cls;
        } else if (pageTag.endsWith("#")) {
            StringBuilder sb = new StringBuilder(cls);
            sb.append(pageTag);
            String sbCls = sb.toString();
            AppMethodBeat.o(86268);
            return sbCls;
        } else {
            StringBuilder sb = new StringBuilder(cls);
            sb.append(":").append(pageTag).append("#");
            String sbCls = sb.toString();
            AppMethodBeat.o(86268);
            return sbCls;
        }
    }

    /**
     * Each call appends a new group for pageKey that carries properties as its key properties.
     * Registering the same page twice therefore leaves two groups, and findViewMap then needs
     * trace data to choose between them. A null or empty model list, or an empty pageKey, changes
     * nothing.
     */
    public void registerModels(List<Map<String, String>> properties, List<T> models, String pageKey) {
        AppMethodBeat.i(86240);
        if (models != null && !models.isEmpty() && !TextUtils.isEmpty(pageKey)) {
            List<ModelGroup<T>> modelGroup = modelsByPage.get(pageKey);
            if (modelGroup == null) {
                modelGroup = new CopyOnWriteArrayList<>();
                modelsByPage.put(pageKey, modelGroup);
            }
            ModelGroup<T> draftGroup = new ModelGroup<>();
            draftGroup.keyProperties = properties;
            // The group is listed before the loop, so it stays registered even when every model is
            // moved under another class.
            modelGroup.add(draftGroup);
            // Simple class name of the page: "a.b.HomeFragment" gives "HomeFragment", and a key
            // without dots is used whole.
            String classSN = pageKey.contains(".") ? pageKey.substring(pageKey.lastIndexOf(".") + 1) : pageKey;
            for (T model : models) {
                // Models without a viewId cannot be indexed and are dropped.
                if (TextUtils.isEmpty(model.viewId)) {
                    continue;
                }
                // This is a plain prefix test, so a class whose name merely starts with classSN
                // also stays in this group.
                if (model.viewId.startsWith(classSN)) {
                    // 和当前页面一个类名
                    addModel(draftGroup.modelsByViewId, model);
                } else {
                    // 其他类名的控件统一放到该类名下
                    String extraCls = model.viewId;
                    // The foreign class is the viewId up to the first "-": "DialogX-btn" is filed
                    // under "DialogX", and a viewId without "-" is used whole as the page key.
                    int indexOfMinus = model.viewId.indexOf("-");
                    if (indexOfMinus != -1) {
                        extraCls = model.viewId.substring(0, indexOfMinus);
                    }
                    // An existing entry for that key is reused, and the model goes into its first
                    // group whatever key properties that group has. A new entry gets one group
                    // with null key properties, which findViewMap returns when it is the only
                    // group.
                    List<ModelGroup<T>> extraGroup = modelsByPage.get(extraCls);
                    if (extraGroup == null) {
                        extraGroup = new CopyOnWriteArrayList<>();
                        // 不区分关键属性，直接放第0个
                        ModelGroup<T> group = new ModelGroup<>();
                        extraGroup.add(group);
                        modelsByPage.put(extraCls, extraGroup);
                    }
                    addModel(extraGroup.get(0).modelsByViewId, model);
                }
            }
        }
        AppMethodBeat.o(86240);
    }

    /**
     * Appends to the list keyed by the model's viewId, so models with the same viewId collect in
     * registration order and pickModel later chooses among them.
     */
    private void addModel(Map<String, List<T>> holder, T model) {
        AppMethodBeat.i(86242);
        List<T> extraModels = holder.get(model.viewId);
        if (extraModels == null) {
            extraModels = new CopyOnWriteArrayList<>();
            holder.put(model.viewId, extraModels);
        }
        extraModels.add(model);
        AppMethodBeat.o(86242);
    }

    /**
     * Looks up groups for pageCls, extended with pageTag through TraceViewUtils.appendPathSegment
     * when a tag is given; callers in this class pass null. With trace data or a data provider,
     * the first group whose key properties satisfy ConfigDataModel.findProperties wins. Otherwise
     * only a lone group without key properties is returned, so several unmatched groups, or one
     * group with key properties, give null.
     */
    public Map<String, List<T>> findViewMap(String pageCls, String pageTag, TraceViewUtils.TraceInfo traceInfo) {
        AppMethodBeat.i(86244);
        if (TextUtils.isEmpty(pageCls)) {
            AppMethodBeat.o(86244);
            return null;
        }
        String realPageKey = pageCls;
        if (!TextUtils.isEmpty(pageTag)) {
            realPageKey = TraceViewUtils.appendPathSegment(pageCls, pageTag);
        }
        List<ModelGroup<T>> groups = modelsByPage.get(realPageKey);
        if (groups == null || groups.isEmpty()) {
            AppMethodBeat.o(86244);
            return null;
        }
        if (traceInfo.data != null || traceInfo.dataProvider != null) {
            for (ModelGroup<T> group : groups) {
                if (ConfigDataModel.findProperties(group.keyProperties, traceInfo)) {
                    Map<String, List<T>> modelsByViewId = group.modelsByViewId;
                    AppMethodBeat.o(86244);
                    return modelsByViewId;
                }
            }
        }
        if (groups.size() == 1) {
            ModelGroup<T> modelGroup = groups.get(0);
            if (modelGroup.keyProperties == null) {
                Map<String, List<T>> modelsByViewId = modelGroup.modelsByViewId;
                AppMethodBeat.o(86244);
                return modelsByViewId;
            }
        }
        AppMethodBeat.o(86244);
        return null;
    }

    /**
     * 如果 pageClass + pageTag 对应的 map 是空，将返回非 pagetag 的 map
     * 都找不到时返回最后一次查找的结果（可能为 null 或空）
     */
    private Map<String, List<T>> resolveViewMap(TraceViewUtils.TraceInfo traceInfo, MatchContext<T> context) {
        AppMethodBeat.i(86246);
        // The current page is filled from PageTracker only when the caller left it empty.
        if (TextUtils.isEmpty(context.currentPage)) {
            context.currentPage = PageTracker.getCurrentPageName();
        }

        String pageClass = traceInfo.pageClass;
        String pageTag = traceInfo.title;
        // The trace title serves as the page tag and is kept in the context so
        // findModelWithContext can build the tag-inserted view key.
        context.pageTag = pageTag;
        Map<String, List<T>> result = null;
        // Lookup order for class "a.b.HomeFragment" and title "tab1": "a.b.HomeFragment:tab1#",
        // then "HomeFragment:tab1#", then "a.b.HomeFragment", then "HomeFragment". The first
        // non-empty map wins, and its key is stored in resolvedKey.
        if (!TextUtils.isEmpty(pageTag)) {
            String pageKey = buildPageKey(pageClass, pageTag);
            result = findViewMap(pageKey, null, traceInfo);
            if (result == null || result.isEmpty()) {
                pageKey = buildSimpleKey(pageClass, pageTag);
                result = findViewMap(pageKey, null, traceInfo);
                if (result != null && !result.isEmpty()) {
                    context.resolvedKey = pageKey;
                    AppMethodBeat.o(86246);
                    return result;
                }
            } else {
                context.resolvedKey = pageKey;
                AppMethodBeat.o(86246);
                return result;
            }
        }
        result = findViewMap(pageClass, null, traceInfo);
        if (result == null || result.isEmpty()) {
            pageClass = getSimpleClassName(pageClass);
            result = findViewMap(pageClass, null, traceInfo);
            if (result != null && !result.isEmpty()) {
                context.resolvedKey = pageClass;
                AppMethodBeat.o(86246);
                return result;
            }
        } else {
            context.resolvedKey = pageClass;
            AppMethodBeat.o(86246);
            return result;
        }
        // When nothing is found, resolvedKey is left unchanged and the last lookup's result is
        // returned. That result may be an empty map instead of null, in which case the matching
        // steps run and yield null.
        AppMethodBeat.o(86246);
        return result;
    }

    /**
     * Every entry must match. A missing or empty list, or any entry lacking a name or value, fails
     * the model. Entries whose names contain neither "special." nor "datas." are skipped and do
     * not cause a failure.
     */
    private boolean matchKeyProperties(T model, Object extra, SpecialProperty specialProperty) {
        AppMethodBeat.i(86247);
        if (model.keyProperties == null || model.keyProperties.isEmpty()) {
            AppMethodBeat.o(86247);
            return false;
        }
        for (Map<String, String> item : model.keyProperties) {
            String name = item.get("name");
            String value = item.get("value");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                AppMethodBeat.o(86247);
                return false;
            }
            if (name.contains("special.")) {
                //noinspection ConstantConditions
                int indexOfPoint = name.lastIndexOf(".");
                // For example, "special.currPage" becomes "currPage", a field that
                // findModelWithContext fills from the current page name.
                name = name.substring(indexOfPoint + 1);
                Object modelValue = TraceViewUtils.getFieldValue(specialProperty, name);
                // A missing or non-String field fails the entry.
                if (modelValue != null && modelValue instanceof String) {
                    boolean equalValue = TextUtils.equals(value, (String) modelValue);
                    if (!equalValue) {
                        AppMethodBeat.o(86247);
                        return false;
                    }
                } else {
                    AppMethodBeat.o(86247);
                    return false;
                }
            } else if (name.contains("datas.")) {
                // split takes a regex: "datas.albumId" gives ["", "albumId"], and the second
                // element names the property read from the trace data. A name with nothing after
                // the marker fails.
                String[] datas = name.split("datas.");
                if (datas.length <= 1) {
                    AppMethodBeat.o(86247);
                    return false;
                }
                String fieldPropertyName = datas[1];
                String modelValue = ConfigDataModel.getProperty(extra, fieldPropertyName);
                boolean equalValue = TextUtils.equals(value, modelValue);
                if (!equalValue) {
                    AppMethodBeat.o(86247);
                    return false;
                }
            }
        }
        AppMethodBeat.o(86247);
        return true;
    }

    /**
     * Called only when real-time upload is on. It first treats positionSuffix as a view key and
     * returns the first model of that list. When isFlagT() is true and the suffix contains "/", it
     * scans every key for a path that pathMatches accepts and takes the first model found; map
     * iteration order decides between several matching keys. An empty suffix or an empty map gives
     * null.
     */
    private T findMatchedModel(Map<String, List<T>> definedViews, @NonNull TraceViewUtils.TraceInfo traceInfo, SpecialProperty specialProperty, @NonNull MatchContext<T> context) {
        AppMethodBeat.i(86251);
        T realModel = null;
        if (traceInfo != null && !TextUtils.isEmpty(traceInfo.positionSuffix) && !definedViews.isEmpty()) {
            List<T> list = definedViews.get(traceInfo.positionSuffix);
            if (list != null && !list.isEmpty()) {
                realModel = list.get(0);
                if (realModel != null) {
                    AppMethodBeat.o(86251);
                    return realModel;
                }
            }
            if (XMTraceApi.getInstance().isFlagT()) {
                if (traceInfo.positionSuffix.contains("/")) {
                    String[] segments = traceInfo.positionSuffix.split("/");
                    for (Map.Entry<String, List<T>> entry : definedViews.entrySet()) {
                        String key = entry.getKey();
                        List<T> listModel = entry.getValue();
                        String[] keySegments = key.split("/");
                        if (pathMatches(keySegments, segments) && listModel != null && !listModel.isEmpty()) {
                            realModel = listModel.get(0);
                            if (realModel != null) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        AppMethodBeat.o(86251);
        return realModel;
    }

    /**
     * Compares segments pairwise from last to first, including the first segment. A key segment
     * containing "[*]" ignores the index: "Home/List[*]/Item" matches "Home/List[3]/Item" because
     * both sides are cut to "List" at the first "[". Null arrays or different segment counts never
     * match.
     */
    private static boolean pathMatches(String[] keySegments, String[] segments) {
        AppMethodBeat.i(86253);
        if (keySegments == null || segments == null || (segments.length != keySegments.length)) {
            AppMethodBeat.o(86253);
            return false;
        }
        boolean pathMatched = true;
        for (int i = keySegments.length - 1; i >= 0; i--) {
            String _key = keySegments[i];
            String _cur = segments[i];
            String key = _key;
            String cur = _cur;
            if (_key.contains("[*]")) {
                key = _key.split("\\[")[0];
                cur = _cur.split("\\[")[0];
            }
            if (!TextUtils.equals(cur, key)) {
                pathMatched = false;
                break;
            }
        }
        AppMethodBeat.o(86253);
        return pathMatched;
    }

    /**
     * Runs one lookup with a fresh MatchContext, so no candidate state from earlier lookups
     * carries over.
     */
    public T findModel(@NonNull TraceViewUtils.TraceInfo traceInfo, SpecialProperty specialProperty) {
        AppMethodBeat.i(86255);
        MatchContext<T> context = new MatchContext<>();
        T t = findModelWithContext(traceInfo, specialProperty, context);
        AppMethodBeat.o(86255);
        return t;
    }

    /**
     * Both pageClass and fullName must be non-empty, or the result is null. pickModel sets
     * hasKeyPropertyModels and nothing in this class clears it, so a reused context keeps skipping
     * the fallback steps on later calls.
     */
    public T findModelWithContext(@NonNull TraceViewUtils.TraceInfo traceInfo, SpecialProperty specialProperty, @NonNull MatchContext<T> context) {
        AppMethodBeat.i(86261);
        if (TextUtils.isEmpty(traceInfo.pageClass) || TextUtils.isEmpty(traceInfo.fullName)) {
            AppMethodBeat.o(86261);
            return null;
        }
        // A null map ends the lookup, but an empty one still runs the steps below and finds
        // nothing.
        Map<String, List<T>> definedViews = resolveViewMap(traceInfo, context);
        if (definedViews == null) {
            AppMethodBeat.o(86261);
            return null;
        }
        // Copying the current page into specialProperty lets matchKeyProperties compare a
        // "special.currPage" key property.
        if (!TextUtils.isEmpty(context.currentPage) && specialProperty != null) {
            specialProperty.currPage = context.currentPage;
        }
        T realModel = null;
        // first: 精准匹配cls,title,view
        if (XMTraceApi.getInstance().isRealTimeUpload()) {
            realModel = findMatchedModel(definedViews, traceInfo, specialProperty, context);
            if (realModel != null && realModel.isMarkId) {
                AppMethodBeat.o(86261);
                return realModel;
            }
        }
        String baseClsTag = traceInfo.fullName.split("-")[0];
        // 1、先匹配插入 pageTag 后的 key
        String pageTagViewKey = null;
        if (!TextUtils.isEmpty(context.pageTag)) {
            // With fullName "HomeFragment-btn" and tag "T", the class part is "HomeFragment" and
            // the tagged key is "HomeFragmentT-btn".
            pageTagViewKey = baseClsTag + context.pageTag + traceInfo.fullName.substring(baseClsTag.length());
            // matchedKey holds the key being tried, so after a miss it keeps the last key
            // attempted.
            context.matchedKey = pageTagViewKey;
            realModel = pickModel(definedViews.get(pageTagViewKey), traceInfo.data, specialProperty, context);
        }
        // 2、再匹配完整名称
        if (realModel == null) {
            context.matchedKey = traceInfo.fullName;
            realModel = pickModel(definedViews.get(traceInfo.fullName), traceInfo.data, specialProperty, context);
        }
        // 3、最后匹配短名称
        if (realModel == null && !TextUtils.isEmpty(traceInfo.shortName) && !TextUtils.equals(traceInfo.fullName, traceInfo.shortName)) {
            context.matchedKey = traceInfo.shortName;
            realModel = pickModel(definedViews.get(traceInfo.shortName), traceInfo.data, specialProperty, context);
        }
        // Once any candidate list held models with key properties, their result is final. The
        // viewId fallback and path matching are skipped even when no model matched.
        if (context.hasKeyPropertyModels) {
            AppMethodBeat.o(86261);
            return realModel;
        }
        // 在没有关键属性的候选中按 viewId 匹配
        if (realModel == null && context.unmatchedModels != null && !context.unmatchedModels.isEmpty()) {
            for (T uModel : context.unmatchedModels) {
                boolean m = (!TextUtils.isEmpty(pageTagViewKey) && TextUtils.equals(pageTagViewKey, uModel.viewId))
                        || TextUtils.equals(uModel.viewId, traceInfo.fullName)
                        || TextUtils.equals(uModel.viewId, traceInfo.shortName);
                if (m) {
                    realModel = uModel;
                    break;
                }
            }
        }
        T simpleModel = null;
        // 按路径逐段匹配，[*] 忽略下标
        if (XMTraceApi.getInstance().isFlagT() && realModel == null && !TextUtils.isEmpty(traceInfo.path) && traceInfo.fullName.contains("/")) {
            // This changes traceInfo: depth becomes 1, and a non-empty moduleType is appended to
            // path, so "A/List[2]/Item" with "card" ends in "Item-card". A second call on the same
            // traceInfo appends it again.
            traceInfo.depth = 1;
            String cls = traceInfo.pageClass;
            String classSN = cls.substring(cls.lastIndexOf(".") + 1);
            cls = traceInfo.pageClass;
            String justClsSN = cls.substring(cls.lastIndexOf(".") + 1);
            if (!TextUtils.isEmpty(traceInfo.moduleType)) {
                traceInfo.path = traceInfo.path + "-" + traceInfo.moduleType;
            }
            String[] searchSegments = traceInfo.path.split("/");
            boolean matched = false;
            // The two first-segment candidates are the simple class name plus title and the simple
            // class name alone, each passed through appendAttributes. For example, "HomeFragment"
            // with layoutFileId "L" and itemType "2" becomes "HomeFragment-L-2-".
            String pageWithTag = !TextUtils.isEmpty(traceInfo.title)
                    ? classSN + traceInfo.title : classSN;
            pageWithTag = appendAttributes(traceInfo, pageWithTag);
            String pageWithoutTag = appendAttributes(traceInfo, justClsSN);
            for (Map.Entry<String, List<T>> entry : definedViews.entrySet()) {
                String key = entry.getKey();
                List<T> result = entry.getValue();
                String[] keySegments = key.split("/");
                if (keySegments != null && keySegments.length != 0 && searchSegments != null && searchSegments.length != 0) {
                    if (keySegments.length == searchSegments.length) {
                        if (TextUtils.equals(keySegments[0], pageWithTag) || TextUtils.equals(keySegments[0], pageWithoutTag)) {
                            // Module filter on the configured last segment: "Item-card" needs
                            // moduleType "card", a plain "Item" needs an empty moduleType, and
                            // three or more parts pass unchecked.
                            String[] lastSegment = keySegments[keySegments.length - 1].split("-");
                            if (lastSegment != null) {
                                if (lastSegment.length == 2 && !TextUtils.equals(traceInfo.moduleType, lastSegment[1])) {
                                    continue;
                                } else if (lastSegment.length == 1 && !TextUtils.isEmpty(traceInfo.moduleType)) {
                                    continue;
                                }
                            }
                            matched = true;
                            // Segment 0 was already checked against the page names, so only the
                            // later segments are compared, from last to first, with the same "[*]"
                            // rule as pathMatches.
                            for (int i = keySegments.length - 1; i > 0; i--) {
                                String _kv = keySegments[i];
                                String _sv = searchSegments[i];
                                String kv = _kv;
                                String sv = _sv;
                                if (_kv.contains("[*]")) {
                                    kv = _kv.split("\\[")[0];
                                    sv = _sv.split("\\[")[0];
                                }
                                if (!TextUtils.equals(sv, kv)) {
                                    matched = false;
                                    break;
                                }
                            }
                            // The first entry for which pickModel yields a model ends the scan.
                            // Otherwise the first model of the first matching entry is kept as a
                            // fallback, unless key-property models have been seen, and map
                            // iteration order decides which entry comes first.
                            if (matched) {
                                if (result != null && !result.isEmpty()) {
                                    realModel = pickModel(result, traceInfo.data, specialProperty, context);
                                    if (realModel != null) {
                                        break;
                                    } else if (simpleModel == null && !context.hasKeyPropertyModels) {
                                        simpleModel = result.get(0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cleared so a reused context does not carry candidates into the next lookup, though the
        // early return above leaves it set.
        context.unmatchedModels = null;
        T outputModel;
        if (realModel != null) {
            outputModel = realModel;
        } else {
            outputModel = simpleModel;
        }
        AppMethodBeat.o(86261);
        return outputModel;
    }

    /**
     * Returns the first model whose key properties all match, skipping models that have none. If
     * no model in the list had key properties, the list becomes unmatchedModels and a sole model
     * is returned: [A] gives A, but [A, B] gives null. If some had properties but none matched,
     * the result is null even when property-less models are present.
     */
    private T pickModel(List<T> models, Object org, SpecialProperty specialProperty, MatchContext<T> context) {
        AppMethodBeat.i(86264);
        if (models == null || models.isEmpty()) {
            AppMethodBeat.o(86264);
            return null;
        }
        for (T _m : models) {
            if (_m.keyProperties == null || _m.keyProperties.isEmpty()) {
                continue;
            }
            context.hasKeyPropertyModels = true;
            if (matchKeyProperties(_m, org, specialProperty)) {
                AppMethodBeat.o(86264);
                return _m;
            }
        }
        if (!context.hasKeyPropertyModels) {
            context.unmatchedModels = models;
            if (models.size() == 1) {
                T singleModel = models.get(0);
                AppMethodBeat.o(86264);
                return singleModel;
            }
        }
        AppMethodBeat.o(86264);
        return null;
    }

    /**
     * Follows the same rules as buildSimpleKey but keeps the full class name: "a.b.HomeFragment"
     * with tag "tab1" gives "a.b.HomeFragment:tab1#".
     */
    public static String buildPageKey(@NonNull String pageCls, String pageTag) {
        AppMethodBeat.i(86267);
        if (TextUtils.isEmpty(pageCls)) {
            AppMethodBeat.o(86267);
            return null;
        }
        if (TextUtils.isEmpty(pageTag) || pageCls.endsWith("#")) {
            AppMethodBeat.o(86267);
            return pageCls;
        } else if (pageTag.endsWith("#")) {
            StringBuilder sb = new StringBuilder(pageCls);
            sb.append(pageTag);
            String sbCls = sb.toString();
            AppMethodBeat.o(86267);
            return sbCls;
        } else {
            StringBuilder sb = new StringBuilder(pageCls);
            sb.append(":").append(pageTag).append("#");
            String sbCls = sb.toString();
            AppMethodBeat.o(86267);
            return sbCls;
        }
    }

    /**
     * Returns the text after the last dot, or the whole name when there is no dot; empty input
     * gives null.
     */
    public static String getSimpleClassName(@NonNull String className) {
        AppMethodBeat.i(86272);
        if (TextUtils.isEmpty(className)) {
            AppMethodBeat.o(86272);
            return null;
        }
        int indexOfPoint = className.lastIndexOf(".");
        String cls = className.substring(indexOfPoint + 1);
        AppMethodBeat.o(86272);
        return cls;
    }

    /**
     * Appends "-layoutFileId", "-extraKey" and "-itemType" for each non-empty value, with extraKey
     * left out when multiSameSub is set, and always ends with "-". For example, "HomeFragment"
     * with only extraKey "k" gives "HomeFragment-k-".
     */
    private static String appendAttributes(TraceViewUtils.TraceInfo traceInfo, String segment) {
        AppMethodBeat.i(86275);
        StringBuilder sb = new StringBuilder(segment);
        if (!TextUtils.isEmpty(traceInfo.layoutFileId)) {
            sb.append("-");
            sb.append(traceInfo.layoutFileId);
        }
        if (!TextUtils.isEmpty(traceInfo.extraKey) && !traceInfo.multiSameSub) {
            sb.append("-");
            sb.append(traceInfo.extraKey);
        }
        if (!TextUtils.isEmpty(traceInfo.itemType)) {
            sb.append("-");
            sb.append(traceInfo.itemType);
        }
        sb.append("-");
        segment = sb.toString();
        AppMethodBeat.o(86275);
        return segment;
    }

    /**
     * Holds one registration's models for a page. keyProperties, which is null for groups made for
     * foreign classes, decides in findViewMap whether trace data selects this group.
     */
    private static class ModelGroup<T> {
        Map<String, List<T>> modelsByViewId;

        public List<Map<String, String>> keyProperties;

        private ModelGroup() {
            AppMethodBeat.i(86230);
            modelsByViewId = new ConcurrentHashMap<>();
            AppMethodBeat.o(86230);
        }
    }

    /**
     * Carries per-lookup state: the tracker's page name, the page key that found a map, the last
     * view key tried and the trace title. The private fields record whether key-property
     * candidates were seen and the last list without them.
     */
    public static class MatchContext<T extends BaseModel> {
        public String currentPage;
        public String resolvedKey;
        public String matchedKey;
        public String pageTag;
        private boolean hasKeyPropertyModels;
        private List<T> unmatchedModels;
    }
}
