/*
 * Describes one downloadable resource bundle. It holds identity fields and a directory under the
 * offline resource directory, with helpers that decide sameness, version order and whether the
 * bundle is on disk. A bundle is downloaded through a ResourceDownloadTask. Its file list lives in
 * fileList.json inside its directory: isDownloaded checks for that file and readFileList parses it
 * into a JSONArray. Subclasses such as PreloadResource replace getDir, getName and isSameItem, and
 * the final helpers here call those overrides.
 */
package app.cache.model;

import android.text.TextUtils;

import app.bundle.manager.DownloadListener;

import com.ximalaya.android.resource.offline.download.DownloadSource;
import com.ximalaya.android.resource.offline.download.DownloadTask2;
import com.ximalaya.android.resource.offline.core.download.ResourceDownloadTask;
import com.ximalaya.android.resource.offline.utils.FileUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

import app.offline.OfflineManager;

import org.json.JSONArray;

/**
 * 资源包实体类
 */
public class ResourceItem implements DownloadSource {
    protected String dirName;
    protected String packageName;
    protected String title;
    protected String key;
    protected String version;
    protected long id = -1;
    public int order;
    public int state;
    public String remark;
    public boolean valid = true;
    public boolean failed = false;
    protected int type;
    /**
     * Lazily built directory path; subclasses fill it with their own layout in their getDir.
     */
    protected String cachedDir;

    public ResourceItem(long id, String title, String dirName, String version, String packageName, String key,
                        int order, int type) {
        this.id = id;
        this.title = title;
        this.dirName = dirName;
        this.version = version;
        this.packageName = packageName;
        this.key = key;
        this.order = order;
        this.type = type;
    }

    @Override
    public DownloadTask2 createTask(DownloadListener callback) {
        AppMethodBeat.i(54413);
        ResourceDownloadTask task = new ResourceDownloadTask(this, callback);
        AppMethodBeat.o(54413);
        return task;
    }

    @Override
    public String getName() {
        return this.title;
    }

    /** The key the bundle stores index it by and its files name it by: its name. */
    public final String getResourceKey() {
        return getName();
    }

    /**
     * Returns the same value as getResourceKey, following any getName override: the numeric id as
     * text for a PreloadResource, the title otherwise.
     */
    public final String getBundleId() {
        return getName();
    }

    public String getDir() {
        AppMethodBeat.i(54389);
        // Built once; the trailing separator lets ResourceFile append its relative filePath
        // directly.
        if (this.cachedDir == null) {
            this.cachedDir = OfflineManager.getApplication().getExternalCacheDir() + File.separator +
                    OfflineManager.getOfflineResDir() + File.separator +
                    this.dirName + File.separator;
        }
        String dir = this.cachedDir;
        AppMethodBeat.o(54389);
        return dir;
    }

    /**
     * Same item means equal dirName and equal version; id, key and title are ignored. this.dirName
     * and this.version must be non-null.
     */
    public boolean isSameItem(ResourceItem other) {
        AppMethodBeat.i(54398);
        if (other == null) {
            AppMethodBeat.o(54398);
            return false;
        } else if (this.dirName.equals(other.dirName) && this.version.equals(other.version)) {
            AppMethodBeat.o(54398);
            return true;
        } else {
            AppMethodBeat.o(54398);
            return false;
        }
    }

    /**
     * A null other counts as older, so any item is newer than none; equal versions return false.
     */
    public final boolean isNewerThan(ResourceItem other) {
        AppMethodBeat.i(54402);
        if (other == null) {
            AppMethodBeat.o(54402);
            return true;
        } else if (compareVersion(this.version, other.version) > 0) {
            AppMethodBeat.o(54402);
            return true;
        } else {
            AppMethodBeat.o(54402);
            return false;
        }
    }

    /**
     * 按 "." 分段比较版本号, 非数字段按字符串比较
     */
    private static int compareVersion(String v1, String v2) {
        int cmp;
        AppMethodBeat.i(54406);
        if (v1 == null && v2 == null) {
            AppMethodBeat.o(54406);
            return 0;
        } else if (v1 == null) {
            AppMethodBeat.o(54406);
            return -1;
        } else if (v2 == null) {
            AppMethodBeat.o(54406);
            return 1;
        } else {
            // split takes a regex, so the dot is escaped. Examples: 1.10 against 1.9 compares 10
            // with 9 and returns 1; 1.2 against 1.2.0 ties on the shared segments and the longer
            // wins, giving -1.
            String[] v1s = v1.split("\\.");
            String[] v2s = v2.split("\\.");
            int n1 = v1s.length;
            int n2 = v2s.length;
            int n = Math.min(n1, n2);
            for (int i = 0; i < n; i++) {
                try {
                    int i1 = Integer.parseInt(v1s[i]);
                    int i2 = Integer.parseInt(v2s[i]);
                    if (i1 > i2) {
                        AppMethodBeat.o(54406);
                        return 1;
                    } else if (i1 < i2) {
                        AppMethodBeat.o(54406);
                        return -1;
                    }
                } catch (Exception e) {
                    cmp = v1s[i].compareTo(v2s[i]);
                    if (cmp != 0) {
                        AppMethodBeat.o(54406);
                        return cmp;
                    }
                }
            }
            // Reached only when every shared segment ties, so extra segments decide: 1.2.0 is
            // newer than 1.2.
            if (n1 > n2) {
                AppMethodBeat.o(54406);
                return 1;
            } else if (n1 < n2) {
                AppMethodBeat.o(54406);
                return -1;
            } else {
                AppMethodBeat.o(54406);
                return 0;
            }
        }
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDirName() {
        return this.dirName;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * True only when the directory exists, is non-empty and holds fileList.json. A directory with
     * other files but no list counts as not downloaded.
     */
    public final boolean isDownloaded() {
        AppMethodBeat.i(54408);
        boolean downloaded;
        String dirPath = getDir();
        if (!TextUtils.isEmpty(dirPath)) {
            File dir = new File(dirPath);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length != 0) {
                    downloaded = new File(dir.getAbsolutePath(), "fileList.json").exists();
                    AppMethodBeat.o(54408);
                    return downloaded;
                }
            }
        }
        downloaded = false;
        AppMethodBeat.o(54408);
        return downloaded;
    }

    /**
     * Returns null when fileList.json is missing, when its content reads as null or empty, or when
     * it is not a valid JSON array. Parse errors are printed, not thrown.
     */
    public final JSONArray readFileList() {
        JSONArray array;
        AppMethodBeat.i(54411);
        File file = new File(getDir(), "fileList.json");
        if (!file.exists()) {
            AppMethodBeat.o(54411);
            return null;
        }
        String content = FileUtils.readFile(file.getAbsolutePath());
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(54411);
            return null;
        }
        try {
            array = new JSONArray(content);
        } catch (Exception e) {
            e.printStackTrace();
            array = null;
        }
        AppMethodBeat.o(54411);
        return array;
    }
}
