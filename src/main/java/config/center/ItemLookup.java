/*
 * Finds a plain config Item by group name and item name in a map of groups, under the object's
 * lock. A group is matched by exact key after trimming, then its items are scanned in order. A
 * null name, a missing group map, a missing group or a null item list all give null.
 */
package config.center;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ximalaya.ting.android.configurecenter.base.IConfigSource;
import com.ximalaya.ting.android.configurecenter.model.Group;
import com.ximalaya.ting.android.configurecenter.model.Item;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class ItemLookup implements IConfigSource {
    private ConfigCenter.SyncState owner;
    private AtomicBoolean ready;
    ItemSnapshot plainLookup = new ItemSnapshot();
    private ArrayMap<String, Group> groups;

    ItemLookup(ConfigCenter.SyncState owner, AtomicBoolean ready) {
        AppMethodBeat.i(2826);
        this.owner = owner;
        this.ready = ready;
        AppMethodBeat.o(2826);
    }

    @Nullable
    public synchronized Item findItem(String groupName, String pageName) {
        AppMethodBeat.i(2884);
        if (pageName == null || groupName == null) {
            AppMethodBeat.o(2884);
            return null;
        } else if (this.groups == null) {
            AppMethodBeat.o(2884);
            return null;
        } else {
            // Both names are trimmed, so " home " and "banner " are matched as "home" and
            // "banner".
            String groupName2 = groupName.trim();
            String pageName2 = pageName.trim();
            Group group = this.groups.get(groupName2);
            if (group == null || group.items == null) {
                AppMethodBeat.o(2884);
                return null;
            }
            // Linear scan in which the first item whose name equals the trimmed name wins, so a
            // later duplicate is never returned.
            Iterator it = group.items.iterator();
            while (it.hasNext()) {
                Item itemT = (Item) it.next();
                if (pageName2.equals(itemT.name)) {
                    AppMethodBeat.o(2884);
                    return itemT;
                }
            }
            AppMethodBeat.o(2884);
            return null;
        }
    }

    static class ItemSnapshot {
        long timestamp = 0;
        int revision = 0;
    }
}
