/* Stand-in for the Sina HTTPDNS library's model (com.sina.util.dnscache, not served by Maven Central): the fields this app reads. */
package com.sina.util.dnscache.model;

/** One resolved address with its speed-test record (all kept as text, as the library stores them). */
public class IpModel {
    public String ip;
    public String rtt = "0";
    public String success_num = "0";
    public String err_num = "0";
    public String finally_success_time = "0";
    public String finally_fail_time = "0";
}
