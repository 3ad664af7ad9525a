/*
 * Filter consulted by DnsCacheManager; as written, isBlocked reports no address or domain as
 * blocked.
 */
package app.dnscache;

public class IpBlacklist {
    public boolean isBlocked(String ip) {
        return false;
    }
}
