/*
 * One file inside a resource bundle, as a download source tied to its parent ResourceItem. It is
 * built either from explicit values or from a JSON entry. The preload flag records whether the
 * parent is a PreloadResource, and CacheFinishTask uses it to choose what to persist. getFilePath
 * resolves the relative filePath against the parent's directory and rejects any result outside it.
 * Downloads run through a FileDownloadTask. The priority is what ResourceCacheManager compares
 * when two files share a URL.
 */
package app.cache.model;

import androidx.annotation.NonNull;

import app.bundle.manager.DownloadListener;

import com.ximalaya.android.resource.offline.download.DownloadSource;
import com.ximalaya.android.resource.offline.download.DownloadTask2;
import com.ximalaya.android.resource.offline.download.FileDownloadTask;
import com.ximalaya.android.resource.offline.core.exception.ResourceParseException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

public final class ResourceFile implements DownloadSource {
    private String cachedDir;
    public long lastTime;
    // 优先级, 缓存时保留较高者
    public long priority;
    public int retryCount;
    public int failCount;
    public boolean preload = false;

    public String filePath; // 相对于资源包目录的路径
    private String matchCond; // 匹配条件
    public String md5;
    public String mimeType;
    public int op; // 操作类型
    public String url; // 线上地址

    /**
     * Sets op to 1, while the JSON constructor falls back to 0 when op is absent.
     */
    public ResourceFile(String localPath, String md5, String mime, String url,
                        @NonNull ResourceItem parent) {
        AppMethodBeat.i(54428);
        this.retryCount = 0;
        this.failCount = 0;
        this.priority = 0;
        this.preload = false;
        this.filePath = localPath;
        this.md5 = md5;
        this.mimeType = mime;
        this.op = 1;
        this.url = url;
        this.parent = parent;
        this.preload = parent instanceof PreloadResource;
        AppMethodBeat.o(54428);
    }

    /**
     * filePath, md5, mimeType and url are required, so getString throws when any is missing;
     * matchCond and op are optional. Any failure, including a null json, is wrapped in
     * ResourceParseException and rethrown.
     */
    public ResourceFile(ResourceItem parent, JSONObject json) {
        AppMethodBeat.i(54425);
        this.retryCount = 0;
        this.failCount = 0;
        this.priority = 0;
        this.preload = false;
        try {
            this.filePath = json.getString("filePath");
            this.matchCond = json.optString("matchCond", null);
            this.md5 = json.getString("md5");
            this.mimeType = json.getString("mimeType");
            this.op = json.optInt("op", 0);
            this.url = json.getString("url");
            this.parent = parent;
            this.preload = parent instanceof PreloadResource;
            AppMethodBeat.o(54425);
        } catch (Exception e) {
            ResourceParseException parseException = new ResourceParseException(e);
            AppMethodBeat.o(54425);
            throw rethrow(parseException);
        }
    }

    public ResourceItem parent;

    /**
     * 获取当前文件的资源路径
     */
    public final String getFilePath() {
        AppMethodBeat.i(54430);
        if (this.parent == null) {
            AppMethodBeat.o(54430);
            return null;
        }
        // The path is cached only once it passes the check, so a rejected path is recomputed on
        // each call and keeps returning null. Example: dir /c/res/a/ with filePath ../b.js gives
        // /c/res/a/../b.js, canonically /c/res/b.js, which lies outside /c/res/a and returns null.
        if (this.cachedDir == null) {
            String dir = this.parent.getDir();
            String path = dir + this.filePath;
            if (!isInsideDir(dir, path)) {
                AppMethodBeat.o(54430);
                return null;
            }
            this.cachedDir = path;
        }
        String resolvedPath = this.cachedDir;
        AppMethodBeat.o(54430);
        return resolvedPath;
    }

    @Override
    public final DownloadTask2 createTask(DownloadListener callback) {
        AppMethodBeat.i(54453);
        FileDownloadTask task = new FileDownloadTask(this, callback);
        AppMethodBeat.o(54453);
        return task;
    }

    @Override
    public final String getName() {
        AppMethodBeat.i(54447);
        // Joins the parent title and url with $$, so title T and url u give T$$u. Unlike
        // getFilePath, there is no null check on parent here.
        String format = String.format("%s$$%s", new Object[]{this.parent.getTitle(), this.url});
        AppMethodBeat.o(54447);
        return format;
    }

    /**
     * Canonical paths resolve .. segments and symlinks. Appending the separator stops a sibling
     * such as /c/res/ab counting as inside /c/res/a. An IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // 抛出异常而无需在构造方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
