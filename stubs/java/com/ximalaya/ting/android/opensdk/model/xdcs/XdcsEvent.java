/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.xdcs;

import java.util.HashMap;
import java.util.Map;

/** One tracking event: named properties and a time stamp. */
public class XdcsEvent {
    private final Map<String, String> props = new HashMap<>();
    private long ts;

    public Map<String, String> getProps() {
        return props;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
