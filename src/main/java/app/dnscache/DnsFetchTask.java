/*
 * Background job that performs one fetch for a domain through DnsCacheManager.fetchDomain, then
 * clears that domain from pendingFetches so the next scheduleFetch call creates a new task. When
 * built with refresh set and DnsConfig.enabled true, it follows the fetch with a SpeedTestTask on
 * TaskExecutor.
 */
package app.dnscache;

import app.dnscache.executor.TaskExecutor;
import app.dnscache.util.DnsConfig;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DnsFetchTask implements Runnable {

    final DnsCacheManager manager;
    final String domain;
    final DnsCacheManager.DomainCallback callback;
    final String clientIp;
    final boolean refresh;

    DnsFetchTask(DnsCacheManager manager, String domain, DnsCacheManager.DomainCallback callback,
                 String clientIp, boolean refresh) {
        this.manager = manager;
        this.domain = domain;
        this.callback = callback;
        this.clientIp = clientIp;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        AppMethodBeat.i(21);
        Thread.currentThread().setName("Get Http Dns Data");
        manager.fetchDomain(domain, callback, clientIp);
        manager.pendingFetches.remove(domain);
        if (refresh && DnsConfig.enabled) {
            TaskExecutor.getInstance().execute(manager.new SpeedTestTask());
        }
        AppMethodBeat.o(21);
    }
}
