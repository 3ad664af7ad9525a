package app.log3;

/**
 * Sink for one log message per call.
 */
public interface Logger2 {
    void log(String message);
}
