package app.log;

/** What the smart-home SDK registers with DelegateManager to stand in for the host app; it asks nothing of it yet. */
public interface Delegate {
}
