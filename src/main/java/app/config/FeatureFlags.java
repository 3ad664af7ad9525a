/*
 * Holds one global mutable switch that stays false until some code sets it.
 */
package app.config;

public final class FeatureFlags {
    public static boolean enabled = false;
}
