package app.dnscache.repository;

/** How often the refresh timer re-runs the speed tests, in milliseconds. */
public final class RefreshConfig {
    public static long interval = 60 * 1000L;
}
