/*
 * Declares one method that supplies a name as a string.
 */
package app.bundle.api;

public interface StringProvider {

    String getName();
}
