// Stand-in for Aliyun IoT LinkKit (not on Maven Central; its obfuscated names kept): makes the logger (f_2)
// for a tag prefix.
package com.aliyun.alink.linksdk.tools.log;

public class a_2 {
    public f_2 a(String prefix) {
        return new f_2(prefix);
    }
}
