package app.log;

/**
 * What DelegateManager holds: the log delegate the smart-home SDK registers (DefaultDelegate).
 */
public interface Delegate {
}
