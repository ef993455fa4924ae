// Stand-in for an internal interface of the Google Play services measurement SDK: invented type of zzgd.zzq().
package com.google.android.gms.measurement.internal;

public interface zzij {
    void zzT(Jobs jobs);
}
