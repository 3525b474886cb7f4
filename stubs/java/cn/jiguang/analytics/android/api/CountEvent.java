// Stand-in for JAnalytics (cn.jiguang.analytics.android.api) CountEvent, not served on Maven Central.
package cn.jiguang.analytics.android.api;

public class CountEvent {
    final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }
}
