/*
 * Declares one boolean check over a string; implementations supply the rule.
 */
package app.bundle.api;

public interface PathChecker {
    boolean check(String text);
}
