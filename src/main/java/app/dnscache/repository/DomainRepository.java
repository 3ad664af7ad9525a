package app.dnscache.repository;

/** Measures how fast an address of a domain answers. */
public interface DomainRepository {
    /** The answer time in milliseconds, or -1 when the address does not answer. */
    int measure(String ip, String domain);
}
