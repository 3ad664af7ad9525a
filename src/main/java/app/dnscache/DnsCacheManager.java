/*
 * Resolves a requested host into an ordered list of candidate addresses and URLs through a lazily
 * created singleton. resolveDomainInfo normalizes the host, checks it against
 * CacheConfig.whiteList, looks up its IDC groups in domainStore and reads cached DomainModel
 * entries from modelParser. When an entry is missing or stale it schedules a background fetch
 * through scheduleFetch. Each fetch runs as a DnsFetchTask on the executor, deduplicated per
 * domain by pendingFetches, and may be followed by a SpeedTestTask that measures each IP and
 * writes the updated model back to cacheStore and modelParser. Most public methods return a
 * neutral default while active is false.
 */
package app.dnscache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.dnscache.policy.DnsModelParser;
import app.dnscache.policy.DnsPolicy;
import app.dnscache.repository.DomainRepository;
import app.dnscache.store.DnsCacheStore;
import app.dnscache.util.DnsConfig;
import app.dnscache.util.DnsHttpClient;

import com.sina.util.dnscache.model.DomainDetail;
import com.sina.util.dnscache.model.DomainInfoWrapper;
import com.sina.util.dnscache.model.DomainModel;
import com.sina.util.dnscache.model.HttpDnsPack;
import com.sina.util.dnscache.model.IdcGroup;
import com.sina.util.dnscache.model.IpModel;
import com.sina.util.dnscache.net.CheckIpUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class DnsCacheManager {

    /**
     * getInstance's double-checked locking relies on this field being volatile, so other threads
     * cannot see a partly constructed instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DnsCacheManager instance = null;
    private ThreadPoolExecutor executor;
    private DnsModelParser modelParser = null;
    private DnsCacheStore cacheStore = null;
    private DnsHttpClient httpClient = null;
    private DomainRepository speedTester = null;
    /**
     * Maps a domain to its in-flight fetch. DnsFetchTask removes the entry once the fetch
     * finishes, which lets the next scheduleFetch create a fresh task.
     */
    ConcurrentHashMap<String, PendingTask> pendingFetches = new ConcurrentHashMap<>();
    private int concurrency = 1;
    private boolean dnsEnabled = true;
    private boolean httpEnabled = true;
    private boolean configLoaded = false;
    public static boolean enabled = true;
    /**
     * While false, resolveDomainInfo, getProtocol, evict, getDomainRank and shouldRefresh all
     * return early with their defaults.
     */
    private volatile boolean active = false;
    private volatile boolean paused = false;
    private Timer timer = null;
    private TimerTask refreshTask = new RefreshTimerTask(this);
    /**
     * Last speed-test time per IP string, kept across SpeedTestTask runs so an IP is measured
     * again only after DnsConfig.speedTestInterval.
     */
    private Map<String, Long> lastSpeedTestTimes = new ConcurrentHashMap<>();
    private String primaryHost = "resolver.example";
    private String region = "";
    private String appVersion = "";
    private String userAgent = "";
    private IpBlacklist ipFilter;
    private IdcManager domainStore;
    private String currentHost = primaryHost;
    private List<String> backupDomains = new ArrayList<>();
    private SharedPreferences preferences;
    private CacheConfig config;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    private DnsCacheManager() {
        AppMethodBeat.i(277);
        AppMethodBeat.o(277);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DnsCacheManager getInstance() {
        AppMethodBeat.i(283);
        if (instance == null) {
            synchronized (DnsCacheManager.class) {
                if (instance == null) {
                    instance = new DnsCacheManager();
                }
            }
        }
        DnsCacheManager result = instance;
        AppMethodBeat.o(283);
        return result;
    }

    private boolean isWhitelisted(String domain) {
        AppMethodBeat.i(399);
        // Exact match against the normalized domain; an empty whitelist makes resolveDomainInfo
        // reject every host.
        boolean found = CacheConfig.whiteList.contains(domain);
        AppMethodBeat.o(399);
        return found;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean isReady() {
        // True only when dnsEnabled, httpEnabled and configLoaded are all true.
        return (!dnsEnabled || !httpEnabled) ? false : configLoaded;
    }

    /**
     * Returns 1 only when the domain's detail carries PROTOCOL "1". Being inactive, having no
     * detail, an empty PROTOCOL or any other value all yield 0.
     */
    public int getProtocol(String domain) {
        DomainDetail detail;
        AppMethodBeat.i(427);
        if (active && domainStore != null && (detail = domainStore.getDomainDetail(domain)) != null && !TextUtils.isEmpty(detail.PROTOCOL)) {
            if (detail.PROTOCOL.equals("0")) {
                AppMethodBeat.o(427);
                return 0;
            } else if (detail.PROTOCOL.equals("1")) {
                AppMethodBeat.o(427);
                return 1;
            }
        }
        AppMethodBeat.o(427);
        return 0;
    }

    public void evict(String domain) {
        AppMethodBeat.i(462);
        if (!active) {
            AppMethodBeat.o(462);
            return;
        }
        if (domainStore != null) {
            domainStore.remove(domain);
        }
        AppMethodBeat.o(462);
    }

    public IpBlacklist getIpFilter() {
        return ipFilter;
    }

    /**
     * Stores at most one PendingTask per domain. A repeat call within 30 s of the task's creation
     * is dropped; after that the same task is submitted again. Because createdAt is never
     * refreshed, every later call resubmits it until DnsFetchTask removes the entry. Example: a
     * task created at t=0 is not resubmitted by a call at t=10 s, but calls at t=31 s and t=32 s
     * each submit it.
     */
    private void scheduleFetch(String domain, boolean shouldRefresh, DomainCallback callback, String clientIp) {
        AppMethodBeat.i(403);
        PendingTask existing = pendingFetches.get(domain);
        if (existing == null) {
            PendingTask pending = new PendingTask(new DnsFetchTask(this, domain, callback, clientIp, shouldRefresh));
            pendingFetches.put(domain, pending);
            pending.execute(executor);
        } else {
            // A pending fetch is only run again once it is older than 30 seconds.
            long createdAt = existing.getCreatedAt();
            if (System.currentTimeMillis() - createdAt > 30000) {
                existing.execute(executor);
            }
        }
        AppMethodBeat.o(403);
    }

    /**
     * Counts below 1 are clamped to 0, so -2 gives 0 and 4 gives 4. Being inactive or having no
     * domainStore also gives 0.
     */
    public int getDomainRank(String domain) {
        AppMethodBeat.i(463);
        if (active && domainStore != null) {
            int rank = domainStore.getLogCompressCount(domain);
            if (rank < 1) {
                AppMethodBeat.o(463);
                return 0;
            }
            AppMethodBeat.o(463);
            return rank;
        }
        AppMethodBeat.o(463);
        return 0;
    }

    /**
     * A null pack returns without calling the callback at all. Any exception, including one thrown
     * by callback.onResult itself, is caught and answered with onResult(null), so in that case the
     * callback is invoked twice.
     */
    final void fetchDomain(String domain, DomainCallback callback, String clientIp) {
        AppMethodBeat.i(405);
        try {
            HttpDnsPack pack = httpClient.fetch(domain, clientIp);
            if (pack == null) {
                AppMethodBeat.o(405);
                return;
            }
            DomainModel model = modelParser.parse(pack);
            if (callback != null) {
                callback.onResult(model);
            }
            AppMethodBeat.o(405);
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(null);
            }
            AppMethodBeat.o(405);
            return;
        }
    }

    /**
     * Measures every cached IP of every cached domain and stores rtt, success and error counts
     * back into the models; DnsFetchTask and RefreshTimerTask submit it to TaskExecutor.
     */
    class SpeedTestTask implements Runnable {

        @Override
        public void run() {
            AppMethodBeat.i(24);
            Thread.currentThread().setName("DNSCache-SpeedTestTask");
            ArrayList<DomainModel> domains = modelParser.loadAll();
            updateSpeed(domains);
            AppMethodBeat.o(24);
        }

        private void updateSpeed(ArrayList<DomainModel> domains) {
            AppMethodBeat.i(27);
            for (int i = 0; i < domains.size(); i++) {
                DomainModel domainModel = domains.get(i);
                if (domainModel != null) {
                    CopyOnWriteArrayList<IpModel> ipModels = domainModel.ipModelArr;
                    // Domains without IPs are skipped entirely and are not saved.
                    if (ipModels != null && ipModels.size() >= 1) {
                        for (int m = 0; m < ipModels.size(); m++) {
                            IpModel ipModel = ipModels.get(m);
                            try {
                                // Skip IPs that were already tested within the interval.
                                if (lastSpeedTestTimes.containsKey(ipModel.ip)) {
                                    Long lastTime = lastSpeedTestTimes.get(ipModel.ip);
                                    if (System.currentTimeMillis() - lastTime.longValue() < DnsConfig.speedTestInterval) {
                                        continue;
                                    }
                                }
                                // The time is recorded before measuring, so a slow or failing
                                // measurement still counts as a test for the interval.
                                lastSpeedTestTimes.put(ipModel.ip, System.currentTimeMillis());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Any result above -1, including 0, counts as success: the value
                            // becomes rtt and success_num is incremented. Otherwise rtt becomes
                            // 9999 and err_num is incremented. The counters are strings parsed as
                            // integers, so a success_num of "3" becomes "4".
                            int responseTime = speedTester.measure(ipModel.ip, domainModel.domain);
                            if (responseTime > -1) {
                                ipModel.rtt = String.valueOf(responseTime);
                                ipModel.success_num = String.valueOf(Integer.valueOf(ipModel.success_num).intValue() + 1);
                                ipModel.finally_success_time = String.valueOf(System.currentTimeMillis());
                            } else {
                                ipModel.rtt = String.valueOf(9999);
                                ipModel.err_num = String.valueOf(Integer.valueOf(ipModel.err_num).intValue() + 1);
                                ipModel.finally_fail_time = String.valueOf(System.currentTimeMillis());
                            }
                        }
                        // Runs even when the interval check skipped every IP, in which case the
                        // model is written back unchanged.
                        cacheStore.save(domainModel);
                        modelParser.update(domainModel);
                    }
                }
            }
            AppMethodBeat.o(27);
        }
    }

    /**
     * With a null callback, resolveDomainInfo never takes the no-detail early return, so this
     * returns whatever groups are known, possibly none.
     */
    public DomainInfoWrapper getDomainInfo(String domain) {
        AppMethodBeat.i(425);
        DomainInfoWrapper info = resolveDomainInfo(domain, null);
        AppMethodBeat.o(425);
        return info;
    }

    /**
     * Always returns a wrapper. When inactive the callback is not called. When the manager is not
     * ready, appContext is missing or the host is not whitelisted, the callback gets null and the
     * wrapper comes back empty. This method itself only ever hands the callback null; models reach
     * it through the fetches scheduled here.
     */
    public DomainInfoWrapper resolveDomainInfo(String host, DomainCallback callback) {
        AppMethodBeat.i(450);
        DomainInfoWrapper wrapper = new DomainInfoWrapper();
        if (!active) {
            AppMethodBeat.o(450);
            return wrapper;
        } else if (!isReady()) {
            if (callback != null) {
                callback.onResult(null);
            }
            AppMethodBeat.o(450);
            return wrapper;
        } else if (appContext == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            AppMethodBeat.o(450);
            return wrapper;
        } else {
            String domain = DomainUtil.normalize(host);
            if (!isWhitelisted(domain)) {
                if (callback != null) {
                    callback.onResult(null);
                }
                AppMethodBeat.o(450);
                return wrapper;
            }
            DomainDetail detail = domainStore.getDomainDetail(domain);
            // Continues when the detail has groups or there is no callback to report to. A known
            // detail with no groups, or a missing detail, falls through to onResult(null) below
            // when a callback is given.
            if ((detail != null && detail.IDC_GROUP.size() != 0) || callback == null) {
                List<IdcGroup> sortedGroups = detail == null
                        ? new ArrayList<IdcGroup>()
                        : domainStore.filterGroupsByHost(domain, new ArrayList(detail.IDC_GROUP));
                for (IdcGroup group : sortedGroups) {
                    String item = group.domain;
                    if (!TextUtils.isEmpty(item)) {
                        DomainModel model = modelParser.find(item);
                        if (model == null) {
                            // A missing model triggers a fetch, and refresh is requested only when
                            // the policy does not treat the requested domain as cached. The next
                            // check covers models marked hasExpire that modelParser no longer
                            // treats as valid. Resolution continues with whatever model is present
                            // now.
                            scheduleFetch(item, !((DnsPolicy) modelParser).isCached(domain), callback, domain);
                        }
                        if (model != null && model.hasExpire && !modelParser.isValid(item)) {
                            scheduleFetch(item, !((DnsPolicy) modelParser).isCached(domain), callback, domain);
                        }
                        if (!(model == null || model.ipModelArr == null || model.ipModelArr.size() <= 0)) {
                            CopyOnWriteArrayList<IpModel> ipModelArr = model.ipModelArr;
                            List<IpModel> ipModels = new CopyOnWriteArrayList<>(ipModelArr);
                            List<String> filtered = new ArrayList<>();
                            if (ipModels.size() > 0) {
                                try {
                                    Iterator it = ipModels.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        IpModel ip = (IpModel) it.next();
                                        // ipCheckCount is not changed inside the loop, so a value
                                        // of 0 or less stops before the first IP and no cached IPs
                                        // are used.
                                        if (DnsConfig.ipCheckCount <= 0) {
                                            break;
                                        }
                                        // Null, empty and blocked IPs are dropped, and the order
                                        // of ipModelArr is kept.
                                        if (ip != null && !TextUtils.isEmpty(ip.ip) && !ipFilter.isBlocked(ip.ip)) {
                                            filtered.add(ip.ip);
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if (filtered.size() > 0) {
                                    // fromDomains sets each entry's domain to the IP string, and
                                    // both the https filter below and sortByPriority test that
                                    // field.
                                    List<ResolvedIp> infos = ResolvedIp.fromDomains(filtered, host, domain, item);
                                    List<ResolvedIp> domainInfos = new ArrayList<>();
                                    // For a host string containing https, only entries accepted by
                                    // CheckIpUtil.a().a are kept. Both branches then cap the list
                                    // at DnsConfig.maxDomainInfos by taking the first entries, so
                                    // 5 entries with a cap of 3 keep the first 3.
                                    if (host.contains("https")) {
                                        for (ResolvedIp info : infos) {
                                            if (info != null && !TextUtils.isEmpty(info.domain) && CheckIpUtil.a().a(info.domain)) {
                                                domainInfos.add(info);
                                            }
                                        }
                                        if (domainInfos.size() > 0) {
                                            if (domainInfos.size() > DnsConfig.maxDomainInfos) {
                                                List<ResolvedIp> limited = new ArrayList<>();
                                                for (int i = 0; i < DnsConfig.maxDomainInfos; i++) {
                                                    limited.add(domainInfos.get(i));
                                                }
                                                wrapper.domainInfos.addAll(limited);
                                            } else {
                                                wrapper.domainInfos.addAll(domainInfos);
                                            }
                                        }
                                    } else if (infos.size() > DnsConfig.maxDomainInfos) {
                                        List<ResolvedIp> limited = new ArrayList<>();
                                        for (int i = 0; i < DnsConfig.maxDomainInfos; i++) {
                                            limited.add(infos.get(i));
                                        }
                                        wrapper.domainInfos.addAll(limited);
                                    } else {
                                        wrapper.domainInfos.addAll(infos);
                                    }
                                }
                            }
                        }
                        // Only the first entry of the split backup list is added, after the cached
                        // IPs.
                        if (!TextUtils.isEmpty(group.backupDomain)) {
                            Iterator<String> backup = DomainUtil.split(group.backupDomain).iterator();
                            if (backup.hasNext()) {
                                String backupDomain = backup.next();
                                if (!ipFilter.isBlocked(backupDomain)) {
                                    wrapper.domainInfos.add(ResolvedIp.fromDomain(backupDomain, host, domain, item));
                                }
                            }
                        }
                        // Unless blocked, the group domain itself is appended last for each group.
                        if (!ipFilter.isBlocked(group.domain)) {
                            wrapper.domainInfos.add(ResolvedIp.fromDomain(group.domain, host, domain, item));
                        }
                    }
                }
                sortByPriority(wrapper);
                AppMethodBeat.o(450);
                return wrapper;
            }
            callback.onResult(null);
            AppMethodBeat.o(450);
            return wrapper;
        }
    }

    private void sortByPriority(DomainInfoWrapper wrapper) {
        AppMethodBeat.i(452);
        if (wrapper == null) {
            AppMethodBeat.o(452);
            return;
        }
        // Entries addressed by IP are moved to the front.
        List<ResolvedIp> sorted = new ArrayList();
        for (ResolvedIp info : wrapper.domainInfos) {
            if (info != null) {
                if (DomainUtil.isIp(info.domain)) {
                    sorted.add(0, info);
                } else {
                    sorted.add(info);
                }
            }
        }
        wrapper.domainInfos = sorted;
        AppMethodBeat.o(452);
    }

    /**
     * Pairs a fetch task with its creation time, which scheduleFetch uses for its 30-second
     * resubmit rule.
     */
    static class PendingTask {
        public Runnable task;
        public long createdAt;

        public PendingTask(Runnable task) {
            AppMethodBeat.i(56);
            this.task = task;
            this.createdAt = System.currentTimeMillis();
            AppMethodBeat.o(56);
        }

        /**
         * Any Throwable from submission, such as a rejection by the executor, is printed and
         * swallowed. The entry stays in pendingFetches, so it can be resubmitted after 30 s.
         */
        public void execute(ThreadPoolExecutor executor) {
            AppMethodBeat.i(61);
            try {
                executor.execute(task);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            AppMethodBeat.o(61);
        }

        public long getCreatedAt() {
            return createdAt;
        }
    }

    /**
     * Written and read by RefreshTimerTask to space out timer-driven speed tests.
     */
    long lastRefreshTime = 0;

    public interface DomainCallback {
        void onResult(DomainModel domainModel);
    }

    /**
     * False while inactive or when there is no config; otherwise defers to CacheConfig.isExpired.
     */
    public boolean shouldRefresh(long timestamp) {
        AppMethodBeat.i(461);
        if (!active) {
            AppMethodBeat.o(461);
            return false;
        } else if (config != null) {
            boolean expired = config.isExpired(timestamp);
            AppMethodBeat.o(461);
            return expired;
        } else {
            AppMethodBeat.o(461);
            return false;
        }
    }
}
