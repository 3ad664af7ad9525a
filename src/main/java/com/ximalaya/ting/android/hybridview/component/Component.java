/*
 * Describes one downloadable component package (its id, download url, md5, version, dependency
 * version and flags) and finds its files under a root directory taken from ComponentManager.
 * Construction records these fields, keeps a JSON string of them and resolves the data and cache
 * roots. The package's config.json under rootDir/compId/version is read on demand, parsed into a
 * CompConfig and cached as text. setConfig then copies the config's pages, preload files and
 * allowed hosts into fields that getPage searches. Instances cross process boundaries as
 * Parcelables, and the static compareVersions orders version strings.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.component.io.StreamUtils;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Component implements Parcelable {
    private String compId;//组件ID
    /**
     * Built by the field constructor or copied from the parsed descriptor JSON, and returned by
     * getJsonString.
     */
    private String json;//组件包原始JSON串
    /**
     * Raw config.json text; once it is non-empty, readConfigText returns it without touching the
     * file.
     */
    private String configJson;
    /**
     * Stays null until loadConfig or readConfigText succeeds, or after setConfig(null).
     */
    private CompConfig config;

    /*component version*/
    private String version;

    /* 依赖的bundle版本 */
    private String depVersion;
    private int packageType;

    /*是否强制更新*/
    private int forceFlag;


    /*是否为卡片组件 默认为0 否*/
    private int card;
    /**
     * pages, preloadFiles and allowedHosts mirror config and are replaced together by setConfig.
     */
    private CompPage[] pages;
    private String[] preloadFiles;
    private String degradeUrl;

    public int getCard() {
        return card;
    }

    public boolean isPackageTypeOne() {
        return packageType == 1;
    }

    public boolean isForce() {
        return forceFlag == 1;
    }

    /**
     * @return true if the loaded config is enabled, false if it is not enabled or no config is loaded
     */
    public boolean isConfigEnabled() {
        if (config != null) {
            return config.getEnable() == 1;
        } else {
            return false;
        }
    }

    /**
     * Returns true at once when a config is present, otherwise tries loadConfig once; returns
     * false when config.json is missing, empty, unreadable or not valid JSON.
     */
    public boolean ensureConfigLoaded() {
        if (config != null) {
            return true;
        } else {
            loadConfig();
            return config != null;
        }
    }

    /**
     * Uses the same lock as loadConfig, so the config and the arrays taken from it change
     * together; null clears all three arrays.
     */
    public synchronized void setConfig(CompConfig config) {
        this.config = config;
        if (config != null) {
            pages = config.getPages();
            preloadFiles = config.getPreloadFiles();
            allowedHosts = config.getAllowedHosts();
        } else {
            pages = null;
            preloadFiles = null;
            allowedHosts = null;
        }
    }

    private String url;//下载URL
    private String md5;//md5

    /**
     * Comes from the constructors' configState or the JSON key "down", and is written back under
     * "down".
     */
    private int downloadState;

    /**
     * Both roots are resolved at construction through overridable getters, so a subclass can move
     * or drop the data root; an empty rootDir makes getFullPath, getBaseDir and getConfigFile
     * return null.
     */
    private String cacheDir = null;
    private String rootDir = null;
    private String[] allowedHosts;

    public String getDepVersion() {
        return depVersion;
    }

    public int getDownloadState() {
        return downloadState;
    }

    private File getConfigFile() {
        if (TextUtils.isEmpty(rootDir)) {
            return null;
        }

        // Resolves to rootDir/compId/version/config.json; for example, compId "abc" and version
        // "1.2.0" give <root>/abc/1.2.0/config.json.
        String fullPath = getFullPath();
        return new File(fullPath, "config.json");
    }

    /**
     * Equal only when md5, version and compId all match, so two versions of one id differ;
     * hashCode uses compId alone, which stays consistent because equal objects share compId.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof Component)) {
            return false;
        }
        return md5.equals(((Component) o).md5) && version.equals(((Component) o).version) && compId.equals(((Component) o).getCompId());
    }

    @Override
    public int hashCode() {
        return compId.hashCode();
    }

    public Component(String compId, String url, String md5, int configState, String version, String depVersion, int packageType,
                     int forceFlag, int cardType, String degradeUrl) {
        this(compId, url, md5, configState, version, depVersion, packageType, forceFlag, cardType, 0, degradeUrl);
    }

    public Component(String compId, String url, String md5, String version, int forceFlag) {
        this(compId, url, md5, 0, version, null, 0, forceFlag, 0,null);
    }

    protected Component(String compId, String url, String md5, int configState, String version, String depVersion, int packageType,
                        int forceFlag, int cardType, int card, String degradeUrl) {
        this.compId = compId;
        this.url = url;
        this.md5 = md5;
        this.downloadState = configState;
        this.version = version;
        this.depVersion = depVersion;

        this.packageType = packageType;
        this.forceFlag = forceFlag;
        // the card flag comes from "card"; "cardType" is not used
        this.card = card;
        this.degradeUrl = degradeUrl;

        // 初始即创建json
        try {
            // Keys match the ones read by the JSONObject constructor, so getJsonString output can
            // be fed back into it; depversion and degradeUrl are left out when empty.
            JSONObject json = new JSONObject();
            json.put("id", compId);
            json.put("url", url);
            json.put("md5", md5);
            json.put("down", configState);
            json.put("version", version);

            if (!TextUtils.isEmpty(depVersion)) {
                json.put("depversion", depVersion);
            }
            json.put("packagetype", packageType);
            json.put("isforce", forceFlag);
            json.put("isCard", card);
            if (!TextUtils.isEmpty(degradeUrl)) {
                json.put("degradeUrl", degradeUrl);
            }
            this.json = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rootDir = getDataRoot();
        cacheDir = getCacheRoot();
    }

    protected String getCacheRoot(){
        return ComponentManager.getInstance().getExternalCompsDir();
    }

    protected String getDataRoot(){
        return ComponentManager.getInstance().getInternalCompsDir();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later value, and PresetComponent appends its own field after these. The roots are
     * recomputed in the receiving process, and pages and preload files come from the parceled
     * config.
     */
    protected Component(Parcel in) {
        compId = in.readString();
        url = in.readString();
        md5 = in.readString();
        downloadState = in.readInt();
        version = in.readString();
        config = in.readParcelable(CompConfig.class.getClassLoader());
        depVersion = in.readString();
        packageType = in.readInt();
        forceFlag = in.readInt();
        card = in.readInt();
        json = in.readString();
        configJson = in.readString();
        degradeUrl = in.readString();
        rootDir = getDataRoot();
        cacheDir = getCacheRoot();
        if (config != null) {
            pages = config.getPages();
            preloadFiles = config.getPreloadFiles();
        }
    }

    public static final Creator<Component> CREATOR = new ComponentCreator();

    public String getCompId() {
        return compId;
    }

    public String getFullPath() {
        if (TextUtils.isEmpty(rootDir)) {
            return null;
        }

        return rootDir + File.separator + compId + File.separator + version;
    }

    /**
     * Loads the config on first use while pages is null, then returns the first page whose name
     * equals pageName exactly; returns null for an empty name, a config that cannot be loaded, or
     * no match.
     */
    public CompPage getPage(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return null;
        }

        if (pages == null) {
            loadConfig();
        }

        if (pages != null) {
            for (CompPage page : pages) {
                if (page.getName().equals(pageName)) {
                    return page;
                }
            }
        }
        return null;
    }

    public String getBaseDir() {
        if (TextUtils.isEmpty(rootDir)) {
            return null;
        }
        return rootDir + File.separator + compId;
    }

    @Override
    public String toString() {
        return "{" + "id:" + compId + ", url:" + url + ", md5:" + md5 + ", down:" + downloadState
                + ", version:" + version + ", config:" + config;
    }

    public String getMd5() {
        return md5;
    }

    public String getConfigText() {
        if (TextUtils.isEmpty(configJson)) {
            readConfigText();
        }

        return configJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(compId);
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeInt(downloadState);
        dest.writeString(version);
        dest.writeParcelable(config, flags);
        dest.writeString(depVersion);
        dest.writeInt(packageType);
        dest.writeInt(forceFlag);
        dest.writeInt(card);
        dest.writeString(json);
        dest.writeString(configJson);
        dest.writeString(degradeUrl);
    }

    public String getJsonString() {
        return json;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns true when this version compares greater than the given one, and also when the given
     * version is empty; returns false when only this version is empty. For example, this "1.10"
     * against "1.9" gives true. A null argument or a different compId throws
     * IllegalArgumentException.
     */
    public boolean isOlderThan(Component component) {
        if (component == null) {
            throw new IllegalArgumentException("component is null, why are you comparing..");
        }

        if (!compId.equals(component.getCompId())) {
            throw new IllegalArgumentException("component id not match, why are you comparing..");
        }

        if (TextUtils.isEmpty(component.getVersion())) {
            return true;
        }

        if (TextUtils.isEmpty(version)) {
            return false;
        }

        return compareVersions(version, component.getVersion()) > 0;
    }

    /**
     * Parses text from the cache or the file into a new CompConfig rooted at getFullPath. When
     * readConfigText had to read the file, it has already set a config from the same text. Returns
     * false on empty text or invalid JSON and keeps any earlier config.
     */
    private synchronized boolean loadConfig() {
        String text = readConfigText();
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        try {
            setConfig(new CompConfig(new JSONObject(text), getFullPath()));
        } catch (JSONException e) {
            Log.w("comp", "fail to read conig from json " + configJson, e);
            return false;
        }
        return true;
    }

    /**
     * A missing file has length 0 and returns null like an empty one. The config is set before the
     * text is cached, so text that fails to parse is never cached; any exception returns null, and
     * the stream is closed in finally either way.
     */
    private String readConfigText() {
        if (!TextUtils.isEmpty(configJson)) {
            return configJson;
        }

        File file = getConfigFile();
        if (file == null || file.length() <= 0) {
            return null;
        }

        FileInputStream in = null;
        String text = null;
        try {
            in = new FileInputStream(file);
            text = StreamUtils.readString(in);

            if (HybridConfig.isDebugMode()) {
                Log.d("comp", "read (" + file + ") ");
            }

            setConfig(new CompConfig(new JSONObject(text), getFullPath()));
            configJson = text;
        } catch (Exception e) {
            Log.w("comp", "fail to read config from file " + file, e);
            return null;
        } finally {
            StreamUtils.closeQuietly(in);
        }
        return text;
    }

    public String getDegradeUrl() {
        return degradeUrl;
    }

    // Compares dotted versions part by part; parts that are not numbers are compared as text.
    public static int compareVersions(String version1, String version2) {
        // A null version sorts before any non-null one, and two nulls are equal.
        if (version1 == null && version2 == null) {
            return 0;
        }

        if (version1 == null) {
            return -1;
        }

        if (version2 == null) {
            return 1;
        }

        // For example, "1.10" vs "1.9" splits into [1,10] and [1,9], and 10 > 9 gives 1. "1.a" vs
        // "1.b" fails parseInt and falls back to String.compareTo, which can return any nonzero
        // number, not only 1 or -1.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        int len1 = parts1.length;
        int len2 = parts2.length;
        int minLen = Math.min(len1, len2);

        for (int i = 0; i < minLen; ++i) {
            try {
                int code1 = Integer.parseInt(parts1[i]);
                int code2 = Integer.parseInt(parts2[i]);

                if (code1 > code2) {
                    return 1;
                } else if (code1 < code2) {
                    return -1;
                }
            } catch (Exception e) {
                int result = parts1[i].compareTo(parts2[i]);
                if (result != 0) {
                    return result;
                }
            }
        }

        // When all shared parts are equal, more parts means greater: "1.2" vs "1.2.0" gives -1.
        return len1 > len2 ? 1 : len1 < len2 ? -1 : 0;
    }

    /**
     * "id" and "url" are required and throw JSONException when missing; every other key falls back
     * to 0 or the empty string. A non-empty configText is parsed at once, while an empty one
     * leaves the config to be read from the file on demand.
     */
    public Component(JSONObject json, String configText) throws JSONException {
        compId = json.getString("id");
        url = json.getString("url");
        md5 = json.optString("md5");
        downloadState = json.optInt("down", 0);
        version = json.optString("version");
        depVersion = json.optString("depversion");
        packageType = json.optInt("packagetype", 0);
        forceFlag = json.optInt("isforce", 0);
        card = json.optInt("isCard", 0);
        degradeUrl = json.optString("degradeUrl");
        this.json = json.toString();
        configJson = configText;
        rootDir = getDataRoot();
        cacheDir = getCacheRoot();

        if (!TextUtils.isEmpty(configJson)) {
            loadConfig();
        }
    }
}
