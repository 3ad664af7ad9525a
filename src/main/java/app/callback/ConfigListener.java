/*
 * Declares an empty interface that adds no methods, only a type that classes can implement.
 */
package app.callback;

public interface ConfigListener {
}
