/*
 * Assigns domain prefixes to one of two idcs, "sh-bs" or "sh-nh", by a weighted random draw, keeps
 * those assignments as JSON in SharedPreferences, and narrows a host's IdcGroup list to its
 * assigned idc. The constructor loads the saved map. adjustIdc parses a new config string, keeps
 * earlier assignments whose percent is unchanged, redraws the rest and saves the result.
 * filterGroupsByHost reads the same map to pick groups. Every public method is synchronized on the
 * instance, so a config change and a lookup never interleave.
 */
package app.dnscache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sina.util.dnscache.model.DomainDetail;
import com.sina.util.dnscache.model.IdcGroup;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @explain 机房管理器
 */
public class IdcManager {
    /**
     * Taken from DnsCacheManager and may be null, in which case nothing is loaded or saved and
     * assignments live only in memory.
     */
    private SharedPreferences prefs;

    private static final String tag = IdcManager.class.getSimpleName();

    /**
     * Per-domain details read by getDomainDetail and getLogCompressCount and dropped by remove; no
     * method in this class adds entries.
     */
    private ConcurrentHashMap<String, DomainDetail> domainDetails = new ConcurrentHashMap<>();

    /**
     * Last string passed to adjustIdc. It is set before parsing, so a repeated string is skipped
     * even if its earlier parse threw.
     */
    private String lastIdcStr;

    private Random random = new Random();

    /**
     * Outer key is an idc name, inner key a domain prefix or "all", and the value is the percent
     * string it was assigned with, e.g. {"sh-bs":{"api":"30"}}.
     */
    private ConcurrentHashMap<String, Map<String, String>> idcPercents;

    IdcManager() {
        // Created before loading, so a missing, empty or unparsable saved value leaves an empty
        // map rather than null.
        idcPercents = new ConcurrentHashMap<String, Map<String, String>>();
        prefs = DnsCacheManager.getInstance().getPreferences();
        if (prefs != null) {

            String save_idc_json_str = prefs.getString("dnscache_idc_manager", "");
            if (!TextUtils.isEmpty(save_idc_json_str)) {
                try {
                    Logger.i(tag, "main_process=" + DnsCacheManager.enabled + ",saved_idc_str=" + save_idc_json_str);
                    Gson gson = new Gson();
                    // The empty map is replaced only when parsing succeeds; if it throws, the
                    // empty map from above stays.
                    idcPercents = gson.fromJson(save_idc_json_str, new ConfigTypeToken(IdcManager.this).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 机房配置变化时执行
     */
    public synchronized void adjustIdc(String idcStr) {
        if (TextUtils.isEmpty(idcStr))
            return;
        Logger.i(tag, " adjust idc str = " + idcStr);

        if (idcStr.equals(lastIdcStr)) {// 没有变化不做处理
            return;
        }
        lastIdcStr = idcStr;
        try {
            // Segments are split on "|", each shaped "idc@domain$percent#domain$percent". For
            // example, "sh-bs@api$30#img$100|sh-nh@pay$60" yields two segments: api and img
            // weighted toward sh-bs, and pay toward sh-nh.
            String[] configs = idcStr.split("\\|");
            if (configs.length == 1) {
                // If "@" is absent, indexOf returns -1 and the whole segment is taken as the
                // script.
                String script = configs[0].substring(configs[0].indexOf("@") + 1);
                // "sh-bs@all" or "sh-nh@all" sends every host to that idc. A lone "all" segment
                // with any other prefix leaves the map as it is, but still saves it and returns.
                if ("all".equals(script)) {//全部走同一机房则清空所有配置
                    if (idcStr.startsWith("sh-bs")) {// 来自办公室
                        idcPercents.clear();
                        idcPercents.put("sh-bs", new HashMap<>(Collections.singletonMap("all", "100")));
                    } else if (idcStr.startsWith("sh-nh")) {//来自内环
                        idcPercents.clear();
                        idcPercents.put("sh-nh", new HashMap<>(Collections.singletonMap("all", "100")));
                    }
                    if (prefs != null) {
                        prefs.edit().putString("dnscache_idc_manager", new Gson().toJson(idcPercents)).apply();
                    }
                    return;
                }
            }
            // "all" entries are dropped first because filterGroupsByHost treats the key "all" as
            // matching every host, which would override the per-domain entries added
            // below.
            try {//把之前设置的缓存中的all删除
                if (idcPercents != null && idcPercents.size() > 0) {
                    Map<String, String> bs_scripts = idcPercents.get("sh-bs");
                    Map<String, String> nh_scripts = idcPercents.get("sh-nh");
                    if (bs_scripts != null && bs_scripts.size() > 0) {
                        bs_scripts.remove("all");
                    }
                    if (nh_scripts != null && nh_scripts.size() > 0) {
                        nh_scripts.remove("all");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Segments that start with neither idc name are ignored.
            for (String configStr : configs) {
                if (configStr.startsWith("sh-bs")) {// 来自办公室
                    String scriptStrs = configStr.substring(configStr.indexOf("@") + 1);
                    String[] scripts = scriptStrs.split("#");

                    for (String script : scripts) {
                        String[] info = script.split("\\$");
                        String domain = info[0];
                        // A missing or non-numeric percent throws here. The outer catch then
                        // returns without saving, while in-memory changes made for earlier domains
                        // remain.
                        int percent = Integer.valueOf(info[1]);
                        // Looked up again for each domain, because earlier iterations may have put
                        // new maps into idcPercents.
                        Map<String, String> bs_scripts = idcPercents.get("sh-bs");
                        Map<String, String> nh_scripts = idcPercents.get("sh-nh");
                        // Assignments are sticky. A domain saved with the same percent keeps its
                        // idc with no redraw, while a changed percent removes it so it is drawn
                        // again. Example: with sh-bs api=30 saved, "api$30" keeps sh-bs, and
                        // "api$50" removes it and redraws with 50.
                        if (bs_scripts != null && bs_scripts.size() > 0) {
                            String start_percent = bs_scripts.get(domain);//从办公室开始多少权重
                            if (!TextUtils.isEmpty(start_percent)) {//保存过的不变化
                                if (start_percent.equals(info[1])) {
                                    Logger.i(tag, "bs bs domain:" + domain + " has same percent " + start_percent);
                                    if (nh_scripts != null) {
                                        nh_scripts.remove(domain);//把内环启动也去掉，防止重复
                                    }
                                    continue;
                                } else {
                                    bs_scripts.remove(domain);
                                    Logger.i(tag, "bs bs domain:" + domain + " has not same percent,savepercent:" + start_percent + ";netpercet:" + info[1]);

                                }
                            }

                        }
                        // The same check runs against sh-nh, so a domain drawn into sh-nh earlier
                        // at the same percent stays there even though this segment names sh-bs.
                        if (nh_scripts != null && nh_scripts.size() > 0) {
                            String start_percent = nh_scripts.get(domain);//从内环开始多少权重
                            if (!TextUtils.isEmpty(start_percent)) {//保存过的不变化
                                if (start_percent.equals(info[1])) {
                                    Logger.i(tag, "bs nh domain:" + domain + " has same percent " + start_percent);
                                    if (bs_scripts != null) {
                                        bs_scripts.remove(domain);//把办公环启动也去掉，防止重复
                                    }
                                    continue;
                                } else {
                                    nh_scripts.remove(domain);
                                    Logger.i(tag, "bs nh domain:" + domain + " has not same percent,savepercent:" + start_percent + ";netpercet:" + info[1]);
                                }
                            }
                        }

                        // A map created here reaches idcPercents only in the branch below that
                        // puts the domain into it.
                        if (bs_scripts == null) {
                            bs_scripts = new HashMap<>();
                        }
                        if (nh_scripts == null) {
                            nh_scripts = new HashMap<>();
                        }
                        // nextInt(100) yields 0..99, so "i < percent" picks this idc for
                        // percent of 100 values. For example, percent 30 gives 30%, percent 0
                        // never picks it, and 100 or more always picks it.
                        int i = random.nextInt(100);
                        if (i < percent) {// 当前机房
                            bs_scripts.put(domain, info[1]);
                            nh_scripts.remove(domain);
                            // Storing the map back matters when it was created just above rather
                            // than fetched.
                            idcPercents.put("sh-bs", bs_scripts);
                        } else {
                            nh_scripts.put(domain, info[1]);
                            bs_scripts.remove(domain);
                            idcPercents.put("sh-nh", nh_scripts);
                        }
                    }
                } else if (configStr.startsWith("sh-nh")) {// 来自内环
                    String scriptStrs = configStr.substring(configStr.indexOf("@") + 1);
                    String[] scripts = scriptStrs.split("#");
                    for (String script : scripts) {
                        String[] info = script.split("\\$");
                        String domain = info[0];
                        int percent = Integer.valueOf(info[1]);
                        //加入新的
                        Map<String, String> bs_scripts = idcPercents.get("sh-bs");
                        Map<String, String> nh_scripts = idcPercents.get("sh-nh");
                        if (bs_scripts != null && bs_scripts.size() > 0) {
                            String start_percent = bs_scripts.get(domain);//从办公室开始多少权重
                            if (!TextUtils.isEmpty(start_percent)) {//保存过的不变化
                                if (start_percent.equals(info[1])) {
                                    Logger.i(tag, "nh bs domain:" + domain + " has same percent " + start_percent);
                                    if (nh_scripts != null) {
                                        nh_scripts.remove(domain);//把内环启动也去掉，防止重复
                                    }
                                    continue;
                                } else {
                                    bs_scripts.remove(domain);
                                    Logger.i(tag, "nh bs domain:" + domain + " has not same percent,savepercent:" + start_percent + ";netpercet:" + info[1]);

                                }
                            }

                        }
                        if (nh_scripts != null && nh_scripts.size() > 0) {
                            String start_percent = nh_scripts.get(domain);//从内环开始多少权重
                            if (!TextUtils.isEmpty(start_percent)) {//保存过的不变化
                                if (start_percent.equals(info[1])) {
                                    Logger.i(tag, "nh nh domain:" + domain + " has same percent " + start_percent);
                                    if (bs_scripts != null) {
                                        bs_scripts.remove(domain);//把办公环启动也去掉，防止重复
                                    }
                                    continue;
                                } else {
                                    nh_scripts.remove(domain);
                                    Logger.i(tag, "nh nh domain:" + domain + " has not same percent,savepercent:" + start_percent + ";netpercet:" + info[1]);
                                }
                            }
                        }
                        if (bs_scripts == null) {
                            bs_scripts = new HashMap<>();
                        }
                        if (nh_scripts == null) {
                            nh_scripts = new HashMap<>();
                        }
                        int i = random.nextInt(100);
                        // Same draw arithmetic: percent of 100 values keep the domain in sh-nh.
                        if (i < percent) {// 当前机房
                            nh_scripts.put(domain, info[1]);
                            bs_scripts.remove(domain);
                            idcPercents.put("sh-nh", nh_scripts);
                        } else {
                            bs_scripts.put(domain, info[1]);
                            nh_scripts.remove(domain);
                            idcPercents.put("sh-bs", bs_scripts);
                        }
                    }
                }
            }
            // The whole map is saved under the key the constructor reads, so assignments and their
            // stickiness survive restarts.
            if (prefs != null) {
                Gson gson = new Gson();
                String save_idc_json_str = gson.toJson(idcPercents);
                Logger.i(tag, " save_idc_json_str=" + save_idc_json_str);
                prefs.edit().putString("dnscache_idc_manager", save_idc_json_str).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Returns null when the domain has no entry or maps to a null value.
     */
    public synchronized DomainDetail getDomainDetail(String domain) {
        if (domainDetails != null && domainDetails.containsKey(domain)) {
            DomainDetail domainDetail = domainDetails.get(domain);
            if (domainDetail != null) {
                return domainDetail;
            }
        }
        return null;
    }

    /** Forgets the domain's settings (DnsCacheManager.evict). */
    public synchronized void remove(String domain) {
        // Leaves idcPercents untouched, so the domain's idc assignment remains.
        domainDetails.remove(domain);
    }

    public synchronized int getLogCompressCount(String domain) {
        if (domainDetails != null && domainDetails.containsKey(domain)) {
            DomainDetail domainDetail = domainDetails.get(domain);
            if (domainDetail != null) {
                String LOG_COMPRESS_COUNT_STR = domainDetail.LOG_COMPRESS_COUNT;
                try {
                    // The pattern also admits decimals and a bare sign. Values such as "1.5" or
                    // "+" pass it but make Integer.valueOf throw, which is caught, so 0 is
                    // returned, the same as for an unknown domain or an empty value.
                    if (!TextUtils.isEmpty(LOG_COMPRESS_COUNT_STR) && LOG_COMPRESS_COUNT_STR.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$")) {
                        return Integer.valueOf(LOG_COMPRESS_COUNT_STR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return 0;
    }

    /**
     * Returns, in their original order, the groups whose idcName equals the idc of the first
     * matching key. It returns the input list unchanged when no key matches, when the lookup
     * throws (for example on a null hostname), or when no group carries that idc.
     */
    public synchronized List<IdcGroup> filterGroupsByHost(String hostname, List<IdcGroup> groups) {
        String selfIdc;
        boolean findIdc = false;
        int j = 0;
        try {
            Set<Map.Entry<String, Map<String, String>>> entries = idcPercents.entrySet();
            Iterator<Map.Entry<String, Map<String, String>>> iterator = entries.iterator();
            selfIdc = "";
            while (iterator.hasNext()) {
                Map.Entry<String, Map<String, String>> entry = iterator.next();
                Map<String, String> sub_entries = entry.getValue();
                Set<Map.Entry<String, String>> se = sub_entries.entrySet();
                Iterator<Map.Entry<String, String>> iteratorSe = se.iterator();
                while (iteratorSe.hasNext()) {
                    Map.Entry<String, String> s = iteratorSe.next();
                    String domain = s.getKey();
                    // A key matches when it is the host's first label(s) followed by ".", e.g. key
                    // "api" matches "api.example.com" but not "apix.example.com". The key
                    // "all" matches every host. ConcurrentHashMap iteration order is
                    // not defined, so if both idcs match, which one wins is not fixed.
                    if (hostname.startsWith(domain + ".") || "all".equals(domain)) {
                        findIdc = true;
                        selfIdc = entry.getKey();
                        break;
                    }
                }
                if (findIdc) {
                    break;
                }
            }
        } catch (Exception e) {
            selfIdc = "";
            e.printStackTrace();
        }
        // An empty selfIdc, such as one reset in the catch, is handled the same as no match.
        if (!findIdc || TextUtils.isEmpty(selfIdc)) {
            Logger.i(tag, "host=" + hostname + " not find idc=" + selfIdc);
            return groups;
        }
        Logger.i(tag, "host=" + hostname + " find idc=" + selfIdc);
        List<IdcGroup> ans = new ArrayList<IdcGroup>();
        for (IdcGroup group : groups) {
            if (selfIdc.equals(group.idcName)) {
                ans.add(group);
            }
        }


        // Falls back to every group when the assigned idc has none in the list. For example, a
        // host assigned "sh-nh" with only "sh-bs" groups gets those "sh-bs" groups.
        if (ans.size() == 0) {
            return groups;
        } else {
            // j only numbers the groups in the log lines.
            for (IdcGroup group : ans) {
                if (group != null) {
                    Logger.i(tag, "host=" + hostname + "get idc" + j + "=" + group.toString());
                }
                j++;
            }

            return ans;
        }
    }
}
