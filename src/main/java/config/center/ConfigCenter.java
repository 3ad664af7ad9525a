/*
 * Serves typed config reads by group and name, taking the value first from plan payloads through
 * PlanLookup and then from plain items through ItemLookup, and throwing NonException when neither
 * gives a usable value. Every successful read calls _requestReport with a flag telling whether the
 * value came from a plan payload. Only plan-sourced reads that pass its filters post a
 * ConfigFeedbackTask to the executor. That task resolves the report mode once from the
 * sys/itemReadReport entry, checks the matching plan's report flag, and may pass a configFeedback
 * event to the callback. The single instance is reached through getInstance.
 */
package config.center;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.configurecenter.base.IConfigureCallback;
import com.ximalaya.ting.android.configurecenter.base.IConfigureCenter;
import com.ximalaya.ting.android.configurecenter.exception.NonException;
import com.ximalaya.ting.android.configurecenter.model.Item;
import com.ximalaya.ting.android.configurecenter.model.Plan;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 配置中心：读取配置项，并按上报策略上报读取到的值
 */
public class ConfigCenter implements IConfigureCenter {

    /**
     * The instance is created when InstanceHolder is first initialized, which happens on the first
     * call here; JVM class initialization makes that happen once even with concurrent callers.
     */
    public static ConfigCenter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Inner, not static, so every subclass needs an enclosing ConfigCenter instance when
     * constructed.
     */
    abstract class SyncState {
    }

    private ThreadPoolExecutor executor;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AtomicBoolean started = new AtomicBoolean(false), plansReady = new AtomicBoolean(false), itemsReady = new AtomicBoolean(false);
    private boolean enabled = false;
    private volatile boolean fetching = false, reporting = false;
    private SyncState syncState = new DefaultSyncState(this);
    /**
     * Stays null until the first ConfigFeedbackTask run resolves it; once it is "off",
     * _requestReport stops posting tasks at all.
     */
    private String reportMode = null;
    private IConfigureCallback callback;
    private @Environment
    int environment = 1;
    private final CopyOnWriteArrayList<ConfigUpdateListener>
            listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Object> tasks = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();
    /**
     * Field initializers run in declaration order, so syncState and the two ready flags must be
     * declared above these two lookups or they would be handed null.
     */
    private final ItemLookup items = new ItemLookup(syncState, itemsReady);
    private final PlanLookup plans = new PlanLookup(syncState, plansReady);

    /**
     * A null task or a null executor makes this a silent no-op; otherwise the task runs on an
     * executor thread, not the caller's.
     */
    void postTask(Runnable task) {
        AppMethodBeat.i(2994);
        if (task != null && executor != null) {
            executor.execute(task);
        }
        AppMethodBeat.o(2994);
    }

    @Deprecated
    public void addListener(ConfigUpdateListener listener) {
        // The contains check only prevents double registration; the notification below still fires
        // for a listener that was already present.
        AppMethodBeat.i(3005);
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // A listener that registers after start is told about the update at once instead of
        // waiting for the next one.
        if (listener != null && started.get()) {
            listener.onUpdateSuccess();
        }
        AppMethodBeat.o(3005);
    }

    public void removeListener(ConfigUpdateListener listener) {
        AppMethodBeat.i(3007);
        if (listener != null) {
            listeners.remove(listener);
        }
        AppMethodBeat.o(3007);
    }

    public boolean getBooleanOrDefault(String group, String action, boolean defaultValue) {
        AppMethodBeat.i(3013);
        try {
            // The parameter doubles as the result: if getBoolean throws, this assignment never
            // happens and the caller's default is returned unchanged.
            defaultValue = getBoolean(group, action);
            AppMethodBeat.o(3013);
            return defaultValue;
        } catch (NonException e) {
            AppMethodBeat.o(3013);
            return defaultValue;
        }
    }

    public boolean getBoolean(String group, String action) throws NonException {
        AppMethodBeat.i(3038);
        String val = _getValFromCache(group, action);
        // Boolean.valueOf never throws and matches "true" case-insensitively, so a non-empty
        // payload always returns here: "TRUE" gives true, while "1" or "yes" give false.
        if (!TextUtils.isEmpty(val)) {
            try {
                boolean ret = Boolean.valueOf(val);
                // The true flag marks a plan-sourced value, the only kind _requestReport may
                // report.
                _requestReport(group, action, String.valueOf(ret), true);
                AppMethodBeat.o(3038);
                return ret;
            } catch (Exception e) {

            }
        }
        // Reached when the payload is null or empty; an Item whose getBool throws is treated like
        // a missing one.
        Item item = items.findItem(group, action);
        if (item != null) {
            boolean ret;
            try {
                ret = item.getBool();
                _requestReport(group, action, String.valueOf(ret), false);
                AppMethodBeat.o(3038);
                return ret;
            } catch (Exception e) {
            }
        }
        NonException ex = new NonException();
        AppMethodBeat.o(3038);
        throw ex;
    }

    public int getIntOrDefault(String group, String action, int defaultValue) {
        int i;
        AppMethodBeat.i(3014);
        try {
            i = getInt(group, action);
            AppMethodBeat.o(3014);
        } catch (NonException e) {
            i = defaultValue;
            AppMethodBeat.o(3014);
        }
        return i;
    }

    public int getInt(String group, String action) throws NonException {
        AppMethodBeat.i(3043);
        String val = _getValFromCache(group, action);
        if (!TextUtils.isEmpty(val)) {
            try {
                // A payload such as "12" returns 12, but "1.5" or "abc" throws
                // NumberFormatException, which is swallowed so the item lookup below gets a
                // chance.
                int ret = Integer.valueOf(val);
                _requestReport(group, action, String.valueOf(ret), true);
                AppMethodBeat.o(3043);
                return ret;
            } catch (Exception e) {

            }
        }
        Item item = items.findItem(group, action);
        if (item != null) {
            int ret;
            try {
                ret = item.getInt();
                _requestReport(group, action, String.valueOf(ret), false);
                AppMethodBeat.o(3043);
                return ret;
            } catch (Exception e) {
            }
        }
        NonException ex = new NonException();
        AppMethodBeat.o(3043);
        throw ex;
    }

    public String getString(String group, String action) throws NonException {
        AppMethodBeat.i(3053);
        String val = _getValFromCache(group, action);
        // Only null falls through here, so unlike getBoolean and getInt a zero-length payload is
        // returned and reported as is.
        if (val != null) {
            _requestReport(group, action, val, true);
            AppMethodBeat.o(3053);
            return val;
        }
        Item item = items.findItem(group, action);
        if (item != null) {
            try {
                val = item.getString();
                _requestReport(group, action, val, false);
                AppMethodBeat.o(3053);
                return val;
            } catch (Exception e) {
            }
        }
        NonException ex = new NonException();
        AppMethodBeat.o(3053);
        throw ex;
    }

    @Nullable
    private String _getValFromCache(String module, String action) {
        AppMethodBeat.i(4589);
        try {
            String result = plans.findPayload(module, action);
            AppMethodBeat.o(4589);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(4589);
            return null;
        }
    }

    private static class InstanceHolder {
        public static ConfigCenter instance;

        static {
            AppMethodBeat.i(2961);
            instance = new ConfigCenter();
            AppMethodBeat.o(2961);
        }

    }

    private ConfigCenter() {
        AppMethodBeat.i(2973);
        AppMethodBeat.o(2973);
    }

    /**
     * Filters in order: item-sourced values and reads of the itemReadReport switch itself are
     * dropped, then values over 16 characters, then everything once reportMode is "off". While
     * reportMode is still null a read passes, and the task resolves the mode later.
     */
    private void _requestReport(String module, String action, String val, boolean b) {
        AppMethodBeat.i(4600);
        if (!b || "itemReadReport".equals(action)) {
            //不上报：不是从plan中读到的值，或上报开关项本身
            AppMethodBeat.o(4600);
            return;
        }
        // A 17-character value, for example, is never reported, while one of exactly 16 still is.
        if (val != null && val.length() > 16) {
            AppMethodBeat.o(4600);
            return;
        }
        if ("off".equals(reportMode)) {
            AppMethodBeat.o(4600);
            return;
        }

        postTask(new ConfigFeedbackTask(module, action, val, b));
        AppMethodBeat.o(4600);
    }


    /**
     * Uses the same lookup order as getString but never calls _requestReport, so resolving the
     * report mode cannot itself queue reports. Returns null when neither source has the entry or
     * when item.getString throws.
     */
    @Nullable
    private String readValue(String pageName, String itemName) {
        AppMethodBeat.i(4560);
        String data = null;
        String result = _getValFromCache(pageName, itemName);
        if (result != null) {
            AppMethodBeat.o(4560);
            return result;
        }
        Item item = items.findItem(pageName, itemName);
        if (item != null) {
            try {
                data = item.getString();
                AppMethodBeat.o(4560);
                return data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(4560);
        return data;
    }

    /**
     * Carries one read to an executor thread, where the reporting decision is made.
     */
    class ConfigFeedbackTask implements Runnable {
        String groupName;
        String name;
        String value;
        boolean report;

        public ConfigFeedbackTask(String groupName, String name, String value, boolean report) {
            this.groupName = groupName;
            this.name = name;
            this.value = value;
            this.report = report;
        }

        @Override
        public void run() {
            AppMethodBeat.i(2932);
            boolean isFeedback = false;
            // The mode is resolved on the first run and cached; without a sys/itemReadReport entry
            // it becomes "onlyab".
            if (reportMode == null) {
                reportMode = ConfigCenter.this.readValue("sys", "itemReadReport");
                if (reportMode == null) {
                    reportMode = "onlyab";// 默认策略
                }
            }
            // A plan-sourced read is dropped when no plan holds its group&name key or when that
            // plan's report flag is false. An exception from findPlan is printed and leaves
            // isFeedback false, so the mode switch below still decides.
            if (report && plans != null) {
                try {
                    Plan plan = plans.findPlan(groupName, name);
                    if (plan == null || !plan.report) {
                        isFeedback = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isFeedback) {
                    AppMethodBeat.o(2932);
                    return;
                }
            }
            // "off" and any unknown mode suppress the event, "all" always sends it, "onlyab" sends
            // only plan-sourced reads and "onlyfootball" only item-sourced ones. Example: mode
            // "all" with a found plan whose report flag is true produces the event.
            switch (reportMode) {
                case "off":
                    isFeedback = true;
                    break;
                case "onlyab":
                    if (!report) {
                        isFeedback = true;
                        break;
                    }
                    break;
                case "all":
                    break;
                case "onlyfootball":
                    if (report) {
                        isFeedback = true;
                        break;
                    }
                    break;
                default:
                    isFeedback = true;
                    break;
            }
            if (!isFeedback && callback != null) {
                // Capacity 3 rounds up to a table of 4 with a resize threshold of 3, so the three
                // entries fit without resizing.
                Map<String, Object> map = new HashMap<>(3);
                map.put("groupName", groupName);
                map.put("name", name);
                map.put("value", value);
                callback.onEvent("configFeedback", "configFeedback", map);
            }
            AppMethodBeat.o(2932);
        }
    }
}
