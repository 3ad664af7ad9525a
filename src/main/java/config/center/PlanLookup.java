/*
 * Resolves plan-based config values, where each plan's action payload maps keys of the form
 * group&name to values. findPlan returns the first plan whose payload holds a non-null value for
 * the key, and findPayload returns that value itself. findPayload answers from the payloads map
 * whenever that map is non-empty and otherwise scans the plans under the object's lock. Both
 * return null on null names or an empty plan list.
 */
package config.center;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.configurecenter.base.IConfigSource;
import com.ximalaya.ting.android.configurecenter.model.Plan;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlanLookup implements IConfigSource {
    private ConfigCenter.SyncState owner;
    private AtomicBoolean ready;
    private List<Plan> plans;
    private ConcurrentHashMap<String, String> payloads = new ConcurrentHashMap<>(20);

    PlanLookup(ConfigCenter.SyncState owner, AtomicBoolean ready) {
        AppMethodBeat.i(2520);
        this.owner = owner;
        this.ready = ready;
        AppMethodBeat.o(2520);
    }

    @Nullable
    synchronized Plan findPlan(String groupName, String pageName) throws Exception {
        Plan plan = null;
        AppMethodBeat.i(2602);
        if (!(groupName == null || pageName == null)) {
            if (this.plans != null && this.plans.size() > 0) {
                // Names are trimmed before joining, so group " home" and name "tab " give the key
                // "home&tab".
                String key = groupName.trim() + '&' + pageName.trim();
                Iterator<Plan> it = plans.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Plan tmpPlan = it.next();
                        // A plan counts only when its action, its payload map and the value for
                        // the key are all non-null; plans are checked in list order.
                        if (tmpPlan.action != null && tmpPlan.action.payload != null && tmpPlan.action.payload.get(key) != null) {
                            plan = tmpPlan;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(2602);
        return plan;
    }

    @Nullable
    String findPayload(String groupName, String pageName) throws Exception {
        AppMethodBeat.i(2594);
        // Unlike findPlan, this guard reads plans without holding the lock.
        if (groupName == null || pageName == null || plans == null || plans.size() <= 0) {
            AppMethodBeat.o(2594);
            return null;
        }
        String key = groupName.trim() + '&' + pageName.trim();
        // Once the payloads map holds anything, its answer is final: a key absent from it returns
        // null here without scanning the plans.
        if (payloads.size() > 0) {
            String payload = payloads.get(key);
            AppMethodBeat.o(2594);
            return payload;
        }
        // The plan scan runs under the same lock as findPlan, so the two never iterate the list at
        // the same time.
        synchronized (this) {
            String payload2 = null;
            Iterator<Plan> it = plans.iterator();
            while (true) {
                if (it.hasNext()) {
                    Plan tmpPlan = it.next();
                    if (tmpPlan.action != null && tmpPlan.action.payload != null) {
                        payload2 = tmpPlan.action.payload.get(key);
                        if (payload2 != null) {
                            break;
                        }
                    }
                } else {
                    AppMethodBeat.o(2594);
                    return null;
                }
            }
            AppMethodBeat.o(2594);
            return payload2;
        }
    }
}
