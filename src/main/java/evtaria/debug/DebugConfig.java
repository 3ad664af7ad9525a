package evtaria.debug;

/** Debug switches of the tracking SDK: raw error texts, and whether the online URLs are used. */
public class DebugConfig {
    public static boolean enabled = false;
    public static boolean urlMode = true;
}
