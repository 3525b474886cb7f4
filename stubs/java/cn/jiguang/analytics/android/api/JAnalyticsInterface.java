// Stand-in for JAnalytics (cn.jiguang.analytics.android.api) JAnalyticsInterface, an analytics SDK not on Maven
// Central: a plain stand-in that writes the counted event to the log.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    public static void onEvent(Context context, CountEvent event) {
        Log.i("JAnalytics", "count event " + event.eventId);
    }
}
