// Stand-in for the Xiaomi MiPush SDK (not served by Maven Central): the SDK's vendor-channel push manager
// (HMS, COS, FTOS), a() registers and b() unregisters.
package com.xiaomi.mipush.sdk;

public interface a_2 {
    void a();

    void b();
}
