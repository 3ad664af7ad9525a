/*
 * Fetches, stores, decodes and loads the tracing configuration. submitDownload queues a
 * ConfigRequest on a single-thread executor, where ConfigTask routes it to downloadConfig or
 * pollConfig. Both fetch bytes, save them as received under TraceConfig.configDir, then XOR-decode
 * and optionally gunzip them, and post the request to the XMTraceApi event handler as message 48
 * with statusCode and errorMessage filled in. The download path parses the text into a
 * ConfigDataModel, while polling hands the string to RnConfigManager. loadConfig later reads the
 * saved file, or the trace.cfg asset, back through the same decodeConfigBytes, and failures are
 * logged as "download" events through reportTraceConfig.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.traceexception.NoMoreLastConfigFileException;
import com.ximalaya.ting.android.xmtrace.traceexception.ServiceUnavailableException;
import com.ximalaya.ting.android.xmtrace.utils.IoUtils;
import com.ximalaya.ting.android.xmtrace.utils.NetUtil2;
import com.ximalaya.ting.android.xmtrace.utils.TraceLog;
import com.ximalaya.ting.android.xmtrace.utils.TraceUtils;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmtrace.utils.XorCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConfigDownloader {

    /**
     * One core and one maximum thread with an unbounded LinkedBlockingQueue, so downloads, polls
     * and fetchConfigAsync tasks run one at a time in submission order and are never rejected for
     * lack of room.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            1,
            0,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory());

    /**
     * A null request is dropped without queuing, so no message 48 is ever posted for it.
     */
    public static void submitDownload(ConfigRequest request) {
        if (request == null) {
            return;
        }
        executor.execute(new ConfigTask(request));
    }

    private static void downloadConfig(ConfigRequest request) {
        XMTraceApi api = XMTraceApi.getInstance();
        // Returning here, before the try, skips the finally block, so no message is posted when
        // the trace config is missing.
        if (request == null || api.getTraceConfig() == null) return;
        ConfigDataModel tempConfig = null;
        try {
            TraceLog.logDebug("downLoadAppConfig", "download config file url: " + request.url);

            // Each early return inside the try still runs the finally block, so the handler always
            // gets the request with a non-zero statusCode and a null configModel.
            if (TextUtils.isEmpty(request.url)) {
                request.statusCode = 20;
                return;
            }
            byte[] bytes = NetUtil2.fetchBytes(request.url,
                    XMTraceApi.getInstance().getTraceConfig().getProvider());

            if (bytes == null) {
                request.statusCode = 25;
                return;
            }
            // The limit is 4 * 1024 * 1024 = 4,194,304 bytes. A 5,000,000-byte body sets status 28
            // and errorMessage "5000000", and nothing is written to disk.
            if (bytes.length > 4 * 1024 * 1024) {
                request.statusCode = 28;
                request.errorMessage = bytes.length + "";
                return;
            }
            // Saving comes before decoding, so the file keeps the encoded bytes, and
            // readDownloadedConfig must decode them again through decodeConfigBytes.
            saveConfigFile(request.savePath, bytes);

            XorCodec.xorWithKey(bytes,
                    TraceConfig.configKey);

            String configStr;
            // The gzip check runs on the XOR-decoded bytes, so compression sits beneath the XOR
            // layer.
            if (TraceViewUtils.isGzipData(bytes)) {
                configStr = TraceViewUtils.gunzipToString(bytes, "UTF-8");
            } else {
                configStr = new String(bytes, "UTF-8");
            }

            if (configStr == null) {
                request.statusCode = 24;
                return;
            }

            Gson gson = new Gson();
            tempConfig = gson.fromJson(configStr, ConfigDataModel.class);
            if (tempConfig == null) {
                request.statusCode = 26;
                return;
            }
        } catch (UnsupportedEncodingException e) {
            request.statusCode = 27;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (IOException e) {
            request.statusCode = 21;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (ServiceUnavailableException e) {
            request.statusCode = 23;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (NoMoreLastConfigFileException e) {
            request.statusCode = 25;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (JsonSyntaxException e) {
            request.statusCode = 22;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (Exception e) {
            request.statusCode = 25;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } finally {
            // configModel is non-null only when Gson returned a model, because tempConfig is
            // assigned nowhere else.
            request.configModel = tempConfig;
            if (api.getEventHandler() != null) {
                api.getEventHandler().sendMessage(api.getEventHandler().obtainMessage(48, request));
            }
        }
    }

    /**
     * Works like downloadConfig but does not parse JSON. The decoded string goes to the trace
     * logger and RnConfigManager under the request's bundle and bundleVersion, and configModel
     * stays unset.
     */
    private static void pollConfig(ConfigRequest request) {
        XMTraceApi api = XMTraceApi.getInstance();
        if (api == null || request == null || api.getTraceConfig() == null) return;
        try {
            TraceLog.logDebug("PollingThread", "download config file url: " + request.url);
            if (TextUtils.isEmpty(request.url)) {
                request.statusCode = 20;
                return;
            }
            byte[] bytes = NetUtil2.fetchBytes(request.url, XMTraceApi.getInstance().getTraceConfig().getProvider());
            if (bytes == null) {
                request.statusCode = 25;
                return;
            }
            if (bytes.length > 4 * 1024 * 1024) {
                request.statusCode = 28;
                request.errorMessage = bytes.length + "";
                return;
            }
            saveConfigFile(request.savePath, bytes);
            XorCodec.xorWithKey(bytes,
                    TraceConfig.configKey);
            String configStr;
            if (TraceViewUtils.isGzipData(bytes)) {
                configStr = TraceViewUtils.gunzipToString(bytes, "UTF-8");
            } else {
                configStr = new String(bytes, "UTF-8");
            }
            // This log runs before the null check, so a null configStr is logged too, while
            // leaving statusCode at 0 and skipping the RnConfigManager store.
            if (api.getTraceLogger() != null) {
                api.getTraceLogger().log(request.versionInfo.getBundle(), request.versionInfo.bundleVersion, configStr, request.versionInfo.cid);
            }

            if (configStr != null) {
                RnConfigManager.getInstance().putValue(request.versionInfo.getBundle(), request.versionInfo.bundleVersion,
                        configStr);
            }
        } catch (UnsupportedEncodingException e) {
            request.statusCode = 27;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (IOException e) {
            request.statusCode = 21;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (ServiceUnavailableException e) {
            request.statusCode = 23;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (NoMoreLastConfigFileException e) {
            request.statusCode = 25;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (JsonSyntaxException e) {
            request.statusCode = 22;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } catch (Exception e) {
            request.statusCode = 25;
            request.errorMessage = TraceViewUtils.replaceNewlines(e.getMessage());
        } finally {
            // a non-zero status means the download failed
            if (request.statusCode != 0 && api.getTraceLogger() != null) {
                api.getTraceLogger().log(request.versionInfo.getBundle(), request.versionInfo.bundleVersion, null, request.versionInfo.cid);
            }
            if (api.getEventHandler() != null) {
                api.getEventHandler().sendMessage(api.getEventHandler().obtainMessage(48, request));
            }
        }
    }


    /**
     * Holds one request and chooses the path by its polling flag on the executor thread.
     */
    static class ConfigTask implements Runnable {

        ConfigRequest task;

        ConfigTask(ConfigRequest task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task.polling) {
                pollConfig(task);
            } else {
                downloadConfig(task);
            }
        }
    }

    /**
     * A mutable carrier shared between the caller, the worker thread and the handler. The worker
     * writes statusCode, errorMessage and configModel before the object is posted. A statusCode
     * still at 0 means no failure branch ran.
     */
    public static class ConfigRequest {
        String url;
        String savePath;
        int statusCode = 0;
        ConfigDataModel configModel;
        ConfigInfo.VersionInfo versionInfo;
        String errorMessage;
        boolean polling;

        public ConfigRequest(ConfigInfo.VersionInfo info, String url, String downLoadPath, boolean polling) {
            this.versionInfo = info;
            this.url = url;
            this.polling = polling;
            this.savePath = downLoadPath;
        }
    }


    /**
     * Logs a "checkV" event under "download" with the given tag and message. The trace config and
     * its provider must already be set, since neither is null-checked here.
     */
    static void reportCheck(String msg, String tag) {
        reportCheckEvent(msg, tag);
    }

    private static void reportCheckEvent(String msg, String tag) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("tag", tag);
        tags.put("msg", msg);
        XMTraceApi.getInstance().getTraceConfig().getProvider().logEventWithParams("download", "checkV", tags);
    }

    /**
     * Fetches plain UTF-8 JSON with no XOR or gzip step and does not save it to disk. Only a
     * parsed, non-null model is posted, as message 2. Every failure, including a missing handler,
     * ends the task silently.
     */
    static class FetchConfigTask implements Runnable {

        public String url;

        public FetchConfigTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            try {
                byte[] bytes = NetUtil2.fetchBytes(url, XMTraceApi.getInstance().getTraceConfig().getProvider());
                if (bytes == null) {
                    return;
                }
                String configStr = new String(bytes, "UTF-8");
                Gson gson = new Gson();
                ConfigDataModel config = gson.fromJson(configStr, ConfigDataModel.class);
                if (config == null) {
                    return;
                }
                if (XMTraceApi.getInstance().getEventHandler() == null) {
                    return;
                }
                XMTraceApi.getInstance().getEventHandler().sendMessage(XMTraceApi.getInstance().getEventHandler().obtainMessage(2, config));
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }


    public static void fetchConfigAsync(String srcUrl) {
        executor.execute(new FetchConfigTask(srcUrl));
    }

    /**
     * Adds "localCid" to the caller's map before logging it, so the map passed in is changed.
     * Returns false without logging when the config, map or provider is null.
     */
    public static boolean reportTraceConfig(TraceConfig config, Map<String, Object> objMap) {
        if (config == null || objMap == null || config.getProvider() == null) return false;
        objMap.put("localCid", config.getCid());
        config.getProvider().logEventWithParams("download", "traceConfig", objMap);
        return true;
    }


    /**
     * Resolves savePath under TraceConfig.configDir. It returns false both when no file exists and
     * when deletion fails.
     */
    private static boolean deleteConfigFile(String savePath) {
        File configFile = new File(TraceConfig.configDir, savePath);
        if (configFile.exists()) {
            return configFile.delete();
        } else {
            return false;
        }
    }

    /**
     * Returns null for a null buffer or when decoding throws anything. In that case the error
     * message is reported, and appending "" turns a null message into the text "null" rather than
     * a null map value.
     */
    public static String decodeConfigBytes(TraceConfig config, byte[] buf) {
        if (buf == null) return null;
        String configStr = null;
        try {
            // the stored config is xor-encoded and may be gzip-compressed
            XorCodec.xorWithKey(buf, TraceConfig.configKey);
            if (TraceViewUtils.isGzipData(buf)) {
                configStr = TraceViewUtils.gunzipToString(buf, "UTF-8");
            } else {
                configStr = new String(buf, "UTF-8");
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Map<String, Object> tags = new HashMap<>();
            tags.put("errMsg", TraceViewUtils.replaceNewlines(th.getMessage()) + "");
            reportTraceConfig(config, tags);
        }
        return configStr;
    }

    /**
     * Checks the current trace config's file name under configDir, so XMTraceApi must already hold
     * a trace config.
     */
    public static boolean configFileExists() {
        return new File(TraceConfig.configDir, XMTraceApi.getInstance().getTraceConfig().getConfigFileName()).exists();
    }

    /**
     * A missing file gives null bytes, which decodeConfigBytes turns into a null model, letting
     * loadConfig fall back to the asset. The absence is reported only when the cid is above 0.
     * Gson errors propagate to loadConfig.
     */
    private static ConfigDataModel readDownloadedConfig(TraceConfig config) {
        File configFile = new File(TraceConfig.configDir, config.getConfigFileName());
        byte[] bytes = null;
        if (configFile.exists()) {
            bytes = IoUtils.readFileBytes(configFile);
        } else {
            if (config.getCid() > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("errMsg", "readConfigFromDownloadPath file not exists, path : " + configFile.getAbsolutePath());
                reportTraceConfig(config, map);
            }
        }
        String configJson = decodeConfigBytes(config, bytes);
        ConfigDataModel model = null;
        if (configJson != null) {
            model = new Gson().fromJson(configJson, ConfigDataModel.class);
        }
        return model;
    }

    /**
     * Asset.open throws IOException when trace.cfg is absent. loadConfig catches it and reports
     * it.
     */
    private static ConfigDataModel readAssetConfig(Context context, TraceConfig config) throws IOException {
        InputStream configIs = context.getResources().getAssets().open("trace.cfg");
        String configJson = decodeConfigBytes(config, IoUtils.readStreamBytes(configIs));
        ConfigDataModel model = null;
        if (configJson != null) {
            model = new Gson().fromJson(configJson, ConfigDataModel.class);
        }
        return model;
    }

    /**
     * Prefers the downloaded file and falls back to the bundled asset when that yields null or
     * throws. Each failure is reported separately, and the method returns null if both sources
     * fail.
     */
    @Nullable
    public static ConfigDataModel loadConfig(TraceConfig config, Context context) {
        ConfigDataModel model = null;
        try {
            model = readDownloadedConfig(config);
            if (model != null) {
                return model;
            }
        } catch (Exception e) {
            Map<String, Object> map = new HashMap<>();
            map.put("errMsg", TraceViewUtils.replaceNewlines(e.getMessage()) + "");
            reportTraceConfig(config, map);
        }
        try {
            model = readAssetConfig(context, config);
        } catch (Exception e) {
            Map<String, Object> map = new HashMap<>();
            map.put("errMsg", TraceViewUtils.replaceNewlines(e.getMessage()) + "");
            reportTraceConfig(config, map);
            // The toast only appears in debug mode, pointing the developer to the missing default
            // asset file.
            if (XMTraceApi.getInstance().isDebugMode()) {
                TraceUtils.showToast(XMTraceApi.getInstance().getContext(), "请检查asset目录是否有默认埋点配置文件trace.cfg");
            }
        }
        return model;
    }

    /**
     * A null or empty list returns at once. Otherwise the list is passed both to the
     * ConfigFetchTask constructor and as the single element of the execute argument array.
     */
    public static void downloadOsConfigs(String version, String build, String channel, List<ConfigInfo.OsInfo> infos) {
        if (infos == null || infos.size() == 0) return;
        new ConfigFetchTask(version, build, channel, infos).execute(new List[]{infos});
    }


    /**
     * The old file is deleted before writing, so a failed write leaves no config file at all. The
     * catch then removes any partial file and reports the path and error.
     */
    private static void saveConfigFile(String savePath, byte[] bytes) {
        deleteConfigFile(savePath);
        FileOutputStream fos = null;
        try {
            File file = new File(TraceConfig.configDir, savePath);
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } catch (Exception ex) {
            TraceViewUtils.logError(ex);
            deleteConfigFile(savePath);
            Map<String, Object> map = new HashMap<>();
            map.put("result", "saveToFile config exception path : " + savePath);
            map.put("errMsg", TraceViewUtils.replaceNewlines(ex.getMessage()) + "");
            reportTraceConfig(XMTraceApi.getInstance().getTraceConfig(), map);
        } finally {
            // Closing in finally releases the stream on both success and failure. A close error is
            // only logged, so it cannot mask the write outcome.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    TraceViewUtils.logError(ex);
                }
            }
        }
    }

}
