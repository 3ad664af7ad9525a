/*
 * Empty interface with no methods, implemented by ObjectRegistry as a type.
 */
package app.store;

public interface ObjectStore {
}
