/*
 * Holds the settings an upload run reads: size thresholds, block size, concurrency, timeout, retry
 * count, and the parts used for storage, keys, HTTP, listening and status parsing. Values are
 * collected in the nested Builder and copied once by the private constructor. The constructor also
 * fills defaults for the record store, key generator and executor, and wraps a supplied
 * OkHttpClient in an UploadHttpClient. Fields marked final stay fixed after build; the other
 * fields are public and can be reassigned later.
 */
package com.ximalaya.ting.android.upload.storage;

import com.ximalaya.ting.android.upload.db.UploadDatabase;
import com.ximalaya.ting.android.upload.common.AbstractUploadConfig;
import com.ximalaya.ting.android.upload.common.DefaultUploadConfig;
import com.ximalaya.ting.android.upload.storage.record.FileRecordStore;
import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.upload.http.UploadListener;
import com.ximalaya.ting.android.upload.http.UploadPolicy;
import com.ximalaya.ting.android.upload.listener.UploadCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.OkHttpClient;

public final class UploadConfig {
    public boolean debug;

    //文件大小限制
    /**
     * 最大的小文件边界
     */
    public int smallFileLimit;
    /**
     * 大文件的最小边界
     */
    public int mediumFileLimit;
    /**
     * 最大的大文件边界
     */
    public int largeFileLimit;
    //最大分片大小
    public final int blockSize;
    //最大并发数目
    public final int maxConcurrency;
    public final int timeoutSeconds;
    //记录存储器
    public final RecordStore recordStore;
    //key生成器
    public final KeyGenerator keyGenerator;
    //支持重试的退出数目
    public final int retryCount;

    public final UploadPolicy policy;

    /**
     * Null when the builder held no OkHttpClient; otherwise it is built with timeoutSeconds.
     */
    public UploadHttpClient uploader;
    public UploadHttpClient.HeaderAdder headerAdder;
    public LocationProvider locationProvider;
    public UploadListener listener;
    public UploadDatabase database;
    public String baseUrl;
    public AbstractUploadConfig executor;
    public UploadCallback statusParser;

    /**
     * Falls back to PathKeyGenerator, so keyGenerator is never null after construction.
     */
    private KeyGenerator resolveKeyGenerator(KeyGenerator keyGenerator) {
        AppMethodBeat.i(85851);
        if (keyGenerator == null) keyGenerator = new PathKeyGenerator();
        AppMethodBeat.o(85851);
        return keyGenerator;
    }

    private UploadConfig(Builder builder) {
        AppMethodBeat.i(85848);
        debug = builder.debug;
        smallFileLimit = builder.smallFileLimit;
        mediumFileLimit = builder.mediumFileLimit;
        largeFileLimit = builder.largeFileLimit;
        blockSize = builder.blockSize;
        maxConcurrency = builder.maxConcurrency;
        timeoutSeconds = builder.timeoutSeconds;
        // Without a supplied store, records go to the shared FileRecordStore singleton, which
        // writes them as files.
        recordStore = builder.recordStore != null ? builder.recordStore : FileRecordStore.getInstance();
        keyGenerator = resolveKeyGenerator(builder.keyGenerator);
        retryCount = builder.retryCount;
        policy = builder.policy;
        if (builder.httpClient != null) {
            uploader = new UploadHttpClient(builder.httpClient, timeoutSeconds);
        }
        headerAdder = builder.headerAdder;
        listener = builder.listener;
        database = builder.database;
        baseUrl = builder.baseUrl;
        // executor is likewise never null after construction, because DefaultUploadConfig is used
        // when none was given.
        if (builder.executor == null){
            executor = new DefaultUploadConfig();
        }else {
            executor = builder.executor;
        }
        this.statusParser = builder.statusParser;
        AppMethodBeat.o(85848);
    }

    /**
     * Defaults are a small-file limit of 1 MiB (1,048,576 bytes), a medium limit of 2 MiB, a large
     * limit of 4 MiB and a block size of 4 MiB. Concurrency is 10, the timeout is 60 seconds, and
     * retries are 2, set in the constructor. Policy, store and key generator start null;
     * UploadConfig resolves the store and key generator.
     */
    public static class Builder {
        //记录存储器
        private RecordStore recordStore = null;
        //key生成器
        private KeyGenerator keyGenerator = null;
        //支持重试的退出数目
        private int retryCount;

        private UploadPolicy policy = null;

        private OkHttpClient httpClient;
        private UploadHttpClient.HeaderAdder headerAdder;
        private UploadListener listener;
        private UploadDatabase database;
        private String baseUrl;
        private boolean debug = false;
        //文件大小限制
        /**
         * 最大的小文件边界
         */
        private int smallFileLimit = (int) (1024 * 1024 *1);
        /**
         * 大文件的最小边界
         */
        private int mediumFileLimit = (int) (1024 * 1024 *2);
        /**
         * 最大的大文件边界
         */
        private int largeFileLimit = (int) (1024 * 1024 *4);
        //最大分片大小
        private int blockSize = (int) (1024 * 1024 *4);
        //最大并发数目
        private int maxConcurrency = 10;
        private int timeoutSeconds = 60;
        private AbstractUploadConfig executor;
        private UploadCallback statusParser;

        public Builder() {
            retryCount = 2;
        }

        /**
         * Each call creates a new UploadConfig from the builder's current values, so later changes
         * to the builder do not reach configs that are already built.
         */
        public UploadConfig build() {
            AppMethodBeat.i(85805);
            UploadConfig uploadConfig = new UploadConfig(this);
            AppMethodBeat.o(85805);
            return uploadConfig;
        }

    }
}
