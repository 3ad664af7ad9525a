/*
 * Immutable description of a pipe, with a name and three flags, built through Builder. Each flag
 * stays false unless its setter is called.
 */
package com.sdk.orion.ui.baselibrary.pipe.type;

public class PipeServer {
    // 管道的Name
    public final String tag;
    // 是否保存管道数据 默认为false
    public final boolean persist;
    // 管道的数量是否可以有多个 默认为false
    public final boolean multiple;
    // 是否异步transact请求 默认为false
    public final boolean async;

    public static class Builder {
        private String tag;
        private boolean persist = false;
        private boolean multiple = false;
        private boolean async = false;

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder persist(boolean persist) {
            this.persist = persist;
            return this;
        }

        public Builder multiple(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public Builder async(boolean async) {
            this.async = async;
            return this;
        }

        /**
         * Copies the builder's current values, so later builder calls do not change a PipeServer
         * that is already built.
         */
        public PipeServer build() {
            return new PipeServer(this);
        }
    }

    private PipeServer(Builder builder) {
        tag = builder.tag;
        persist = builder.persist;
        multiple = builder.multiple;
        async = builder.async;
    }
}
