/*
 * Keeps one process-wide map from tag to PipeProvider, seeded with the PUBLIC_PIPE provider.
 * invoke hands back a tag's provider and creates an untagged one the first time a tag is used.
 * register only adds to tags already in the map, so any other tag must be invoked first.
 */
package com.sdk.orion.ui.baselibrary.pipe;

import androidx.annotation.NonNull;

import com.sdk.orion.ui.baselibrary.pipe.data.IPipe;

import java.util.HashMap;

public class PipeManager {
    public static final String PUBLIC_PIPE = "public_unnamed_pipe";

    private HashMap<String/*tag*/, PipeProvider> mProviderMap;


    private static class Holder {
        private static PipeManager INSTANCE = new PipeManager();
    }

    public static PipeManager getInstance() {
        return Holder.INSTANCE;
    }

    private PipeManager() {
        // While Holder is still initializing, getInstance() returns null here, so the first
        // construction passes and any later one throws.
        if (PipeManager.getInstance() != null) {
            throw new RuntimeException("PipeManager is Single Instance!");
        }
        mProviderMap = new HashMap<>();
        // public unnamed pipe
        mProviderMap.put(PUBLIC_PIPE, new PipeProvider(PUBLIC_PIPE));
    }

    /**
     * 调用管道
     *
     * @param tag 管道名称，不能为null
     * @return 管道供应器
     */
    public IPipe invoke(@NonNull String tag) {
        PipeProvider provider = mProviderMap.get(tag);
        if (provider == null) {
            provider = new PipeProvider();
            mProviderMap.put(tag, provider);
        }
        return provider;
    }

    public void register(@NonNull String tag, @NonNull IPipe pipe) {
        PipeProvider provider = mProviderMap.get(tag);
        if (provider != null) {
            provider.register(pipe);
        }
    }

}
