/*
 * Collects monitoring records and saves them through a pluggable cache that defaults to
 * per-process SharedPreferences, with most writes running on one background thread. Callers run
 * init first, directly or through setCache. init resolves an ObservableCache from ServiceProvider
 * and decides whether this process may record personal events. putData then either turns a generic
 * map into JSON under its type key, or routes an "appData" map to the PersonalEvent path. That
 * path keeps a single "time:content" string, or a string set of Node lines that merges entries
 * with equal content and evicts the oldest past a size limit.
 */
package com.ximalaya.ting.android.apm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.ximalaya.ting.android.apm.data.PersonalEvent;
import com.ximalaya.ting.android.apmbase.service.ICache;
import com.ximalaya.ting.android.apmbase.service.ObservableCache;
import com.ximalaya.ting.android.apmbase.service.ServiceProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DataCacheManager
{
    private static final String TAG = "APM: DataCacheManager";
    /**
     * Key under which the ObservableCache implementation is registered and looked up; init falls
     * back to a plain ObservableCache under the same key when the lookup yields nothing.
     */
    private static final String SERVICE_TAG = "apm_data_cache";
    
    static {
        // Runs at class load, so the DataCache provider is registered before init's first lookup
        // of SERVICE_TAG.
        ServiceProvider.getInstance().registerProvider(ObservableCache.class,
                                                       new ServiceProvider.Provider<>(SERVICE_TAG, DataCache.class));
    }
    
    /**
     * 本地数据缓存提供者.
     */
    public static class DataCache
            extends ObservableCache
    {
        /**
         * Key for the backing ICache; the static block below maps it to SPCache until attach
         * replaces that mapping.
         */
        private static final String BASE = "apm_personal_data_cache_default";
        
        static {
            ServiceProvider.getInstance().registerProvider(ICache.class,
                                                           new ServiceProvider.Provider<>(BASE, SPCache.class));
        }
        
        public DataCache() {
            this(null);
        }
        
        public DataCache(Context context) {
            // The no-arg constructor passes a null context here; a null result leaves this cache
            // with nothing attached.
            ICache cache = ServiceProvider.getInstance().get(ICache.class, BASE, context);
            if (cache != null) {
                attach(cache);
            }
        }
        
        @Override
        public void attach(ICache cache) {
            super.attach(cache);
            // Re-registers BASE with the attached cache's own class and records the instance, so
            // the ServiceProvider entry under BASE points at this store rather than the default
            // SPCache.
            ServiceProvider.getInstance().registerProvider(ICache.class, new ServiceProvider.Provider<>(BASE, cache.getClass()));
            ServiceProvider.getInstance().addImpl(ICache.class, BASE, cache);
        }
    }
    
    /**
     * Sink for every write; null until init runs, and putData, replace and append return early
     * while it is null.
     */
    private ObservableCache cache;
    /**
     * Weak, so this long-lived singleton does not keep the context reachable.
     */
    private WeakReference<Context> contextRef;
    /**
     * Read and written only on the data thread; a new Gson is built when the collector has cleared
     * the old one.
     */
    private WeakReference<Gson> gsonRef;
    /**
     * Posted tasks run one at a time on this thread, so the read-modify-write in append cannot
     * interleave with another posted write.
     */
    private Handler dataThread;
    private AtomicBoolean isInit = new AtomicBoolean(false);
    /**
     * Recomputed on every init call; while false, the PersonalEvent overload taking Objects drops
     * everything.
     */
    private boolean isAttachProcess = false;
    
    private volatile static DataCacheManager sInstance = null;
    
    public static DataCacheManager getInstance() {
        // Double-checked locking; sInstance is volatile, so no thread sees a partly built manager.
        if (sInstance == null) {
            synchronized (DataCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new DataCacheManager();
                }
            }
        }
        
        return sInstance;
    }
    
    private DataCacheManager() {
        
        // Started eagerly, and nothing in this class quits it, so it lasts as long as the process.
        HandlerThread dataThreads = new HandlerThread("apm_data_manager");
        dataThreads.start();
        dataThread = new Handler(dataThreads.getLooper());
    }
    
    synchronized void init(Context context) {
        // Refreshed even on repeat calls; only the first call stores the context and resolves the
        // cache.
        isAttachProcess = isAttachableProcess(context);
        if (isInit.get()) {
            return;
        }
        
        isInit.set(true);
        
        contextRef = new WeakReference<>(context);
        if (cache == null) {
            cache = ServiceProvider.getInstance().get(ObservableCache.class, SERVICE_TAG, context);
        }
        if (cache == null) {
            // Used when ServiceProvider yields no ObservableCache; it is recorded under
            // SERVICE_TAG as well.
            cache = new ObservableCache(context);
            ServiceProvider.getInstance().addImpl(ObservableCache.class, SERVICE_TAG, cache);
        }
    }
    
    public synchronized <T extends ICache> void setCache(T cache, Context context) {
        // init guarantees a cache exists before the given store is attached; when that cache is a
        // DataCache, attach also re-registers BASE with the store's class.
        init(context);
        
        if (this.cache == null) {
            this.cache = ServiceProvider.getInstance().get(ObservableCache.class, SERVICE_TAG, contextRef.get());
        }
        if (this.cache != null) {
            this.cache.attach(cache);
        }
    }
    
    /**
     * Does nothing for a null cache, an empty type, or a null or empty map.
     */
    void putData(String type, Map<String, Object> data) {
        if (cache == null) {
            Logger.d(TAG, "the apm cache is empty, please initialize!");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (data != null && data.size() > 0) {
            // The map must carry "key" naming a PersonalEvent, plus "data", "time" and "extra"; it
            // is handled on the caller's thread.
            if ("appData".equalsIgnoreCase(type)) {
                try {
                    // A failing cast or name lookup is caught below and only logged, so an unknown
                    // key drops the record.
                    PersonalEvent event = PersonalEvent.valueOf((String)data.get("key"));
                    putData(event, data.get("data"), data.get("time"), data.get("extra"));
                } catch (Exception e) {
                    Logger.d(TAG, String.format("don't support this data: %s", data.toString()));
                }
                return;
            }
            // The map is serialised later on the data thread, so changes the caller makes to it
            // afterwards can show in the stored JSON.
            dataThread.post(new Runnable() {
                @Override
                public void run() {
                    Gson gson = gsonRef == null ? null : gsonRef.get();
                    if (gson == null) {
                        gson = new Gson();
                        gsonRef = new WeakReference<>(gson);
                    }
                    try {
                        // Overwrites any earlier JSON under the same type; errors are only
                        // printed.
                        cache.putString(type, gson.toJson(data));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        
    }
    
    void putData(PersonalEvent event, Object content, Object time, Object extra) {
        // Only the main or player process records events; content must be a String and time a
        // boxed Long, otherwise the call is dropped silently.
        if (!isAttachProcess) {
            return;
        }
        
        if (event == null || content == null || time == null) {
            return;
        }
        if (content instanceof String && time instanceof Long) {
            // Any non-String extra, including null, goes to the three-argument overload.
            if (extra instanceof String) {
                putData(event, (String)content, (long)time, (String)extra);
            } else {
                putData(event, (String)content, (long)time);
            }
        }
    }
    
    void putData(PersonalEvent event, String content, long time) {
        // type 2 events need an extra value
        if (event.getType() == 2) {
            return;
        }
        
        putData(event, content, time, "");
    }
    
    void putData(PersonalEvent event, String content, long time, String extra) {
        if (event == null) {
            return;
        }
        
        // 0: single value replaced in place; 1: set of timed entries; 2: set of timed entries with extra
        switch (event.getType()) {
            case 0: {
                try {
                    replace(event.name(), content, time);
                } catch (Exception e) {
                    // A failing replace removes the key instead of leaving the previous value.
                    cache.clearString(event.name());
                }
                break;
            }
            
            case 1:
            case 2: {
                if (dataThread == null) {
                    return;
                }
                
                dataThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors in the task are swallowed, so one bad stored set does not stop
                        // later posted writes.
                        try {
                            if (event.getType() == 1) {
                                // The second, empty node is a scratch parser that append reuses
                                // for every stored line.
                                append(event.name(), event.getMaxCacheSize(), new NormalNode(time, content), new NormalNode());
                            }
                            if (event.getType() == 2) {
                                append(event.name(), event.getMaxCacheSize(), new ExtraNode(time, content, extra == null ? "" : extra), new ExtraNode());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            }
            default:
        }
    }
    
    /**
     * Adds one entry to the string set at key and keeps at most about maxSize entries. Nothing
     * happens for empty content or when an identical line is already stored. Unparsable stored
     * lines are dropped, and a stored line with the same content is removed and merged into data,
     * so content is not stored twice.
     */
    void append(String key, int maxSize, Node data, Node zombie) {
        if (cache == null || data == null || data.data == null || data.data.isEmpty()) {
            return;
        }
        
        // Copied because the store may return its own set, which must not be modified.
        Set<String> origin = new HashSet<>(cache.getStringSet(key));
        if (origin.contains(data.toString())) {
            return;
        }
        Set<String> recycle = new HashSet<>();
        for (String line : origin) {
            // of parses the line into zombie itself and returns it, or returns the ZOMBIE sentinel
            // when the line is unusable.
            if (zombie.of(line) == Node.ZOMBIE) {
                recycle.add(line);
            } else if (data.equals(zombie)) {
                recycle.add(line);
                data.appendOf(zombie);
            }
        }
        
        // Taken after merging, so the new line carries the merged times.
        String insert = data.toString();
        origin.removeAll(recycle);
        origin.add(insert);
        // Example: maxSize 3 and five entries including the new one gives count 2 entries to
        // evict.
        int count = origin.size() - maxSize;
        if (count <= 0) {
            cache.clearStringSet(key, recycle);
            cache.appendStringSet(key, insert);
            return;
        }
        
        // newest first at the head, so the queue ends up holding the oldest entries to evict
        PriorityQueue<Node> queue = new PriorityQueue<>(count, new Comparator<Node>() {
            @Override
            public int compare(Node o1, Node o2) {
                return o2.compareTo(o1);
            }
        });
        // The first count lines fill the queue; each later line replaces the newest queued entry
        // unless it is newer still. With times 5, 1, 3, 2, 4 and count 2: the queue holds 5 and 1,
        // 3 replaces 5, 2 replaces 3, and 4 is skipped, leaving 1 and 2.
        for (String line : origin) {
            if (queue.size() < count) {
                // copy keeps the original line text, so toString later yields exactly the stored
                // string that clearStringSet must match.
                queue.offer(zombie.of(line).copy());
            } else {
                Node scan = queue.peek();
                if (scan == null) {
                    queue.poll();
                } else {
                    Node stick = zombie.of(line).copy();
                    // zombie still holds the time parsed from this line, the same time stick
                    // carries.
                    if (scan.getTime() < zombie.getTime()) {
                        continue;
                    } else {
                        queue.poll();
                        queue.offer(stick);
                    }
                }
            }
        }
        for (int i = 0; i < count; i++) {
            Node tail = queue.poll();
            if (tail != null) {
                recycle.add(tail.toString());
            }
        }
        
        // Dropped and evicted lines are removed first, then the new line is added, as two separate
        // edits.
        cache.clearStringSet(key, recycle);
        cache.appendStringSet(key, insert);
    }
    
    /**
     * Stores content under key as one "time:content" string and writes only when that differs from
     * the stored value. Null or empty content leaves the old value. Example: time 12 and "home"
     * store "12:home"; repeating the same pair writes nothing.
     */
    void replace(String key, String content, long time) {
        if (cache == null || content == null || content.isEmpty()) {
            return;
        }
        
        String current = cache.getString(key);
        Node insert = new NormalNode(time, content);
        if (current.isEmpty() || !current.equals(insert.toString())) {
            cache.putString(key, insert.toString());
        }
    }
    
    private boolean isAttachableProcess(Context context) {
        // Only these processes record PersonalEvents.
        return ProcessUtil.isMainProcess(context) || isPlayerProc(context);
    }
    
    // 播放器进程的判断
    private static boolean isPlayerProc(Context context) {
        String procName = ProcessUtil.getProcessName(context);
        
        return !TextUtils.isEmpty(procName) && procName.contains("player");
    }
    
    /**
     * 轻量的本地数据缓存工具.
     */
    @Keep
    public static class SPCache
            implements ICache
    {
        private SharedPreferences sharedPreferences;
        /**
         * Static, so every SPCache instance shares one lock per key for string-set edits on that
         * key.
         */
        private static final Map<String, Object> LOCKS = new ConcurrentHashMap<>();
        
        public SPCache() {
        }
        
        public SPCache(Context context) {
            if (context == null) {
                return;
            }
            // The player process gets its own file; every other process uses apm_data_cache.
            String name = isPlayerProc(context) ? "apm_data_cache_player" : "apm_data_cache";
            sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        
        private Object getLock(String key) {
            Object o = LOCKS.get(key);
            if (o == null) {
                o = new Object();
                LOCKS.put(key, o);
            }
            
            return o;
        }
        
        @Override
        public void putString(String key, String value) {
            if (sharedPreferences == null) {
                return;
            }
            // If the write throws, the key is removed instead.
            try {
                sharedPreferences.edit().putString(key, value).apply();
            } catch (Exception ignore) {
                sharedPreferences.edit().remove(key).apply();
            }
        }
        
        @Override
        public String getString(String key) {
            if (sharedPreferences == null) {
                return "";
            }
            try {
                return sharedPreferences.getString(key, "");
            } catch (Exception ignore) {
            }
            
            return "";
        }
        
        @Override
        public void putStringSet(String key, Set<String> value) {
            if (sharedPreferences == null) {
                return;
            }
            try {
                synchronized (getLock(key)) {
                    sharedPreferences.edit().putStringSet(key, value).apply();
                }
            } catch (Exception ignore) {
                sharedPreferences.edit().remove(key).apply();
            }
        }
        
        @Override
        public void appendStringSet(String key, String value) {
            if (sharedPreferences == null) {
                return;
            }
            try {
                // Read, copy, add and write happen under the key lock, so two appends to the same
                // key keep both values.
                synchronized (getLock(key)) {
                    Set<String> old = sharedPreferences.getStringSet(key, new HashSet<String>());
                    // the set returned by SharedPreferences must not be modified in place
                    old = old == null ? new HashSet<String>() : new HashSet<>(old);
                    old.add(value);
                    sharedPreferences.edit().putStringSet(key, old).apply();
                }
            } catch (Exception ignore) {
                sharedPreferences.edit().remove(key).apply();
            }
        }
        
        @Override
        public Set<String> getStringSet(String key) {
            if (sharedPreferences == null) {
                return new HashSet<>();
            }
            try {
                synchronized (getLock(key)) {
                    return sharedPreferences.getStringSet(key, new HashSet<String>());
                }
            } catch (Exception ignore) {
            }
            
            return new HashSet<>();
        }
        
        @Override
        public void clearString(String key) {
            if (sharedPreferences == null) {
                return;
            }
            try {
                sharedPreferences.edit().remove(key).apply();
            } catch (Exception ignore) {
            }
        }
        
        @Override
        public void clearStringSet(String key) {
            clearStringSet(key, null);
        }
        
        @Override
        public void clearStringSet(String key, Set<String> value) {
            if (sharedPreferences == null) {
                return;
            }
            try {
                synchronized (getLock(key)) {
                    if (value == null) {
                        sharedPreferences.edit().remove(key).apply();
                        return;
                    }
                    Set<String> old = sharedPreferences.getStringSet(key, new HashSet<String>());
                    if (old != null) {
                        // the set returned by SharedPreferences must not be modified in place
                        old = new HashSet<>(old);
                        old.removeAll(value);
                        sharedPreferences.edit().putStringSet(key, old).apply();
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }
    
    /**
     * One stored set entry, parsed from and rendered back to its string line. Equality and hash
     * use only data, while ordering uses time, so entries with the same content are equal even
     * when their times differ.
     */
    private static abstract class Node
            implements Comparable<Node>
    {
        /**
         * Returned by of for unusable lines; it renders as "", has time 0, ignores merges, and
         * copy returns itself.
         */
        static final Node ZOMBIE = new Node() {
            @Override
            public String toString() {
                return "";
            }
            
            @Override
            Node of(String line) {
                return this;
            }
            
            @Override
            void appendOf(Node another) {
            }
            
            @Override
            Node copy() {
                return this;
            }
            
            @Override
            long getTime() {
                return 0;
            }
        };
        
        static final String SEPARATOR = ":";
        
        String data;
        long time;
        
        /**
         * Overwrites this node's fields from line and returns this, or ZOMBIE when the line is
         * unusable.
         */
        abstract Node of(String line);
        
        abstract void appendOf(Node another);
        
        /**
         * The copy carries only time and the original line, which is enough for ordering and
         * toString.
         */
        abstract Node copy();
        
        @Override
        public abstract String toString();
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            
            Node node = (Node)o;
            
            return data != null ? data.equals(node.data) : node.data == null;
            
        }
        
        @Override
        public int hashCode() {
            return data != null ? data.hashCode() : 0;
        }
        
        long getTime() {
            return time;
        }
        
        @Override
        public int compareTo(Node another) {
            // Ascending by time; equal times give 0.
            return this.getTime() < another.getTime() ? -1 : this.getTime() == another.getTime() ? 0 : 1;
        }
    }
    
    private static class NormalNode
            extends Node
    {
        /**
         * Lines look like "time:data"; the time ends at the first ':', so data may itself contain
         * ':'.
         */
        private static final String SEPARATOR = ":";
        
        /**
         * Text of the line this node was parsed from; when set, toString returns it unchanged.
         */
        private transient String inner;
        
        private NormalNode() {
            this(0, "");
        }
        
        private NormalNode(long time, String data) {
            this.data = data;
            this.time = time;
        }
        
        @Override
        Node of(String line) {
            if (line == null || line.isEmpty()) {
                return ZOMBIE;
            }
            inner = line;
            int sep = line.indexOf(SEPARATOR);
            if (sep == -1) {
                return ZOMBIE;
            }
            try {
                time = Long.parseLong(line.substring(0, sep));
                this.data = line.substring(sep + 1);
            } catch (Exception e) {
                return ZOMBIE;
            }
            return this;
        }
        
        @Override
        void appendOf(Node another) {
            // data is already equal, so merging only keeps the later time.
            if (another.getTime() > this.time) {
                this.time = another.getTime();
            }
        }
        
        @Override
        Node copy() {
            NormalNode node = new NormalNode();
            node.time = this.time;
            node.inner = this.inner;
            
            return node;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || NormalNode.class != o.getClass()) return false;
            
            Node node = (Node)o;
            
            return data != null ? data.equals(node.data) : node.data == null;
            
        }
        
        @Override
        public int hashCode() {
            return data != null ? data.hashCode() : 0;
        }
        
        @Override
        public String toString() {
            // A node built from time and data has no inner and renders "time:data" with its
            // current time.
            return inner == null ? (data != null ? time + SEPARATOR + data : "") : inner;
        }
    }
    
    private static class ExtraNode
            extends Node
    {
        /**
         * Lines look like "times;extras:data", where times and extras are ','-separated lists in
         * matching order; time and extra hold the first element of each.
         */
        private static final String TIME_SEPARATOR = ";";
        private static final String ARRAY_SEPARATOR = ",";
        
        private String extra;
        private String times;
        private String extras;
        private transient String inner;
        
        public ExtraNode() {
        }
        
        public ExtraNode(long time, String data, String extra) {
            this.data = data;
            this.time = time;
            this.extra = extra;
            
            times = "" + this.time;
            extras = this.extra;
        }
        
        @Override
        synchronized Node of(String line) {
            if (line == null || line.isEmpty()) {
                return ZOMBIE;
            }
            inner = line;
            int sep = line.indexOf(TIME_SEPARATOR);
            if (sep == -1) {
                return ZOMBIE;
            }
            try {
                times = line.substring(0, sep);
                extras = line.substring(sep + 1, line.indexOf(":", sep));
                data = line.substring(line.indexOf(":") + 1);
                if (!times.contains(ARRAY_SEPARATOR)) {
                    time = Long.parseLong(line.substring(0, line.indexOf(TIME_SEPARATOR)));
                    extra = line.substring(sep + 1, line.indexOf(":"));
                } else {
                    time = Long.parseLong(line.substring(0, line.indexOf(ARRAY_SEPARATOR)));
                    extra = line.substring(sep + 1, line.indexOf(ARRAY_SEPARATOR, sep));
                }
                if (time <= 0 || data == null || data.isEmpty()) {
                    return ZOMBIE;
                }
            } catch (Exception e) {
                return ZOMBIE;
            }
            return this;
        }
        
        
        @Override
        synchronized void appendOf(Node another) {
            if (!(another instanceof ExtraNode)) {
                return;
            } else {
                if (another.toString().isEmpty()) {
                    return;
                }
            }
            if (!this.equals(another)) {
                return;
            }
            if (times == null) {
                times = "" + time;
            }
            if (extras == null) {
                extras = extra == null ? "" : extra;
            }
            boolean effective = true;
            // Without a times list, another's lists are set to empty and nothing merges; a missing
            // extras list alone merges as empty.
            if (((ExtraNode)another).times == null) {
                ((ExtraNode)another).times = "";
                effective = false;
            }
            if (!effective || ((ExtraNode)another).extras == null) {
                ((ExtraNode)another).extras = "";
            }
            if (!effective) {
                return;
            }
            
            if (time > ((ExtraNode)another).time) {
                times = times + ARRAY_SEPARATOR + ((ExtraNode)another).times;
                extras = extras + ARRAY_SEPARATOR + ((ExtraNode)another).extras;
            } else {
                time = ((ExtraNode)another).time;
                times = ((ExtraNode)another).times + ARRAY_SEPARATOR + times;
                extras = ((ExtraNode)another).extras + ARRAY_SEPARATOR + extras;
            }
            
            inner = times + TIME_SEPARATOR + extras + SEPARATOR + data;
        }
        
        @Override
        Node copy() {
            ExtraNode node = new ExtraNode();
            node.time = this.time;
            node.inner = this.inner;
            
            return node;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || ExtraNode.class != o.getClass()) return false;
            
            Node node = (ExtraNode)o;
            
            return data != null ? data.equals(node.data) : node.data == null;
            
        }
        
        @Override
        public int hashCode() {
            return data != null ? data.hashCode() : 0;
        }
        
        @Override
        public synchronized String toString() {
            if (inner != null) {
                return inner;
            }
            
            if (extra == null || time <= 0 || data == null || data.isEmpty()) {
                return "";
            }
            
            if (times == null) {
                times = "" + time;
            }
            if (extras == null) {
                extras = extra;
            }
            
            inner = times + TIME_SEPARATOR + extras + SEPARATOR + data;
            return inner;
        }
    }
}
