// Stand-in for the public type TelemetryLoggingOptions of the Google Play services base SDK.
package com.google.android.gms.common.internal;

public class TelemetryLoggingOptions {
}
