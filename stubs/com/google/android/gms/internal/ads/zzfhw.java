// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzfhx.zzd.
package com.google.android.gms.internal.ads;

public interface zzfhw {
    void zzc(zzfhm event);
}
