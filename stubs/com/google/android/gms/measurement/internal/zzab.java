// Stand-in for an internal interface of the Google Play services measurement SDK: invented type of zzac.zzc.
package com.google.android.gms.measurement.internal;

public interface zzab {
    Object zza();
}
