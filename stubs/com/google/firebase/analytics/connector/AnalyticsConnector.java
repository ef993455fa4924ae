// Stand-in for Firebase Analytics' AnalyticsConnector (Firebase is not served here); the Analytics SDK hands it in.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
    /** Returns a handle, or null for an origin it refuses. */
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    interface AnalyticsConnectorListener {
    }

    interface AnalyticsConnectorHandle {
    }
}
