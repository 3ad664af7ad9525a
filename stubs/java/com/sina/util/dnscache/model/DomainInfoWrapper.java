/* Stand-in for the Sina HTTPDNS library's model (com.sina.util.dnscache, not served by Maven Central): the field this app reads. */
package com.sina.util.dnscache.model;

import app.dnscache.ResolvedIp;

import java.util.ArrayList;
import java.util.List;

/** The addresses a request may use for a URL, best first; empty when the cache knows none. */
public class DomainInfoWrapper {
    public List<ResolvedIp> domainInfos = new ArrayList<>();
}
