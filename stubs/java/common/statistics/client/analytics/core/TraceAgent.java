/* Stand-in for an outside usage-analytics agent (not served by Maven Central): init keeps the application context;
 * there is no analytics service to send to. */
package common.statistics.client.analytics.core;

import android.content.Context;

public class TraceAgent {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
