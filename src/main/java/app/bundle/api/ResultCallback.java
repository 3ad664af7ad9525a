/*
 * Receives a bundle ID, its version and a path as one result.
 */
package app.bundle.api;

public interface ResultCallback {
    void onResult(String bundleID, String version, String path);
}
