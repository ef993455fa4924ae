// Stand-in for the public type GoogleApiAvailabilityLight of the Google Play services base SDK.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public static final GoogleApiAvailabilityLight zza = new GoogleApiAvailabilityLight();

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0;
    }
}
