/*
 * Single-method contract for anything that accepts one log message string.
 */
package app.log3;

public interface Logger {
    void log(String message);
}
