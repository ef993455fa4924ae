// Stand-in for the public type TelemetryData of the Google Play services base SDK.
package com.google.android.gms.common.internal;

public class TelemetryData {
}
