/* Stand-in for the Sina HTTPDNS library's address check (com.sina.util.dnscache.net, not served by Maven Central), under its one-letter names. */
package com.sina.util.dnscache.net;

import java.util.regex.Pattern;

/** a(host): whether an https request may go to this host: a name its certificate can cover, not a bare IPv4 address. */
public class CheckIpUtil {
    private static final CheckIpUtil INSTANCE = new CheckIpUtil();
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    public static CheckIpUtil a() {
        return INSTANCE;
    }

    public boolean a(String host) {
        return host != null && !host.isEmpty() && !IPV4.matcher(host).matches();
    }
}
