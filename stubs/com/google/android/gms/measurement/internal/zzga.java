// Stand-in for an internal interface of the Google Play services measurement SDK: invented type of zzkz.zzaz().
package com.google.android.gms.measurement.internal;

public interface zzga {
    void zzg();
}
