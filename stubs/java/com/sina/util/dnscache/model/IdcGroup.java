/* Stand-in for the Sina HTTPDNS library's model (com.sina.util.dnscache, not served by Maven Central): the fields this app reads. */
package com.sina.util.dnscache.model;

/** One machine-room group of a domain: the domain to resolve, its backup domains (comma-separated), the room's name. */
public class IdcGroup {
    public String domain;
    public String backupDomain;
    public String idcName;

    @Override
    public String toString() {
        return "IdcGroup{domain=" + domain + ", backupDomain=" + backupDomain + ", idcName=" + idcName + "}";
    }
}
