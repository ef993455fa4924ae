// Stand-in for an internal class of the Google Play services base SDK.
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public class zao {
    public static Api<TelemetryLoggingOptions> zae;
}
