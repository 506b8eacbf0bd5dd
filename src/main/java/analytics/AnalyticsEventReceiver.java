/*
 * Callback interface, held by AnalyticsProxy as its eventReceiver field.
 */
package analytics;

import android.os.Bundle;

/** Receives analytics events. */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
