// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzdzs.zzl.
package com.google.android.gms.internal.ads;

public interface zzdzr {
    void zzb(String key, String status);
}
