// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (Firebase is not served here).
package com.google.firebase.crashlytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;

/**
 * Only holds two receivers; unlike the Crashlytics class, it handles no analytics events.
 */
public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public BreadcrumbAnalyticsEventReceiver breadcrumbEventReceiver;
    public BlockingAnalyticsEventLogger crashlyticsOriginEventReceiver;
}
