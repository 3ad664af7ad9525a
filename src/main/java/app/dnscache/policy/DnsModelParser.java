package app.dnscache.policy;

import com.sina.util.dnscache.model.DomainModel;
import com.sina.util.dnscache.model.HttpDnsPack;

import java.util.ArrayList;

/** Turns the HTTP DNS answers into cached domain models and keeps them. */
public interface DnsModelParser {
    DomainModel parse(HttpDnsPack pack);

    ArrayList<DomainModel> loadAll();

    void update(DomainModel model);

    DomainModel find(String domain);

    /** Whether the cached model of the domain is still within its time-to-live. */
    boolean isValid(String domain);
}
