// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (Firebase is not served here).
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class BreadcrumbAnalyticsEventReceiver {
    public BreadcrumbHandler breadcrumbHandler;

    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        breadcrumbHandler = handler;
    }
}
