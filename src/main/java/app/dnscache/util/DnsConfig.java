package app.dnscache.util;

/** Switches and limits of the DNS cache. */
public final class DnsConfig {
    /** Speed tests run at all. */
    public static boolean enabled = true;
    /** An address is speed-tested at most once in this many milliseconds. */
    public static long speedTestInterval = 60 * 1000L;
    /** Resolved addresses are offered only while this is above 0. */
    public static int ipCheckCount = 1;
    /** At most this many addresses are offered for one URL. */
    public static int maxDomainInfos = 3;
}
