package app.dnscache.policy;

/** The model parser's cache policy: whether a domain has been resolved and cached before. */
public interface DnsPolicy extends DnsModelParser {
    boolean isCached(String domain);
}
