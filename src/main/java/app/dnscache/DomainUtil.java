package app.dnscache;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Host names of the DNS cache: taken from URLs, split from lists, put into URLs. */
final class DomainUtil {
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    /** The host of a URL ("https://a.example/x" gives "a.example"), or the text itself when it is no URL. */
    static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String host = url.contains("://") ? Uri.parse(url).getHost() : url;
        return host == null ? url : host.toLowerCase();
    }

    /** "a.example, b.example" gives [a.example, b.example]. */
    static List<String> split(String domains) {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(domains)) {
            for (String domain : domains.split(",")) {
                if (!TextUtils.isEmpty(domain.trim())) {
                    result.add(domain.trim());
                }
            }
        }
        return result;
    }

    static boolean isIp(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    /** The URL with its host replaced: ("http://a.example/x", "a.example", "1.2.3.4") gives "http://1.2.3.4/x". */
    static String buildUrl(String url, String host, String domain) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host) || domain == null) {
            return url;
        }
        int at = url.indexOf(host);
        return at < 0 ? url : url.substring(0, at) + domain + url.substring(at + host.length());
    }
}
