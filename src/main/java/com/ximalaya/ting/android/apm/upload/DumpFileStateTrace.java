/*
 * Tracks each stage of a log dump upload (compress, get upload key, token, block upload, merge)
 * per dump id and logs every outcome through XmLogger. A caller gets an id from createStateTraceId
 * or supplies its own, then for each stage calls onStart followed by onSuccess or onError. Each
 * call finds or creates that id's DumpStateTrace in a shared static map and appends or updates its
 * last step, so a stage's result always lands on the step most recently started. The three
 * callbacks do nothing unless sOpenDumpStateTrace is true, and dumpSnapShot renders all traces as
 * text.
 */
package com.ximalaya.ting.android.apm.upload;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

/**
 * 统计回捞上报状态
 */
public class DumpFileStateTrace {

    /**
     * Category and subcategory passed to XmLogger.log for every submitted record.
     */
    public static final String TYPE="apm";
    public static final String SUBTYPE="appData";

    public static final String TAG = "DumpFileStateTrace";
    /**
     * Master switch, off by default: while false, onStart, onSuccess and onError return at once,
     * and dumpSnapShot returns only a fixed notice.
     */
    public static boolean sOpenDumpStateTrace = false;
    /**
     * When false, successful steps are recorded locally but not logged; errors are logged either
     * way.
     */
    public static boolean openSuccessUpload = true;
    /**
     * Error codes are grouped by stage in tens: -1x upload key, -2x compress, -3x token, -4x block
     * upload, -5x merge, -60 when no step exists.
     */
    public static final int STEP_SUCCESS = 0;
    public static final int STEP_UNKNOWN_ERROR = -1;
    public static final int STEP_NOT_FINISH_ERROR = -2;

    public static final int STEP_COMPRESS_NO_DIR_ERROR = -20;
    public static final int STEP_COMPRESS_LOCK_BY_OTHER_ERROR = -21;
    public static final int STEP_COMPRESS_CATCH_ERROR = -22;
    public static final int STEP_COMPRESS_ZIP_ERROR = -23;
    public static final int STEP_COMPRESS_NO_TARGET_ERROR = -24;
    public static final int STEP_COMPRESS_WAIT_TIMEOUT_ERROR = -25;

    //获取uploadKey
    public static final int STEP_UPLOAD_KEY_IO_ERROR = -10;
    public static final int STEP_UPLOAD_KEY_STATUS_ERROR = -11;
    public static final int STEP_UPLOAD_KEY_RESPONSE_ERROR = -12;
    public static final int STEP_UPLOAD_KEY_CATCH_ERROR = -13;
    public static final int STEP_UPLOAD_KEY_NO_NEED_UPLOAD_ERROR = -14;

    //获取上传token
    public static final int STEP_GET_TOKEN_NO_RESPONSE_ERROR = -30;
    public static final int STEP_GET_TOKEN_STATUS_ERROR = -31;
    public static final int STEP_GET_TOKEN_RESULT_ERROR = -32;
    public static final int STEP_GET_TOKEN_CATCH_ERROR = -33;
    public static final int STEP_GET_TOKEN_UPLOAD_KEY_NOT_MATCH_ERROR = -34;

    //分块上传
    public static final int STEP_BLOCK_NULL_BLOCK_ERROR = -40;
    public static final int STEP_BLOCK_NO_BLOCK_ID_ERROR = -41;
    public static final int STEP_BLOCK_SERVER_CODE_ERROR = -42;
    public static final int STEP_BLOCK_CLIENT_CATCH_ERROR = -43;
    public static final int STEP_BLOCK_CLIENT_MERGE_MD5_EMPTY_ERROR = -44;

    //合并分块
    public static final int STEP_MERGE_NO_MD5_ERROR = -50;
    public static final int STEP_MERGE_NO_RESPONSE_ERROR = -51;
    public static final int STEP_MERGE_NOT_SUCCESS_STATUS_ERROR = -52;
    public static final int STEP_MERGE_CLIENT_CATCH_ERROR = -53;

    public static final int STEP_NO_STEP_GET = -60;

    public static final String ERROR_NO_STEP_GET = "未获取到步骤信息";


    /** 每上报一次记录一次 */
    static int uploadCount = 0;
    /**
     * Second resolution, so an id built from it looks like dump_trace_2020.01.02_03:04:05.
     */
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd_HH:mm:ss", Locale.getDefault());
    /** 按回捞标识保存的跟踪状态 */
    static Map<String, DumpStateTrace> dumpStateTraces = new HashMap<>();

    /**
     * 开始统计回捞上传状态
     */
    public static String createStateTraceId() {
        // The trace's start time is taken in its constructor, so the trace cost counts from this
        // call.
        String id = genUploadId(System.currentTimeMillis());
        DumpStateTrace stateTrace = new DumpStateTrace(id);
        dumpStateTraces.put(id, stateTrace);
        return id;
    }

    /**
     * 输出所有回捞上报状态
     */
    public static String dumpSnapShot() {

        // Shows only traces already held in the map; nothing is rebuilt from the logged records.
        if (!sOpenDumpStateTrace) return "未打开回捞跟踪";

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, DumpStateTrace> entry : dumpStateTraces.entrySet()) {
            DumpStateTrace stateTrace = entry.getValue();
            // Success means the last recorded step is the merge step and it succeeded; a trace
            // whose merge has not run yet prints as failed.
            boolean isSuccess = stateTrace.isUploadSuccess();
            builder.append("\n回捞跟踪状态上报次数：").append(uploadCount);
            builder.append("\n回捞标识：").append(stateTrace.dumpId);
            builder.append("\n回捞uploadKey：").append(TextUtils.isEmpty(stateTrace.uploadKey) ? "" : stateTrace.uploadKey);
            builder.append("\n回捞状态：").append(isSuccess ? "成功" : "失败");
            if (!isSuccess) {
                // For a failed trace the reported step is simply the latest one, which may still
                // be running and carry the default code -1.
                IDumpStepState stepState = stateTrace.getLastStep();
                if (stepState != null) {
                    builder.append("\n错误阶段：").append(stepState.name());
                    builder.append("\n\t\t错误原因：").append("code:").append(stepState.errorCode()).append(",errorMsg:").append(stepState.errorMsg());
                }
            } else {
                // Safe to read here because a successful merge step went through onSuccess, which
                // set the trace end time; for example start 1000 and end 4500 prints 3500.
                builder.append("\n时间开销(ms)：").append(stateTrace.cost());
            }
            builder.append("\n回捞阶段详情：");
            for (IDumpStepState stepState : stateTrace.dumpStepStateList) {
                builder.append("\n\t\t阶段：").append(stepState.name());
                builder.append("\n\t\t明细：").append(stepState.toString());
            }
            builder.append("\n=======================================");
        }
        return builder.toString();
    }

    private static String genUploadId(long timestamp) {
        // Shared by every caller of createStateTraceId; SimpleDateFormat keeps internal state
        // between format calls.
        return "dump_trace_" + simpleDateFormat.format(new Date(timestamp));
    }

    @NonNull
    public static DumpStateTrace loadStateTrace(String dumpId) {
        // Unknown ids get a fresh trace, so callbacks for an id never seen before still record
        // rather than fail.
        DumpStateTrace stateTrace = dumpStateTraces.get(dumpId);
        if (stateTrace == null) {
            stateTrace = new DumpStateTrace(dumpId);
            dumpStateTraces.put(dumpId, stateTrace);
        }
        return stateTrace;
    }


    public static void onError(String dumpId, int step, String errorMsg) {

        if (!sOpenDumpStateTrace) return;

        DumpStateTrace stateTrace = loadStateTrace(dumpId);
        // The error is always charged to the most recently started step, not matched by stage
        // name.
        IDumpStepState stepState = stateTrace.getLastStep();
        if (stepState != null) {
            stepState.error(step, errorMsg);
            stateTrace.finished();
            // Ending the trace before submitting means any error, at any stage, closes the trace's
            // timing.
            stateTrace.submit(stepState.name(), step, errorMsg);
        } else {
            // With no step started there is nothing to mark, so only a record with code -60 and no
            // step name is logged.
            stateTrace.submit(null, DumpFileStateTrace.STEP_NO_STEP_GET, ERROR_NO_STEP_GET);
        }
    }


    public static void onStart(String dumpId, @DumpStep String step, Object... params) {

        if (!sOpenDumpStateTrace) return;

        DumpStateTrace stateTrace = loadStateTrace(dumpId);
        // An unfinished previous step is closed as an error with code -2 before the new one
        // starts, so at most one step per trace is open at a time.
        if (!stateTrace.isLastStepFinished()) { //上一步未调用结束
            IDumpStepState stepState = stateTrace.getLastStep();
            String errorMsg = "dump step:" + stepState.name() + " not call finished";
            Logger.e("TAG", errorMsg);
            stepState.error(DumpFileStateTrace.STEP_NOT_FINISH_ERROR, errorMsg);
        }
        IDumpStepState stepState = null;
        // Only the compress stage gets a specialised step that records file details; every other
        // name uses the generic step.
        if (DumpStep.STEP_COMPRESS.equals(step)) {
            stepState = new CompressFileState();
        } else {
            stepState = new CommonStateStep(step);
        }
        stepState.start(params);
        // Steps are appended in call order, and later lookups use only the last one.
        stateTrace.addStepState(stepState);
    }


    public static void onSuccess(String dumpId, Object... params) {
        if (!sOpenDumpStateTrace) return;

        DumpStateTrace stateTrace = loadStateTrace(dumpId);
        IDumpStepState stepState = stateTrace.getLastStep();
        if (stepState != null) {
            // The upload key is taken from the first argument only when it is a String and the
            // current step is the key stage; it then appears in every later record of this trace.
            if (DumpStep.STEP_GET_UPLOAD_KEY.equals(stepState.name()) && params != null && params.length > 0 && params[0] instanceof String) {
                stateTrace.uploadKey = (String) params[0];
            }

            // The merge stage is the last one, so its success sets the trace end time used for the
            // total cost.
            if (DumpStep.STEP_MERGE_BLOCK.equals(stepState.name())) {
                stateTrace.finished();
            }

            stepState.success(params);
            // The logged code is 0 here because success() has just set it.
            if(openSuccessUpload){
                stateTrace.submit(stepState.name(), stepState.errorCode(), stepState.errorMsg());
            }
        } else {
            stateTrace.submit(null, DumpFileStateTrace.STEP_NO_STEP_GET, ERROR_NO_STEP_GET);
        }
    }


    /**
     * One stage's state: started with start, then ended once by success or error, after which
     * isFinished, code, message and cost can be read.
     */
    interface IDumpStepState {

        @DumpStep
        String name();

        void start(Object... params);

        void success(Object... results);

        void error(int code, String msg);

        boolean isFinished();

        boolean isSuccess();

        int cost();

        int errorCode();

        String errorMsg();
    }

    /**
     * Filled by CompressFileState: otherPath from the start arguments, the zip path and byte
     * length from the success result.
     */
    static class DumpFileInfo {
        String otherPath; //保存其他文件信息
        String targetZipPath;
        long targetZipLength;

        @Override
        public String toString() {
            return "{" +
                    "otherPath='" + otherPath + '\'' +
                    ", targetZipPath='" + targetZipPath + '\'' +
                    ", targetZipLength=" + targetZipLength +
                    '}';
        }
    }


    /**
     * Adds file details to the generic step; both overrides call super first so timing and code
     * are set before the extra fields.
     */
    static class CompressFileState extends CommonStateStep {

        DumpFileInfo dumpFileInfo;

        public CompressFileState() {
            super(DumpStep.STEP_COMPRESS);
            dumpFileInfo = new DumpFileInfo();
        }

        public DumpFileInfo getDumpFileInfo() {
            return dumpFileInfo;
        }

        @Override
        public void start(Object... startArgs) {
            super.start(startArgs);
            // A non-String or missing first argument leaves otherPath null; the arguments are
            // still kept by super.
            if (startArgs != null && startArgs.length > 0 && startArgs[0] instanceof String) {
                dumpFileInfo.otherPath = (String) startArgs[0];
            }
        }

        @Override
        public void success(Object... results) {
            super.success(results);
            // assign zip file
            if (results != null && results.length > 0 && results[0] instanceof File) {
                // Length is read from the file at the moment success is reported.
                File targetZip = (File) results[0];
                dumpFileInfo.targetZipPath = targetZip.getAbsolutePath();
                dumpFileInfo.targetZipLength = targetZip.length();
            }
        }

        @Override
        public String toString() {
            return "compress{" +
                    "name='" + name + '\'' +
                    ", files=" + dumpFileInfo +
                    ", startArgs=" + Arrays.toString(startArgs) +
                    ", results=" + Arrays.toString(results) +
                    ", code=" + code +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", cost=" + cost() +
                    '}';
        }
    }


    /**
     * Generic step identified only by its stage name; start stores the raw arguments and the start
     * time for toString and cost.
     */
    static class CommonStateStep extends BaseStateStep {

        protected String name;
        protected Object[] startArgs;

        public CommonStateStep(String name) {
            this.name = name;
        }

        @Override
        public String name() {
            return name;
        }


        @Override
        public void start(Object... params) {
            // A later call to start on the same step replaces both the arguments and the start
            // time.
            this.startArgs = params;
            startTime = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return name + "{" +
                    "step=" + name +
                    ",startArgs=" + Arrays.toString(startArgs) +
                    ", results=" + Arrays.toString(results) +
                    ", code=" + code +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", cost=" + cost() +
                    '}';
        }
    }

    /**
     * Holds the outcome fields shared by all steps; success and error each set isFinished, the end
     * time and the code, so whichever runs last wins.
     */
    abstract static class BaseStateStep implements IDumpStepState {

        /**
         * Starts at -1, equal to STEP_UNKNOWN_ERROR, so a step that never finished is never
         * counted as a success.
         */
        protected int code = -1;
        protected String errorMsg;
        protected boolean isFinished;
        protected Object[] results;
        protected long startTime;
        protected long endTime;

        @Override
        public boolean isFinished() {
            return isFinished;
        }

        @Override
        public boolean isSuccess() {
            return code == STEP_SUCCESS;
        }

        @Override
        public int cost() {
            // An unfinished step reports 0 rather than a negative span.
            if (endTime == 0) return 0;
            return (int) (endTime - startTime);
        }

        @CallSuper
        @Override
        public void success(Object... results) {
            this.isFinished = true;
            this.results = results;
            this.endTime = System.currentTimeMillis();
            this.code = STEP_SUCCESS;
        }

        @CallSuper
        @Override
        public void error(int code, String msg) {
            this.isFinished = true;
            this.endTime = System.currentTimeMillis();
            this.code = code;
            this.errorMsg = msg;
        }

        @Override
        public int errorCode() {
            return code;
        }

        @Override
        public String errorMsg() {
            return errorMsg;
        }

    }

    /**
     * All stages of one dump id: the ordered step list, the upload key once known, and start and
     * end times for the whole upload.
     */
    public static class DumpStateTrace {
        String dumpId;
        long startTime; //开始时间
        long endTime;
        /** 保存每个阶段的状态 */
        LinkedList<IDumpStepState> dumpStepStateList = new LinkedList<>();
        public String uploadKey;

        public DumpStateTrace(String dumpId) {
            this.dumpId = dumpId;
            startTime = System.currentTimeMillis();
        }

        void addStepState(IDumpStepState stepState) {
            dumpStepStateList.add(stepState);
        }

        boolean isLastStepFinished() {
            // An empty trace counts as finished so the first onStart never closes a step.
            if (dumpStepStateList.isEmpty()) return true;
            IDumpStepState stepState = dumpStepStateList.getLast();
            if (stepState != null && stepState.isFinished()) {
                return true;
            }
            return false;
        }

        int cost() {
            // endTime stays 0 until finished() is called, so before that the result is negative;
            // only read for successful traces in dumpSnapShot.
            return (int) (endTime - startTime);
        }

        void finished() {
            endTime = System.currentTimeMillis();
        }

        IDumpStepState getLastStep() {
            // Returns null when no step has started, which onSuccess and onError check for.
            return dumpStepStateList.peekLast();
        }


        boolean isUploadSuccess() {
            // Requires the merge step to be last, so a trace whose merge was followed by another
            // onStart no longer counts as successful.
            if (dumpStepStateList == null || dumpStepStateList.isEmpty()) return false;
            IDumpStepState lastStep = dumpStepStateList.getLast();
            return lastStep != null && DumpStep.STEP_MERGE_BLOCK.equals(lastStep.name()) && lastStep.isSuccess();
        }

        void submit(String step, int code, String msg){
            // Counts every logged record across all traces, success and error alike; dumpSnapShot
            // prints this shared total.
            uploadCount++;
            Map dataMap = new HashMap();
            dataMap.put("type", "4");
            Map logInfoMap = new HashMap();
            if(step != null){
                logInfoMap.put("step", step);
            }
            logInfoMap.put("uploadKey", uploadKey);
            // Code and time are sent as strings, for example "-31" for a token status error.
            logInfoMap.put("code", Integer.toString(code));
            logInfoMap.put("msg", msg);
            dataMap.put("logInfo", logInfoMap);
            dataMap.put("time", String.valueOf(System.currentTimeMillis()));
            // The record is a JSON object with type "4", a logInfo map holding step, uploadKey,
            // code and msg, and the current time in milliseconds.
            XmLogger.log(TYPE, SUBTYPE, new Gson().toJson(dataMap));
        }
    }

}
