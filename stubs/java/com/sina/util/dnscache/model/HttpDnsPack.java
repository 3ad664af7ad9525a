/* Stand-in for the Sina HTTPDNS library's model (com.sina.util.dnscache, not served by Maven Central). */
package com.sina.util.dnscache.model;

/** The HTTP DNS server's answer for one domain: the addresses and their time-to-live. */
public class HttpDnsPack {
    public String domain;
    public String device_ip;
    public IP[] dns;

    public static class IP {
        public String ip;
        public String ttl;
    }
}
