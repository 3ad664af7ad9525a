/*
 * Implements Delegate while adding no members of its own.
 */
package app.log;

public class DefaultDelegate implements Delegate {
}
