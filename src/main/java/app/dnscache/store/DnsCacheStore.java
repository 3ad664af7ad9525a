package app.dnscache.store;

import com.sina.util.dnscache.model.DomainModel;

/** Keeps domain models (with their speed-test records) across starts. */
public interface DnsCacheStore {
    void save(DomainModel model);
}
