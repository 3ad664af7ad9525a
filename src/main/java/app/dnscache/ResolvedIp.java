/*
 * A candidate endpoint for a resolved host: the address, the URL built for it, and the group
 * domain it came from. fromDomain builds the URL with DomainUtil.buildUrl from the original URL,
 * host and address, and fromDomains maps a list in order, one entry per element.
 */
package app.dnscache;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ResolvedIp {
    public String ip = null;
    public String url = "";
    public String groupDomain = "";
    public String domain = null;

    /**
     * domain gets the same value as ip, and groupDomain comes from the fourth argument; the third
     * argument is not stored.
     */
    public ResolvedIp(String ip, String url, String groupDomain, String url2) {
        this.ip = ip;
        this.url = url;
        this.domain = ip;
        this.groupDomain = url2;
    }

    public static ResolvedIp fromDomain(String domain, String originalUrl,
                                         String host, String groupDomain) {
        AppMethodBeat.i(624);
        String url = DomainUtil.isIp(domain)
                ? DomainUtil.buildUrl(originalUrl, host, "" + domain + "")
                : DomainUtil.buildUrl(originalUrl, host, domain);
        ResolvedIp info = new ResolvedIp(domain, url, host, groupDomain);
        AppMethodBeat.o(624);
        return info;
    }

    public static List<ResolvedIp> fromDomains(List<String> domains, String originalUrl,
                                                String host, String groupDomain) {
        AppMethodBeat.i(629);
        List<ResolvedIp> results = new ArrayList<>();
        for (int i = 0; i < domains.size(); i++) {
            results.add(fromDomain(domains.get(i), originalUrl, host, groupDomain));
        }
        AppMethodBeat.o(629);
        return results;
    }
}
