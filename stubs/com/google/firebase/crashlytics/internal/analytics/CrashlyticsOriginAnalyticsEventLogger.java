// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (Firebase is not served here).
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsOriginAnalyticsEventLogger {
    public CrashlyticsOriginAnalyticsEventLogger(AnalyticsConnector analyticsConnector) {
    }
}
