/* Stand-in for the Sina HTTPDNS library's model (com.sina.util.dnscache, not served by Maven Central): the fields this app reads. */
package com.sina.util.dnscache.model;

import java.util.ArrayList;
import java.util.List;

/** The server's settings for one domain: protocol ("0" http, "1" https), its idc groups, the log compress count. */
public class DomainDetail {
    public String PROTOCOL;
    public List<IdcGroup> IDC_GROUP = new ArrayList<>();
    public String LOG_COMPRESS_COUNT;
}
