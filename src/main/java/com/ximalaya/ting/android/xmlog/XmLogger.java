/*
 * A static logging facade that turns records into one text line: "&&"-separated header fields,
 * then a JSON body. It sends each line either to a file appender (the asynchronous path) or to an
 * upload handler (the synchronous path). Builder puts a record together. log/asyncLog and
 * syncLog/inSyncLog filter it by size, closed types and config flags, add a sequence number for
 * some types, then write or upload it. Until init sets the inited flag, records that pass the
 * filters are held in a bounded cache, which a background thread replays after init. Control gives
 * setters and getters over the shared static state: config, sessionId, type blocklists and debug
 * filters.
 */
package com.ximalaya.ting.android.xmlog;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.action.ILogLibLoader;
import com.ximalaya.ting.android.xmlog.action.IUploadHandler;
import com.ximalaya.ting.android.xmlog.debug.LogDebugger;
import com.ximalaya.ting.android.xmlog.manager.Log;
import com.ximalaya.ting.android.xmlog.manager.LogFileObserver;
import com.ximalaya.ting.android.xmlog.manager.Util;
import com.ximalaya.ting.android.xmlog.manager.Xlog;
import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class XmLogger {

    /**
     * Static switches over XmLogger's shared fields and config. Changes affect every later log
     * call in the process.
     */
    public static final class Control {

        /**
         * Compares exact strings against each entry using "&" as separator. For type "play" and
         * subType "start", the entries "play&start", "*&start" and "play&*" match, while
         * "play/start" does not. A null list, which is the state after debug is disabled, matches
         * nothing.
         */
        private static boolean checkSingleDebug(String type, String subType){
            if(debugTypeAndSubTypes == null){
                return false;
            }
            String typeAndSubType = type + "&" + subType;
            String allSubType = "*" + "&" + subType;
            String allType = type + "&" + "*";

            for (String debugTypeAndSubType:debugTypeAndSubTypes) {
                if(typeAndSubType.equals(debugTypeAndSubType) || allSubType.equals(debugTypeAndSubType) || allType.equals(debugTypeAndSubType)){
                    return true;
                }
            }
            return false;
        }

        /**
         * Sets the same config flag that isEnableAsyncLog reads and that asyncLog checks before it
         * writes a record to the file.
         */
        public static void enableLog(boolean enable){
            config.setWritFileEnable(enable);
        }

        public static void enableSyncLog(boolean enable) {
            config.setSyncEnable(enable);
        }

        public static long getSessionId(){
            return sessionId;
        }

        /**
         * Exact membership test on the list stored by setCloseWriteTypes. A null list closes no
         * type.
         */
        public static boolean isCloseType(String type) {
            return closeWriteTypes != null && closeWriteTypes.contains(type);
        }

        public static boolean isEnableAsyncLog() {
            return config.isWritFileEnable();
        }

        public static boolean isEnableSyncLog() {
            return config.isSyncEnable();
        }

        public static boolean isNotSend() {
            return notSend;
        }

        public static boolean isSingleLogDebug(){
            if(config != null){
                return config.isSingleLogDebug();
            }
            return false;
        }

        /**
         * @return true if 当前的log同步log关闭上报
         */
        public static boolean isSyncCloseLogType(String type, String subType) {
            if (closeSyncLogUploadTypes == null) {
                return false;
            }

            if (closeSyncLogUploadTypes.contains(type + "/" + subType)) {
                return true;
            }
            if (closeSyncLogUploadTypes.contains(type + "/" + "*")) {
                return true;
            }
            if (closeSyncLogUploadTypes.contains("*" + "/" + subType)) {
                return true;
            }

            return false;
        }

        public static void setCloseWriteTypes(List<String> closeWriteTypes) {
            // Keeps the caller's list object itself, so later changes the caller makes to that
            // list change which types are closed.
            XmLogger.closeWriteTypes = closeWriteTypes;

        }

        /**
         * 额外debug 一些type，subType
         */
        public static void setIfDebugSingleLog(boolean enable, String keyAndDebugTypeAndSubType, String inquiryPackagesForCMD){
            // Does nothing when config is null. Enabling splits the key on commas, so
            // "play&*,ad&start" gives two filter entries. A null key gives an empty list, and
            // checkAndDebug treats an empty list as "echo every type".
            if(config != null){
                config.setSingleLogDebug(enable);
                if(!enable){
                    debugTypeAndSubTypes = null;
                }else{
                    ArrayList<String> types = new ArrayList<>(5);
                    if(keyAndDebugTypeAndSubType != null){
                        String[] keyTypeAndSubTypes = keyAndDebugTypeAndSubType.split(",");
                        List<String> list = Arrays.asList(keyTypeAndSubTypes);
                        types.addAll(list);
                    }
                    debugTypeAndSubTypes = types;
                }
            }
        }

        public static void setNotSend(boolean notSend) {
            XmLogger.notSend = notSend;
        }

        public static void setSyncCloseTypes(List<String> closeUploadTypes) {
            closeSyncLogUploadTypes = closeUploadTypes;
        }

        public static void setSyncLogNotSend(boolean syncLogNotSend) {
            // When true, inSyncLog sends every synchronous record to the file path instead of the
            // upload handler.
            XmLogger.syncLogNotSend = syncLogNotSend;
        }

        public static void setUploadHandler(IUploadHandler uploadHandler) {
            config.setUploadHandler(uploadHandler);
        }
    }

    /**
     * Holds one record. head is a prefix string that always ends in "logStr=". The body is
     * contentStr when set, otherwise the JSON of the content map.
     */
    public static class Builder {

        private static final String C_PRE = "c=";
        private static final String TYPE_PRE = "type=";
        private static final String SUB_TYPE_PRE = "subType=";
        private static final String TIME_PRE = "time=";
        private static final String SID_PRE = "sId=";
        private static final String LOG_CONTENT_PRE = "logStr=";
        private static final String LOG_HEAD_SEPARATOR = "&&";
        String type;
        String subType;
        private Map<String, Object> content;
        private String contentStr;
        private String head;
        private boolean isSetSeq;

        /**
         * Used by parseAllLog, which passes a finished head and the raw body text. content is left
         * unset here.
         */
        private Builder(String type, String subType, String headStr, String contentStr) {
            this.type = type;
            this.subType = subType;
            this.head = headStr;
            this.contentStr = contentStr;
        }

        private Builder(String type, String subType, Map<String, String> head) {
            this.type = type;
            this.subType = subType;
            // Gives a head such as "time=<millis>&&type=play&&subType=start&&sId=<sessionId>". The
            // session id is the value the static field holds when the builder is created.
            this.head = TIME_PRE + System.currentTimeMillis() + LOG_HEAD_SEPARATOR + TYPE_PRE + type + LOG_HEAD_SEPARATOR + SUB_TYPE_PRE + subType;
            this.head += (LOG_HEAD_SEPARATOR + SID_PRE + sessionId);
            Map<String, Object> headExpend = null;
            if (config.getExpendInquiry() != null) {
                headExpend = config.getExpendInquiry().logHeadExpend(type, subType);
            }
            // Adds a "c=" JSON field only when the config's expansion map or the caller's head map
            // has entries. The expansion is added first, so on a shared key the caller's value
            // wins.
            if ((headExpend != null && headExpend.size() > 0) || (head != null && head.size() > 0)) {
                Map<String, Object> allHead = new HashMap<>(3);
                if (headExpend != null && headExpend.size() > 0) {
                    allHead.putAll(headExpend);
                }
                if (head != null && head.size() > 0) {
                    allHead.putAll(head);
                }
                if (allHead != null && allHead.size() > 0) {
                    String cIn = new JSONObject(allHead).toString();
                    this.head += LOG_HEAD_SEPARATOR + C_PRE + cIn;
                }
            }
            // The head ends with the body prefix, so build and buildLogStr only need to append the
            // body and a newline.
            this.head += (LOG_HEAD_SEPARATOR + LOG_CONTENT_PRE);
            content = new HashMap<>();
        }

        /**
         * A non-null contentStr set through setContent takes precedence over anything added with
         * the put methods. The line is ended with a newline so records can be appended one after
         * another.
         */
        private String build() {
            if (contentStr != null) {
                return head + contentStr + "\n";
            } else {
                JSONObject object = new JSONObject(content);
                return head + object.toString() + "\n";
            }
        }

        public static Builder buildDebugLog(String log) {
            return parseAllLog(log);
        }

        public static Builder buildLog(String type, String subType) {
            Builder log = new Builder(type, subType, (Map<String, String>) null);
            return log;
        }

        public static Builder buildLog(String type, String subType, Map<String, String> head) {
            Builder log = new Builder(type, subType, head);
            return log;
        }

        /**
         * Rebuilds a builder from a full log line. It requires type=, subType= and logStr= pieces.
         * It drops the old sId and replaces it with the current sessionId, and it keeps other
         * header pieces, time included, as they were. Any exception returns null.
         */
        private static Builder parseAllLog(String log) {
            try {
                String[] strings = log.split(LOG_HEAD_SEPARATOR);
                // A line with no "&&" separator cannot hold a header, so it is rejected.
                if (strings.length <= 1) {
                    return null;
                }
                StringBuilder headBuilder = new StringBuilder(16);
                String type = null;
                String subType = null;
                String contentStr = null;
                Map<String, Object> cInMap = null;
                // pos is the offset of the current piece in the original string. Each step adds
                // the piece length plus 2. For "type=a&&subType=b&&logStr={...}", pos becomes 0,
                // then 8, then 19, and the body is read from 19 + 7.
                int pos = 0;
                for (int i = 0; i < strings.length; i++) {
                    String temp = strings[i];
                    if (temp != null) {
                        if (temp.toLowerCase().startsWith(LOG_CONTENT_PRE.toLowerCase())) {
                            // The body is taken from the original string, not from the split
                            // pieces, so a body that itself contains "&&" stays whole. The prefix
                            // test ignores case.
                            contentStr = log.substring(pos + LOG_CONTENT_PRE.length());
                            break;
                        } else if (temp.startsWith(C_PRE)) {
                            String cInStr = temp.substring(C_PRE.length());
                            JSONObject cInJO = new JSONObject(cInStr);
                            cInMap = new HashMap<>(4);
                            Iterator<String> it = cInJO.keys();
                            while (it != null && it.hasNext()) {
                                String key = it.next();
                                Object value = cInJO.get(key);
                                if (value == null) {
                                    value = "";
                                }
                                cInMap.put(key, value);
                            }
                        } else if (temp.startsWith(TYPE_PRE) && type == null) {
                            type = temp.substring(TYPE_PRE.length());
                            headBuilder.append(temp).append(LOG_HEAD_SEPARATOR);
                        } else if (temp.startsWith(SUB_TYPE_PRE) && subType == null) {
                            subType = temp.substring(SUB_TYPE_PRE.length());
                            headBuilder.append(temp).append(LOG_HEAD_SEPARATOR);
                        } else if (!temp.startsWith(SID_PRE)) {
                            headBuilder.append(temp).append(LOG_HEAD_SEPARATOR);
                        }
                    }
                    pos += temp.length() + LOG_HEAD_SEPARATOR.length();
                }
                // Returns null when any of the three required fields is missing, for example a
                // line with no logStr= piece.
                if (type == null || subType == null || contentStr == null) {
                    return null;
                }
                headBuilder.append(SID_PRE).append(sessionId).append(LOG_HEAD_SEPARATOR);
                Map<String, Object> allInMap = new HashMap<>();
                // The expansion map is added before the parsed c= values, so values from the
                // parsed line win on a shared key.
                if (config.getExpendInquiry() != null) {
                    Map<String, Object> headExpend = config.getExpendInquiry().logHeadExpend(type, subType);
                    if (headExpend != null && headExpend.size() > 0) {
                        allInMap.putAll(headExpend);
                    }
                }
                if ((cInMap != null && cInMap.size() > 0)) {
                    allInMap.putAll(cInMap);
                }
                if (allInMap != null && allInMap.size() > 0) {
                    String cInStr = new JSONObject(allInMap).toString();
                    headBuilder.append(C_PRE).append(cInStr).append(LOG_HEAD_SEPARATOR);
                }
                headBuilder.append(LOG_CONTENT_PRE);
                return new Builder(type, subType, headBuilder.toString(), contentStr);
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }

        }

        /**
         * A null key is ignored. A repeated key overwrites the earlier value in the content map.
         */
        private void putObj(String key, Object value) {
            if (key == null) {
                return;
            }
            content.put(key, value);
        }

        @Deprecated
        public String buildLogStr() {
            if (contentStr != null) {
                return head + contentStr + "\n";
            } else {
                JSONObject object = new JSONObject(content);
                return head + object.toString() + "\n";
            }
        }

        /**
         * 返回调试用的日志内容，头部有c字段时一并放入内容中
         */
        public String getDebugLog() {
            String log = getLogContent();
            try {
                if(!TextUtils.isEmpty(log) && !TextUtils.isEmpty(head)){
                    String[] heads = head.split(LOG_HEAD_SEPARATOR);
                    for(String headPart : heads){
                        if(headPart.startsWith(C_PRE)){
                            JSONObject temp = new JSONObject(log);
                            String cStr = headPart.substring(C_PRE.length());
                            temp.put("c", new JSONObject(cStr));
                            log = temp.toString();
                            break;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return log;
        }

        public String getHead() {
            return head;
        }

        public String getLogContent() {
            if (contentStr != null) {
                return contentStr;
            } else if (content != null) {
                return new JSONObject(content).toString();
            }
            return null;
        }

        public String getSubType() {
            return subType;
        }

        public String getType() {
            return type;
        }

        public boolean isSetSeq() {
            return isSetSeq;
        }

        /**
         * Null keys are skipped. Null values are stored as "" so the key still appears in the JSON
         * body.
         */
        public Builder put(Map<String, String> map) {
            if (map == null) {
                return this;
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    content.put(entry.getKey(), "");
                } else {
                    content.put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public Builder put(String key, String value) {
            putObj(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            putObj(key, value);
            return this;
        }

        public Builder putByte(String key, byte value) {
            putObj(key, value);
            return this;
        }

        public Builder putChar(String key, char value) {
            putObj(key, value);
            return this;
        }

        public Builder putDouble(String key, double value) {
            putObj(key, value);
            return this;
        }

        public Builder putFloat(String key, float value) {
            putObj(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            putObj(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            putObj(key, value);
            return this;
        }

        /**
         * Strings and boxed primitives keep their JSON type. Any other object is stored as its
         * toString() text, so a List becomes a quoted string rather than a JSON array.
         */
        public Builder putObject(Map<String, Object> map) {
            if (map == null) {
                return this;
            }
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    content.put(entry.getKey(), "");
                } else if (entry.getValue() instanceof Integer || entry.getValue() instanceof String || entry.getValue() instanceof Long || entry.getValue() instanceof Float || entry.getValue() instanceof Double ||
                        entry.getValue() instanceof Boolean || entry.getValue() instanceof Short || entry.getValue() instanceof Byte || entry.getValue() instanceof Character) {
                    content.put(entry.getKey(), entry.getValue());
                } else {
                    content.put(entry.getKey(), entry.getValue().toString());
                }
            }
            return this;
        }

        public Builder putShort(String key, short value) {
            putObj(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            putObj(key, value);
            return this;
        }

        public Builder setContent(String contentStr) {
            // Accepts only text that starts and ends with matching braces or brackets, optionally
            // followed by one trailing newline. The text is not parsed. "{\"a\":1}" is stored,
            // while "abc" is silently ignored and the content map stays in use.
            if (!TextUtils.isEmpty(contentStr)
                    && ((contentStr.startsWith("{") && (contentStr.endsWith("}") || contentStr.endsWith("}\n"))) || (contentStr.startsWith("[") && (contentStr.endsWith("]") || contentStr.endsWith("]\n"))))) {
                this.contentStr = contentStr;
            }
            return this;
        }

    }
    /**
     * Pairs a held builder with the path it came from, so the replay thread can send it to the
     * same path.
     */
    private static class CachedLog {

        public Builder builder;
        public boolean isSync;

        public CachedLog(Builder builder) {
            this(builder, false);
        }

        public CachedLog(Builder builder, boolean isSync) {
            this.builder = builder;
            this.isSync = isSync;
        }
    }
    /**
     * Upper bound on cached records before init. Once it is exceeded, the oldest records are
     * dropped.
     */
    private static final int MAX_CACHE_SIZE = 100;

    /**
     * Limit on a built line's length in chars, 51200. A longer record is replaced by a small
     * ctrace/xlog_bigMsg record.
     */
    private static final int MAX_LOG_LENGTH = 1024 * 50;

    // 关闭写入的日志类型
    private static List<String> closeWriteTypes;
    // 同步日志关闭上报的类型
    private static List<String> closeSyncLogUploadTypes;
    // 全局的sdk配置
    private static XmLogConfig config = new XmLogConfig.Builder().build();
    // 会话ID.
    private static long sessionId = System.currentTimeMillis();
    // 是否关闭上传log
    private static boolean notSend = false;
    // 同步日志是否关闭上报
    private static boolean syncLogNotSend = false;

    /**
     * Created in init. Before that it is null, so asyncFlush and manualFlushFile do nothing.
     */
    private static LogFileObserver logFileObserver;

    /**
     * Set once by the first init call that has both a context and a config, and never cleared.
     * This makes later init calls return at once.
     */
    private static AtomicBoolean initing = new AtomicBoolean(false);

    /**
     * Becomes true near the end of init. From then on, shouldSaveToCache stops caching records.
     */
    private static AtomicBoolean inited = new AtomicBoolean(false);

    /**
     * Starts at 1 and is read and incremented only under the class lock in getSeq.
     */
    private static long seq = 1;
    // 未初始化前 缓存的日志
    private static LinkedList<CachedLog> cachedLogList = new LinkedList<>();

    /**
     * 额外debug 的一些type，subType
     */
    private static ArrayList<String> debugTypeAndSubTypes;

    /**
     * Passes 15 * 1000 to the observer, whereas manualFlushFile passes 0.
     */
    private static void asyncFlush() {
        if (logFileObserver != null) {
            logFileObserver.asyncFlush(15 * 1000);
        }
    }

    /**
     * The steps run in this order: length limit, closed-type check, sequence stamp, cache check,
     * debug echo, then the file write if writing is enabled.
     */
    private static void asyncLog(Builder log) {
        if (log == null) {
            return;
        }
        String type = log.getType();
        String subType = log.getSubType();
        String logStr = log.build();
        if (logStr != null && logStr.length() > MAX_LOG_LENGTH) {
            // The replacement record is short, so it passes the length check when it goes back
            // through log.
            log(Builder.buildLog("ctrace", "xlog_bigMsg").putString("type", type).putString("subType", subType).putString("length", logStr.length() + ""));
            return;
        }
        if (Control.isCloseType(type)) {
            return;
        }
        // The stamp is added before caching, so cached records keep their number in arrival order.
        // isSetSeq stops a second stamp when they are replayed.
        setSeq(log);
        if (shouldSaveToCache(log, false)) {
            return;
        }
        // 打印app接入的日志
        checkAndDebug(type, subType, log.build());
        if (config.isWritFileEnable()) {
            Log.d("", log.build());
        }
    }

    /**
     * Nothing happens unless single-log debug is on and an upload handler is set. The record is
     * echoed to logcat and the handler when it matches a filter entry, or when no filter entries
     * exist.
     */
    private static void checkAndDebug(String type, String subType, String log){
        if(config.isSingleLogDebug() && config.getUploadHandler() != null){
            if(Control.checkSingleDebug(type, subType)){
                android.util.Log.d("XMLOG", log);
                config.getUploadHandler().onDebugLog(type, subType, log);
            }else if(debugTypeAndSubTypes == null || debugTypeAndSubTypes.size() == 0){
                android.util.Log.d("XMLOG", log);
                config.getUploadHandler().onDebugLog(type, subType, log);
            }
        }
    }

    public static void destroy() {
        Log.appenderClose();
    }

    /**
     * 手动flush.
     *
     * @param isSync 是否同步写入文件
     */
    public static void flush(boolean isSync) {
        Log.appenderFlush(isSync);
    }

    public static XmLogConfig getConfig() {
        return config;
    }

    /**
     * Holding the class lock gives each caller a distinct number, even under concurrent logging.
     */
    private static long getSeq() {
        synchronized (XmLogger.class) {
            return seq++;
        }
    }

    /**
     * Checks the length limit and the closed-type list first, then chooses between uploading and
     * falling back to the asynchronous file path.
     */
    private static void inSyncLog(String type, String subType, Builder log) {
        String logStr = log.build();
        if (logStr != null && logStr.length() > MAX_LOG_LENGTH) {
            XmLogger.log(Builder.buildLog("ctrace", "xlog_bigMsg").putString("type", type).putString("subType", subType).putString("length", logStr.length() + ""));
            return;
        }
        if (Control.isCloseType(type)) {
            // Emits an xlogMonitor record with state "4", then drops the record without writing it
            // to the file.
            monitorRealtimeUpload(log,"4","in black list");
            return;
        }
        if (config.isSyncEnable()) {
            if (config.getUploadHandler() != null) {
                // The record goes to the file instead of being uploaded when the config forbids
                // synchronous upload, when syncLogNotSend is set, or when the type is closed for
                // synchronous upload. Only the last of these cases emits a monitor record.
                if (!config.canUploadSync() || syncLogNotSend || Control.isSyncCloseLogType(type, subType)) {
                    boolean isWrite = config.isWritFileEnable();
                    if (Control.isSyncCloseLogType(type,subType)) {
                        monitorRealtimeUpload(log,"4","in black list config.isWritFileEnable: " + isWrite);
                    }
                    if (isWrite) {
                        XmLogger.log(log);
                    }
                    return;
                }
                // The same order as asyncLog: stamp first, then cache, so a cached record is later
                // replayed through syncLog with its seq already set.
                setSeq(log);
                if (shouldSaveToCache(log, true)) {
                    return;
                }
                checkAndDebug(type, subType, log.build());
                config.getUploadHandler().uploadSyncLog(log);
            } else {
                if (config.isWritFileEnable()) {
                    XmLogger.log(log);
                }
            }
        } else {
            if (config.isWritFileEnable()) {
                XmLogger.log(log);
            }
        }
    }
    /**
     * 初始化
     */
    public static void init(Context context, XmLogConfig config) {
        // Uses no custom library loader.
        init(context, config, null);
    }

    /**
     * 解析完整的日志字符串后写入
     */
    @Deprecated
    public static void log(String s) {
        // Reparses a full log line. A line parseAllLog rejects is dropped without notice.
        if (s != null) {
            Builder log = Builder.parseAllLog(s);
            if (log != null) {
                log(log);
            }
        }
    }

    /**
     * 手动flush日志文件.
     */
    public static void manualFlushFile() {
        if (logFileObserver != null) {
            logFileObserver.asyncFlush(0);
        }

    }

    /**
     * Logs an xlogMonitor/realtimeUpload record describing the given record. metaId is read only
     * when the body text contains "metaId" and parses as a JSON object with that key; otherwise it
     * is 0. Nothing happens if log or state is empty or errorMsg is null.
     */
    private static void monitorRealtimeUpload(Builder log,String state,String errorMsg){
        if(log != null && !TextUtils.isEmpty(state) && errorMsg != null){
            int metaId = 0;
            String logContent = log.getLogContent();
            if(logContent != null && logContent.contains("metaId")){
                try{
                    JSONObject jsonObject = new JSONObject(logContent);
                    metaId= jsonObject.optInt("metaId");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            Builder logBulder = Builder.buildLog("xlogMonitor", "realtimeUpload")
                    .putString("state", state)
                    .putString("type", log.getType())
                    .putString("subType", log.getSubType())
                    .putInt("metaId",metaId)
                    .putString("errorMsg", errorMsg);
            XmLogger.log(logBulder);
        }

    }

    /**
     * Adds seq and sessionId to the body only for types "vtTrack" and "ubt_web". The finally block
     * runs on every return, so every call marks the builder and calls LogDebugger.onLog, including
     * calls where the builder was already marked.
     */
    private static void setSeq(Builder log){
        if(log == null){
            return;
        }

        try{
            if(log.isSetSeq){
                return;
            }
            if(!("vtTrack".equals(log.getType()) ||
                    "ubt_web".equals(log.getType()))){
                return;
            }
            // An empty contentStr means the body is the content map. Otherwise the body text is
            // parsed, updated and written back. A body that is not a JSON object throws, is
            // printed, and is left unchanged but still marked.
            if(TextUtils.isEmpty(log.contentStr)){
                if(log.content != null){
                    try {
                        log.content.put("seq", getSeq());
                        log.content.put("sessionId", sessionId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                try{
                    JSONObject jsonObject = new JSONObject(log.contentStr);
                    jsonObject.put("seq", getSeq());
                    jsonObject.put("sessionId", sessionId);
                    log.contentStr = jsonObject.toString();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }finally {
            log.isSetSeq = true;
            LogDebugger.onLog(log);
        }

    }

    /**
     * @param isSyncLog 是否为同步日志
     * @return true 已缓存未初始化， false 已经初始化可以正常发送
     */
    private static boolean shouldSaveToCache(Builder log, boolean isSyncLog) {
        if (log == null) {
            return false;
        }
        if (inited.get()) {
            return false;
        }

        synchronized (XmLogger.class) {
            if (inited.get()) {
                return false;
            }
            cachedLogList.add(new CachedLog(log, isSyncLog));
            while (cachedLogList.size() > MAX_CACHE_SIZE) {
                cachedLogList.removeFirst();
            }
            return true;
        }
    }

    @Deprecated
    public static void syncLog(String s) {
        if (s != null) {
            Builder log = Builder.parseAllLog(s);
            if (log != null) {
                syncLog(log);
            }
        }
    }

    /**
     * @param config 传null的话，不进行初始化
     * @param logLibLoader 可为null；不为null时可以通过该接口实现自定义的加载库
     */
    public static void init(Context context, XmLogConfig config, ILogLibLoader logLibLoader) {

        // Returns before setting initing, so a later call with valid arguments can still
        // initialize.
        if (context == null || config == null) {
            return;
        }

        // The test and the set happen under one lock, so only the first caller continues.
        synchronized (XmLogger.class) {
            if (initing.get()) {
                return;
            }
            initing.set(true);
        }
        // The new config applies at once to every later log call, including calls made before
        // inited becomes true.
        XmLogger.config = config;
        String processName = Util.getProcessName(context);
        String logCachePath;
        String fileDirPath;
        // The handler's directories are used only when both are non-empty. Otherwise both paths go
        // under the app's files directory and are named after the process.
        if (config.getUploadHandler() != null && !TextUtils.isEmpty(config.getUploadHandler().getCacheDir()) && !TextUtils.isEmpty(config.getUploadHandler().getFileDir())) {
            logCachePath = config.getUploadHandler().getCacheDir();
            fileDirPath = config.getUploadHandler().getFileDir();
        } else {
            logCachePath = context.getFilesDir().getPath() + "/xlog_" + processName;
            fileDirPath = context.getFilesDir().getPath() + "/xloggo/xlog_" + processName;
        }
        // The public key is passed only when encryption is enabled in the config.
        Xlog.open(true, 0, 0, logCachePath, fileDirPath, "xmlog_" + processName, config.isEncryptEnable() ? config.getPubKey() : null, logLibLoader);
        Xlog.setConsoleLogOpen(false);
        Log.setLogImp(new Xlog());
        Xlog.checkLogDir();
        logFileObserver = new LogFileObserver(context, fileDirPath, config);
        logFileObserver.startWatching();
        asyncFlush();

        // logDebug
        LogDebugger.init(context, config);

        // Set after the appender and observer are ready, so new records go straight to the file or
        // upload path. Those records can therefore arrive before the cached ones below are
        // replayed.
        inited.set(true);

        // The replay thread holds the class lock while it drains the cache. Other threads that
        // need getSeq for vtTrack or ubt_web records wait until the replay finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    synchronized (XmLogger.class) {
                        CachedLog log;
                        while ((log = cachedLogList.poll()) != null) {
                            if(log.isSync){
                                // Each cached record goes back through its original path. Since
                                // isSetSeq is already true, it keeps the seq it was given when
                                // first logged.
                                XmLogger.syncLog(log.builder);
                            }else{
                                XmLogger.log(log.builder);
                            }
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, "xlog_handle_cached_log_thread").start();
    }

    /**
     * Null builders are ignored.
     */
    public static void log(Builder log) {
        if (log == null) {
            return;
        }
        asyncLog(log);
    }

    /**
     * 同步Log
     */
    public static void syncLog(Builder log) {
        // Null builders are ignored.
        if (log == null) {
            return;
        }

        inSyncLog(log.getType(), log.getSubType(), log);
    }

    /**
     * Both tag and msg must be non-empty. No extra head fields are added.
     */
    public static void log(String tag, String msg, String content) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            log(tag, msg, null, content);
        }
    }

    public static void syncLog(String tag, String msg, String content) {
        // If content does not look like JSON, setContent ignores it, and the uploaded body is the
        // empty map "{}".
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Builder log = Builder.buildLog(tag, msg).setContent(content);
            inSyncLog(tag, msg, log);
        }
    }

    public static void log(String tag, String msg, Map<String, String> head, String content) {
        // Both tag and msg must be non-empty. head entries go into the "c=" header field, and
        // content becomes the body only if it passes setContent's bracket check.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Builder log = Builder.buildLog(tag, msg, head).setContent(content);
            asyncLog(log);
        }
    }
}
