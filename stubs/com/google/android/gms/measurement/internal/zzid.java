// Stand-in for an internal class of the Google Play services measurement SDK.
package com.google.android.gms.measurement.internal;

public class zzid {
    public zzgd zzs;

    public void zzaa(Boolean enabled, boolean b) {
    }
}
