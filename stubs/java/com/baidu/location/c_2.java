// Stand-in for the Baidu location SDK (not served by Maven Central): the listener a client hands its fixes to.
package com.baidu.location;

public interface c_2 {
    void a(BDLocation location);
}
