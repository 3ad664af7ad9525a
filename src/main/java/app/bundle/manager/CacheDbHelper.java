/*
 * Owns the schema of the web resource cache database and converts its rows into models. The helper
 * opens the database named by OfflineManager.getWebResourceDbName() at schema version 3. The
 * platform calls onCreate for a new file and onUpgrade, step by step, when the stored version is
 * lower. The static cursorTo* methods read the row at a cursor's current position into a model,
 * and CacheDao calls them once per row as it iterates. cursorToResource also resolves each row's
 * parent item through the BundleManager singleton.
 */
package app.bundle.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ximalaya.android.resource.offline.utils.FileUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.bundle.manager.BundleManager.SingletonHolder;
import app.cache.model.PreloadResource;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;
import app.offline.OfflineManager;

import java.io.File;

public final class CacheDbHelper extends SQLiteOpenHelper {

    public CacheDbHelper(Context context) {
        // 3 is the schema version; raising it makes the platform call onUpgrade with the stored
        // version as oldVersion.
        super(context, OfflineManager.getWebResourceDbName(), null, 3);
        AppMethodBeat.i(53156);
        AppMethodBeat.o(53156);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        AppMethodBeat.i(53158);
        // Creates all three tables on a fresh database. h5_local_resource_new is keyed by (url,
        // path), h5_bundle_info by bundleId and h5_comp_info by id, and these keys decide which
        // row a CacheDao replace overwrites. IF NOT EXISTS lets a repeated call succeed without
        // changing anything.
        database.execSQL("CREATE TABLE IF NOT EXISTS h5_local_resource_new (url TEXT NOT NULL, md5 TEXT, path TEXT NOT NULL, bundleId TEXT, mimeType TEXT, lastAccessTime INTEGER,deleteFlag INTEGER,updateTime INTEGER,fromComp INTEGER DEFAULT 0,PRIMARY KEY (url,path))");
        database.execSQL("CREATE TABLE IF NOT EXISTS h5_bundle_info (bundleId TEXT NOT NULL PRIMARY KEY, url TEXT, statusCode INTEGER, version TEXT, id INTEGER, md5 TEXT, bundleName TEXT, downStatus INTEGER, weight INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS h5_comp_info (bundleId TEXT NOT NULL, url TEXT, statusCode INTEGER, version TEXT, id INTEGER PRIMARY KEY, md5 TEXT, bundleName TEXT, downStatus INTEGER, weight INTEGER, mobileTraffic INTEGER, lastAccessTime INTEGER, invalidTime INTEGER )");
        AppMethodBeat.o(53158);
    }

    /**
     * From version 1, the resource and bundle tables are dropped and recreated, so their rows are
     * lost, while h5_comp_info is only created if missing. From version 2 no rows are lost: the
     * comp table is created and the resource table gains fromComp with default 0, so existing rows
     * read as not from a comp.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        AppMethodBeat.i(53161);
        // Upgrades one step at a time from oldVersion to newVersion. From 1 the first branch jumps
        // straight to 3; from 2 only the second branch runs.
        while (newVersion > oldVersion) {
            if (oldVersion == 1) {
                // clears the cached resource files in the background
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        AppMethodBeat.i(53149);
                        // This thread runs at the same time as the table rebuild below, so the
                        // directory may still be deleting after onUpgrade returns; an empty cache
                        // path skips the deletion.
                        String cacheDirPath = FileUtils.getCacheDirPath(OfflineManager.getApplication().getApplicationContext());
                        if (!TextUtils.isEmpty(cacheDirPath)) {
                            File file = new File(cacheDirPath);
                            if (file.exists() && file.isDirectory()) {
                                FileUtils.deleteDir(file);
                            }
                        }
                        AppMethodBeat.o(53149);
                    }
                }).start();
                // Each table is dropped before it is created because CREATE TABLE IF NOT EXISTS
                // would otherwise keep the old table and its rows.
                database.execSQL("DROP TABLE IF EXISTS h5_local_resource_new");
                database.execSQL("CREATE TABLE IF NOT EXISTS h5_local_resource_new (url TEXT NOT NULL, md5 TEXT, path TEXT NOT NULL, bundleId TEXT, mimeType TEXT, lastAccessTime INTEGER,deleteFlag INTEGER,updateTime INTEGER,fromComp INTEGER DEFAULT 0,PRIMARY KEY (url,path))");
                database.execSQL("DROP TABLE IF EXISTS h5_bundle_info");
                database.execSQL("CREATE TABLE IF NOT EXISTS h5_bundle_info (bundleId TEXT NOT NULL PRIMARY KEY, url TEXT, statusCode INTEGER, version TEXT, id INTEGER, md5 TEXT, bundleName TEXT, downStatus INTEGER, weight INTEGER)");
                // the recreated resource table already has the fromComp column, so the version 2 step is skipped
                database.execSQL("CREATE TABLE IF NOT EXISTS h5_comp_info (bundleId TEXT NOT NULL, url TEXT, statusCode INTEGER, version TEXT, id INTEGER PRIMARY KEY, md5 TEXT, bundleName TEXT, downStatus INTEGER, weight INTEGER, mobileTraffic INTEGER, lastAccessTime INTEGER, invalidTime INTEGER )");
                oldVersion++;
            } else if (oldVersion == 2) {
                database.execSQL("CREATE TABLE IF NOT EXISTS h5_comp_info (bundleId TEXT NOT NULL, url TEXT, statusCode INTEGER, version TEXT, id INTEGER PRIMARY KEY, md5 TEXT, bundleName TEXT, downStatus INTEGER, weight INTEGER, mobileTraffic INTEGER, lastAccessTime INTEGER, invalidTime INTEGER )");
                database.execSQL("ALTER TABLE h5_local_resource_new ADD fromComp INTEGER DEFAULT 0");
            }
            oldVersion++;
        }
        AppMethodBeat.o(53161);
    }

    /**
     * Returns null for a null cursor or an empty result (zero rows or zero columns), which lets
     * the CacheDao do-while loops handle an empty query. The parent item is looked up by the row's
     * bundleId through the BundleManager singleton: getLocalBundle when fromComp is 1, and
     * getBundle for any other value, including NULL, which reads as 0. If that lookup gives null
     * the row is dropped, so resources load only after their parent items are registered.
     */
    public static ResourceFile cursorToResource(Cursor cursor) {
        AppMethodBeat.i(53168);
        if (cursor == null) {
            AppMethodBeat.o(53168);
            return null;
        }
        int columnCount = cursor.getColumnCount();
        int count = cursor.getCount();
        if (columnCount <= 0 || count <= 0) {
            AppMethodBeat.o(53168);
            return null;
        }
        String md5 = cursor.getString(cursor.getColumnIndex("md5"));
        String path = cursor.getString(cursor.getColumnIndex("path"));
        String mimeType = cursor.getString(cursor.getColumnIndex("mimeType"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        String bundleId = cursor.getString(cursor.getColumnIndex("bundleId"));
        long lastAccessTime = cursor.getLong(cursor.getColumnIndex("lastAccessTime"));
        int retryCount = cursor.getInt(cursor.getColumnIndex("deleteFlag"));
        long priority = cursor.getLong(cursor.getColumnIndex("updateTime"));
        int fromComp = cursor.getInt(cursor.getColumnIndex("fromComp")) == 1 ? 1 : 0;
        ResourceItem resourceItem = fromComp != 0 ? SingletonHolder.getInstance().getLocalBundle(bundleId) : SingletonHolder.getInstance().getBundle(bundleId);
        if (resourceItem == null) {
            AppMethodBeat.o(53168);
            return null;
        }
        ResourceFile resourceFile = new ResourceFile(path, md5, mimeType, url, resourceItem);
        resourceFile.lastTime = lastAccessTime;
        resourceFile.retryCount = retryCount;
        resourceFile.priority = priority;
        AppMethodBeat.o(53168);
        return resourceFile;
    }

    /**
     * Builds a ResourceItem from an h5_bundle_info row, using the same empty-cursor rule as
     * cursorToResource. CacheDao never writes the weight column, so getInt reads its NULL as 0,
     * and downStatus is applied to state after construction.
     */
    public static ResourceItem cursorToBundle(Cursor cursor) {
        AppMethodBeat.i(53171);
        if (cursor == null) {
            AppMethodBeat.o(53171);
            return null;
        }
        int columnCount = cursor.getColumnCount();
        int count = cursor.getCount();
        if (columnCount <= 0 || count <= 0) {
            AppMethodBeat.o(53171);
            return null;
        }
        ResourceItem resourceItem = new ResourceItem(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("bundleId")), cursor.getString(cursor.getColumnIndex("bundleName")), cursor.getString(cursor.getColumnIndex("version")), cursor.getString(cursor.getColumnIndex("url")), cursor.getString(cursor.getColumnIndex("md5")), cursor.getInt(cursor.getColumnIndex("statusCode")), cursor.getInt(cursor.getColumnIndex("weight")));
        resourceItem.state = cursor.getInt(cursor.getColumnIndex("downStatus"));
        AppMethodBeat.o(53171);
        return resourceItem;
    }

    /**
     * Builds a PreloadResource from an h5_comp_info row. mobileTraffic becomes true only when it
     * equals 1, and weight, which saveComp never writes, reads as 0. The constructor takes
     * invalidTime before lastAccessTime, the reverse of the column order, so keep that order when
     * editing the call.
     */
    public static PreloadResource cursorToComp(Cursor cursor) {
        AppMethodBeat.i(53176);
        if (cursor == null) {
            AppMethodBeat.o(53176);
            return null;
        }
        int columnCount = cursor.getColumnCount();
        int count = cursor.getCount();
        if (columnCount <= 0 || count <= 0) {
            AppMethodBeat.o(53176);
            return null;
        }
        String md5 = cursor.getString(cursor.getColumnIndex("md5"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        String version = cursor.getString(cursor.getColumnIndex("version"));
        int statusCode = cursor.getInt(cursor.getColumnIndex("statusCode"));
        long id = cursor.getLong(cursor.getColumnIndex("id"));
        String bundleId = cursor.getString(cursor.getColumnIndex("bundleId"));
        String bundleName = cursor.getString(cursor.getColumnIndex("bundleName"));
        int downStatus = cursor.getInt(cursor.getColumnIndex("downStatus"));
        int weight = cursor.getInt(cursor.getColumnIndex("weight"));
        boolean mobileTraffic = cursor.getInt(cursor.getColumnIndex("mobileTraffic")) == 1;
        long invalidTime = cursor.getLong(cursor.getColumnIndex("invalidTime"));
        long lastAccessTime = cursor.getLong(cursor.getColumnIndex("lastAccessTime"));
        PreloadResource preloadResource = new PreloadResource(id, bundleId, bundleName, version, url, md5, statusCode, weight, mobileTraffic, invalidTime, lastAccessTime);
        preloadResource.state = downStatus;
        AppMethodBeat.o(53176);
        return preloadResource;
    }
}
