package time.server.clock.api.base;

/**
 * Clock of the trace SDK: the device time corrected by the offset to the server's time, which
 * setServerTime records (from a server answer); sync() keeps the last offset.
 */
public class ServerClock {

    private static volatile long sOffset;
    private static volatile long sLastSync;

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sOffset;
    }

    public static void setServerTime(long serverTimeMillis) {
        sOffset = serverTimeMillis - System.currentTimeMillis();
        sLastSync = System.currentTimeMillis();
    }

    /** Called when the network comes back; the offset stays until the next server time arrives. */
    public static void sync() {
        sLastSync = System.currentTimeMillis();
    }
}
