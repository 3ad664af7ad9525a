/*
 * Timer job that starts a SpeedTestTask on TaskExecutor when DnsConfig.enabled is true and the
 * time since manager.lastRefreshTime exceeds RefreshConfig.interval minus 3.
 */
package app.dnscache;

import app.dnscache.executor.TaskExecutor;
import app.dnscache.repository.RefreshConfig;
import app.dnscache.util.DnsConfig;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

    final DnsCacheManager manager;

    RefreshTimerTask(DnsCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18);
        long now = System.currentTimeMillis();
        if (DnsConfig.enabled && now - manager.lastRefreshTime > RefreshConfig.interval - 3L) {
            // Stamped before submission, so ticks inside the window do nothing even while a test
            // is still running.
            manager.lastRefreshTime = now;
            TaskExecutor.getInstance().execute(manager.new SpeedTestTask());
        }
        AppMethodBeat.o(18);
    }
}
