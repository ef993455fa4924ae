// Stand-in for an internal class of the Google Play services measurement SDK: a user property.
package com.google.android.gms.measurement.internal;

public class zzac {
    public String zza;
    public zzab zzc;
}
