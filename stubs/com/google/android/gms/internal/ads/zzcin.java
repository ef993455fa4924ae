// Stand-in for an internal interface of the Google Mobile Ads SDK: invented type of zzcim.zza.
package com.google.android.gms.internal.ads;

public interface zzcin {
    void zzb();
}
