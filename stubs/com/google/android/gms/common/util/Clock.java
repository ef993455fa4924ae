// Stand-in for the public type Clock of the Google Play services base SDK.
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();
}
