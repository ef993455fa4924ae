// Stand-in for an internal interface of the Google Play services measurement SDK: the config, invented type of zzgd.zzk.
package com.google.android.gms.measurement.internal;

public interface zzag {
    Object zzs(String appId, Object flag);
}
