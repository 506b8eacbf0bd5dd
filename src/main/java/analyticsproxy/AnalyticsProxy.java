package analyticsproxy;

import analytics.AnalyticsEventReceiver;

/** Passes analytics events on to its receiver. */
public class AnalyticsProxy {
    public AnalyticsEventReceiver eventReceiver;
}
