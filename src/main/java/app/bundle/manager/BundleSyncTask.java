/*
 * Runnable posted by BundleManager after a successful download. It copies the bundle's record from
 * mainRepository into memoryStore, then reads the record's file list and turns each JSON entry
 * into a ResourceFile sorted by its op code. Files with op 0 get retryCount 1, and files with op 1
 * or 2 get retryCount 0 and the current time as priority; other op values are only built, never
 * saved. The lists are stored through ResourceCacheManager.saveItems.
 */
package app.bundle.manager;

import app.cache.download.ResourceCacheManager;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;
import app.log3.LogManager;

import com.ximalaya.android.resource.offline.core.exception.ResourceException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class BundleSyncTask implements Runnable {
    final String bundleId;
    final BundleManager manager;

    BundleSyncTask(BundleManager manager, String bundleId) {
        this.manager = manager;
        this.bundleId = bundleId;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(53026);
        // The record is passed to addBundle as returned, including null.
        ResourceItem resourceItem = manager.mainRepository.getBundle(bundleId);
        BundleRepository repository = manager.memoryStore;
        if (repository != null) {
            repository.addBundle(resourceItem);
        }
        // Read again from mainRepository; the file list comes from this record, while the
        // ResourceFile parent is the first one.
        ResourceItem item = manager.mainRepository.getBundle(bundleId);
        JSONArray fileArray = item.readFileList();
        // Without a file list nothing is saved, but memoryStore has already been updated.
        if (fileArray == null) {
            AppMethodBeat.o(53026);
            return;
        }
        List<ResourceFile> listInsert = new ArrayList<>();
        List<ResourceFile> listDelete = new ArrayList<>();
        List<ResourceFile> listUpdate = new ArrayList<>();
        for (int i = 0; i < fileArray.length(); i++) {
            try {
                // keeps the checked exception of the catch clause reachable
                if (false) {
                    throw (ResourceException) null;
                }
                JSONObject object = fileArray.optJSONObject(i);
                ResourceFile localBundleFile = new ResourceFile(resourceItem, object);
                if (localBundleFile.op == 0) {
                    LogManager.getInstance().log(localBundleFile.url + " 被标记为删除---op:" + localBundleFile.op);
                    // retryCount 1 makes findLocalFilePaths skip this file.
                    localBundleFile.retryCount = 1;
                    listDelete.add(localBundleFile);
                } else if (localBundleFile.op == 1) {
                    long timeMillis = System.currentTimeMillis();
                    // Insert and update entries take the current time as priority.
                    localBundleFile.priority = timeMillis;
                    localBundleFile.retryCount = 0;
                    LogManager.getInstance().log(localBundleFile.url + "插入数据库成功");
                    listInsert.add(localBundleFile);
                } else if (localBundleFile.op == 2) {
                    long timeMillis = System.currentTimeMillis();
                    localBundleFile.priority = timeMillis;
                    localBundleFile.retryCount = 0;
                    LogManager.getInstance().log(localBundleFile.url + "更新数据库成功");
                    listUpdate.add(localBundleFile);
                }
                // The saves run inside the loop and the lists keep growing, so earlier entries are
                // saved again each round; three op 1 entries give saveItems calls with 1, 2 and 3
                // files.
                if (!listInsert.isEmpty()) {
                    ResourceCacheManager.InstanceHolder.getInstance().saveItems(listInsert);
                }
                if (!listDelete.isEmpty()) {
                    ResourceCacheManager.InstanceHolder.getInstance().saveItems(listDelete);
                }
                if (!listUpdate.isEmpty()) {
                    ResourceCacheManager.InstanceHolder.getInstance().saveItems(listUpdate);
                }
            } catch (ResourceException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(53026);
    }
}
