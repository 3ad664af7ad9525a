/*
 * SQLite access for three tables: resource files, bundles and preload resources. Each save method
 * gets the writable database from CacheDbHelper and writes with replace, so a row with the same
 * primary key is overwritten; it then closes the database in finally. The two resource saves also
 * wrap their writes in a transaction. Each load method runs one query, turns every row into a
 * model through the static CacheDbHelper converters, skips rows that convert to null, and returns
 * an empty list when the helper is null. Exceptions are printed, not thrown: saves report false,
 * and loads return whatever they gathered.
 */
package app.bundle.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.cache.model.PreloadResource;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public final class CacheDao {
    private CacheDbHelper helper;

    public CacheDao(Context context) {
        AppMethodBeat.i(53241);
        this.helper = new CacheDbHelper(context);
        AppMethodBeat.o(53241);
    }

    /**
     * Writes one resource row inside a transaction. The transaction is marked successful only when
     * replace returns a row id of 0 or more, because SQLiteDatabase.replace returns -1 on a
     * constraint failure instead of throwing. For example, a ResourceFile with an empty url leaves
     * out the NOT NULL url column, so replace returns -1, endTransaction rolls the write back and
     * the method returns false.
     */
    public final boolean saveResource(ResourceFile resourceFile) {
        boolean saved = false;
        AppMethodBeat.i(53247);
        if (this.helper == null || resourceFile == null) {
            AppMethodBeat.o(53247);
            return false;
        }
        SQLiteDatabase database = null;
        try {
            database = this.helper.getWritableDatabase();
            database.beginTransaction();
            if (database.replace("h5_local_resource_new", null, toValues(resourceFile)) >= 0) {
                database.setTransactionSuccessful();
                saved = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction has to run before close. It commits if setTransactionSuccessful was
            // reached and rolls back otherwise, including after an exception.
            if (database != null) {
                try {
                    database.endTransaction();
                    database.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53247);
        }
        return saved;
    }

    /**
     * Maps a ResourceFile onto the columns of h5_local_resource_new. An empty string is left out,
     * so that column gets its default or NULL, or fails its NOT NULL constraint in the case of url
     * and path. Because replace deletes the old row and inserts a new one, a column left out does
     * not keep the previous row's value. Field names differ from column names: lastTime goes to
     * lastAccessTime, retryCount to deleteFlag, priority to updateTime, and preload to fromComp as
     * 1 or 0.
     */
    private static ContentValues toValues(ResourceFile resourceFile) {
        AppMethodBeat.i(53254);
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(resourceFile.md5)) {
            contentValues.put("md5", resourceFile.md5);
        }
        if (!TextUtils.isEmpty(resourceFile.filePath)) {
            contentValues.put("path", resourceFile.filePath);
        }
        if (!TextUtils.isEmpty(resourceFile.mimeType)) {
            contentValues.put("mimeType", resourceFile.mimeType);
        }
        // resourceFile.parent must not be null; otherwise the NullPointerException is caught by
        // the calling save, which then returns false.
        if (!TextUtils.isEmpty(resourceFile.parent.getTitle())) {
            contentValues.put("bundleId", resourceFile.parent.getResourceKey());
        }
        if (!TextUtils.isEmpty(resourceFile.url)) {
            contentValues.put("url", resourceFile.url);
        }
        contentValues.put("lastAccessTime", Long.valueOf(resourceFile.lastTime));
        contentValues.put("deleteFlag", Integer.valueOf(resourceFile.retryCount));
        contentValues.put("updateTime", Long.valueOf(resourceFile.priority));
        contentValues.put("fromComp", Integer.valueOf(resourceFile.preload ? 1 : 0));
        AppMethodBeat.o(53254);
        return contentValues;
    }

    /**
     * A null or empty list counts as success and returns true before the helper is checked. All
     * rows share one transaction, but replace results are not checked: a row that fails a
     * constraint gets -1 and is skipped while the others still commit. Only a thrown exception,
     * such as one from a null parent in toValues, rolls back the whole batch and returns false.
     */
    public final boolean saveResources(List<ResourceFile> list) {
        boolean saved = false;
        AppMethodBeat.i(53260);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(53260);
            return true;
        } else if (this.helper == null) {
            AppMethodBeat.o(53260);
            return false;
        }
        SQLiteDatabase database = null;
        try {
            database = this.helper.getWritableDatabase();
            database.beginTransaction();
            for (ResourceFile resourceFile : list) {
                database.replace("h5_local_resource_new", null, toValues(resourceFile));
            }
            database.setTransactionSuccessful();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                    database.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53260);
        }
        return saved;
    }

    /**
     * Returns the resources whose bundleId column equals bundleId. The do-while runs its body once
     * even when moveToFirst finds no row; cursorToResource then sees a count of 0 and returns
     * null, so an empty result gives an empty list. A row whose parent item cannot be resolved
     * also converts to null and is dropped.
     */
    public final List<ResourceFile> loadResources(String bundleId) {
        AppMethodBeat.i(53344);
        List<ResourceFile> arrayList = new ArrayList<>();
        if (this.helper == null) {
            AppMethodBeat.o(53344);
            return arrayList;
        }
        Cursor cursor = null;
        try {
            // A null bundleId makes argument binding throw IllegalArgumentException, which the
            // catch below turns into an empty list.
            cursor = this.helper.getReadableDatabase().rawQuery("SELECT * FROM h5_local_resource_new WHERE bundleId=?", new String[]{bundleId});
            cursor.moveToFirst();
            do {
                ResourceFile cursorToResource = CacheDbHelper.cursorToResource(cursor);
                if (cursorToResource != null) {
                    arrayList.add(cursorToResource);
                }
            } while (cursor.moveToNext());
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53344);
            return arrayList;
        } catch (Exception e2) {
            e2.printStackTrace();
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            AppMethodBeat.o(53344);
            throw th;
        }
        AppMethodBeat.o(53344);
        return arrayList;
    }

    /**
     * Writes one h5_bundle_info row with replace and no transaction, so a bundle whose title
     * equals an existing bundleId replaces that row. The mapping is getKey to md5, getPackageName
     * to url, getTitle to bundleId, getDirName to bundleName, order to statusCode and state to
     * downStatus; weight is never written. An empty title leaves out the NOT NULL primary key, so
     * replace returns -1 and the method returns false.
     */
    public final boolean saveBundle(ResourceItem bundle) {
        boolean saved = false;
        AppMethodBeat.i(53285);
        if (this.helper == null || bundle == null) {
            AppMethodBeat.o(53285);
            return false;
        }
        SQLiteDatabase database = null;
        try {
            database = this.helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            if (!TextUtils.isEmpty(bundle.getKey())) {
                contentValues.put("md5", bundle.getKey());
            }
            if (!TextUtils.isEmpty(bundle.getPackageName())) {
                contentValues.put("url", bundle.getPackageName());
            }
            if (!TextUtils.isEmpty(bundle.getVersion())) {
                contentValues.put("version", bundle.getVersion());
            }
            contentValues.put("statusCode", Integer.valueOf(bundle.order));
            contentValues.put("id", Long.valueOf(bundle.getId()));
            if (!TextUtils.isEmpty(bundle.getTitle())) {
                contentValues.put("bundleId", bundle.getTitle());
            }
            if (!TextUtils.isEmpty(bundle.getDirName())) {
                contentValues.put("bundleName", bundle.getDirName());
            }
            contentValues.put("downStatus", Integer.valueOf(bundle.state));
            if (database.replace("h5_bundle_info", null, contentValues) >= 0) {
                saved = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53285);
        }
        return saved;
    }

    /**
     * Reads every h5_bundle_info row through cursorToBundle. An empty table yields an empty list,
     * as in loadResources.
     */
    public final List<ResourceItem> loadBundles() {
        AppMethodBeat.i(53317);
        List<ResourceItem> arrayList = new ArrayList<>();
        if (this.helper == null) {
            AppMethodBeat.o(53317);
            return arrayList;
        }
        Cursor cursor = null;
        try {
            cursor = this.helper.getReadableDatabase().rawQuery("SELECT * FROM h5_bundle_info", null);
            cursor.moveToFirst();
            do {
                ResourceItem cursorToBundle = CacheDbHelper.cursorToBundle(cursor);
                if (cursorToBundle != null) {
                    arrayList.add(cursorToBundle);
                }
            } while (cursor.moveToNext());
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53317);
            return arrayList;
        } catch (Exception e2) {
            e2.printStackTrace();
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            AppMethodBeat.o(53317);
            throw th;
        }
        AppMethodBeat.o(53317);
        return arrayList;
    }

    /**
     * Reads the h5_comp_info rows except those whose statusCode equals 6; saveComp stores the
     * item's order field in that column. Empty results and failures behave as in loadResources.
     */
    public final List<PreloadResource> loadComps() {
        AppMethodBeat.i(53320);
        List<PreloadResource> arrayList = new ArrayList<>();
        if (this.helper == null) {
            AppMethodBeat.o(53320);
            return arrayList;
        }
        Cursor cursor = null;
        try {
            cursor = this.helper.getReadableDatabase().rawQuery("SELECT * FROM h5_comp_info WHERE statusCode != ?", new String[]{String.valueOf(6)});
            cursor.moveToFirst();
            do {
                PreloadResource cursorToComp = CacheDbHelper.cursorToComp(cursor);
                if (cursorToComp != null) {
                    arrayList.add(cursorToComp);
                }
            } while (cursor.moveToNext());
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53320);
            return arrayList;
        } catch (Exception e2) {
            e2.printStackTrace();
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            AppMethodBeat.o(53320);
            throw th;
        }
        AppMethodBeat.o(53320);
        return arrayList;
    }

    /**
     * Uses the same column mapping as saveBundle, and also writes needsPreload as 1 or 0 into
     * mobileTraffic, lastUsedTime into lastAccessTime and expireTime into invalidTime. Here the
     * primary key is id, so a comp with the same id replaces the old row whatever its bundleId. An
     * empty title still fails the NOT NULL bundleId column and returns false.
     */
    public final boolean saveComp(PreloadResource preloadResource) {
        boolean saved = false;
        AppMethodBeat.i(53293);
        if (this.helper == null || preloadResource == null) {
            AppMethodBeat.o(53293);
            return false;
        }
        SQLiteDatabase database = null;
        try {
            database = this.helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            if (!TextUtils.isEmpty(preloadResource.getKey())) {
                contentValues.put("md5", preloadResource.getKey());
            }
            if (!TextUtils.isEmpty(preloadResource.getPackageName())) {
                contentValues.put("url", preloadResource.getPackageName());
            }
            if (!TextUtils.isEmpty(preloadResource.getVersion())) {
                contentValues.put("version", preloadResource.getVersion());
            }
            contentValues.put("statusCode", Integer.valueOf(preloadResource.order));
            contentValues.put("id", Long.valueOf(preloadResource.getId()));
            if (!TextUtils.isEmpty(preloadResource.getTitle())) {
                contentValues.put("bundleId", preloadResource.getTitle());
            }
            if (!TextUtils.isEmpty(preloadResource.getDirName())) {
                contentValues.put("bundleName", preloadResource.getDirName());
            }
            contentValues.put("downStatus", Integer.valueOf(preloadResource.state));
            contentValues.put("mobileTraffic", Integer.valueOf(preloadResource.needsPreload ? 1 : 0));
            contentValues.put("lastAccessTime", Long.valueOf(preloadResource.lastUsedTime));
            contentValues.put("invalidTime", Long.valueOf(preloadResource.expireTime));
            if (database.replace("h5_comp_info", null, contentValues) >= 0) {
                saved = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(53293);
        }
        return saved;
    }
}
