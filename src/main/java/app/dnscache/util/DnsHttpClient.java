package app.dnscache.util;

import com.sina.util.dnscache.model.HttpDnsPack;

/** Asks the HTTP DNS server for a domain's addresses, on behalf of a client address. */
public interface DnsHttpClient {
    HttpDnsPack fetch(String domain, String clientIp);
}
