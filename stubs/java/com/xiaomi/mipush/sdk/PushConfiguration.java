// Stand-in for the Xiaomi MiPush SDK: which vendor channels (HMS, COS, FTOS) the client may use.
package com.xiaomi.mipush.sdk;

public class PushConfiguration {
    private boolean hms;
    private boolean cos;
    private boolean ftos;

    public boolean getOpenHmsPush() { return hms; }
    public boolean getOpenCOSPush() { return cos; }
    public boolean getOpenFTOSPush() { return ftos; }

    public static class PushConfigurationBuilder {
        private final PushConfiguration configuration = new PushConfiguration();

        public PushConfigurationBuilder openHmsPush(boolean open) { configuration.hms = open; return this; }
        public PushConfigurationBuilder openCOSPush(boolean open) { configuration.cos = open; return this; }
        public PushConfigurationBuilder openFTOSPush(boolean open) { configuration.ftos = open; return this; }
        public PushConfiguration build() { return configuration; }
    }
}
