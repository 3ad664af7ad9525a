/*
 * Downloads trace configuration in the background. It posts a JSON body with version, deviceId and
 * the first execute argument under "requests" to url through NetUtil2, using the trace config's
 * provider, and parses the reply into ConfigInfo.VersionInfos. When the reply has data, it sends
 * message 49 to XMTraceApi's EventHandler with true, the first config and the parsed infos. On any
 * failure, onPostExecute on the UI thread sends message 49 with false and the first config. For a
 * single RN config it also logs that config's bundle and version. Fetch errors are reported
 * through TraceCheckReporter with a short kind code.
 */
package com.ximalaya.ting.android.xmtrace;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.traceexception.NoMoreLastConfigFileException;
import com.ximalaya.ting.android.xmtrace.traceexception.ServiceUnavailableException;
import com.ximalaya.ting.android.xmtrace.utils.NetUtil2;

import java.io.IOException;
import java.util.List;

/**
 * Description: 配置文件下载任务
 */
final class ConfigFetchTask extends AsyncTask<Object, Void, Boolean> {

    final String version;
    final String deviceId;
    final String url;
    /**
     * Must be non-empty, since both the success and the failure message read configs.get(0).
     */
    final List configs;

    ConfigFetchTask(String version, String deviceId,String url, List configs) {
        this.version = version;
        this.deviceId = deviceId;
        this.url = url;
        this.configs = configs;
    }

    @Override
    protected Boolean doInBackground(Object... values) {
        TraceConfig traceConfig = XMTraceApi.getInstance().getTraceConfig();
        // With no config there is no provider for the request, so the task fails at once and the
        // failure path in handleResult runs.
        if (traceConfig == null) {
            return false;
        }
        try {
            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("version", version);
            requestObject.addProperty("deviceId", deviceId);
            JsonParser jsonParser=new JsonParser();
            // values[0] is serialised and parsed back into a JSON tree, so it nests in the body as
            // an array or object rather than as a quoted string.
            String listString = new Gson().toJson(values[0]);
            JsonElement jsonElements=jsonParser.parse(listString);
            requestObject.add("requests", jsonElements);

            String result = NetUtil2.postJsonForString(url,
                    requestObject.toString(),
                    XMTraceApi.getInstance().getTraceConfig().getProvider());

            ConfigInfo.VersionInfos versionInfos = new Gson().fromJson(result, ConfigInfo.VersionInfos.class);
            // A reply without data, or one that Gson parses to null, counts as failure and falls
            // through to return false.
            if (versionInfos != null && versionInfos.data != null) {
                XMTraceApi.EventHandler eventHandler = XMTraceApi.getInstance().getEventHandler();
                if (eventHandler == null) {
                    return false;
                } else {
                    // Returning true makes handleResult do nothing, so message 49 is sent only
                    // once per task.
                    eventHandler.sendMessage(eventHandler.obtainMessage(49, new Object[]{true, configs.get(0), versionInfos}));
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            TraceCheckReporter.reportCheck(e.getMessage(), "io");
        } catch (ServiceUnavailableException e) {
            TraceCheckReporter.reportCheck(e.getMessage(), "un");
        } catch (NoMoreLastConfigFileException e) {
            // 无需上报
        } catch (Exception e) {
            TraceCheckReporter.reportCheck(e.getMessage(), "ot");
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        handleResult(aBoolean);
    }


    /**
     * Acts only on false. doInBackground returns only true or false literals, so the unboxing here
     * gets a value.
     */
    protected void handleResult(Boolean aBoolean) {
        if (!aBoolean) {
            // The cast assumes the element is a ConfigInfo.OsInfo. The logger receives null and 0
            // for its last two arguments.
            if (configs.size() == 1 && ((ConfigInfo.OsInfo) configs.get(0)).type == ConfigInfo.TYPE_RN) {
                if (XMTraceApi.getInstance().getTraceLogger() != null) {
                    ConfigInfo.OsInfo osInfo = (ConfigInfo.OsInfo) configs.get(0);
                    XMTraceApi.getInstance().getTraceLogger().log(osInfo.bundle, osInfo.version, null, 0);
                }
            }
            XMTraceApi.EventHandler eventHandler = XMTraceApi.getInstance().getEventHandler();
            if (eventHandler == null) {
                return;
            }
            eventHandler.sendMessage(eventHandler.obtainMessage(49, new Object[]{false, configs.get(0), null}));
        }
    }
}
