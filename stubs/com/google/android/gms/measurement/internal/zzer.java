// Stand-in for an internal interface of the Google Play services measurement SDK: a log level, invented type of zzet.zzd and zzet.zzg.
package com.google.android.gms.measurement.internal;

public interface zzer {
    void zza(String message);

    void zzb(String message, Object arg);
}
