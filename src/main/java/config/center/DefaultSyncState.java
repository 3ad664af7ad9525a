/*
 * Binds a sync state to its enclosing ConfigCenter instance.
 */
package config.center;

class DefaultSyncState extends ConfigCenter.SyncState {
    final ConfigCenter outer;

    DefaultSyncState(ConfigCenter outer) {
        outer.super();
        this.outer = outer;
    }
}
