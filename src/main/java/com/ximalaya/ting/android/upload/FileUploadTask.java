/*
 * Uploads one local file as a series of fixed-size blocks and then asks the server to assemble
 * them, resuming from a stored record when that record is still valid. Each run performs a single
 * step: on the first run it restores the resume offset, it opens the file, then uploadNextBlock
 * checks cancellation, fetches a token if none is held, and either uploads the block at
 * uploadedOffset or, once every byte is acknowledged, posts the list of block contexts to make the
 * file. Response callbacks advance uploadedOffset, fill contexts and call scheduleUpload for the
 * next step, while saveRecord persists that progress under recordKey. The HTTP calls here return
 * their result directly and hand it to the callback on the same thread.
 */
package com.ximalaya.ting.android.upload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.upload.common.UploadUrls;
import com.ximalaya.ting.android.upload.storage.RecordStore;
import com.ximalaya.ting.android.upload.http.ProgressCallback;
import com.ximalaya.ting.android.upload.http.ResponseCallback;
import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.listener.UploadProgressListener;
import com.ximalaya.ting.android.upload.listener.UploadResultListener;
import com.ximalaya.ting.android.upload.model.PutBlockResponse;
import com.ximalaya.ting.android.upload.model.TokenResponse;
import com.ximalaya.ting.android.upload.model.UploadFileRecord;
import com.ximalaya.ting.android.upload.model.UploadItem;
import com.ximalaya.ting.android.upload.util.DigestUtils2;
import com.ximalaya.ting.android.upload.util.FileUtil;
import com.ximalaya.ting.android.upload.util.ParamMap;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class FileUploadTask implements Runnable {

    private final UploadHttpClient httpClient;
    final com.ximalaya.ting.android.upload.storage.UploadConfig settings;
    private final String recordKey;
    /**
     * Bytes per block, taken from settings.smallFileLimit; every block except the last has exactly
     * this size.
     */
    int blockSize;
    /**
     * One server ctx per block in file order; replaced by the stored array when a record is
     * resumed.
     */
    String[] contexts;
    File file;
    final long fileLength;

    /**
     * Holds the token, server IP and progress; it is what saveRecord writes and loadResumeOffset
     * reads.
     */
    UploadFileRecord fileRecord;
    /**
     * Reused for every block read, so for a short last block only its first read bytes are valid.
     */
    private final byte[] buffer;
    final UploadProgressListener progressListener;
    final UploadConfig config;
    private final ParamMap requestHeaders;
    RandomAccessFile randomAccessFile;
    final UploadResultListener resultCallback;
    private final long lastModified;
    final String uploadKey;
    int retryCount;
    /**
     * Bytes the server has acknowledged; it picks the next block and decides when makeFile runs.
     */
    long uploadedOffset;
    /**
     * MD5 of the block most recently read, compared with the server's answer in
     * BlockUploadCallback.
     */
    String blockMd5;
    PutBlockResponse blockResponse;
    private UploadItem uploadItem;
    private String sourceKey;

    public FileUploadTask(UploadHttpClient httpClient, com.ximalaya.ting.android.upload.storage.UploadConfig settings, UploadItem uploadItem, UploadResultListener resultListener, UploadProgressListener progressListener, UploadConfig config, String recordKey, String sourceKey) {
        AppMethodBeat.i(80308);
        this.httpClient = httpClient;
        this.settings = settings;
        this.uploadItem = uploadItem;
        this.recordKey = recordKey;
        this.file = new File(this.uploadItem.getFilePath());
        this.fileLength = this.file.length();
        this.uploadKey = this.uploadItem.getUploadKey();
        this.requestHeaders = new ParamMap();
        this.randomAccessFile = null;
        // Every result this task reports goes through this wrapper around the caller's listener.
        this.resultCallback = new CloseStreamCallback(this, resultListener);
        this.config = config == null ? UploadConfig.createDefault() : config;
        this.progressListener = progressListener;
        // Must run before the buffer and contexts are sized, since both depend on blockSize.
        initBlockSize();
        this.buffer = new byte[this.blockSize];
        // Ceiling division gives one slot per block: a 2500-byte file with blockSize 1000 gets
        // (2500 + 999) / 1000 = 3 slots, and an empty file gets none and goes straight to
        // makeFile.
        this.contexts = new String[(int) ((this.fileLength + ((long) this.blockSize) - 1) / ((long) this.blockSize))];
        this.lastModified = this.file.lastModified();
        this.sourceKey = sourceKey;
        AppMethodBeat.o(80308);
    }

    @Override
    public void run() {
        AppMethodBeat.i(80323);
        // Only while no block has been acknowledged does a run consult the store, so a retry of
        // the first block can replace fileRecord and with it the token held in memory.
        if (this.uploadedOffset == 0) {
            this.uploadedOffset = loadResumeOffset();
        }
        // The file is opened once and kept open across runs; an open failure is reported with
        // whatever token is held.
        if (this.randomAccessFile == null) {
            try {
                this.randomAccessFile = new RandomAccessFile(this.file, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                this.resultCallback.onUploadResult(this.uploadKey, UploadResult.fromException(e, getToken()), null);
                AppMethodBeat.o(80323);
                return;
            }
        }
        uploadNextBlock();
        AppMethodBeat.o(80323);
    }

    /**
     * Without a record store there is nothing to remove.
     */
    final void deleteRecord() {
        AppMethodBeat.i(80376);
        RecordStore store = this.settings.recordStore;
        if (store != null) {
            store.remove(this.recordKey);
        }
        AppMethodBeat.o(80376);
    }

    /** Drops the resume record once the file is made, or when making it failed. */
    final void clearTmpFile() {
        deleteRecord();
    }

    /**
     * Gets a token from the configured listener if there is one. Otherwise it POSTs signed file
     * details to the token URL. A negative return means failure; both branches report that
     * failure themselves, and the HTTP branch returns 0 on success.
     */
    private int requestToken() {
        AppMethodBeat.i(80328);
        if (!(Uploader.getConfig() == null || Uploader.getConfig().listener == null)) {
            UploadResult tokenResult = Uploader.getConfig().listener.requestUploadToken(this.uploadItem);
            int parseTokenResult = parseTokenResult(tokenResult);
            if (parseTokenResult < 0) {
                if (tokenResult == null) {
                    tokenResult = UploadResult.fromException(new IOException("No token response"), getToken());
                }
                this.resultCallback.onUploadResult(this.uploadKey, tokenResult, tokenResult.response);
            }
            AppMethodBeat.o(80328);
            return parseTokenResult;
        }
        // The body is empty; all token parameters travel in the query string.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "");
        Map<String, String> hashMap = new HashMap<>();
        try {
            // If UTF-8 encoding fails, fileName is left out of the request.
            hashMap.put("fileName", URLEncoder.encode(this.file.getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        hashMap.put("fileSize", this.file.length() + "");
        hashMap.put("uploadType", this.uploadItem.getUploadType());
        if (!TextUtils.isEmpty(this.uploadItem.getCallerType())) {
            hashMap.put("callerType", this.uploadItem.getCallerType());
        }
        if (Uploader.appContext != null) {
            try {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    Logger.i("do_ep", "entry_key:" + entry.getKey() + "__entry_value:" + entry.getValue());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The signature is added only when an application context is set; otherwise the
            // parameters are sent unsigned.
            EncryptUtil.getInstance(Uploader.appContext).addSignature(Uploader.appContext, hashMap);
            try {
                for (Map.Entry<String, String> entry2 : hashMap.entrySet()) {
                    Logger.i("do_ep", "entry_key:" + entry2.getKey() + "__entry_value:" + entry2.getValue());
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        String url = UploadUrls.getUploadTokenUrl() + "?" + DigestUtils2.toSortedQuery(hashMap);
        Logger.i("cf_test", "updateToken:" + url);
        UploadResult result = this.httpClient.executeUpload(new Request.Builder().url(url).post(body), null, null, this.file.length());
        // A failed parse is reported here with the raw response, so the caller only has to stop on
        // -1.
        if (parseTokenResult(result) < 0) {
            this.resultCallback.onUploadResult(this.uploadKey, result, result.response);
            AppMethodBeat.o(80328);
            return -1;
        }
        AppMethodBeat.o(80328);
        return 0;
    }

    private void uploadNextBlock() {
        AppMethodBeat.i(80364);
        // Cancellation is checked first, so in a cancelled run no token is requested and no byte
        // is sent.
        if (isCancelled()) {
            this.resultCallback.onUploadResult(this.uploadKey, UploadResult.fromMessage(getToken()), null);
            AppMethodBeat.o(80364);
        } else if ((getToken() == null || TextUtils.isEmpty(getToken())) && requestToken() < 0) {
            AppMethodBeat.o(80364);
        } else if (this.uploadedOffset == this.fileLength) {
            makeFile(new ResponseHandler(this), this.config.cancelSignal);
            AppMethodBeat.o(80364);
        } else {
            // The size never exceeds blockSize, so it fits in an int.
            int remainingBlockSize = (int) remainingBlockSize(this.uploadedOffset);
            // The callback gets this same size so it advances uploadedOffset by exactly the bytes
            // sent.
            uploadChunk(this.uploadedOffset, remainingBlockSize, new ProgressForwarder(this), new BlockUploadCallback(this, remainingBlockSize), this.config.cancelSignal);
            AppMethodBeat.o(80364);
        }
    }

    /**
     * Each step runs as a fresh submission of this task rather than a loop, so callbacks end by
     * calling this.
     */
    final void scheduleUpload() {
        AppMethodBeat.i(80324);
        Uploader.submit(this);
        AppMethodBeat.o(80324);
    }

    private boolean isCancelled() {
        AppMethodBeat.i(80361);
        boolean isCancelled = this.config.cancelSignal.isCancelled();
        AppMethodBeat.o(80361);
        return isCancelled;
    }

    private void initBlockSize() {
        this.blockSize = this.settings.smallFileLimit;
    }

    final void saveRecord(long offset) {
        AppMethodBeat.i(80379);
        // Nothing is written for offset 0, so the saveRecord(0) in applyTokenResponse never
        // persists a token on its own.
        if (this.settings.recordStore == null || offset == 0) {
            AppMethodBeat.o(80379);
            return;
        }
        UploadFileRecord record = this.fileRecord;
        if (record == null) {
            AppMethodBeat.o(80379);
            return;
        }
        record.setContexts(this.contexts);
        this.fileRecord.setModifyTime(System.currentTimeMillis());
        this.fileRecord.setOffset(offset);
        this.fileRecord.setSize(this.fileLength);
        this.settings.recordStore.put(this.recordKey, this.fileRecord);
        AppMethodBeat.o(80379);
    }

    private static boolean isPutBlockResponse(JSONObject json) {
        AppMethodBeat.i(80315);
        if (PutBlockResponse.parse(json) == null) {
            AppMethodBeat.o(80315);
            return false;
        }
        AppMethodBeat.o(80315);
        return true;
    }

    /**
     * Used by BlockUploadCallback; a 200 whose body does not parse as a block response still
     * counts as a failure.
     */
    static boolean isOkResponse(UploadResult result, JSONObject json) {
        AppMethodBeat.i(80312);
        boolean ok = result.statusCode == 200 && result.message == null && isPutBlockResponse(json);
        AppMethodBeat.o(80312);
        return ok;
    }

    /**
     * Returns true only for status 200 to 499 other than 400 whose body is not a block response;
     * for example 404 is retryable while 400, 503 and 199 are not.
     */
    static boolean isRetryableFailure(UploadResult result, JSONObject json) {
        AppMethodBeat.i(80318);
        int statusCode = result.statusCode;
        if (statusCode >= 500 || statusCode < 200 || isPutBlockResponse(json) || result.statusCode == 400) {
            AppMethodBeat.o(80318);
            return false;
        }
        AppMethodBeat.o(80318);
        return true;
    }

    /**
     * The header map is shared and keeps the last server IP once set, so later blocks and makeFile
     * carry the same x-clamper-server-ip header.
     */
    private void uploadBlock(String url, byte[] data, int offset, int length, ProgressCallback progressListener, ResponseCallback resultCallback, IUpCancellationSignal cancelable) {
        AppMethodBeat.i(80352);
        this.requestHeaders.put("Content-Type", "application/octet-stream");
        this.requestHeaders.put("XimaAuthorization", getToken());
        if (!(this.fileRecord == null || TextUtils.isEmpty(this.fileRecord.getServerIp()))) {
            this.requestHeaders.put("x-clamper-server-ip", this.fileRecord.getServerIp());
        }
        UploadResult uploadBytes = this.httpClient.uploadBytes(url, data, offset, length, this.requestHeaders, getToken(), this.fileLength, progressListener, cancelable);
        // The HTTP call returns its result directly and the callback runs on this same thread.
        resultCallback.onResponse(uploadBytes, uploadBytes.response);
        AppMethodBeat.o(80352);
    }

    /**
     * Returns the byte offset to resume from, or 0 to start over; starting over also removes any
     * stored record and installs a fresh UploadFileRecord.
     */
    private long loadResumeOffset() {
        AppMethodBeat.i(80372);
        RecordStore store = this.settings.recordStore;
        if (store == null) {
            AppMethodBeat.o(80372);
            return 0;
        }
        UploadFileRecord record = store.get(this.recordKey);
        if (record == null) {
            this.fileRecord = new UploadFileRecord(this.file);
            AppMethodBeat.o(80372);
            return 0;
        }
        long offset = record.getOffset();
        long modifyTime = record.getModifyTime();
        long size = record.getSize();
        String[] savedContexts = record.getContexts();
        String serverIp = record.getServerIp();
        // A record is dropped if it has no progress, the file size changed, it has no contexts, it
        // is more than seven days old, or it has a first ctx but no server IP.
        if (offset == 0 || size != this.fileLength || savedContexts == null || savedContexts.length == 0 || isRecordExpired(modifyTime) || (!TextUtils.isEmpty(savedContexts[0]) && TextUtils.isEmpty(serverIp))) {
            deleteRecord();
            this.fileRecord = new UploadFileRecord(this.file);
            AppMethodBeat.o(80372);
            return 0;
        }
        this.fileRecord = record;
        // The stored contexts array replaces the one sized in the constructor.
        this.contexts = this.fileRecord.getContexts();
        // A first block with no ctx, or the text "null", means the chain cannot be rebuilt, so the
        // upload starts from zero.
        if (TextUtils.isEmpty(this.contexts[0]) || "null".equals(this.contexts[0])) {
            deleteRecord();
            this.fileRecord = new UploadFileRecord(this.file);
            AppMethodBeat.o(80372);
            return 0;
        }
        AppMethodBeat.o(80372);
        return offset;
    }

    /**
     * Returns -1 when there is no response body or it is not valid token JSON; otherwise
     * applyTokenResponse decides.
     */
    private int parseTokenResult(UploadResult result) {
        TokenResponse tokenResponse;
        AppMethodBeat.i(80334);
        if (result == null || result.response == null) {
            AppMethodBeat.o(80334);
            return -1;
        }
        Type type = new TokenResponseType(this).getType();
        Gson gson = new Gson();
        try {
            tokenResponse = (TokenResponse) gson.fromJson(result.response.toString(), type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            tokenResponse = null;
        }
        int applyTokenResponse = applyTokenResponse(tokenResponse);
        AppMethodBeat.o(80334);
        return applyTokenResponse;
    }

    // Resume records older than seven days are discarded
    private boolean isRecordExpired(long modifyTime) {
        AppMethodBeat.i(80374);
        // 604800000 ms is 7 × 24 × 3600 × 1000.
        boolean expired = System.currentTimeMillis() - modifyTime > 604800000;
        AppMethodBeat.o(80374);
        return expired;
    }

    /**
     * Rejects a null response, ret 50001, any negative ret and an empty token; otherwise stores
     * the token on fileRecord, creating one if needed, and returns ret, which is then 0 or more.
     */
    private int applyTokenResponse(TokenResponse tokenResponse) {
        AppMethodBeat.i(80336);
        if (tokenResponse == null || tokenResponse.getRet() == 50001 || tokenResponse.getRet() < 0 || TextUtils.isEmpty(tokenResponse.getToken())) {
            AppMethodBeat.o(80336);
            return -1;
        }
        if (this.fileRecord == null) {
            this.fileRecord = new UploadFileRecord(this.file);
        }
        this.fileRecord.setTokenResponse(tokenResponse);
        saveRecord(0);
        int ret = tokenResponse.getRet();
        AppMethodBeat.o(80336);
        return ret;
    }

    private void uploadChunk(long offset, int size, ProgressCallback progressListener, ResponseCallback resultCallback, IUpCancellationSignal cancelSignal) {
        AppMethodBeat.i(80343);
        try {
            // Seeks each time because the same file handle is reused across runs and blocks.
            this.randomAccessFile.seek(offset);
            int read = this.randomAccessFile.read(this.buffer, 0, size);
            Logger.e("cf_test", "blockSize:___" + size + "____length:__" + read);
            // When fewer bytes than blockSize were read, the digest covers a copy of just those
            // bytes so leftover data from an earlier block is left out; a 500-byte last block is
            // hashed over 500 bytes.
            if (this.blockSize != read) {
                byte[] bytes = new byte[read];
                System.arraycopy(this.buffer, 0, bytes, 0, read);
                this.blockMd5 = DigestUtils2.md5Hex(bytes);
                Logger.e("cf_test", "数据不够一个容器");
            } else {
                this.blockMd5 = DigestUtils2.md5Hex(this.buffer);
                Logger.e("cf_test", "刚刚够:_" + this.blockMd5);
            }
            String mkblkUrl = UploadUrls.getMkblkUrl(this.sourceKey);
            Logger.i("cf_test", "updateToken:" + mkblkUrl);
            // Only the first read bytes of the buffer are sent.
            uploadBlock(mkblkUrl, this.buffer, 0, read, progressListener, resultCallback, cancelSignal);
            AppMethodBeat.o(80343);
        } catch (IOException e) {
            e.printStackTrace();
            this.resultCallback.onUploadResult(this.uploadKey, UploadResult.fromException(e, getToken()), null);
            AppMethodBeat.o(80343);
        }
    }

    private void makeFile(ResponseCallback resultCallback, IUpCancellationSignal cancelSignal) {
        AppMethodBeat.i(80345);
        // The body lists every block's ctx in file order, joined by commas, under the ctxList key.
        byte[] bytes = ("ctxList=" + DigestUtils2.join(this.contexts, ",")).getBytes();
        // Video files and other files use different assembly URLs; both carry the file length and
        // extension.
        String url = FileUtil.isVideo(this.file.getAbsolutePath()) ? UploadUrls.buildVideoMkfileUrl(this.sourceKey, this.file.length(), FileUtil.getFileExtension(this.file.getPath())) : UploadUrls.buildMkfileUrl(this.sourceKey, this.file.length(), FileUtil.getFileExtension(this.file.getPath()));
        Logger.i("cf_test", "updateToken:" + url);
        sendPost(url, bytes, 0, bytes.length, null, new FinishCallback(this, resultCallback), cancelSignal);
        AppMethodBeat.o(80345);
    }

    private void sendPost(String url, byte[] data, int offset, int length, ProgressCallback progressListener, ResponseCallback resultCallback, IUpCancellationSignal cancelSignal) {
        AppMethodBeat.i(80357);
        // Overwrites the Content-Type left by block uploads, since the header map is shared.
        this.requestHeaders.put("Content-Type", "text/plain");
        this.requestHeaders.put("XimaAuthorization", getToken());
        if (!(this.fileRecord == null || TextUtils.isEmpty(this.fileRecord.getServerIp()))) {
            this.requestHeaders.put("x-clamper-server-ip", this.fileRecord.getServerIp());
        }
        UploadResult uploadBytes = this.httpClient.uploadBytes(url, data, offset, length, this.requestHeaders, getToken(), this.fileLength, progressListener, cancelSignal);
        resultCallback.onResponse(uploadBytes, uploadBytes.response);
        AppMethodBeat.o(80357);
    }

    /**
     * Returns an empty string, never null, when no token is held, and uploadNextBlock treats that
     * as missing.
     */
    private String getToken() {
        AppMethodBeat.i(80359);
        UploadFileRecord record = this.fileRecord;
        if (record == null || record.getTokenResponse() == null || TextUtils.isEmpty(this.fileRecord.getTokenResponse().getToken())) {
            AppMethodBeat.o(80359);
            return "";
        }
        String token = this.fileRecord.getTokenResponse().getToken();
        AppMethodBeat.o(80359);
        return token;
    }

    /**
     * Computes min(blockSize, fileLength - offset): with blockSize 1000 and a 2500-byte file,
     * offset 2000 gives 500.
     */
    private long remainingBlockSize(long offset) {
        long remaining = this.fileLength - offset;
        int size = this.blockSize;
        return remaining >= ((long) size) ? (long) size : remaining;
    }
}
