/* Stand-in for the Sina HTTPDNS library's model (com.sina.util.dnscache, not served by Maven Central): the fields this app reads. */
package com.sina.util.dnscache.model;

import java.util.concurrent.CopyOnWriteArrayList;

/** A domain with its resolved addresses; hasExpire marks an entry whose time-to-live has run out. */
public class DomainModel {
    public String domain;
    public boolean hasExpire;
    public CopyOnWriteArrayList<IpModel> ipModelArr = new CopyOnWriteArrayList<>();
}
